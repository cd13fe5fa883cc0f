/*
 * Holds one row of a stack list. It keeps the fragment listener, the selected and total counts and
 * the action listener it is given. It resolves the row's container, more-info icon, selected-state
 * text, name text and line view once from the item layout, so binding code can reuse them without
 * repeated lookups.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.inmobi.cmp.R;

public final class StackItemViewHolder extends BaseViewHolder {
    public final ResultFragment listener;
    /**
     * Boxed counts, so either one may be null.
     */
    public final Integer selectedCount;
    public final Integer totalCount;
    public final StackActionListener actionListener;

    public final ConstraintLayout itemContainer;
    public final ImageView moreInfoIcon;
    public final TextView selectedStateText;
    public final TextView nameText;
    public final View lineItemView;

    public StackItemViewHolder(
            View itemView,
            ResultFragment listener,
            Integer selectedCount,
            Integer totalCount,
            StackActionListener actionListener
    ) {
        super(itemView);

        this.listener = listener;
        this.selectedCount = selectedCount;
        this.totalCount = totalCount;
        this.actionListener = actionListener;

        // Each lookup yields null if the layout passed in lacks that id.
        itemContainer = itemView.findViewById(R.id.cl_item_container);
        moreInfoIcon = itemView.findViewById(R.id.iv_stack_more_info);
        selectedStateText = itemView.findViewById(R.id.tv_stack_selected_state);
        nameText = itemView.findViewById(R.id.tv_stack_name);
        lineItemView = itemView.findViewById(R.id.line_item);
    }
}
