package app.core;

import android.view.View;

/** Click handlers of the consent screens' toolbars; kind 7: the partners screen's close icon closes it. */
public final class ViewClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    public final int kind;

    public ViewClickListener(BaseFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss(false, false);
    }
}
