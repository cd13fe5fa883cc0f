/*
 * Accumulates bytes read and reports the running total and a completion fraction to a listener
 * after each update.
 */
package app.core;

public final class ProgressTracker implements ProgressSink {

   public final ProgressListener callback;
   public long bytesDone;
   public int countDone;
   public final int totalCount;
   public final long totalSize;

   public ProgressTracker(ProgressListener callback, long totalSize, int totalCount, long bytesDone, int countDone) {
      this.callback = callback;
      this.totalSize = totalSize;
      this.totalCount = totalCount;
      this.bytesDone = bytesDone;
      this.countDone = countDone;
   }

   @Override
   public final void update(long position, long length, long bytesRead) {
      // position and length are not used; only bytesRead advances the running total.
      long done = this.bytesDone += bytesRead;
      long total = this.totalSize;
      float fraction = this.fraction();
      this.callback.onProgress(total, done, fraction);
   }

   public final float fraction() {
      long total = this.totalSize;
      // Totals of -1 or 0 switch to the item count; with totalSize -1, totalCount 4 and countDone
      // 1 the result is AudioDevices.ratio(1, 4), and a zero count gives -1.
      if (total != -1L && total != 0L) {
         return AudioDevices.ratio(this.bytesDone, total);
      } else {
         int count = this.totalCount;
         return count != 0 ? AudioDevices.ratio(this.countDone, count) : -1.0F;
      }
   }
}
