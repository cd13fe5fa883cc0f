/*
 * Holds five player and display switches as final booleans that are set once in the constructor,
 * so a changed setting needs a new instance.
 */
package app.core;

/** The player and display settings stored in the household preferences. */
public final class SourceFlags {
    public final boolean preferHd;
    public final boolean showChannelNumbers;
    public final boolean compactGrid;
    public final boolean autoPlayLast;
    public final boolean showUnavailableChannels;

    /**
     * All five parameters are booleans in field order, so two arguments swapped at a call site
     * still compile and silently flip the wrong settings.
     */
    public SourceFlags(boolean preferHd, boolean showChannelNumbers, boolean compactGrid, boolean autoPlayLast,
            boolean showUnavailableChannels) {
        this.preferHd = preferHd;
        this.showChannelNumbers = showChannelNumbers;
        this.compactGrid = compactGrid;
        this.autoPlayLast = autoPlayLast;
        this.showUnavailableChannels = showUnavailableChannels;
    }
}
