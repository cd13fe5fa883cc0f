package app.core;

import java.util.Objects;

/** The parts of an enter or exit transition: fade, size change, slide and scale (null when absent). */
public final class TransitionData {
    public final Object fade;
    public final ChangeSize changeSize;
    public final Object slide;
    public final Object scale;

    /** mask is the defaults bitmask of the Kotlin call; absent parts are passed as null. */
    public TransitionData(Object fade, ChangeSize changeSize, Object slide, Object scale, int mask) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.slide = slide;
        this.scale = scale;
    }

    /** The parts of this data, each missing one taken from other. */
    public TransitionData plus(TransitionData other) {
        return new TransitionData(fade != null ? fade : other.fade, changeSize != null ? changeSize : other.changeSize,
                slide != null ? slide : other.slide, scale != null ? scale : other.scale, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionData)) {
            return false;
        }
        TransitionData d = (TransitionData) other;
        return Objects.equals(fade, d.fade) && Objects.equals(changeSize, d.changeSize) && Objects.equals(slide, d.slide)
                && Objects.equals(scale, d.scale);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fade, changeSize, slide, scale);
    }
}
