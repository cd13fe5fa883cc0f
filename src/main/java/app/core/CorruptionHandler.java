/*
 * Deletes the files of a corrupted SQLite database when Android reports corruption. It first makes
 * sure the shared holder wraps a connection for the reported database, replacing an empty or
 * mismatched one. If the database is closed, only its main path is deleted. If it is open, the
 * handler reads the attached databases and closes the connection. A finally block then deletes
 * each attached file, or the main path when the list could not be read.
 */
package app.core;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final ByteBlock fileDeleter;
    public final InterstitialListenerAdapter connectionHolder;

    public CorruptionHandler(ByteBlock fileDeleter, InterstitialListenerAdapter connectionHolder) {
        this.fileDeleter = fileDeleter;
        this.connectionHolder = connectionHolder;
    }

    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase dbObj) {
        int flags = OpenHelperConfig.flags;
        dbObj.getClass();
        InterstitialListenerAdapter holder = this.connectionHolder;
        DatabaseConnection connection = (DatabaseConnection) holder.value;
        // The held connection is reused only when it wraps this same database object; otherwise a
        // new wrapper is stored back in the holder.
        if (connection == null || !connection.database.equals(dbObj)) {
            connection = new DatabaseConnection(dbObj);
            holder.value = connection;
        }
        SQLiteDatabase db = connection.database;
        this.fileDeleter.getClass();
        if (!db.isOpen()) {
            String rawPath = db.getPath();
            if (rawPath != null) {
                ByteBlock.deleteDatabaseFile(rawPath);
                return;
            }
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            // A SQLiteException while listing attachments leaves the list null, so the finally
            // block deletes only the main path.
            try {
                attachedDbs = db.getAttachedDbs();
            } catch (SQLiteException e) {
            }
            try {
                // close() declares no IOException; this keeps the catch below valid
                if (false) {
                    throw (IOException) null;
                }
                connection.close();
            } catch (IOException e2) {
            }
        } finally {
            if (attachedDbs != null) {
                for (Pair<String, String> p : attachedDbs) {
                    p.second.getClass();
                    ByteBlock.deleteDatabaseFile((String) p.second);
                }
            } else {
                String rawPath2 = db.getPath();
                if (rawPath2 != null) {
                    ByteBlock.deleteDatabaseFile(rawPath2);
                }
            }
        }
    }
}
