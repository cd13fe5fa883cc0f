package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A node of the UI stand-in's tree (Compose's layout node): a layout whose MeasurePolicy decides
 * the view (box, column, row), or a leaf element of one kind. ComposeHostView turns the tree into
 * Android views after each pass.
 */
public class ComposeNode {
    /** Compose's ComposeUiNode companion, read by screens only for its class. */
    public static final Object companion = new Object();

    public static final String LAYOUT = "layout";
    public static final String TEXT = "text";
    public static final String BUTTON = "button";
    public static final String FIELD = "field";
    public static final String IMAGE = "image";
    public static final String LIST = "list";
    public static final String GRID = "grid";
    public static final String SPACER = "spacer";
    public static final String WEB = "web";
    public static final String VIEW = "view";

    public final String kind;
    public final List<ComposeNode> children = new ArrayList<>();
    public Modifier modifier = EmptyModifier.INSTANCE;
    public MeasurePolicy policy;

    /** Text of a text, button or field node; hint of a field. */
    public CharSequence text;
    public CharSequence hint;
    /** A Compose colour (ARGB in the upper 32 bits when not 0) or 0 for the default. */
    public long color;
    public float fontSizeSp;
    public boolean bold;
    public int maxLines;
    /** Image source: a Bitmap, a Drawable, a resource id, or a colour placeholder. */
    public Object image;
    /** Number of columns of a grid. */
    public int columns = 1;
    public boolean enabled = true;
    public boolean singleLine;
    public Function0 onClick;
    public Function1 onValueChange;
    /** A view that an element hands over as it is (a player surface, a web view). */
    public android.view.View view;

    public ComposeNode() {
        this(LAYOUT);
    }

    public ComposeNode(String kind) {
        this.kind = kind;
    }

    /** A Compose colour long (sRGB ARGB in the upper 32 bits) from an Android ARGB int. */
    public static long colorOf(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** The Android ARGB int of a Compose colour long; 0 (or Compose's unspecified 16) for none. */
    public static int argbOf(long color) {
        return (int) (color >>> 32);
    }

    public static ComposeNode text(CharSequence text) {
        ComposeNode node = new ComposeNode(TEXT);
        node.text = text;
        return node;
    }
}
