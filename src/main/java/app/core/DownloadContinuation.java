/*
 * Holds a suspended download coroutine's locals across suspension points. When resumed, it stores
 * the incoming result, sets the top bit of resumeState and re-enters DownloadRunner.run with
 * itself as the continuation.
 */
package app.core;

public final class DownloadContinuation extends ContinuationImpl {
    public Object url;
    public Object userAgent;
    public FileDownloader downloader;
    public Object buffer;
    public Object stream;
    public Object etag;
    public Object range;
    public Object chunk;
    public Object response;
    public ByteCounter counter;
    public ConnectionHandle connection;
    public CentralScrollable target;
    public boolean complete;
    public float progress;
    public Object resultValue;
    public int resumeState;

    public DownloadContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Only bit 31 is set; the lower bits of resumeState are kept as they were.
        this.resumeState |= 0x80000000;
        return DownloadRunner.run(null, null, null, null, null, null, null, this);
    }
}
