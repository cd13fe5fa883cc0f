/*
 * Mutable settings for building an alert dialog: icon, title or custom title view, two buttons
 * with their listeners, an extra listener, a list adapter with its item listener, a custom view
 * and checkable selection. Only the context and the inflater taken from it are fixed when it is
 * built.
 */
package app.core;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public Drawable icon;
    public CharSequence title;
    public View titleView;
    public CharSequence primaryText;
    public DialogInterface.OnClickListener primaryListener;
    public CharSequence secondaryText;
    public DialogInterface.OnClickListener secondaryListener;
    public DialogListener extraListener;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemListener;
    public View view;
    public boolean checkable;
    /**
     * Starts at -1 until a caller sets an index.
     */
    public int selectedIndex = -1;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    public AlertDialogParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        // Taken from the context's "layout_inflater" system service and cast, so it carries the
        // same theme wrapper.
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService("layout_inflater");
    }
}
