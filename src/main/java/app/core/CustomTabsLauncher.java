/*
 * Opens a URL in a Custom Tab, but only for https links to one of two fixed Stripe hosts that
 * carry no user info and no explicit port; any other URL does nothing. launchUrl first calls
 * bindCustomTabsService, which resolves a browser package once, stores it in packageName and binds
 * the connection. Launching then warms the URL through the session when one is present, builds the
 * tab intent with the title shown, and pins it to the stored package. If anything in that launch
 * throws, it falls back to a plain ACTION_VIEW intent, and a failure there is swallowed too.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

public final class CustomTabsLauncher {
    public final Context context;
    public String packageName;
    public boolean bound;
    public JobScheduler2 session;
    public final TabsConnection connection;

    public CustomTabsLauncher(Context context) {
        // getClass() serves as a null check, so a null context throws NullPointerException here.
        context.getClass();
        this.context = context;
        this.connection = new TabsConnection(this);
    }

    public final void launchUrl(String url) {
        Context context = this.context;
        url.getClass();
        Object obj = Boolean.FALSE;
        Object parsed;
        try {
            // A parse failure is captured as a Failure and then turned into null, so the host
            // check below rejects it.
            parsed = Uri.parse(url);
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        if (parsed instanceof Failure) {
            parsed = null;
        }
        Uri uri = (Uri) parsed;
        // Port -1 means no port was written in the URL, so only the default https port passes.
        if (uri != null && Strings.equal(uri.getScheme(), "https") && CollectionUtils.contains((Iterable) ArrayUtils.toList(new String[]{"checkout.stripe.com", "billing.stripe.com"}), uri.getHost()) && uri.getUserInfo() == null && uri.getPort() == -1) {
            // This is attempted on every launch, but it does nothing once bound is true.
            bindCustomTabsService();
            Object launched;
            try {
                JobScheduler2 session = this.session;
                if (session != null) {
                    Bundle bundle = new Bundle();
                    // A failed warm-up call is ignored and the launch goes ahead.
                    try {
                        CustomTabsServiceApi service = (CustomTabsServiceApi) session.service;
                        TabsCallback callback = (TabsCallback) session.callback;
                        ((CustomTabsServiceProxy) service).mayLaunchUrl(callback, uri, bundle);
                    } catch (RemoteException e) {
                    }
                }
                TabsIntentBuilder builder = new TabsIntentBuilder(this.session);
                ((Intent) builder.intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                ValuePair wrappers = builder.build();
                String packageName = this.packageName;
                if (packageName != null) {
                    ((Intent) wrappers.first).setPackage(packageName);
                }
                Intent intent = (Intent) wrappers.first;
                intent.setData(uri);
                context.startActivity(intent, (Bundle) wrappers.second);
                launched = Boolean.TRUE;
            } catch (Throwable e) {
                launched = new Failure(e);
            }
            // Any throwable from building or starting the tab routes to the plain VIEW intent for
            // the same URI.
            Throwable err = ResultUtils.exceptionOrNull(launched);
            if (err != null) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", uri));
                    obj = Boolean.TRUE;
                } catch (Throwable e) {
                    obj = new Failure(e);
                }
                if (obj instanceof Failure) {
                    obj = Boolean.FALSE;
                }
                launched = (Boolean) obj;
            }
            Boolean launched2 = (Boolean) launched;
        }
    }

    public final void bindCustomTabsService() {
        Context context = this.context;
        // Once a bind has succeeded, the package is neither resolved nor bound again. A failed or
        // thrown bind leaves bound false, so the next launch retries.
        if (!this.bound) {
            try {
                String pkg = ResultChecks.resolvePackage(context);
                this.packageName = pkg;
                if (pkg != null) {
                    TabsConnection connection = this.connection;
                    // The connection keeps the application context rather than the caller's
                    // context.
                    connection.context = context.getApplicationContext();
                    Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                    if (!TextUtils.isEmpty(pkg)) {
                        intent.setPackage(pkg);
                    }
                    // Flag 33 is BIND_AUTO_CREATE (1) combined with BIND_WAIVE_PRIORITY (32).
                    // bound records whether bindService accepted the request.
                    this.bound = context.bindService(intent, connection, 33);
                }
            } catch (Throwable th) {
            }
        }
    }
}
