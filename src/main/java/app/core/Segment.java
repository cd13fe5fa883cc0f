package app.core;

/** The media source kept for one ad of an ad group (media3 AdsMediaSource's AdMediaSourceHolder). */
public final class Segment {
    public final RequestContext media;

    public Segment(RequestContext media) {
        this.media = media;
    }
}
