package app.core;

import java.util.ArrayList;

/** The records met during a slot walk, in order, duplicates kept. */
public final class RecordList extends ArrayList<Object> {
}
