package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The host of the UI stand-in (Compose's ComposeView): a FrameLayout that runs its content with a
 * {@link Composer}, turns the resulting {@link ComposeNode} tree into ordinary Android views, and
 * runs the content again when state that the last pass read is written. Views are reused by
 * position and kind, so fields keep focus and text while the screen recomposes.
 */
public class ComposeHostView extends FrameLayout {
    private static final List<WeakReference<ComposeHostView>> HOSTS = new ArrayList<>();

    private final Composer composer = new Composer(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object content;
    private boolean pending;
    private final Runnable recompose = () -> {
        pending = false;
        composeNow();
    };
    private final Map<Object, Object> rootLocals = new HashMap<>();

    public ComposeHostView(Context context) {
        super(context);
        synchronized (HOSTS) {
            HOSTS.add(new WeakReference<>(this));
        }
        rootLocals.put(CompositionLocals.localView, this);
        rootLocals.put(PlatformLocals.inputLocal, new InputService(this));
    }

    public final void setParentCompositionContext(Object parent) {
    }

    /** Sets the root content (a Function2 of composer and change flags) and composes it. */
    public final void setContent(Object content) {
        this.content = content;
        composeNow();
    }

    /** Provides a value for a composition local at the root of this host. */
    public final void provide(Object local, Object value) {
        rootLocals.put(local, value);
    }

    public final Composer getComposer() {
        return composer;
    }

    /** Asks for one recomposition on the main looper; further requests before it runs merge. */
    public final void invalidateComposition() {
        if (!pending) {
            pending = true;
            handler.post(recompose);
        }
    }

    /** Runs the content now and brings the views up to date. */
    public final void composeNow() {
        if (content == null) {
            return;
        }
        ComposeNode root = new ComposeNode();
        root.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0);
        composer.compose(root, rootLocals, content);
        sync(this, root.children);
        settleDialogFocus();
    }

    // ---- dialogs --------------------------------------------------------------------------

    /** The dialog shown last pass; the view behind the dialogs that had the focus last; the views that had it, the latest last. */
    private View shownDialog;
    private View focusBehind;
    private final List<View> focusHistory = new ArrayList<>();

    /** After a pass: a dialog that shows or closes moves the focus (placeFocus). */
    private void settleDialogFocus() {
        View dialog = topDialog(this);
        if (dialog != shownDialog) {
            if (shownDialog == null) {
                focusBehind = findFocus();
            }
            shownDialog = dialog;
            post(this::placeFocus);
        }
    }

    /**
     * As a dialog window does out of touch mode (a TV): while a dialog shows, the focus stays in it
     * (on its view that had it last, else its first; a view of its own that asks first keeps it),
     * and once the last one closes, the focus returns to the view behind that had it last.
     */
    private void placeFocus() {
        if (isInTouchMode()) {
            return;
        }
        if (shownDialog == null) {
            View behind = focusBehind;
            focusBehind = null;
            if (behind != null && behind.isAttachedToWindow() && isWithin(behind, this) && behind.requestFocus()) {
                return;
            }
            if (findFocus() == null) {
                requestFocus();
            }
            return;
        }
        if (isWithin(findFocus(), shownDialog)) {
            return;
        }
        for (int i = focusHistory.size() - 1; i >= 0; i--) {
            View had = focusHistory.get(i);
            if (had.isAttachedToWindow() && isWithin(had, shownDialog) && had.requestFocus()) {
                return;
            }
        }
        shownDialog.requestFocus();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        focusHistory.remove(focused);
        focusHistory.add(focused);
        if (focusHistory.size() > 20) {
            focusHistory.remove(0);
        }
        // (A dialog that is being removed takes no part: the view behind that its removal focused is no choice.)
        if (shownDialog != null && shownDialog.isAttachedToWindow() && !isWithin(focused, shownDialog)) {
            focusBehind = focused;
            post(this::placeFocus);
        }
    }

    /** While a dialog shows, the arrows move the focus between its own views only. */
    @Override
    public View focusSearch(View focused, int direction) {
        View dialog = topDialog(this);
        if (dialog instanceof ViewGroup && isWithin(focused, dialog)) {
            return FocusFinder.getInstance().findNextFocus((ViewGroup) dialog, focused, direction);
        }
        return super.focusSearch(focused, direction);
    }

    /** The last shown view below view that is marked as a dialog; null when none shows. */
    private static View topDialog(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        View found = Boolean.TRUE.equals(view.getTag(R_DIALOG)) ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = topDialog(group.getChildAt(i));
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    private static boolean isWithin(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Called after a state write: every host whose last pass read that state recomposes. */
    public static void stateWritten(Object state) {
        List<ComposeHostView> hosts = new ArrayList<>();
        synchronized (HOSTS) {
            HOSTS.removeIf(ref -> ref.get() == null);
            for (WeakReference<ComposeHostView> ref : HOSTS) {
                hosts.add(ref.get());
            }
        }
        for (ComposeHostView host : hosts) {
            if (host != null && host.composer.reads.contains(state)) {
                host.invalidateComposition();
            }
        }
    }

    // ---- views ----------------------------------------------------------------------------

    private void sync(ViewGroup parent, List<ComposeNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            ComposeNode node = nodes.get(i);
            View existing = i < parent.getChildCount() ? parent.getChildAt(i) : null;
            View view = existing != null && fits(existing, node) ? existing : create(node);
            if (view != existing) {
                ViewParent old = view.getParent();
                if (old instanceof ViewGroup) {
                    ((ViewGroup) old).removeView(view);
                }
                if (existing != null) {
                    parent.removeViewAt(i);
                }
                parent.addView(view, i, layoutParams(parent));
            }
            bind(view, node, parent);
        }
        while (parent.getChildCount() > nodes.size()) {
            parent.removeViewAt(parent.getChildCount() - 1);
        }
    }

    private boolean fits(View view, ComposeNode node) {
        Object tag = view.getTag(R_KIND);
        if (node.view != null) {
            return view == node.view;
        }
        return kindOf(node).equals(tag);
    }

    private static final int R_KIND = 0x7f7f0001;
    private static final int R_WATCHER = 0x7f7f0002;
    /** The tag of a text view that holds the text colours it was created with. */
    private static final int R_TEXT_COLORS = 0x7f7f0006;

    private static String kindOf(ComposeNode node) {
        if (ComposeNode.LAYOUT.equals(node.kind)) {
            int kind = node.policy == null ? MeasurePolicy.BOX : node.policy.kind;
            return "layout" + kind;
        }
        return node.kind;
    }

    private View create(ComposeNode node) {
        Context context = getContext();
        View view;
        switch (node.kind) {
            case ComposeNode.TEXT:
                view = new TextView(context);
                break;
            case ComposeNode.BUTTON:
                view = new Button(context);
                break;
            case ComposeNode.FIELD:
                view = new EditText(context);
                break;
            case ComposeNode.IMAGE:
                view = new ImageView(context);
                break;
            case ComposeNode.LIST: {
                ScrollView scroll = new ScrollView(context);
                LinearLayout inner = new LinearLayout(context);
                inner.setOrientation(LinearLayout.VERTICAL);
                scroll.addView(inner);
                view = scroll;
                break;
            }
            case ComposeNode.GRID: {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(new GridLayout(context));
                view = scroll;
                break;
            }
            case ComposeNode.SPACER:
                view = new View(context);
                break;
            case ComposeNode.WEB:
            case ComposeNode.VIEW:
                view = node.view != null ? node.view : new View(context);
                break;
            default: {
                int kind = node.policy == null ? MeasurePolicy.BOX : node.policy.kind;
                if (kind == MeasurePolicy.BOX) {
                    view = new FrameLayout(context) {
                        @Override
                        protected void onMeasure(int widthSpec, int heightSpec) {
                            // A box takes the width a child filling the width asks for (Compose's fillMaxWidth in a Box).
                            for (int i = 0; i < getChildCount(); i++) {
                                if (MeasureSpec.getMode(widthSpec) == MeasureSpec.AT_MOST
                                        && getChildAt(i).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                                    widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY);
                                }
                            }
                            super.onMeasure(widthSpec, heightSpec);
                        }
                    };
                } else {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(kind == MeasurePolicy.ROW ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    view = layout;
                }
            }
        }
        view.setTag(R_KIND, kindOf(node));
        return view;
    }

    private ViewGroup.LayoutParams layoutParams(ViewGroup parent) {
        int w = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (parent instanceof LinearLayout) {
            return new LinearLayout.LayoutParams(w, w);
        }
        if (parent instanceof GridLayout) {
            return new GridLayout.LayoutParams();
        }
        return new FrameLayout.LayoutParams(w, w);
    }

    private int px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    private void bind(View view, ComposeNode node, ViewGroup parent) {
        switch (node.kind) {
            case ComposeNode.TEXT:
            case ComposeNode.BUTTON: {
                TextView text = (TextView) view;
                text.setText(node.text);
                if (text.getTag(R_TEXT_COLORS) == null) {
                    text.setTag(R_TEXT_COLORS, text.getTextColors());
                }
                if (node.color != 0 && node.color != 16) {
                    text.setTextColor(ComposeNode.argbOf(node.color));
                } else {
                    text.setTextColor((ColorStateList) text.getTag(R_TEXT_COLORS));
                }
                if (node.fontSizeSp > 0) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, node.fontSizeSp);
                }
                text.setTypeface(null, node.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
                if (node.maxLines > 0) {
                    text.setMaxLines(node.maxLines);
                } else {
                    text.setMaxLines(Integer.MAX_VALUE);
                }
                break;
            }
            case ComposeNode.FIELD: {
                EditText field = (EditText) view;
                FieldWatcher watcher = (FieldWatcher) field.getTag(R_WATCHER);
                if (watcher == null) {
                    watcher = new FieldWatcher();
                    field.setTag(R_WATCHER, watcher);
                    field.addTextChangedListener(watcher);
                }
                watcher.onValueChange = null;
                String now = node.text == null ? "" : node.text.toString();
                if (!now.contentEquals(field.getText())) {
                    field.setText(now);
                    field.setSelection(now.length());
                }
                watcher.onValueChange = node.onValueChange;
                field.setHint(node.hint);
                field.setSingleLine(node.singleLine);
                field.setEnabled(node.enabled);
                break;
            }
            case ComposeNode.IMAGE: {
                ImageView image = (ImageView) view;
                if (node.image instanceof Bitmap) {
                    image.setImageBitmap((Bitmap) node.image);
                } else if (node.image instanceof Drawable) {
                    image.setImageDrawable((Drawable) node.image);
                } else if (node.image instanceof Integer) {
                    image.setImageResource((Integer) node.image);
                } else if (node.image instanceof Long) {
                    image.setImageDrawable(new ColorDrawable(ComposeNode.argbOf((Long) node.image)));
                }
                break;
            }
            case ComposeNode.LIST:
                sync((ViewGroup) ((ScrollView) view).getChildAt(0), node.children);
                break;
            case ComposeNode.GRID: {
                GridLayout grid = (GridLayout) ((ScrollView) view).getChildAt(0);
                grid.setColumnCount(Math.max(1, node.columns));
                sync(grid, node.children);
                break;
            }
            default:
                if (view instanceof ViewGroup && node.view == null) {
                    view.setTag(R_POLICY, node.policy);
                    if (view instanceof LinearLayout && node.policy != null && node.policy.gravity != 0) {
                        ((LinearLayout) view).setGravity(node.policy.gravity);
                    }
                    sync((ViewGroup) view, node.children);
                }
        }
        view.setEnabled(node.enabled);
        if (node.onClick != null) {
            Function0 click = node.onClick;
            view.setOnClickListener(v -> click.invoke());
        } else if (view.hasOnClickListeners()) {
            // A view reused from an earlier node must not keep that node's click action.
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        applyModifier(view, node, parent);
    }

    private void applyModifier(View view, ComposeNode node, ViewGroup parent) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = layoutParams(parent);
        }
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (node.kind.equals(ComposeNode.LIST) || node.kind.equals(ComposeNode.GRID)) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        float weight = 0;
        int[] padding = {0, 0, 0, 0};
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        // A view reused from an earlier node must not keep that node's test tag.
        view.setTag(null);
        view.setTag(R_DIALOG, null);
        boolean hasBackground = false;
        // A reused view serves this node alone: what an earlier node's modifier set goes (an
        // outside view is never handed to another node). Focus is settled at the end, so a
        // focused view keeps its focus while its node asks for it again.
        int focusable = node.view != null ? view.getFocusable() : View.FOCUSABLE_AUTO;
        if (node.view == null) {
            view.setContentDescription(ComposeNode.IMAGE.equals(node.kind) ? node.text : null);
            view.setOnKeyListener(null);
            view.setOnFocusChangeListener(null);
            if (!(view instanceof Button)) { // a button keeps its style's minimum size
                view.setMinimumWidth(0);
                view.setMinimumHeight(0);
            }
        }
        for (ModifierElement e : node.modifier.elements()) {
            Object v = e.value;
            switch (e.name) {
                case "padding": {
                    float[] p = (float[]) v;
                    for (int i = 0; i < 4; i++) {
                        padding[i] += px(p[i]);
                    }
                    break;
                }
                case "width":
                    lp.width = px(((Number) v).floatValue());
                    break;
                case "height":
                    lp.height = px(((Number) v).floatValue());
                    break;
                case "size":
                    lp.width = px(((Number) v).floatValue());
                    lp.height = lp.width;
                    break;
                case "minWidth":
                    view.setMinimumWidth(px(((Number) v).floatValue()));
                    break;
                case "minHeight":
                    view.setMinimumHeight(px(((Number) v).floatValue()));
                    break;
                case "fillMaxWidth":
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case "fillMaxHeight":
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case "fillMaxSize":
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case "weight":
                    weight = ((Number) v).floatValue();
                    break;
                case "background":
                    if (v instanceof Long && !hasBackground) {
                        view.setBackgroundColor(ComposeNode.argbOf((Long) v));
                        hasBackground = true;
                    }
                    break;
                case "alpha":
                    view.setAlpha(((Number) v).floatValue());
                    break;
                case "visible":
                    view.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE);
                    break;
                case "clickable": {
                    Function0 click = (Function0) v;
                    view.setOnClickListener(x -> click.invoke());
                    focusable = View.FOCUSABLE;
                    break;
                }
                case "focusable":
                    focusable = Boolean.FALSE.equals(v) ? View.NOT_FOCUSABLE : View.FOCUSABLE;
                    break;
                case "onKeyEvent": {
                    Function1 onKey = (Function1) v;
                    view.setOnKeyListener((x, code, event) -> Boolean.TRUE.equals(onKey.invoke(event)));
                    focusable = View.FOCUSABLE;
                    break;
                }
                case "focusRequest":
                    // A new token asks once for focus (FocusRequester.requestFocus); the same
                    // token on later passes, on whichever view, leaves focus where the user moved it.
                    focusable = View.FOCUSABLE;
                    if (v instanceof AccentColor) {
                        ((AccentColor) v).view = view;
                    }
                    if (v != null && !v.equals(servedFocusRequest)) {
                        servedFocusRequest = v;
                        view.post(view::requestFocus);
                    }
                    break;
                case "scrollTo": {
                    // A list state's first item and offset (jumpTo, ScrollToItemAction): scrolled to when it changes.
                    int[] at = (int[]) v;
                    if (at != view.getTag(R_SCROLLED)) {
                        view.setTag(R_SCROLLED, at);
                        ViewGroup items = (ViewGroup) ((ViewGroup) view).getChildAt(0);
                        view.post(() -> {
                            View item = items.getChildAt(Math.min(at[0], items.getChildCount() - 1));
                            if (item != null) {
                                view.scrollTo(0, item.getTop() + at[1]);
                            }
                        });
                    }
                    break;
                }
                case "focusRequester":
                    // A focus requester that asks for nothing yet: its view, for a later activate.
                    focusable = View.FOCUSABLE;
                    ((AccentColor) v).view = view;
                    break;
                case "onFocusChanged": {
                    Function1 onFocus = (Function1) v;
                    view.setOnFocusChangeListener((x, has) -> onFocus.invoke(has));
                    break;
                }
                case "testTag":
                    view.setTag(v);
                    break;
                case "dialog":
                    view.setTag(R_DIALOG, Boolean.TRUE);
                    break;
                case "contentDescription":
                    view.setContentDescription(String.valueOf(v));
                    break;
                default:
            }
        }
        view.setFocusable(focusable);
        if (!hasBackground && node.view == null && view.getBackground() instanceof ColorDrawable) {
            view.setBackground(null);
        }
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).weight = weight;
            if (weight > 0 && parent instanceof LinearLayout) {
                if (((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
                    lp.width = 0;
                } else {
                    lp.height = 0;
                }
            }
        }
        if (lp instanceof FrameLayout.LayoutParams) {
            Object policy = parent.getTag(R_POLICY);
            ((FrameLayout.LayoutParams) lp).gravity = policy instanceof MeasurePolicy ? ((MeasurePolicy) policy).gravity : Gravity.NO_GRAVITY;
        }
        view.setLayoutParams(lp);
    }

    private static final int R_POLICY = 0x7f7f0003;
    /** The tag of a view that shows a dialog (FlowHelper.showDialog's box, an overlay that acts as one). */
    private static final int R_DIALOG = 0x7f7f0005;
    /** The tag of a list view that holds the list state's first item it last scrolled to. */
    static final int R_SCROLLED = 0x7f7f0004;
    /** The last focusRequest token served. */
    private Object servedFocusRequest;

    /** Keeps a field's callback current across passes. */
    static final class FieldWatcher implements TextWatcher {
        Function1 onValueChange;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (onValueChange != null) {
                onValueChange.invoke(s.toString());
            }
        }
    }

    // ---- printing -------------------------------------------------------------------------

    /** The view tree below this host as indented text: kind, text, and tag where set. */
    public final String describe() {
        StringBuilder out = new StringBuilder();
        describe(this, 0, out);
        return out.toString();
    }

    /** Any view tree as indented text, as describe() prints a host. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append((view.getClass().isAnonymousClass() ? view.getClass().getSuperclass() : view.getClass()).getSimpleName());
        if (view instanceof EditText) {
            out.append(" [").append(((EditText) view).getText()).append("]");
            CharSequence hint = ((EditText) view).getHint();
            if (hint != null) {
                out.append(" hint=\"").append(hint).append('"');
            }
        } else if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null) {
            out.append(" (").append(view.getContentDescription()).append(')');
        }
        if (view.getTag() instanceof String) {
            out.append(" #").append(view.getTag());
        }
        if (view.hasOnClickListeners()) {
            out.append(" [clickable]");
        }
        if (view.isFocused()) {
            out.append(" [focused]");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
