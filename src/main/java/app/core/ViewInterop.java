package app.core;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Compose's AndroidView: a view made once by factory (with the host's context) and updated on every composition. */
public final class ViewInterop {
    private ViewInterop() {
    }

    public static void androidView(Function1 factory, Modifier modifier, Function1 onReset, Function1 update, Composer composer, int changed,
            int defaults) {
        Object view = composer.rememberedValue();
        if (view == ComposerEmpty.EMPTY) {
            view = factory.invoke((Context) composer.consume(AndroidLocals.localContext));
            composer.updateRememberedValue(view);
        }
        update.invoke(view);
        ComposeNode node = new ComposeNode(ComposeNode.VIEW);
        node.view = (View) view;
        node.modifier = modifier;
        composer.emit(node);
    }

    /** The play icon over the current page (Icons.Filled.PlayArrow). */
    public static IconVector watchIcon() {
        return new IconVector("\u25B6");
    }
}
