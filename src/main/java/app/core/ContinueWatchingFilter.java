/*
 * Singleton loader that maps an OptionalValue through ValueMapper and yields Boolean.TRUE when no
 * value is present.
 */
package app.core;

public final class ContinueWatchingFilter implements AsyncLoader {
    public static final ContinueWatchingFilter INSTANCE = new ContinueWatchingFilter();

    private ContinueWatchingFilter() {
    }

    @Override
    public final Object apply(Object obj) {
        return (Boolean) ((OptionalValue) obj).map(ValueMapper.INSTANCE).orElse(Boolean.TRUE);
    }
}
