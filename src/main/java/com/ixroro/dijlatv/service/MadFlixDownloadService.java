package com.ixroro.dijlatv.service;

import android.app.Notification;
import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Scheduler;

import app.core.DispatchingThunk;
import app.core.DownloadNotifier;
import app.core.DownloadServiceBase;
import app.core.LazyValue;

import java.io.File;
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

    private static DownloadManager downloadManager;

    /**
     * The process-wide download manager: a SimpleCache in madflix_offline_media under the app's
     * external files (else internal files) directory, downloading over HTTP.
     */
    @Override
    protected DownloadManager getDownloadManager() {
        synchronized (MadFlixDownloadService.class) {
            if (downloadManager == null) {
                Context context = getApplicationContext();
                StandaloneDatabaseProvider database = new StandaloneDatabaseProvider(context);
                File root = context.getExternalFilesDir(null);
                if (root == null) {
                    root = context.getFilesDir();
                }
                SimpleCache cache = new SimpleCache(new File(root, "madflix_offline_media"), new NoOpCacheEvictor(), database);
                downloadManager = new DownloadManager(context, database, cache, new DefaultHttpDataSource.Factory(), Runnable::run);
            }
            return downloadManager;
        }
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
