/*
 * Turns web view init data into ad identifier info. It reads optional settings from the init data,
 * then returns an empty result when the idless check says so or when the request URL's ltd query
 * parameter is "1". Otherwise it gathers the advertising id, an app set id within a timeout and,
 * under further conditions, an identity token. Each of these falls back to empty values on
 * failure, and the results are wrapped in an IdentifierInfo.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.google.ads.interactivemedia.v3.impl.data.IdentifierInfo;
import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class IdentifierInfoLoader implements AsyncLoader {
    public final Dependencies deps;
    public final AdRequestState request;
    public final TokenLoader tokenLoader;
    public final String adUnitId;

    public IdentifierInfoLoader(Dependencies dependencies, AdRequestState adRequestState, TokenLoader tokenLoader, String adUnitId) {
        this.deps = dependencies;
        this.request = adRequestState;
        this.tokenLoader = tokenLoader;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object apply(Object obj) {
        WebViewInitData webViewInitData = (WebViewInitData) obj;
        Dependencies dependencies = this.deps;
        // getClass forces a NullPointerException if the dependencies are null.
        dependencies.getClass();
        WebViewInitData.JavaScriptNativeBridgeInitData initData = webViewInitData.initData;
        Maybe disableAppSetId = Maybe.ofNullable(initData.disableAppSetId());
        Maybe appSetIdTimeoutMs = Maybe.ofNullable(initData.appSetIdTimeoutMs());
        Maybe firstPartyAdServers = Maybe.ofNullable(initData.gksFirstPartyAdServers());
        Maybe.ofNullable(initData.gksDaiNativeXhrApps());
        Maybe tokenTimeoutMs = Maybe.ofNullable(initData.gksTimeoutMs());
        Context context = dependencies.context;
        String str = this.request.requestId;
        // A null request id becomes an empty string, so Uri.parse and the later contains check get
        // a non-null string.
        if (str == null) {
            str = "";
        }
        Uri uri = Uri.parse(str);
        Map queryParams = ObjectUtils.queryParameters(uri);
        Boolean idless;
        try {
            idless = (Boolean) ((TokenLoaderImpl) this.tokenLoader).idlessFuture().get();
        } catch (CancellationException | InterruptedException | ExecutionException e) {
            dependencies.logger.logError(InstrumentationData.Component.IDENTIFIER_INFO_FACTORY, InstrumentationData.Method.SAFE_BLOCKING_GET_IDLESS, e);
            // A failed or cancelled idless lookup counts as idless, which leads to the empty
            // result.
            idless = Boolean.TRUE;
        }
        if (!idless.booleanValue()) {
            String ltd = (String) queryParams.get("ltd");
            if (ltd == null || !ltd.equals("1")) {
                String idType;
                String idValue;
                boolean limitAdTrackingEnabled;
                try {
                    // The advertising id client is tried first. Any exception, or the class being
                    // absent, falls back to the values in the secure settings, reported with type
                    // "afai".
                    idType = "adid";
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    idValue = advertisingIdInfo.getId();
                    limitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();
                } catch (NoClassDefFoundError | Exception e) {
                    try {
                        ContentResolver contentResolver = context.getContentResolver();
                        String advertisingId = Settings.Secure.getString(contentResolver, "advertising_id");
                        // getInt throws SettingNotFoundException when limit_ad_tracking is absent.
                        // The id just read is then dropped, and the type and id become empty and
                        // the limit flag false.
                        limitAdTrackingEnabled = Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 1;
                        idType = "afai";
                        idValue = advertisingId;
                    } catch (Settings.SettingNotFoundException e2) {
                        idType = "";
                        limitAdTrackingEnabled = false;
                        idValue = "";
                    }
                }
                String appSetId = "";
                int scope = 0;
                // The app set id is skipped only when disableAppSetId is present and true.
                if ((!disableAppSetId.isPresent() || !((Boolean) disableAppSetId.get()).booleanValue())) {
                    // The default wait is 150 ms. A configured timeout replaces it only when
                    // positive, so 0 or a negative value keeps 150.
                    long timeoutMs = 150;
                    try {
                        if (appSetIdTimeoutMs.isPresent() && ((Long) appSetIdTimeoutMs.get()).longValue() > 0) {
                            timeoutMs = ((Long) appSetIdTimeoutMs.get()).longValue();
                        }
                        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) Tasks.await(AppSet.getClient(context).getAppSetIdInfo(), timeoutMs, TimeUnit.MILLISECONDS);
                        appSetId = appSetIdInfo.getId();
                        scope = appSetIdInfo.getScope();
                    } catch (NoClassDefFoundError | NoSuchMethodError | Exception e) {
                        scope = 0;
                    }
                }
                boolean available = DisplayCutoutApi.isAvailable(context);
                String token = "";
                tokenRequest:
                {
                    // A token is requested only when all of these hold: ad tracking is not
                    // limited, the availability check passes, the request URL contains
                    // GOOGLE_INSTREAM_VIDEO_NONCE, and a list of first-party servers is
                    // configured.
                    if (!limitAdTrackingEnabled && available && str != null && str.contains("GOOGLE_INSTREAM_VIDEO_NONCE") && firstPartyAdServers.isPresent()) {
                        List list = (List) firstPartyAdServers.get();
                        String host = Uri.parse(str).getHost();
                        if (host != null) {
                            String strippedHost = host.startsWith("www.") ? host.substring(4) : host;
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // first-party ad servers get no identity token
                                if (strippedHost.equals((String) it.next())) {
                                    break tokenRequest;
                                }
                            }
                        }
                        IdentityTokenLoader identityTokenLoader = dependencies.identityTokenLoader;
                        // Without a positive token timeout, no request is made and token stays
                        // empty.
                        if (tokenTimeoutMs.isPresent() && ((Integer) tokenTimeoutMs.get()).intValue() > 0) {
                            long startMs = System.currentTimeMillis();
                            try {
                                Bundle bundle = new Bundle();
                                if (available) {
                                    Bundle headers = new Bundle();
                                    headers.putString("x-afma-token-requester-type", "requester_type_10");
                                    bundle.putBundle("extra_headers", headers);
                                }
                                token = (String) Tasks.await(identityTokenLoader.tokenClient.getToken(bundle), ((Integer) tokenTimeoutMs.get()).intValue(), TimeUnit.MILLISECONDS);
                            } catch (InterruptedException | ExecutionException | TimeoutException e2) {
                                // A failed or timed-out request leaves token empty, logs the error
                                // and records the time spent, from startMs to now, on a new event
                                // for this ad unit.
                                InstrumentationLogger logger = identityTokenLoader.logger;
                                logger.logError(InstrumentationData.Component.ADS_IDENTITY_TOKEN_LOADER, InstrumentationData.Method.GET_ADSIDENTITY_TOKEN, e2);
                                PlaybackController event = logger.startEvent(this.adUnitId);
                                TimingInfo timing = InstrumentationLogger.timing(startMs, System.currentTimeMillis());
                                event.prepare();
                                ((InstrumentationEvent) event.message).setTiming(timing);
                            }
                        }
                    }
                }
                return Maybe.of(IdentifierInfo.create(idValue, idType, limitAdTrackingEnabled, appSetId, scope, token));
            }
        }
        return EmptyMaybe.INSTANCE;
    }
}
