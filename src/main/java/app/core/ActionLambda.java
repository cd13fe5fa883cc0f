package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The icon of a text context-menu item (kind 0): an image of the drawable that the item's theme attribute names. */
public final class ActionLambda implements Function2 {
    public final ActionItem item;
    public final int kind;

    public ActionLambda(ActionItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        android.content.Context context = (android.content.Context) c.consume(AndroidLocals.localContext);
        ComposeNode node = new ComposeNode(ComposeNode.IMAGE);
        android.util.TypedValue value = new android.util.TypedValue();
        if (context != null && context.getTheme().resolveAttribute(item.icon, value, true) && value.resourceId != 0) {
            node.image = value.resourceId;
        }
        c.emit(node);
        return Unit.INSTANCE;
    }
}
