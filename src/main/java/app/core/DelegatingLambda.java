/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * for the restart path of navigation items, navigation groups, overlay content and the overlay
 * root. Each kind reads the same generic fields with different casts, so the constructor used
 * decides which kinds are valid.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {
    /**
     * Kinds 1 and 2 are fixed by their constructors; the first constructor accepts any kind, and
     * kind 0 and the default case both rely on it, with kind 0 casting third to IconAsset and the
     * default casting it to String.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * Changed flags saved from the original call; every replay passes changedFlags of this value
     * with the low bit set.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function0 rippleAlpha;

    public DelegatingLambda(String value, String buttonText, Object btnStyle, boolean canClick, Function0 onClick, int changed, int t) {
        kind = t; first = value; second = buttonText; third = btnStyle; enabled = canClick; rippleAlpha = onClick; this.changed = changed;
    }

    public DelegatingLambda(RailDestination itemsList, String currentRoute, boolean showLabel, ComposeState onItemSelected, Function0 itemContent, int $dirty) {
        // This constructor stores the destination in second and the route in first, the reverse of
        // the parameter order, and case 1 reads them back the same way.
        this.kind = 1; this.second = itemsList; this.first = currentRoute; this.enabled = showLabel; this.third = onItemSelected; this.rippleAlpha = itemContent; this.changed = $dirty;
    }

    public DelegatingLambda(ContentItem itemsList, boolean isVisible, Function0 content, Function0 currentPage, Function0 totalPages, int $dirty) {
        // Here second and third hold the current-page and total-pages functions and rippleAlpha
        // holds the content function, matching the argument order in case 2.
        this.kind = 2; this.first = itemsList; this.enabled = isVisible; this.rippleAlpha = content; this.second = currentPage; this.third = totalPages; this.changed = $dirty;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind){
            case 0: { Composer composer = (Composer) p1;
                KeyNavigation.navigationItem((String) first, (String) second, (IconAsset) third, enabled, rippleAlpha, composer,
                        BitUtils.changedFlags(changed | 1)); } break;
            case 1: { Composer it = (Composer) p1;
                KeyNavigation.navigationGroup((RailDestination) second, (String) first, enabled, (ComposeState) third, rippleAlpha, it,
                        BitUtils.changedFlags(changed | 1)); } break;
            case 2: { Composer composer = (Composer) p1;
                OverlayController.overlayContent((ContentItem) first, enabled, rippleAlpha, (Function0) second, (Function0) third, composer,
                        BitUtils.changedFlags(changed | 1)); } break;
            default: { Composer composer = (Composer) p1;
                // The root overlay takes the flags first and the boolean last, unlike the other
                // kinds.
                OverlayController.overlayRoot(BitUtils.changedFlags(changed | 1), (String) first, (String) second, (String) third, rippleAlpha, composer, enabled); } break;
        }
        return Unit.INSTANCE;
    }
}
