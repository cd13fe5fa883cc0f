package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The category block of the channel directory (DeferredBlock kind 0): one entry a country (else a
 * category) with its channel count, from counts (the catalog's) or else counted from channels,
 * named by nameOf, in name order, those that keeps holds; an entry opens country:&lt;code&gt; (or
 * category:&lt;id&gt;) through onOpen with the player settings (flags), and the entry that focus holds
 * asks for focus. Without entries it says so.
 */
public final class CategoryContent implements Function2 {
    public final List channels;
    public final boolean countries;
    public final Set focus;
    public final SourceFlags flags;
    public final Map counts;
    public final Function1 nameOf;
    public final Function2 onOpen;
    public final Function1 keeps;
    public final ResourceProvider strings;

    public CategoryContent(List channels, boolean countries, Set focus, SourceFlags flags, Map counts, Function1 nameOf,
            Function2 onOpen, Function1 keeps, ResourceProvider strings) {
        this.channels = channels;
        this.countries = countries;
        this.focus = focus;
        this.flags = flags;
        this.counts = counts;
        this.nameOf = nameOf;
        this.onOpen = onOpen;
        this.keeps = keeps;
        this.strings = strings;
    }

    @Override
    public Object invoke(Object composerObj, Object changed) {
        Composer c = (Composer) composerObj;
        // key (country code or category) -> channel count
        TreeMap<String, Integer> entries = new TreeMap<>();
        if (counts != null && !counts.isEmpty()) {
            for (Object key : counts.keySet()) {
                entries.put(String.valueOf(key), ((Number) counts.get(key)).intValue());
            }
        } else if (channels != null) {
            for (Object item : channels) {
                String key = countries ? ((Channel) item).country : ((Channel) item).category;
                if (key != null && !Strings.isBlank(key)) {
                    entries.merge(key, 1, Integer::sum);
                }
            }
        }
        List<String> keys = new ArrayList<>();
        for (String key : entries.keySet()) {
            if (Boolean.TRUE.equals(keeps.invoke(key))) {
                keys.add(key);
            }
        }
        keys.sort((a, b) -> ((String) nameOf.invoke(a)).compareToIgnoreCase((String) nameOf.invoke(b)));
        ComposeNode list = new ComposeNode(ComposeNode.LIST);
        list.modifier = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "directory");
        c.emit(list, () -> {
            if (keys.isEmpty()) {
                HomeContent.text(c, strings.getString("home_no_channels"), ComposeNode.colorOf(0xFF9AA4B2L), 16, false,
                        HomeContent.padded());
            }
            for (String key : keys) {
                String target = (countries ? "country:" : "category:") + key;
                Modifier entry = EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "entry_" + key);
                if (focus.contains(key)) {
                    // The country that back just left asks for focus.
                    entry = entry.with("focusRequest", target);
                }
                HomeContent.button(c, nameOf.invoke(key) + " (" + entries.get(key) + ")", () -> onOpen.invoke(target, flags), entry);
            }
        });
        return Unit.INSTANCE;
    }
}
