/*
 * Handles a tap on a dialog list item by passing the dialog and the tapped position to the
 * controller's neutralListener. It then dismisses the dialog itself only when the controller is
 * not cancelable.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogWrapper dialogHolder;
    public final AlertDialogParams controller;

    public DialogItemClickListener(AlertDialogParams alertDialogParams, DialogWrapper alertDialog) {
        this.controller = alertDialogParams;
        this.dialogHolder = alertDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DialogInterface.OnClickListener listener = this.controller.neutralListener;
        listener.onClick(this.dialogHolder.dialog, position);
        if (!this.controller.cancelable) {
            this.dialogHolder.dialog.dismiss();
        }
    }
}
