package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView view holder under the name the consent SDK's list rows extend. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
