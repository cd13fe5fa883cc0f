/*
 * Stateless command that, when executed, sends command 0 with the data source's table name and an
 * empty string.
 */
package app.core;

public final class DeleteAllCommand implements ActionCallback {

    /**
     * Every instance equals every other, and the hash comes from the Kotlin class, so equal
     * objects always share a hash.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }

    @Override
    public final void execute(CommandContext callback) {
        callback.sendCommand(0, ((ContentStore) callback.dataSource).getTableName(), "");
    }
}
