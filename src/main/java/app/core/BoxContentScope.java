package app.core;

/** The receiver of a list's box content (Compose's BoxScope) under the name ContentLambdaInvoker's list casts it to. */
public interface BoxContentScope {
}
