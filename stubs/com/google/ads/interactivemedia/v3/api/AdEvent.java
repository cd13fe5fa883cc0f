// Stand-in for the IMA SDK's AdEvent (com.google.ads.interactivemedia.v3.api; not in the registry):
// the events the stand-in ads loader reports, with only the members the app's files call.
package com.google.ads.interactivemedia.v3.api;

/** An event of an ad break: its type. */
public interface AdEvent {
    AdEventType getType();

    /** The kinds of event: an ad started, or the break's ads are all done. */
    enum AdEventType {
        STARTED,
        ALL_ADS_COMPLETED
    }

    /** Receives the events of the ads loader it is given to. */
    interface AdEventListener {
        void onAdEvent(AdEvent event);
    }
}
