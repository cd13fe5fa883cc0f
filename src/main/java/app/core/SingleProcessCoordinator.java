package app.core;

import java.io.File;

import kotlin.jvm.functions.Function1;

/** Guards a store file used by this process alone (DataStore's SingleProcessCoordinator). */
public final class SingleProcessCoordinator {
    /** Makes the coordinator of a file. */
    public static final Function1 PRODUCER = file -> new SingleProcessCoordinator((File) file);

    public final File file;

    public SingleProcessCoordinator(File file) {
        this.file = file;
    }
}
