/*
 * List that also exposes one extra value through getValue.
 */
package app.core;

import java.util.List;

public interface TypedList extends List {
    Object getValue();
}
