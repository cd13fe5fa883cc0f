package app.core

/** The boxed form of a successful kotlin.Result, as Java code hands it to a Function1 over Result. */
object ResultSuccess {
    @JvmStatic
    fun of(value: Any?): Any = Result.success(value)
}
