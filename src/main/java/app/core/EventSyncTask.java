/*
 * Runs one of three background network jobs chosen by mode: uploading queued events to /events,
 * fetching /config, or posting personalization seeds and interests to /preferences. The coroutine
 * caller goes through invoke, which uses create to build a fresh task with the same client and
 * mode bound to the completion continuation, then runs invokeSuspend on it. The event queue is a
 * JSON array string under the "events" preference key. Every read or write of it here holds
 * DiscoverRepository.lock. Exceptions thrown inside invokeSuspend leave unchanged through rethrow.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventSyncTask extends CoroutineBase implements Function2 {
    /**
     * 0 uploads events, 1 fetches config, and any other value posts preferences; create and invoke
     * carry the value over unchanged.
     */
    public final int mode;
    public final DiscoverRepository client;

    public EventSyncTask(DiscoverRepository client, TaskContinuation continuation, int mode) {
        // The arity 2 matches the two arguments that invoke accepts through Function2.
        super(2, continuation);
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final TaskContinuation create(Object value, TaskContinuation continuation) {
        switch (this.mode) {
            case 0:
                return new EventSyncTask(this.client, continuation, 0);
            case 1:
                return new EventSyncTask(this.client, continuation, 1);
            default:
                return new EventSyncTask(this.client, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Object unit = UnitValue.INSTANCE;
        TaskContinuation completion = (TaskContinuation) continuation;
        switch (this.mode) {
            case 0:
                return ((EventSyncTask) create(obj, completion)).invokeSuspend(unit);
            case 1:
                return ((EventSyncTask) create(obj, completion)).invokeSuspend(unit);
            default:
                return ((EventSyncTask) create(obj, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // This counter is shared: mode 0 uses it to walk the stored queue and mode 2 to walk
            // history. Neither mode touches it before that point, so each loop starts at 0.
            int i = 0;
            switch (this.mode) {
                case 0: {
                    ResultChecks.throwOnFailure(result);
                    Object lock = DiscoverRepository.lock;
                    JSONArray batch;
                    // Take at most 30 queued events under the lock.
                    synchronized (lock) {
                        // A missing key reads as "[]". An empty queue then gives an empty batch,
                        // and the method returns without registering or calling the server.
                        JSONArray stored = new JSONArray(this.client.prefs.getString("events", "[]"));
                        batch = new JSONArray();
                        // With 45 stored events, the first 30 are sent and the other 15 wait for a
                        // later run.
                        int limit = Math.min(stored.length(), 30);
                        for (int i4 = 0; i4 < limit; i4++) {
                            batch.put(stored.get(i4));
                        }
                    }
                    if (batch.length() != 0) {
                        // If registration or the request throws, the method exits before the
                        // removal step. The stored queue is left intact, so those events are sent
                        // again on a later run.
                        this.client.registerIfNeeded();
                        this.client.request("/events", new JSONObject().put("events", batch));
                        // Collects the "id" of every sent event. getString throws JSONException
                        // when an event has no id, which also leaves the queue untouched.
                        IntRange range = Closeables.until(0, batch.length());
                        ArrayList sentIds = new ArrayList(Iterables.collectionSizeOrDefault(range, 10));
                        Iterator it = range.iterator();
                        while (true) {
                            IntIterator rangeIterator = (IntIterator) it;
                            if (!rangeIterator.hasMore) {
                                break;
                            }
                            sentIds.add(batch.getJSONObject(rangeIterator.nextInt()).getString("id"));
                        }
                        Set sent = CollectionUtils.toSet(sentIds);
                        // Drop the sent events from the stored queue, keeping any added meanwhile.
                        synchronized (lock) {
                            // The queue is re-read rather than reusing stored, because events may
                            // have been added between the two locked sections. Removal matches by
                            // id, not by position. For example, if a, b and c were sent and d and
                            // e arrived meanwhile, only d and e are written back.
                            JSONArray existing = new JSONArray(this.client.prefs.getString("events", "[]"));
                            SharedPreferences.Editor edit = this.client.prefs.edit();
                            JSONArray remaining = new JSONArray();
                            int len = existing.length();
                            while (i < len) {
                                JSONObject e = existing.getJSONObject(i);
                                // optString returns an empty string for an entry without an id.
                                // Such entries stay unless an empty id was among those sent.
                                if (!sent.contains(e.optString("id"))) {
                                    remaining.put(existing.get(i));
                                }
                                i++;
                            }
                            edit.putString("events", remaining.toString()).apply();
                        }
                        return UnitValue.INSTANCE;
                    }
                    return UnitValue.INSTANCE;
                }
                case 1:
                    ResultChecks.throwOnFailure(result);
                    // Mode 1 returns the /config response as the task's result.
                    return this.client.request("/config", null);
                default: {
                    Object ids = EmptyItems.INSTANCE;
                    ResultChecks.throwOnFailure(result);
                    Context context = this.client.context;
                    this.client.registerIfNeeded();
                    SharedPreferences prefs = this.client.prefs;
                    // "personalized" defaults to true when unset.
                    JSONObject put = new JSONObject().put("personalized", prefs.getBoolean("personalized", true));
                    Object favorites;
                    // Seeds are gathered only when personalization is on and "suppress_seed" is
                    // not set. Otherwise the EmptyItems instance stands in for both seed arrays.
                    if (prefs.getBoolean("personalized", true) && !prefs.getBoolean("suppress_seed", false)) {
                        ArrayList keys = new ArrayList();
                        favorites = keys;
                        // Source keys from every ContentType go into one list, in the enum's
                        // declaration order.
                        for (ContentType type : ContentType.values()) {
                            MutableCollections.addAll(new FavoritesChecker(context).getSourceKeys(type), keys);
                        }
                    } else {
                        favorites = ids;
                    }
                    JSONObject put2 = put.put("seedFavorites", new JSONArray((Collection) favorites));
                    if (prefs.getBoolean("personalized", true) && !prefs.getBoolean("suppress_seed", false)) {
                        // The ids of the items currently in progress become the history seed.
                        ArrayList inProgress = new WatchHistoryStore(context).getInProgress();
                        ArrayList historyIds = new ArrayList(Iterables.collectionSizeOrDefault(inProgress, 10));
                        int size = inProgress.size();
                        while (i < size) {
                            Object item = inProgress.get(i);
                            i++;
                            historyIds.add(((PlaybackProgress) item).item.id);
                        }
                        ids = historyIds;
                    }
                    // The request body holds four keys: personalized, seedFavorites, seedHistory,
                    // and interests. Interests is parsed from its own stored JSON string, which
                    // defaults to "[]".
                    return this.client.request("/preferences", put2.put("seedHistory", new JSONArray((Collection) ids)).put("interests", new JSONArray(prefs.getString("interests", "[]"))));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
