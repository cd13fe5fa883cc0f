/*
 * Builds a CueData from public, freely settable fields, filling in layout values that were left at
 * their sentinel defaults. Missing line and line anchor are derived from the integer text
 * alignment, and that alignment is mapped to a Layout.Alignment. Position is then adjusted for
 * anchor 0, and size is capped so the cue stays inside the 0 to 1 range for its line and anchor.
 * An unrecognised line anchor makes build return null.
 */
package app.core;

import android.text.Layout;

public final class CueBuilder {
   public CharSequence text;
   public long startTime = 0;
   public long endTime = 0;
   public int textAlignmentInt = 2;
   /**
    * -3.4028235E38F is negative Float.MAX_VALUE, used as the "not set" sentinel that build
    * compares against exactly, as it is for line.
    */
   public float position = -3.4028235E38F;
   public int positionAnchor = 1;
   public int windowAnchor = 0;
   public float line = -3.4028235E38F;
   public int lineAnchor = Integer.MIN_VALUE;
   public float size = 1;
   public int textSizeType = Integer.MIN_VALUE;


   public final CueData build() {
      // Derive line and lineAnchor if not defined.
      float lineDerived = this.line;
      boolean lineUnset = lineDerived == -3.4028235E38F;
      if (lineUnset) {
         switch (textAlignmentInt) {
            case 4:
               lineDerived = 0.0f;
               break;
            case 5:
               lineDerived = 1.0f;
               break;
            default:
               lineDerived = 0.5f;
               break;
         }
      }

      int lineAnchorDerived = this.lineAnchor;
      boolean anchorUnset = lineAnchorDerived == Integer.MIN_VALUE;
      // With no anchor set, alignments 1 and 4 give anchor 0, alignments 3 and 5 give anchor 2,
      // and anything else gives 1.
      if (anchorUnset) {
         byte anchorFromAlignment;
         switch (textAlignmentInt) {
            case 1:
            case 4:
               anchorFromAlignment = 0;
               break;
            case 3:
            case 5:
               anchorFromAlignment = 2;
               break;
            default:
               anchorFromAlignment = 1;
         }
         lineAnchorDerived = anchorFromAlignment;
      }

      // Construct the cue.
      CueData cue = new CueData();

      Layout.Alignment textAlignment;
      switch (textAlignmentInt) {
         case 1:
            textAlignment = Layout.Alignment.ALIGN_NORMAL;
            break;
         case 2:
            textAlignment = Layout.Alignment.ALIGN_CENTER;
            break;
         case 3:
            textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
            break;
         case 4:
            textAlignment = Layout.Alignment.ALIGN_NORMAL;
            break;
         case 5:
            textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
            break;
         default:
            // An unknown alignment is only logged, so the cue is still built with a null
            // textAlignment.
            KeyBuilder.logUnknown(textAlignmentInt, "Unknown textAlignment: ");
            textAlignment = null;
      }
      cue.textAlignment = textAlignment;

      float positionDerived = this.position;
      // Only anchor 0 is adjusted: an unset or out-of-range position becomes 1.0. For example, 1.5
      // becomes 1.0 and 0.3 is kept, while other anchors keep even the sentinel.
      if (positionDerived != -3.4028235E38F && positionAnchor == 0 && (positionDerived < 0.0f || positionDerived > 1.0f)) {
         positionDerived = 1.0f;
      } else if (positionDerived == -3.4028235E38F && positionAnchor == 0) {
         positionDerived = 1.0f;
      }

      cue.position = positionDerived;
      cue.positionAnchor = positionAnchor;
      cue.windowAnchor = windowAnchor;
      cue.line = lineDerived;
      cue.lineAnchor = lineAnchorDerived;
      float size = this.size;
      byte lowerHalf = 0;
      switch (lineAnchorDerived) {
         case 0:
            size = Math.min(size, 1.0f - lineDerived);
            break;
         case 1:
            if (lineDerived <= 0.5f) {
               lowerHalf = 1;
            }

            if (lowerHalf == 1) {
               size = Math.min(size, lineDerived * 2.0f);
            } else {
               size = Math.min(size, (1.0f - lineDerived) * 2.0f);
            }
            break;
         case 2:
            size = Math.min(size, lineDerived);
            break;
         default:
            // Only an explicitly set lineAnchor outside 0..2 reaches here, and then build returns
            // null, which callers must handle.
            ErrorLogger.logUnexpected(String.valueOf(lineAnchorDerived));
            return null;
      }

      cue.size = size;
      cue.textSizeType = textSizeType;
      // A null text leaves CueData's own text and image values untouched.
      if (text != null) {
         cue.text = text;
         cue.image = null;
      }

      return cue;
   }
}
