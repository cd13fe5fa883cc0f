/*
 * Value type that pairs a clear byte array with an encrypted one. It is compared, hashed and
 * printed by array content, not by array identity.
 */
package app.core;

import java.util.Arrays;

public final class ExperimentIdsValue extends ExperimentIdsBase {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public ExperimentIdsValue(byte[] bArr, byte[] bArr2) {
        this.clearBlob = bArr;
        this.encryptedBlob = bArr2;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints each byte as a signed decimal, and prints null for a null array.
        return "ExperimentIds{clearBlob=" + Arrays.toString(this.clearBlob) + ", encryptedBlob=" + Arrays.toString(this.encryptedBlob) + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExperimentIdsBase) {
            ExperimentIdsBase other = (ExperimentIdsBase) obj;
            if (Arrays.equals(this.clearBlob, other instanceof ExperimentIdsValue ? ((ExperimentIdsValue) other).clearBlob : ((ExperimentIdsValue) other).clearBlob) && Arrays.equals(this.encryptedBlob, other instanceof ExperimentIdsValue ? ((ExperimentIdsValue) other).encryptedBlob : ((ExperimentIdsValue) other).encryptedBlob)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two content hashes with the multiplier 1000003. Int arithmetic wraps on
        // overflow, so wrapped products are normal here. A null array hashes to 0.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }
}
