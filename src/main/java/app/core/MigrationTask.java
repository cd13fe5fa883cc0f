package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** The migrations a store runs before its first read (kind 18: DataMigrationInitializer's initializer). */
public final class MigrationTask {
    public final List migrations;
    public final Function2 onComplete;
    public final int kind;

    public MigrationTask(List migrations, Function2 onComplete, int kind) {
        this.migrations = migrations;
        this.onComplete = onComplete;
        this.kind = kind;
    }
}
