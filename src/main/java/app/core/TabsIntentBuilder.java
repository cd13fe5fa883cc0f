package app.core;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a URL in a Custom Tab (androidx.browser's CustomTabsIntent.Builder):
 * an ACTION_VIEW intent carrying the session (none when session is null, which browsers accept).
 */
public final class TabsIntentBuilder {
    public final JobScheduler2 session;
    public final Object intent = new Intent(Intent.ACTION_VIEW);

    public TabsIntentBuilder(JobScheduler2 session) {
        this.session = session;
        Bundle extras = new Bundle();
        Object callback = session != null ? session.callback : null;
        extras.putBinder("android.support.customtabs.extra.SESSION", callback instanceof TabsCallback ? ((TabsCallback) callback).asBinder() : null);
        ((Intent) intent).putExtras(extras);
    }

    /** The intent and its start options (none). */
    public ValuePair build() {
        return new ValuePair(intent, null);
    }
}
