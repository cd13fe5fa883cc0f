/*
 * Reports an ad load error to a newly created event dispatcher, unless released is set, and stamps
 * the event with the elapsed-realtime clock and the data spec. released is volatile, so a flag set
 * on another thread stops later reports.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;

public final class EventReporter {
   public volatile boolean released;
   public final ReporterFactory reporterFactory;
   public final Handler handler;

   public EventReporter(ReporterFactory reporterFactory, Handler handler) {
      this.reporterFactory = reporterFactory;
      this.handler = handler;
   }

   public final void report(AdLoadException error, DataSpec dataSpec) {
      if (this.released) {
         return;
      }
      EventDispatcher dispatcher = this.reporterFactory.create(null);
      Object idCounter = LoadEvent.ID_COUNTER;
      LoadEvent.ID_COUNTER.getAndIncrement();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      dispatcher.loadError(new LoadEvent(elapsedRealtime, dataSpec), 6, error, true);
   }
}
