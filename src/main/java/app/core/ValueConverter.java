package app.core;

/** How an animated value converts to and from its animation vector (Compose's TwoWayConverter); the stand-in's animations jump to their end and convert nothing. */
public interface ValueConverter {
}
