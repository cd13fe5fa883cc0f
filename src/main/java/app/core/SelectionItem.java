package app.core;

/** SelectionValue under the name the holder's effect uses: one key's registry. */
public class SelectionItem extends SelectionValue {
}
