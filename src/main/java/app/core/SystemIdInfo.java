/*
 * Value object keyed by a work spec id string, plus generation and system id ints.
 */
package app.core;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;

    public final int systemId;

    public SystemIdInfo(String str, int i, int i2) {
        // Rejects a null workSpecId, since getClass on null throws NullPointerException.
        str.getClass();
        this.workSpecId = str;
        this.generation = i;
        this.systemId = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        // All three fields must match, and workSpecId is compared first.
        if (!ObjectUtils.areEqual(this.workSpecId, systemIdInfo.workSpecId) || this.generation != systemIdInfo.generation) {
            return false;
        }
        return this.systemId == systemIdInfo.systemId;
    }

    public final int hashCode() {
        // Folds generation into workSpecId's hash times 31, then adds systemId's hash.
        int combined = Checks.hashInt(this.generation, this.workSpecId.hashCode() * 31, 31);
        return Integer.hashCode(this.systemId) + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", systemId=");
        // appendAndClose finishes the text with systemId and a closing ')'.
        return KeyBuilder.appendAndClose(sb, this.systemId, ')');
    }
}
