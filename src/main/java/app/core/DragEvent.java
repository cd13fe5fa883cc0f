package app.core;

/** A drag-and-drop event under the name the drop-target nodes use. */
public class DragEvent extends DragAndDropEvent {
    public DragEvent(android.view.DragEvent dragEvent) {
        super(dragEvent);
    }
}
