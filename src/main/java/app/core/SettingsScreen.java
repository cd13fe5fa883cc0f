package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The settings page (route settings; the menu's tools goes there too): the player and display
 * settings of the household preferences (ChannelPreferences.getPlayerSettings), the interface
 * language, rating the app (the review prompt, ComposeLambda kind 0, whose action is MadFlixActions
 * kind 2), the channel removal contact and the privacy policy (ContactLinkAction kinds 0 and 1),
 * and the walkthrough, help and media credits pages.
 */
public final class SettingsScreen {
    /** The settings in the order shown: the preference key and the text key of each. */
    static final String[][] FLAGS = {
            {"prefer_hd", "setting_prefer_hd"},
            {"show_channel_numbers", "setting_show_channel_numbers"},
            {"compact_grid", "setting_compact_grid"},
            {"auto_play_last", "setting_auto_play_last"},
            {"show_unavailable_channels", "setting_show_unavailable_channels"}};

    private static final long TEXT = ComposeNode.colorOf(0xFFFFFFFFL);
    private static final long MUTED = ComposeNode.colorOf(0xFF9AA4B2L);
    private static final long SCRIM = ComposeNode.colorOf(0xE6000000L);

    private SettingsScreen() {
    }

    /**
     * The settings page. onShowLanguage opens the language picker, onContact and onPrivacy are the
     * contact links (their messages go to the screen's message line), navigate opens a route.
     */
    public static void Render(Composer c, ResourceProvider strings, Context context, Function1 navigate,
            Function0 onShowLanguage, Function0 onContact, Function0 onPrivacy) {
        c.startGroup(-1517003800);
        StateHolder reviewVisible = (StateHolder) HomeContent.remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        AccentColor reviewFocus = (AccentColor) HomeContent.remember(c, AccentColor::new);
        // A box: the review prompt goes over the list.
        ComposeNode page = new ComposeNode(ComposeNode.LAYOUT);
        page.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0f);
        page.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f);
        c.emit(page, () -> {
            ComposeNode list = new ComposeNode(ComposeNode.LIST);
            list.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("testTag", "settings");
            c.emit(list, () -> {
                playerSettings(c, strings, context);
                heading(c, strings.getString("settings_app"));
                entry(c, strings.getString("nav_language"), onShowLanguage, "settings_language");
                entry(c, strings.getString("rate_app"), () -> {
                    reviewVisible.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, "settings_rate");
                entry(c, strings.getString("contact_channel_removal"), onContact, "settings_contact");
                entry(c, strings.getString("privacy_policy"), onPrivacy, "settings_privacy");
                entry(c, strings.getString("walkthrough"), () -> navigate.invoke("walkthrough"), "settings_walkthrough");
                entry(c, strings.getString("nav_help"), () -> navigate.invoke("help"), "settings_help");
                entry(c, strings.getString("nav_media_credits"), () -> navigate.invoke("media_credits"), "settings_media_credits");
                entry(c, strings.getString("home"), () -> navigate.invoke("home"), "settings_home");
            });
            if (Boolean.TRUE.equals(reviewVisible.getValue())) {
                c.startGroup(-1517003801);
                // The review prompt: its action opens the store page (MadFlixActions kind 2, which hides
                // the prompt first), Not now hides it (DismissAction kind 19).
                Function0 onRate = new MadFlixActions((ObservableState) reviewVisible, context);
                Function0 onNotNow = new DismissAction(reviewVisible, 19);
                ComposeNode scrim = new ComposeNode(ComposeNode.LAYOUT);
                scrim.policy = new MeasurePolicy(MeasurePolicy.BOX, android.view.Gravity.CENTER, 0f);
                scrim.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("background", SCRIM)
                        .with("testTag", "review_prompt");
                c.emit(scrim, () -> new ComposeLambda(strings, reviewFocus, onRate, onNotNow, 0).invoke(c, Integer.valueOf(0)));
                c.endGroup();
            }
        });
        c.endGroup();
    }

    /** The player settings under their heading, each a toggle (the title player's subtitle sheet opens them too). */
    static void playerSettings(Composer c, ResourceProvider strings, Context context) {
        ChannelPreferences prefs = new ChannelPreferences(context);
        StateHolder settings = (StateHolder) HomeContent.remember(c, () -> StateFactory.mutableStateOf(prefs.getPlayerSettings()));
        SourceFlags flags = (SourceFlags) settings.getValue();
        heading(c, strings.getString("settings_player"));
        for (int i = 0; i < FLAGS.length; i++) {
            String key = FLAGS[i][0];
            boolean on = valueOf(flags, key);
            Function0 toggle = () -> {
                prefs.setPlayerSetting(key, !on);
                settings.setValue(prefs.getPlayerSettings());
                return Unit.INSTANCE;
            };
            HomeContent.button(c, strings.getString(FLAGS[i][1]) + ": " + strings.getString(on ? "setting_on" : "setting_off"),
                    toggle, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", "setting_" + key));
        }
    }

    /** A setting's value among the player settings. */
    static boolean valueOf(SourceFlags flags, String key) {
        switch (key) {
            case "prefer_hd":
                return flags.preferHd;
            case "show_channel_numbers":
                return flags.showChannelNumbers;
            case "compact_grid":
                return flags.compactGrid;
            case "auto_play_last":
                return flags.autoPlayLast;
            default:
                return flags.showUnavailableChannels;
        }
    }

    static void heading(Composer c, String text) {
        HomeContent.text(c, text, MUTED, 14, true, EmptyModifier.INSTANCE.with("padding", new float[]{0, 16, 0, 6}));
    }

    static void entry(Composer c, String label, Function0 onClick, String tag) {
        HomeContent.button(c, label, onClick, EmptyModifier.INSTANCE.with("fillMaxWidth", 1.0f).with("testTag", tag));
    }

    /** A page of texts (help, media credits): one paragraph a text key. */
    public static void Page(Composer c, ResourceProvider strings, String tag, String... keys) {
        ComposeNode list = new ComposeNode(ComposeNode.LIST);
        list.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("testTag", tag);
        c.emit(list, () -> {
            for (String key : keys) {
                HomeContent.text(c, strings.getString(key), TEXT, 16, false,
                        EmptyModifier.INSTANCE.with("padding", new float[]{0, 8, 0, 8}));
            }
        });
    }
}
