/*
 * Process-wide Android application that stores itself in a static field on creation, registers a
 * LogCat logger with Logger and configures the shared ImageLoader. Login, logout and exit events
 * fan out to registered listeners in registration order. getApplication returns null until
 * onCreate has run. Crash handling is installed lazily by the first setOnCrashedListener call.
 */
package com.dratania.ofa.application;

import android.app.Application;
import android.os.Bundle;

import com.dratania.ofa.activity.HumpMarkedInjectMapping;
import com.dratania.ofa.activity.InjectMapping;
import com.dratania.ofa.exception.BocopCrashHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dratania.ofa.log.ILogger;
import com.dratania.ofa.log.Logger;
import com.dratania.ofa.log.PrintToLogCatLogger;

import java.util.LinkedList;
import java.util.List;

public class BocopApplication extends Application {

	public static BocopApplication getApplication() {
		return application;
	}

	public static BocopApplication application;
	/**
	 * application监听器
	 */
	public List<BocopAppListener> bocopAppListeners = new LinkedList<BocopAppListener>();

	/**
	 * 日志
	 */
	public ILogger fileLogger;

	/**
	 * 初始化ImageLoader
	 */
	private void initImageLoader() {
		// Three worker threads at lowered priority and a memory budget of 1.5 * 1000 * 1000 =
		// 1,500,000 bytes. Weak references let the collector reclaim bitmaps, only one size per
		// image stays in memory, and disc file names are MD5 hashes.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCacheSize((int) (1.5 * 1000 * 1000))
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.memoryCache(new WeakMemoryCache())
				.build();
		// Must run before any ImageLoader display call; onCreate calls it once.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 关闭应用程序
	 */
	public void exitApp() {
		// Listeners run first because killProcess ends this process.
		for (BocopAppListener listener : bocopAppListeners) {
			listener.onAppExit();
		}

		// 结束当前进程，释放所占内存资源
		android.os.Process.killProcess(android.os.Process.myPid());
		// 结束
		System.exit(0);
	}

	/**
	 * A new mapping object is built on every call.
	 */
	public InjectMapping getInjectMapping() {
		return new HumpMarkedInjectMapping();
	}

	/**
	 * <p>
	 * Description: 日志实现，输出到LogCat
	 */
	public ILogger getLogger() {
		// Returns a new logger per call, so onCreate keeps the one it registers in fileLogger.
		return new PrintToLogCatLogger();
	}

	/**
	 * 状态：登录
	 * 
	 * @param bundle
	 *            传递参数
	 */
	public void login(Bundle bundle) {
		// Listeners must not register or remove listeners during this callback, or the LinkedList
		// iterator throws ConcurrentModificationException.
		for (BocopAppListener listener : bocopAppListeners) {
			listener.onLogin(bundle);
		}
	}

	/**
	 * 状态：注销
	 * 
	 * @param bundle
	 *            传递参数
	 */
	public void logout(Bundle bundle) {
		for (BocopAppListener listener : bocopAppListeners) {
			listener.onLogout(bundle);
		}
	}

	/*
	 * （非Javadoc）
	 * 
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else can call getApplication.
		BocopApplication.application = this;
		fileLogger = getLogger();
		Logger.addLogger(fileLogger);

		initImageLoader();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Removes the same instance onCreate added.
		Logger.removeLogger(fileLogger);

	}

	/**
	 * 注册app监听器
	 * 
	 * @param bocopAppListener
	 *            app监听器
	 */
	public void registerAppListener(BocopAppListener bocopAppListener) {
		// Duplicates are kept, so a listener added twice is notified twice.
		bocopAppListeners.add(bocopAppListener);
	}

	/**
	 * 移除监听器
	 * 
	 * @param bocopAppListener
	 *            app监听器
	 */
	public void removeAppListener(BocopAppListener bocopAppListener) {
		bocopAppListeners.remove(bocopAppListener);
	}

	public BocopCrashHandler.OnCrashedListener mCrashedListener;

	/**
	 * 设置一个监听器，当抛出异常时会调用。
	 * 
	 * @param listener
	 */
	public void setOnCrashedListener(
			BocopCrashHandler.OnCrashedListener listener) {
		// Only the first non-null listener takes effect and later calls are ignored. A null
		// argument still installs the handler but leaves the field null, so the next call installs
		// again.
		if (mCrashedListener == null) {
			mCrashedListener = listener;
			BocopCrashHandler crashHandler = BocopCrashHandler.getInstance();
			crashHandler.init(this);
			crashHandler.setOnCrashedListener(listener);
			// Replaces the default handler for every thread without one of its own.
			Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		}
	}
}
