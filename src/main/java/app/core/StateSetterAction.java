/*
 * One-argument callback that writes into a LiveValue. Kind 0 stores a ToggleEvent's on flag, and
 * any other kind stores the Arrangement argument itself. Both paths return Unit.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StateSetterAction implements Function1 {
   public final int kind;
   public final LiveValue state;

   public StateSetterAction(LiveValue state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      LiveValue state = this.state;
      switch (kind) {
         case 0: {
            ToggleEvent event = (ToggleEvent)arg;
            // Throws NullPointerException for a null event, before the state is touched.
            event.getClass();
            boolean on = event.isOn();
            List defaults = ResetDialog.defaults;
            state.setValue(on);
            return result;
         }
         default: {
            Arrangement arrangement = (Arrangement)arg;
            long raw = arrangement.value;
            state.setValue(arrangement);
            return result;
         }
      }
   }
}
