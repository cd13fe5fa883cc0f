/*
 * One Function0 class stands in for many small deferred actions. The constructor pairs a target
 * object with a kind, and invoke switches on kind to cast the target and run the matching action.
 * Most early kinds forward to static lambdas of the imported ad classes or call simple getters.
 * Later kinds build a database open helper, an input connection, an input method manager or a
 * download notifier, and any kind not listed falls to the default branch. Exceptions, checked or
 * not, leave invoke unchanged through sneakyThrow, and render is a separate entry that treats the
 * target as a three-argument composable.
 */
package app.core;

import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer;
import com.unity3d.ads.core.data.datasource.AndroidAdQualityVersionDataSource;
import com.unity3d.ads.core.data.datasource.AndroidGoogleAppIdDataSource;
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository;
import com.unity3d.ads.core.data.repository.AndroidMediationRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.AndroidGetInitModuleListeners;
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.CommonTokenNumberProvider;
import com.unity3d.ads.core.domain.adquality.AndroidInitializeAdQuality;
import com.ixroro.dijlatv.service.MadFlixDownloadService;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class DispatchingThunk implements Function0 {
    // Selects which deferred action invoke() runs
    public final int kind;
    /**
     * The target is cast inside invoke according to kind, so a mismatched pair fails with
     * ClassCastException when invoked, not at construction.
     */
    public final Object target;

    /**
     * Runs the target as a composable that takes a dismiss callback (a Function3 of onDismiss,
     * composer and changed flags): an overlay drawn over a box's content.
     */
    public final void render(int changed, Function0 onDismiss, Composer composer) {
        ((kotlin.jvm.functions.Function3) this.target).invoke(onDismiss, composer, Integer.valueOf(changed));
    }

    public DispatchingThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            // Actions run only for their side effect return this Unit singleton.
            Object unit = UnitValue.INSTANCE;
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    return AndroidAdQualityVersionDataSource.noClassDefFoundLambda((NoClassDefFoundError) target);
                case 1:
                    return AndroidAdQualityVersionDataSource.classNotFoundLambda((ClassNotFoundException) target);
                case 2:
                    return AndroidAdQualityVersionDataSource.noSuchMethodLambda((NoSuchMethodError) target);
                case 3:
                    return AndroidAdQualityVersionDataSource.versionLambda((AndroidAdQualityVersionDataSource) target);
                case 4:
                    return AndroidDiagnosticEventRepository.initLambda((AndroidDiagnosticEventRepository) target);
                case 5:
                    return AndroidFullscreenWebViewAdPlayer.initLambda((AndroidFullscreenWebViewAdPlayer) target);
                case 6:
                    return AndroidGetInitModuleListeners.initLambda((AndroidGetInitModuleListeners) target);
                case 7:
                    return AndroidGetIsAdActivity.initLambda((AndroidGetIsAdActivity) target);
                case 8:
                    return AndroidGoogleAppIdDataSource.initLambda((AndroidGoogleAppIdDataSource) target);
                case 9:
                    return AndroidInitializeAdQuality.errorLambda((Throwable) target);
                case 10:
                    return AndroidMediationRepository.initLambda((AndroidMediationRepository) target);
                case 11:
                    return ((ComponentHolder) target).getApplicationLooper();
                case 12:
                    return (PendingValue) target;
                case 13:
                    return ((Iterable) target).iterator();
                case 14:
                    return CommonInitAwaitingGetHeaderBiddingToken.initLambda((CommonInitAwaitingGetHeaderBiddingToken) target);
                case 15:
                    return CommonTokenNumberProvider.initLambda((SessionRepository) target);
                case 16:
                    // ":memory:" is SQLite's name for an in-memory database.
                    return ((HostBinding) target).open(":memory:");
                case 17: {
                    MeasureTarget measureTarget = (MeasureTarget) target;
                    return new PaddedTarget(measureTarget, 0.0F);
                }
                case 18:
                    return ((ValueProvider) target).provide();
                case 19:
                    ((CancelableTask) target).callback = null;
                    return unit;
                case 20:
                    // Reads index 2. A list shorter than three elements throws
                    // IndexOutOfBoundsException, and an element that is not an Integer throws
                    // ClassCastException.
                    return (Integer) ((List) target).get(2);
                case 21:
                    ((SessionHandle) target).close();
                    return unit;
                case 22:
                    ((LatchHolder) target).latch.await();
                    return unit;
                case 23: {
                    DatabaseConfig config = (DatabaseConfig) target;
                    String name = config.name;
                    SQLiteOpenHelper helper;
                    // The no-backup directory is used only when the config has a name and asks for
                    // it. Otherwise the name is passed on as is, null included.
                    if (name != null && config.useNoBackupDirectory) {
                        File noBackupFilesDir = config.context.getNoBackupFilesDir();
                        // The absolute path takes the place of the bare name, so the database file
                        // is placed under the no-backup directory.
                        File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                        helper = new DatabaseOpenHelperImpl(config.context, file.getAbsolutePath(), new RefHolder(15),
                                config.callback, config.allowDataLossOnRecovery);
                    } else {
                        helper = new DatabaseOpenHelperImpl(config.context, config.name, new RefHolder(15),
                                config.callback, config.allowDataLossOnRecovery);
                    }
                    // Write-ahead logging is set before the helper is returned, so it is in place
                    // before any database is opened through it.
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                }
                case 24:
                    return CommonUtils.getJob(((TaskScope) target).getCoroutineContext());
                case 25: {
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE, looked up
                    // through the context of the view held by the binding.
                    Object systemService = ((View) ((HostBinding) target).target).getContext()
                            .getSystemService("input_method");
                    return (InputMethodManager) systemService;
                }
                case 26: {
                    AppDatabaseCore database = ((DatabaseHolder) target).database;
                    // True unless the database is in compatibility mode and not yet open.
                    return !database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal();
                }
                case 27:
                    return ((StateOwner) target).getState().current;
                case 28: {
                    View view = ((InputHost) target).view;
                    // The false argument marks this connection as not being a full editor.
                    return new BaseInputConnection(view, false);
                }
                default: {
                    // The default branch covers every kind not listed above and builds a notifier
                    // for the service.
                    MadFlixDownloadService service = (MadFlixDownloadService) target;
                    int notificationId = MadFlixDownloadService.NOTIFICATION_ID;
                    return new DownloadNotifier(service);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
