package app.core;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The SDKs registered to follow Firebase sessions (Firebase Sessions' FirebaseSessionsDependencies).
 * Neither Crashlytics nor Performance is part of this app, so none is registered.
 */
public final class ml1 {
    public static final ml1 a = new ml1();

    private final Map<ek4, Registered> subscribers = new EnumMap<>(ek4.class);

    private ml1() {
    }

    /** The registered subscribers by SDK. */
    public Map<ek4, Registered> b() {
        return Collections.unmodifiableMap(subscribers);
    }

    /** A registered subscriber. */
    public static final class Registered {
        public final Subscriber a;

        public Registered(Subscriber subscriber) {
            this.a = subscriber;
        }
    }

    /** An SDK that follows sessions: s() tells whether it collects data. */
    public interface Subscriber {
        boolean s();
    }
}
