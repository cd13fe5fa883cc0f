package app.core

/** The event clock's defaults: the platform version and the wall-clock time. */
object TimingDefaults {
    @JvmStatic
    val version: Int
        get() = android.os.Build.VERSION.SDK_INT

    @JvmStatic
    val timeMs: Long
        get() = System.currentTimeMillis()
}
