package app.core;

/** A text field's undo and redo stacks of values (Compose's UndoManager); each node holds an EditorConfig. */
public final class EditHistory {
    /** The most characters kept over all undo entries. */
    public static final int MAX_STORED_CHARACTERS = 100000;

    public ByteWriter undo;
    public ByteWriter redo;
    /** The characters held by the undo entries. */
    public int totalLength;

    /**
     * Records value as the newest undo entry. A value with the top entry's text replaces that entry;
     * a new entry clears the redo stack, and the oldest entries go once too many characters are kept.
     */
    public void push(EditorConfig value) {
        ByteWriter top = undo;
        if (top != null) {
            EditorConfig current = (EditorConfig) top.value;
            if (current.text.text.equals(value.text.text)) {
                undo = new ByteWriter(26, top.next, value);
                return;
            }
        }
        undo = new ByteWriter(26, top, value);
        redo = null;
        totalLength += value.text.text.length();
        while (totalLength > MAX_STORED_CHARACTERS && undo != null && undo.next != null) {
            removeOldest();
        }
    }

    private void removeOldest() {
        ByteWriter node = undo;
        ByteWriter below = (ByteWriter) node.next;
        if (below.next == null) {
            totalLength -= ((EditorConfig) below.value).text.text.length();
            undo = new ByteWriter(26, null, node.value);
            return;
        }
        java.util.ArrayList<ByteWriter> nodes = new java.util.ArrayList<>();
        for (ByteWriter n = undo; n != null; n = (ByteWriter) n.next) {
            nodes.add(n);
        }
        ByteWriter oldest = nodes.remove(nodes.size() - 1);
        totalLength -= ((EditorConfig) oldest.value).text.text.length();
        ByteWriter rebuilt = null;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            rebuilt = new ByteWriter(26, rebuilt, nodes.get(i).value);
        }
        undo = rebuilt;
    }
}
