package app.core;

import java.util.HashMap;
import java.util.Map;

/** The composition locals in force at one point of the content: local to value. */
public class ComposeBundle extends HashMap<Object, Object> implements LocalValues {
    public ComposeBundle() {
    }

    public ComposeBundle(Map<Object, Object> values) {
        super(values);
    }
}
