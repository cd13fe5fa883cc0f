package app.core;

/** The kind of a catalog title: a movie or a series (stored by name, for example in favourites). */
public enum ContentType {
    MOVIE,
    SERIES
}
