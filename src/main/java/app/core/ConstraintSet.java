/*
 * Records "below" placements as a map from a child's view id to its anchor's id. copyFrom reads
 * them from a container's RelativeLayout params, and connect adds or replaces one. applyTo writes
 * the set back to every child, then stores the set on the container.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;

/** Which child of a ConstraintContainer sits below which (by view id). */
public final class ConstraintSet {
    /**
     * One anchor per view; a later connect or copy for the same id replaces the earlier anchor.
     */
    private final Map<Integer, Integer> below = new LinkedHashMap<>();

    /** Takes the placements the container's children have now. */
    public void copyFrom(ConstraintContainer container) {
        below.clear();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                int anchor = ((RelativeLayout.LayoutParams) params).getRule(RelativeLayout.BELOW);
                // getRule gives 0 when the child has no BELOW rule, so such children get no entry.
                if (anchor != 0) {
                    below.put(child.getId(), anchor);
                }
            }
        }
    }

    /** Places the view viewId below the view anchorId. */
    public void connect(int viewId, int anchorId) {
        below.put(viewId, anchorId);
    }

    /** Gives the container's children the placements of this set. */
    public void applyTo(ConstraintContainer container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Params of another type are rebuilt as RelativeLayout params from their width and
            // height. A child with no params gets wrap_content in both directions.
            RelativeLayout.LayoutParams relative = params instanceof RelativeLayout.LayoutParams
                    ? (RelativeLayout.LayoutParams) params
                    : params != null
                    ? new RelativeLayout.LayoutParams(params)
                    : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Cleared first so a child with no entry in the set loses any BELOW rule it had.
            relative.removeRule(RelativeLayout.BELOW);
            Integer anchor = below.get(child.getId());
            if (anchor != null) {
                relative.addRule(RelativeLayout.BELOW, anchor);
            }
            child.setLayoutParams(relative);
        }
        // The container keeps this same set; a later connect changes the map but not the layout
        // until applyTo runs again.
        container.setConstraintSet(this);
    }
}
