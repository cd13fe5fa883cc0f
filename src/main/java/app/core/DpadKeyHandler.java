/*
 * Turns key events into list focus moves. It keeps a count of quick repeats of one key across
 * calls, in state objects shared with its creator. It then passes a direction and that count, or a
 * fixed 18 for page keys, to KeyNavigation.moveFocus with the list and layout it was built with.
 * Unhandled events return false.
 */
package app.core;

import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DpadKeyHandler implements Function1 {
   public DpadKeyHandler(IntState lastKeyCode, IntState repeatCounter, ActionTimestamp lastEventTime, boolean wrapAround, List items, int currentIndex, CoroutineScopeRef scrollState, ActionTimestamp selectionTime, String tag, Function1 onSelect, ItemLayoutConfig layoutConfig, int columns, Map extras) {
      this.lastKeyCode = lastKeyCode;
      this.repeatCounter = repeatCounter;
      this.lastEventTime = lastEventTime;
      this.wrapAround = wrapAround;
      this.items = items;
      this.currentIndex = currentIndex;
      this.scrollState = scrollState;
      this.selectionTime = selectionTime;
      this.tag = tag;
      this.onSelect = onSelect;
      this.layoutConfig = layoutConfig;
      this.columns = columns;
      this.extras = extras;
   }

   @Override
   public final Object invoke(Object obj) {
      KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;
      // Shifting by 32 keeps the upper 32 bits of the value fromNativeCode returns, and that part
      // is compared as the key code.
      int keyCode = (int) (KeyCodes.fromNativeCode(keyEvent.getKeyCode()) >> 32);
      // Key released: reset the repeat tracking for this key
      if (DelayUtil.actionOf(keyEvent) == 1) {
         // Only the tracked key's release clears state, so releasing some other key leaves a held
         // key's run intact.
         if (lastKeyCode.get() == keyCode) {
            lastKeyCode.set(0);
            repeatCounter.set(0);
         }
         return Boolean.FALSE;
      }
      if (DelayUtil.actionOf(keyEvent) != 2) {
         return Boolean.FALSE;
      }
      // elapsedRealtime is monotonic, so clock changes cannot shrink or stretch the 650 ms window.
      long now = SystemClock.elapsedRealtime();
      IntState intState = lastKeyCode;
      IntState intState2 = repeatCounter;
      // The same key within 650 ms of the last event, for example after 400 ms, adds one; after
      // 700 ms, or for a different key, the count resets to 0.
      intState2.set((intState.get() == keyCode && now - lastEventTime.get() < 650) ? intState2.get() + 1 : 0);
      // Stored after the comparison, which needs the previous key and time.
      lastKeyCode.set(keyCode);
      lastEventTime.set(now);

      // 19/20: D-pad up/down, 92/93: page up/down
      return switch (keyCode) {
         case 19 ->
                 KeyNavigation.moveFocus(wrapAround, items, currentIndex, scrollState, selectionTime, tag, onSelect, layoutConfig, columns, extras, -1, repeatCounter.get());
         case 20 ->
                 KeyNavigation.moveFocus(wrapAround, items, currentIndex, scrollState, selectionTime, tag, onSelect, layoutConfig, columns, extras, 1, repeatCounter.get());
         case 92 -> KeyNavigation.moveFocus(wrapAround, items, currentIndex, scrollState, selectionTime, tag, onSelect, layoutConfig, columns, extras, -1, 18);
         case 93 -> KeyNavigation.moveFocus(wrapAround, items, currentIndex, scrollState, selectionTime, tag, onSelect, layoutConfig, columns, extras, 1, 18);
         // Other keys return false but have already updated the repeat state.
         default -> Boolean.FALSE;
      };
   }


   public final IntState lastKeyCode;
   public final IntState repeatCounter;
   public final ActionTimestamp lastEventTime;
   public final boolean wrapAround;
   public final List items;
   public final int currentIndex;
   public final CoroutineScopeRef scrollState;
   public final ActionTimestamp selectionTime;
   public final String tag;
   public final Function1 onSelect;
   public final ItemLayoutConfig layoutConfig;
   public final int columns;
   public final Map extras;
}
