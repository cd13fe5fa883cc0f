package app.core;

/**
 * Tracks one axis of a pointer's movement (Compose's VelocityTracker1D): the recent positions and
 * their times, and the velocity they give.
 */
public final class VelocityAxis {
    private static final int SIZE = 20;
    /** Samples older than this, or after a pause this long, are not used. */
    private static final long HORIZON_MS = 100L;

    private final long[] times = new long[SIZE];
    private final float[] positions = new float[SIZE];
    private int count;
    private int next;

    public void addDataPoint(long timeMillis, float position) {
        times[next] = timeMillis;
        positions[next] = position;
        next = (next + 1) % SIZE;
        if (count < SIZE) {
            count++;
        }
    }

    /**
     * The velocity in units per second over the recent samples (the slope of a least-squares line
     * through them), limited to -maximumVelocity..maximumVelocity; 0 with fewer than two samples.
     */
    public float velocity(float maximumVelocity) {
        int newest = (next - 1 + SIZE) % SIZE;
        long newestTime = times[newest];
        int used = 0;
        double sumT = 0, sumP = 0, sumTT = 0, sumTP = 0;
        long previousTime = newestTime;
        for (int i = 0; i < count; i++) {
            int index = (newest - i + SIZE) % SIZE;
            long age = newestTime - times[index];
            if (age > HORIZON_MS || previousTime - times[index] > HORIZON_MS) {
                break;
            }
            double t = -age / 1000.0;
            sumT += t;
            sumP += positions[index];
            sumTT += t * t;
            sumTP += t * positions[index];
            previousTime = times[index];
            used++;
        }
        if (used < 2) {
            return 0f;
        }
        double denominator = used * sumTT - sumT * sumT;
        if (denominator == 0) {
            return 0f;
        }
        float slope = (float) ((used * sumTP - sumT * sumP) / denominator);
        return Math.max(-maximumVelocity, Math.min(maximumVelocity, slope));
    }
}
