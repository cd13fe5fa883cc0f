/*
 * An immutable stream variant made of a url, an h264Preferred flag and a bandwidth, compared,
 * hashed and printed by value over all three fields.
 */
package app.core;

public final class Variant {
    public final long bandwidth;
    public final boolean h264Preferred;
    public final String url;

    public Variant(long bandwidth, String url, boolean h264Preferred) {
        this.url = url;
        this.h264Preferred = h264Preferred;
        this.bandwidth = bandwidth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Variant) {
                Variant variant = (Variant) other;
                if (this.url.equals(variant.url) && this.h264Preferred == variant.h264Preferred && this.bandwidth == variant.bandwidth) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds url, then the flag, then bandwidth, over the same fields that equals compares, so
        // equal variants hash alike.
        return Long.hashCode(this.bandwidth) + StringBuilders.hashBoolean(this.url.hashCode() * 31, 31, this.h264Preferred);
    }

    @Override
    public final String toString() {
        // Produces text such as Variant(url=u, h264Preferred=true, bandwidth=800000).
        StringBuilder sb = new StringBuilder("Variant(url=");
        sb.append(this.url);
        sb.append(", h264Preferred=");
        sb.append(this.h264Preferred);
        sb.append(", bandwidth=");
        return StringBuilders.appendClosing(this.bandwidth, ")", sb);
    }
}
