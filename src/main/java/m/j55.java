/*
 * Tracks changes to frame parameters. b compares two longs, an optional matrix and a width/height
 * pair with stored copies, updating each stored copy as it goes. a forwards an entry's update only
 * when the given time is later than the entry's last one.
 */
package m;

public final class j55 {
    public i55 b;
    public long f;
    public float[] g;
    public final za3 a;
    public long c;
    public long d;
    public long e;

    public j55() {
        za3 empty = tb2.a;
        this.a = new za3();
        this.c = -1L;
        this.d = 0L;
        this.e = 0L;
    }

    public final void a(i55 entry, long start, long end, float[] matrix, long time) {
        long lastTime = entry.g;
        // Long.MIN_VALUE marks an entry never updated, so its first call always proceeds; a time
        // equal to or before g is dropped.
        if (lastTime != Long.MIN_VALUE) {
            if (time - lastTime <= 0) {
                return;
            }
        }
        entry.g = time;
        entry.a(entry.e, entry.f, start, end, matrix);
    }

    public final boolean b(long first, long second, float[] matrix, int width, int height) {
        boolean z;
        if (!ub2.a(second, this.d)) {
            this.d = second;
            z = true;
        } else {
            z = false;
        }
        if (!ub2.a(first, this.e)) {
            this.e = first;
            z = true;
        }
        // Any non-null matrix counts as a change, even the same array passed again.
        if (matrix != null) {
            this.g = matrix;
            z = true;
        }
        // Both ints packed into one long
        long packed = ((width & 4294967295L) << 32) | (height & 4294967295L);
        if (packed != this.f) {
            this.f = packed;
            return true;
        }
        return z;
    }
}
