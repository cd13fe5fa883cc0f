package app.core;

import java.util.ArrayList;

/** Kotlin's list builder (buildList) under the name ShardCatalog uses: a growing list that is its own result. */
public class ListBuffer extends ArrayList {
    public ListBuffer() {
    }

    public ListBuffer(int initialCapacity) {
        super(initialCapacity);
    }
}
