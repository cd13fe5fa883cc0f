/*
 * Layout node that runs a measure block inside a coroutine scope. When the node is attached and
 * dirty, it also measures through its session against the parent and merges that result into the
 * event the block produced. markDirty sets the flag that measureIfNeeded checks.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedLayoutNode extends Props implements LayoutChild, DirtyTracker {
    public boolean dirty;
    public ScrollConfig pendingMeasure;
    /** The scroll container that brings this node's rectangle into view; none in the stand-in's layouts. */
    public ContentInViewNode scrollContainer;

    @Override
    public Object runWithContext(PlaybackSession parentConstraints, MeasureBlock measure, Continuation2 cont) {
        ContactLinkAction measure2 = new ContactLinkAction(this, parentConstraints, measure);
        // Passes the suspension marker back so the caller suspends too. When the scope finishes at
        // once, the result is Unit.
        Object coroutine = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new LayoutTask(this, parentConstraints, measure, measure2, null), cont);
        if (coroutine == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutine;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void markDirty(Owner observer) {
        // The observer is ignored, and nothing in this class clears the flag again.
        this.dirty = true;
    }

    @Override
    public boolean shouldSkip() {
        return false;
    }

    public static final Event measureIfNeeded(ScopedLayoutNode node, PlaybackSession parentScope, MeasureBlock action) {
        // A detached or clean node produces no event and measures nothing.
        if (!node.attached || !node.dirty) {
            return null;
        }
        PlaybackSession scope = EditorKeyCodes.sessionOf(node);
        // A parent whose tail node is detached is treated as absent, which also ends the call with
        // null.
        if (!parentScope.tailNode().attached) {
            parentScope = null;
        }
        if (parentScope == null) {
            return null;
        }
        Event event = (Event) action.invoke();
        if (event != null) {
            // When the block returns null, no measuring happens. Otherwise the block's event is
            // merged with the session's measure result against the parent.
            return event.merge(scope.measure(parentScope, false).result());
        }
        return null;
    }
}
