/*
 * Builds, once at class load, a set of four TcfSegment values and a map pairing each with an
 * index.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public abstract class TcfSections {
    public static final Map sectionIndexes;
    public static final Set sections;

    static {
        TcfSegment core = TcfSegment.CORE;
        TcfSegment vendorsDisclosed = TcfSegment.VENDORS_DISCLOSED;
        sections = CollectionHelpers.toSet(new TcfSegment[] {core, vendorsDisclosed, TcfSegment.VENDORS_ALLOWED, TcfSegment.PUBLISHER_TC});
        // CORE pairs with 0, VENDORS_DISCLOSED 1, VENDORS_ALLOWED 2, PUBLISHER_TC 3.
        sectionIndexes = EntryIndex.toMap(new ColorRange[] {new ColorRange(TcfSegment.CORE, 0), new ColorRange(vendorsDisclosed, 1), new ColorRange(TcfSegment.VENDORS_ALLOWED, 2), new ColorRange(TcfSegment.PUBLISHER_TC, 3)});
    }
}
