package app.core;

/** The sessions component type under which PlatformApp keeps the session repository. */
public interface SessionsComponent {
}
