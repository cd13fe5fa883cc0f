package com.ixroro.dijlatv.service;

import android.app.Notification;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Scheduler;

import app.core.DispatchingThunk;
import app.core.DownloadValidator;
import app.core.DownloadNotifier;
import app.core.DownloadServiceBase;
import app.core.LazyValue;

import java.util.List;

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

    /** The id of the service's foreground notification. */
    public static final int NOTIFICATION_ID = DownloadServiceBase.FOREGROUND_NOTIFICATION_ID;

    /**
     * The process-wide download manager of the offline downloads (DownloadValidator): its one
     * SimpleCache in madflix_offline_media under the app's external files (else internal files)
     * directory, with the stored delivery headers.
     */
    @Override
    protected DownloadManager getDownloadManager() {
        return DownloadValidator.downloadManager(getApplicationContext());
    }

    /** No scheduler: downloads continue when the app starts the service again. */
    @Override
    protected Scheduler getScheduler() {
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        return ((DownloadNotifier) worker.getValue()).progress(downloads, notMetRequirements);
    }
}
