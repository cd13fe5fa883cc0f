package app.core;

import android.app.Dialog;
import android.content.Context;

/** The dialog of a purpose's detail screen: back first closes the partners list, then the screen (the fragment's collapse). */
public final class LegalDetailDialog extends Dialog {
    public final LegalDetailDialogFragment fragment;

    public LegalDetailDialog(Context context, LegalDetailDialogFragment fragment, int theme) {
        super(context, theme);
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        fragment.collapse();
    }
}
