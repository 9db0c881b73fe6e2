/*
 * Base fragment that runs a fixed sequence of subclass hooks once its activity is created. It
 * gives subclasses helpers for a loading dialog, toasts, a title bar and view injection. It
 * forwards view-mode calls to its own mode manager and listens to it, so one particular mode shows
 * the loading dialog and every other mode hides it. The dialog helpers and the short and long
 * toast helpers do nothing while the fragment has no activity.
 */
package com.dratania.ofa.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dratania.ofa.R;
import com.dratania.ofa.activity.BocopActivity;
import com.dratania.ofa.activity.DefaultModeManager;
import com.dratania.ofa.activity.ModeManager;
import com.dratania.ofa.activity.TitleHelper;
import com.dratania.ofa.activity.ViewInjectHelper;
import com.dratania.ofa.application.BocopApplication;
import com.dratania.ofa.ui.LoadingDialog;
import com.dratania.ofa.ui.TitlebarView;

/**
 * Fragment基类,为了完成代码模板的定义而使用 <br>
 * 在activity中获取application的时候,因为我们进行的有可能是父类的allication转换,
 * 如果在获取的时候进行强制转换之后，有可能抛出ClassCastException<br>
 * 在getXxxApplication方法中忽略掉这个异常,方便代码编写
 * 
 */
public abstract class BocopFragment extends Fragment implements FragmentWrapper,
		ModeManager, DefaultModeManager.OnModeChangeListener {

	/** 加载时的对话框 */
	public Dialog mLoadingDialog;
	/**
	 * Set only by obtainTitleContentView, so it stays null until a subclass wraps its content that
	 * way, and also when the layout has no title bar view.
	 */
	public TitlebarView titlebarView;
	public DefaultModeManager mModeManager= new DefaultModeManager();
	
	@Override
	public void initData() {}
	@Override
	public void setEventListener() {}
	@Override
	public void loadData() {}
	@Override
	public void setData() {}
	
	/**
	 * 将代码模板方法进行再一次包装，在onActivityCreated生命周期中调用
	 */
	private void invokeTempletMothod(){
		// The hooks run in this order, so listeners are attached before data is initialised,
		// loaded and bound to the layout.
		init();//初始化
		setEventListener();//设置监听器
		initData();//初始化数据
		loadData();//加载数据
		setData();//将数据设置到布局中
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The listener and the dialog are set up before the hooks run, so a hook that changes mode
		// or shows the dialog finds both ready.
		mModeManager.setOnViewModeChangeListener(this);
		mLoadingDialog = obtainLoaingDialog();
		invokeTempletMothod();
	}

	public Dialog obtainLoaingDialog() {
		return new LoadingDialog(getActivity());
	}

	public Dialog getLoadingDialog() {
		return mLoadingDialog;
	}
	
	public TitlebarView getTitlebarView() {
		return titlebarView;
	}

	public void showLoadingDialog() {
		if (getActivity() != null) {
			mLoadingDialog.show();
		}
	}

	public void dismissLoadingDialog() {
		if (getActivity() != null) {
			mLoadingDialog.dismiss();
		}
	}
	
	/**
	 * Returns null both when the activity is not a BocopActivity and when the fragment is
	 * detached, since casting null succeeds.
	 */
	public BocopActivity getBocopActivity() {
		try {
			return (BocopActivity) this.getActivity();
		} catch (ClassCastException e) {
		}
		return null;
	}

	public BocopApplication getBocopApplication() {
		try {
			return (BocopApplication) this.getActivity().getApplication();
		} catch (ClassCastException e) {
		}
		return null;
	}

	/**
	 * Injection needs the fragment's root view, so it is skipped while getView returns null.
	 */
	public void startInject() {
		if (getView() != null) {
			new ViewInjectHelper(getActivity(), this, getView(), getBocopApplication().getInjectMapping()).startInject();
		}
	}
	
	
	public void showToast(String info, int duration) {
		Toast.makeText(getActivity(),info , duration).show();
	}

	public void showShortToast(String info) {
		if (getActivity() != null) {
			showToast(info, Toast.LENGTH_SHORT);
		}

	}

	public void showLongToast(String info) {
		if (getActivity() != null) {
			showToast(info, Toast.LENGTH_LONG);
		}
	}
	
	public void showToast(int info, int duration) {
		Toast.makeText(getActivity(), this.getActivity().getString(info), duration).show();
	}

	/**
	 * Resolves the string resource here, and then the string variant applies the same detached
	 * check again.
	 */
	public void showShortToast(int info) {
		if (getActivity() != null) {
			showShortToast(this.getActivity().getString(info));
		}

	}

	public void showLongToast(int info) {
		// Like the short variant, this is skipped when the fragment is detached.
		if (getActivity() != null) {
			showLongToast(this.getActivity().getString(info));
		}
	}
	
	public View obtainTitleContentView(int layoutId, ViewGroup container) {
		// The layout is inflated without a parent and then wrapped by the title helper.
		return obtainTitleContentView(View.inflate(getActivity(), layoutId, null), container);
	}
	
	/**
	 * 为内容布局包上标题栏，并记住其中的标题栏控件
	 */
	public View obtainTitleContentView(View contentView, ViewGroup container) {
		contentView = TitleHelper.obtainTitleContentView(getActivity(), contentView);
		titlebarView=(TitlebarView) contentView.findViewById(R.id.bocop_titlebar_view);
		return contentView;
	}
	
	@Override
	public ModeManager pushVisibleView(int mode, View... views) {
		// Each push returns this fragment so that calls can be chained.
		mModeManager.pushVisibleView(mode, views);
		return this;
	}

	@Override
	public ModeManager pushGoneView(int mode, View... views) {
		mModeManager.pushGoneView(mode, views);
		return this;
	}

	@Override
	public ModeManager pushInvisibleView(int mode, View... views) {
		mModeManager.pushInvisibleView(mode, views);
		return this;
	}

	@Override
	public void changeModeByFlag(int flag) {
		mModeManager.changeModeByFlag(flag);

	}

	@Override
	public void changeModeByFlag(int flag, Object data) {
		mModeManager.changeModeByFlag(flag, data);
	}

	@Override
	public int getCurrentFlag() {
		return mModeManager.getCurrentFlag();
	}

	@Override
	public void onModeChange(int oldFlag, int currentFlag, Object data) {
		// 进入加载模式时显示加载对话框，其它模式隐藏
		if(currentFlag==Integer.MIN_VALUE+1){
			showLoadingDialog();
		}else{
			dismissLoadingDialog();
		}
		
	}
	
}
