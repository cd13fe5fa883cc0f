/*
 * Static initializer that sets mainDispatcher once, when the class loads. Its factory list is
 * built from one LooperDispatcherFactory; with a factory found, the dispatcher wraps an async
 * handler on the main looper. If there is no main looper, Logger2.raiseError is called instead and
 * the field is left null if that call returns.
 */
package app.core;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final LooperDispatcher mainDispatcher;

    static {
        int defaultValue = SystemProps.defaultValue;
        Object factory = null;
        String s = null;
        LooperDispatcher dispatcher = null;
        try {
            // A SecurityException while reading the property is ignored and leaves s null.
            s = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {}
        if (s != null) {
            Boolean.parseBoolean(s);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new LooperDispatcherFactory[]{new LooperDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            // Any failure building the factory list is rethrown as ServiceConfigurationError,
            // which fails class initialization.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator factories = ((Iterable) Sequences.toList(Sequences.asSequence(iterator))).iterator();
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                ((LooperDispatcherFactory) factory).getClass();
                do {
                    ((LooperDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if ((LooperDispatcherFactory) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new LooperDispatcher(LooperHandlers.createAsync(mainLooper));
            } else {
                Logger2.raiseError("The main looper is not available");
            }
        } else {
            Logger2.raiseError("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
