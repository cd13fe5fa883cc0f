package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The worldwide-channel test of a lowercased country code: set, not the unknown "zz", and outside
 * the Arab countries (ChannelFilter.ARABIC_COUNTRY_CODES).
 */
public final class ChannelPredicate implements Function1 {
    public static final ChannelPredicate INSTANCE = new ChannelPredicate();

    private ChannelPredicate() {
    }

    @Override
    public Object invoke(Object value) {
        String code = (String) value;
        return !code.isEmpty() && !code.equals("zz") && !ChannelFilter.ARABIC_COUNTRY_CODES.contains(code);
    }
}
