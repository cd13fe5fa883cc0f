/*
 * Gson type adapter that resolves its real delegate on first use and caches it. When read's flag
 * is set, it skips the JSON value and returns null; when write's flag is set, it emits a JSON
 * null. Otherwise the delegate is found by walking the session's factory list past a skip-past
 * factory and taking the first factory that returns an adapter. If the skip-past factory is not in
 * the list, the session is asked directly. The same lookup appears in both read and write, so any
 * change must be made in both.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyTypeAdapter extends TypeAdapter {
    /**
     * The factory after which the delegate search starts. The lookup may replace it with the
     * annotation factory.
     */
    public final ExclusionFilter constructor;
    public final ValidationSession context;
    /**
     * Null until the first read or write resolves it. Volatile so other threads see the published
     * adapter; two threads may each resolve one, and the last write wins.
     */
    public volatile TypeAdapter delegate;
    /**
     * When true, read discards the next JSON value and returns null without resolving a delegate.
     */
    public final boolean nullSafe;
    /**
     * When true, write always emits a JSON null and ignores the value.
     */
    public final boolean serializeNulls;
    public final TypeToken typeToken;

    public LazyTypeAdapter(ExclusionFilter exclusionFilter, boolean nullSafe, boolean serializeNulls, ValidationSession validationSession, TypeToken typeToken) {
        this.constructor = exclusionFilter;
        this.nullSafe = nullSafe;
        this.serializeNulls = serializeNulls;
        this.context = validationSession;
        this.typeToken = typeToken;
    }

    @Override
    public final Object read(JsonTokenReader jsonTokenReader) throws MalformedURLException, UnknownHostException, JsonEOFException {
        if (this.nullSafe) {
            jsonTokenReader.skipValue();
            return null;
        }
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            ValidationSession validationSession = this.context;
            Object skipPast = this.constructor;
            TypeToken typeToken = this.typeToken;
            // The session's flag field holds the annotation factory, whose cache maps raw types to
            // the factories named in their adapter annotation.
            AnnotationAdapterFactory annotationFactory = (AnnotationAdapterFactory) validationSession.flag;
            ConcurrentHashMap cache = annotationFactory.adapterFactoryCache;
            // A factory registered through the type's annotation is skipped as the annotation factory itself.
            if (skipPast != AnnotationAdapterFactory.dummyFactory) {
                // The cached factory for the raw type is checked first; the annotation is read
                // only on a cache miss.
                Class rawType = typeToken.getRawType();
                AdapterFactory cached = (AdapterFactory) cache.get(rawType);
                if (cached != null) {
                    if (cached == skipPast) {
                        skipPast = annotationFactory;
                    }
                } else {
                    AdapterAnnotation annotation = (AdapterAnnotation) rawType.getAnnotation(AdapterAnnotation.class);
                    if (annotation != null) {
                        Class adapterClass = annotation.value();
                        if (AdapterFactory.class.isAssignableFrom(adapterClass)) {
                            // Builds the factory named by the annotation through the constructor
                            // factory. Only annotation values that implement AdapterFactory are
                            // built; any other value leaves skipPast unchanged.
                            AdapterFactory created = (AdapterFactory) annotationFactory.constructorFactory.get(TypeToken.get(adapterClass), true).construct();
                            // putIfAbsent keeps the first factory stored for the type when threads
                            // race, and the comparison uses whichever factory ended up in the
                            // cache.
                            AdapterFactory previous = (AdapterFactory) cache.putIfAbsent(rawType, created);
                            if ((previous != null ? previous : created) == skipPast) {
                                skipPast = annotationFactory;
                            }
                        }
                    }
                }
            } else {
                // The dummy factory marker means the search starts after the annotation factory.
                skipPast = annotationFactory;
            }
            // Uses the first factory after skipPast that handles the type.
            Iterator iterator = ((List) validationSession.factories).iterator();
            // Factories up to and including skipPast are passed over. For a list A, skipPast, B,
            // C, the search asks B and then C.
            boolean skipPastFound = false;
            while (true) {
                if (iterator.hasNext()) {
                    AdapterFactory factory = (AdapterFactory) iterator.next();
                    if (!skipPastFound) {
                        if (factory == skipPast) {
                            skipPastFound = true;
                        }
                        continue;
                    }
                    typeAdapter = factory.create(validationSession, typeToken);
                    if (typeAdapter == null) {
                        // A null result means this factory does not handle the type, so the walk
                        // moves on.
                        continue;
                    }
                } else {
                    // Reaching the end after finding skipPast means no later factory handles the
                    // type, and this is reported as an error for the type.
                    if (skipPastFound) {
                        ErrorReporter.failForType(typeToken, "GSON cannot serialize or deserialize ");
                        return null;
                    }
                    // When skipPast is not in the list at all, the session's own getAdapter
                    // supplies the delegate.
                    typeAdapter = validationSession.getAdapter(typeToken);
                }
                // Caches the resolved adapter so later calls skip the whole lookup.
                this.delegate = typeAdapter;
                break;
            }
        }
        // Delegates the actual parsing to the resolved adapter.
        return typeAdapter.read(jsonTokenReader);
    }

    @Override
    public final void write(JsonWriter2 jsonWriter2, Object value) throws IOException {
        if (this.serializeNulls) {
            jsonWriter2.nullValue();
            return;
        }
        // Resolves the delegate with the same steps as read.
        TypeAdapter typeAdapter = this.delegate;
        if (typeAdapter == null) {
            ValidationSession validationSession = this.context;
            Object skipPast = this.constructor;
            TypeToken typeToken = this.typeToken;
            AnnotationAdapterFactory annotationFactory = (AnnotationAdapterFactory) validationSession.flag;
            ConcurrentHashMap cache = annotationFactory.adapterFactoryCache;
            // A factory registered through the type's annotation is skipped as the annotation factory itself.
            if (skipPast != AnnotationAdapterFactory.dummyFactory) {
                Class rawType = typeToken.getRawType();
                AdapterFactory cached = (AdapterFactory) cache.get(rawType);
                if (cached != null) {
                    if (cached == skipPast) {
                        skipPast = annotationFactory;
                    }
                } else {
                    AdapterAnnotation annotation = (AdapterAnnotation) rawType.getAnnotation(AdapterAnnotation.class);
                    if (annotation != null) {
                        Class adapterClass = annotation.value();
                        if (AdapterFactory.class.isAssignableFrom(adapterClass)) {
                            AdapterFactory created = (AdapterFactory) annotationFactory.constructorFactory.get(TypeToken.get(adapterClass), true).construct();
                            AdapterFactory previous = (AdapterFactory) cache.putIfAbsent(rawType, created);
                            if ((previous != null ? previous : created) == skipPast) {
                                skipPast = annotationFactory;
                            }
                        }
                    }
                }
            } else {
                skipPast = annotationFactory;
            }
            // Uses the first factory after skipPast that handles the type.
            Iterator iterator = ((List) validationSession.factories).iterator();
            boolean skipPastFound = false;
            while (true) {
                if (iterator.hasNext()) {
                    AdapterFactory factory = (AdapterFactory) iterator.next();
                    if (!skipPastFound) {
                        if (factory == skipPast) {
                            skipPastFound = true;
                        }
                        continue;
                    }
                    typeAdapter = factory.create(validationSession, typeToken);
                    if (typeAdapter == null) {
                        continue;
                    }
                } else {
                    if (skipPastFound) {
                        ErrorReporter.failForType(typeToken, "GSON cannot serialize or deserialize ");
                        // After the error is reported, nothing is written.
                        return;
                    }
                    typeAdapter = validationSession.getAdapter(typeToken);
                }
                this.delegate = typeAdapter;
                break;
            }
        }
        // Delegates the actual writing to the resolved adapter.
        typeAdapter.write(jsonWriter2, value);
    }
}
