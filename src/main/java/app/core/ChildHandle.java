package app.core;

/** A job that is a child of another: its parent link is the volatile parentHandle field. */
public abstract class ChildHandle implements CoroutineJob {
    /** The {@link ActiveJob} linking to the parent, read through JobFields.PARENT_HANDLE_OFFSET. */
    public volatile Object parentHandle;

    @Override
    public ElementKey getKey() {
        return AppServices.JOB_KEY;
    }
}
