/*
 * Passes install referrer results to a ServiceContext and checks whether the installed Play Store
 * is recent enough for the Install Referrer service.
 */
package app.core;

import java.util.Map;

public final class InstallReferrerListener implements InstallReferrerCallback {
    public final ServiceContext owner;

    public InstallReferrerListener(ServiceContext owner) {
        this.owner = owner;
    }

    public InstallReferrerListener(ServiceOwner serviceOwner) {
        this.owner = serviceOwner.serviceContext;
    }

    @Override
    public void onReferrerResult(String source, int status, Throwable error, byte[] data, Map map) {
        this.owner.handleReferrerResult(status, error, data);
    }

    public boolean isPlayStoreVersionSupported() {
        ServiceContext serviceContext = this.owner;
        int versionCode;
        try {
            versionCode = PackageInfoUtils.from(serviceContext.context).getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception e) {
            ServiceLogger logger = serviceContext.logger;
            ServiceContext.checkInitialized(logger);
            logger.warning.log(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        return versionCode >= 80837300;
    }
}
