package app.core;

/** The state FetchTask type 0's load reports to (see AdVariant: nothing makes one). */
public interface FieldState {
}
