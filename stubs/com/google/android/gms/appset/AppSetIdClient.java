// Stands in for Play services App Set's client interface com.google.android.gms.appset.AppSetIdClient (only the members the built files call).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

/** A client that gives the app set id info of the app. */
public interface AppSetIdClient {
    Task getAppSetIdInfo();
}
