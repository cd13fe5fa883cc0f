package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Normalizes channel records: canonical lowercase country, primary category and tags.
 * Kurdish channels are recognised by keyword matching on their text fields.
 */
public abstract class ChannelFilter {

    /**
     * ISO 3166-1 alpha-2 codes of Arabic-speaking countries. A channel from one of these countries
     * gets the `arabic` tag unless it is a kids, sports or Kurdish channel.
     */
    public static final Set<String> ARABIC_COUNTRY_CODES = CollectionsHelper.setOf(new String[]{
            "dz", // Algeria
            "bh", // Bahrain
            "km", // Comoros
            "dj", // Djibouti
            "eg", // Egypt
            "iq", // Iraq
            "jo", // Jordan
            "kw", // Kuwait
            "lb", // Lebanon
            "ly", // Libya
            "mr", // Mauritania
            "ma", // Morocco
            "om", // Oman
            "ps", // Palestine
            "qa", // Qatar
            "sa", // Saudi Arabia
            "so", // Somalia
            "sd", // Sudan
            "sy", // Syria
            "tn", // Tunisia
            "ae", // United Arab Emirates
            "ye"  // Yemen
    });

    /**
     * Kurdish-channel detection keywords, matched against the lowercased channel text.
     */
    public static final List<String> KURDISH_KEYWORDS = ErrorScreen.listOf(new String[]{
            "kurd",
            "kurdish",
            "kurdistan",
            "kurdsat",
            "rudaw",
            "zagros",
            "nrt",
            "payam",
            "waar",
            "avar",
            "farmoda",
            "mixkurdy",
            "afarin",
            "zarok",
            "ronahi",
            "st\u00eark",
            "sterk",       // ASCII transliteration
            "\u06a9\u0648\u0631\u062f",          // Kurdish in Arabic script
            "\u0643\u0648\u0631\u062f"
    });

    /**
     * Returns a copy of the channel carrying the canonical `country` (trimmed, lowercase) and an
     * array of `tags`.
     *
     * <p>`category` becomes {@code kids} for kids channels; otherwise it is the trimmed, lowercased
     * category, or {@code entertainment} when that is blank.
     */
    public static Channel filterChannel(Channel channel) {
        // Calling getClass() makes a null channel fail fast with NullPointerException.
        channel.getClass();
        String country = StringUtils.trim(channel.country).toString();
        // Locale.US keeps lowercasing independent of the device locale, so "I" always maps to "i".
        Locale locale = Locale.US;
        String countryLower = Formatter.lowercase(locale, country, locale);
        String cat = StringUtils.trim(channel.category).toString().toLowerCase(locale);
        cat.getClass();
        // The default is applied before the haystack is built, so a blank category is searched as
        // "entertainment".
        if (StringUtils.isBlank(cat)) {
            cat = "entertainment";
        }
        // Text searched for Kurdish keywords: names, brand mark, country code and category.
        String haystack = CollectionUtils.joinToString((Iterable) ErrorScreen.listOf(new String[]{channel.nameAr, channel.nameEn, channel.brandMark, channel.countryCode, cat}), " ", null, null, null, 62).toLowerCase(locale);
        haystack.getClass();
        // A category of exactly "kurdish" skips the keyword scan. Otherwise any keyword found as a
        // substring counts, so a short keyword also matches inside longer words.
        boolean isKurdish = cat.equals("kurdish");
        if (!isKurdish) {
            Iterable keywords = (Iterable) KURDISH_KEYWORDS;
            if (!(keywords instanceof Collection) || !((Collection) keywords).isEmpty()) {
                Iterator it = keywords.iterator();
                while (it.hasNext()) {
                    if (StringUtils.contains(haystack, (CharSequence) it.next(), false)) {
                        isKurdish = true;
                        break;
                    }
                }
            }
        }
        // LinkedHashSet drops duplicate tags and keeps the first-seen order, and that order is
        // what the copy receives.
        Set finalTags = new LinkedHashSet();
        IterableWrapper collections = CollectionUtils.asSequence((Iterable) channel.collections);
        SwitchFunction transform = new SwitchFunction(11);
        MappedIterable mapped = new MappedIterable(collections, transform);
        PassThroughFilter predicate = PassThroughFilter.INSTANCE;
        FilterIterable filtered = new FilterIterable(mapped, true, predicate);
        FilterIterator iterator = new FilterIterator(filtered);
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Each element that passes the filter must be a String, or the cast throws
            // ClassCastException.
            String tag = (String) element;
            finalTags.add(tag);
        }
        // Kids wins over sports and arabic. Either kids tag pulls in both, and `arabic` is always
        // removed for kids channels.
        boolean isKids = cat.equals("kids") || finalTags.contains("kids") || finalTags.contains("albasha_kids");
        if (isKids) {
            finalTags.add("kids");
            finalTags.add("albasha_kids");
            finalTags.remove("arabic");
        } else if (cat.equals("sports")) {
            finalTags.add("sports");
            finalTags.remove("arabic");
        } else {
            // `arabic` comes from the country code or an existing tag. Kurdish detection overrides
            // both and strips the tag.
            boolean shouldBeArabic = ARABIC_COUNTRY_CODES.contains(countryLower) || finalTags.contains("arabic");
            if (shouldBeArabic && !isKurdish) {
                finalTags.add("arabic");
            } else if (isKurdish) {
                finalTags.remove("arabic");
            }
        }
        // A kids tag alone turns the category into "kids", even when the stored category was
        // something else.
        String finalCategory = isKids ? "kids" : cat;
        return Channel.copy(channel, 0, null, null, countryLower, finalCategory, null, null, null, null, null, null, false, CollectionUtils.toList(finalTags), null, 0, 1965999);
    }

    /** Applies {@link #filterChannel} to every channel of the list. */
    public static ArrayList filterChannels(List channels) {
        // A null list throws NullPointerException here, before any channel is processed.
        channels.getClass();
        Iterable iterable = (Iterable) channels;
        // The result keeps the input order, one output channel per input channel.
        ArrayList result = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            Channel channel = (Channel) item;
            result.add(filterChannel(channel));
        }
        return result;
    }

    /**
     * The set that ChannelCatalogLoader reads only to have this class initialised: the class's
     * one set, ARABIC_COUNTRY_CODES (no separate Kurdish country list exists; Kurdish channels are
     * found by KURDISH_KEYWORDS).
     */
    public static final Set<String> KURDISH_COUNTRY_CODES = ARABIC_COUNTRY_CODES;

    /** The same as {@link #filterChannels}, under the name RemoteChannelCatalog calls. */
    public static ArrayList<Channel> filter(List<Channel> channels) {
        return filterChannels(channels);
    }

    /**
     * The app's root composable, which shares this class by a renamed name (MainActivity's content
     * calls it with the loading flag and the required-update action). For now a restart group
     * around nothing: the main screen fills it in later.
     */
    public static void content(boolean loading, Function0 startRequiredUpdate, Composer composer, int changed) {
        composer.startRestartGroup(-1056714563);
        composer.endRestartGroup();
    }

    /** The Job of a coroutine context; throws when the context has none. */
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /**
     * Registers handler for the completion of job (onCancelling: already when it starts to
     * cancel); a job that is already complete calls it at once.
     */
    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }

    /** Cancels the Job of context, if it has one, with the given cause (null for the default). */
    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }
}
