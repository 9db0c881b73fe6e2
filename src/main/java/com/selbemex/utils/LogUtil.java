/*
 * Copies the device logcat stream into timestamped files under the app's files directory, keeping
 * only lines from the app's own processes unless debug mode keeps every line. startWriteLog stores
 * the context and flag in statics, resolves the log folder, collects the process ids and starts
 * the singleton. Starting the singleton launches a LogDumper thread and schedules a LogGuardTask
 * on its Timer. After a 10 s delay and then every minute, the guard re-reads the process ids. If
 * their count changed or the newest file passed 100 MiB, it stops the running dumper and starts a
 * new one on a fresh file. Each new dumper first prunes old files, so the folder holds at most
 * five logs.
 */
package com.selbemex.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/****************************************************************
 日志 写入本地,大于100M 重新创建文件
 ****************************************************************/
public class LogUtil {

    public static final String TAG = "LogUtil";

    /**
     * Drives LogGuardTask. stop cancels only the task, so this timer can take a new task on a
     * later start.
     */
    public Timer timer = new Timer();

    /**
     * When true, LogDumper writes every logcat line instead of only lines that match pids.
     */
    public static boolean isDebug;

    /**
     * Set by startWriteLog and read by getPids, so getPids must not run before startWriteLog.
     */
    public static Context mContext;

    /**
     * 应用相关进程的PID
     */
    public static List<String> pids;

    /**
     * 日志文件存在的路径
     */
    public static String PATH_LOGCAT;

    /**
     * Created on the first startWriteLog call and reused on later calls.
     */
    public static LogUtil INSTANCE;

    public LogDumper mLogDumper;
    /**
     * Keeps start from scheduling a second guard task. Volatile because the Timer thread reads it
     * in LogGuardTask.
     */
    public volatile boolean run = false;
    public LogGuardTask logGuardTask;

    /**
     * Returns the ids, as strings, of running processes whose name equals the package name or
     * contains the package name followed by :registration, :cast or :versionupdate. For package p,
     * processes p and p:cast match, while other apps do not.
     */
    public static List<String> getPids() {

        List<String> pids = new ArrayList<>();
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses;
        appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo app : appProcesses) {
            if (app.processName.equals(mContext.getPackageName()) ||
                    app.processName.contains(mContext.getPackageName() + ":registration") ||
                    app.processName.contains(mContext.getPackageName() + ":cast") ||
                    app.processName.contains(mContext.getPackageName() + ":versionupdate")
            ) {
                pids.add(String.valueOf(app.pid));
            }
        }
        return pids;
    }

    /**
     * Picks the file with the greatest name, which is the newest because names are
     * yyyy-MM-dd_HH-mm timestamps that sort in time order. It reports whether that file is over
     * 104,857,600 bytes. An empty or unlistable folder gives false.
     */
    public static boolean hasBigLogFile() {
        File[] files = folder.listFiles();
        if (files != null && files.length > 0) {
            File tem = files[0];
            for (File f : files) {
                if (tem.getName().compareTo(f.getName()) < 0) {
                    tem = f;
                }
            }
            if (tem.length() > 100 * 1024 * 1024) {// 大于100m重新创建
                return true;
            }
        }
        return false;
    }

    /**
     * Must run before anything else here, since it sets mContext, folder, PATH_LOGCAT and pids,
     * which the other methods read. External app storage is used when mounted, otherwise the
     * internal files directory. The log folder is the package name followed by AppLogs under that
     * base.
     */
    public static void startWriteLog(Context sContext, boolean isdebug) {
        mContext = sContext;
        isDebug = isdebug;
        if (INSTANCE == null) {
            INSTANCE = new LogUtil();
        }
        File baseDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            baseDir = mContext.getExternalFilesDir(null);
        }
        if (baseDir == null) {
            baseDir = mContext.getFilesDir();
        }
        PATH_LOGCAT = baseDir.getAbsolutePath() + File.separator + mContext.getPackageName() + "AppLogs";
        folder = new File(PATH_LOGCAT);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Captured before start so the first dumper filters by the current processes and the guard
        // has a count to compare against.
        pids = getPids();

        INSTANCE.start();
    }


    public static class MyDate {

        /**
         * Fields run from year to minute, so file names sort by time as plain strings, which
         * hasBigLogFile and initLogs rely on.
         */
        public static SimpleDateFormat formatFile = new SimpleDateFormat("yyyy-MM-dd_HH-mm");
        public static SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public static String getFileName() {
            return formatFile.format(new Date(System.currentTimeMillis()));
        }

        public static String getTime() {
            return formatTime.format(new Date(System.currentTimeMillis()));
        }
    }

    /**
     * Runs on the Timer thread. The fresh pid list is compared with the stored one by size only,
     * so a restart happens when processes appear or vanish, or when the newest file grows too big.
     */
    public class LogGuardTask extends TimerTask {

        private LogGuardTask() {
        }

        @Override
        public void run() {
            try {
                List<String> pidsNew = getPids();
                if (LogUtil.this.run) {
                    if (pidsNew.size() != pids.size() || hasBigLogFile()) {
                        // The list is replaced, not changed in place, because running dumpers read
                        // the shared static pids while filtering.
                        pids = pidsNew;
                        if (LogUtil.this.mLogDumper != null) {
                            // stopLogs only clears the read-loop flag. The old thread finishes
                            // after its next line or end of stream and then closes its own process
                            // and file, while the new dumper opens its file at once.
                            LogUtil.this.mLogDumper.stopLogs();
                            LogUtil.this.mLogDumper = null;
                        }
                        LogUtil.this.mLogDumper = new LogDumper(PATH_LOGCAT);
                        LogUtil.this.mLogDumper.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void start() {
        // The run flag stops repeated startWriteLog calls from scheduling extra guard tasks.
        if (!run) {
            run = true;
            logGuardTask = new LogGuardTask();
            timer.schedule(logGuardTask, 1000 * 10, 1000 * 60);
        }
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(PATH_LOGCAT);
        }
        // Starting a thread a second time throws IllegalThreadStateException, as when
        // startWriteLog runs again while this dumper exists. The exception is caught here and only
        // logged.
        try {
            mLogDumper.start();
        } catch (Exception e) {
            Log.i(TAG, "Logcat thread start exception.");
        }
    }

    /**
     * Cancels the guard and asks the dumper to stop. The Timer itself stays alive, so a later
     * startWriteLog schedules a new task on it and creates a new dumper.
     */
    public void stop() {
        run = false;
        if (logGuardTask != null) {
            logGuardTask.cancel();
        }
        if (mLogDumper != null) {
            mLogDumper.stopLogs();
            mLogDumper = null;
        }
    }

    /**
     * Each dumper owns one logcat process, one reader and one output file, all released in the
     * finally block of run. After stopLogs, only a new dumper can resume writing.
     */
    public class LogDumper extends Thread {
        public Process logcatProc;
        public BufferedReader mReader = null;
        public boolean mRunning = true;
        public FileOutputStream out = null;
        public String cmds;

        /**
         * Prunes old files before opening the new one. If the file cannot be opened, out stays
         * null and run reads logcat but writes nothing.
         */
        public LogDumper(String path) {
            super("AppLog");
            initLogs();
            try {
                out = new FileOutputStream(new File(path, MyDate.getFileName() + ".log"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            cmds = "logcat";
        }

        @Override
        public void run() {
            try {
                logcatProc = Runtime.getRuntime().exec(cmds);
                mReader = new BufferedReader(new InputStreamReader(logcatProc.getInputStream()), 1024);
                String line = null;
                // 读到流末尾或 stopLogs 时结束
                while (mRunning) {
                    line = mReader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (line.length() == 0) {
                        continue;
                    }
                    if (out != null) {
                        // A non-debug line is kept when it contains any stored pid as text. pids
                        // is read again for each line, so a list swapped in by the guard takes
                        // effect at once.
                        if (isDebug) {
                            // A line is written as the current time, a dash, the line itself and a
                            // newline.
                            out.write((MyDate.getTime() + "-" + line + "\n").getBytes());
                        } else {
                            boolean flag = false;
                            for (String pid : pids) {
                                if (line.contains(pid)) {
                                    flag = true;
                                    break;

                                }
                            }
                            if (flag) {
                                out.write((MyDate.getTime() + "-" + line + "\n").getBytes());
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Reached on end of stream, after stopLogs, or on an IOException, so in each case
                // the logcat process is destroyed and both streams are closed.
                if (logcatProc != null) {
                    logcatProc.destroy();
                    logcatProc = null;
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    out = null;
                }
            }
        }

        /**
         * 停止运行日志
         */
        public void stopLogs() {
            mRunning = false;
        }
    }


    /**
     * 日志文件夹
     */
    public static File folder;


    /**
     * Leaves four files before the new log is created. The loop runs once for each count from the
     * current total down to five, and each pass re-lists the folder and deletes the file with the
     * smallest, that is oldest, name. With seven files it runs for 7, 6 and 5, deleting three and
     * leaving four.
     */
    private void initLogs() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = files.length; i >= 5; i--) {
                files = folder.listFiles();
                File tem = files[0];
                for (File f : files) {
                    if (tem.getName().compareTo(f.getName()) > 0) {
                        tem = f;
                    }
                }
                tem.delete();
            }
        }
    }


}
