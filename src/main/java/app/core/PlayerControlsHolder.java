/*
 * Holds a set of player controls and can disable both of its primary and secondary controls in one
 * call.
 */
package app.core;

public final class PlayerControlsHolder {
    public final PlayerControls controls;

    public PlayerControlsHolder(PlayerContext playerContext, PlayerControls playerControls) {
        this.controls = playerControls;
    }

    /**
     * Calls setEnabled(false) on the primary and secondary controls and nothing else.
     */
    public final void disable() {
        PlayerControls playerControls = this.controls;
        playerControls.primary.setEnabled(false);
        playerControls.secondary.setEnabled(false);
    }
}
