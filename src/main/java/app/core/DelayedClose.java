package app.core;

/** Drops an ad's entry from its controller's tracked ads. */
public final class DelayedClose implements Runnable {
    public final int kind;
    public final AdController controller;
    public final String key;

    public DelayedClose(int kind, AdController controller, String key) {
        this.kind = kind;
        this.controller = controller;
        this.key = key;
    }

    @Override
    public void run() {
        controller.trackedAds.remove(key);
    }
}
