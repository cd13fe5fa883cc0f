package app.core;

/** Hidden SQLiteDatabase methods, looked up once by reflection. */
public final class DatabaseReflection {
    /** SQLiteDatabase.getThreadSession, or null when the platform has none. */
    public static final LazyValue threadSessionMethod = new LazyValue(new ProviderFactory2(17));
    /** The thread session's beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal), or null. */
    public static final LazyValue beginTransactionMethod = new LazyValue(new ProviderFactory2(18));

    private DatabaseReflection() {
    }
}
