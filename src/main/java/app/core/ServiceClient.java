package app.core;

/** A client of one Play services API. */
public class ServiceClient extends BaseClient {
}
