/*
 * Immutable value of three identifier strings; the first is required and the other two may be
 * null. equals and hashCode both cover all three fields and treat nulls safely, so equal instances
 * hash alike and can serve as map keys. toString prints every field, but labels the third under a
 * name different from its field name.
 */
package app.core;

public final class InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;
    public final String firebaseAuthToken;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId, String firebaseAuthToken) {
        if (crashlyticsInstallId == null) {
            Logger2.reportNull("Null crashlyticsInstallId");
            // A null first id is reported and then fails with NullPointerException, because
            // throwing null raises that exception.
            throw null;
        }
        this.crashlyticsInstallId = crashlyticsInstallId;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthToken = firebaseAuthToken;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallIds) {
            InstallIds myOther = (InstallIds) o;
            if (this.crashlyticsInstallId.equals(myOther.crashlyticsInstallId)) {
                String str = this.firebaseInstallationId;
                String str2 = myOther.firebaseInstallationId;
                if ((str == null ? str2 == null : str.equals(str2))) {
                    String str3 = this.firebaseAuthToken;
                    String str4 = myOther.firebaseAuthToken;
                    if ((str3 == null ? str4 == null : str3.equals(str4))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each field is xor-ed in and the running value multiplied by 1000003, with a null field
        // adding 0. When both optional ids are null the result is (h ^ 1000003) * 1000003 *
        // 1000003 in wrapping int arithmetic, where h is the first id's hash.
        int hashCode = (this.crashlyticsInstallId.hashCode() ^ 1000003) * 1000003;
        String str = this.firebaseInstallationId;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthToken;
        return hashCode2 ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("InstallIds{");
        sb.append("crashlyticsInstallId=");
        sb.append(crashlyticsInstallId);
        sb.append(", firebaseInstallationId=");
        sb.append(firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        return KeyBuilder.appendLast(firebaseAuthToken, "}", sb);
    }
}
