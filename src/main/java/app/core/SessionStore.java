package app.core;

/**
 * The measurement session state: when the app was last active, the session id, whether a new
 * session is pending, and the rollout state; a session runs out after timeoutMillis without activity.
 */
public final class SessionStore {
    /** A stored boolean. */
    public static final class BoolValue {
        private boolean value;

        public boolean getValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }
    }

    /** A stored long. */
    public static final class LongValue {
        public long value;

        public void store(long value) {
            this.value = value;
        }
    }

    /** A stored string. */
    public static final class StringValue {
        public String value;

        public String read() {
            return value;
        }
    }

    public final BoolValue sessionPending = new BoolValue();
    public final LongValue lastActiveTime = new LongValue();
    public final LongValue sessionId = new LongValue();
    public final StringValue rolloutState = new StringValue();
    public long timeoutMillis = 1800000L;

    /** Whether more than the timeout passed between the last activity and now. */
    public boolean isSessionExpired(long now) {
        return now - lastActiveTime.value > timeoutMillis;
    }
}
