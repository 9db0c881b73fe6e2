/* Replacement of launchstarter's Task (not served): one start-up job for TaskDispatcher. */
package org.jay.launchstarter;

import android.content.Context;

public abstract class Task {
    protected final Context mContext = TaskDispatcher.getContext();

    public abstract void run();

    /** Whether the job must run on the main thread; by default it runs on a pool thread. */
    public boolean runOnMainThread() {
        return false;
    }
}
