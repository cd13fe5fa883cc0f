package app.core;

/** Receives the subtitle cues a text renderer outputs (media3's TextOutput); the default drops them. */
public interface TextOutput {
    default void onCues(java.util.List cues) {
    }
}
