/*
 * Hands pending work specs to schedulers. Inside one database transaction it runs three queries,
 * stamps the results of the first two with an enqueue time and merges them for limited schedulers;
 * the third result goes to the other schedulers. Scheduling happens only after the transaction has
 * ended.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkScheduling {

  public static final int TAG;

  static {
    TAG = 0;
    ServiceHub.makeWorkTag("Schedulers");
  }

  public static void markWorkEnqueued(SpecDao workSpecDao, TimeSource clock, List<SpecEntry> workSpecs) {
    if (workSpecs.size() > 0) {
      // Every spec in one call gets the same timestamp from System.currentTimeMillis.
      long now = System.currentTimeMillis();

      for(SpecEntry workSpec : workSpecs) {
        String id = workSpec.id;
        ((SpecDaoImpl)workSpecDao).setEnqueueTime(now, id);
      }
    }
  }

  public static void scheduleEligibleWork(WorkConfig configuration, WorkDatabase database, List<WorkScheduler> schedulers) {
    // A null or empty scheduler list returns before the database is touched.
    if (schedulers != null && schedulers.size() != 0) {
      SpecDao workSpecDao = database.workSpecDao();
      database.beginTransaction();

      List<SpecEntry> eligibleWork;
      List<SpecEntry> workList;
      try {
        workList = (List)ComposeHelper.runInDatabase(((SpecDaoImpl)workSpecDao).db, true, false, new QueryBlock(17));
          WorkScheduling.markWorkEnqueued(workSpecDao, configuration.clock, workList);
          eligibleWork = (List)ComposeHelper.runInDatabase(((SpecDaoImpl)workSpecDao).db, true, false, new QueryBlock(21));
          WorkScheduling.markWorkEnqueued(workSpecDao, configuration.clock, eligibleWork);
          // The first query's specs are appended after the second's, so limited schedulers receive
          // both sets in one array.
          eligibleWork.addAll(workList);
          // workList is reused for the third query's result, which is never stamped.
          workList = (List)ComposeHelper.runInDatabase(((SpecDaoImpl)workSpecDao).db, true, false, new QueryBlock(19));
        database.setTransactionSuccessful();
      } finally {
        // Ending the transaction in finally rolls back the stamps if any step threw before
        // setTransactionSuccessful.
        database.endTransaction();
      }

      if (eligibleWork.size() > 0) {
        SpecEntry[] eligibleArray = ((SpecEntry[])eligibleWork.toArray(new SpecEntry[eligibleWork.size()]));

        for(WorkScheduler scheduler : schedulers) {
          // Each scheduler gets only one of the two arrays: limited ones the stamped specs, the
          // rest the third query's specs.
          if (scheduler.isLimited()) {
            scheduler.schedule(eligibleArray);
          }
        }
      }

      if (workList.size() > 0) {
        SpecEntry[] workArray = ((SpecEntry[])workList.toArray(new SpecEntry[workList.size()]));

        for(WorkScheduler scheduler : schedulers) {
          if (!scheduler.isLimited()) {
            scheduler.schedule(workArray);
          }
        }
      }

    }
  }
}
