package app.core;

/** A ContentInViewNode's pending bring-into-view requests, oldest first (BringIntoViewRequest items). */
public final class BringIntoViewQueue {
    public final HandlerList requests = new HandlerList(new Object[16]);
}
