/*
 * Value pair of an installation id and its auth token, with equality, hashing and text form over
 * both fields. Either field may be null: equals compares them through Intrinsics.areEqual and
 * hashCode counts null as 0, so (null, null) hashes to 0 * 31 + 0 = 0.
 */
package app.core;

public final class InstallationAuth {
    public final String fid;
    public final String authToken;

    public InstallationAuth(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstallationAuth)) return false;
        InstallationAuth that = (InstallationAuth) o;
        return Intrinsics.areEqual(this.fid, that.fid) && Intrinsics.areEqual(this.authToken, that.authToken);
    }

    public final int hashCode() {
        int hash = this.fid == null ? 0 : this.fid.hashCode();
        return hash * 31 + (this.authToken == null ? 0 : this.authToken.hashCode());
    }

    public final String toString() {
        return KeyBuilder.appendAndClose(new StringBuilder("FirebaseInstallationId(fid=").append(this.fid).append(", authToken="), this.authToken, ')');
    }
}
