package app.core;

import java.util.List;

/** Kotlin's empty list under the name the channel loader uses. */
public final class EmptyItems {
    public static final List INSTANCE = EmptyItemList.INSTANCE;

    private EmptyItems() {
    }
}
