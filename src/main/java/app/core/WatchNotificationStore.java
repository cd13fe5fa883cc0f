/*
 * Persists watch notifications in one shared-preferences file. It keeps an inbox as a JSON array
 * string, a set of seen ids, a set of muted keys, per-category booleans and a comma-separated list
 * of sent times. add drops already-seen ids and muted keys, appends the rest to the inbox and
 * records the id as seen. saveInbox removes duplicate ids, sorts, and keeps at most 60 entries.
 * The named wrappers at the end forward to these methods.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WatchNotificationStore {
    public final SharedPreferences prefs;

    public WatchNotificationStore(Context context) {
        context.getClass();
        // Mode 0 is the private mode.
        this.prefs = context.getSharedPreferences("watch-notifications-v124", 0);
    }

    public final void add(WatchNotification notification) {
        String str = notification.id;
        SharedPreferences sharedPreferences = this.prefs;
        Set set2 = EmptyCollectionHolder.EMPTY;
        // A missing set falls back to the empty set.
        Set<String> stringSet = sharedPreferences.getStringSet("seen", set2);
        if (stringSet != null) {
            set2 = stringSet;
        }
        // Already-seen ids and muted keys return here, before storage is touched.
        if (set2.contains(str) || isMuted(notification.key)) {
            return;
        }
        // The new notification goes after the stored ones. Because saveInbox keeps the first copy
        // of each id, a stored entry with the same id wins.
        saveInbox(Collections2.plus((Iterable) loadInbox(), (Collection) ErrorScreen.singletonListOf(notification)));
        // The id is added, the order reversed, and the result capped at 2000 ids before being
        // stored as a set.
        sharedPreferences.edit().putStringSet("seen", Collections2.toSet((Iterable) Collections2.limit(2000, Collections2.reversedList(ListBuilderUtils.plusElement(set2, str))))).apply();
    }

    public final boolean isEnabled(String str) {
        str.getClass();
        // Categories never set count as enabled, because the default is true.
        return this.prefs.getBoolean(str, true);
    }

    public final boolean isMuted(String str) {
        str.getClass();
        SharedPreferences sharedPreferences = this.prefs;
        Set set = EmptyCollectionHolder.EMPTY;
        Set<String> stringSet = sharedPreferences.getStringSet("muted", set);
        if (stringSet != null) {
            set = stringSet;
        }
        return set.contains(str);
    }

    public final List loadInbox() {
        Object objConstruct;
        try {
            // A missing inbox reads as an empty array.
            JSONArray jSONArray = new JSONArray(this.prefs.getString("inbox", "[]"));
            Iterable indices = Closeables.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                JSONObject jSONObject = jSONArray.getJSONObject(((IntIterator) it).nextInt());
                String string = jSONObject.getString("id");
                string.getClass();
                String string2 = jSONObject.getString("key");
                string2.getClass();
                String string3 = jSONObject.getString("title");
                string3.getClass();
                String string4 = jSONObject.getString("body");
                string4.getClass();
                String string5 = jSONObject.getString("kind");
                string5.getClass();
                long j = jSONObject.getLong("created");
                // optInt gives 0 when the field is absent, and a season or episode of 0 or less
                // becomes null.
                Integer numValueOf = Integer.valueOf(jSONObject.optInt("season"));
                if (numValueOf.intValue() <= 0) {
                    numValueOf = null;
                }
                Integer numValueOf2 = Integer.valueOf(jSONObject.optInt("episode"));
                arrayList.add(new WatchNotification(string, string2, string3, string4, string5, j, numValueOf, numValueOf2.intValue() > 0 ? numValueOf2 : null, jSONObject.optBoolean("posted")));
            }
            objConstruct = arrayList;
        } catch (Throwable th) {
            objConstruct = new Failure(th);
        }
        return (List) (objConstruct instanceof Failure ? EmptyList.INSTANCE : objConstruct);
    }

    public final void saveInbox(ArrayList arrayList) {
        try {
            SharedPreferences.Editor editorEdit = this.prefs.edit();
            JSONArray jSONArray = new JSONArray();
            HashSet seenIds = new HashSet();
            ArrayList unique = new ArrayList();
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object item = arrayList.get(i);
                i++;
                // HashSet.add returns false for an id already present, so only the first copy of
                // each id is kept.
                if (seenIds.add(((WatchNotification) item).id)) {
                    unique.add(item);
                }
            }
            // After duplicates are removed, the list is sorted with the numbered comparator and
            // cut to the first 60; the rest are dropped from storage.
            for (WatchNotification notification : (List<WatchNotification>) Collections2.take((Iterable) Collections2.sortedWith(unique, new Comparators(13)), 60)) {
                notification.getClass();
                // A null season or episode passed to put removes that key, and loadInbox then
                // reads it back as 0, which becomes null.
                jSONArray.put(new JSONObject().put("id", notification.id).put("key", notification.key).put("title", notification.title).put("body", notification.body).put("kind", notification.kind).put("created", notification.created).put("season", notification.season).put("episode", notification.episode).put("posted", notification.posted));
            }
            editorEdit.putString("inbox", jSONArray.toString()).apply();
        } catch (Throwable th) {
            // Failures, including checked JSON errors, propagate unchanged; because apply is the
            // last step, nothing is written when one occurs.
            throw sneakyThrow(th);
        }
    }

    public final ArrayList loadSentIds() {
        String sent = this.prefs.getString("sent", "");
        // Tokens that don't parse as a long are skipped: "5,x,7" gives [5, 7].
        Iterable<String> iterableL0 = Strings.split(sent != null ? sent : "", new char[]{','}, 0, 6);
        ArrayList arrayList = new ArrayList();
        for (String str : iterableL0) {
            Long id = StringUtils.toLongOrNull(str);
            if (id != null) {
                arrayList.add(id);
            }
        }
        return arrayList;
    }

    /** The inbox under the worker's name. */
    public final List<WatchNotification> loadEntries() {
        return (List<WatchNotification>) loadInbox();
    }

    public final void saveEntries(List<? extends WatchNotification> entries) {
        // Copied into an ArrayList because saveInbox takes that type.
        saveInbox(new ArrayList(entries));
    }

    /** The times (ms) at which digests were posted, as the "sent" list holds them. */
    public final List<Long> sentTimes() {
        return loadSentIds();
    }

    /** Whether alerts of a category (episodes, related, reminders, arrivals) are switched on. */
    public final boolean isCategoryEnabled(String category) {
        return isEnabled(category);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
