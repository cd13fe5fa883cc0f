/*
 * Maps one argument to a result according to kind, covering UI cleanup, string keys, URL query
 * pairs, hex formatting and text checks. Cases 0, 3, 11, 20 and 25 only return Unit, with a type
 * check in 3, 11 and 25. Several cases pass a prefix such as "favorite:" with an item's type name
 * and id to KeyBuilder.join. The default case builds a BannerSpec from values resolved out of a
 * ComposeBundle. Every case runs inside one try, so checked exceptions from URLEncoder leave
 * through rethrow.
 */
package app.core;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.media3.ui.PlayerView;

import com.unity3d.mediation.banner.LevelPlayBannerAdView;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ResultMapper implements Function1 {
    /**
     * Fixed at construction. Values outside 0–28 take the default BannerSpec branch.
     */
    public final int kind;

    public  ResultMapper(CatalogApi photoRepository, int kind) {
        this.kind = kind;
    }

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    // kind selects which mapping this function performs
    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        try {
            switch(this.kind) {
                case 0: {
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 1: {
                    Unit unit = Unit.INSTANCE;
                    ((LevelPlayBannerAdView)p0).getClass();
                    ((LevelPlayBannerAdView)p0).destroy();
                    return unit;
                }
                case 2: {
                    ((DialogContext)p0).getClass();
                    // The DialogContext is only checked for null, and the result is always
                    // IntBox(2).
                    return new IntBox(2);
                }
                case 3: {
                    Unit unit = Unit.INSTANCE;
                    ((Long)p0).getClass();
                    return unit;
                }
                case 4: {
                    ((EpisodeItem)p0).getClass();
                    String id = ((EpisodeItem)p0).id;
                    // Builds id|season|episode, then hands "|" and the label to
                    // KeyBuilder.appendLast. For example, id "x", season 1 and episode 3 start as
                    // "x|1|3".
                    return KeyBuilder.appendLast("|", ((EpisodeItem)p0).label, new StringBuilder().append(id).append("|").append(((EpisodeItem)p0).season).append("|").append(((EpisodeItem)p0).episode));
                }
                case 5: {
                    ((ContentItem)p0).getClass();
                    // Uses the enum constant name of type, so renaming a constant changes every
                    // key built from it here and in cases 8–14.
                    return TextConcat.join(((ContentItem)p0).type.name(), ":", ((ContentItem)p0).id);
                }
                case 6: {
                    ((Context)p0).getClass();
                    // Creates a fresh ProgressBar on every call, and nothing is cached.
                    return new ProgressBar(((Context)p0));
                }
                case 7: {
                    Unit unit = Unit.INSTANCE;
                    ((PlayerView)p0).getClass();
                    ((PlayerView)p0).setPlayer(null);
                    return unit;
                }

                case 8: {
                    ((ContentItem)p0).getClass();
                    // The prefix separates these keys from the continue:, home: and home-search:
                    // keys that cases 9, 10 and 12 build from the same type and id.
                    return KeyBuilder.join("favorite:", ((ContentItem)p0).type.name(), ":", ((ContentItem)p0).id);
                }
                case 9: {
                    ((PlaybackProgress)p0).getClass();
                    // Keys on the wrapped item, so progress entries for the same item share a key.
                    return KeyBuilder.join("continue:", ((PlaybackProgress)p0).item.type.name(), ":", ((PlaybackProgress)p0).item.id);
                }

                case 10: {
                    ((ContentItem)p0).getClass();
                    return KeyBuilder.join("home:", ((ContentItem)p0).type.name(), ":", ((ContentItem)p0).id);
                }
                case 11: {
                    Unit unit = Unit.INSTANCE;
                    ((Boolean)p0).getClass();
                    return unit;
                }
                case 12: {
                    ((ContentItem)p0).getClass();
                    return KeyBuilder.join("home-search:", ((ContentItem)p0).type.name(), ":", ((ContentItem)p0).id);
                }
                case 13: {
                    // True only when neither id nor title is blank.
                    return !StringsKt.isBlank(((ContentItem)p0).id) && !StringsKt.isBlank(((ContentItem)p0).title);
                }
                case 14: {
                    // Gives the same key as case 5 but skips the up-front null check.
                    return TextConcat.join(((ContentItem)p0).type.name(), ":", ((ContentItem)p0).id);
                }
                case 15: {

                    ((Map.Entry)p0).getClass();
                    // URLEncoder uses form encoding, so a space becomes + and & becomes %26. For
                    // example, key "a b" encodes to "a+b".
                    String string = URLEncoder.encode(((String)((Map.Entry)p0).getKey()), StandardCharsets.UTF_8.name());
                    string.getClass();

                    String value = (String)((Map.Entry)p0).getValue();
                    Charset utf8 = StandardCharsets.UTF_8;
                    String valueEncoded = URLEncoder.encode(value, utf8.name());
                    valueEncoded.getClass();
                    // Cases 15 and 18 produce the same key=value text for an entry.
                    return UrlPairs.join(string, "=", valueEncoded);
                }
                case 16: {
                    ((String)p0).getClass();
                    // Kotlin's trim drops leading and trailing chars whose isWhitespace is true,
                    // so "  a b " becomes "a b".
                    return StringsKt.trim(((String)p0)).toString();
                }
                case 17: {
                    ((String)p0).getClass();
                    // True for any string containing a non-whitespace char. Empty or all-space
                    // strings give false.
                    return !StringsKt.isBlank(((String)p0));
                }
                case 18: {
                    ((Map.Entry)p0).getClass();
                    String key = ((String)((Map.Entry)p0).getKey());
                    String encoded = URLEncoder.encode(key, StandardCharsets.UTF_8.name());
                    encoded.getClass();

                    String val = (String)((Map.Entry)p0).getValue();
                    String encodedVal = URLEncoder.encode(val, StandardCharsets.UTF_8.name());
                    encodedVal.getClass();

                    return UrlPairs.join(encoded, "=", encodedVal);
                }
                case 19: {
                    // Masking with 255 turns the signed byte into 0–255, so -1 gives "ff" and 10
                    // gives "0a". Locale.US keeps the digits ASCII.
                    return String.format(Locale.US, "%02x", (Object[])(new Object[]{((Byte)p0).byteValue() & 255}));
                }
                case 20: {
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                case 21: {
                    ((RemoteSource)p0).getClass();
                    // The different prefixes keep these keys distinct from the webtv: keys of case
                    // 22, even for equal ids.
                    return "webphone:".concat(((RemoteSource)p0).id);
                }
                case 22: {
                    ((RemoteSource)p0).getClass();
                    return "webtv:".concat(((RemoteSource)p0).id);
                }
                case 23: {
                    // Starts the text as "[start, " and lets KeyBuilder.appendAndClose add end and
                    // ')'. For example, start 1 begins "[1, ".
                    return KeyBuilder.appendAndClose(new StringBuilder("[").append(((RangeLabel)p0).start).append(", "), ((RangeLabel)p0).end, ')');
                }
                case 24: {
                    Unit unit = Unit.INSTANCE;
                    // A null callback is allowed and makes this case a no-op.
                    ActionCallback callback = ((CallbackHolder)p0).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
                case 25: {
                    Unit unit = Unit.INSTANCE;
                    ((Long)p0).getClass();
                    return unit;
                }
                case 26: {
                    ((Byte)p0).byteValue();
                    // Formatter treats a negative Byte under %x as unsigned, so this matches case
                    // 19 except that it uses the default locale.
                    return (String)String.format("%02x", (Object[])(new Object[]{((Byte)p0)}));
                }
                case 27: {
                    ((Byte)p0).byteValue();
                    return (String)String.format("%02x", (Object[])(new Object[]{((Byte)p0)}));
                }
                case 28: {
                    ((Byte)p0).byteValue();
                    return (String)String.format("%02x", (Object[])(new Object[]{((Byte)p0)}));
                }
                default: {
                    int defaultValue = Defaults.value;
                    ProviderValue contextKey = ComposeOwner.contextKey;
                    p0.getClass();
                    // Each value is looked up in the ComposeBundle by its key. Only the binding
                    // result decides whether a BannerSpec is built.
                    Context context = (Context)PlayerUiHelpers.resolveBindingValue(((ComposeBundle)p0), contextKey);
                    DensityScope density = (DensityScope)PlayerUiHelpers.resolveBindingValue(((ComposeBundle)p0), LocalKeys.density);
                    BindingResult viewEntry = (BindingResult)PlayerUiHelpers.resolveBindingValue(((ComposeBundle)p0), BindingKeys.result);
                    // Returns null when no binding result is present. Otherwise its first and
                    // second supply the last two BannerSpec arguments.
                    return viewEntry != null ? (BannerSpec)new BannerSpec(context, density, viewEntry.first, viewEntry.second) : null;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, propagates as the same object, so callers see its
            // original type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is. No return
        // value is ever produced, which lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
