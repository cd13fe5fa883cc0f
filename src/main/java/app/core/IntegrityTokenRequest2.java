/*
 * Value type pairing a request hash, which may be null, with a set of verdict opt-outs, giving
 * them value equality, a matching hash and a readable string.
 */
package app.core;

import java.util.Set;

public final class IntegrityTokenRequest2 {
    public final String requestHash;
    public final Set verdictOptOut;

    public IntegrityTokenRequest2(String str, Set set) {
        this.requestHash = str;
        this.verdictOptOut = set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntegrityTokenRequest2)) {
            return false;
        }
        IntegrityTokenRequest2 integrityTokenRequest2 = (IntegrityTokenRequest2) obj;
        String str = this.requestHash;
        // Two null hashes count as equal; the sets are compared with Set.equals, so element order
        // does not matter.
        if (str != null ? str.equals(integrityTokenRequest2.requestHash) : integrityTokenRequest2.requestHash == null) {
            if (this.verdictOptOut.equals(integrityTokenRequest2.verdictOptOut)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.requestHash;
        // A null hash counts as 0; with a null hash and an empty set (hash 0), (0 ^ 1000003) *
        // 1000003 overflows int to -721379959, which is XORed with 0.
        return ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003 ^ this.verdictOptOut.hashCode();
    }

    @Override
    public final String toString() {
        // The label in the string is fixed text and does not follow the class name.
        String valueOf = this.verdictOptOut.toString();
        StringBuilder sb = new StringBuilder("StandardIntegrityTokenRequest{requestHash=");
        sb.append(this.requestHash);
        sb.append(", verdictOptOut=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
