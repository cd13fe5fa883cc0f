package app.core;

/** The receiver of one lazy list item's content (Compose's LazyItemScope) under the name the screens use. */
public interface ItemScope {
}
