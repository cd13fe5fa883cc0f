/*
 * Publishes a text field's accessibility and autofill semantics: its text, editable text,
 * selection, autofill value, a content type chosen by keyboardType, editability, and its actions.
 * Each action is a LabeledAction with a null label that wraps a ComposeLambda, ComposeLambda2 or
 * ActionCallback2 chosen by an int kind. singleLine decides whether the editing actions are
 * published. access$dispatchInput replaces the whole text, either through the processor and input
 * session when a session exists, or by passing a new EditorConfig straight to onValueChange.
 */
package app.core;

import android.view.autofill.AutofillValue;

public final class SemanticsTextField extends BaseSemanticsModifier implements SemanticsProvider {
    public LabelHolder labelValue;
    public InputConnectionHolder layoutNode;
    public EditorConfig textValue;
    public boolean singleLine;
    public AccentColor focusState;
    public KeyboardConfig keyboardOptions;
    public ByteRange semanticsOwner;
    public FieldStateHolder imeAction;

    /**
     * Returning true asks for the semantics of child nodes to be merged into this field's node.
     */
    @Override
    public final boolean shouldMergeDescendants() {
        return true;
    }

    // Replaces the whole text with str when z is set.
    public static void access$dispatchInput(InputConnectionHolder holder, String str, boolean z) {
        // When z is false, nothing happens.
        if (z) {
            ValueCallback2 onValueChange = holder.onValueChange;
            SwappableDispatcher session = holder.session;
            // With a session, the processor applies DeleteAllCommand and then MaxLengthFilter(str,
            // 1), in that order. The session gets the result before onValueChange does.
            if (session != null) {
                EditorConfig updated = holder.processor.apply(AppUtils.listOf(new ActionCallback[]{new DeleteAllCommand(), new MaxLengthFilter(str, 1)}));
                session.updateState(null, updated);
                onValueChange.invoke(updated);
                return;
            }
            int length = str.length();
            // With no session, the cursor is collapsed after the new text; for example, "abc"
            // gives range(3, 3).
            onValueChange.invoke(new EditorConfig(4, FlowHelper.range(length, length), str));
        }
    }

    @Override
    public final void applySemantics(SemanticsCollector semanticsCollector) {
        AutofillText autofillText = this.textValue.text;
        semanticsCollector.set(DrawKeys.INPUT_TEXT, autofillText);
        semanticsCollector.set(DrawKeys.EDITABLE_TEXT, this.labelValue.text);
        long selection = this.textValue.selection;
        DrawKey key = DrawKeys.SELECTION_RANGE;
        SelectionRange selectionRange = new SelectionRange(selection);
        semanticsCollector.set(key, selectionRange);
        semanticsCollector.set(DrawKeys.CONTENT_DATA_TYPE, AdCallbacks.textDataType);
        // The autofill value is built from the same text published as INPUT_TEXT.
        semanticsCollector.set(DrawKeys.AUTOFILL_VALUE, new AutofillValueWrapper(AutofillValue.forText(this.textValue.text)));
        ComposeLambda composeLambda = new ComposeLambda(this, 0);
        semanticsCollector.set(ActionKeys.AUTOFILL, new LabeledAction(null, composeLambda));
        // keyboardType 6 gives EMAIL, 7 or 8 gives PASSWORD and 4 gives PHONE; any other value
        // sets no content type.
        int keyboardType = this.semanticsOwner.keyboardType;
        if (keyboardType == 6) {
            semanticsCollector.set(DrawKeys.CONTENT_TYPE, SemanticsRoles.EMAIL);
        } else if (keyboardType != 7 && keyboardType != 8) {
            if (keyboardType == 4) {
                semanticsCollector.set(DrawKeys.CONTENT_TYPE, SemanticsRoles.PHONE);
            }
        } else {
            semanticsCollector.set(DrawKeys.CONTENT_TYPE, SemanticsRoles.PASSWORD);
        }
        // singleLine works as the editable flag here: when it is false, the node is marked
        // DISABLED and EDITABLE is set to false.
        if (!this.singleLine) {
            semanticsCollector.set(DrawKeys.DISABLED, UnitValue.INSTANCE);
        }
        semanticsCollector.set(DrawKeys.EDITABLE, this.singleLine);
        ArcPaths.setTextLayoutGetter(semanticsCollector, new ComposeLambda(this, 1));
        // The set-text and insert-text actions exist only when singleLine is true. The insert
        // action's lambda also captures the collector.
        if (this.singleLine) {
            ComposeLambda composeLambda2 = new ComposeLambda(this, 2);
            semanticsCollector.set(ActionKeys.SET_TEXT, new LabeledAction(null, composeLambda2));
            ComposeLambda composeLambda3 = new ComposeLambda(this, semanticsCollector);
            semanticsCollector.set(ActionKeys.INSERT_TEXT, new LabeledAction(null, composeLambda3));
        }
        ComposeLambda2 composeLambda22 = new ComposeLambda2(this, 1);
        semanticsCollector.set(ActionKeys.SET_SELECTION, new LabeledAction(null, composeLambda22));
        // The IME action value and its PERFORM_IME_ACTION handler, ActionCallback2 kind 6, are
        // always set together.
        int i3 = this.semanticsOwner.imeAction;
        ActionCallback2 actionCallback2 = new ActionCallback2(this, 6);
        semanticsCollector.set(DrawKeys.IME_ACTION, new ImeActionValue(i3));
        semanticsCollector.set(ActionKeys.PERFORM_IME_ACTION, new LabeledAction(null, actionCallback2));
        ActionCallback2 actionCallback22 = new ActionCallback2(this, 7);
        semanticsCollector.set(ActionKeys.CLICK, new LabeledAction(null, actionCallback22));
        ActionCallback2 actionCallback23 = new ActionCallback2(this, 1);
        semanticsCollector.set(ActionKeys.LONG_CLICK, new LabeledAction(null, actionCallback23));
        // Copy needs a selection that is not collapsed, cut needs that and singleLine, and paste
        // needs only singleLine.
        if (!SelectionRange.isCollapsed(this.textValue.selection)) {
            ActionCallback2 actionCallback24 = new ActionCallback2(this, 2);
            semanticsCollector.set(ActionKeys.COPY, new LabeledAction(null, actionCallback24));
            if (this.singleLine) {
                ActionCallback2 actionCallback25 = new ActionCallback2(this, 3);
                semanticsCollector.set(ActionKeys.CUT, new LabeledAction(null, actionCallback25));
            }
        }
        if (this.singleLine) {
            ActionCallback2 actionCallback26 = new ActionCallback2(this, 5);
            semanticsCollector.set(ActionKeys.PASTE, new LabeledAction(null, actionCallback26));
        }
    }
}
