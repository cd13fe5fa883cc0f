package app.core;

/** The screen a stack row reports its more-info request to (position in its list). */
public interface ResultFragment {
    void onMoreInfo(int position);
}
