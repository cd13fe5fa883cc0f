package app.core;

import kotlin.jvm.functions.Function2;

/**
 * What a title's download action reads of the user's purchase: whether premium purchase data is
 * held (downloads are premium only) and requestDownload, the handler that takes a download
 * request (DownloadRequest) and its result callback (a Function1 of the Result).
 */
public final class PurchaseOrder {
    public final boolean hasData;
    public final Function2 requestDownload;

    public PurchaseOrder(boolean hasData, Function2 requestDownload) {
        this.hasData = hasData;
        this.requestDownload = requestDownload;
    }
}
