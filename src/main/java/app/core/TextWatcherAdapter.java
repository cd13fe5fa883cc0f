/*
 * A TextWatcher whose three callbacks do nothing; subclasses override only the callbacks they
 * need.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** A text watcher of an edit text whose callbacks do nothing. */
public class TextWatcherAdapter implements TextWatcher {
    /**
     * The constructor only stores it and does not add this watcher to it.
     */
    public final EditText editText;

    public TextWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
