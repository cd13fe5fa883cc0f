/*
 * View holder for a list row that keeps a label view and a divider view, plus two optional Integer
 * values and a binder.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.inmobi.cmp.R;

public final class NonSwitchViewHolder extends BaseViewHolder {
    public final ItemBinder itemBinder;
    public final TextView labelView;
    public final View dividerView;
    public final Integer startValue;
    public final Integer endValue;

    public NonSwitchViewHolder(View view, Integer startValue, Integer endValue, ItemBinder itemBinder) {
        super(view);
        this.startValue = startValue;
        this.endValue = endValue;
        this.itemBinder = itemBinder;
        View labelCandidate = view.findViewById(R.id.tv_non_switch_label);
        // getClass() makes a missing view fail here with NullPointerException instead of at first
        // use; the divider lookup below works the same way.
        labelCandidate.getClass();
        this.labelView = (TextView) labelCandidate;
        View dividerCandidate = view.findViewById(R.id.item_divider);
        dividerCandidate.getClass();
        this.dividerView = dividerCandidate;
    }
}
