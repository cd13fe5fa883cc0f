package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** The consent dialog's header: the publisher logo (or a placeholder) above the title text, in one container. */
public class GdprFragment extends Fragment {
    public ImageView logoView;
    public TextView textView;
    public View placeholderView;
    public ConstraintContainer container;
}
