package app.core;

/**
 * Posted tasks without a target. Kind 7 (posted by the CMP load handler, TaskRunnable kind 9, when
 * GDPR applies without a stored choice or the UI was asked for): shows the consent UI.
 */
public final class StaticTaskRunnable implements Runnable {
    public final int kind;

    public StaticTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ConsentManager.showConsentUi();
    }
}
