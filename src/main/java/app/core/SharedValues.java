package app.core;

import java.util.Collections;
import java.util.List;

/** Shared default values. */
public final class SharedValues {
    /** The empty list: no migrations. */
    public static final List DEFAULT_VALUE = Collections.emptyList();

    private SharedValues() {
    }
}
