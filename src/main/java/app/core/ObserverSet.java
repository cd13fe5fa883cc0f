package app.core;

import java.util.HashMap;

/** The reads of one observed scope: each read object with the token of the pass that read it. */
public final class ObserverSet extends HashMap<Object, Integer> {
}
