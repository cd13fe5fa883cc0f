package app.core;

/** A captured screenshot image. */
public final class UScreenshotImage {
}
