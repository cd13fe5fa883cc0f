package app.core;

/**
 * A playlist entry as the country grouping (MultiStepAction case 1) reads it: name is its tvg-id,
 * groups its tvg-country list, displayName its group title (the country's name in the country
 * playlist), group the channel's name, logo and epg (none in these playlists), quality its
 * resolution label and source its stream URL.
 */
public final class StreamRequest {
    public final PlaylistRepository.Entry entry;
    public final String name;
    public final String groups;
    public final String displayName;
    public final String group;
    public final String logo;
    public final String epg;
    public final String quality;
    public final String source;

    public StreamRequest(PlaylistRepository.Entry entry, String quality) {
        this.entry = entry;
        this.name = entry.getTvgId();
        this.groups = entry.getTvgCountry();
        this.displayName = entry.getGroupTitle();
        this.group = entry.getDisplayName();
        this.logo = "";
        this.epg = "";
        this.quality = quality;
        this.source = entry.getUrl();
    }
}
