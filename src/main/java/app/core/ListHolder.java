/*
 * Holds a list reference that starts as the shared immutable empty list, so it has to be replaced
 * rather than added to.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class ListHolder {
    public List items = Collections.EMPTY_LIST;
}
