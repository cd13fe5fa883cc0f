/*
 * Contract for recording one event with its source, subtype, property bundle and user.
 */
package app.core;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String source, String subType, Bundle properties, long asUser);
}
