/*
 * Persists favorite movies and series as JSON arrays in one SharedPreferences file, with one
 * string per content type under "movies" or "series". Reads go through getFavorites, which parses
 * each object with parseFavorite, keeps only items of the requested type whose key is non-blank
 * and lacks an excluded prefix, drops duplicates and caps the result at 250. saveFavorites applies
 * the same filter and cap before writing. toggleFavorite and the constructor both read, then write
 * back through this pair, while getSourceKeys and containsKey only read through getFavorites.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FavoritesChecker {

    /**
     * Backing store for every read and write; each content type has its own JSON string, so the
     * types never mix.
     */
    public final SharedPreferences prefs;

    public FavoritesChecker(Context context) {
        this.prefs = context.getSharedPreferences("vidapp_media_favorites_v1", 0);
        SharedPreferences prefs = this.prefs;
        // One-time migration: stored favorites are written back through the current filters.
        if (!prefs.getBoolean("retired_arabic_source_removed_v112", false)) {
            for (ContentType type : ContentType.values()) {
                saveFavorites(getFavorites(type), type);
            }
            prefs.edit().putBoolean("retired_arabic_source_removed_v112", true).apply();
        }
    }

    /**
     * Builds a ContentItem from one stored JSON object. Missing string fields come back from
     * optString as empty strings, and a missing or JSON-null year becomes null. Any exception,
     * including one from the ContentItem constructor, turns into a null result that callers skip.
     */
    public static ContentItem parseFavorite(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        try {
            String string = jSONObject.optString("key");
            String string2 = jSONObject.optString("source");
            String string3 = jSONObject.optString("sourceId");
            ContentType contentType2;
            try {
                contentType2 = ContentType.valueOf(jSONObject.optString("kind"));
            } catch (Throwable th) {
                // Unknown kinds fall back to movies.
                contentType2 = ContentType.MOVIE;
            }
            String string4 = jSONObject.optString("title");
            String string5 = jSONObject.optString("originalTitle");
            String string6 = jSONObject.optString("titleAr");
            String string7 = jSONObject.optString("titleEn");
            String string8 = jSONObject.optString("overview");
            String string9 = jSONObject.optString("originalLanguage");
            List readStringList = readStringList("originCountries", jSONObject);
            List readStringList2 = readStringList("genres", jSONObject);
            String string10 = jSONObject.optString("posterUrl");
            String string11 = jSONObject.optString("backdropUrl");
            String string12 = jSONObject.optString("releaseDate");
            Integer numValueOf = jSONObject.isNull("year") ? null : Integer.valueOf(jSONObject.optInt("year"));
            // A rating or popularity that is absent or non-numeric defaults to 0.0.
            double dOptDouble = jSONObject.optDouble("rating", 0.0d);
            double dOptDouble2 = jSONObject.optDouble("popularity", 0.0d);
            boolean zOptBoolean = jSONObject.optBoolean("ramadan", false);
            return new ContentItem(string, string2, string3, contentType2, string4, string5, string6, string7, string8, string9, readStringList, readStringList2, string10, string11, string12, numValueOf, dOptDouble, dOptDouble2, zOptBoolean);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Reads an optional array of strings. A missing or non-array value yields the shared
     * EmptyItems list, and optString converts non-string elements, so [1, "a"] becomes ["1", "a"].
     */
    public static final List readStringList(String str, JSONObject jSONObject) {
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray(str);
        if (jSONArrayOptJSONArray == null) {
            return EmptyItems.INSTANCE;
        }
        ChannelListBuilder channelListBuilderNewSmallBuffer = AppUtils.newSmallBuffer();
        int length = jSONArrayOptJSONArray.length();
        for (int i = 0; i < length; i++) {
            String string = jSONArrayOptJSONArray.optString(i);
            channelListBuilderNewSmallBuffer.add(string);
        }
        return AppUtils.buildOrEmpty(channelListBuilderNewSmallBuffer);
    }

    /**
     * Collects the keys of one type in stored order; the LinkedHashSet keeps that order and drops
     * repeated keys.
     */
    public final LinkedHashSet getSourceKeys(ContentType type) {
        Iterable items = getFavorites(type);
        LinkedHashSet destination = new LinkedHashSet();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            destination.add(((ContentItem) it.next()).key);
        }
        return destination;
    }

    public final boolean containsKey(ContentType type, String str) {
        boolean z = false;
        // A blank key matches nothing, so preferences are not read at all.
        if (!Strings.isBlank(str)) {
            Iterable iterable = (Iterable) getFavorites(type);
            // An empty collection skips the scan; otherwise the loop stops at the first item whose
            // key equals str exactly.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ContentItem) it.next()).key.equals(str)) {
                        z = true;
                        break;
                    }
                }
            }
        }
        return z;
    }

    public final List getFavorites(ContentType type) {
        String str;
        // Ordinal 0 reads "movies" and ordinal 1 reads "series"; any other ordinal reaches
        // Logger2.unreachable and returns null.
        int iOrdinal = type.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                Logger2.unreachable();
                return null;
            }
            str = "series";
        } else {
            str = "movies";
        }
        String string = this.prefs.getString(str, "[]");
        // A stored null becomes an empty string, which the JSONArray constructor rejects; the
        // catch below then returns the empty list, just as it does for any malformed JSON.
        if (string == null) {
            string = "";
        }
        try {
            JSONArray jSONArray = new JSONArray(string);
            ChannelListBuilder channelListBuilderNewSmallBuffer = AppUtils.newSmallBuffer();
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject yields null for entries that are not objects, and parseFavorite
                // maps that to null, so those entries are skipped.
                ContentItem contentItemParseFavorite = parseFavorite(jSONArray.optJSONObject(i));
                if (contentItemParseFavorite != null) {
                    channelListBuilderNewSmallBuffer.add(contentItemParseFavorite);
                }
            }
            ChannelListBuilder channelListBuilderBuildOrEmpty = AppUtils.buildOrEmpty(channelListBuilderNewSmallBuffer);
            ArrayList arrayList = new ArrayList();
            ListIterator it = channelListBuilderBuildOrEmpty.listIterator(0);
            // Keeps only items of the requested kind, dropping blank and Dailymotion keys.
            while (true) {
                ListIterator listIter = it;
                if (!listIter.hasNext()) {
                    break;
                }
                Object next = listIter.next();
                ContentItem contentItem = (ContentItem) next;
                if (contentItem.type == type && !Strings.isBlank(contentItem.key) && !StringUtils.startsWith(contentItem.key, "dailymotion:", false)) {
                    arrayList.add(next);
                }
            }
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                ContentItem contentItem2 = (ContentItem) obj;
                // The dedup key is TYPE:key, for example MOVIE:abc. The first occurrence wins, so
                // earlier entries take priority over later ones.
                if (hashSet.add(contentItem2.type.name() + ':' + contentItem2.key)) {
                    arrayList2.add(obj);
                }
            }
            // Keeps at most the first 250 items; with 300 valid stored entries, the last 50 are
            // not returned.
            return CollectionHelpers.take(arrayList2, 250);
        } catch (Throwable th) {
            return EmptyItems.INSTANCE;
        }
    }

    /**
     * Writes the items of one type after the same type, blank-key and prefix filter used by
     * getFavorites. It drops later duplicates by key and keeps the first 250. Items of other types
     * in the list are dropped.
     */
    public final void saveFavorites(List items, ContentType type) {
        try {
            JSONArray jSONArray = new JSONArray();
            Iterable iterable = (Iterable) items;
            ArrayList arrayList = new ArrayList();
            for (Object obj : iterable) {
                ContentItem contentItem = (ContentItem) obj;
                if (contentItem.type == type && !Strings.isBlank(contentItem.key) && !StringUtils.startsWith(contentItem.key, "dailymotion:", false)) {
                    arrayList.add(obj);
                }
            }
            HashSet hashSet = new HashSet();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : arrayList) {
                if (hashSet.add(((ContentItem) obj2).key)) {
                    arrayList2.add(obj2);
                }
            }
            for (ContentItem contentItem2 : (List<ContentItem>) CollectionHelpers.take(arrayList2, 250)) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("key", contentItem2.key);
                jSONObject.put("source", contentItem2.source);
                jSONObject.put("sourceId", contentItem2.id);
                jSONObject.put("kind", contentItem2.type.name());
                jSONObject.put("title", contentItem2.title);
                jSONObject.put("originalTitle", contentItem2.originalTitle);
                jSONObject.put("titleAr", contentItem2.titleAr);
                jSONObject.put("titleEn", contentItem2.titleEn);
                jSONObject.put("overview", contentItem2.overview);
                jSONObject.put("originalLanguage", contentItem2.originalLanguage);
                jSONObject.put("originCountries", new JSONArray((Collection) contentItem2.originCountries));
                jSONObject.put("genres", new JSONArray((Collection) contentItem2.genres));
                jSONObject.put("posterUrl", contentItem2.posterUrl);
                jSONObject.put("backdropUrl", contentItem2.backdropUrl);
                jSONObject.put("releaseDate", contentItem2.releaseDate);
                Integer num = contentItem2.year;
                // A null year is stored as JSONObject.NULL, so that parseFavorite's isNull check
                // reads it back as null rather than 0.
                if (num == null) {
                    jSONObject.put("year", JSONObject.NULL);
                } else {
                    jSONObject.put("year", num.intValue());
                }
                jSONObject.put("rating", contentItem2.rating);
                jSONObject.put("popularity", contentItem2.popularity);
                jSONObject.put("ramadan", contentItem2.ramadan);
                jSONArray.put(jSONObject);
            }
            // The editor is opened before the key is resolved; for an unknown ordinal nothing is
            // put or applied.
            SharedPreferences.Editor editorEdit = this.prefs.edit();
            int iOrdinal = type.ordinal();
            String str = iOrdinal != 0 ? iOrdinal != 1 ? null : "series" : "movies";
            if (str == null) {
                Logger2.unreachable();
            } else {
                editorEdit.putString(str, jSONArray.toString()).apply();
            }
        } catch (Throwable thrown) {
            // Any failure, such as a JSONException from put with a NaN or infinite rating, is
            // rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the first stored favorite whose key matches; if none matches, it puts the item at
     * the front. It then saves and returns the edited list. The returned list skips the save
     * filter and the 250 cap, so prepending to 250 stored items returns 251 items while only the
     * first 250 are written.
     */
    public final ArrayList toggleFavorite(ContentItem item) {
        List favorites = getFavorites(item.type);
        ArrayList arrayList = new ArrayList((Collection) favorites);
        int i = 0;
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (((ContentItem) it.next()).key.equals(item.key)) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            arrayList.remove(i);
        } else {
            arrayList.add(0, item);
        }
        saveFavorites(arrayList, item.type);
        return arrayList;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
