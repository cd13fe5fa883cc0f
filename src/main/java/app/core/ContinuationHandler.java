package app.core;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The continuation of AppSetIdProvider.getAppSetIdInfo: when the first client's API is not
 * available on the device (ApiException status 17, API_NOT_CONNECTED), the second client
 * (provider.holder) is asked; any other result is passed on.
 */
public final class ContinuationHandler implements Continuation {
    public final AppSetIdProvider provider;
    public final int kind;

    public ContinuationHandler(AppSetIdProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException && ((ApiException) exception).getStatusCode() == 17 && provider.holder != null) {
            return ((AppSetIdClient) provider.holder).getAppSetIdInfo();
        }
        return task;
    }
}
