/*
 * A dialog whose back key calls the host fragment's collapse() instead of running Dialog's default
 * back handling.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

public final class BackAwareDialog extends Dialog {
    public final LegalDetailDialogFragment host;

    public BackAwareDialog(Context context, LegalDetailDialogFragment legalDetailDialogFragment, int i) {
        super(context, i);
        this.host = legalDetailDialogFragment;
    }

    @Override
    public final void onBackPressed() {
        this.host.collapse();
    }
}
