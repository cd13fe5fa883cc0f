package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.MutableIntObjectMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells content capture which views of a host appeared and disappeared (Compose's
 * AndroidContentCaptureManager): it keeps the views of the last check by id and compares.
 */
public final class ContentCaptureTracker {
    /** Tells the sender of events that some are pending; send never blocks (a conflated signal). */
    public static final class Signal {
        public volatile boolean signalled;

        public void send(Object value) {
            signalled = true;
        }
    }

    public final ViewCaptureHost view;
    public boolean enabled;
    public MutableIntObjectMap previousNodes = new MutableIntObjectMap(6);
    public View previousRoot;
    public final List<CaptureEvent> pendingEvents = new ArrayList<>();
    /** The events handed to the content capture session so far. */
    public final List<CaptureEvent> sentEvents = new ArrayList<>();
    public long eventTime;
    public final Signal eventSignal = new Signal();
    public boolean checkScheduled;

    public ContentCaptureTracker(ViewCaptureHost view) {
        this.view = view;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The host's views now, by id. */
    public MutableIntObjectMap currentNodes() {
        MutableIntObjectMap nodes = new MutableIntObjectMap(6);
        collect(view.getSemanticsOwner().getRootNode(), nodes);
        return nodes;
    }

    private static void collect(View node, MutableIntObjectMap nodes) {
        if (node == null) {
            return;
        }
        nodes.set(System.identityHashCode(node), node);
        if (node instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) node;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), nodes);
            }
        }
    }

    /** Adds an appear event for each view under root that the last check did not have. */
    public void sendAppearEvents(View root, View previous) {
        MutableIntObjectMap now = new MutableIntObjectMap(6);
        collect(root, now);
        now.forEachKey(key -> {
            int id = (Integer) key;
            if (!previousNodes.contains(id)) {
                pendingEvents.add(new CaptureEvent(id, eventTime, CaptureEventType.VIEW_APPEAR, now.get(id)));
                eventSignal.send(kotlin.Unit.INSTANCE);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Makes nodes the views of the last check. */
    public void updateSnapshots(MutableIntObjectMap nodes) {
        previousNodes = nodes;
        previousRoot = view.getSemanticsOwner().getRootNode();
    }

    /** Hands the pending events to the content capture session. */
    public void flushEvents() {
        sentEvents.addAll(pendingEvents);
        pendingEvents.clear();
    }
}
