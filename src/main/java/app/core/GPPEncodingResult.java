/*
 * Value pair whose toString labels a as gppString and b as tcString. a may be null; b is
 * dereferenced directly in equals and hashCode, so it must be non-null.
 */
package app.core;

public final class GPPEncodingResult {
    public final String a;
    public final String b;

    public GPPEncodingResult(String str, String str2) {
        this.a = str;
        this.b = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GPPEncodingResult)) {
            return false;
        }
        GPPEncodingResult gPPEncodingResult = (GPPEncodingResult) obj;
        return ObjectUtils.areEqual(this.a, gPPEncodingResult.a) && this.b.equals(gPPEncodingResult.b);
    }

    public final int hashCode() {
        String str = this.a;
        // A null a hashes as 0, so the result is then b.hashCode() alone.
        return this.b.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    public final String toString() {
        return "GPPEncodingResult(gppString=" + this.a + ", tcString=" + this.b + ")";
    }
}
