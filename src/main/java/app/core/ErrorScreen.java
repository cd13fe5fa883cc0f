/*
 * Collects static helpers used across the app: logging under one lock, list and array builders,
 * helpers for a map whose values are either one object or an ItemSet, binary searches, checks of a
 * remote announcement feed and of update metadata against one fixed https host, and Compose code
 * for animated visibility and an update-required screen. The visibility path runs one way:
 * AnimatedVisibility and animatedVisibilityFade resolve default transitions and call
 * AnimatedVisibilityImpl, which calls AnimatedEnterExitImpl, which uses resolveEnterExitState and
 * the remember helpers. The static state used here is the logging lock and the cached instant-app
 * answer with its context. The abstract class also declares three continuation-taking methods and
 * showError, which replaces an activity's content with an install message.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.InputEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.ixroro.dijlatv.R;

import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.Charsets;
import kotlinx.coroutines.Job;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ErrorScreen {
    public static final DialogContext sharedLock = new DialogContext();
    public static final LogRingBuffer logBuffer = new LogRingBuffer(1022);
    /**
     * Monitor taken by every log method and again inside logInternal. Java monitors are reentrant,
     * so the nested lock on the same thread does not block.
     */
    public static final Object LOCK = new Object();
    /**
     * Application context whose instant-app answer sits in cachedInstantApp. isInstantApp reads
     * and replaces both fields together inside its synchronized body and uses the cached answer
     * only while the context still matches.
     */
    public static Context appContext;
    public static Boolean cachedInstantApp;

    /**
     * Throws the malformed-container ParserException, with str as its message and no cause, when z
     * is false; a true condition returns with no effect.
     */
    public static void checkArgument(String str, boolean z) throws ParserException {
        if (!z) {
            throw ParserException.createForMalformedContainer(null, str);
        }
    }

    /**
     * Null-safe equality: identical references, two nulls included, are equal, and otherwise
     * o.equals(o2) decides. A null o with a non-null o2 yields false without calling equals.
     */
    public static boolean objectsEqual(Object o, Object o2) {
        return o == o2 || (o != null && o.equals(o2));
    }

    /**
     * Each level-named method below takes LOCK and passes the text to logInternal, which always
     * writes through Log.i with the class's simple name as tag, so the method name does not change
     * the priority. The methods without a Throwable pass null, so no details are appended.
     */
    public static void logDebug(String str) {
        synchronized (LOCK) {
            logInternal(str, null);
        }
    }

    public static void logVerbose(String str) {
        synchronized (LOCK) {
            logInternal(str, null);
        }
    }

    public static void logInfo(String str) {
        synchronized (LOCK) {
            logInternal(str, null);
        }
    }

    public static void logWarning(String str) {
        synchronized (LOCK) {
            logInternal(str, null);
        }
    }

    /**
     * Same path with th attached; logInternal inspects its cause chain. logError behaves the same
     * way.
     */
    public static void logException(String str, Throwable th) {
        synchronized (LOCK) {
            logInternal(str, th);
        }
    }

    public static void logError(String str, Throwable th) {
        synchronized (LOCK) {
            logInternal(str, th);
        }
    }

    /**
     * Logs message, followed by the error's details when there is an error: the cause chain is
     * walked, and if any link is an UnknownHostException, a fixed short text replaces the stack
     * trace. If none is, the full trace of the outer error is taken, with each tab turned into
     * four spaces.
     */
    public static void logInternal(String message, Throwable error) {
        // Worked case: message "load failed" with an IOException caused by an UnknownHostException
        // logs two lines, "load failed" and "  UnknownHostException (no network)". With any other
        // error every line of its trace follows, each indented by two spaces.
        String details;
        if (error == null) {
            details = null;
        } else {
            synchronized (LOCK) {
                Throwable cause = error;
                // Stops at the first UnknownHostException at any depth of the chain; only when
                // getCause reaches null does it fall back to the trace of the outer error, not of
                // the innermost cause.
                while (true) {
                    if (cause == null) {
                        details = Log.getStackTraceString(error).trim().replace("\t", "    ");
                        break;
                    }
                    if (cause instanceof UnknownHostException) {
                        details = "UnknownHostException (no network)";
                        break;
                    }
                    cause = cause.getCause();
                }
            }
        }
        // String.valueOf turns a null message into the text "null". Null or empty details add
        // nothing, so a call without an error logs the message alone.
        String text = String.valueOf(message);
        if (!TextUtils.isEmpty(details)) {
            text = text + "\n  " + details.replace("\n", "\n  ");
        }
        Log.i(ErrorScreen.class.getSimpleName(), text);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Finds the lifecycle owner stored as a view tag under R.id.view_tree_lifecycle_owner,
     * starting at view and climbing through ColorKt.parentOf until a tagged view turns up; a tag
     * of any other type counts as absent. The climb returns null once the parent is not a View, as
     * at the view root. The getClass call throws NullPointerException for a null view before the
     * loop begins.
     */
    public static final LifecycleActivity findLifecycleOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleActivity lifecycleActivity = tag instanceof LifecycleActivity ? (LifecycleActivity) tag : null;
            if (lifecycleActivity != null) {
                return lifecycleActivity;
            }
            ViewParent parent = ColorKt.parentOf(view);
            View parentView = parent instanceof View ? (View) parent : null;
            if (parentView == null) {
                return null;
            }
            view = parentView;
        }
        return null;
    }

    /**
     * Reads the result of a future that is expected to be complete already. A failure from get,
     * such as ExecutionException or CancellationException, propagates to the caller. A future that
     * is not yet done is reported through Logger2.error and yields null instead of blocking.
     */
    public static Object getFutureResult(Future future) throws ExecutionException {
        if (future.isDone()) {
            boolean interrupted = false;
            while (true) {
                Object result;
                try {
                    result = future.get();
                } catch (InterruptedException e) {
                    // An interrupt during get is remembered and get is retried; the thread's
                    // interrupt flag is set again only after get has finished, on both the result
                    // path and the failure path.
                    interrupted = true;
                    continue;
                } catch (Throwable e) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw e;
                }
                // Restore the interrupt flag only once a result is available
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            }
        }
        Logger2.error(Util.format("Future was expected to be done: %s", future));
        return null;
    }

    /**
     * Horizontal shift that brings a left-to-right ellipsized line back into view when its text
     * starts left of the layout edge. The visible width is the distance from the line's left edge
     * to the ellipsis start plus the width of one ellipsis character; the shift places that width
     * at the end or in the centre of the layout, plus the amount the line sticks out on the left.
     */
    public static final float leftEllipsisOffset(Layout layout, int line, Paint paint) {
        float lineLeft = layout.getLineLeft(line);
        ThreadLocal threadLocal = LayoutHelpers.threadLocal;
        // Only an ellipsized line in a left-to-right paragraph (direction 1) whose left edge is
        // below zero qualifies; every other line gets 0.
        if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0F) {
            int lineStart = layout.getLineStart(line);
            float ellipsisPosition = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft;
            float textWidth = paint.measureText("\u2026") + ellipsisPosition;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
            float overflow;
            float offset;
            if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                overflow = Math.abs(lineLeft);
                offset = (layout.getWidth() - textWidth) / 2.0F;
            } else {
                overflow = Math.abs(lineLeft);
                offset = layout.getWidth() - textWidth;
            }
            // Example: width 100, lineLeft -20, ellipsis start at x 60 gives ellipsisPosition 80,
            // and an ellipsis 10 wide gives textWidth 90. Non-centred: offset 10, result 10 + 20 =
            // 30. Centred: offset 5, result 25.
            return offset + overflow;
        }
        return 0.0F;
    }

    /**
     * Mirror of leftEllipsisOffset for a right-to-left paragraph (direction -1) whose line ends
     * past the layout width. The visible width runs from the ellipsis start to the line's right
     * edge plus one ellipsis character, and the result is negative, a shift to the left.
     */
    public static final float rightEllipsisOffset(Layout layout, int line, Paint paint) {
        ThreadLocal threadLocal = LayoutHelpers.threadLocal;
        if (layout.getEllipsisCount(line) > 0) {
            int paragraphDirection = layout.getParagraphDirection(line);
            if (paragraphDirection == -1 && layout.getWidth() < layout.getLineRight(line)) {
                int lineStart = layout.getLineStart(line);
                float primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart);
                float ellipsisWidth = layout.getLineRight(line) - primaryHorizontal;
                float textWidth = paint.measureText("\u2026") + ellipsisWidth;
                Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(line);
                float overflow;
                float offset;
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = (layout.getWidth() - textWidth) / 2.0F;
                } else {
                    overflow = layout.getWidth() - layout.getLineRight(line);
                    offset = layout.getWidth() - textWidth;
                }
                // Example: width 100, lineRight 120, ellipsis start at x 40 gives ellipsisWidth 80
                // and, with a 10-wide ellipsis, textWidth 90. overflow is -20. Non-centred: offset
                // 10, result -30. Centred: offset 5, result -25.
                return overflow - offset;
            }
        }
        return 0.0F;
    }

    /**
     * Index of the last element; an empty list gives -1. getClass makes a null list throw
     * NullPointerException.
     */
    public static int getLastIndex(List list) {
        list.getClass();
        return list.size() - 1;
    }

    /**
     * Returns the single coroutine scope cached for the owner's lifecycle, creating it on first
     * use. The holder in LifecycleRef is an AtomicReference: a reader that finds a scope returns
     * it; otherwise a scope is built from a new Job plus the main dispatcher and installed with
     * compareAndSet. Only the thread whose compareAndSet succeeds launches the
     * LoadFontAndImageTask on the main dispatcher, so that launch happens once per installed
     * scope.
     */
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleActivity lifecycleActivity) {
        lifecycleActivity.getClass();
        Lifecycle lifecycle = lifecycleActivity.getLifecycle();
        lifecycle.getClass();
        LifecycleRef lifecycleRef = LifecycleRef.of(lifecycle);
        while (true) {
            LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope) ((AtomicReference) lifecycleRef.holder).get();
            if (lifecycleCoroutineScope != null) {
                return lifecycleCoroutineScope;
            }
            Job jobHandleNewJob = Delay.newJob();
            DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
            LifecycleCoroutineScope lifecycleCoroutineScope2 = new LifecycleCoroutineScope(lifecycle, RoundingUtils.plus(jobHandleNewJob, MainDispatcherLoader.mainDispatcher.main));
            AtomicReference atomicReference = (AtomicReference) lifecycleRef.holder;
            // compareAndSet from null is retried while the holder still reads null. Once another
            // thread's scope is visible, the inner loop exits, the candidate built here is dropped
            // without a launch, and the outer loop returns the stored scope.
            do {
                if (atomicReference.compareAndSet(null, lifecycleCoroutineScope2)) {
                    DefaultDispatcher defaultDispatcher2 = Dispatchers.DEFAULT;
                    CoroutineLauncher.launch(lifecycleCoroutineScope2, MainDispatcherLoader.mainDispatcher.main, null, new LoadFontAndImageTask(lifecycleCoroutineScope2, null, 7), 2);
                    return lifecycleCoroutineScope2;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * Maps an encoding number to a fixed value. 6 and 18 share 768000, 8 and 30 share 2250000, 20
     * gives 63750, and any number not listed, for example 13, 19 or anything below 5, returns
     * -2147483647, which is Integer.MIN_VALUE + 1. The nested switch only splits the lookup into
     * two ranges of cases.
     */
    public static int getBitrateForProfile(int encoding) {
        if (encoding != 20) {
            if (encoding != 30) {
                switch (encoding) {
                    case 5:
                        return 80000;
                    case 6:
                        break;
                    case 7:
                        return 192000;
                    case 8:
                        return 2250000;
                    case 9:
                        return 40000;
                    case 10:
                        return 100000;
                    case 11:
                        return 16000;
                    case 12:
                        return 7000;
                    default:
                        switch (encoding) {
                            case 14:
                                return 3062500;
                            case 15:
                                return 8000;
                            case 16:
                                return 256000;
                            case 17:
                                return 336000;
                            case 18:
                                return 768000;
                            default:
                                return -2147483647;
                        }
                }
                return 768000;
            }
            return 2250000;
        }
        return 63750;
    }

    /**
     * Reads a Parcelable extra by key. On API 34 and later the lookup goes to
     * BundleHelper.getParcelable. On older releases the untyped getParcelable is used, and the
     * value is returned only when it is an ActivityResult, so a missing key or a value of another
     * class gives null.
     */
    public static Object getParcelableCompat(Bundle bundle, String parcelableString) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleHelper.getParcelable(bundle, parcelableString);
        }
        Class<ActivityResult> resultClass = ActivityResult.class;
        Parcelable parcelable = bundle.getParcelable(parcelableString);
        if (resultClass.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Hash of a serial descriptor built from three parts: its serial name combined with the
     * type-parameter array, the ordered serial names of its element descriptors, and the ordered
     * kinds of those elements. Descriptors that agree on all three parts get the same hash.
     * typeParameters must not be null, or getClass throws NullPointerException.
     */
    public static final int descriptorHashCode(Descriptor descriptor, Descriptor[] typeParameters) {
        typeParameters.getClass();
        int result = descriptor.getSerialName().hashCode() * 31 + Arrays.hashCode(typeParameters);
        int remaining = descriptor.getElementsCount();
        int namesHash = 1;
        while (true) {
            int elementHash = 0;
            if (remaining <= 0) {
                break;
            }
            int count = descriptor.getElementsCount();
            int nextRemaining = remaining - 1;
            // count - remaining runs 0, 1, 2 upward while remaining counts down, so elements are
            // hashed in index order. Example: elements named "a" and "b", with hash codes 97 and
            // 98, give (1 * 31 + 97) * 31 + 98 = 4066; no elements leave namesHash at 1. A null
            // name adds 0.
            Descriptor element = descriptor.getElementDescriptor(count - remaining);
            int base = namesHash * 31;
            String name = element.getSerialName();
            if (name != null) {
                elementHash = name.hashCode();
            }
            namesHash = base + elementHash;
            remaining = nextRemaining;
        }
        int remainingKinds = descriptor.getElementsCount();
        int kindsHash = 1;
        int nextRemainingKinds;
        for (; remainingKinds > 0; remainingKinds = nextRemainingKinds) {
            int count = descriptor.getElementsCount();
            nextRemainingKinds = remainingKinds - 1;
            // Kinds are folded in the same index order; a null kind adds 0.
            ComposeHelper kind = descriptor.getElementDescriptor(count - remainingKinds).getKind();
            kindsHash = kindsHash * 31 + (kind != null ? kind.hashCode() : 0);
        }
        // Each part enters through the usual multiply-by-31 step. Int overflow wraps around
        // silently, which hash arithmetic tolerates.
        return (result * 31 + namesHash) * 31 + kindsHash;
    }

    // Five-bit segment of a hash at the given shift
    public static final int indexSegment(int index, int shift) {
        // The mask keeps every result in 0..31. Example: 1000 >> 5 is 31, and 31 & 0x1f is 31;
        // with shift 0, 1000 & 0x1f is 8.
        return index >> shift & 0x1f;
    }

    /**
     * Returns a new array two slots longer with obj and obj2 at i and i + 1; the two ArrayUtils
     * calls fill the remaining slots from objArr. The pair is written after the copies, so neither
     * copy can overwrite it.
     */
    public static final Object[] insertTwoAt(Object[] objArr, int i, Object obj, Object obj2) {
        Object[] objArrCopyOf = new Object[objArr.length + 2];
        ArrayUtils.copyInto(0, i, 6, objArr, objArrCopyOf);
        ArrayUtils.copyIntoShifted(i + 2, i, objArr.length, objArr, objArrCopyOf);
        objArrCopyOf[i] = obj;
        objArrCopyOf[i + 1] = obj2;
        return objArrCopyOf;
    }

    /**
     * Asks the PackageManager whether the app runs as an instant app and caches the answer with
     * the application context it came from. A later call reuses the answer only when it resolves
     * to the very same application context object; any other context makes a new query that
     * replaces both cached values. The class-level lock makes the check and the update of the two
     * fields one step.
     */
    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context context2 = appContext;
        if (context2 != null) {
            Boolean bool = cachedInstantApp;
            if (bool != null && context2 == applicationContext) {
                return bool.booleanValue();
            }
        }
        // The cache is cleared before the query, so if isInstantApp throws, the next call finds
        // the old context with a null answer and asks again.
        cachedInstantApp = null;
        Boolean bool2 = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        cachedInstantApp = bool2;
        appContext = applicationContext;
        return bool2.booleanValue();
    }

    /**
     * One-element immutable list from Collections.singletonList; a null element is allowed and
     * kept.
     */
    public static List singletonListOf(Object element) {
        List<Object> listSingletonList = Collections.singletonList(element);
        listSingletonList.getClass();
        return listSingletonList;
    }

    /**
     * Non-empty input becomes a fixed-size list backed by the varargs array through Arrays.asList.
     * No arguments give the shared EmptyList.INSTANCE.
     */
    public static List listOf(Object... objArr) {
        if (objArr.length > 0) {
            List list = Arrays.asList(objArr);
            list.getClass();
            return list;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * A null value gives the shared EmptyList.INSTANCE, any other value a one-element list.
     */
    public static List listOfNotNull(String value) {
        if (value != null) {
            return singletonListOf(value);
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Mutable list of the given items. The ArrayList constructor copies them, so later changes to
     * the list do not reach the varargs array; no arguments give an empty list. mutableListOf
     * below does the same.
     */
    public static ArrayList newArrayList(Object... listContent) {
        if (listContent.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayWrapper(listContent, true));
    }

    public static ArrayList mutableListOf(Object... items) {
        if (items.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayWrapper(items, true));
    }

    /**
     * A future that is already done is returned as it is. Otherwise a
     * NonCancellationPropagatingTask holding the future as delegate is returned, registered as the
     * future's listener with DirectExecutor.INSTANCE.
     */
    public static ListenableTask nonCancellationPropagating(ListenableTask future) {
        if (future.isDone()) {
            return future;
        }
        NonCancellationPropagatingTask wrapper = new NonCancellationPropagatingTask();
        wrapper.delegate = future;
        future.addListener(wrapper, DirectExecutor.INSTANCE);
        return wrapper;
    }

    /**
     * Size 0 gives the shared EmptyList.INSTANCE, size 1 a one-element copy of the first element,
     * and any larger list is returned unchanged.
     */
    public static final List simplifyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return singletonListOf(list.get(0));
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Checks and filters a JSON announcement feed. Structural rules are all or nothing: a feed
     * over 65536 UTF-8 bytes, a schema other than 1, more than 50 entries, or any entry that
     * breaks an id, time, version, channel, url or text rule goes to Logger2.requirementFailed and
     * no list is returned. Entries that pass those rules but are disabled, outside their time
     * window at now, outside version 129 or without the phone channel are left out quietly. JSON
     * errors such as a missing required key are rethrown unchanged.
     */
    public static List parseAnnouncements(long now, String json, String languageTag) {
        try {
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            bytes.getClass();
            // The byte limit applies to the UTF-8 encoding before parsing, so multi-byte text
            // counts by bytes: 30000 two-byte characters (60000 bytes) pass, 40000 (80000 bytes)
            // do not.
            if (bytes.length <= 65536) {
                JSONObject root = new JSONObject(json);
                if (root.getInt("schema") == 1) {
                    JSONArray announcements = root.getJSONArray("announcements");
                    if (announcements.length() <= 50) {
                        ArrayList list = new ArrayList<>();
                        Set seenIds = new LinkedHashSet<>();
                        int length = announcements.length();
                        int i = 0;
                        while (i < length) {
                            JSONObject item = announcements.getJSONObject(i);
                            String id = item.getString("id");
                            id.getClass();
                            Pattern pattern = Pattern.compile("[a-zA-Z0-9_-]{1,80}");
                            pattern.getClass();
                            // An id must be 1 to 80 letters, digits, '_' or '-'. seenIds.add runs
                            // only after the pattern matches and returns false for a repeat, so a
                            // duplicate id rejects the whole feed just like a malformed one.
                            if (pattern.matcher(id).matches() && seenIds.add(id)) {
                                long publishedAt = item.getLong("publishedAt");
                                long expiresAt = item.getLong("expiresAt");
                                // Times must satisfy 0 < publishedAt < expiresAt with a span of at
                                // most 2592000000. publishedAt 1000 with expiresAt 1000 fails, as
                                // does a zero or negative publishedAt.
                                if (publishedAt > 0L && expiresAt > publishedAt && expiresAt - publishedAt <= 2592000000L) {
                                    int minVersion = item.getInt("minVersion");
                                    int maxVersion = item.getInt("maxVersion");
                                    // Versions need 0 < minVersion <= maxVersion; whether the
                                    // built-in version 129 falls in that range is tested only
                                    // later, in the visibility filter.
                                    if (minVersion > 0 && maxVersion >= minVersion) {
                                        JSONArray channelsJson = item.getJSONArray("channels");
                                        // Collects the channels array as strings in index order;
                                        // the list is pre-sized from the index range.
                                        IntRange range = Closeables.until(0, channelsJson.length());
                                        ArrayList channels = new ArrayList<>(Iterables.collectionSizeOrDefault(range, 10));
                                        Iterator iterator = range.iterator();
                                        while (true) {
                                            IntIterator indices = (IntIterator) iterator;
                                            if (!indices.hasMore) {
                                                break;
                                            }
                                            channels.add(channelsJson.getString(indices.nextInt()));
                                        }
                                        // An empty channels array fails, and each channel must be
                                        // exactly "phone" or "tv". So ["tv"] is valid but never
                                        // listed here, while ["Phone"] rejects the feed.
                                        if (!channels.isEmpty()) {
                                            if (!channels.isEmpty()) {
                                                int size = channels.size();
                                                int index = 0;
                                                while (index < size) {
                                                    Object channel = channels.get(index);
                                                    index++;
                                                    String channelName = (String) channel;
                                                    if (!ArrayUtils.toSet(new String[]{"phone", "tv"}).contains(channelName)) {
                                                        Logger2.requirementFailed("Failed requirement.");
                                                        return null;
                                                    }
                                                }
                                            }
                                            String url = item.optString("url", "");
                                            url.getClass();
                                            // url is optional: an absent or empty value passes,
                                            // and any other value must satisfy isValidUrl.
                                            if (url.length() == 0 || isValidUrl(url)) {
                                                JSONObject messages = item.getJSONObject("messages");
                                                // The "en" message is required, because
                                                // getJSONObject throws when it is missing; it stays
                                                // the message unless a better language match is
                                                // found.
                                                JSONObject message = messages.getJSONObject("en");
                                                Locale locale = Locale.ROOT;
                                                String lower = languageTag.toLowerCase(locale);
                                                lower.getClass();
                                                // Lookup order example: tag "pt_BR" is tried first
                                                // as "pt-br", then as the bare "pt", and the English
                                                // message is kept when neither exists.
                                                String normalized = lower.replace('_', '-');
                                                normalized.getClass();
                                                JSONObject exact = messages.optJSONObject(normalized);
                                                if (exact == null) {
                                                    // Fall back to the bare language code
                                                    String language = Strings.substringBefore(Strings.substringBefore(languageTag, '-'), '_').toLowerCase(locale);
                                                    language.getClass();
                                                    JSONObject byLanguage = messages.optJSONObject(language);
                                                    if (byLanguage != null) {
                                                        message = byLanguage;
                                                    }
                                                } else {
                                                    message = exact;
                                                }
                                                String rawTitle = message.getString("title");
                                                rawTitle.getClass();
                                                // Title and body are trimmed before their lengths
                                                // are checked: the title must have 1 to 120
                                                // characters and the body 1 to 1000, so a title of
                                                // only spaces fails.
                                                String title = Strings.trim(rawTitle).toString();
                                                String rawBody = message.getString("body");
                                                rawBody.getClass();
                                                String body = Strings.trim(rawBody).toString();
                                                int titleLength = title.length();
                                                if (1 <= titleLength && titleLength < 121) {
                                                    int bodyLength = body.length();
                                                    if (1 <= bodyLength && bodyLength < 1001) {
                                                        // Only entries that passed every rule reach this
                                                        // filter. An entry is listed when "enabled" is
                                                        // absent or true, now lies in [publishedAt,
                                                        // expiresAt), 129 lies in [minVersion, maxVersion]
                                                        // and the channels include "phone". Each new
                                                        // Announcement starts with dismissed false.
                                                        if (item.optBoolean("enabled", true) && publishedAt <= now && now < expiresAt
                                                                && minVersion <= 129 && 129 <= maxVersion && channels.contains("phone")) {
                                                            list.add(new Announcement(publishedAt, expiresAt, id, title, body, url, false));
                                                        }
                                                        i++;
                                                        continue;
                                                    }
                                                }
                                                Logger2.requirementFailed("Failed requirement.");
                                                return null;
                                            }
                                            Logger2.requirementFailed("Failed requirement.");
                                            return null;
                                        }
                                        Logger2.requirementFailed("Failed requirement.");
                                        return null;
                                    }
                                    Logger2.requirementFailed("Failed requirement.");
                                    return null;
                                }
                                Logger2.requirementFailed("Failed requirement.");
                                return null;
                            }
                            Logger2.requirementFailed("Failed requirement.");
                            return null;
                        }
                        // The entries that survive are returned as a new list ordered by
                        // Comparators(7).
                        return ListUtils.sortedWith(list, new Comparators(7));
                    }
                    Logger2.requirementFailed("Failed requirement.");
                    return null;
                }
                Logger2.requirementFailed("Failed requirement.");
                return null;
            }
            Logger2.requirementFailed("Failed requirement.");
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable without wrapping it, so checked JSON
            // exceptions reach callers even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Composes the content of one visibility transition. It derives a child transition over
     * EnterExitState from the parent transition and the visible predicate, gathers the enter and
     * exit specs that apply, lets shouldDisposeBlock decide whether fully exited content is
     * dropped, and otherwise emits one layout node whose modifier carries the animations and whose
     * measure policy is VisibilityMeasurePolicy. changed packs a three-bit field per parameter.
     * Each rememberedValue call reads the next remembered slot, so the order and number of those
     * calls and of the group starts must stay the same on every pass.
     */
    public static final void AnimatedEnterExitImpl(TextHandleConfig transition, Function1 visible, Modifier modifier, EnterTransition enter, ExitTransition exit, Function2 shouldDisposeBlock, ModifierSlot content, Composer composer, int changed) {
        ParcelableMutableState targetState = transition.targetStateHolder;
        composer.startGroup(1912839215);
        int dirty;
        // For each parameter whose field the caller left at 0, the composer is asked whether it
        // changed: the higher value (4, 32, 256 and so on) means changed, the lower (2, 16, 128)
        // means unchanged. Fields the caller already filled are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(exit) ? 16384 : 8192;
        }
        // shouldDisposeBlock gets the same treatment in the 0x30000 field; 0x180000 sets the
        // seventh field with no check, and content uses the 0xc00000 field.
        int dirty2 = ((0x30000 & changed) == 0 ? dirty | (composer.changedInstance(shouldDisposeBlock) ? 131072 : 65536) : dirty) | 0x180000;
        if ((0xc00000 & changed) == 0) {
            dirty2 |= composer.changedInstance(content) ? 8388608 : 4194304;
        }
        // The body runs when bit 0 forces it or when any checked field is not in its unchanged
        // state; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(dirty2 & 1, (0x492493 & dirty2) != 4793490)) {
            // When the predicate rejects both the target and the current state, and the transition
            // is neither seeking nor running initial-value animations, nothing is composed; the
            // empty replace group keeps the group structure consistent with the other branch.
            if (!(Boolean) visible.invoke(targetState.getValue()) && !(Boolean) visible.invoke(transition.getCurrentState())
                    && !transition.isSeeking() && !transition.hasInitialValueAnimations()) {
                composer.startReplaceGroup(-229362829);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-232386135);
                int transitionBits = dirty2 & 0xe;
                int childDirty = transitionBits | 0x30;
                int childTransitionBits = childDirty & 0xe;
                int initialInvalid = (childTransitionBits ^ 6) > 4 && composer.changed(transition) || (childDirty & 6) == 4 ? 1 : 0;
                // The initial state is the parent's current state, captured once and kept until
                // the parent transition object changes; while seeking, the live current state is
                // used instead.
                Object initialValue = composer.rememberedValue();
                EmptyMarker empty = ComposerKeys.EMPTY;
                if (initialInvalid != 0 || initialValue == empty) {
                    initialValue = transition.getCurrentState();
                    composer.updateRememberedValue(initialValue);
                }
                Object initialState = transition.isSeeking() ? transition.getCurrentState() : initialValue;
                composer.startReplaceGroup(1844425648);
                EnterExitState initialChildState = resolveEnterExitState(transition, visible, initialState, composer);
                composer.endGroup(false);
                Object target = targetState.getValue();
                composer.startReplaceGroup(1844425648);
                EnterExitState targetChildState = resolveEnterExitState(transition, visible, target, composer);
                composer.endGroup(false);
                int childDirty2 = childTransitionBits | 0xc00;
                int childBits = childDirty2 & 0xe ^ 6;
                int childInvalid = childBits > 4 && composer.changed(transition) || (childDirty2 & 6) == 4 ? 1 : 0;
                Object childValue = composer.rememberedValue();
                if (childInvalid != 0 || childValue == empty) {
                    // The child transition is made once per parent, starting from the child state
                    // of the initial value, and its label is the parent's label followed by " >
                    // EnterExitTransition".
                    childValue = new TextHandleConfig(new TransitionAnimation(initialChildState), transition, transition.label.concat(" > EnterExitTransition"));
                    composer.updateRememberedValue(childValue);
                }
                TextHandleConfig childTransition = (TextHandleConfig) childValue;
                boolean cleanupChanged = (childBits > 4 && composer.changed(transition) || (childDirty2 & 6) == 4) | composer.changed(childTransition);
                Object cleanupValue = composer.rememberedValue();
                if (cleanupChanged || cleanupValue == empty) {
                    cleanupValue = new EffectCleanup(6, transition, childTransition);
                    composer.updateRememberedValue(cleanupValue);
                }
                // The remembered observer holds the EffectCleanup built for this parent and child
                // pair and is replaced only when the child transition changes.
                rememberLambda(childTransition, (Function1) cleanupValue, composer);
                // Seeking moves the child straight between the two computed states; otherwise the
                // child animates toward the target state and its seeking flag is cleared.
                if (transition.isSeeking()) {
                    childTransition.seek(initialChildState, targetChildState);
                } else {
                    childTransition.updateTarget(targetChildState);
                    childTransition.seekingState.setValue(Boolean.FALSE);
                }
                TwoWayConverter transformOriginConverter = TransitionDefaults.TRANSFORM_ORIGIN_CONVERTER;
                boolean enterChanged = composer.changed(childTransition);
                Object enterValue = composer.rememberedValue();
                if (enterChanged || enterValue == empty) {
                    enterValue = StateFactory.mutableStateOf(enter);
                    composer.updateRememberedValue(enterValue);
                }
                MutableState enterState = (MutableState) enterValue;
                Object childCurrent = childTransition.getCurrentState();
                ParcelableMutableState childTarget = childTransition.targetStateHolder;
                Object childTargetValue = childTarget.getValue();
                EnterExitState visibleState = EnterExitState.Visible;
                // Once the child rests in Visible, the spec resets to EnterTransition.NONE, or
                // stays at enter while seeking. While the child heads toward Visible, enter is
                // added onto the current spec with plus, so a spec changed in the middle of an
                // animation is combined with the earlier one rather than replacing it.
                if (childCurrent == childTargetValue && childTransition.getCurrentState() == visibleState) {
                    if (childTransition.isSeeking()) {
                        enterState.setValue(enter);
                    } else {
                        enterState.setValue(EnterTransition.NONE);
                    }
                } else if (childTarget.getValue() == visibleState) {
                    enterState.setValue(((EnterTransition) enterState.getValue()).plus(enter));
                }
                EnterTransition currentEnter = (EnterTransition) enterState.getValue();
                boolean exitChanged = composer.changed(childTransition);
                Object exitValue = composer.rememberedValue();
                if (exitChanged || exitValue == empty) {
                    exitValue = StateFactory.mutableStateOf(exit);
                    composer.updateRememberedValue(exitValue);
                }
                MutableState exitState = (MutableState) exitValue;
                // The exit spec follows the same rule, gathering exit while the target is anything
                // other than Visible.
                if (childTransition.getCurrentState() == childTarget.getValue() && childTransition.getCurrentState() == visibleState) {
                    if (childTransition.isSeeking()) {
                        exitState.setValue(exit);
                    } else {
                        exitState.setValue(ExitTransition.NONE);
                    }
                } else if (childTarget.getValue() != visibleState) {
                    exitState.setValue(((ExitTransition) exitState.getValue()).plus(exit));
                }
                ExitTransition currentExit = (ExitTransition) exitState.getValue();
                MutableState disposeBlockState = StateFactory.rememberUpdatedState(shouldDisposeBlock, composer);
                // shouldDisposeBlock is evaluated on the child's current and target state on every
                // pass, and its first result seeds disposeState. Later updates come from the
                // TransitionStateUpdater, which ProduceStateLambda receives with disposeState; the
                // effect is keyed on the constant Unit, so it is created once.
                Object shouldDispose = shouldDisposeBlock.invoke(childTransition.getCurrentState(), childTarget.getValue());
                boolean updaterChanged = composer.changed(childTransition) | composer.changed(disposeBlockState);
                Object updaterValue = composer.rememberedValue();
                if (updaterChanged || updaterValue == empty) {
                    updaterValue = new TransitionStateUpdater(childTransition, disposeBlockState, null, 1);
                    composer.updateRememberedValue(updaterValue);
                }
                Function2 producer = (Function2) updaterValue;
                Object disposeValue = composer.rememberedValue();
                if (disposeValue == empty) {
                    disposeValue = StateFactory.mutableStateOf(shouldDispose);
                    composer.updateRememberedValue(disposeValue);
                }
                MutableState disposeState = (MutableState) disposeValue;
                boolean producerChanged = composer.changedInstance(producer);
                Object produceValue = composer.rememberedValue();
                if (producerChanged || produceValue == empty) {
                    produceValue = new ProduceStateLambda(producer, disposeState, null, 0);
                    composer.updateRememberedValue(produceValue);
                }
                Function2 produceBlock = (Function2) produceValue;
                rememberAnimationEffect(UnitValue.INSTANCE, produceBlock, composer);
                Object childCurrentAfter = childTransition.getCurrentState();
                EnterExitState postExit = EnterExitState.PostExit;
                // Content is removed only when the child both sits at and targets PostExit and
                // disposeState is true; during an exit that is still running, the node stays.
                if (childCurrentAfter == postExit && childTarget.getValue() == postExit && (Boolean) disposeState.getValue()) {
                    composer.startReplaceGroup(-229368781);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-230699766);
                    int scopeInvalid = transitionBits == 4 ? 1 : 0;
                    Object scopeValue = composer.rememberedValue();
                    if (scopeInvalid != 0 || scopeValue == empty) {
                        scopeValue = new VisibilityScope();
                        composer.updateRememberedValue(scopeValue);
                    }
                    VisibilityScope scope = (VisibilityScope) scopeValue;
                    Object predicateValue = composer.rememberedValue();
                    if (predicateValue == empty) {
                        predicateValue = FactoryLambdas.DEFAULT_PREDICATE;
                        composer.updateRememberedValue(predicateValue);
                    }
                    Function0 isEnabled = (Function0) predicateValue;
                    composer.startReplaceGroup(-167964673);
                    composer.endGroup(false);
                    composer.startReplaceGroup(-167961890);
                    composer.endGroup(false);
                    TransitionData enterData = currentEnter.data;
                    TransitionData exitData = currentExit.data;
                    boolean hasChangeSize;
                    if (enterData.changeSize == null && exitData.changeSize == null) {
                        hasChangeSize = false;
                    } else {
                        hasChangeSize = true;
                    }
                    composer.startReplaceGroup(-911382324);
                    composer.endGroup(false);
                    DeferredAnimation shrinkExpand;
                    // Animations are made only for effects that one of the two specs uses: a
                    // changeSize brings a size and an offset animation, fade brings alpha, and
                    // scale brings scale plus transform origin. Absent ones stay null, and each
                    // branch opens its own group so the composer sees a distinct structure for
                    // each choice.
                    if (hasChangeSize) {
                        composer.startReplaceGroup(-911290533);
                        TwoWayConverter sizeConverter = VectorConverters.INT_SIZE;
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in shrink/expand";
                            composer.updateRememberedValue("Built-in shrink/expand");
                        }
                        shrinkExpand = CoroutineLauncher.createDeferredAnimation(childTransition, sizeConverter, (String) label, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-911179709);
                        composer.endGroup(false);
                        shrinkExpand = null;
                    }
                    DeferredAnimation offsetAnimation;
                    if (hasChangeSize) {
                        composer.startReplaceGroup(-911106083);
                        TwoWayConverter offsetConverter = VectorConverters.INT_OFFSET;
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in InterruptionHandlingOffset";
                            composer.updateRememberedValue("Built-in InterruptionHandlingOffset");
                        }
                        offsetAnimation = CoroutineLauncher.createDeferredAnimation(childTransition, offsetConverter, (String) label, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-910935677);
                        composer.endGroup(false);
                        offsetAnimation = null;
                    }
                    boolean disableClip = !hasChangeSize;
                    float[] identity = MatrixDefaults.IDENTITY;
                    composer.startReplaceGroup(-910130296);
                    composer.endGroup(false);
                    TwoWayConverter floatConverter = VectorConverters.FLOAT;
                    int hasAlpha = enterData.fade == null && exitData.fade == null ? 0 : 1;
                    int hasScale;
                    if (enterData.scale == null && exitData.scale == null) {
                        hasScale = 0;
                    } else {
                        hasScale = 1;
                    }
                    DeferredAnimation alphaAnimation;
                    if (hasAlpha != 0) {
                        composer.startReplaceGroup(-703879421);
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in alpha";
                            composer.updateRememberedValue("Built-in alpha");
                        }
                        alphaAnimation = CoroutineLauncher.createDeferredAnimation(childTransition, floatConverter, (String) label, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-703709976);
                        composer.endGroup(false);
                        alphaAnimation = null;
                    }
                    DeferredAnimation scaleAnimation;
                    if (hasScale != 0) {
                        composer.startReplaceGroup(-703642333);
                        Object label = composer.rememberedValue();
                        if (label == empty) {
                            label = "Built-in scale";
                            composer.updateRememberedValue("Built-in scale");
                        }
                        scaleAnimation = CoroutineLauncher.createDeferredAnimation(childTransition, floatConverter, (String) label, composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-703472888);
                        composer.endGroup(false);
                        scaleAnimation = null;
                    }
                    DeferredAnimation originAnimation;
                    if (hasScale != 0) {
                        composer.startReplaceGroup(-703395232);
                        originAnimation = CoroutineLauncher.createDeferredAnimation(childTransition, TransitionDefaults.TRANSFORM_ORIGIN_CONVERTER, "TransformOriginInterruptionHandling", composer);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-703222904);
                        composer.endGroup(false);
                        originAnimation = null;
                    }
                    // The layer block is rebuilt when any animation instance, either spec or the
                    // child transition changes, so it never holds stale animations.
                    boolean layerChanged = composer.changedInstance(alphaAnimation) | composer.changed(currentEnter) | composer.changed(currentExit)
                            | composer.changedInstance(scaleAnimation) | composer.changed(childTransition) | composer.changedInstance(originAnimation);
                    Object layerValue = composer.rememberedValue();
                    EnterTransition layerEnter;
                    ExitTransition layerExit;
                    if (!layerChanged && layerValue != empty) {
                        layerEnter = currentEnter;
                        layerExit = currentExit;
                    } else {
                        layerEnter = currentEnter;
                        layerExit = currentExit;
                        layerValue = new TransitionLayerBlock(alphaAnimation, scaleAnimation, childTransition, layerEnter, layerExit, originAnimation);
                        composer.updateRememberedValue(layerValue);
                    }
                    TransitionLayerBlock layerBlock = (TransitionLayerBlock) layerValue;
                    boolean clipChanged = composer.changed(disableClip) | composer.changed(isEnabled);
                    Object clipValue = composer.rememberedValue();
                    if (clipChanged || clipValue == empty) {
                        clipValue = new GraphicsLayerLambda(disableClip, isEnabled);
                        composer.updateRememberedValue(clipValue);
                    }
                    Function1 layerLambda = (Function1) clipValue;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // Modifier chain: the caller's modifier, then a graphics layer set up by
                    // GraphicsLayerLambda, then the EnterExitTransitionElement that receives the
                    // child transition, the size and offset animations, both specs and the layer
                    // block.
                    Modifier enterExitModifier = Alignment.graphicsLayer(emptyModifier, layerLambda)
                            .then(new EnterExitTransitionElement(childTransition, shrinkExpand, offsetAnimation, layerEnter, layerExit, isEnabled, layerBlock))
                            .then(emptyModifier);
                    composer.startReplaceGroup(-7404393);
                    composer.endGroup(false);
                    Modifier contentModifier = modifier.then(enterExitModifier.then(emptyModifier));
                    Object policyValue = composer.rememberedValue();
                    if (policyValue == empty) {
                        policyValue = new VisibilityMeasurePolicy(scope);
                        composer.updateRememberedValue(policyValue);
                    }
                    VisibilityMeasurePolicy measurePolicy = (VisibilityMeasurePolicy) policyValue;
                    int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                    Map localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeHelper.materializeModifier(composer, contentModifier);
                    ComposeDefaults.Companion.getClass();
                    FactoryLambdas constructor = ComposeSlots.CONSTRUCTOR;
                    // Emits one layout node, created when inserting and reused otherwise; the
                    // measure policy, composition locals, key hash and modifier are set before the
                    // content is composed into it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelper.set(measurePolicy, ComposeSlots.SET_MEASURE_POLICY, composer);
                    ComposeHelper.set(localMap, ComposeSlots.SET_LOCAL_MAP, composer);
                    ComposeHelper.setCompositeKeyHash(composer, compositeKeyHash, ComposeSlots.SET_COMPOSITE_KEY_HASH);
                    ComposeHelper.applyAttached(composer, ComposeSlots.APPLY_ATTACHED);
                    ComposeHelper.set(materialized, ComposeSlots.SET_MODIFIER, composer);
                    // content receives the VisibilityScope, and its own changed field moves from
                    // 0x1c00000 to 0x70, the second field, since the scope is its first argument.
                    content.invoke(scope, composer, Integer.valueOf(dirty2 >> 18 & 0x70));
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When the scope is invalidated, the restart block calls this function again with the
        // original arguments and changed mask.
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new AnimatedEnterExitImplUpdate(transition, visible, modifier, enter, exit, shouldDisposeBlock, content, changed);
        }
    }

    /**
     * Checks an end index against size. A negative toIndex goes to Logger2.requirementFailed and
     * one above size to Bounds.throwIndexOutOfBounds, each with a formatted message; 0 to size
     * inclusive returns quietly. Example: size 3 accepts toIndex 3 and rejects 4.
     */
    public static final void rangeCheck(int size, int toIndex) {
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return;
            }
            Bounds.throwIndexOutOfBounds(Messages.formatPair(toIndex, size, "toIndex (", ") is greater than size (", ")."));
            return;
        }
        Logger2.requirementFailed(Messages.formatSingle(toIndex, "fromIndex (0) is greater than toIndex (", ")."));
    }

    /**
     * Row-style visibility wrapper. On an executing pass it does not use the modifier, enter, exit
     * or label arguments: it uses EmptyModifier, fade in plus a width-based expand
     * (EXPAND_INITIAL_WIDTH), fade out plus a width-based shrink (SHRINK_TARGET_WIDTH), springs
     * from AnimationSpecs.spring, and the label "AnimatedVisibility". Those resolved values are
     * stored in the restart block, so a restart passes them back in as arguments.
     */
    public static final void animatedVisibilityFade(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, ModifierSlot content, Composer composer, int changed) {
        AlignmentValue center = Alignments.CENTER;
        AlignmentValue centerEnd = Alignments.CENTER_END;
        AlignmentValue centerStart = Alignments.CENTER_START;
        HorizontalAlignmentValue end = Alignments.END;
        composer.startGroup(1799879339);
        // visible sits in the second field (0x30) and content in the 0x180000 field; 0x36d80 sets
        // both bits of the modifier, enter, exit and label fields, so those arguments are never
        // compared.
        int dirty = ((changed & 0x30) == 0 ? changed | (composer.changed(visible) ? 32 : 16) : changed) | 0x36d80;
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(content) ? 1048576 : 524288;
        }
        Modifier finalModifier;
        EnterTransition finalEnter;
        String finalLabel;
        ExitTransition finalExit;
        if (composer.shouldExecute(dirty & 1, (0x92491 & dirty) != 599184)) {
            EnterTransition fadeIn = TransitionDefaults.fadeIn();
            Map thresholds = VisibilityThresholds.MAP;
            SpringSpec expandSpec = AnimationSpecs.spring(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
            SharedLambdas initialWidth = SharedLambdas.EXPAND_INITIAL_WIDTH;
            HorizontalAlignmentValue start = Alignments.START;
            // end is compared with START first and then with itself, so the expand origin is
            // CENTER_END unless END equals START; the shrink origin below is chosen the same way
            // by reassigning center.
            AlignmentValue expandFrom = Intrinsics.areEqual(end, start) ? centerStart : Intrinsics.areEqual(end, end) ? centerEnd : center;
            ExpandSizeLambda expandSize = new ExpandSizeLambda(initialWidth, 0);
            finalEnter = fadeIn.plus(new EnterTransition(new TransitionData(null, new ChangeSize(expandFrom, expandSize, expandSpec), null, null, 123)));
            ExitTransition fadeOut = TransitionDefaults.fadeOut();
            SpringSpec shrinkSpec = AnimationSpecs.spring(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
            SharedLambdas targetWidth = SharedLambdas.SHRINK_TARGET_WIDTH;
            if (Intrinsics.areEqual(end, start)) {
                center = centerStart;
            } else if (Intrinsics.areEqual(end, end)) {
                center = centerEnd;
            }
            ExpandSizeLambda shrinkSize = new ExpandSizeLambda(targetWidth, 1);
            finalExit = fadeOut.plus(new ExitTransition(new TransitionData(null, new ChangeSize(center, shrinkSize, shrinkSpec), null, null, 123)));
            Boolean visibleValue = visible;
            int shifted = dirty >> 3;
            // updateTransition takes visible as the target state, plus the label; the shifts move
            // visible's field from 0x70 to 0xe and label's field from 0x70000 to 0x70.
            TextHandleConfig transition = CoroutineLauncher.updateTransition(visibleValue, "AnimatedVisibility", composer, shifted & 0xe | dirty >> 12 & 0x70);
            Object predicateValue = composer.rememberedValue();
            if (predicateValue == ComposerKeys.EMPTY) {
                predicateValue = SharedLambdas.ROW_VISIBLE_PREDICATE;
                composer.updateRememberedValue(predicateValue);
            }
            Function1 predicate = (Function1) predicateValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The remembered ROW_VISIBLE_PREDICATE goes in as the predicate, marked by 0x30. The
            // modifier, enter and exit fields keep their places, and content's field moves down
            // three bits from 0x380000 to 0x70000.
            AnimatedVisibilityImpl(transition, predicate, emptyModifier, finalEnter, finalExit, content, composer, dirty & 0xe000 | (dirty & 0x380 | 0x30 | dirty & 0x1c00) | shifted & 0x70000);
            finalModifier = emptyModifier;
            finalLabel = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
            finalEnter = enter;
            finalExit = exit;
            finalLabel = label;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new FadeUpdate(visible, finalModifier, finalEnter, finalExit, finalLabel, content, changed);
        }
    }

    /**
     * Carries dismissals into a freshly fetched list. Each fresh announcement is copied through
     * Announcement.withDismissed and marked dismissed when its id is in dismissedIds or when any
     * entry of previous with the same id was already dismissed. Order and length follow fresh, and
     * previous entries missing from fresh are dropped. Example: previous [a dismissed], fresh [a,
     * b], dismissedIds {b} gives [a dismissed, b dismissed].
     */
    public static ArrayList markDismissed(List previous, List fresh, Set dismissedIds) {
        Iterable freshItems = (Iterable) fresh;
        ArrayList result = new ArrayList<>(Iterables.collectionSizeOrDefault(freshItems, 10));
        for (Announcement announcement : (Iterable<Announcement>) freshItems) {
            boolean dismissed;
            resolved: {
                if (!dismissedIds.contains(announcement.id)) {
                    Iterable previousItems = (Iterable) previous;
                    search: {
                        if (!(previousItems instanceof Collection) || !((Collection) previousItems).isEmpty()) {
                            Iterator iterator = previousItems.iterator();
                            Announcement earlier;
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                                earlier = (Announcement) iterator.next();
                            } while (!earlier.id.equals(announcement.id) || !earlier.dismissed);
                            dismissed = true;
                            break resolved;
                        }
                    }
                    dismissed = false;
                } else {
                    dismissed = true;
                }
            }
            result.add(Announcement.withDismissed(announcement, dismissed));
        }
        return result;
    }

    /**
     * Column-style visibility wrapper with default arguments. Bit 4 of defaults asks for the
     * default enter, fade in plus a height expand from BOTTOM_CENTER; bit 8 asks for the default
     * exit, a height shrink toward BOTTOM_CENTER plus fade out. Explicit enter and exit pass
     * through unchanged. The modifier and content go to AnimatedVisibilityImpl with the
     * COLUMN_VISIBLE_PREDICATE, and the label is always "AnimatedVisibility" on an executing pass.
     */
    public static final void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, ModifierSlot content, Composer composer, int changed, int defaults) {
        AlignmentValue bottomCenter = Alignments.BOTTOM_CENTER;
        composer.startGroup(-1448730565);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int enterDefault = defaults & 4;
        EnterTransition finalEnter;
        // A defaulted argument gets both bits of its field set, so it is never compared; the
        // actual default is built only inside the executing branch.
        if (enterDefault != 0) {
            dirty |= 0x180;
            finalEnter = enter;
        } else if ((changed & 0x180) == 0) {
            finalEnter = enter;
            dirty |= composer.changed(enter) ? 256 : 128;
        } else {
            finalEnter = enter;
        }
        int exitDefault = defaults & 8;
        ExitTransition finalExit;
        if (exitDefault != 0) {
            dirty |= 0xc00;
            finalExit = exit;
        } else if ((changed & 0xc00) == 0) {
            finalExit = exit;
            dirty |= composer.changed(exit) ? 2048 : 1024;
        } else {
            finalExit = exit;
        }
        int dirty2 = dirty | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty2 |= composer.changedInstance(content) ? 131072 : 65536;
        }
        String finalLabel;
        if (composer.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            if (enterDefault != 0) {
                EnterTransition fadeIn = TransitionDefaults.fadeIn();
                Map thresholds = VisibilityThresholds.MAP;
                SpringSpec spec = AnimationSpecs.spring(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
                SharedLambdas initialHeight = SharedLambdas.EXPAND_INITIAL_HEIGHT;
                finalEnter = fadeIn.plus(new EnterTransition(new TransitionData(null, new ChangeSize(bottomCenter, initialHeight, spec), null, null, 123)));
            }
            if (exitDefault != 0) {
                TwoWayConverter converter = TransitionDefaults.TRANSFORM_ORIGIN_CONVERTER;
                Map thresholds = VisibilityThresholds.MAP;
                SpringSpec spec = AnimationSpecs.spring(0.0F, 400.0F, new IntSizeValue(4294967297L), 1);
                SharedLambdas targetHeight = SharedLambdas.SHRINK_TARGET_HEIGHT;
                finalExit = new ExitTransition(new TransitionData(null, new ChangeSize(bottomCenter, targetHeight, spec), null, null, 123)).plus(TransitionDefaults.fadeOut());
            }
            // updateTransition gets visible's field (0xe) and the label's field moved down nine
            // bits from 0xe000 to 0x70.
            TextHandleConfig transition = CoroutineLauncher.updateTransition(visible, "AnimatedVisibility", composer, dirty2 & 0xe | dirty2 >> 9 & 0x70);
            Object predicateValue = composer.rememberedValue();
            if (predicateValue == ComposerKeys.EMPTY) {
                predicateValue = SharedLambdas.COLUMN_VISIBLE_PREDICATE;
                composer.updateRememberedValue(predicateValue);
            }
            Function1 predicate = (Function1) predicateValue;
            // Shifting by three moves the modifier, enter and exit fields up one place to match
            // AnimatedVisibilityImpl's parameter order, where the predicate takes the 0x30 field;
            // content's field is already at 0x70000 in both.
            int shifted = dirty2 << 3;
            AnimatedVisibilityImpl(transition, predicate, modifier, finalEnter, finalExit, content, composer, shifted & 0xe000 | (shifted & 0x380 | 0x30 | shifted & 0x1c00) | dirty2 & 0x70000);
            finalLabel = "AnimatedVisibility";
        } else {
            composer.skipToGroupEnd();
            finalLabel = label;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ExpandUpdate(visible, modifier, finalEnter, finalExit, finalLabel, content, changed, defaults);
        }
    }

    /**
     * Wraps the modifier with a composed VisibilityBoundsLambda built from the predicate and the
     * transition, then passes everything to AnimatedEnterExitImpl, with DISPOSE_WHEN_EXITED as
     * shouldDisposeBlock.
     */
    public static final void AnimatedVisibilityImpl(TextHandleConfig transition, Function1 visible, Modifier modifier, EnterTransition enter, ExitTransition exit, ModifierSlot content, Composer composer, int changed) {
        composer.startGroup(1706321816);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(visible) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(exit) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            int visibleBits = dirty & 0x70;
            int transitionBits = dirty & 0xe;
            // The lambda is rebuilt when visible's field reads changed (32) or the transition's
            // reads changed (4); every other state keeps the remembered instance.
            int invalid = (visibleBits == 32 ? 1 : 0) | (transitionBits == 4 ? 1 : 0);
            Object boundsValue = composer.rememberedValue();
            EmptyMarker empty = ComposerKeys.EMPTY;
            if (invalid != 0 || boundsValue == empty) {
                boundsValue = new VisibilityBoundsLambda(visible, transition);
                composer.updateRememberedValue(boundsValue);
            }
            Modifier composedModifier = Closeables.composed(modifier, (Function3) boundsValue);
            Object disposeValue = composer.rememberedValue();
            if (disposeValue == empty) {
                disposeValue = SetterLambdas.DISPOSE_WHEN_EXITED;
                composer.updateRememberedValue(disposeValue);
            }
            // Mask for AnimatedEnterExitImpl: the transition, visible, enter and exit fields stay
            // in place; no modifier field is passed on, since composedModifier is a new value; the
            // shouldDisposeBlock field is preset at 0x30000; content's field moves up six bits
            // from 0x70000 to 0x1c00000.
            AnimatedEnterExitImpl(transition, visible, composedModifier, enter, exit, (Function2) disposeValue, content, composer,
                    0x30000 | transitionBits | visibleBits | dirty & 0x1c00 | 0xe000 & dirty | dirty << 6 & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new AnimatedVisibilityImplUpdate(transition, visible, modifier, enter, exit, content, changed);
        }
    }

    /**
     * Remembers a RememberObserver that wraps onDispose and is replaced when data, key1 or key2
     * changes. The non-short-circuit | makes every changed call run, which keeps the number of
     * slots read the same on each pass; the next three methods follow the same pattern with other
     * key counts.
     */
    public static final void rememberCallbackState(Object data, Object key1, Object key2, Function1 onDispose, Composer coroutineScope) {
        boolean invalid = coroutineScope.changed(data) | coroutineScope.changed(key1) | coroutineScope.changed(key2);
        Object value = coroutineScope.rememberedValue();
        if (invalid || value == ComposerKeys.EMPTY) {
            value = new RememberObserver(onDispose);
            coroutineScope.updateRememberedValue(value);
        }
        RememberObserver rememberObserver = (RememberObserver) value;
    }

    /**
     * Removes one value under a key in a map whose value is either a single object or an ItemSet.
     * From a set, obj2 is removed and the key is dropped once the set is empty; a single value is
     * removed only when it equals obj2. Returns true only when something was removed, and false
     * for a missing key or no match.
     */
    public static final boolean removeIfMatches(DownloadCallback downloadCallback, Object obj, Object obj2) {
        Object existing = downloadCallback.get(obj);
        if (existing == null) {
            return false;
        }
        if (existing instanceof ItemSet) {
            ItemSet itemSet = (ItemSet) existing;
            boolean removed = itemSet.remove(obj2);
            if (removed && itemSet.isEmpty()) {
                downloadCallback.remove(obj);
            }
            return removed;
        }
        if (existing.equals(obj2)) {
            downloadCallback.remove(obj);
            return true;
        }
        return false;
    }

    public static final void rememberStateHolder(Object key1, Object key2, Function1 onDispose, Composer coroutineScope) {
        boolean invalid = coroutineScope.changed(key1) | coroutineScope.changed(key2);
        Object value = coroutineScope.rememberedValue();
        if (invalid || value == ComposerKeys.EMPTY) {
            value = new RememberObserver(onDispose);
            coroutineScope.updateRememberedValue(value);
        }
        RememberObserver rememberObserver = (RememberObserver) value;
    }

    /**
     * Copy two slots shorter that leaves out the pair at i and i + 1. An input shorter than two
     * makes the new length negative, and the allocation throws NegativeArraySizeException.
     */
    public static final Object[] removeAtTwo(Object[] objArr, int i) {
        Object[] objArrCopyOf = new Object[objArr.length - 2];
        ArrayUtils.copyInto(0, i, 6, objArr, objArrCopyOf);
        ArrayUtils.copyIntoShifted(i, i + 2, objArr.length, objArr, objArrCopyOf);
        return objArrCopyOf;
    }

    public static final void rememberLambda(Object key1, Function1 onDispose, Composer coroutineScope) {
        boolean invalid = coroutineScope.changed(key1);
        Object value = coroutineScope.rememberedValue();
        if (invalid || value == ComposerKeys.EMPTY) {
            value = new RememberObserver(onDispose);
            coroutineScope.updateRememberedValue(value);
        }
        RememberObserver rememberObserver = (RememberObserver) value;
    }

    /**
     * Copy one slot shorter that leaves out index i; an empty input makes the new length negative,
     * and the allocation throws NegativeArraySizeException.
     */
    public static final Object[] removeAtOne(Object[] objArr, int i) {
        Object[] objArrCopyOf = new Object[objArr.length - 1];
        ArrayUtils.copyInto(0, i, 6, objArr, objArrCopyOf);
        ArrayUtils.copyIntoShifted(i, i + 1, objArr.length, objArr, objArrCopyOf);
        return objArrCopyOf;
    }

    /**
     * Array form: every key is compared with changed in order, so the keys array needs the same
     * length on each pass. When no key changed and a value is already remembered, the existing
     * observer stays.
     */
    public static final void rememberArrayState(Object[] keys, Function1 onDispose, Composer coroutineScope) {
        Object[] objArrCopyOf = Arrays.copyOf(keys, keys.length);
        boolean invalid = false;
        for (Object key : objArrCopyOf) {
            invalid |= coroutineScope.changed(key);
        }
        Object value = coroutineScope.rememberedValue();
        if (!invalid && value != ComposerKeys.EMPTY) {
            return;
        }
        coroutineScope.updateRememberedValue(new RememberObserver(onDispose));
    }

    /**
     * Removes the value obj under every key, scanning the map's metadata in groups of eight slots.
     * A full slot holds either an ItemSet, from which obj is removed and the entry dropped once
     * the set is empty, or a single value, dropped when it is the same object as obj.
     */
    public static final void removeWhereKey(DownloadCallback downloadCallback, Object obj) {
        long[] metadata = downloadCallback.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups whose slots are all empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before lastGroup scan 8 slots; for group == lastGroup the expression
                    // gives 7, and the check after the loop then ends the scan. Example: metadata
                    // of length 3 gives lastGroup 1, so group 0 scans 8 slots and group 1 scans 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 128 marks a full slot, since empty and deleted
                        // markers have their high bit set. slots shifts right by 8 after each
                        // slot, so the low byte always belongs to the current slot.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            Object key = downloadCallback.keys[index];
                            Object entry = downloadCallback.values[index];
                            boolean remove;
                            if (entry instanceof ItemSet) {
                                ItemSet itemSet = (ItemSet) entry;
                                itemSet.remove(obj);
                                remove = itemSet.isEmpty();
                            } else {
                                remove = entry == obj;
                            }
                            if (remove) {
                                downloadCallback.removeAt(index);
                            }
                        }
                        slots >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }

    /**
     * Remembers a CoroutineEffect built from the composer's effectContext and block, recreated
     * when data, key1 or key2 changes. rememberSideEffect, rememberAnimationEffect and
     * rememberArrayEffect do the same with two keys, one key or an array of keys.
     */
    public static final void rememberEffect(Object data, Object key1, Object key2, Function2 block, Composer coroutineScope) {
        CoroutineContext coroutineContext = coroutineScope.effectContext;
        boolean invalid = coroutineScope.changed(data) | coroutineScope.changed(key1) | coroutineScope.changed(key2);
        Object value = coroutineScope.rememberedValue();
        if (invalid || value == ComposerKeys.EMPTY) {
            value = new CoroutineEffect(coroutineContext, block);
            coroutineScope.updateRememberedValue(value);
        }
        CoroutineEffect coroutineEffect = (CoroutineEffect) value;
    }

    /**
     * Accepts only a URL of at most 2048 characters with scheme https, a host equal to the one
     * fixed host, no user info, no explicit port and no ISO control character anywhere. An error
     * while parsing with java.net.URI becomes false. Example: the same host with ":443" fails
     * because getPort is then 443, not -1; a host that differs only in case fails too, since the
     * comparison is exact.
     */
    public static boolean isValidUrl(String url) {
        Object objCreateFailure;
        try {
            URI uri = new URI(url);
            boolean z = false;
            if (url.length() <= 2048 && Intrinsics.areEqual(uri.getScheme(), "https") && Intrinsics.areEqual(uri.getHost(), "streamview.example") && uri.getRawUserInfo() == null && uri.getPort() == -1) {
                int i = 0;
                while (true) {
                    // The scan sets z only after passing the last character; the first control
                    // character breaks out with z still false.
                    if (i >= url.length()) {
                        z = true;
                        break;
                    }
                    if (Character.isISOControl(url.charAt(i))) {
                        break;
                    }
                    i++;
                }
            }
            objCreateFailure = Boolean.valueOf(z);
        } catch (Throwable th) {
            objCreateFailure = new Failure(th);
        }
        // A Failure stands for any exception thrown above and turns into false.
        if (objCreateFailure instanceof Failure) {
            objCreateFailure = Boolean.FALSE;
        }
        return ((Boolean) objCreateFailure).booleanValue();
    }

    public static final void rememberSideEffect(Object data, Object key1, Function2 block, Composer coroutineScope) {
        CoroutineContext coroutineContext = coroutineScope.effectContext;
        boolean invalid = coroutineScope.changed(data) | coroutineScope.changed(key1);
        Object value = coroutineScope.rememberedValue();
        if (invalid || value == ComposerKeys.EMPTY) {
            value = new CoroutineEffect(coroutineContext, block);
            coroutineScope.updateRememberedValue(value);
        }
        CoroutineEffect coroutineEffect = (CoroutineEffect) value;
    }

    /**
     * Binary search over index.offsets for position + 1, bounded by the length of index.entries.
     * An exact hit returns its index; a miss returns the insertion point, since ~(-low - 1) equals
     * low. Example: offsets [0, 3, 7] with position 4 looks for 5, ends with low 2 and returns 2;
     * position 2 looks for 3 and returns 1.
     */
    public static final int binarySearchIndex(TreeNodeIndex index, int position) {
        int[] offsets = index.offsets;
        int target = position + 1;
        int high = index.entries.length - 1;
        int low = 0;
        int mid;
        while (true) {
            if (low > high) {
                mid = -low - 1;
                break;
            }
            mid = low + high >>> 1;
            int value = offsets[mid];
            if (value < target) {
                low = mid + 1;
                continue;
            }
            if (value <= target) {
                break;
            }
            high = mid - 1;
        }
        if (mid >= 0) {
            return mid;
        }
        return ~mid;
    }

    public static final void rememberAnimationEffect(Object data, Function2 block, Composer coroutineScope) {
        CoroutineContext coroutineContext = coroutineScope.effectContext;
        boolean invalid = coroutineScope.changed(data);
        Object value = coroutineScope.rememberedValue();
        if (invalid || value == ComposerKeys.EMPTY) {
            value = new CoroutineEffect(coroutineContext, block);
            coroutineScope.updateRememberedValue(value);
        }
        CoroutineEffect coroutineEffect = (CoroutineEffect) value;
    }

    /**
     * Maps a parent state to PreEnter, Visible or PostExit for the child transition. The result is
     * Visible whenever the predicate accepts content. Otherwise, while seeking, it is PostExit if
     * the predicate accepts the parent's current state; when not seeking, it is PostExit once the
     * current state has ever been accepted, which a remembered flag records and never clears.
     * Anything else is PreEnter. The movable group keyed on the transition keeps that flag tied to
     * its transition.
     */
    public static final EnterExitState resolveEnterExitState(TextHandleConfig textHandleConfig, Function1 function1, Object content, Composer composer) {
        composer.startMovableGroup(-422486745, textHandleConfig);
        boolean seeking = textHandleConfig.isSeeking();
        EnterExitState state = EnterExitState.PreEnter;
        EnterExitState postExit = EnterExitState.PostExit;
        EnterExitState visibleState = EnterExitState.Visible;
        if (seeking) {
            composer.startReplaceGroup(-212166497);
            composer.endGroup(false);
            if ((Boolean) function1.invoke(content)) {
                state = visibleState;
            } else if ((Boolean) function1.invoke(textHandleConfig.getCurrentState())) {
                state = postExit;
            }
        } else {
            composer.startReplaceGroup(-211892364);
            Object value = composer.rememberedValue();
            if (value == ComposerKeys.EMPTY) {
                value = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(value);
            }
            MutableState hasBeenVisible = (MutableState) value;
            if ((Boolean) function1.invoke(textHandleConfig.getCurrentState())) {
                hasBeenVisible.setValue(Boolean.TRUE);
            }
            if ((Boolean) function1.invoke(content)) {
                state = visibleState;
            } else if ((Boolean) hasBeenVisible.getValue()) {
                state = postExit;
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
        return state;
    }

    public static final void rememberArrayEffect(Object[] keys, Function2 block, Composer coroutineScope) {
        CoroutineContext coroutineContext = coroutineScope.effectContext;
        Object[] objArrCopyOf = Arrays.copyOf(keys, keys.length);
        boolean invalid = false;
        for (Object key : objArrCopyOf) {
            invalid |= coroutineScope.changed(key);
        }
        Object value = coroutineScope.rememberedValue();
        if (!invalid && value != ComposerKeys.EMPTY) {
            return;
        }
        coroutineScope.updateRememberedValue(new CoroutineEffect(coroutineContext, block));
    }

    /**
     * Full-screen update prompt. A box filled with a three-stop vertical gradient holds a column
     * centred horizontally with padding 28, showing a fixed bold title, the update_required
     * heading and the update_required_subtitle text, then a rounded gradient button with an accent
     * border and the update_now label whose click calls function0. Texts come from the
     * ResourceProvider in LocalResourceProvider. The three endGroup(true) calls close the button,
     * column and box nodes, innermost first.
     */
    public static final void UpdateRequiredDialog(int i, Function0 function0, Composer composer) {
        function0.getClass();
        composer.startGroup(-2097010235);
        // Only function0 is checked; the body is skipped when it reports unchanged and bit 0 of i
        // does not force execution.
        int dirty = i | (composer.changedInstance(function0) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ResourceProvider resources = (ResourceProvider) composer.consume(LocalResourceProvider.LOCAL);
            FillModifier fillMaxSize = Alignment.FILL_MAX_SIZE;
            Arrangement[] backgroundColors = new Arrangement[3];
            long topColor = ColorFactory.fromArgb(4281673742L);
            backgroundColors[0] = new Arrangement(topColor);
            long middleColor = ColorFactory.fromArgb(4278716164L);
            backgroundColors[1] = new Arrangement(middleColor);
            long bottomColor = Arrangement.BLACK;
            backgroundColors[2] = new Arrangement(bottomColor);
            // The gradient runs from two fixed ARGB colours to black, top to bottom.
            Modifier background = BorderKt.background(fillMaxSize, ActionKeyMap.verticalGradient(listOf(backgroundColors)), null, 6);
            MeasurePolicy boxPolicy = ColorGroup.boxMeasurePolicy(Alignments.CENTER, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            Map boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeHelper.materializeModifier(composer, background);
            ComposeDefaults.Companion.getClass();
            FactoryLambdas constructor = ComposeSlots.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterLambdas setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
            ComposeHelper.set(boxPolicy, setMeasurePolicy, composer);
            SetterLambdas setLocalMap = ComposeSlots.SET_LOCAL_MAP;
            ComposeHelper.set(boxLocalMap, setLocalMap, composer);
            Integer keyHash = boxKeyHash;
            SetterLambdas setKeyHash = ComposeSlots.SET_COMPOSITE_KEY_HASH;
            ComposeHelper.set(keyHash, setKeyHash, composer);
            SharedLambdas applyAttached = ComposeSlots.APPLY_ATTACHED;
            ComposeHelper.applyAttached(composer, applyAttached);
            SetterLambdas setModifier = ComposeSlots.SET_MODIFIER;
            ComposeHelper.set(boxModifier, setModifier, composer);
            HorizontalBiasAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = FlowHelper.padding(emptyModifier, 28.0F);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(RoundingUtils.VERTICAL_TOP, centerHorizontally, composer, 48);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            Map columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposeHelper.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(columnPolicy, setMeasurePolicy, composer);
            ComposeHelper.set(columnLocalMap, setLocalMap, composer);
            // applyCompositeKey takes the place of the separate key-hash and attach steps used for
            // the outer box.
            KeyBuilder.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer, applyAttached);
            ComposeHelper.set(columnMaterialized, setModifier, composer);
            long accent = Colors.ACCENT;
            long titleSize = AnalyticsLogger2.sp(36);
            FontWeight fontWeight = FontWeight.BOLD;
            TextKt.renderText("STREAMVIEW", null, accent, titleSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            AppHelpers.spacer(composer, Alignment.height(emptyModifier, 25.0F));
            TextKt.renderText(resources.getString("update_required"), null, Arrangement.WHITE, AnalyticsLogger2.sp(26), fontWeight, 0L, new TextOverflowTag(3), 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 130514);
            String subtitle = resources.getString("update_required_subtitle");
            long subtitleColor = Colors.SUBTITLE;
            long subtitleSize = AnalyticsLogger2.sp(14);
            TextKt.renderText(subtitle, FlowHelper.paddingEdges(Alignment.widthIn(Alignment.fillMaxWidth(emptyModifier, 1.0F), 520.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13), subtitleColor, subtitleSize, null, 0L, new TextOverflowTag(3),
                    0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130544);
            AppHelpers.spacer(composer, Alignment.height(emptyModifier, 28.0F));
            Modifier clipped = IoHolder.clip(emptyModifier, DpFactory.roundedCornerShape(19.0F));
            Arrangement[] buttonColors = new Arrangement[2];
            long gradientStart = Colors.GRADIENT_START;
            buttonColors[0] = new Arrangement(gradientStart);
            long gradientEnd = Colors.GRADIENT_END;
            buttonColors[1] = new Arrangement(gradientEnd);
            Modifier buttonModifier = FlowHelper.paddingHV(JsonUtils.clickable(IoHolder.border(BorderKt.background(clipped, ActionKeyMap.horizontalGradient(listOf(buttonColors)), null, 6), 1.0F, accent, DpFactory.roundedCornerShape(19.0F)), false, null,
                    function0, 15), 28.0F, 15.0F);
            MeasurePolicy buttonPolicy = ColorGroup.boxMeasurePolicy(Alignments.TOP_CENTER, false);
            int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
            Map buttonLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposeHelper.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeHelper.set(buttonPolicy, setMeasurePolicy, composer);
            ComposeHelper.set(buttonLocalMap, setLocalMap, composer);
            KeyBuilder.applyCompositeKey(buttonKeyHash, composer, setKeyHash, composer, applyAttached);
            ComposeHelper.set(buttonMaterialized, setModifier, composer);
            TextKt.renderText(resources.getString("update_now"), null, ColorFactory.fromArgb(4279307011L), AnalyticsLogger2.sp(15), fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope a = composer.endRestartGroup();
        if (a != null) {
            a.updateBlock = new UpdateRequiredUpdate(function0, i, 0);
        }
    }

    /**
     * Passes onDismiss to the composer's afterPass through a method reference, so the Function0 is
     * invoked when that callback runs.
     */
    public static final void rememberDismissHandler(Function0 onDismiss, Composer coroutineScope) {
        coroutineScope.afterPass(onDismiss::invoke);
    }

    public static final Rect toAndroidRect(IntBounds yb) {
        return new Rect(yb.left, yb.top, yb.right, yb.bottom);
    }

    /**
     * Codes 1 to 10 map to their names; every other code, 0 included, returns the four-letter text
     * "null", not a null reference.
     */
    public static String getConsentPurposeName(int i) {
        switch (i) {
            case 1:
                return "FEATURE";
            case 2:
                return "NON_IAB";
            case 3:
                return "PURPOSES";
            case 4:
                return "LEGITIMATE_PURPOSES";
            case 5:
                return "LEGITIMATE_VENDORS";
            case 6:
                return "SPECIAL_PURPOSES";
            case 7:
                return "SPECIAL_FEATURES";
            case 8:
                return "VENDORS";
            case 9:
                return "STACKS";
            case 10:
                return "GOOGLE";
            default:
                return "null";
        }
    }

    public static final RectF toAndroidRectF(Event n) {
        return new RectF(n.left, n.top, n.right, n.bottom);
    }

    /**
     * Checks update metadata before it is used. The version must be above 129, the version name
     * not blank, the channel "phone", the size from 1 to 536870912 bytes, sha256 exactly 64 hex
     * digits, and the download URL on the same https host and port as the fixed base URI, with no
     * user info, query or fragment and a raw path fixed by versionCode. Any exception, such as a
     * URISyntaxException from the URL or a null field, gives false.
     */
    public static boolean isValidUpdate(UpdateInfo info) {
        long versionCode = info.versionCode;
        Object objCreateFailure;
        try {
            URI uri = new URI("https://streamview.example");
            URI uri2 = new URI(info.url);
            boolean z;
            if (versionCode > 129L && !Strings.isBlank(info.versionName) && info.channel.equals("phone") && ArrayUtils.toSet(new String[]{"phone", "tv"}).contains("phone")) {
                long size = info.sizeBytes;
                // Size bounds are inclusive: 1 passes, 0 fails, 536870912 passes and 536870913
                // fails.
                if (1L <= size && size < 536870913L) {
                    Pattern pattern = Pattern.compile("[a-fA-F0-9]{64}");
                    pattern.getClass();
                    if (pattern.matcher(info.sha256).matches() && Intrinsics.areEqual(uri.getScheme(), "https")) {
                        String host = uri.getHost();
                        // The base URI names no port, so getPort is -1 there, and the download URL
                        // must name none either. Example: versionCode 130 needs the raw path to
                        // end in "-v130.apk" exactly; a trailing query such as "?x=1" fails
                        // through getQuery.
                        if (host != null && !Strings.isBlank(host) && Intrinsics.areEqual(uri2.getScheme(), "https")
                                && Intrinsics.areEqual(uri2.getHost(), uri.getHost()) && uri2.getPort() == uri.getPort()
                                && uri2.getUserInfo() == null && uri2.getFragment() == null && uri2.getQuery() == null
                                && Intrinsics.areEqual(uri2.getRawPath(), "/download/streamview-phone-v" + versionCode + ".apk")) {
                            z = true;
                        } else {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            objCreateFailure = z;
        } catch (Throwable th) {
            objCreateFailure = new Failure(th);
        }
        Boolean fallback = Boolean.FALSE;
        return (Boolean) (objCreateFailure instanceof Failure ? fallback : objCreateFailure);
    }

    public static final Event toComposeRect(RectF rectF) {
        return new Event(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * Adds obj2 under key obj, turning the value into an ItemSet once a second distinct value
     * arrives. Example: put(k, a) stores a; put(k, b) then stores a set holding a and b; a further
     * put(k, b) adds b to that set. Repeating put(k, a) right after the first call keeps a
     * unchanged, since the check against the single value is by identity.
     */
    public static final void put(DownloadCallback downloadCallback, Object obj, Object obj2) {
        // findKeyIndex returns a negative value for a missing key, and its bitwise complement is
        // the slot where key and value are written.
        int index = downloadCallback.findKeyIndex(obj);
        boolean missing = index < 0;
        Object existing = null;
        if (!missing) {
            existing = downloadCallback.values[index];
        }
        if (existing != null) {
            if (!(existing instanceof ItemSet)) {
                if (existing != obj2) {
                    ItemSet itemSet = new ItemSet();
                    itemSet.add(existing);
                    itemSet.add(obj2);
                    obj2 = itemSet;
                } else {
                    obj2 = existing;
                }
            } else {
                ((ItemSet) existing).add(obj2);
                obj2 = existing;
            }
        }
        if (missing) {
            downloadCallback.keys[~index] = obj;
            downloadCallback.values[~index] = obj2;
        } else {
            downloadCallback.values[index] = obj2;
        }
    }

    /**
     * 0 to 9 map to names; any other value gives "Invalid".
     */
    public static String getInputTypeName(int i) {
        return i == 0 ? "Unspecified" : i == 1 ? "Text" : i == 2 ? "Ascii" : i == 3 ? "Number" : i == 4 ? "Phone" : i == 5 ? "Uri" : i == 6 ? "Email" : i == 7 ? "Password" : i == 8 ? "NumberPassword" : i == 9 ? "Decimal" : "Invalid";
    }

    /**
     * The long packs x in its high 32 bits and y in its low 32 bits as float bit patterns. Equal
     * halves print the circular form with one value, and unequal ones the elliptical form with x
     * then y. Because float == is false for NaN, two NaN halves print the elliptical form.
     */
    public static String cornerRadiusToString(long j) {
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        if (intBitsToFloat == intBitsToFloat2) {
            return "CornerRadius.circular(" + Intrinsics.floatToString(Float.intBitsToFloat((int) (j >> 32))) + ")";
        }
        return "CornerRadius.elliptical(" + Intrinsics.floatToString(Float.intBitsToFloat((int) (j >> 32))) + ", " + Intrinsics.floatToString(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    public static final boolean longsEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Binary search in a long array sorted ascending. Returns the index of a match, or -(insertion
     * point + 1) when absent. Example: [10, 20, 30] with key 25 ends with low 2 and returns -3;
     * key 5 returns -1, and an empty array returns -1. With duplicates, any matching index may be
     * returned.
     */
    public static final int binarySearch(long[] values, long key) {
        int high = values.length - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = values[mid];
            if (key > midValue) {
                low = mid + 1;
                continue;
            }
            if (key >= midValue) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    /**
     * Same contract over an ArrayList of Comparables, ordered by VectorConverters.compareValues; a
     * miss returns -(insertion point + 1).
     */
    public static int binarySearch(ArrayList list, Comparable key) {
        int size = list.size();
        list.getClass();
        rangeCheck(list.size(), size);
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int comparison = VectorConverters.compareValues((Comparable) list.get(mid), key);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    // Undoes zig-zag encoding of a signed value
    public static int decodeZigZag(int value) {
        // Example: 4 decodes to 2, 3 to -2, 1 to -1 and 0 to 0; the low bit carries the sign, and
        // the unsigned shift drops it.
        return value >>> 1 ^ -(value & 1);
    }

    /**
     * Freezes map once checkIsMutable has passed. A map with entries is returned itself, and an
     * empty one is swapped for the shared BuildableMap.EMPTY; either way map ends up frozen.
     */
    public static BuildableMap build(BuildableMap map) {
        map.checkIsMutable();
        map.frozen = true;
        if (map.length > 0) {
            return map;
        }
        return BuildableMap.EMPTY;
    }

    /**
     * Capacity that holds expectedSize entries at a 0.75 load factor. Sizes below 3 get one extra
     * slot (2 gives 3), after checkNonnegative sees a negative size. Example: 12 gives ceil(16.0)
     * = 16. Sizes of 1073741824 and above give Integer.MAX_VALUE.
     */
    public static int computeInitialCapacity(int expectedSize) {
        if (expectedSize < 3) {
            BitUtils.checkNonnegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) Math.ceil(expectedSize / 0.75);
        }
        return Integer.MAX_VALUE;
    }

    // UTF-8 continuation bytes are in the range -128..-65
    public static boolean isNotTrailingByte(byte b) {
        // Example: -61 (0xC3, a lead byte) gives true and -87 (0xA9) gives false; ASCII bytes from
        // 0 to 127 are all true.
        return b > -65;
    }

    public static DownloadCallback newScatterMap() {
        long[] emptyMetadata = ScatterDefaults.EMPTY_METADATA;
        return new DownloadCallback();
    }

    /**
     * Wraps the composer's effectContext in a new RememberedCoroutineScope on each call.
     */
    public static final ComposeCoroutineScope createCoroutineScope(Composer composer) {
        CoroutineContext coroutineContext = composer.effectContext;
        return new RememberedCoroutineScope(coroutineContext);
    }

    public static BuildableMap newBuildableMap() {
        return new BuildableMap(10);
    }

    /**
     * The screen of a failed official-install check: in an activity the whole content becomes one
     * centred text with the message of SignatureVerifier.enforceOfficialInstall. Any other
     * context is left as it is.
     */
    public static void showError(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        TextView message = new TextView(context);
        message.setText(R.string.official_install_required);
        // The view fills the activity in both directions, Gravity.CENTER centres the text inside
        // it, and setContentView replaces any earlier content.
        message.setGravity(Gravity.CENTER);
        ((Activity) context).setContentView(message, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Implemented by subclasses; each of these three methods takes a Continuation2 as its last
     * parameter and returns Object, the shape a Kotlin suspend function has when seen from Java.
     */
    public abstract Object fetchData(Continuation2 p0);

    public abstract Object handleUriEvent(Uri p0, InputEvent p1, Continuation2 p2);

    public abstract Object resolveUri(Uri p0, Continuation2 p1);

    /**
     * The unchecked cast to the type variable T is erased at run time, so any Throwable, checked
     * ones included, is thrown as it is without being declared. The RuntimeException return type
     * lets callers write "throw sneakyThrow(e)" so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
