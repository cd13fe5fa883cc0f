package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

/**
 * The consent SDK's dialog fragment base (androidx DialogFragment under the SDK's name, reduced to
 * what its fragments use): show() runs onCreate, onCreateDialog, onCreateView (inflated in the
 * dialog's themed context) and onViewCreated, and puts the view in the dialog over the activity.
 * The app's activity is a ComponentActivity, so no FragmentManager is involved.
 */
public class BaseFragment {
    /** The arguments the opener gave (null when none). */
    public Bundle arguments;
    /** The title font (set by subclasses that have one). */
    public FontStyle titleFont;
    public Dialog dialog;
    public View view;
    private ComponentActivity activity;
    private int theme;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** A plain dialog in the fragment's theme, without a title bar. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog plain = new Dialog(requireContext(), theme);
        plain.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        return plain;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public Context getContext() {
        return activity;
    }

    public Context requireContext() {
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return activity;
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    public ComponentActivity getHostActivity() {
        return activity;
    }

    /** Shows this fragment's dialog over host (a ComponentActivity). */
    public void show(Activity host) {
        activity = (ComponentActivity) host;
        onCreate(null);
        dialog = onCreateDialog(null);
        view = onCreateView(LayoutInflater.from(dialog.getContext()), null);
        dialog.setContentView(view);
        onViewCreated(view, null);
        dialog.show();
    }

    /** Closes the dialog (the state-loss and from-dismiss flags are part of the call form). */
    public void dismiss(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
