package app.core;

/** A period of a timeline (media3's Timeline.Period), filled by {@link PositionHolder#getPeriod}: its uid, duration and offset in its window. */
public final class Period {
    public Object uid;
    public long duration = -9223372036854775807L;
    public long offset;
}
