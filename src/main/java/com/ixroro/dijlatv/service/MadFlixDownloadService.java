package com.ixroro.dijlatv.service;

import app.core.DispatchingThunk;
import app.core.DownloadServiceBase;
import app.core.LazyValue;

public final class MadFlixDownloadService extends DownloadServiceBase {

    public static final int DEFAULT_VALUE;
    /**
     * The worker is wrapped in a LazyValue around a thunk bound to this service.
     */
    public final LazyValue worker;

    static {
        DEFAULT_VALUE = 0;
    }

    public MadFlixDownloadService() {
        DispatchingThunk thunk = new DispatchingThunk(this, 29);
        worker = new LazyValue(thunk);
    }
}
