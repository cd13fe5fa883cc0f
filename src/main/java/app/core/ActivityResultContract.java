/*
 * Selects an androidx activity-result contract by kind in the constructor and forwards intent
 * creation, result parsing and the synchronous shortcut to it unchanged.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

/** Activity-result contracts by kind; kind 1 requests one runtime permission (input: its name, output: granted). */
public class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {
    public final int kind;
    private final androidx.activity.result.contract.ActivityResultContract delegate;

    public ActivityResultContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                delegate = new ActivityResultContracts.RequestPermission();
                break;
            // Unknown kinds fail here, so every constructed instance has a delegate.
            default:
                throw new IllegalArgumentException("Unknown activity result contract " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }

    /**
     * For a permission request the delegate returns a result without launching when the permission
     * is already granted, and null otherwise.
     */
    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return delegate.getSynchronousResult(context, input);
    }
}
