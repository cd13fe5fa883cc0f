package app.core;

import java.util.Map;

/** The composition locals in force at one point of the content, under the name the screen text slots use. */
public interface LocalValues extends Map<Object, Object> {
}
