package app.core;

import java.util.List;

/**
 * Where a composer records its changes (Compose's ChangeListWriter): the change list in use and
 * whether a root group is started implicitly. SwitchTask's kind 5 swaps them around a movable
 * content recomposition.
 */
public final class ChangeListWriter {
    public List changeList;
    public boolean implicitRootStart = true;
}
