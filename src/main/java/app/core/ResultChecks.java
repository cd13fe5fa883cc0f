package app.core;

import kotlin.ResultKt;

/** kotlin ResultKt.throwOnFailure under the name the coroutine frames use. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }

    /**
     * The package of a browser that offers Custom Tabs (androidx.browser's
     * CustomTabsClient.getPackageName): the default browser if it has the Custom Tabs service,
     * else the first browser that has it, else null.
     */
    public static String resolvePackage(android.content.Context context) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("http://"));
        android.content.pm.ResolveInfo defaultHandler = pm.resolveActivity(view, 0);
        String defaultPackage = defaultHandler != null && defaultHandler.activityInfo != null ? defaultHandler.activityInfo.packageName : null;
        java.util.List<String> packages = new java.util.ArrayList<>();
        for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            if (info.activityInfo != null) {
                packages.add(info.activityInfo.packageName);
            }
        }
        if (defaultPackage != null && hasCustomTabsService(pm, defaultPackage)) {
            return defaultPackage;
        }
        for (String pkg : packages) {
            if (hasCustomTabsService(pm, pkg)) {
                return pkg;
            }
        }
        return null;
    }

    private static boolean hasCustomTabsService(android.content.pm.PackageManager pm, String pkg) {
        android.content.Intent service = new android.content.Intent("android.support.customtabs.action.CustomTabsService").setPackage(pkg);
        return pm.resolveService(service, 0) != null;
    }
}
