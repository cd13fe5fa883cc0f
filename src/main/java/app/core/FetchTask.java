/*
 * A coroutine body with four jobs chosen by taskType, which also fixes how first, second, third
 * and scope are read. create makes a fresh copy for each run and stores the receiver in scope,
 * except for type 1, where scope already holds the Session; invoke then runs that copy's
 * invokeSuspend. Type 0 starts two undispatched AdLoadCoroutine jobs, type 1 runs a pending close
 * action after an optional interstitial ad, type 2 loads and parses a cached seasons list, and any
 * other type fetches remote monetization config over HTTPS, saving it to SharedPreferences or
 * falling back to the cached value.
 */
package app.core;

import android.content.SharedPreferences;

import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchTask extends CoroutineBase implements Function2 {
    /**
     * Selects the job: 0, 1 and 2 are named cases, and every other value runs the remote-config
     * job.
     */
    public final int taskType;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set after construction to the CoroutineScope2 receiver for most jobs, but holds the Session
     * for type 1, where its constructor sets it.
     */
    public Object scope;

    public FetchTask(Object first, Object second, Object third, TaskContinuation completion, int taskType) {
        super(2, completion);
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Dedicated type 1 constructor; the session goes in scope rather than first, so create must
     * not overwrite scope with the receiver.
     */
    public FetchTask(Session session, StateHolder action, StateHolder showGoodbye, AdPolicyPreferences prefs, TaskContinuation completion) {
        super(2, completion);
        this.taskType = 1;
        this.scope = session;
        this.first = action;
        this.second = showGoodbye;
        this.third = prefs;
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation completion) {
        switch (this.taskType) {
            case 0: {
                FetchTask newTask = new FetchTask((AdVariant) this.first, (AdSource) this.second, (FieldState) this.third, completion, 0);
                newTask.scope = value;
                return newTask;
            }
            case 1: {
                // No receiver is stored here, so the Session stays in scope across the copy.
                return new FetchTask((Session) this.scope, (StateHolder) this.first, (StateHolder) this.second, (AdPolicyPreferences) this.third, completion);
            }
            case 2: {
                FetchTask newTask = new FetchTask((SubtitleRepository) this.first, (String) this.second, (String) this.third, completion, 2);
                newTask.scope = value;
                return newTask;
            }
            default: {
                FetchTask newTask = new FetchTask((RemoteConfigStore) this.first, (ConfigResult) this.second, (String) this.third, completion, 3);
                newTask.scope = value;
                return newTask;
            }
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Each call works on a new copy from create, so this instance can be invoked again; the
        // receiver must be a CoroutineScope2. Types 0 and 1 return Unit whatever the body gives
        // back, while types 2 and 3 pass the body's result on, the season list or the
        // ConfigResult.
        int taskType = this.taskType;
        kotlin.Unit result = UnitValue.INSTANCE;
        CoroutineScope2 cs = (CoroutineScope2) receiver;
        TaskContinuation cont = (TaskContinuation) completion;
        switch (taskType) {
            case 0: {
                ((FetchTask) create(cs, cont)).invokeSuspend(result);
                return result;
            }
            case 1: {
                ((FetchTask) create(cs, cont)).invokeSuspend(result);
                return result;
            }
            case 2: {
                return ((FetchTask) create(cs, cont)).invokeSuspend(result);
            }
            default:
                return ((FetchTask) create(cs, cont)).invokeSuspend(result);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.taskType) {
                case 0: {
                    ResultChecks.throwOnFailure(result);
                    CoroutineScope2 scope = (CoroutineScope2) this.scope;
                    AdVariant variant = (AdVariant) this.first;
                    AdSource source = (AdSource) this.second;
                    kotlinx.coroutines.CoroutineStart start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED;
                    // Both jobs are launched with CoroutineStart.UNDISPATCHED, which in kotlinx
                    // runs each on the current thread until its first suspension, so the AdSource
                    // job starts before the FieldState job.
                    CoroutineLauncher.launch(scope, null, start, new AdLoadCoroutine(variant, source, null, 0), 1);
                    FieldState state = (FieldState) this.third;
                    CoroutineLauncher.launch(scope, null, start, new AdLoadCoroutine(variant, state, null, 15), 1);
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    ResultChecks.throwOnFailure(result);
                    StateHolder actionOnClose = (StateHolder) this.first;
                    // The close action is cleared before anything else runs, so a second pass over
                    // the same holder finds null and does nothing.
                    Function0 callback = (Function0) actionOnClose.getValue();
                    if (callback != null) {
                        actionOnClose.setValue(null);
                        Session session = (Session) this.scope;
                        StateHolder showGoodbye = (StateHolder) this.second;
                        // Without a session no ad can be shown, so the goodbye flag is turned off
                        // and the action runs at once.
                        if (session == null) {
                            showGoodbye.setValue(Boolean.FALSE);
                            callback.invoke();
                        } else {
                            // With a session the flag is set and the action is wrapped in a
                            // StateAction with the preferences and the flag; the wrapper is
                            // invoked with false whenever no ready interstitial exists.
                            showGoodbye.setValue(Boolean.TRUE);
                            AdPolicyPreferences prefs = (AdPolicyPreferences) this.third;
                            StateAction wrapped = new StateAction(prefs, callback, showGoodbye, 12);
                            AdController controller = session.controller;
                            if (controller == null) {
                                wrapped.invoke(Boolean.FALSE);
                            } else {
                                LevelPlayInterstitialAd interstitial = controller.interstitialAd;
                                if (interstitial == null || !controller.isInterstitialReady()) {
                                    wrapped.invoke(Boolean.FALSE);
                                } else {
                                    // Here the wrapper is not called; it is stored as the
                                    // controller's callback, with interstitialShowing cleared and
                                    // interstitialLoadedAt reset to 0, before the ad is shown on
                                    // the controller's activity.
                                    controller.interstitialCallback = wrapped::invoke;
                                    controller.interstitialShowing = false;
                                    controller.interstitialLoadedAt = 0L;
                                    interstitial.showAd(controller.activity);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    CoroutineScope2 scope = (CoroutineScope2) this.scope;
                    ResultChecks.throwOnFailure(result);
                    SubtitleRepository repo = (SubtitleRepository) this.first;
                    String key = (String) this.second;
                    String lang = (String) this.third;
                    // The request carries the series key, language and a fixed contract tag for
                    // the seasons path, with 1800000 as the second argument; a null reply yields
                    // an empty list. This call sits outside the inner try, so its exceptions reach
                    // the outer catch and are rethrown rather than becoming an empty list.
                    String cached = ((CatalogApi) repo).requestCached(EntryIndex.mapOf(new ColorRange[]{
                            new ColorRange("key", key),
                            new ColorRange("language", lang),
                            new ColorRange("contract", "v104-parent-identity")
                    }), 1800000L, "/v1/series/seasons");
                    Object emptyList = EmptyList.INSTANCE;
                    if (cached == null) return emptyList;
                    Object callResult;
                    try {
                        JSONObject root = new JSONObject(cached);
                        // A reply whose top-level seriesKey differs from the requested key is
                        // discarded whole, giving an empty list.
                        if (!Equality.areEqual(root.optString("seriesKey"), key)) {
                            callResult = emptyList;
                        } else {
                            JSONArray arr = root.optJSONArray("seasons");
                            if (arr == null) arr = new JSONArray();
                            ChannelListBuilder list = AppUtils.newChannelListBuilder();
                            int len = arr.length();
                            int i = 0;
                            while (i < len) {
                                JSONObject obj = arr.optJSONObject(i);
                                if (obj != null) {
                                    String seriesKey = obj.optString("seriesKey");
                                    // Entries that are not objects, that name another series, or
                                    // that lack a usable number are skipped; optInt returns the
                                    // default -1 for a missing or non-numeric number, which fails
                                    // the >= 0 test.
                                    int number = obj.optInt("number", -1);
                                    if (Equality.areEqual(seriesKey, key) && number >= 0) {
                                        String name = obj.optString("name");
                                        // The getClass calls only guard against null; org.json's
                                        // optString returns an empty string, not null, for a
                                        // missing key.
                                        name.getClass();
                                        String overview = obj.optString("overview");
                                        overview.getClass();
                                        String posterUrl = obj.optString("posterUrl");
                                        posterUrl.getClass();
                                        String airDate = obj.optString("airDate");
                                        airDate.getClass();
                                        list.add(new MediaSeason(seriesKey, number, name, overview, posterUrl, airDate, obj.optInt("episodeCount")));
                                    }
                                }
                                i++;
                            }
                            ChannelListBuilder builtList = AppUtils.buildOrEmpty(list);
                            HashSet seen = new HashSet();
                            ArrayList deduped = new ArrayList();
                            ListIterator iter = builtList.listIterator(0);
                            while (true) {
                                ListIterator iterator = (ListIterator) iter;
                                if (!iterator.hasNext()) break;
                                Object item = iterator.next();
                                MediaSeason season = (MediaSeason) item;
                                // Duplicates are judged by seriesKey and number joined with '|',
                                // and the first occurrence wins; for example numbers 2, 1, 2 keep
                                // the first 2 and the 1, which are then ordered by
                                // ChannelComparator(1).
                                if (seen.add(season.seriesKey + "|" + season.number)) {
                                    deduped.add(item);
                                }
                            }
                            callResult = CollectionUtils.sortedWith(deduped, new ChannelComparator(1));
                        }
                    } catch (Throwable err) {
                        // Any failure while parsing, such as malformed JSON, is caught here and
                        // turned into an empty list below instead of being thrown.
                        callResult = new FailedResult(err);
                    }
                    return ResultUtils.exceptionOrNull(callResult) != null ? emptyList : callResult;
                }
                default: {
                    ResultChecks.throwOnFailure(result);
                    RemoteConfigStore store = (RemoteConfigStore) this.first;
                    ConfigResult fallback = (ConfigResult) this.second;
                    String packageName = (String) this.third;
                    CoroutineScope2 scope = (CoroutineScope2) this.scope;

                    ConfigResult resolved;
                    String baseUrl = Strings.trimEndChars("https://api.example", '/');
                    if (StringHelpers.isBlank(baseUrl) || !StringUtils.startsWith(baseUrl, "https://", true)) {
                        resolved = store.getCachedOr(fallback);
                    } else {
                        Charset charset = TextCharsets.UTF_8;
                        String encodedPkg = URLEncoder.encode(packageName, charset.name());
                        encodedPkg.getClass();
                        // The package name is URL-encoded as UTF-8 before it goes into the query
                        // string, while version code and platform are fixed text. Encoding and URL
                        // building sit outside the request's try, so their exceptions are rethrown
                        // instead of falling back.
                        String requestUrl = StringConcat.concat(baseUrl, "/v1/public/monetization-config?package_name=", encodedPkg, "&version_code=129&platform=android_tv");
                        URL url = new URL(requestUrl);
                        Object fetchResult;
                        try {
                            URLConnection conn = url.openConnection();
                            conn.getClass();
                            HttpURLConnection httpConn = (HttpURLConnection) conn;
                            httpConn.setRequestMethod("GET");
                            // Connect and read each time out after 6000 ms, so a slow server makes
                            // the call throw, which the catch below turns into the cached
                            // fallback.
                            httpConn.setConnectTimeout(6000);
                            httpConn.setReadTimeout(6000);
                            httpConn.setUseCaches(false);
                            httpConn.setRequestProperty("Accept", "application/json");
                            httpConn.setRequestProperty("User-Agent", "StreamClient/4.1.17 (" + packageName + ")");
                            try {
                                int statusCode = httpConn.getResponseCode();
                                InputStream stream;
                                // A 2xx status reads the body stream and any other status reads
                                // the error stream, which can be null; a null stream leaves the
                                // body as an empty string.
                                if (statusCode >= 200 && statusCode < 300) {
                                    stream = httpConn.getInputStream();
                                } else {
                                    stream = httpConn.getErrorStream();
                                }
                                String body = null;
                                if (stream != null) {
                                    BufferedReader bufReader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                                    try {
                                        body = ReaderIo.readText(bufReader);
                                    } catch (Throwable readError) {
                                        // On a read failure the reader is closed with the error
                                        // attached and the error rethrown; on success it is closed
                                        // right after reading.
                                        CloseHelpers.closeFinally(bufReader, readError);
                                        throw readError;
                                    }
                                    bufReader.close();
                                }
                                if (body == null) body = "";
                                // Only a 2xx body that parses to a non-null ConfigResult counts as
                                // success; an unparseable body or any other status throws, as does
                                // a connection failure.
                                if (statusCode >= 200 && statusCode < 300) {
                                    ConfigResult parsed = Utils.parseRemoteConfig(body, false);
                                    if (parsed != null) {
                                        fetchResult = parsed;
                                    } else {
                                        throw new IllegalStateException("Configuration response was invalid");
                                    }
                                } else {
                                    String errorMsg = "Configuration request failed with HTTP " + statusCode;
                                    throw new IllegalStateException(errorMsg.toString());
                                }
                            } finally {
                                // disconnect runs on every path, success or throw, before the
                                // outer catch records any failure.
                                httpConn.disconnect();
                            }
                        } catch (Throwable err) {
                            // Every failure in the request lands here as a FailedResult, which
                            // maps to null just below and so to the cached or fallback config.
                            fetchResult = new FailedResult(err);
                        }
                        ConfigResult remote = (ConfigResult) (fetchResult instanceof FailedResult ? null : fetchResult);
                        if (remote != null) {
                            // A successful fetch is saved under config_json. Durations are stored
                            // in whole seconds, e.g. refreshAfterMs 90500 becomes 90.
                            SharedPreferences.Editor editor = store.prefs.edit();
                            JSONObject json = new JSONObject();
                            json.put("success", true);
                            json.put("config_version", remote.configVersion);
                            String modeName = remote.mode.name();
                            // Locale.ROOT keeps the lowercasing independent of the device
                            // language, where some locales would change letters such as I.
                            modeName = modeName.toLowerCase(Locale.ROOT);
                            modeName.getClass();
                            json.put("mode", modeName);
                            json.put("rollout_percent", remote.rolloutPercent);
                            json.put("refresh_seconds", remote.refreshAfterMs / 1000L);
                            json.put("stale_seconds", remote.staleAfterMs / 1000L);
                            json.put("fetched_at_ms", remote.fetchedAtMs);
                            JSONObject tvJson = new JSONObject();
                            TvSettings tv = remote.tv;
                            tvJson.put("mandatory_enabled", tv.mandatoryEnabled);
                            tvJson.put("rewarded_enabled", tv.rewardedEnabled);
                            tvJson.put("mandatory_vast_tag_url", tv.mandatoryVastTagUrl);
                            tvJson.put("rewarded_vast_tag_url", tv.rewardedVastTagUrl);
                            tvJson.put("break_minutes", tv.breakMinutes);
                            tvJson.put("countdown_seconds", tv.countdownSeconds);
                            tvJson.put("retry_minutes", tv.retryMinutes);
                            // reward_minutes and max_reward_hours are written as fixed 20 and 8,
                            // not taken from the fetched config.
                            tvJson.put("reward_minutes", 20);
                            tvJson.put("max_reward_hours", 8);
                            json.put("tv", tvJson);
                            String configStr = json.toString();
                            configStr.getClass();
                            // SharedPreferences.apply writes asynchronously, so the stored JSON
                            // may not be on disk yet when this returns; the returned result is
                            // tagged with source network.
                            editor.putString("config_json", configStr).apply();
                            resolved = ConfigResult.withSource(remote, "network");
                        } else {
                            resolved = store.getCachedOr(fallback);
                        }
                    }
                    return resolved;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from the cases, including checked IO and JSON exceptions, passes on
            // unchanged and unwrapped through the helper below.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions pass through a method that declares none
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
