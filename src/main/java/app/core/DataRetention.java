package app.core;

import java.util.Map;

/**
 * A vendor's data retention: the standard retention in days, how many entries it has per purpose,
 * and the retention in days by purpose and by special purpose id.
 */
public final class DataRetention {
    public int stdRetention;
    public int count;
    public Map purposes;
    public Map specialPurposes;

    public DataRetention(int stdRetention, int count) {
        this.stdRetention = stdRetention;
        this.count = count;
    }
}
