/*
 * Continuation that holds the suspended state of AnnouncementWorker.doWork and re-enters it when
 * resumed.
 */
package app.core;

import com.ixroro.dijlatv.notifications.AnnouncementWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnnouncementContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnnouncementWorker worker;

    public AnnouncementContinuation(AnnouncementWorker announcementWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.worker = announcementWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set on label is the Kotlin coroutine convention for flagging a resumed call
        // before doWork is re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
