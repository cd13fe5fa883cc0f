/*
 * Feeds a RecyclerView one flat list: vendor entries take the first positions and disclosure
 * entries follow, each row showing its entry's string form.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.cmp.R;

import java.util.ArrayList;

/** The partners screen's list: the partners' names, then their storage disclosures, one row each (NonSwitchViewHolder). */
public final class DisclosuresAdapter extends RecyclerView.Adapter<NonSwitchViewHolder> {
    public final ArrayList vendors;
    public final ArrayList disclosures;

    public DisclosuresAdapter(ArrayList vendors, ArrayList disclosures) {
        this.vendors = vendors;
        this.disclosures = disclosures;
    }

    @Override
    public NonSwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_non_switch, parent, false);
        return new NonSwitchViewHolder(row, null, null, null);
    }

    @Override
    public void onBindViewHolder(NonSwitchViewHolder holder, int position) {
        // Positions past the vendors index into disclosures: with 3 vendors, position 4 shows
        // disclosures item 1.
        Object item = position < vendors.size() ? vendors.get(position) : disclosures.get(position - vendors.size());
        // String.valueOf shows "null" for a null entry instead of throwing.
        holder.labelView.setText(String.valueOf(item));
        // Only the last row hides its divider, so no line trails the list.
        holder.dividerView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return vendors.size() + disclosures.size();
    }
}
