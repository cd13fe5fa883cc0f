package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The access notice's way to the ad-free offer: the daily notice counts as shown and hides, and the
 * main screen goes to the home's ad_free page (route "ad_free", home view mode).
 */
public final class AccessDismissAction implements Function0 {
    public final ChannelPreferences preferences;
    public final MutableState visible;
    public final MutableState route;
    public final MutableState liveViewMode;

    public AccessDismissAction(ChannelPreferences preferences, MutableState visible, MutableState route,
            MutableState liveViewMode) {
        this.preferences = preferences;
        this.visible = visible;
        this.route = route;
        this.liveViewMode = liveViewMode;
    }

    @Override
    public Object invoke() {
        preferences.markDailyNoticeShown();
        visible.setValue(Boolean.FALSE);
        route.setValue("ad_free");
        liveViewMode.setValue(LiveViewModeHome.INSTANCE);
        return Unit.INSTANCE;
    }
}
