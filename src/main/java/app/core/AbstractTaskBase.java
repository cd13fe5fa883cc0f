/*
 * Abstract base that passes 0 to the BinderBase constructor and fixes DEFAULT_VALUE at 0.
 */
package app.core;

public abstract class AbstractTaskBase extends BinderBase implements TaskService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AbstractTaskBase() {
        super(0);
    }
}
