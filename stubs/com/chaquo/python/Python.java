// Stand-in for the Chaquopy Python runtime (com.chaquo.python.Python), which the registry does not serve:
// the app's Python modules run in this machine's python3 instead of an embedded interpreter.
package com.chaquo.python;

/** The process-wide Python runtime: started once with a platform, then asked for modules. */
public final class Python {
    /** Where a started runtime finds its modules and interpreter. */
    public abstract static class Platform {
        /** The folder that holds the app's Python modules. */
        public abstract String getPath();
    }

    private static Python instance;

    final Platform platform;

    private Python(Platform platform) {
        this.platform = platform;
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized void start(Platform platform) {
        if (instance != null) {
            throw new IllegalStateException("Python already started");
        }
        instance = new Python(platform);
    }

    public static synchronized Python getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Python is not started");
        }
        return instance;
    }

    /** The module of that name, imported when one of its attributes is called. */
    public PyObject getModule(String name) {
        return new PyObject(this, name, null);
    }
}
