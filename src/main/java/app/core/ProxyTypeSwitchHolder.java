/*
 * Lookup table from Proxy.Type ordinal to a small case number, for switching on proxy types.
 * DIRECT maps to 1, HTTP to 2, and any other type, such as SOCKS, stays 0.
 */
package app.core;

import java.net.Proxy;

public abstract class ProxyTypeSwitchHolder {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] map = new int[Proxy.Type.values().length];
        // Each entry is set inside its own try, so a constant missing at run time leaves only that
        // slot at 0 instead of failing class setup.
        try {
            map[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = map;
    }
}
