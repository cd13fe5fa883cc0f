/*
 * Immutable record of one pointer input event. Equality, hashing and the text form are defined
 * over all thirteen fields. The long-typed fields are compared and formatted through helper
 * classes rather than as raw numbers. The id, positions, deltas and offsets go through these
 * helpers, and so does the type, which is printed by name.
 */
package app.core;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData data = (PointerInputEventData) other;
        // The floats are compared with Float.compare, so NaN equals NaN while 0.0 and -0.0 differ.
        // The historical lists are compared element by element through ArrayList.equals.
        return ObjectUtils.equalLongs(this.id, data.id) && this.uptime == data.uptime && TimeValue.equal(this.positionOnScreen, data.positionOnScreen) && TimeValue.equal(this.position, data.position) && this.down == data.down && Float.compare(this.pressure, data.pressure) == 0 && this.type == data.type && this.activeHover == data.activeHover && this.historical.equals(data.historical) && TimeValue.equal(this.scrollDelta, data.scrollDelta) && Float.compare(this.scaleGestureFactor, data.scaleGestureFactor) == 0 && TimeValue.equal(this.panGestureOffset, data.panGestureOffset) && TimeValue.equal(this.originalEventPosition, data.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // Folds every field into the hash with a factor of 31 at each step. It uses the same
        // fields as equals, so equal events get the same hash.
        return Long.hashCode(this.originalEventPosition) + HashUtil.hashLong(Checks.hashFloat(this.scaleGestureFactor, HashUtil.hashLong((this.historical.hashCode() + HashUtil.hashBoolean(Checks.hashInt(this.type, Checks.hashFloat(this.pressure, HashUtil.hashBoolean(HashUtil.hashLong(HashUtil.hashLong(HashUtil.hashLong(Long.hashCode(this.id) * 31, this.uptime, 31), this.positionOnScreen, 31), this.position, 31), 31, this.down), 31), 31), 31, this.activeHover)) * 31, this.scrollDelta, 31), 31), this.panGestureOffset, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append((Object) ObjectUtils.idToString(this.id));
        sb.append(", uptime=");
        sb.append(this.uptime);
        sb.append(", positionOnScreen=");
        sb.append((Object) TimeValue.format(this.positionOnScreen));
        sb.append(", position=");
        sb.append((Object) TimeValue.format(this.position));
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        // The numeric type is printed through a name lookup instead of as an int.
        sb.append((Object) PointerTypeNames.nameOf(this.type));
        sb.append(", activeHover=");
        sb.append(this.activeHover);
        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append((Object) TimeValue.format(this.scrollDelta));
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append((Object) TimeValue.format(this.panGestureOffset));
        sb.append(", originalEventPosition=");
        sb.append((Object) TimeValue.format(this.originalEventPosition));
        sb.append(')');
        return sb.toString();
    }
}
