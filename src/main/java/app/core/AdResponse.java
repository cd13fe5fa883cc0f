/*
 * Accessors for a served ad: its creative, network, format, impression data, request, placement
 * and expiry state.
 */
package app.core;

import java.util.Map;

public interface AdResponse extends AdObject {
    Map getExtras();

    String getCreativeId();

    String getNetworkName();

    int getFormat();

    ImpressionData getImpressionData();

    String getRequestId();

    boolean isExpired();

    String getPlacementId();
}
