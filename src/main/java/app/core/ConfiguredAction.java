/*
 * A two-variant Function2 chosen by kind. kind 0, from the first constructor, renders navigation
 * keys for a NavigationState. kind 1, from the second constructor, renders editor keys, and its
 * state field holds an extra Function0. invoke casts its first argument to the composer, checks
 * that the second is an Integer without using its value, and returns NoResult.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfiguredAction implements Function2 {
    public final Object state;

    public final int flags;

    public final boolean enabled;

    public final boolean visible;

    public final Function0 onFirstClick;

    public final Function0 onSecondClick;

    public final Function0 onThirdClick;

    public final boolean selected;

    public final int kind;

    /**
     * The trailing int is ignored. Here flags becomes the second argument to NavigationKeys, not
     * part of the changed flags.
     */
    public ConfiguredAction(NavigationState navigationState, int i, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, int i2) {
        this.kind = 0;
        this.state = navigationState;
        this.flags = i;
        this.enabled = z;
        this.visible = z2;
        this.selected = z3;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
    }

    /**
     * Here flags is ORed with 1 before updateChangedFlags. Example: flags 6 passes 7.
     */
    public ConfiguredAction(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, boolean z3, Function0 function04, int i) {
        this.kind = 1;
        this.enabled = z;
        this.visible = z2;
        this.onFirstClick = function0;
        this.onSecondClick = function02;
        this.onThirdClick = function03;
        this.selected = z3;
        this.state = function04;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                KeyNavigation.NavigationKeys((NavigationState) this.state, this.flags, this.enabled, this.visible, this.selected, this.onFirstClick, this.onSecondClick, this.onThirdClick, composer, BitUtils.updateChangedFlags(1));
                return NoResult.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // state is cast back to Function0, so this branch is valid only for objects built
                // with the second constructor.
                EditorKeyCodes.EditorKeys(this.enabled, this.visible, this.onFirstClick, this.onSecondClick, this.onThirdClick, this.selected, (Function0) this.state, composer, BitUtils.updateChangedFlags(this.flags | 1));
                return NoResult.INSTANCE;
        }
    }
}
