/*
 * Tracks a text field's selection while keyboard navigation commands run. It starts from the
 * selection in an EditorConfig and writes each new range into the mutable selection field. Line
 * and word moves read offsets from the optional TextLayoutLine and do nothing, or return null,
 * when no layout exists. Each offset they compute is checked through offsetMapping. Vertical moves
 * share desiredX in EditorState, so the column survives repeated moves; the other movement methods
 * clear it first. Selections are packed longs, and the low 32 bits are what these methods treat as
 * the cursor offset.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextCursorState {
   public final AutofillText originalText;
   /**
    * This is the only mutable field. Every movement updates it through setSelectionRange or
    * FlowHelper.rangeOf.
    */
   public long selection;
   public final TextLayoutLine textLayout;
   public final long initialSelection;
   public final EditorState layoutState;
   /**
    * Offsets read from the selection go through validatePosition, and offsets produced by the
    * layout go through validateLength, before they are used.
    */
   public final ByteRange offsetMapping;
   public final AutofillText currentText;
   public final EditorConfig params;
   public final TextSelectionHandle layoutInput;

   /**
    * originalText and currentText start as the same object, and the selection starts at the
    * config's selection. A null layoutInput leaves textLayout null, which disables every
    * layout-based move.
    */
   public TextCursorState(EditorConfig params, ByteRange offsetMapping, TextSelectionHandle layoutInput, EditorState layoutState) {
      AutofillText text = params.text;
      long initialSelection = params.selection;
      TextLayoutLine layout = layoutInput != null ? layoutInput.layout : null;
      this.originalText = text;
      this.initialSelection = initialSelection;
      this.textLayout = layout;
      this.offsetMapping = offsetMapping;
      this.layoutState = layoutState;
      this.selection = this.initialSelection;
      this.currentText = this.originalText;
      this.params = params;
      this.layoutInput = layoutInput;
   }

   /**
    * A collapsed selection yields the action's callback as a one-item list, or null if it gives
    * none. Otherwise the action is not invoked, and the returned two-callback list ends with a
    * cursor placed at the lower selection bound.
    */
   public final List selectWith(Function1 action) {
      if (TextRange.isCollapsed(this.selection)) {
         // The action receives this state, and its result must be an ActionCallback or null. Any
         // other type throws ClassCastException.
         ActionCallback callback = (ActionCallback)action.invoke(this);
         if (callback != null) {
            return AppUtils.singletonListOf(callback);
         }

         return null;
      } else {
         // getMin picks the lower bound whichever way round the range runs. For example, start 7
         // and end 3 place the cursor at 3.
         int min = TextRange.getMin(this.selection);
         return AppUtils.listOf(new ActionCallback[]{new MaxLengthFilter("", 0), new SelectionAction(min, min)});
      }
   }

   /**
    * Returns the offset where the line holding the selection start begins, or null when there is
    * no layout.
    */
   public final Integer getLineStartOffset() {
      TextLayoutLine layout = this.textLayout;
      if (layout != null) {
         Paragraph paragraph = layout.paragraph;
         int start = TextRange.getStart(this.selection);
         this.offsetMapping.validatePosition(start);
         int offset = paragraph.lineBoundaryOffset(paragraph.lineForOffset(start), true);
         this.offsetMapping.validateLength(offset);
         return offset;
      }

      return null;
   }

   /**
    * Returns the end offset of the line holding the selection end, or null when there is no
    * layout.
    */
   public final Integer getLineEndOffset() {
      TextLayoutLine layout = this.textLayout;
      if (layout != null) {
         int end = TextRange.getEnd(this.selection);
         this.offsetMapping.validatePosition(end);
         int offset = layout.getLineEnd(layout.paragraph.lineForOffset(end));
         this.offsetMapping.validateLength(offset);
         return offset;
      }

      return null;
   }

   /**
    * Walks forward from the cursor until the layout bounds give an end beyond the current offset.
    * At or past the text length it returns the length. originalText and currentText are the same
    * object, so the two length reads agree.
    */
   public final Integer getNextWordEndOffset() {
      TextLayoutLine layout = this.textLayout;
      if (layout != null) {
         int offset = this.getCursorOffset();
         while (true) {
            int end;
            if (offset >= this.originalText.text.length()) {
               end = this.originalText.text.length();
            } else {
               // Clamping to the last index keeps the lookup inside the text.
               int clamped = Math.min(offset, this.currentText.text.length() - 1);
               long bounds = layout.getLineBounds(clamped);
               int unset = TextRange.UNSET;
               end = (int)(bounds & 4294967295L);
               // Skip boundaries that do not move the cursor forward.
               if (end <= offset) {
                  offset++;
                  continue;
               }

               this.offsetMapping.validateLength(end);
            }

            return end;
         }
      }

      return null;
   }

   /**
    * Mirror of getNextWordEndOffset, stepping backward and using the high 32 bits of the bounds as
    * the start. Reaching 0 returns 0 without a further lookup.
    */
   public final Integer getPrevWordStartOffset() {
      TextLayoutLine layout = this.textLayout;
      if (layout != null) {
         int offset = this.getCursorOffset();
         while (true) {
            int start;
            if (offset <= 0) {
               start = 0;
            } else {
               int clamped = Math.min(offset, this.currentText.text.length() - 1);
               long bounds = layout.getLineBounds(clamped);
               int unset = TextRange.UNSET;
               start = (int)(bounds >> 32);
               // Skip boundaries that do not move the cursor backward.
               if (start >= offset) {
                  offset--;
                  continue;
               }

               this.offsetMapping.validateLength(start);
            }

            return start;
         }
      }

      return null;
   }

   /**
    * Without a layout the comparison is null against Rtl, so it counts as left-to-right.
    */
   public final boolean isLtrLine() {
      TextLayoutLine layout = this.textLayout;
      return (layout != null ? layout.getParagraphDirection(this.getCursorOffset()) : null) != ShapeSpec.Rtl;
   }

   /**
    * Returns the offset lineDelta lines from the cursor's line. Moving above the first line gives
    * 0, and moving past the last line gives the text length.
    */
   public final int getVerticalOffset(TextLayoutLine layout, int lineDelta) {
      int offset = this.getCursorOffset();
      EditorState state = this.layoutState;
      // Remember the horizontal position so repeated vertical moves keep the same column.
      if (state.desiredX == null) {
         state.desiredX = layout.getCursorRect(offset).x;
      }

      Paragraph paragraph = layout.paragraph;
      int line = paragraph.lineForOffset(offset) + lineDelta;
      if (line < 0) {
         return 0;
      } else if (line >= paragraph.lineCount) {
         return this.currentText.text.length();
      } else {
         // Adding 1 puts the probe point inside the target line rather than on its top edge.
         float top = paragraph.lineTop(line) + 1.0F;
         Number desiredX = state.desiredX;
         desiredX.getClass();
         float x = desiredX.floatValue();
         // When the remembered x lies beyond the line's far edge in its reading direction, the
         // result snaps to that line's boundary offset.
         if (this.isLtrLine() && x >= layout.getLineRight(line) || !this.isLtrLine() && x <= layout.getLineLeft(line)) {
            return paragraph.lineBoundaryOffset(line, true);
         } else {
            // The position packs x in the high 32 bits and y in the low 32 bits.
            long packedX = Float.floatToRawIntBits(desiredX.floatValue());
            int result = paragraph.getOffsetForPosition(Float.floatToRawIntBits(top) & 4294967295L | packedX << 32);
            this.offsetMapping.validateLength(result);
            return result;
         }
      }
   }

   /**
    * Projects the cursor lines steps vertically, then asks the paragraph for the offset at that
    * point. The step size is the float in the low 32 bits of bounds.packed(). Bounds fall back to
    * Event.ZERO when either owner is missing. The starting point is the config's selection, not
    * the current selection field, and the handle's layout must be non-null.
    */
   public final int getLineOffsetAt(TextSelectionHandle handle, int lines) {
      Owner owner = handle.owner;
      TextLayoutLine layout = handle.layout;
      Event bounds;
      if (owner != null) {
         Owner related = handle.relatedOwner;
         if (related != null) {
            bounds = related.getRelativeRect(owner, true);
         } else {
            bounds = null;
         }

         if (bounds == null) {
            bounds = Event.ZERO;
         }
      } else {
         bounds = Event.ZERO;
      }

      long current = this.params.selection;
      int unset = TextRange.UNSET;
      int end = (int)(current & 4294967295L);
      this.offsetMapping.validatePosition(end);
      Event cursor = layout.getCursorRect(end);
      float x = cursor.x;
      float y = cursor.y;
      // For example, a step of 20 with lines set to 2 and the cursor y at 15 gives a targetY of
      // 55.
      float targetY = Float.intBitsToFloat((int)(bounds.packed() & 4294967295L)) * lines + y;
      long packedX = Float.floatToRawIntBits(x);
      long position = Float.floatToRawIntBits(targetY) & 4294967295L | packedX << 32;
      int result = layout.paragraph.getOffsetForPosition(position);
      this.offsetMapping.validateLength(result);
      return result;
   }

   /**
    * On a left-to-right line this runs moveWordRight. Otherwise it moves to
    * ChannelFilter.findNextBoundary from the cursor. A boundary of -1 leaves the selection
    * unchanged, and empty text does nothing.
    */
   public final void moveLeft() {
      EditorState state = this.layoutState;
      state.desiredX = null;
      AutofillText text = this.currentText;
      if (text.text.length() > 0) {
         if (this.isLtrLine()) {
            this.moveWordRight();
            return;
         }

         state.desiredX = null;
         if (text.text.length() > 0) {
            String value = text.text;
            long selection = this.selection;
            int unset = TextRange.UNSET;
            int boundary = ChannelFilter.findNextBoundary((int)(selection & 4294967295L), value);
            if (boundary != -1) {
               this.setSelectionRange(boundary, boundary);
            }
         }
      }
   }

   /**
    * Collapses the selection to the next boundary after its start. When the boundary equals the
    * start and the start is not the end of the text, it searches again from one further on. For
    * example, a start of 5 that returns 5 is searched again from 6.
    */
   public final void moveRight() {
      this.layoutState.desiredX = null;
      AutofillText text = this.currentText;
      String value = text.text;
      String content = text.text;
      if (value.length() > 0) {
         int boundary = ListBuilderUtils.nextBoundary(content, TextRange.getStart(this.selection));
         if (boundary == TextRange.getStart(this.selection) && boundary != content.length()) {
            boundary++;
            boundary = ListBuilderUtils.nextBoundary(content, boundary);
         }

         this.setSelectionRange(boundary, boundary);
      }
   }

   /**
    * Collapses to ChannelFilter.findPreviousBoundary from the cursor. A result of -1 keeps the
    * current selection.
    */
   public final void moveWordRight() {
      this.layoutState.desiredX = null;
      AutofillText text = this.currentText;
      if (text.text.length() > 0) {
         String value = text.text;
         long selection = this.selection;
         int unset = TextRange.UNSET;
         int boundary = ChannelFilter.findPreviousBoundary((int)(selection & 4294967295L), value);
         if (boundary != -1) {
            this.setSelectionRange(boundary, boundary);
         }
      }
   }

   /**
    * Mirror of moveRight. It searches backward from the selection end and steps back one when
    * stuck, unless already at 0.
    */
   public final void moveWordLeft() {
      this.layoutState.desiredX = null;
      AutofillText text = this.currentText;
      String value = text.text;
      String content = text.text;
      if (value.length() > 0) {
         int boundary = ListBuilderUtils.prevBoundary(content, TextRange.getEnd(this.selection));
         if (boundary == TextRange.getEnd(this.selection) && boundary != 0) {
            boundary--;
            boundary = ListBuilderUtils.prevBoundary(content, boundary);
         }

         this.setSelectionRange(boundary, boundary);
      }
   }

   /**
    * Same two branches as moveLeft with the directions swapped. Left-to-right lines use
    * findNextBoundary, and other lines run moveWordRight.
    */
   public final void moveLeftOrWordLeft() {
      EditorState state = this.layoutState;
      state.desiredX = null;
      AutofillText text = this.currentText;
      if (text.text.length() > 0) {
         if (this.isLtrLine()) {
            state.desiredX = null;
            if (text.text.length() > 0) {
               String value = text.text;
               long selection = this.selection;
               int unset = TextRange.UNSET;
               int boundary = ChannelFilter.findNextBoundary((int)(selection & 4294967295L), value);
               if (boundary != -1) {
                  this.setSelectionRange(boundary, boundary);
                  return;
               }
            }
         } else {
            this.moveWordRight();
         }
      }
   }

   /**
    * Collapses the cursor to the start of the selection's line. Nothing changes without a layout
    * or with empty text.
    */
   public final void moveUp() {
      this.layoutState.desiredX = null;
      if (this.currentText.text.length() > 0) {
         Number offset = this.getLineStartOffset();
         if (offset != null) {
            int value = offset.intValue();
            this.setSelectionRange(value, value);
         }
      }
   }

   /**
    * Collapses the cursor to the end of the selection-end line. Nothing changes without a layout
    * or with empty text.
    */
   public final void moveDown() {
      this.layoutState.desiredX = null;
      if (this.currentText.text.length() > 0) {
         Number offset = this.getLineEndOffset();
         if (offset != null) {
            int value = offset.intValue();
            this.setSelectionRange(value, value);
         }
      }
   }

   /**
    * Builds a range from the high 32 bits of initialSelection to the current cursor. For example,
    * an initial (2,2) with the cursor now at 9 gives 2..9. Empty text leaves the selection as it
    * is.
    */
   public final void selectAll() {
      if (this.currentText.text.length() > 0) {
         int unset = TextRange.UNSET;
         this.selection = FlowHelper.rangeOf((int)(this.initialSelection >> 32), (int)(this.selection & 4294967295L));
      }
   }

   /** The offset lineDelta lines above (negative) or below the cursor, keeping its column (getVerticalOffset). */
   public final int getOffsetByLine(TextLayoutLine layout, int lineDelta) {
      return this.getVerticalOffset(layout, lineDelta);
   }

   /**
    * Equal start and end give a collapsed cursor.
    */
   public final void setSelectionRange(int start, int end) {
      this.selection = FlowHelper.rangeOf(start, end);
   }

   /**
    * The low 32 bits of the selection are read as the cursor and checked before being returned.
    */
   public final int getCursorOffset() {
      long selection = this.selection;
      int unset = TextRange.UNSET;
      int offset = (int)(selection & 4294967295L);
      this.offsetMapping.validatePosition(offset);
      return offset;
   }
}
