/*
 * Value key pairing a KeyId with a FeatureId for use in maps and sets. equals compares both fields
 * with ColorFactory.equal, hashCode hashes the same two fields in the same order, and toString
 * labels them through DebugStringBuilder.
 */
package app.core;

import java.util.Arrays;

public final class FeatureKey {
    public final KeyId key;
    public final FeatureId feature;

    public FeatureKey(KeyId key, FeatureId feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof FeatureKey)) {
            return false;
        }

        FeatureKey that = (FeatureKey) other;
        if (!ColorFactory.equal(this.key, that.key)) {
            return false;
        }

        if (!ColorFactory.equal(this.feature, that.feature)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Built from exactly the two fields equals checks.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public String toString() {
        DebugStringBuilder toStringHelper = new DebugStringBuilder(this);
        toStringHelper.add(this.key, "key");
        toStringHelper.add(this.feature, "feature");
        return toStringHelper.toString();
    }
}
