/*
 * Value type with no fields. All instances are equal, share one fixed hash code and print the same
 * fixed description.
 */
package app.core;

public final class IntegrityTokenRequest {
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IntegrityTokenRequest) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1195067766;
    }

    @Override
    public final String toString() {
        return "PrepareIntegrityTokenRequest{cloudProjectNumber=000000000000, webViewRequestMode=0, sessionId=null}";
    }
}
