package app.core;

/** What a stack row tells when it is tapped (position in its list). */
public interface StackActionListener {
    void onStackClicked(int position);
}
