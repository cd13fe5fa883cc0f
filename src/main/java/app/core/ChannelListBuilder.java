package app.core;

import java.util.ArrayList;

/** Kotlin's list builder (buildList): a growing list that, once built, is the resulting list. */
public final class ChannelListBuilder extends ListBuffer {
    public ChannelListBuilder() {
    }

    public ChannelListBuilder(int initialCapacity) {
        super(initialCapacity);
    }
}
