package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

/** Database file helpers (androidx.sqlite's SupportSQLiteOpenHelper.Callback). */
public final class ByteBlock {
    /** Deletes a database file and its journal files; in-memory and blank paths are left alone. */
    public static void deleteDatabaseFile(String fileName) {
        if (fileName.equalsIgnoreCase(":memory:") || fileName.trim().isEmpty()) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + fileName);
        try {
            SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }
}
