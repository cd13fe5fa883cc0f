/*
 * Wraps a timeline and puts the stored media item into every window it fills. All other window
 * fields stay as the wrapped timeline set them.
 */
package app.core;

public final class MediaItemTimeline extends ForwardingTimeline {
   public final RequestContext mediaItem;

   public MediaItemTimeline(ActionEvent timeline, RequestContext mediaItem) {
      super(timeline);
      this.mediaItem = mediaItem;
   }

   @Override
   public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long positionProjectionUs) {
      super.getWindow(windowIndex, window, positionProjectionUs);
      window.mediaItem = this.mediaItem;
      LocalConfiguration localConfiguration = this.mediaItem.localConfiguration;
      return window;
   }
}
