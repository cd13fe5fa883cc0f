/*
 * Holds a database with parallel arrays of column indices and column names. All three are checked
 * non-null and the arrays equal in length when constructed. A key set is derived from the first
 * name.
 */
package app.core;

import java.util.Set;

public final class ObservedTables {

    public final ox0 database;
    public final Set uniqueKeys;
    public final String[] columnNames;
    public final int[] columnIndices;

    public ObservedTables(ox0 database, int[] columnIndices, String[] columnNames) {
        if (database == null) {
            throw new NullPointerException();
        }
        if (columnIndices == null) {
            throw new NullPointerException();
        }
        if (columnNames == null) {
            throw new NullPointerException();
        }
        this.database = database;
        this.columnIndices = columnIndices;
        this.columnNames = columnNames;
        if (columnIndices.length != columnNames.length) {
            i95.r("Check failed.");
            throw null;
        }
        // An empty names array takes fe1.a; otherwise only columnNames[0] goes to rk4.A and later
        // names are ignored.
        uniqueKeys = (columnNames.length == 0 ? 1 : 0) == 0 ? rk4.A(columnNames[0]) : fe1.a;
    }
}
