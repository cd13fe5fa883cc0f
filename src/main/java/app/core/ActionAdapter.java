/*
 * Bundles unrelated adapters in one class: the id fixed at construction picks what invoke and
 * createComponent do. apply turns a Request into the UTF-8 bytes of the string RequestMapper gives
 * for it. bindCallback wraps the callback in an Event2 and registers it on the host. The static
 * helpers build a message and throw an exception of a fixed type, or read one side of an Insets.
 */
package app.core;

import android.graphics.Insets;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class ActionAdapter implements ValueFunction, Releasable, ComponentProvider, ActionHandler, CallbackBinder, RequestTransform {
    /**
     * Chooses the branch taken by invoke and createComponent. The first constructor does not keep
     * its raw argument.
     */
    public final int id;

    public ActionAdapter(Object raw, int id) {
        this.id = id;
    }

    public ActionAdapter(int id) {
        this.id = id;
    }

    public static int insetsLeft(Insets insets) {
        return insets.left;
    }

    public static void throwPlaybackException() {
        throw new PlaybackException(6);
    }

    /**
     * Adds a closing period, so prefix "size " and value 5 give the message "size 5.".
     */
    public static void throwIllegalArgument(int value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('.').toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIoException(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    public static void throwRuntimeException(String message) {
        throw new RuntimeException(message);
    }

    /**
     * The last argument is appended as a character, not a number, so 46 adds '.' to the end.
     */
    public static void throwIllegalArgumentOf(String prefix, Object first, Object second, Object third, int lastChar) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char) lastChar)
                .toString());
    }

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    public static void throwRuntimeExceptionFor(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    public static void throwIoExceptionFor(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    @Override
    public float identity(float scale) {
        return scale;
    }

    @Override
    public Object apply(Object obj) {
        Request it = (Request) obj;
        String url = RequestMapper.INSTANCE.map(it);
        // Dereferences the mapped string so that a null result from the mapper fails with
        // NullPointerException.
        url.getClass();
        return url.getBytes(Charsets.UTF_8);
    }

    @Override
    public void release() {
    }

    @Override
    public void bindCallback(Object host, PlayerCallback callback) {
        ComponentHolderListener componentHolderListener = (ComponentHolderListener) host;
        componentHolderListener.addListener(new Event2(callback));
    }

    @Override
    public void invoke(Object obj) {
        // Id 20 reports a release timeout as a renderer error, id 21 reports that release
        // finished, and every other id calls releaseWithListener.
        switch (this.id) {
            case 20:
                ComponentHolderListener listenerSet = (ComponentHolderListener) obj;
                PlaybackException exceptionCause = new PlaybackException("Player release timed out.", 3);
                listenerSet.reportError(new RendererException(2, exceptionCause, 1003));
                return;
            case 21:
                ReleaseMarker marker = ReleaseMarker.DEFAULT;
                ((ComponentHolderListener) obj).notifyReleased();
                return;
            default:
                ((ComponentHolderListener) obj).releaseWithListener();
                return;
        }
    }

    @Override
    public Object createComponent(EventPayload depGraph) {
        // Id 0 builds a ChannelKeyFormatter, ids 14 to 16 return one of the registrar's scheduled
        // executors, and any other id returns EmptyComponent.INSTANCE.
        switch (this.id) {
            case 0:
                // Gathers every ServiceInterface component the graph holds. The formatter receives
                // all of them together with the shared hub.
                Set childs = depGraph.getAll(ClassKey.of(ServiceInterface.class));
                AdapterHub hub = AdapterHub.sharedInstance;
                // Lazy creation with a second check under the class lock, so two threads racing
                // here still create only one hub.
                if (hub == null) {
                    synchronized (AdapterHub.class) {
                        hub = AdapterHub.sharedInstance;
                        if (hub == null) {
                            AdapterHub hub2 = new AdapterHub(0);
                            hub = hub2;
                            AdapterHub.sharedInstance = hub;
                        }
                    }
                }
                return new ChannelKeyFormatter(childs, hub);
            case 14:
                // The mapping is not in letter order: 14 reads a, 15 reads c and 16 reads b.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 15:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 16:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                ServiceSlot component = ExecutorsRegistrar.a;
                return EmptyComponent.INSTANCE;
        }
    }

    /** Throws Kotlin's KotlinNothingValueException (a call that returned Nothing came back). */
    public static void throwUnsupported() {
        throw new kotlin.KotlinNothingValueException();
    }
}
