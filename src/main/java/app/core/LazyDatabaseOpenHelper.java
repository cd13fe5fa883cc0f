/*
 * Defers building the DatabaseOpenHelperImpl until a database is first requested, keeping it in a
 * LazyValue. getWritableDatabase forces creation and asks the delegate for a writable database.
 * close and setWriteAheadLoggingEnabled act on the delegate only if it already exists, so neither
 * one opens a database just to close or reconfigure it.
 */
package app.core;

import android.content.Context;

public final class LazyDatabaseOpenHelper implements DataSource2 {
    public final Context context;
    public final ByteBlock config;
    public final String databaseName;
    public final boolean allowMigration;
    public final boolean readOnly;
    public final LazyValue lazyDelegate = new LazyValue(new IndexedLambda(this, 23));
    /**
     * Keeps the last write-ahead-logging setting on this object, even when the delegate has not
     * been built yet.
     */
    public boolean walEnabled;

    public LazyDatabaseOpenHelper(Context context, String str, ByteBlock byteBlock, boolean z, boolean z2) {
        // The getClass() calls act as null checks: a null context or config throws
        // NullPointerException before anything is stored.
        context.getClass();
        byteBlock.getClass();
        this.context = context;
        this.databaseName = str;
        this.config = byteBlock;
        this.readOnly = z;
        this.allowMigration = z2;
    }

    @Override // app.core.DataSource2
    public final RoomDatabaseHolder getWritableDatabase() {
        return ((DatabaseOpenHelperImpl) this.lazyDelegate.getValue()).getDatabase(true);
    }

    @Override // app.core.DataSource2
    public final void close() {
        LazyValue lazyValue = this.lazyDelegate;
        if (lazyValue.isInitialized()) {
            ((DatabaseOpenHelperImpl) lazyValue.getValue()).close();
        }
    }

    @Override // app.core.DataSource2
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override // app.core.DataSource2
    public final void setWriteAheadLoggingEnabled(boolean z) {
        LazyValue lazyValue = this.lazyDelegate;
        if (lazyValue.isInitialized()) {
            ((DatabaseOpenHelperImpl) lazyValue.getValue()).setWriteAheadLoggingEnabled(z);
        }
        this.walEnabled = z;
    }
}
