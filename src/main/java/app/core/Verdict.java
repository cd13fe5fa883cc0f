package app.core;

/** The result of a Play Store check. */
public class Verdict {
}
