/*
 * Turns Media3 player events into UI state held in shared state holders that the caller passed in.
 * Errors and the ended state both go to the current error handler function, the ended state with a
 * null error. Buffering shows a quality-selection or stabilizing status, and ready restores the
 * ready status and clears the buffering and stall state. When playback starts, it records the
 * start, resets retries, hides the error, runs the ready callback, derives a quality label from
 * the video height and saves the current source as the channel's preferred one.
 */
package app.core;

import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QualityStateController implements Player.Listener {
   /**
    * Supplies status texts looked up by key.
    */
   public final ActivationBatch texts;
   public final ExoPlayer player;
   public final MutableState readyCallback;
   /**
    * Holds a Function1 that is read on each event, so a handler assigned later still receives
    * errors.
    */
   public final MutableState errorHandler;
   public final MutableState hasStarted;
   public final MutableState sources;
   public final MutableIntState retryCount;
   public final MutableLongState readyTime;
   public final MutableState errorVisible;
   public final MutableState stallState;
   /**
    * A status text that buffering must not overwrite.
    */
   public final String peekedValue;
   public final String readyStatus;
   /**
    * Index of the current entry in the sources list.
    */
   public final MutableIntState sourceIndex;
   public final StreamResolver resolver;
   public final Channel channel;
   public final MutableState qualityLabel;
   public final MutableState statusText;
   public final MutableState buffering;

   public QualityStateController(
      String peekedValue,
      ActivationBatch texts,
      String readyStatus,
      MutableState statusText,
      MutableState hasStarted,
      MutableState buffering,
      MutableState stallState,
      MutableState errorHandler,
      ExoPlayer player,
      MutableIntState retryCount,
      MutableLongState readyTime,
      MutableState errorVisible,
      MutableState readyCallback,
      MutableState qualityLabel,
      MutableState sources,
      MutableIntState sourceIndex,
      StreamResolver resolver,
      Channel channel
   ) {
      this.peekedValue = peekedValue;
      this.texts = texts;
      this.readyStatus = readyStatus;
      this.statusText = statusText;
      this.hasStarted = hasStarted;
      this.buffering = buffering;
      this.stallState = stallState;
      this.errorHandler = errorHandler;
      this.player = player;
      this.retryCount = retryCount;
      this.readyTime = readyTime;
      this.errorVisible = errorVisible;
      this.readyCallback = readyCallback;
      this.qualityLabel = qualityLabel;
      this.sources = sources;
      this.sourceIndex = sourceIndex;
      this.resolver = resolver;
      this.channel = channel;
   }

   @Override
   public final void onPlayerError(PlaybackException error) {
      ((Function1)this.errorHandler.getValue()).invoke(error);
   }

   @Override
   public final void onPlaybackStateChanged(int state) {
      MutableState statDescription = this.statusText;
      // In Media3, state 2 is buffering, 3 is ready and 4 is ended; idle (1) changes nothing.
      if (state != 2) {
         if (state != 3) {
            if (state == 4) {
               ((Function1)this.errorHandler.getValue()).invoke(null);
            }
         } else {
            statDescription.setValue(this.readyStatus);
            PlayerSupport.setFlag(this.buffering, false);
            PlayerSupport.reset(this.stallState);
         }
      } else if (!ObjectUtils.areEqual((String)statDescription.getValue(), this.peekedValue)) {
         // Before the first start, buffering reads as quality selection; after it, as stream
         // stabilization.
         boolean stabilizing = (Boolean)this.hasStarted.getValue();
         statDescription.setValue(this.texts.getString(stabilizing ? "stabilizing_stream" : "selecting_quality"));
      }
   }

   @Override
   public final void onIsPlayingChanged(boolean playing) {
      if (playing) {
         this.hasStarted.setValue(true);
         // A successful start resets the retry counter, so later failures count from zero.
         this.retryCount.set(0);
         // Elapsed realtime counts from boot and is not shifted by wall-clock changes.
         this.readyTime.set(SystemClock.elapsedRealtime());
         this.statusText.setValue(this.readyStatus);
         PlayerSupport.reset(this.stallState);
         this.errorVisible.setValue(false);
         ((Function0)this.readyCallback.getValue()).invoke();
         Format ready = this.player.getVideoFormat();
         // Derive a quality label from the current video format
         String label = "";
         String quality;
         // No video format, or a height of zero or less, gives "AUTO".
         if (ready != null) {
            // width holds the format's height; 1080 or more gives "Full HD", 720 to 1079 keeps the
            // initial label, and lower heights such as 480 are turned into text from the number.
            int width = ready.height;
            if (width > 0) {
               if (width >= 1080) {
                  quality = "Full HD";
               } else {
                  if (width >= 720) {
                     quality = label;
                  } else {
                     StringBuilder builder = new StringBuilder();
                     builder.append(width);
                     builder.append("");
                     quality = builder.toString();
                  }
               }
               label = quality;
            } else {
               label = "AUTO";
            }
         } else {
            label = "AUTO";
         }

         this.qualityLabel.setValue(label);
         List resolution = (List)this.sources.getValue();
         // label is reused for the current source entry; when no entry is returned, nothing is
         // saved.
         label = (String)CollectionUtils.getOrNull(this.sourceIndex.get(), resolution);
         if (label != null) {
            StreamResolver manager = this.resolver;
            Channel info = this.channel;

            // Failures while storing the preferred source are ignored
            try {
               // Height 0 is saved when the player reports no video format.
               int height = ready != null ? ready.height : 0;
               manager.savePreferred(height, info.id, label);
            } catch (Throwable ignored) {
            }
         }
      }
   }
}
