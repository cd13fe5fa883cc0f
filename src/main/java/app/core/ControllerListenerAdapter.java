/*
 * Adapts two listener interfaces to one controller. Each a(...) overload forwards its event,
 * together with the stored controller, to a static method on the controller's class.
 */
package app.core;

import com.ironsource.U6;
import com.ironsource.X6;
import com.ironsource.Y6;

public final class ControllerListenerAdapter implements com.ironsource.c4.d, Y6 {
   public final com.ironsource.sdk.controller.v controller;

   @Override
   public void a(X6 event) {
      com.ironsource.sdk.controller.v.f(this.controller, event);
   }

   public ControllerListenerAdapter(com.ironsource.sdk.controller.v controller) {
      this.controller = controller;
   }

   @Override
   public void a(U6 event) {
      com.ironsource.sdk.controller.v.e(this.controller, event);
   }
}
