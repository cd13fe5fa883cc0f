/*
 * Packs many small callbacks into one class that is both a Function0 and a Function1. Each
 * instance keeps up to three captured objects and an integer label, and the invoke overload that
 * gets called decides which switch reads that label. The no-argument invoke treats the first value
 * as a MutableState and sets or reads it. The one-argument invoke casts the captured values and
 * its argument to the types its branch expects: editor caret and selection commands, undo and
 * redo, scroll and fling checks, selection highlight drawing, menu building, preference writes and
 * dialog side effects. A constructor and its label must match the branch that will run, because
 * the casts are unchecked until invoke runs, and a mismatched pair fails there with
 * ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One Function1 shared by many call sites; label picks the behaviour and first/second/third hold its captured values.
public final class StateAction implements Function1, Function0 {

    /**
     * First captured value. For the MutableState constructor it is the state that invoke() reads
     * and writes; for other labels its type is whatever the matching invoke(Object) branch casts
     * it to.
     */
    public final Object first;

    /**
     * Second captured value, cast by the branch that label selects; it stays null for the
     * MutableState constructor, and invoke() never reads it.
     */
    public final Object second;

    /**
     * Third captured value, cast by the branch that label selects; it stays null for the
     * MutableState constructor.
     */
    public final Object third;
    /**
     * Selects the branch in both invoke overloads, and the same number means unrelated actions in
     * each. Label 6 from the SearchScope constructor only works through invoke(Object), since
     * invoke() would cast its String first value to MutableState.
     */
    public final int label;

    /**
     * Stores the three values in order with no type check. The caller must pass the objects in the
     * positions and types that the branch for label expects.
     */
    public StateAction(Object obj, Object obj2, Object obj3, int i) {
        this.label = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /** A Function0 over one state of Discover's screens (see invoke()). */
    public StateAction(MutableState state, int label) {
        // Leaves second and third null, which is fine because the no-argument invoke only reads
        // first.
        this(state, null, null, label);
    }

    /**
     * Discover's state actions: 3 and 12 ask to confirm clearing (true) or resetting (false), 4
     * drops that question, 5 counts the feed's items (the pager's page count), 6 closes the More
     * dialog, 7 the description, 8 opens the settings and 10 the More dialog.
     */
    @Override
    public final Object invoke() {
        // The cast happens before the switch, so every label reaching this overload needs first to
        // be a MutableState, including label 5, whose value must also be a DiscoverFeed or null.
        MutableState state = (MutableState) this.first;
        switch (this.label) {
            case 3:
                state.setValue(Boolean.TRUE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 4:
            case 7:
                state.setValue(null);
                break;
            // This is the only case that returns something other than Unit: a boxed Integer count,
            // or 0 while the feed state is still null. For example, a feed holding 12 cards yields
            // 12.
            case 5: {
                DiscoverFeed feed = (DiscoverFeed) state.getValue();
                return feed == null ? 0 : feed.cards.size();
            }
            case 6:
                state.setValue(Boolean.FALSE);
                break;
            // Labels 8 and 10, and any label not listed, set the state to TRUE.
            default:
                state.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds the label-6 action that invoke(Object) applies to a MutablePreferences. str is the
     * entry to record, str2 is the key name it is compared against, and key is the set key the
     * entry is added to.
     */
    public StateAction(SearchScope securityToolkit, String str, String str2, StorageKey key) {
        this.label = 6;
        this.first = str;
        this.second = str2;
        this.third = key;
    }

    /**
     * Builds the label-4 frame step: first holds the last seen value, second the decay curve that
     * consumes each delta, and third receives the owner's computed value.
     */
    public StateAction(FloatHolder floatHolder, DecayCurve decayCurve, FloatHolder floatHolder2, SuspendingFlingAnimation suspendingFlingAnimation) {
        this.label = 4;
        this.first = floatHolder;
        this.second = decayCurve;
        this.third = floatHolder2;
    }

    /**
     * Builds the label-2 scroll check. The continuation goes into second and the animation into
     * third, which is the order the case-2 branch reads them in.
     */
    public StateAction(ScrollConfig scrollConfig, ScrollBounds scrollBounds, CancellableTask cancellableContinuation, ScrollAnimation2 scrollAnimation2) {
        this.label = 2;
        this.first = scrollConfig;
        this.second = cancellableContinuation;
        this.third = scrollAnimation2;
    }

    /**
     * Applies one EditorAction, chosen by its ordinal, to the TextCursorState passed as the
     * argument. first is the action, second the ActionHost that receives edit lists, history and
     * target calls, and third a BooleanFlag that ordinals 44 and 45 write. It returns UnitResult,
     * or logs and returns null for an ordinal outside 0 to 48.
     */
    private final Object applyEditorAction(Object obj) {
        EditorAction editorAction = (EditorAction) this.first;
        ActionHost actionHost = (ActionHost) this.second;
        BooleanFlag booleanFlag = (BooleanFlag) this.third;
        TextCursorState current = (TextCursorState) obj;
        // Stays null unless undo or redo actually moves an entry; only then is onChanged called,
        // so a press with an empty history changes nothing.
        EditorConfig changedConfig = null;
        switch (editorAction.ordinal()) {
            // Ordinal 0 clears the pending layout value, then does nothing on empty text. A
            // collapsed caret moves one step left. A ranged selection collapses to its lower end
            // on a left-to-right line and to its upper end otherwise; for example, 3..7 on a
            // left-to-right line becomes a caret at 3.
            case 0:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    if (TextSpan.isCollapsed(current.selection)) {
                        current.moveLeft();
                        break;
                    }
                    if (current.isLtrLine()) {
                        long j = current.selection;
                        int min = TextSpan.getMin(j);
                        current.setSelectionRange(min, min);
                    } else {
                        long j2 = current.selection;
                        int max = TextSpan.getMax(j2);
                        current.setSelectionRange(max, max);
                    }
                }
                break;
            // Ordinal 1 moves a collapsed caret one word left. A ranged selection collapses to its
            // upper end on a left-to-right line and to its lower end otherwise, which is the
            // reverse of ordinal 0.
            case 1:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    if (TextSpan.isCollapsed(current.selection)) {
                        current.moveWordLeft();
                        break;
                    }
                    if (current.isLtrLine()) {
                        long j3 = current.selection;
                        int max2 = TextSpan.getMax(j3);
                        current.setSelectionRange(max2, max2);
                    } else {
                        long j4 = current.selection;
                        int min2 = TextSpan.getMin(j4);
                        current.setSelectionRange(min2, min2);
                    }
                }
                break;
            // Ordinal 2 jumps to the next word end on a left-to-right line and to the previous
            // word start otherwise. A null offset, meaning no such word, leaves the selection
            // unchanged. str and str2 are the same text, so the inner length check repeats the
            // outer one.
            case 2:
                EditorState editorState = current.layoutState;
                editorState.pending = null;
                AutofillText autofillText = current.currentText;
                String str = autofillText.text;
                String str2 = autofillText.text;
                if (str.length() > 0) {
                    if (current.isLtrLine()) {
                        editorState.pending = null;
                        if (str2.length() > 0) {
                            Integer nextWordEndOffset = current.getNextWordEndOffset();
                            if (nextWordEndOffset != null) {
                                int intValue = nextWordEndOffset.intValue();
                                current.setSelectionRange(intValue, intValue);
                            }
                        }
                    } else {
                        editorState.pending = null;
                        if (str2.length() > 0) {
                            Integer prevWordStartOffset = current.getPrevWordStartOffset();
                            if (prevWordStartOffset != null) {
                                int intValue2 = prevWordStartOffset.intValue();
                                current.setSelectionRange(intValue2, intValue2);
                            }
                        }
                    }
                }
                break;
            // Ordinal 3 mirrors ordinal 2: previous word start on a left-to-right line, next word
            // end otherwise.
            case 3:
                EditorState editorState2 = current.layoutState;
                editorState2.pending = null;
                AutofillText autofillText2 = current.currentText;
                String str3 = autofillText2.text;
                String str4 = autofillText2.text;
                if (str3.length() > 0) {
                    if (current.isLtrLine()) {
                        editorState2.pending = null;
                        if (str4.length() > 0) {
                            Integer prevWordStartOffset2 = current.getPrevWordStartOffset();
                            if (prevWordStartOffset2 != null) {
                                int intValue3 = prevWordStartOffset2.intValue();
                                current.setSelectionRange(intValue3, intValue3);
                            }
                        }
                    } else {
                        editorState2.pending = null;
                        if (str4.length() > 0) {
                            Integer nextWordEndOffset2 = current.getNextWordEndOffset();
                            if (nextWordEndOffset2 != null) {
                                int intValue4 = nextWordEndOffset2.intValue();
                                current.setSelectionRange(intValue4, intValue4);
                            }
                        }
                    }
                }
                break;
            // Ordinals 4 to 7 hand the whole move to TextCursorState and do not clear the pending
            // layout value here.
            case 4:
                current.moveRight();
                break;
            case 5:
                current.moveWordRight();
                break;
            case 6:
                current.moveDown();
                break;
            case 7:
                current.moveUp();
                break;
            // Ordinal 8 moves down on a left-to-right line and up otherwise; ordinal 9 below does
            // the reverse. Both are no-ops on empty text.
            case 8:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    if (current.isLtrLine()) {
                        current.moveDown();
                    } else {
                        current.moveUp();
                    }
                }
                break;
            case 9:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    if (current.isLtrLine()) {
                        current.moveUp();
                    } else {
                        current.moveDown();
                    }
                }
                break;
            // Ordinal 10 asks the text layout for the offset one line back (-1); ordinal 11 uses
            // +1. With no layout yet, the caret stays where it is.
            case 10:
                if (current.currentText.text.length() > 0) {
                    TextLayoutLine textLayoutLine = current.textLayout;
                    if (textLayoutLine != null) {
                        int offset = current.getOffsetByLine(textLayoutLine, -1);
                        current.setSelectionRange(offset, offset);
                    }
                }
                break;
            case 11:
                if (current.currentText.text.length() > 0) {
                    TextLayoutLine textLayoutLine2 = current.textLayout;
                    if (textLayoutLine2 != null) {
                        int offset2 = current.getOffsetByLine(textLayoutLine2, 1);
                        current.setSelectionRange(offset2, offset2);
                    }
                }
                break;
            // Ordinals 12 and 48 change nothing but still report UnitResult rather than falling
            // into the logging default.
            case 12:
            case 48:
                break;
            // Ordinals 13 and 14 move by -1 and +1 through getLineOffsetAt on the layout input
            // handle rather than through textLayout, and they skip the move when that handle is
            // null.
            case 13:
                if (current.currentText.text.length() > 0) {
                    TextSelectionHandle textSelectionHandle = current.layoutInput;
                    if (textSelectionHandle != null) {
                        int lineOffsetAt = current.getLineOffsetAt(textSelectionHandle, -1);
                        current.setSelectionRange(lineOffsetAt, lineOffsetAt);
                    }
                }
                break;
            case 14:
                if (current.currentText.text.length() > 0) {
                    TextSelectionHandle textSelectionHandle2 = current.layoutInput;
                    if (textSelectionHandle2 != null) {
                        int lineOffsetAt2 = current.getLineOffsetAt(textSelectionHandle2, 1);
                        current.setSelectionRange(lineOffsetAt2, lineOffsetAt2);
                    }
                }
                break;
            // Ordinal 15 puts the caret at offset 0. Ordinal 16 puts it at the text length, so for
            // "hello" the caret lands at 5.
            case 15:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    current.setSelectionRange(0, 0);
                }
                break;
            case 16:
                current.layoutState.pending = null;
                AutofillText autofillText3 = current.currentText;
                if (autofillText3.text.length() > 0) {
                    int length = autofillText3.text.length();
                    current.setSelectionRange(length, length);
                }
                break;
            // Ordinals 17 to 19 touch no text; they forward to the host's target object.
            case 17:
                actionHost.target.update(false);
                break;
            case 18:
                actionHost.target.refresh();
                break;
            case 19:
                actionHost.target.dismiss();
                break;
            // Ordinals 20 to 25 pass CommandFactory codes 7 to 12 in order to selectWith. A null
            // list means there is nothing to apply, so setResult is skipped.
            case 20:
                List edits20 = current.selectWith(new CommandFactory(7));
                if (edits20 != null) {
                    actionHost.setResult(edits20);
                }
                break;
            case 21:
                List edits21 = current.selectWith(new CommandFactory(8));
                if (edits21 != null) {
                    actionHost.setResult(edits21);
                }
                break;
            case 22:
                List edits22 = current.selectWith(new CommandFactory(9));
                if (edits22 != null) {
                    actionHost.setResult(edits22);
                }
                break;
            case 23:
                List edits23 = current.selectWith(new CommandFactory(10));
                if (edits23 != null) {
                    actionHost.setResult(edits23);
                }
                break;
            case 24:
                List edits24 = current.selectWith(new CommandFactory(11));
                if (edits24 != null) {
                    actionHost.setResult(edits24);
                }
                break;
            case 25:
                List edits25 = current.selectWith(new CommandFactory(12));
                if (edits25 != null) {
                    actionHost.setResult(edits25);
                }
                break;
            // Ordinal 26 selects from 0 to the text length, for example 0..5 for "hello".
            case 26:
                current.layoutState.pending = null;
                AutofillText autofillText4 = current.currentText;
                if (autofillText4.text.length() > 0) {
                    current.setSelectionRange(0, autofillText4.text.length());
                }
                break;
            // Ordinals 27 to 42 each repeat a caret move from the earlier cases and then call
            // selectAll. The move always runs first, and selectAll runs even when the move was
            // skipped because the text is empty or a layout is missing.
            case 27:
                current.moveLeft();
                current.selectAll();
                break;
            case 28:
                current.moveWordLeft();
                current.selectAll();
                break;
            case 29:
                if (current.currentText.text.length() > 0) {
                    TextLayoutLine textLayoutLine3 = current.textLayout;
                    if (textLayoutLine3 != null) {
                        int offset3 = current.getOffsetByLine(textLayoutLine3, -1);
                        current.setSelectionRange(offset3, offset3);
                    }
                }
                // Reached whether or not the line move above happened.
                current.selectAll();
                break;
            case 30:
                if (current.currentText.text.length() > 0) {
                    TextLayoutLine textLayoutLine4 = current.textLayout;
                    if (textLayoutLine4 != null) {
                        int offset4 = current.getOffsetByLine(textLayoutLine4, 1);
                        current.setSelectionRange(offset4, offset4);
                    }
                }
                current.selectAll();
                break;
            case 31:
                if (current.currentText.text.length() > 0) {
                    TextSelectionHandle textSelectionHandle3 = current.layoutInput;
                    if (textSelectionHandle3 != null) {
                        int lineOffsetAt3 = current.getLineOffsetAt(textSelectionHandle3, -1);
                        current.setSelectionRange(lineOffsetAt3, lineOffsetAt3);
                    }
                }
                current.selectAll();
                break;
            case 32:
                if (current.currentText.text.length() > 0) {
                    TextSelectionHandle textSelectionHandle4 = current.layoutInput;
                    if (textSelectionHandle4 != null) {
                        int lineOffsetAt4 = current.getLineOffsetAt(textSelectionHandle4, 1);
                        current.setSelectionRange(lineOffsetAt4, lineOffsetAt4);
                    }
                }
                current.selectAll();
                break;
            case 33:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    current.setSelectionRange(0, 0);
                }
                current.selectAll();
                break;
            case 34:
                current.layoutState.pending = null;
                AutofillText autofillText5 = current.currentText;
                if (autofillText5.text.length() > 0) {
                    int length2 = autofillText5.text.length();
                    current.setSelectionRange(length2, length2);
                }
                current.selectAll();
                break;
            // Ordinal 35 uses the same word logic as ordinal 3 and ordinal 36 uses the same as
            // ordinal 2, each followed by selectAll.
            case 35:
                EditorState editorState3 = current.layoutState;
                editorState3.pending = null;
                AutofillText autofillText6 = current.currentText;
                String str5 = autofillText6.text;
                String str6 = autofillText6.text;
                if (str5.length() > 0) {
                    if (current.isLtrLine()) {
                        editorState3.pending = null;
                        if (str6.length() > 0) {
                            Integer prevWordStartOffset3 = current.getPrevWordStartOffset();
                            if (prevWordStartOffset3 != null) {
                                int intValue5 = prevWordStartOffset3.intValue();
                                current.setSelectionRange(intValue5, intValue5);
                            }
                        }
                    } else {
                        editorState3.pending = null;
                        if (str6.length() > 0) {
                            Integer nextWordEndOffset3 = current.getNextWordEndOffset();
                            if (nextWordEndOffset3 != null) {
                                int intValue6 = nextWordEndOffset3.intValue();
                                current.setSelectionRange(intValue6, intValue6);
                            }
                        }
                    }
                }
                current.selectAll();
                break;
            case 36:
                EditorState editorState4 = current.layoutState;
                editorState4.pending = null;
                AutofillText autofillText7 = current.currentText;
                String str7 = autofillText7.text;
                String str8 = autofillText7.text;
                if (str7.length() > 0) {
                    if (current.isLtrLine()) {
                        editorState4.pending = null;
                        if (str8.length() > 0) {
                            Integer nextWordEndOffset4 = current.getNextWordEndOffset();
                            if (nextWordEndOffset4 != null) {
                                int intValue7 = nextWordEndOffset4.intValue();
                                current.setSelectionRange(intValue7, intValue7);
                            }
                        }
                    } else {
                        editorState4.pending = null;
                        if (str8.length() > 0) {
                            Integer prevWordStartOffset4 = current.getPrevWordStartOffset();
                            if (prevWordStartOffset4 != null) {
                                int intValue8 = prevWordStartOffset4.intValue();
                                current.setSelectionRange(intValue8, intValue8);
                            }
                        }
                    }
                }
                current.selectAll();
                break;
            case 37:
                current.moveRight();
                current.selectAll();
                break;
            case 38:
                current.moveWordRight();
                current.selectAll();
                break;
            case 39:
                current.moveDown();
                current.selectAll();
                break;
            case 40:
                current.moveUp();
                current.selectAll();
                break;
            case 41:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    if (current.isLtrLine()) {
                        current.moveDown();
                    } else {
                        current.moveUp();
                    }
                }
                current.selectAll();
                break;
            case 42:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    if (current.isLtrLine()) {
                        current.moveUp();
                    } else {
                        current.moveDown();
                    }
                }
                current.selectAll();
                break;
            // Ordinal 43 collapses to the selection's end, whichever side it is on. For example, a
            // selection starting at 9 and ending at 2 becomes a caret at 2, not at the lower or
            // upper bound.
            case 43:
                current.layoutState.pending = null;
                if (current.currentText.text.length() > 0) {
                    long selection = current.selection;
                    int marker = TextSpan.marker;
                    // The low 32 bits of the packed selection hold its end offset.
                    int end = (int) (selection & 0xffffffffL);
                    current.setSelectionRange(end, end);
                }
                break;
            // Ordinals 44 and 45 send a one-element edit list, a MaxLengthFilter of "\n" or "\t"
            // with 1, when the host is not ready. When it is ready, ordinal 44 stores whether the
            // editor rules allow the cursor index, and ordinal 45 clears the flag.
            case 44:
                if (!actionHost.isReady) {
                    actionHost.setResult(AppUtils.singletonListOf(new MaxLengthFilter("\n", 1)));
                    break;
                }
                EditorContext currentConfig = actionHost.editor.context;
                booleanFlag.value = currentConfig.settings.rules.isAllowed(actionHost.cursorIndex);
                break;
            case 45:
                if (!actionHost.isReady) {
                    actionHost.setResult(AppUtils.singletonListOf(new MaxLengthFilter("\t", 1)));
                    break;
                }
                booleanFlag.value = false;
                break;
            case 46:
                // Undo: records the current state, then moves the newest undo entry onto the redo stack.
                actionHost.history.push(EditorConfig.create(current.params, current.currentText, current.selection, 4));
                EditHistory editHistory = actionHost.history;
                ByteWriter undoTop = editHistory.undo;
                // The undo needs at least two entries. The entry just pushed moves to redo, and
                // the one beneath it becomes the state to restore. With a single entry, the push
                // above stays and nothing is restored.
                if (undoTop != null) {
                    ByteWriter undoNext = (ByteWriter) undoTop.next;
                    if (undoNext != null) {
                        editHistory.undo = undoNext;
                        // Keeps totalLength equal to the summed text lengths on the undo stack.
                        // For example, 20 with a top entry of 5 characters becomes 15.
                        editHistory.totalLength -= ((EditorConfig) undoTop.value).text.text.length();
                        EditorConfig undone = (EditorConfig) undoTop.value;
                        ByteWriter redoTop = editHistory.redo;
                        editHistory.redo = new ByteWriter(26, redoTop, undone);
                        changedConfig = (EditorConfig) undoNext.value;
                    }
                }
                if (changedConfig != null) {
                    actionHost.onChanged.invoke(changedConfig);
                }
                break;
            case 47:
                // Redo: moves the newest redo entry back onto the undo stack.
                EditHistory editHistory2 = actionHost.history;
                ByteWriter redoEntry = editHistory2.redo;
                if (redoEntry != null) {
                    editHistory2.redo = (ByteWriter) redoEntry.next;
                    EditorConfig redone = (EditorConfig) redoEntry.value;
                    ByteWriter undoEntry = editHistory2.undo;
                    editHistory2.undo = new ByteWriter(26, undoEntry, redone);
                    int totalLength = editHistory2.totalLength;
                    // Adds the redone text length back, the inverse of the undo subtraction. For
                    // example, 15 plus 5 characters gives 20.
                    editHistory2.totalLength = redone.text.text.length() + totalLength;
                    changedConfig = (EditorConfig) redoEntry.value;
                }
                // onChanged receives the entry just moved back to undo, so listeners see the
                // redone configuration.
                if (changedConfig != null) {
                    actionHost.onChanged.invoke(changedConfig);
                }
                break;
            default:
                ErrorLogger.logUnexpected();
                return null;
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Branches on label 0 to 21, and any other label builds a text field context menu. Each branch
     * casts first, second, third and the argument to its own types, and most return UnitResult.
     * Labels 6 and 18 can return null, and some return a disposable handle instead.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            // Binds the event to the transform's holder, then coerces the current value. Only when
            // coercion changes the value are both states written, the event dispatched and the
            // flag set, so an in-range value leaves everything untouched.
            case 0:
                Transform transform = (Transform) this.first;
                AnimatedValue animatable = (AnimatedValue) this.second;
                BooleanFlag booleanFlag = (BooleanFlag) this.third;
                DataEvent dataEvent = (DataEvent) obj;
                AnimationUtils.bind(dataEvent, transform.holder);
                Object b = transform.coerceValue(dataEvent.state.getValue());
                if (!ObjectUtils.areEqual(b, dataEvent.state.getValue())) {
                    transform.holder.state.setValue(b);
                    animatable.state.setValue(b);
                    dataEvent.dispatch();
                    booleanFlag.value = true;
                }
                return UnitResult.INSTANCE;
            // The text comparison runs before the text state is overwritten. The callback
            // therefore fires only when the new config's text differs from the last stored text,
            // while both states are updated on every call.
            case 1:
                Function1 function1 = (Function1) this.first;
                StateHolder journeyState = (StateHolder) this.second;
                StateHolder textState = (StateHolder) this.third;
                EditorConfig config = (EditorConfig) obj;
                journeyState.setValue(config);
                boolean sameText = ObjectUtils.areEqual((String) textState.getValue(), config.text.text);
                textState.setValue(config.text.text);
                if (!sameText) {
                    function1.invoke(config.text.text);
                }
                return UnitResult.INSTANCE;
            // Converts the requested scroll amount into the fling state's time domain and reads
            // back how far the animation moved. The sign factor is applied on the way in and out,
            // so delta has the caller's sign. If less was consumed, for example 6.0 of 10.0, the
            // continuation is cancelled with the message "(6.0 < 10.0)".
            case 2:
                ScrollConfig scrollConfig = (ScrollConfig) this.first;
                CancellableTask cancellableContinuation = (CancellableTask) this.second;
                ScrollAnimation2 scrollAnimation2 = (ScrollAnimation2) this.third;
                float floatValue = (Float) obj;
                float m1 = scrollConfig.reverseDirection ? 1.0f : -1.0f;
                float f = m1 * floatValue;
                FlingState flingState = scrollConfig.flingState;
                long milliseconds = flingState.toTime(flingState.toPosition(f));
                FlingState flingState2 = scrollAnimation2.flingState;
                float delta = flingState.toDelta(flingState.toTime(flingState2.valueAt(flingState2.initialValue, milliseconds, 1))) * m1;
                if (Math.abs(delta) < Math.abs(floatValue)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + delta + " < "
                            + floatValue + ")";
                    CancellationException cancellationException = new CancellationException(message);
                    cancellationException.initCause(null);
                    cancellableContinuation.cancelWith(cancellationException);
                }
                return UnitResult.INSTANCE;
            // Draws one highlight and then the text layout, and only when a selection handle
            // exists. The start-state span wins and uses the highlight color. Otherwise the
            // end-state span is drawn in the paragraph color at 20 percent of its alpha. Otherwise
            // the config's selection uses the highlight color. Each range is validated before its
            // path is built, and an empty range draws nothing.
            case 3:
                ForegroundStyle serviceHub = ForegroundStyle.Unspecified;
                InputConnectionHolder inputConnectionHolder = (InputConnectionHolder) this.first;
                EditorConfig editorConfig = (EditorConfig) this.second;
                ByteRange byteRange = (ByteRange) this.third;
                ConstraintsHolder constraintsHolder = (ConstraintsHolder) obj;
                TextSelectionHandle handle = inputConnectionHolder.selectionHandle();
                if (handle != null) {
                    CanvasHolder canvas = constraintsHolder.getDrawContext().getCanvas();
                    long j = ((TextSpan) inputConnectionHolder.startState.getValue()).packed;
                    long j2 = ((TextSpan) inputConnectionHolder.endState.getValue()).packed;
                    TextLayoutLine textLayoutLine = handle.layout;
                    LayoutPainter painter = textLayoutLine.painter;
                    ParagraphHolder paragraphHolder = textLayoutLine.input;
                    PaintSettings paintSettings = inputConnectionHolder.highlightPaint;
                    long j3 = inputConnectionHolder.highlightColor;
                    if (!TextSpan.isCollapsed(j)) {
                        paintSettings.setColor(j3);
                        int start = TextSpan.getMin(j);
                        byteRange.validatePosition(start);
                        int end = TextSpan.getMax(j);
                        byteRange.validatePosition(end);
                        if (start != end) {
                            canvas.drawPath(textLayoutLine.getPathForRange(start, end), paintSettings);
                        }
                    } else if (!TextSpan.isCollapsed(j2)) {
                        long j4 = paragraphHolder.style.getColor();
                        ColorValue color = new ColorValue(j4);
                        // This color value is treated as having no color, so the highlight falls
                        // back to ColorValue.UNSPECIFIED before the alpha is scaled.
                        if (j4 == 16L) {
                            color = null;
                        }
                        long j5 = color != null ? color.value : ColorValue.UNSPECIFIED;
                        // Scales the alpha by 0.2, so a fully opaque paragraph color gives a
                        // highlight at alpha 0.2.
                        paintSettings.setColor(ColorValue.copyWithAlpha(ColorValue.getAlpha(j5) * 0.2f, j5));
                        int start2 = TextSpan.getMin(j2);
                        byteRange.validatePosition(start2);
                        int end2 = TextSpan.getMax(j2);
                        byteRange.validatePosition(end2);
                        if (start2 != end2) {
                            canvas.drawPath(textLayoutLine.getPathForRange(start2, end2), paintSettings);
                        }
                    } else if (!TextSpan.isCollapsed(editorConfig.selection)) {
                        paintSettings.setColor(j3);
                        long selection = editorConfig.selection;
                        int start3 = TextSpan.getMin(selection);
                        byteRange.validatePosition(start3);
                        int end3 = TextSpan.getMax(selection);
                        byteRange.validatePosition(end3);
                        if (start3 != end3) {
                            canvas.drawPath(textLayoutLine.getPathForRange(start3, end3), paintSettings);
                        }
                    }
                    // Clipping is only set up when the layout overflows and the paragraph's
                    // overflow mode is not 3. In that case the canvas is saved before the clip and
                    // restored in the finally block below.
                    boolean z = textLayoutLine.hasOverflow() && paragraphHolder.overflow != 3;
                    if (z) {
                        // Clip drawing to the laid-out size, packed as two float bit patterns.
                        long layoutSize = textLayoutLine.size;
                        long width = Float.floatToRawIntBits((int) (layoutSize >> 32));
                        Event create = ColorFactory.create(0L,
                                Float.floatToRawIntBits((int) (layoutSize & 0xffffffffL)) & 0xffffffffL | width << 32);
                        canvas.save();
                        CanvasHolder.drawEvent(canvas, create);
                    }
                    TextSpanStyle paragraphStyle = paragraphHolder.style.spanStyle;
                    IndentStyle textIndent = paragraphStyle.textIndent;
                    ForegroundStyle textStyle = paragraphStyle.foreground;
                    // Missing indent, direction or shadow styles fall back to their defaults, so
                    // the painter never receives null.
                    if (textIndent == null) {
                        textIndent = IndentStyle.DEFAULT;
                    }
                    Direction direction = paragraphStyle.direction;
                    if (direction == null) {
                        direction = Direction.DEFAULT;
                    }
                    ShadowStyle shadow = paragraphStyle.shadow;
                    if (shadow == null) {
                        shadow = Defaults.SHADOW;
                    }
                    // The finally block restores the canvas whenever it was saved, so save and
                    // restore stay paired even if painting throws.
                    try {
                        PaintBrush brush = textStyle.getBrush();
                        if (brush != null) {
                            // When the style is the Unspecified sentinel, a brush is drawn at full
                            // alpha 1.0 and a plain color falls back to UNSPECIFIED.
                            LayoutPainter.drawWithBrush(painter, canvas, brush, textStyle != serviceHub ? textStyle.getAlpha() : 1.0f, direction, textIndent, shadow);
                        } else {
                            long f2 = textStyle != serviceHub ? textStyle.getColor() : ColorValue.UNSPECIFIED;
                            LayoutPainter.drawWithColor(painter, canvas, f2, direction, textIndent, shadow);
                        }
                    } finally {
                        if (z) {
                            canvas.restore();
                        }
                    }
                }
                return UnitResult.INSTANCE;
            // Takes the change since the last frame, lets the decay curve consume it, then records
            // the new value and the owner's computed value. The event is dispatched only when more
            // than 0.5 of the change went unconsumed; for example, a change of 3.0 with 2.2
            // consumed leaves 0.8 and dispatches.
            case 4:
                FloatHolder floatHolder = (FloatHolder) this.first;
                DecayCurve decayCurve = (DecayCurve) this.second;
                FloatHolder floatHolder2 = (FloatHolder) this.third;
                DataEvent dataEvent2 = (DataEvent) obj;
                float floatValue2 = ((Number) dataEvent2.state.getValue()).floatValue() - floatHolder.value;
                float a = decayCurve.consume(floatValue2);
                floatHolder.value = ((Number) dataEvent2.state.getValue()).floatValue();
                floatHolder2.value = ((Number) ((Function1) dataEvent2.owner.callback).invoke(dataEvent2.input)).floatValue();
                if (Math.abs(floatValue2 - a) > 0.5f) {
                    dataEvent2.dispatch();
                }
                return UnitResult.INSTANCE;
            // Walks the items in order and adds one menu entry for each. An action item gets an
            // icon slot only when its icon is non-zero, and its click callback also carries
            // closableHandle. Image items are added only on API 28 and above, separators add a
            // separator entry, and any other item type adds nothing.
            case 5:
                ItemHolder itemHolder = (ItemHolder) this.first;
                Context context = (Context) this.second;
                ClosableHandle closableHandle = (ClosableHandle) this.third;
                ContentBuilder contentBuilder = (ContentBuilder) obj;
                List list = itemHolder.items;
                int size = ((Collection) list).size();
                for (int i3 = 0; i3 < size; i3++) {
                    ItemHolder2 itemHolder2 = (ItemHolder2) list.get(i3);
                    if (itemHolder2 instanceof ActionItem) {
                        ActionItem actionItem = (ActionItem) itemHolder2;
                        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(actionItem, 3);
                        ModifierSlot modifierSlot = actionItem.icon == 0 ? null : new ModifierSlot(-1930700965, new ActionLambda(actionItem, 0), true);
                        ContentBuilder.addItem(contentBuilder, lambdaDispatcher, modifierSlot, new CallbackAction(11, actionItem, closableHandle), 6);
                    } else if (itemHolder2 instanceof ImageItem) {
                        if ((Build.VERSION.SDK_INT >= 28 ? (ImageItem) itemHolder2 : null) != null) {
                            ImageLoader.addImageItem(contentBuilder, context, (ImageItem) itemHolder2);
                        }
                    } else if (itemHolder2 instanceof SeparatorItem) {
                        contentBuilder.entries.add(HashCodeUtil.SEPARATOR);
                    }
                }
                return UnitResult.INSTANCE;
            // Records str in the stored preferences and returns null. The stored count is read
            // with a default of 0 and the primary value with a default of "".
            case 6:
                String str = (String) this.first;
                String str2 = (String) this.second;
                StorageKey key = (StorageKey) this.third;
                MutablePreferences result = (MutablePreferences) obj;
                Long l = 0L;
                StorageKey key2 = SearchScope.countKey;
                StorageKey key3 = SearchScope.primaryKey;
                // When str is already the primary entry, it is moved only if findKey returns a key
                // for it whose name differs from str2. It is removed from that key's set, which is
                // dropped entirely when it becomes empty, and added to key's set. The count is not
                // changed on this path.
                if (((String) LineReader.getOrDefault(result, key3, "")).equals(str)) {
                    StorageKey key4 = SearchScope.findKey(result, str);
                    if (key4 != null && !key4.name.equals(str2)) {
                        StorageKey key5 = SearchScope.findKey(result, str);
                        if (key5 != null) {
                            HashSet hashSet = new HashSet((Collection) LineReader.getOrDefault(result, key5, new HashSet()));
                            hashSet.remove(str);
                            if (hashSet.isEmpty()) {
                                result.map.remove(key5);
                            } else {
                                result.put(key5, hashSet);
                            }
                        }
                        HashSet hashSet2 = new HashSet((Collection) LineReader.getOrDefault(result, key, new HashSet()));
                        hashSet2.add(str);
                        result.put(key, hashSet2);
                    }
                } else {
                    long longValue = (Long) LineReader.getOrDefault(result, key2, l);
                    // Once the count would reach 30, the smallest stored entry is dropped first.
                    if (longValue + 1 == 30) {
                        long longValue2 = (Long) LineReader.getOrDefault(result, key2, l);
                        Set hashSet3 = new HashSet();
                        String str3 = null;
                        String str4 = "";
                        // Scans every Set-valued entry and keeps the lexicographically smallest
                        // string, its set and its key name.
                        for (Map.Entry entry : (Set<Map.Entry>) result.getMap().entrySet()) {
                            if (entry.getValue() instanceof Set) {
                                Set value = (Set) entry.getValue();
                                for (String str5 : (Set<String>) value) {
                                    if (str3 == null || str3.compareTo(str5) > 0) {
                                        str4 = ((StorageKey) entry.getKey()).name;
                                        str3 = str5;
                                        hashSet3 = value;
                                    }
                                }
                            }
                        }
                        HashSet hashSet4 = new HashSet(hashSet3);
                        hashSet4.remove(str3);
                        // Writes the reduced set back under a StorageKey rebuilt from the key
                        // name, even when the set is now empty.
                        result.put(new StorageKey(str4), hashSet4);
                        longValue = longValue2 - 1;
                        result.put(key2, Long.valueOf(longValue));
                    }
                    HashSet hashSet5 = new HashSet((Collection) LineReader.getOrDefault(result, key, new HashSet()));
                    hashSet5.add(str);
                    result.put(key, hashSet5);
                    result.put(key2, Long.valueOf(longValue + 1));
                    result.put(key3, str);
                }
                return null;
            // Registers a lifecycle observer on the dialog host and returns a DisposeTask built
            // from the same host, listener and holder. The ValueHolder is the object shared
            // between the listener and that task.
            case 7:
                DialogHost dialogHost = (DialogHost) this.first;
                PlayerContext playerContext = (PlayerContext) this.second;
                Function1 onSleepPressed = (Function1) this.third;
                DialogContext dialogContext = (DialogContext) obj;
                ValueHolder valueHolder = new ValueHolder();
                Listener listener = new Listener(playerContext, valueHolder, onSleepPressed, 1);
                dialogHost.getLifecycle().addObserver(listener);
                return new DisposeTask(dialogHost, listener, valueHolder, 2);
            // Stores the chosen language code in state, saves it with the
            // "interface_language_chosen" marker in one edit, then sets the third state to false.
            case 8:
                ChannelPreferences channelPreferences = (ChannelPreferences) this.first;
                StateHolder languageState = (StateHolder) this.second;
                StateHolder booleanFlag2 = (StateHolder) this.third;
                SourceInfo sourceInfo = (SourceInfo) obj;
                String code = sourceInfo.code;
                languageState.setValue(code);
                channelPreferences.prefs.edit().putString("interface_language", code).putBoolean("interface_language_chosen", true).apply();
                booleanFlag2.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            // Always clears the second state. Only when the result is false does it put the
            // "reward_not_ready" string into the third state.
            case 9:
                ResourceProvider resourceProvider = (ResourceProvider) this.first;
                StateHolder booleanFlag3 = (StateHolder) this.second;
                StateHolder booleanFlag4 = (StateHolder) this.third;
                boolean booleanValue = (Boolean) obj;
                booleanFlag3.setValue(Boolean.FALSE);
                if (!booleanValue) {
                    booleanFlag4.setValue(resourceProvider.getString("reward_not_ready"));
                }
                return UnitResult.INSTANCE;
            // The argument is used only as a null check. The listener is registered on the
            // application context rather than on the given context, and the returned
            // ComponentRegistration holds that same context and listener.
            case 10:
                Context context2 = (Context) this.first;
                ShardCatalog catalog = (ShardCatalog) this.second;
                ChannelSource channelSource = (ChannelSource) this.third;
                ((DialogContext) obj).getClass();
                Context applicationContext = context2.getApplicationContext();
                MemoryTrimListener memoryTrimListener = new MemoryTrimListener(catalog, channelSource);
                applicationContext.registerComponentCallbacks(memoryTrimListener);
                return new ComponentRegistration(4, applicationContext, memoryTrimListener);
            // The second state receives the Boolean as given, and the third is set through
            // ChannelFilter.setEnabledFlag with true.
            case 11:
                ThemeProvider themeProvider = (ThemeProvider) this.first;
                StateHolder booleanFlag5 = (StateHolder) this.second;
                StateHolder booleanFlag6 = (StateHolder) this.third;
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                booleanFlag5.setValue(bool);
                ChannelFilter.setEnabledFlag(booleanFlag6, true);
                return UnitResult.INSTANCE;
            // Clears the loading flag first. On success it stores the current time as
            // "last_interstitial", resets "accumulated_confirmed_watch_ms" to 0 and removes the
            // failure stamp. On failure it only stores "last_request_failed". onDismiss runs in
            // both cases.
            case 12:
                AdPolicyPreferences adPolicyPreferences = (AdPolicyPreferences) this.first;
                Function0 onDismiss = (Function0) this.second;
                StateHolder isLoading = (StateHolder) this.third;
                boolean booleanValue2 = (Boolean) obj;
                isLoading.setValue(Boolean.FALSE);
                if (booleanValue2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    adPolicyPreferences.prefs.edit().putLong("last_interstitial", currentTimeMillis)
                            .putLong("accumulated_confirmed_watch_ms", 0L).remove("last_request_failed").apply();
                } else {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    adPolicyPreferences.prefs.edit().putLong("last_request_failed", currentTimeMillis2).apply();
                }
                onDismiss.invoke();
                return UnitResult.INSTANCE;
            // strArr[0] is a one-slot record of the last bundle sent, shared between calls. A
            // null, blank or repeated string sends nothing.
            case 13:
                String str7 = (String) this.first;
                String[] strArr = (String[]) this.second;
                WebView webView = (WebView) this.third;
                ((FrameLayout) obj).getClass();
                if (str7 != null && !Strings.isBlank(str7) && !ObjectUtils.areEqual(strArr[0], str7)) {
                    strArr[0] = str7;
                    // The bundle is inserted into the script unchanged as a JavaScript expression.
                    // The script stores it on the page and calls the page's setter when one is
                    // defined, and it reports 'queued' or 'error' to the callback.
                    webView.evaluateJavascript(ScriptTemplates.format("\n                        (function () {\n                            try {\n                                var bundle = " + str7 + ";\n                                window.__madflixPendingSubtitleBundle = bundle;\n                                if (window.madflixSetSubtitleBundle) {\n                                    window.madflixSetSubtitleBundle(bundle);\n                                }\n                                return 'queued';\n                            } catch (_) {\n                                return 'error';\n                            }\n                        })();\n                        "), new StringValueCallback());
                }
                return UnitResult.INSTANCE;
            // Labels 14 and 15 use the argument only as a null check and return a DisposeTask
            // holding the captured values.
            case 14:
                ExoPlayer exoPlayer = (ExoPlayer) this.first;
                StateHolder booleanFlag7 = (StateHolder) this.second;
                StateHolder booleanFlag8 = (StateHolder) this.third;
                ((DialogContext) obj).getClass();
                return new DisposeTask(exoPlayer, booleanFlag7, booleanFlag8, 4);
            case 15:
                WatchHistoryStore episodeResolver = (WatchHistoryStore) this.first;
                VideoLink videoLink = (VideoLink) this.second;
                long[] jArr = (long[]) this.third;
                ((DialogContext) obj).getClass();
                return new DisposeTask(episodeResolver, videoLink, jArr, 5);
            // Sets the first state to the given string and resets the second to "all" and the
            // third to "".
            case 16:
                StateHolder booleanFlag9 = (StateHolder) this.first;
                StateHolder booleanFlag10 = (StateHolder) this.second;
                StateHolder booleanFlag11 = (StateHolder) this.third;
                String str8 = (String) obj;
                booleanFlag9.setValue(str8);
                booleanFlag10.setValue("all");
                booleanFlag11.setValue("");
                return UnitResult.INSTANCE;
            // Does nothing once the actions are finished. Otherwise dismissal receives true only
            // when the screen is active, enabled and has valid consent, and then onTimeReached
            // gets the string.
            case 17:
                ScreenActions screenActions = (ScreenActions) this.first;
                Dismissal dismissal = (Dismissal) this.second;
                Callback onTimeReached = (Callback) this.third;
                String str9 = (String) obj;
                if (!screenActions.finished) {
                    dismissal.invoke(screenActions.active && screenActions.enabled && ConsentManager.hasValidConsent());
                    onTimeReached.invoke(str9);
                }
                return UnitResult.INSTANCE;
            // Each key may be registered once. On first use the key is removed from the plain item
            // list, mapped to its item and a DisposeTask is returned. A key already in the map is
            // reported through Errors.multipleUse and null is returned.
            case 18:
                final SelectionHolder selectionHolder = (SelectionHolder) this.first;
                final Object obj2 = this.second;
                SelectionItem selectionItem = (SelectionItem) this.third;
                ((DialogContext) obj).getClass();
                ItemMap itemMap = selectionHolder.map;
                if (!itemMap.containsKey(obj2)) {
                    selectionHolder.items.remove(obj2);
                    itemMap.put(obj2, selectionItem);
                    return new DisposeTask(selectionHolder, obj2, selectionItem, 6);
                }
                Errors.multipleUse("Key ", obj2, " was used multiple times ");
                return null;
            // The pointer is forwarded only when the field is active, has non-empty text and has a
            // selection handle. Only then is the event consumed and the flag set, so other
            // handlers can tell it was taken.
            case 19:
                FlowEditor editor = (FlowEditor) this.first;
                Errors touchDetector = (Errors) this.second;
                BooleanFlag consumed = (BooleanFlag) this.third;
                TouchEvent pointerEvent = (TouchEvent) obj;
                long j6 = pointerEvent.position;
                FieldSelectionState state = (FieldSelectionState) editor.state;
                boolean z2 = false;
                if (state.isActive() && state.current().text.text.length() != 0) {
                    InputConnectionHolder inputConnectionHolder2 = state.holder;
                    if ((inputConnectionHolder2 == null ? null : inputConnectionHolder2.selectionHandle()) != null) {
                        editor.dispatchPointer(state.current(), j6, false, touchDetector);
                        z2 = true;
                    }
                }
                if (z2) {
                    pointerEvent.consume();
                    consumed.value = true;
                }
                return UnitResult.INSTANCE;
            // Converts the edit list to a config once. That config goes to the swappable
            // dispatcher when one is present and then always to onUpdate.
            case 20:
                ActionContext actionContext = (ActionContext) this.first;
                Function1 onUpdate = (Function1) this.second;
                ValueHolder dispatcherHolder = (ValueHolder) this.third;
                List it2 = (List) obj;
                SwappableDispatcher swappableDispatcher = (SwappableDispatcher) dispatcherHolder.value;
                EditorConfig edited = actionContext.toConfig(it2);
                if (swappableDispatcher != null) {
                    swappableDispatcher.dispatch(null, edited);
                }
                onUpdate.invoke(edited);
                return UnitResult.INSTANCE;
            case 21:
                return applyEditorAction(obj);
            // Builds the text field context menu between two separators. leadingItems and items
            // are the same list, so the first separator leads and the last one closes the group.
            // Each menu target is built even when its item is left out.
            default:
                FieldSelectionState textFieldState = (FieldSelectionState) this.first;
                CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.second;
                Context context3 = (Context) this.third;
                EventBusHolder eventBusHolder = (EventBusHolder) obj;
                MenuItemList leadingItems = eventBusHolder.items;
                MenuItemList items = eventBusHolder.items;
                SeparatorItem separatorItem = SeparatorItem.INSTANCE;
                leadingItems.add(separatorItem);
                ActionGroup actionGroup0 = ActionGroup.Autofill;
                boolean canPaste = false;
                // Cut needs a non-collapsed selection, focus and a non-null pending value. Copy
                // below drops the focus requirement, and paste needs focus, the canPaste state and
                // a pending value.
                boolean canCut = !TextSpan.isCollapsed(textFieldState.current().selection) && textFieldState.hasFocus() && textFieldState.pending != null;
                ActionSource cutAction = new ActionSource(textFieldState, null, 1);
                ActionWrapper actionWrapper = new ActionWrapper(4, coroutineScopeRef, cutAction);
                Resources resources = context3.getResources();
                MenuItemTarget target = new MenuItemTarget(3, actionWrapper, null);
                if (canCut) {
                    items.add(new ActionItem(BitUtils.CUT, resources.getString(android.R.string.cut), android.R.attr.actionModeCutDrawable, target));
                }
                ActionGroup actionGroup = ActionGroup.Autofill;
                boolean canCopy = !TextSpan.isCollapsed(textFieldState.current().selection) && textFieldState.pending != null;
                ActionSource copyAction = new ActionSource(textFieldState, null, 2);
                ActionWrapper actionWrapper2 = new ActionWrapper(4, coroutineScopeRef, copyAction);
                Resources resources2 = context3.getResources();
                MenuItemTarget target2 = new MenuItemTarget(3, actionWrapper2, null);
                if (canCopy) {
                    items.add(new ActionItem(BitUtils.COPY, resources2.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, target2));
                }
                ActionGroup actionGroup2 = ActionGroup.Autofill;
                if (textFieldState.hasFocus() && ((Boolean) textFieldState.canPaste.getValue()).booleanValue() && textFieldState.pending != null) {
                    canPaste = true;
                }
                ActionSource pasteAction = new ActionSource(textFieldState, null, 3);
                ActionWrapper actionWrapper3 = new ActionWrapper(4, coroutineScopeRef, pasteAction);
                Resources resources3 = context3.getResources();
                MenuItemTarget target3 = new MenuItemTarget(3, actionWrapper3, null);
                if (canPaste) {
                    items.add(new ActionItem(BitUtils.PASTE, resources3.getString(android.R.string.paste), android.R.attr.actionModePasteDrawable, target3));
                }
                ActionGroup actionGroup3 = ActionGroup.Autofill;
                // Select all is offered unless the selection already spans the whole text. For
                // example, with 10 characters, 0..10 hides it and 2..5 shows it.
                boolean canSelectAll = TextSpan.getMax(textFieldState.current().selection) - TextSpan.getMin(textFieldState.current().selection) != textFieldState.current().text.text.length();
                SelectionAction hover4 = new SelectionAction(textFieldState, 0);
                SelectionAction hover5 = new SelectionAction(textFieldState, 1);
                Resources resources4 = context3.getResources();
                MenuItemTarget target4 = new MenuItemTarget(3, hover5, hover4);
                if (canSelectAll) {
                    items.add(new ActionItem(BitUtils.SELECT_ALL, resources4.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, target4));
                }
                ActionGroup actionGroup4 = ActionGroup.Autofill;
                // Autofill is offered only to a focused field with a collapsed caret, and it takes
                // its key, title and icon from the Autofill group.
                boolean canAutofill = textFieldState.hasFocus() && TextSpan.isCollapsed(textFieldState.current().selection);
                SelectionAction hover6 = new SelectionAction(textFieldState, 2);
                Resources resources5 = context3.getResources();
                MenuItemTarget target5 = new MenuItemTarget(3, hover6, null);
                if (canAutofill) {
                    items.add(new ActionItem(actionGroup4.key, resources5.getString(actionGroup4.titleRes), actionGroup4.icon, target5));
                }
                items.add(separatorItem);
                return UnitResult.INSTANCE;
        }
    }
}
