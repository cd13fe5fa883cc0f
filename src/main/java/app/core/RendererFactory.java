/*
 * Builds the ordered renderer array for a player. The order is one VideoRenderer, one
 * NoCarrierNotificationManager fed by an audio OutputSink, one MetadataRenderer, four
 * TextRenderers, a KoinLibrarySort and a DrmSessionManager. All of them share one
 * DataSourceFactory, created once per factory. The metadata and text renderers run on the event
 * handler's looper. extensionsEnabled is read again on every call.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class RendererFactory {
    public final Context context;
    /**
     * Read on each createRenderers call. It sets the timer's enableWakeLock and is passed to
     * NoCarrierNotificationManager.
     */
    public boolean extensionsEnabled;
    public final DataSourceFactory dataSourceFactory;

    public RendererFactory(Context context) {
        this.context = context;
        this.dataSourceFactory = new DataSourceFactory(context);
    }

    /**
     * eventHandler must not be null, because getLooper is called on it below. Given the pairing
     * check, audioSink must then be non-null as well, or checkState fails.
     */
    public final BaseRenderer[] createRenderers(Handler eventHandler, AudioSink audioSink, EventListener videoRendererEventListener, UpdateListener metadataRendererOutput, TextOutput textRendererOutput) {
        ArrayList arrayList = new ArrayList();
        boolean enabled = this.extensionsEnabled;
        Context context = this.context;

        PlaybackTimer timer = new PlaybackTimer(context);
        // The chained assignment stores the shared factory on the timer and keeps a local copy for
        // NoCarrierNotificationManager.
        DataSourceFactory dataSource = timer.dataSourceFactory = this.dataSourceFactory;
        timer.periodMs = 5000L;
        timer.enableWakeLock = enabled;
        timer.eventHandler = eventHandler;
        timer.audioSink = audioSink;
        timer.notifyThreshold = 50;
        boolean built = timer.built;
        boolean valid = true;
        // The timer has just been created, so this built guard passes. It only prevents the same
        // object from being built twice.
        StateChecks.checkState(!built);
        Handler timerHandler = timer.eventHandler;
        // Handler and sink must be set together or not at all
        StateChecks.checkState(timerHandler == null && timer.audioSink == null || timerHandler != null && timer.audioSink != null);
        // Setting built after the checks means a failed check leaves the timer unbuilt.
        timer.built = true;
        arrayList.add(new VideoRenderer(timer));

        PlayerBuilder builder = new PlayerBuilder(context);
        StateChecks.checkState(!builder.built);
        builder.built = true;
        // With no processor chain set, an empty AudioProcessorChain is used.
        if ((AudioProcessorChain) builder.processorChain == null) {
            builder.processorChain = new AudioProcessorChain(new AudioProcessor[0]);
        }
        AudioOutput output = (AudioOutput) builder.output;
        CapabilitiesProvider provider = (CapabilitiesProvider) builder.capabilitiesProvider;
        // With no prebuilt output, one is assembled from a config that inherits the builder's
        // provider and offload policy, falling back to defaults. With an output already present,
        // the else branch requires that neither was set.
        if (output == null) {
            if (provider == null) {
                builder.capabilitiesProvider = new CapabilitiesProvider(context);
            }
            if ((OffloadPolicy) builder.offloadPolicy == null) {
                builder.offloadPolicy = OffloadPolicy.DEFAULT;
            }
            AudioOutputConfig config = new AudioOutputConfig(context);
            // capabilities is taken from the builder only when context is null. With a real
            // context it is null.
            AudioCapabilities capabilities = context != null ? null : (AudioCapabilities) builder.capabilities;
            Context configContext = (Context) config.context;
            // The config's capabilities are assigned only when its own context is null.
            if (configContext == null) {
                config.capabilities = capabilities;
            }
            CapabilitiesProvider configProvider = (CapabilitiesProvider) (config.capabilitiesProvider = (CapabilitiesProvider) builder.capabilitiesProvider);
            config.offloadPolicy = (OffloadPolicy) builder.offloadPolicy;
            if (configProvider == null) {
                // Covers the case where the builder's provider was still null when it was copied
                // into the config.
                config.capabilitiesProvider = new CapabilitiesProvider(configContext);
            }
            builder.output = new AudioOutput(config);
        } else {
            StateChecks.checkState(provider == null);
            // Equivalent to checkState(offloadPolicy == null), since valid is always true here.
            StateChecks.checkState((OffloadPolicy) builder.offloadPolicy != null ? false : valid);
        }
        OutputSink sink = new OutputSink(builder);

        boolean extensions = this.extensionsEnabled;
        NoCarrierNotificationManager noCarrierNotificationManager = new NoCarrierNotificationManager(this.context, dataSource, extensions, eventHandler, videoRendererEventListener, sink);
        arrayList.add(noCarrierNotificationManager);

        // Metadata and text output are delivered on the event handler's looper thread.
        Looper looper = eventHandler.getLooper();
        MetadataRenderer metadataRenderer = new MetadataRenderer(metadataRendererOutput, looper);
        arrayList.add(metadataRenderer);

        Looper textLooper = eventHandler.getLooper();
        int i = 0;
        // Adds four text renderers that share one output and one looper.
        while (i < 4) {
            arrayList.add(new TextRenderer(textRendererOutput, textLooper));
            i++;
        }

        KoinLibrarySort koinLibrarySort = new KoinLibrarySort();
        arrayList.add(koinLibrarySort);

        DrmSessionManager drmSessionManager = new DrmSessionManager(new RendererContext(context));
        arrayList.add(drmSessionManager);

        // The array keeps insertion order, so the positions listed in the overview are fixed.
        return (BaseRenderer[]) arrayList.toArray(new BaseRenderer[0]);
    }
}
