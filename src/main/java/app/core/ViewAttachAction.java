/*
 * When invoked, adds the view to its container with its own layout params, then attaches it with
 * the callback, host, name and listener captured at construction. It returns a WindowWrapper
 * around that view.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewAttachAction extends AbstractLambda implements Function1 {
    public final ViewListener listener;
    public final View2 view;
    public final String name;
    public final ViewHost host;
    public final Function0  callback;

    public ViewAttachAction(View2 view, Function0 callback, ViewHost host, String name, ViewListener listener) {
        super(1);

        this.view = view;
        this.callback = callback;
        this.host = host;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object input) {
        // The dialog context is only cast, so any other input type throws ClassCastException
        // before the view is touched.
        DialogContext dialogContext = (DialogContext)input;
        this.view.container.addView(this.view, this.view.layoutParams);
        this.view.attach(this.callback, this.host, this.name, this.listener);
        // The wrapper is built with code 2 around the same view that was just attached.
        return new WindowWrapper(this.view, 2);
    }


}
