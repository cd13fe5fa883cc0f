/*
 * Wraps three different composable calls in one two-argument function, picked by which constructor
 * ran and stored in variant. The captured arguments sit in state, block and content, whose meaning
 * depends on the variant; invoke casts them back and forwards them with the composer, returning
 * Unit.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda extends FunctionBase implements Function2 {

   public final int variant;
   public final Object state;
   public final Object block;
   public final Object content;

   // ContentModel + AppServices + ModifierSlot → ContentRenderer.render(...)
   public ComposableLambda(ContentModel model, AppServices services, ModifierSlot slot, int flags) {
      super(2);
      this.variant = 1;
      this.state = model;
      this.content = services;
      this.block = slot;
   }

   // ComposeViewOwner + ViewContent + ModifierSlot → ViewContent.render(...)
   public ComposableLambda(ComposeViewOwner owner, ViewContent viewContent, ModifierSlot slot) {
      super(2);
      this.variant = 2;
      this.state = owner;
      this.content = viewContent;
      this.block = slot;
   }

   // Function1 + ComposeState + Function1 → CoroutineLauncher.launch(...)
   public ComposableLambda(Function1 first, ComposeState composeState, Function1 second, int flags) {
      super(2);
      this.variant = 0;
      this.state = first;
      // Unlike the other variants, block holds the ComposeState and content the second function,
      // as case 0 of invoke expects.
      this.block = composeState;
      this.content = second;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object block = this.block;
      Object content = this.content;
      Object state = this.state;

      switch(variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         // Variants 0 and 1 ignore the incoming changed value and pass fixed flags through
         // ChangedFlags.update.
         CoroutineLauncher.launch((Function1)state, (ComposeState)block, (Function1)content, composer, ChangedFlags.update(55));
         break;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Number)changedArg).intValue();
         ContentRenderer.render((ContentModel)state, (AppServices)content, (ModifierSlot)block, composer, ChangedFlags.update(1));
         break;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         ComposeViewOwner owner = (ComposeViewOwner)state;
         // When shouldExecute says no, the group is skipped and nothing below runs; changed = 2,
         // for example, passes 0 and false.
         if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
         } else {
            AndroidComposeView view = owner.view;
            boolean ownerChanged = composer.changed(owner);
            Object effect = composer.rememberedValue();
            AppServices empty = ComposerEmpty.EMPTY;
            // A new effect is built only when the owner changed or nothing is remembered yet (the
            // EMPTY marker); otherwise the stored one is reused.
            if (ownerChanged || effect == empty) {
               effect = new ViewAttachEffect(owner, null, 0);
               composer.updateRememberedValue(effect);
            }

            AppUtils.launchEffect(view, (Function2)effect, composer);
            // The second effect repeats the check with its own remembered value and the final
            // argument 1; both launch on the owner's view before the content renders.
            ownerChanged = composer.changed(owner);
            effect = composer.rememberedValue();
            if (ownerChanged || effect == empty) {
               effect = new ViewAttachEffect(owner, null, 1);
               composer.updateRememberedValue(effect);
            }

            AppUtils.launchEffect(view, (Function2)effect, composer);
            ((ViewContent)content).render(view, (ModifierSlot)block, composer, 0);
         }
      }
      }

      return unit;
   }
}
