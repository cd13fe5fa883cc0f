/*
 * Looks up two hidden methods once, at class load, through reflection:
 * JobScheduler.scheduleAsPackage and UserHandle.myUserId. Each is kept as a static Method, or as
 * null when the lookup throws NoSuchMethodException, so callers must check for null before
 * invoking.
 */
package app.core;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class JobSchedulerCompat {
    public static final Method scheduleAsPackageMethod;
    public static final Method myUserIdMethod;

    static {
        Method myUserId;
        Method m;
        try {
            // The expected signature is (JobInfo, String, int, String).
            m = JobScheduler.class.getDeclaredMethod("scheduleAsPackage", JobInfo.class, String.class, Integer.TYPE, String.class);
        } catch (NoSuchMethodException e) {
            Log.isLoggable("JobSchedulerCompat", 6);
            m = null;
        }
        scheduleAsPackageMethod = m;
        try {
            myUserId = UserHandle.class.getDeclaredMethod("myUserId", new Class[0]);
        } catch (NoSuchMethodException e2) {
            Log.isLoggable("JobSchedulerCompat", 6);
            myUserId = null;
        }
        myUserIdMethod = myUserId;
    }
}
