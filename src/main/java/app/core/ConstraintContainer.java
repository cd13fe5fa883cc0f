package app.core;

import android.content.Context;
import android.widget.RelativeLayout;

/** A layout whose children are placed below one another by a ConstraintSet. */
public class ConstraintContainer extends RelativeLayout {
    public ConstraintSet constraintSet;

    public ConstraintContainer(Context context) {
        super(context);
    }

    /** The set this layout was last given (null: none kept). */
    public void setConstraintSet(ConstraintSet set) {
        this.constraintSet = set;
    }
}
