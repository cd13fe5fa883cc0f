/*
 * Compose content lambda that captures a screen's data and callbacks, then renders
 * ResetDialog.show with them whenever the composer asks it to run. Its body keeps two remembered
 * values. The first is a DismissAction built from the captured LiveValue, created once and then
 * reused. The second is a FilterLambda combining onEnter, onRetry and onExit, rebuilt whenever any
 * of those three changes. Every other captured field is passed straight through to the dialog.
 * When the composer says the body need not run, it skips to the group end instead.
 */
package app.core;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
   /**
    * Every field is set once in the constructor and only read in invoke.
    */
   public final Channel channel;
   public final ItemLayoutConfig fallbackLayout;
   public final ItemLayoutConfig layout;
   public final boolean visible;
   public final boolean active;
   public final Function1 onEnter;
   public final Function1 onRetry;
   public final Function1 onCancel;
   public final Function2 onConfirm;
   public final List choices;
   public final Function1 onBack;
   public final Function2 onClick;
   public final Function2 onLongClick;
   public final Function2 onChange;
   public final Function0 onAction;
   public final Function0 onReset;
   public final Function0 onStart;
   public final boolean dismissable;
   public final Function0 onDone;
   public final ScreenState screenState;
   public final Function1 onLoad;
   public final Function1 onResult;
   public final LiveValue value;
   public final Function1 onExit;
   public final Function1 onSelect;
   public final Function1 onNext;
   public final Function0 onDismiss;
   public final Function0 onStop;
   public final Function1 onSubmit;
   public final Function0 onCommit;
   public final Function1 onError;
   public final List items;
   public final Set keys;
   public final String tag;
   public final String hint;
   public final String pattern;
   public final String prefix;
   public final String suffix;
   public final boolean compact;
   public final String subtitle;
   public final int scope;
   public final int count;
   public final int pageIndex;
   public final Map labels;
   public final Map counts;
   public final boolean enabled;
   public final List sources;
   public final String title;
   public final SourceFlags flags;
   public final List extras;
   public final AdPolicy policy;
   public final int selectedIndex;

   /**
    * The constructor's argument order, not the field declaration order, is the order
    * ResetDialog.show receives these values in. The one difference is that invoke inserts dismiss
    * after title and filterAction after onRetry.
    */
   public ComposeContentLambda(String title, List items, int selectedIndex, Map labels, Map counts, boolean enabled, List sources, Channel channel, Set keys, String subtitle, ItemLayoutConfig layout, String tag, int scope, int count, String hint, int pageIndex, SourceFlags flags, ItemLayoutConfig fallbackLayout, String pattern, boolean visible, boolean active, String prefix, String suffix, boolean compact, Function1 onEnter, Function1 onExit, Function1 onRetry, Function1 onCancel, Function2 onConfirm, Function1 onSelect, List choices, List extras, Function1 onBack, Function1 onNext, Function2 onClick, Function2 onLongClick, Function0 onDismiss, Function2 onChange, Function0 onAction, Function0 onReset, Function0 onStart, Function0 onStop, boolean dismissable, Function0 onDone, AdPolicy policy, ScreenState screenState, Function1 onSubmit, Function0 onCommit, Function1 onLoad, Function1 onError, Function1 onResult, LiveValue value) {
      this.title = title;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.labels = labels;
      this.counts = counts;
      this.enabled = enabled;
      this.sources = sources;
      this.channel = channel;
      this.keys = keys;
      this.subtitle = subtitle;
      this.layout = layout;
      this.tag = tag;
      this.scope = scope;
      this.count = count;
      this.hint = hint;
      this.pageIndex = pageIndex;
      this.flags = flags;
      this.fallbackLayout = fallbackLayout;
      this.pattern = pattern;
      this.visible = visible;
      this.active = active;
      this.prefix = prefix;
      this.suffix = suffix;
      this.compact = compact;
      this.onEnter = onEnter;
      this.onExit = onExit;
      this.onRetry = onRetry;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
      this.onSelect = onSelect;
      this.choices = choices;
      this.extras = extras;
      this.onBack = onBack;
      this.onNext = onNext;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
      this.onChange = onChange;
      this.onAction = onAction;
      this.onReset = onReset;
      this.onStart = onStart;
      this.onStop = onStop;
      this.dismissable = dismissable;
      this.onDone = onDone;
      this.policy = policy;
      this.screenState = screenState;
      this.onSubmit = onSubmit;
      this.onCommit = onCommit;
      this.onLoad = onLoad;
      this.onError = onError;
      this.onResult = onResult;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The first argument must be a ComposeScope and the second an Integer bitmask; any other
      // type throws ClassCastException.
      ComposeScope composer = (ComposeScope)composerArg;
      int changed = (Integer)changedArg;
      // shouldExecute receives bit 0 of changed, plus whether the low two bits differ from 2. For
      // example, changed=2 passes (0, false), while changed=3 passes (1, true).
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // The modifier is built fresh on every run rather than remembered.
         BrushSpec modifier = FlowHelper.padding(new Spacing(1.0F, true), 0.0F, 0.0F, 0.0F, 0.0F, 7);
         Object remembered = composer.rememberedValue();
         AppServices empty = ComposerEmpty.INSTANCE;
         // The empty sentinel means the slot has never been filled. The DismissAction is created
         // only then, so a later LiveValue in this.value does not replace the stored one.
         if (remembered == empty) {
            remembered = new DismissAction(this.value, 15);
            composer.updateRememberedValue(remembered);
         }

         Function0 dismiss = (Function0)remembered;
         Function1 onEnter = this.onEnter;
         boolean enterChanged = composer.changed(onEnter);
         Function1 onRetry = this.onRetry;
         boolean retryChanged = enterChanged | composer.changed(onRetry);
         Function1 onExit = this.onExit;
         // Non-short-circuit | is used, so all three changed calls run on every pass, whatever the
         // earlier results.
         boolean anyChanged = retryChanged | composer.changed(onExit);
         Object filter = composer.rememberedValue();
         // The combined callback is rebuilt only when one of its inputs changed.
         if (anyChanged || filter == empty) {
            filter = new FilterLambda(onEnter, onRetry, onExit, 1);
            composer.updateRememberedValue(filter);
         }

         Function1 filterAction = (Function1)filter;
         // The trailing integer arguments are constants and do not depend on changed.
         ResetDialog.show(modifier, this.title, dismiss, this.items, this.selectedIndex, this.labels, this.counts, this.enabled, this.sources, this.channel, this.keys, this.subtitle, this.layout, this.tag, this.scope, this.count, this.hint, this.pageIndex, this.flags, this.fallbackLayout, this.pattern, this.visible, this.active, this.prefix, this.suffix, this.compact, onEnter, onExit, onRetry, filterAction, this.onCancel, this.onConfirm, this.onSelect, this.choices, this.extras, this.onBack, this.onNext, this.onClick, this.onLongClick, this.onDismiss, this.onChange, this.onAction, this.onReset, this.onStart, this.onStop, this.dismissable, this.onDone, this.policy, this.screenState, this.onSubmit, this.onCommit, this.onLoad, this.onError, this.onResult, composer, 1073742208, 0, 0, 0, 16777216, 0);
      } else {
         // Nothing is emitted on this path, so the previously composed content is left in place.
         composer.skipToGroupEnd();
      }

      // Both paths return Unit.
      return Unit.INSTANCE;
   }
}
