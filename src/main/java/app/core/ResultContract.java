/*
 * Wraps one of two androidx activity-result contracts, chosen by a kind number, and passes intent
 * creation, result parsing and the synchronous shortcut straight to it. The wrapper adds no state
 * beyond the kind and the wrapped contract.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** The app's activity-result contracts: kind 1 requests a permission, kind 3 starts an activity for its result. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int kind;
    // Kept as a raw type so the Object input and output pass through to either wrapped contract
    // unchanged.
    private final ActivityResultContract contract;

    public ResultContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.contract = new ActivityResultContracts.RequestPermission();
                break;
            case 3:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
            // Any kind other than 1 or 3 fails here, when the contract is built, rather than later
            // when it is launched.
            default:
                throw new IllegalArgumentException("Unknown contract kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    // With RequestPermission, a permission that is already granted is answered here without
    // launching anything; StartActivityForResult gives null, so the activity is always started.
    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
