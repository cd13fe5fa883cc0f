package app.core;

/** Looks for changes of a host's content after its layout (Compose's accessibility change check). */
public final class SemanticsChangeChecker {
    public final ViewCaptureHost view;
    /** Set while a check is posted. */
    public boolean checkPending;
    /** The number of views in the host at the last check. */
    public int lastNodeCount = -1;
    /** Set when the content changed since the previous check. */
    public boolean changed;

    public SemanticsChangeChecker(ViewCaptureHost view) {
        this.view = view;
    }

    /** Compares the host's views with the last check and records whether they changed. */
    public void checkForSemanticsChanges() {
        int count = ViewCaptureHost.countViews(view.getSemanticsOwner().getRootNode());
        changed = lastNodeCount != -1 && count != lastNodeCount;
        lastNodeCount = count;
    }
}
