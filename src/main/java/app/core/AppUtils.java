package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class AppUtils {
    private AppUtils() {
    }

    /** Writes message to the warning log. */
    public static void logWarning(String message) {
        android.util.Log.w("app.core", message);
    }

    /** Writes message and the exception to the error log. */
    public static void logError(String message, Exception e) {
        android.util.Log.e("app.core", message, e);
    }

    /** A new mutable state holding value (Compose's mutableStateOf). */
    public static ParcelableMutableState stateOf(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    /** The lifecycle coroutine scope of an activity (lifecycleScope). */
    public static androidx.lifecycle.LifecycleCoroutineScope scopeOf(androidx.lifecycle.LifecycleOwner owner) {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Whether a saved update may still be installed: it must still pass the update feed's checks. */
    public static boolean isEligible(UpdateInfo info) {
        return ErrorScreen.isValidUpdate(info);
    }

    /** The LifecycleOwner set on view or its nearest ancestor, or null. */
    public static androidx.lifecycle.LifecycleOwner findLifecycleOwner(android.view.View view) {
        return androidx.lifecycle.ViewTreeLifecycleOwner.get(view);
    }

    /** Locks the app after the integrity check found it modified: the flag is set and the activity's task closes. */
    public static void lockApp(android.app.Activity activity) {
        IntegrityFlags.tampered = true;
        activity.finishAffinity();
    }

    /** Writes message at info level under tag. */
    public static void logInfo(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    /** A new mutable list holding the one element (Kotlin's arrayListOf(element)). */
    public static java.util.ArrayList arrayListOf(Object element) {
        java.util.ArrayList list = new java.util.ArrayList();
        list.add(element);
        return list;
    }

    /** Whether a and b are both null or equal. */
    public static boolean objectsEqual(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    /** Kotlin's listOf(vararg): a fixed-size list view of the array. */
    public static java.util.List listOf(Object... elements) {
        return java.util.Arrays.asList(elements);
    }

    /** Kotlin's listOf(element): an immutable one-element list. */
    public static java.util.List singletonListOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** A new list builder (Kotlin's createListBuilder). */
    public static ChannelListBuilder newSmallBuffer() {
        return new ChannelListBuilder();
    }

    /** A new list builder (Kotlin's createListBuilder). */
    public static ChannelListBuilder newChannelListBuilder() {
        return new ChannelListBuilder();
    }

    /** The built list of a list builder (Kotlin's build()): the builder itself holds the elements. */
    public static ChannelListBuilder buildOrEmpty(ChannelListBuilder builder) {
        return builder;
    }

    /** Kotlin's count overflow failure. */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** Kotlin's index overflow failure. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The built list of a list builder (Kotlin's build()): the builder itself holds the elements. */
    public static ListBuffer buildOrEmpty(ListBuffer builder) {
        return builder;
    }

    /**
     * The consent screens' name of a list element kind, as their UI events name it: 1 purposes,
     * 3 legitimate interests, 6 special purposes, 7 features; others "vendors".
     */
    public static String getConsentPurposeName(int kind) {
        switch (kind) {
            case 1:
                return "purposes";
            case 3:
                return "legitimateInterests";
            case 6:
                return "specialPurposes";
            case 7:
                return "features";
            default:
                return "vendors";
        }
    }

    /** A new coroutine scope for a place of the composition (what rememberCoroutineScope remembers). */
    public static CoroutineScope2 rememberScope(Composer composer) {
        return new CompositionScope();
    }

    /** Compose's LaunchedEffect(key, block) under the name the animated values use. */
    public static void rememberAnimationEffect(Object key, kotlin.jvm.functions.Function2 block, Composer composer) {
        Effects.launched(key, block, composer);
    }
}
