// Stand-in for the app's servers: registers every stand-in API on the one local server.
package standin;

/** Installs each stand-in API's handlers on the server (each API adds its line here). */
public final class StandIns {
    private StandIns() {
    }

    /** Starts the stand-in server (if needed) with every API's handlers on it. */
    public static StandInServer startAll() {
        StandInServer server = StandInServer.start();
        UpdateFeedStandIn.install(server);
        CatalogStandIn.install(server);
        LiveCatalogStandIn.install(server);
        StreamHostStandIn.install(server);
        BrightcoveStandIn.install(server);
        ConsentPortalStandIn.install(server);
        AnnouncementsStandIn.install(server);
        TitleDetailsStandIn.install();
        BillingStandIn.install(server);
        IntegrityStandIn.install(server);
        AndroidKeyStoreStandIn.install();
        DiscoverStandIn.install(server);
        VideoHostStandIn.install(server);
        DeliveryStandIn.install(server);
        MonetisationConfigStandIn.install(server);
        return server;
    }
}
