/*
 * Abstract constraint-layout base for screen views; its constructor passes a null context to the
 * layout superclass.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout implements ScreenView {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    protected BaseConstraintView() {
        super(null);
    }
}
