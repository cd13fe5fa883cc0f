/*
 * Immutable value holding three glow brushes, one each for the normal, focused and pressed states,
 * with value equality over all three.
 */
package app.core;

public final class ButtonGlowColors {
    public final GlowBrush glow;
    public final GlowBrush focusedGlow;
    public final GlowBrush pressedGlow;

    public ButtonGlowColors(GlowBrush glowBrush, GlowBrush glowBrush2, GlowBrush glowBrush3) {
        this.glow = glowBrush;
        this.focusedGlow = glowBrush2;
        this.pressedGlow = glowBrush3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ButtonGlowColors.class != obj.getClass()) {
            return false;
        }
        ButtonGlowColors buttonGlowColors = (ButtonGlowColors) obj;
        // Each slot is compared through ObjectUtils.areEqual, and the first mismatching slot makes
        // the result false.
        if (!ObjectUtils.areEqual(this.glow, buttonGlowColors.glow) || !ObjectUtils.areEqual(this.focusedGlow, buttonGlowColors.focusedGlow) || !ObjectUtils.areEqual(this.pressedGlow, buttonGlowColors.pressedGlow)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-based polynomial ((glow*31)+focusedGlow)*31+pressedGlow, covering the same
        // three fields that equals compares.
        return this.pressedGlow.hashCode() + ((this.focusedGlow.hashCode() + (this.glow.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ButtonGlow(glow=" + this.glow + ", focusedGlow=" + this.focusedGlow + ", pressedGlow=" + this.pressedGlow + ")";
    }
}
