/*
 * Zero-argument callback whose three untyped values are interpreted according to kind. Kind 0
 * measures a ChildProvider's children with an AlignmentHolder's alignment, under a LayoutHolder
 * node's constraints, and returns the measurement. Any other kind detaches a FocusListener and a
 * DetachCallback from a HostView and returns Unit.
 */
package app.core;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredAction3 extends FunctionBase implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public DeferredAction3(Object first, Object second, Object third, int kind) {
      super(0);
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      // The casts depend on kind. Values of the wrong type for the chosen kind throw
      // ClassCastException.
      switch (kind) {
         case 0: {
            Alignment alignment = ((AlignmentHolder)first).alignment;
            // Throws NullPointerException if the holder has no alignment, before the children are
            // requested.
            alignment.getClass();
            List children = ((ChildProvider)second).children();
            return alignment.measure(((LayoutHolder)third).node.constraints, children);
         }
         default: {
            // The assignment to View means HostView is a View subtype. The attach-state listener
            // comes off first, then the callback is removed from the view's listener list.
            View view = (HostView)first;
            view.removeOnAttachStateChangeListener((FocusListener)second);
            DetachCallback callback = (DetachCallback)third;
            StateFactory.listenersOf(view).listeners.remove(callback);
            return Unit.INSTANCE;
         }
      }
   }
}
