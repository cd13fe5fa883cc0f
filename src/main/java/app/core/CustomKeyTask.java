package app.core;

/** Sets one custom key of the crash reporter's core, on its worker queue (kind 8: a string value). */
public final class CustomKeyTask implements Runnable {
    public final CrashReporter.Core core;
    public final String key;
    public final String value;
    public final int kind;

    public CustomKeyTask(CrashReporter.Core core, String key, String value, int kind) {
        this.core = core;
        this.key = key;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        core.customKeys.put(key, value);
    }
}
