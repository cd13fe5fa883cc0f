package app.core;

import android.content.Context;

/** The live-stream resolver the screens hold: {@link ChannelSource} under the name its callers use. */
public class StreamResolver extends ChannelSource {
    public StreamResolver(Context context) {
        super(context);
    }
}
