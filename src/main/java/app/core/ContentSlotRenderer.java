/*
 * Renders the stored ContentSlot through ContentRenderer2, centered in the modifier that the
 * ValueTransformer scope builds. When the composer reports nothing to run, the group is skipped
 * instead.
 */
package app.core;

import kotlin.jvm.functions.Function3;

public final class ContentSlotRenderer implements Function3 {
   public final ContentSlot getOffset;
   public final boolean getStartOffset;

   public ContentSlotRenderer(ContentSlot slot, boolean startOffset) {
      this.getOffset = slot;
      this.getStartOffset = startOffset;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      ValueTransformer transformer = (ValueTransformer)scope;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // If bits 1–2 of changed say nothing about the scope, the composer is asked and 4 (changed)
      // or 2 (same) is recorded.
      if ((changed & 6) == 0) {
         changed |= composer.changed(transformer) ? 4 : 2;
      }

      // The second flag is false only when changed & 0x13 is 18: changed 18 or 22 gives false, 20
      // gives true.
      if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
         ContentRenderer2 renderer = app.core.ContentRenderer2.INSTANCE;
         ComposeState modifier = transformer.apply(ModifierCompanion.INSTANCE, AdCallbacks.CENTER);
         renderer.render(this.getOffset, this.getStartOffset, modifier, 0L, 0L, 0.0F, composer, 1572864);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
