package app.core;

/** A value that is handed to each registered callback. */
public class EventBusHolder {
    /** As a text field's context-menu builder: the items added so far. */
    public final MenuItemList items = new MenuItemList();
}
