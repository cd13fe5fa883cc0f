package app.core;

/** The remote proxy of a browser's {@link CustomTabsServiceApi} (the calls go to the browser's process). */
public interface CustomTabsServiceProxy extends CustomTabsServiceApi {
}
