package app.core;

/** Where consent service answers come from: connectivity, the fetcher and the parser. */
public final class CmpDataSource {
    public final NetworkMonitor network;
    public final CmpApi api;
    public final CmpParser parser;

    public CmpDataSource(NetworkMonitor network, CmpApi api, CmpParser parser) {
        this.network = network;
        this.api = api;
        this.parser = parser;
    }
}
