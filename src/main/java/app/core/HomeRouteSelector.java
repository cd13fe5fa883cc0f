/*
 * A one-argument function that applies a newly chosen home route to shared UI state and
 * preferences. It maps "tools" to "settings", turns navigation on unless the route is one of four
 * full-screen routes, and clears the route error only when the route changes. It then stores the
 * route as current and as the saved home category.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeRouteSelector extends BaseFunctionAdapter implements Function1 {
   public final ChannelPreferences prefs;
   public final MutableState currentRoute;
   public final MutableState routeError;
   public final MutableState showNav;

   public HomeRouteSelector(ChannelPreferences prefs, MutableState showNav, MutableState currentRoute, MutableState routeError) {
      super(1, ColorFactory.class, "selectHomeRoute", "MadFlixApp$selectHomeRoute(Lcom/example/tvapp/data/HouseholdPreferences;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/lang/String;)V", 0);
      this.prefs = prefs;
      this.showNav = showNav;
      this.currentRoute = currentRoute;
      this.routeError = routeError;
   }

   @Override
   public final Object invoke(Object value) {
      String route = (String)value;
      // Forces a NullPointerException on a null route before any state is touched.
      route.getClass();
      if (route.equals("tools")) {
         route = "settings";
      }

      // Navigation stays hidden only on these routes
      if (!ArrayUtils.toSet(new String[]{"settings", "walkthrough", "home_manage", "ad_free"}).contains(route)) {
         // showNav is only ever set to true here, so the listed routes keep whatever visibility
         // they already had.
         this.showNav.setValue(true);
      }

      MutableState current = this.currentRoute;
      // Choosing the current route again, such as "settings" twice, keeps any existing error text.
      if (!route.equals(current.getValue())) {
         this.routeError.setValue("");
      }

      current.setValue(route);
      this.prefs.setHomeCategory(route);
      return Unit.INSTANCE;
   }
}
