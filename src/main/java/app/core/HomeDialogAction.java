/*
 * Draws dialog content in one of two variants, chosen by initialDelayMs, which the constructor
 * sets. Variant 0 shows the reset-home confirmation through KeyNavigation, and variant 1 shows the
 * home reward dialog through RewardDialogs. Both look up their texts by key in the ActivationBatch
 * and pass on the stored onConfirm callback and enabled flag. When the composer reports nothing to
 * run, the group is skipped.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HomeDialogAction implements Function3 {
   public final int initialDelayMs;
   public final Function0 getUsePlatformDefaultWidth;
   public final ActivationBatch getValue;
   public final boolean setMutableInteractionSource;

   /**
    * Passing the callback before the flag selects variant 0, the reset-home confirmation.
    */
   public HomeDialogAction(ActivationBatch strings, Function0 onConfirm, boolean enabled) {
      this.initialDelayMs = 0;
      this.getValue = strings;
      this.getUsePlatformDefaultWidth = onConfirm;
      this.setMutableInteractionSource = enabled;
   }

   /**
    * Passing the flag before the callback selects variant 1, the reward dialog.
    */
   public HomeDialogAction(ActivationBatch strings, boolean enabled, Function0 onConfirm) {
      this.initialDelayMs = 1;
      this.getValue = strings;
      this.setMutableInteractionSource = enabled;
      this.getUsePlatformDefaultWidth = onConfirm;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      int variant = this.initialDelayMs;
      Unit result = Unit.INSTANCE;
      boolean execute = false;
      ActivationBatch strings = this.getValue;
      DialogScope dialogScope = (DialogScope)scope;
      Function0 onConfirm;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // getClass serves only as a null check: a null scope throws NullPointerException here.
            dialogScope.getClass();
            // execute stays false only when changed & 17 equals 16; for example, changed 16 gives
            // false, while 17 or 0 gives true.
            if ((changed & 17) != 16) {
               execute = true;
            }

            if (composer.shouldExecute(changed & 1, execute)) {
               KeyNavigation.showDialog(0, strings.getString("reset_home"), strings.getString("reset_home_help"), strings.getString("reset"), this.getUsePlatformDefaultWidth, composer, this.setMutableInteractionSource);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            dialogScope.getClass();
            if ((changed & 17) != 16) {
               execute = true;
            }

            boolean shouldExecute = composer.shouldExecute(changed & 1, execute);
            onConfirm = this.getUsePlatformDefaultWidth;
            if (shouldExecute) {
               RewardDialogs.showDialog(strings.getString("reward_home_title"), strings.getString("reward_home_body"), this.setMutableInteractionSource, onConfirm, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
