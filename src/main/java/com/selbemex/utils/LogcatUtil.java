/*
 * Writes logcat lines that contain the current process id into timestamped files, rolling to a new
 * file when the newest one exceeds 100 MiB. It also keeps an audio dump folder trimmed to the last
 * day. init must be called first: it creates the singleton, resolves the ConferenceLogs and
 * DUMPAudio folders, records the pid and prunes old audio files. start then launches a LogDumper
 * thread and schedules a LogGuardTask that checks file size each minute and swaps in a new dumper
 * when needed. stop cancels that task and stops the dumper.
 */
package com.selbemex.utils;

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
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/****************************************************************
 日志 写入本地,大于100M 重新创建文件
 ****************************************************************/
public class LogcatUtil {

    public static final String TAG = "LogcatUtil";

    public Timer timer = new Timer();

    /**
     * 当前进程的PID
     */
    public static int mPId;

    /**
     * 日志文件存在的路径
     */
    public static String PATH_LOGCAT;

    /**
     * Null until init runs, and getInstance returns it as is.
     */
    public static LogcatUtil INSTANCE;

    /**
     * 录音存储的路径
     **/
    public static String DUMPAudioPath;

    public LogDumper mLogDumper = null;
    public volatile boolean run = false;
    public LogGuardTask logGuardTask;

    public static LogcatUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The greatest file name is the newest, because names are yyyy-MM-dd_HH-mm-ss timestamps. That
     * file counts as big above 104,857,600 bytes. An empty folder gives false.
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
     * Does not start logging, so call start on the instance afterwards. Uses external app storage
     * when mounted, otherwise internal files.
     */
    public static void init(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LogcatUtil();
        }
        File baseDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            baseDir = context.getExternalFilesDir(null);
        }
        if (baseDir == null) {
            baseDir = context.getFilesDir();
        }
        PATH_LOGCAT = baseDir.getAbsolutePath() + File.separator + context.getPackageName() + "ConferenceLogs";
        DUMPAudioPath = baseDir.getAbsolutePath() + File.separator + context.getPackageName() + "DUMPAudio";
        folder = new File(PATH_LOGCAT);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The pid is taken once here, so every dumper filters by this process only.
        mPId = android.os.Process.myPid();
        initDUMPAudioFolder();
    }


    /**
     * Deletes entries last modified more than 86,400,000 ms (24 h) ago, or creates the folder when
     * absent. A file changed 25 hours ago is removed, while one changed 23 hours ago stays. Needs
     * DUMPAudioPath set by init.
     */
    public static void initDUMPAudioFolder() {
        File file = new File(DUMPAudioPath);
        if (file.exists()) {
            File[] children = file.listFiles();
            if (children != null) {
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < children.length; i++) {
                    if ((currentTime - children[i].lastModified()) > 24 * 60 * 60 * 1000) {
                        children[i].delete();
                    }
                }
            }
        } else {
            file.mkdirs();
        }
    }

    public static class MyDate {

        /**
         * Fields run from year to second, so names sort by time as plain strings.
         */
        public static SimpleDateFormat formatFile = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        public static SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public static String getFileName() {
            return formatFile.format(new Date(System.currentTimeMillis()));
        }

        public static String getTime() {
            return formatTime.format(new Date(System.currentTimeMillis()));
        }
    }

    /**
     * Restarts the dumper only when the newest file is too big, since the filter pid is fixed for
     * the life of the process.
     */
    public class LogGuardTask extends TimerTask {

        private LogGuardTask() {
        }

        @Override
        public void run() {
            try {
                if (LogcatUtil.this.run) {
                    if (hasBigLogFile()) {
                        if (LogcatUtil.this.mLogDumper != null) {
                            // The old thread ends after its next line or end of stream and closes
                            // its own file, while the replacement opens a new file right away.
                            LogcatUtil.this.mLogDumper.stopLogs();
                            LogcatUtil.this.mLogDumper = null;
                        }
                        LogcatUtil.this.mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
                        LogcatUtil.this.mLogDumper.start();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void start() {
        // Requires init. Each call trims the audio folder again.
        initDUMPAudioFolder();
        if (!run) {
            run = true;
            logGuardTask = new LogGuardTask();
            timer.schedule(logGuardTask, 1000 * 60, 1000 * 60);
        }
        if (mLogDumper == null) {
            mLogDumper = new LogDumper(String.valueOf(mPId), PATH_LOGCAT);
        }
        // A second start on a dumper already started throws IllegalThreadStateException, which is
        // caught and logged.
        try {
            mLogDumper.start();
        } catch (Exception e) {
            Log.i(TAG, "Logcat thread start exception.");
        }
    }

    /**
     * The Timer remains, so a later start schedules a fresh task on it and creates a new dumper.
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

    public class LogDumper extends Thread {
        public Process logcatProc;
        public BufferedReader mReader = null;
        public boolean mRunning = true;
        public FileOutputStream out = null;
        public String cmds, mPID;

        /**
         * initLogs runs before the file is opened, so the folder keeps at most five logs including
         * the new one.
         */
        public LogDumper(String pid, String path) {
            super("ConferenceLog");
            initLogs();
            this.mPID = pid;
            try {
                out = new FileOutputStream(new File(path, MyDate.getFileName() + ".log"));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            cmds = "logcat " + " | grep \"(" + mPID + ")\"";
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
                    // Whatever the command emits, only lines containing the pid text anywhere are
                    // written, each prefixed with the current time and a dash.
                    if (out != null && line.contains(mPID)) {
                        out.write((MyDate.getTime() + "-" + line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after end of stream, stopLogs or an IOException, releasing the process and
                // both streams.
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

        public void stopLogs() {
            mRunning = false;
        }
    }


    public static File folder;


    /**
     * Deletes oldest-named files until four remain, with one pass for each count from the total
     * down to five. With six files it deletes two.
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
