package app.core;

/** Kotlin's Result.exceptionOrNull under the name ShardCatalog calls. */
public final class ResultTools {
    private ResultTools() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return ResultSupport.exceptionOrNull(value);
    }
}
