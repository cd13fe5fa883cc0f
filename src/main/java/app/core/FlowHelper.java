package app.core;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class FlowHelper {
    private FlowHelper() {
    }

    /** Padding of x dp at the start and end and y dp at the top and bottom. */
    public static Modifier paddingXY(Modifier modifier, float x, float y) {
        return modifier.with("padding", new float[]{x, y, x, y});
    }

    /** padding(start, top, end, bottom) with Compose's defaults mask (bit i set = that side is 0). */
    public static ComposeState paddedBy(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return (ComposeState) paddingEdges(modifier, start, top, end, bottom, defaults);
    }

    /** A shadow of elevation dp (Compose's shadow); the view builder draws no shadows and carries it. */
    public static ComposeState shadow(Modifier modifier, float elevation) {
        return (ComposeState) modifier.with("shadow", elevation);
    }

    /** Padding of value dp on all four sides. */
    public static Modifier paddingAll(Modifier modifier, float value) {
        return modifier.with("padding", new float[]{value, value, value, value});
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /**
     * Compose's Dialog: the content is shown in a box placed after the screen's other elements,
     * which holds the focus while it shows (ComposeHostView). The stand-in has no window of its
     * own, so onDismiss and the settings are not used.
     */
    public static void showDialog(Function0 onDismiss, DialogSettings settings, Function2 content, Composer composer, int changed, int defaults) {
        ComposeNode box = new ComposeNode(ComposeNode.LAYOUT);
        box.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0);
        box.modifier = EmptyModifier.INSTANCE.with("dialog", Boolean.TRUE);
        composer.emit(box, () -> content.invoke(composer, Integer.valueOf(0)));
    }

    /** padding(horizontal, vertical) with Compose's defaults mask: bit 0 or 1 set = that value is 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0f : horizontal;
        float v = (defaults & 2) != 0 ? 0.0f : vertical;
        return modifier.with("padding", new float[]{h, v, h, v});
    }

    /** padding(start, top, end, bottom) with Compose's defaults mask: bit i set = that side is 0. */
    /** paddingEdges under the name the membership status card calls. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return paddingEdges(modifier, start, top, end, bottom, defaults);
    }

    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.with("padding", new float[]{
                (defaults & 1) != 0 ? 0f : start, (defaults & 2) != 0 ? 0f : top,
                (defaults & 4) != 0 ? 0f : end, (defaults & 8) != 0 ? 0f : bottom});
    }

    /** padding of horizontal dp left and right and vertical dp at top and bottom. */
    public static Modifier paddingHV(Modifier modifier, float horizontal, float vertical) {
        return modifier.with("padding", new float[]{horizontal, vertical, horizontal, vertical});
    }

    /** padding of value dp on all four sides. */
    public static ComposeState padding(Modifier modifier, float value) {
        return (ComposeState) modifier.with("padding", new float[]{value, value, value, value});
    }

    /** paddingHV under the name the daily reward paywall calls. */
    public static ComposeState paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return (ComposeState) paddingHV(modifier, horizontal, vertical);
    }

    /** paddedBy under the name the daily reward paywall calls. */
    public static ComposeState paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return paddedBy(modifier, start, top, end, bottom, defaults);
    }

    /**
     * A dialog's full-width button: primary is the main action (it takes the focus that focus
     * requests, when given); onClick runs on a click.
     */
    public static void dialogButton(String label, boolean primary, AccentColor focus, Function0 onClick, Composer composer,
            int changed) {
        ComposeNode button = new ComposeNode(ComposeNode.BUTTON);
        button.text = label;
        button.onClick = onClick;
        button.bold = primary;
        Modifier modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f);
        button.modifier = focus == null ? modifier : focus.applyTo(modifier);
        composer.emit(button);
    }

    /** dialogButton under the name the daily reward paywall calls. */
    public static void actionButton(String label, boolean primary, AccentColor focus, Function0 onClick, Composer composer,
            int changed) {
        dialogButton(label, primary, focus, onClick, composer, changed);
    }

    /** A text range from start to end packed in a long (Compose's TextRange(start, end)). */
    public static long rangeOf(int start, int end) {
        return SelectionRange.of(start, end);
    }

    /** A state whose value is calculation's result, worked out at each read (Compose's derivedStateOf with a policy). */
    public static androidx.compose.runtime.State wrap(Function0 calculation, MutationPolicy policy) {
        return calculation::invoke;
    }

    /** Long.hashCode(value). */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** Adds the system's text-processing actions for text over selection to menu; the stand-in has none to add. */
    public static void applyText(EventBusHolder menu, android.content.Context context, boolean enabled, String text, long selection) {
    }
}
