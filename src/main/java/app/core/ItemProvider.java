package app.core;

/** The items of a lazy layout by index and key. */
public interface ItemProvider {
    int getItemCount();

    Object getKeyAt(int index);

    int indexOf(Object key);
}
