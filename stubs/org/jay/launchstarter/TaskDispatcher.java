/* Replacement of launchstarter's TaskDispatcher (org.jay.launchstarter, not served): runs the start-up tasks it is given. */
package org.jay.launchstarter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDispatcher {
    private static Context sContext;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final List<Task> tasks = new ArrayList<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) throw new IllegalStateException("TaskDispatcher.init was not called");
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        tasks.add(task);
        return this;
    }

    /** Runs each task on a pool thread. */
    public void start() {
        for (Task task : tasks) {
            EXECUTOR.execute(task::run);
        }
        tasks.clear();
    }
}
