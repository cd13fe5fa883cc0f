package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The file storage of a store (DataStore's FileStorage): format, process coordinator factory, file producer. */
public final class FileStore {
    public final StoreFormat format;
    /** Makes the coordinator that guards the file from its File. */
    public final Function1 coordinatorProducer;
    public final Function0 produceFile;

    public FileStore(StoreFormat format, Function1 coordinatorProducer, Function0 produceFile) {
        this.format = format;
        this.coordinatorProducer = coordinatorProducer;
        this.produceFile = produceFile;
    }
}
