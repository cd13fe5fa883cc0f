package app.core;

/** A hit-test source under the name some callers use (see {@link HitSource}). */
public interface HitTestSource extends HitSource {
}
