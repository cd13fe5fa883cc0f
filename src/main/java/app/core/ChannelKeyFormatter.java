/*
 * Builds one text key from a set of service interfaces, once, at construction, and keeps it next
 * to the AdapterHub it was given.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public final class ChannelKeyFormatter {
    public final AdapterHub source;
    public final String key;

    public ChannelKeyFormatter(Set set, AdapterHub adapterHub) {
        this.key = formatKeys(set);
        this.source = adapterHub;
    }

    /**
     * Joins name/version pairs with single spaces in the set's iteration order, so two entries
     * give "a/1 b/2". An empty set yields a key with no characters.
     */
    public static String formatKeys(Set set) {
        StringBuilder builder = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ServiceInterface serviceInterface = (ServiceInterface) it.next();
            builder.append(serviceInterface.name);
            builder.append('/');
            builder.append(serviceInterface.version);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
