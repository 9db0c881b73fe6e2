/* Replacement of launchstarter's Task (not served): one start-up job for TaskDispatcher. */
package org.jay.launchstarter;

import android.content.Context;

public abstract class Task {
    protected final Context mContext = TaskDispatcher.getContext();

    public abstract void run();
}
