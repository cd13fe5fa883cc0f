package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The home customisation (route home_manage) around the first commit's cards (ComposeScreenLambda
 * modes 1 to 3: the header, "Add countries" and "No channels selected", each leading to the country
 * directory through onRouteSelected): the pinned countries, whose rows the home shows, and the
 * pinned channels, the home's library, each moved up or down or removed, then the countries and
 * channels to add, and "Reset home", which asks first (HomeDialogAction variant 0) and then
 * restores the default countries and clears the pinned channels (onReset).
 */
final class HomeManageScreen {
    private HomeManageScreen() {
    }

    static void Render(Composer c, ResourceProvider strings, ActivationBatch texts, String language, List channelList,
            List pinnedCountries, List pinnedChannels, Function1 onToggleCountry, Function1 onToggleChannel,
            Function2 onMoveCountry, Function2 onMoveChannel, Function0 onReset, Function1 onRouteSelected, boolean tv) {
        MutableState confirming = (MutableState) HomeContent.remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        // The channels to pick from: the home's library (the pinned ones, once channels are pinned)
        // and the default channels it lacks.
        List bundled = (List) HomeContent.remember(c, () -> {
            try {
                return new ChannelCatalogLoader(c.host.getContext()).loadBundledChannels();
            } catch (Throwable unreadable) {
                return new ArrayList();
            }
        });
        List offered = new ArrayList(channelList);
        Set<String> listed = new java.util.HashSet<>();
        for (Object channel : channelList) {
            listed.add(((Channel) channel).id);
        }
        for (Object channel : bundled) {
            if (listed.add(((Channel) channel).id)) {
                offered.add(channel);
            }
        }
        Set<String> countries = new LinkedHashSet<>();
        for (Object channel : offered) {
            countries.add(((Channel) channel).country.toUpperCase(Locale.ROOT));
        }
        // The page in a box, so that its dialog covers it.
        c.emit(OverlayNodes.layout(MeasurePolicy.BOX, 0, 0f, EmptyModifier.INSTANCE.with("fillMaxSize", 1f)), () -> {
            HomeContent.list(c, () -> {
                new ComposeScreenLambda(onRouteSelected, tv, texts).invoke(SlotScope.INSTANCE, c, 0);
                HomeContent.text(c, texts.getString("countries"), AppColors.textPrimary, 18, true, HomeContent.padded());
                for (Object code : pinnedCountries) {
                    pinnedRow(c, texts, HomeContent.countryName(((String) code).toLowerCase(Locale.ROOT), language),
                            (String) code, onToggleCountry, onMoveCountry);
                }
                new ComposeScreenLambda(texts, onRouteSelected, tv, 2).invoke(SlotScope.INSTANCE, c, 0);
                for (String code : countries) {
                    if (!pinnedCountries.contains(code)) {
                        addButton(c, HomeContent.countryName(code.toLowerCase(Locale.ROOT), language), code, onToggleCountry);
                    }
                }
                HomeContent.text(c, texts.getString("home_all_channels"), AppColors.textPrimary, 18, true, HomeContent.padded());
                if (pinnedChannels.isEmpty()) {
                    new ComposeScreenLambda(texts, onRouteSelected, tv, 3).invoke(SlotScope.INSTANCE, c, 0);
                }
                List<Channel> unpinned = new ArrayList<>();
                for (Object channel : offered) {
                    Channel item = (Channel) channel;
                    if (pinnedChannels.contains(item.id)) {
                        pinnedRow(c, texts, HomeContent.nameOf(item, language), item.id, onToggleChannel, onMoveChannel);
                    } else {
                        unpinned.add(item);
                    }
                }
                if (!pinnedChannels.isEmpty()) {
                    // With none pinned, the "No channels selected" card above says it.
                    HomeContent.text(c, texts.getString("add_channel_help"), AppColors.textSecondary, 14, false, HomeContent.padded());
                }
                for (Channel item : unpinned) {
                    addButton(c, HomeContent.nameOf(item, language), item.id, onToggleChannel);
                }
                HomeContent.button(c, texts.getString("reset_home"), () -> {
                    confirming.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, EmptyModifier.INSTANCE.with("testTag", "home_reset"));
            });
            if (Boolean.TRUE.equals(confirming.getValue())) {
                Function0 confirm = () -> {
                    confirming.setValue(Boolean.FALSE);
                    return onReset.invoke();
                };
                OverlayNodes.dialog(c, tv, () -> {
                    new HomeDialogAction(texts, confirm, true).invoke(new DialogScope() {
                    }, c, 0);
                    OverlayNodes.button(c, strings.getString("language_cancel"), () -> {
                        confirming.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    });
                });
            }
        });
    }

    /** A pinned entry: its name, up, down and remove. */
    private static void pinnedRow(Composer c, ActivationBatch texts, String name, String id, Function1 onToggle,
            Function2 onMove) {
        HomeContent.row(c, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "pinned_" + id), () -> {
            HomeContent.text(c, name, AppColors.textPrimary, 16, false, HomeContent.padded().with("weight", 1.0f));
            HomeContent.button(c, "\u2191", () -> onMove.invoke(id, -1), EmptyModifier.INSTANCE);
            HomeContent.button(c, "\u2193", () -> onMove.invoke(id, 1), EmptyModifier.INSTANCE);
            HomeContent.button(c, texts.getString("remove"), () -> onToggle.invoke(id),
                    EmptyModifier.INSTANCE.with("testTag", "unpin_" + id));
        });
    }

    /** An entry to pin: "+" and its name. */
    private static void addButton(Composer c, String name, String id, Function1 onToggle) {
        HomeContent.button(c, "+ " + name, () -> onToggle.invoke(id), EmptyModifier.INSTANCE.with("testTag", "pin_" + id));
    }
}
