/*
 * Resumable frame for StoreMigration.shouldMigrate that stores the resumed result and re-enters
 * that method, passing itself.
 */
package app.core;

public final class MigrationContinuation extends ResumableFrame {
    public StoreMigration target;
    public final StoreMigration migrator;
    public Object result;
    public int suspendState;

    public MigrationContinuation(final StoreMigration migrator, final ResumableFrame completion) {
        super(completion);
        this.migrator = migrator;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of suspendState is set before re-entry, so the flag travels with this frame
        // into shouldMigrate.
        this.suspendState |= Integer.MIN_VALUE;
        return this.migrator.shouldMigrate(null, this);
    }
}
