package app.core;

/** The web-billing client (ApiClient) under the name the key activation handler uses. */
public interface WebBillingClient extends ApiClient {
}
