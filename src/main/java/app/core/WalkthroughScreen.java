package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The interactive walkthrough over the home screen: shown on the first run until it is skipped or
 * finished (LoadFontAndImageTask kind 4 reads rc3_interactive_walkthrough_seen, CallbackAction
 * kind 14 sets it and hides the walkthrough), and on the walkthrough route, which it leaves for
 * home when done. The cards are WalkthroughContent's, one page each.
 */
public final class WalkthroughScreen {
    /** The pages: badge, subtitle key and caption key. */
    static final String[][] PAGES = {
            {"TV", "walkthrough_live", "walkthrough_live_body"},
            {"\uD83C\uDFAC", "walkthrough_titles", "walkthrough_titles_body"},
            {"\uD83D\uDD0D", "walkthrough_search", "walkthrough_search_body"},
            {"CC", "walkthrough_player", "walkthrough_player_body"},
            {"\u2605", "walkthrough_favorites", "walkthrough_favorites_body"},
            {"\u23F1", "walkthrough_reward", "walkthrough_reward_body"}};

    private static final long SCRIM = ComposeNode.colorOf(0xE6000000L);

    private WalkthroughScreen() {
    }

    /** Shows the walkthrough over the screen while it is due (first run) or the route is walkthrough. */
    public static void Overlay(String route, Function1 navigate, ResourceProvider strings, Context context, Composer c) {
        c.startGroup(-1887406300);
        SharedPreferences prefs = new ChannelPreferences(context).prefs;
        StateHolder visible = (StateHolder) HomeContent.remember(c, () -> StateFactory.mutableStateOf(Boolean.FALSE));
        // Decides once whether the first-run walkthrough is due.
        Effects.launched(Unit.INSTANCE, CoroutineBase.block(new LoadFontAndImageTask(prefs, visible, null, 4)), c);
        WalkthroughPager pager = (WalkthroughPager) HomeContent.remember(c, WalkthroughPager::new);
        AccentColor focus = (AccentColor) HomeContent.remember(c, AccentColor::new);
        boolean onRoute = "walkthrough".equals(route);
        if (onRoute || Boolean.TRUE.equals(visible.getValue())) {
            c.startGroup(-1887406301);
            CallbackAction markSeen = new CallbackAction(14, prefs, visible);
            Function0 onSkip = () -> {
                markSeen.invoke();
                pager.setValue(0);
                if ("walkthrough".equals(route)) {
                    navigate.invoke("home");
                }
                return Unit.INSTANCE;
            };
            ComposeNode scrim = new ComposeNode(ComposeNode.LAYOUT);
            scrim.policy = new MeasurePolicy(MeasurePolicy.BOX, android.view.Gravity.CENTER, 0f);
            scrim.modifier = EmptyModifier.INSTANCE.with("fillMaxSize", 1.0f).with("background", SCRIM)
                    .with("testTag", "walkthrough").with("dialog", Boolean.TRUE);
            c.emit(scrim, () -> new WalkthroughContent(ChannelFilter.isTelevision(context), 24.0f, items(strings), strings,
                    pager, onSkip, focus).invoke(c, Integer.valueOf(0)));
            c.endGroup();
        }
        c.endGroup();
    }

    /** The walkthrough's cards in the interface language. */
    static List<WalkthroughItem> items(ResourceProvider strings) {
        WalkthroughItem[] items = new WalkthroughItem[PAGES.length];
        for (int i = 0; i < PAGES.length; i++) {
            items[i] = new WalkthroughItem(PAGES[i][0], strings.getString(PAGES[i][1]), strings.getString(PAGES[i][2]));
        }
        return Arrays.asList(items);
    }

    /** The walkthrough's page number as a state: a page change shows the new card. */
    static final class WalkthroughPager extends Counter2 {
        private final MutableIntState page = new MutableIntState(0);

        WalkthroughPager() {
            super(0);
        }

        @Override
        public int getValue() {
            return page.getIntValue();
        }

        @Override
        public void setValue(int value) {
            this.value = value;
            page.setIntValue(value);
        }
    }
}
