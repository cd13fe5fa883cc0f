/*
 * Declares a factory creating a SessionHandle from a context, config JSON and spec.
 */
package app.core;

import android.content.Context;

public interface SessionFactory {

    SessionHandle createSession(Context context, String configJson, SessionSpec session);

}
