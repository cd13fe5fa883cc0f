package app.core;

/** Hears the text typed into a search field. */
public interface SearchQueryListener {
    void applySearchFilter(String query);
}
