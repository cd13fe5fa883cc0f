package app.core;

import java.util.ArrayList;

/** The items of a text context menu, in order (ActionItems and SeparatorItems). */
public final class MenuItemList extends ArrayList<Object> {
}
