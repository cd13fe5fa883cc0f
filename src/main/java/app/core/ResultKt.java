package app.core;

/** A boxed result (Kotlin's Result in boxed form): a value, or a {@link Failure}. */
public final class ResultKt {
    public final Object value;

    public ResultKt(Object value) {
        this.value = value;
    }

    /** The exception of a failed result (boxed or not), or null for a success. */
    public static Throwable errorOf(Object result) {
        if (result instanceof ResultKt) {
            result = ((ResultKt) result).value;
        }
        return ResultUtils.exceptionOrNull(result);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultKt && ObjectUtils.equalsNullable(value, ((ResultKt) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
