package app.core;

import java.util.ArrayList;
import java.util.List;

/** The items a text context menu node contributes. */
public final class TextContextMenuData {
    public final List<Object> items = new ArrayList<>();
}
