package app.core;

/** What a list row without a switch tells when it is chosen (position in its list). */
public interface ItemBinder {
    void onItemChosen(int position);
}
