package app.core;

import com.google.android.gms.tasks.Task;

/** A source of the app set id info (one of the App Set clients). */
public interface AppSetIdDelegate {
    Task getAppSetIdInfo();
}
