/*
 * A Runnable that reports to a tracked component's sink how long an interval has run, measured
 * from startTime to when run executes. variant picks the event: 0 started, 1 ended, 2 paused, any
 * other value resumed.
 */
package app.core;

public final class TimedDispatch implements Runnable {

   public final int variant;
   public final TrackedComponent target;
   public final long startTime;

   public TimedDispatch(TrackedComponent target, long startTime, int variant) {
      this.variant = variant;
      this.target = target;
      this.startTime = startTime;
   }

   public final void run() {
      switch(this.variant) {
      case 0:
         // The elapsed time is read when run executes, so any wait between scheduling and running
         // counts in the interval; sink must be an EventSink or the cast throws.
         ElapsedInterval startedInterval = Intervals.between(this.startTime, System.currentTimeMillis());
         this.target.checkReady();
         ((EventSink)this.target.sink).onIntervalStarted(startedInterval);
         break;
      case 1:
         ElapsedInterval endedInterval = Intervals.between(this.startTime, System.currentTimeMillis());
         this.target.checkReady();
         ((EventSink)this.target.sink).onIntervalEnded(endedInterval);
         break;
      case 2:
         ElapsedInterval pausedInterval = Intervals.between(this.startTime, System.currentTimeMillis());
         this.target.checkReady();
         ((EventSink)this.target.sink).onIntervalPaused(pausedInterval);
         break;
      default:
         ElapsedInterval resumedInterval = Intervals.between(this.startTime, System.currentTimeMillis());
         this.target.checkReady();
         ((EventSink)this.target.sink).onIntervalResumed(resumedInterval);
      }
   }
}
