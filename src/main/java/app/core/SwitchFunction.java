/*
 * Packs many small one-argument functions into one class; the id fixed at construction picks the
 * branch that invoke runs. Each branch casts its input to the type it expects, so an instance must
 * only get inputs that match its id. Some branches only return the unit value, some derive a
 * result such as a hex byte, a normalized string, a playlist-line test or an encoded query pair,
 * and a few act on the input. Any id without its own case forwards the input to
 * FullScreenWebViewDisplay.g.
 */
package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.media3.ui.PlayerView;

import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function1 {

    public final int id;
    public SwitchFunction(int id){
        this.id = id;
    }
    @Override
    public final Object invoke(Object input) {
        int kind = id;
        boolean b = false;
        ContainerElement obj = null;
        Object unit = UnitValue.INSTANCE;
        switch(kind){
            case 0:
                // Id 0 unboxes the Long, so null throws NullPointerException, and then returns
                // unit.
                Long time = (Long) input;
                time.longValue();
                return unit;
            case 1:
                Object content = input;
                // Id 1 returns true for anything that is not a PlaceholderItem, null included.
                if(!(content instanceof PlaceholderItem)) b = true;
                return b;
            case 2:
                TextLayoutLine item = (TextLayoutLine) input;
                return item.content;
            case 3:
                // Ids 3, 4, 6, 7, 17 and 26 only cast their input and return unit, so a wrong type
                // still throws ClassCastException.
                UScreenshotImage img = (UScreenshotImage) input;
                return unit;
            case 4:
                UScreenshotImage ref = (UScreenshotImage) input;
                return unit;
            case 5:
                SubView child = (SubView) input;
                // Id 5 disposes the child view it is given.
                child.dispose();
                return unit;
            case 6:
                TransitionData transition = (TransitionData) input;
                return unit;
            case 7:
                TransitionData data = (TransitionData) input;
                return unit;
            case 8:
                UiNode node = (UiNode) input;
                // Id 8 reads the Context from the node's CONTEXT local and picks the leanback mode
                // when the feature is present, else the handheld default.
                LocalKey key = Locals.CONTEXT;
                Object mode;
                // leanback is the feature reported by TV devices
                if (!((Context) NodeLocals.currentValue(node, key)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    HandheldModes.INSTANCE.getClass();
                    mode = HandheldMode.DEFAULT;
                } else {
                    mode = LeanbackMode.DEFAULT;
                }
                return mode;
            case 9:
                DrawTarget target = (DrawTarget) input;
                ArcPaths.draw(target, 0);
                return unit;
            case 10:
                String it = (String) input;
                // Ids 10 and 11 are identical: trim, then normalize with Locale.US passed as both
                // locale arguments.
                String trimmed = CharSequences.trim(it).toString();
                Locale locale = Locale.US;
                return StringHelpers.normalize(locale, trimmed, locale);
            case 11:
                String str = (String) input;
                String trimmedStr = CharSequences.trim(str).toString();
                Locale usLocale = Locale.US;
                return StringHelpers.normalize(usLocale, trimmedStr, usLocale);
            case 12:
                Channel s = (Channel) input;
                // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
                return s.country.toLowerCase(Locale.ROOT);
            case 13:
                Byte b2 = (Byte) input;
                // Ids 13, 21, 22 and 27 give two hex digits per byte; %x on a negative Byte adds
                // 256 first, so -1 gives "ff".
                return (String.format("%02x", b2.byteValue()));
            case 14:
                String str2 = (String) input;
                // Id 14 is true for an #EXT-X-MEDIA line whose TYPE attribute is AUDIO; id 15
                // returns the line's URI attribute and id 16 tests for an #EXT-X-KEY line.
                return StringMatching.startsWith(str2, "#EXT-X-MEDIA", true) && StringMatching.textEquals(AttributeParser.getAttribute(str2, "TYPE"), "AUDIO");
            case 15:
                String str3 = (String) input;
                return (AttributeParser.getAttribute(str3, "URI"));
            case 16:
                String str4 = (String) input;
                return StringMatching.startsWith(str4, "#EXT-X-KEY", true);
            case 17:
                TransitionData item2 = (TransitionData) input;
                return unit;
            case 18:
                BaseElement obj2 = (BaseElement) input;
                // Id 18 narrows to ContainerElement and returns null for any other element.
                if(obj2 instanceof ContainerElement){
                    obj = (ContainerElement) obj2;
                }
                return obj;
            case 19:
                Map.Entry entry = (Map.Entry) input;
                String k = (String) entry.getKey();
                Object value = entry.getValue();
                // Object arrays are expanded with Arrays.toString, so a value of {"a","b"} under
                // key k prints "k : [a, b]" rather than an identity string.
                return  k + " : " + ((value instanceof Object[]) ? Arrays.toString((Object[]) value) : value);
            case 20:
                List<Object> list = (List<Object>) input;
                Object defaults = FeedSource.DEFAULT;
                // Id 20 expects at least two items, an Integer then a Float, and hands the whole
                // list to the thunk.
                return new FeedSource((Integer) list.get(0), (Float) list.get(1), new DispatchingThunk(list, 20));
            case 21:
                Byte b3 = (Byte) input;
                return (String.format("%02x", b3.byteValue()));
            case 22:
                Byte b4 = (Byte) input;
                return (String.format("%02x", b4.byteValue()));
            case 23:
                Map.Entry<String,String> entry2 = (Map.Entry<String, String>) input;
                // Key and value are encoded separately before the "=" is added, so "a b" and "c&d"
                // become "a%20b=c%26d".
                return StringHelpers.concat(Uri.encode(entry2.getKey()), "=", Uri.encode(entry2.getValue()));
            case 24:
                PlayerView view = (PlayerView) input;
                // Id 24 detaches the player from the view.
                view.setPlayer(null);
                return unit;
            case 25:
                Throwable t = (Throwable) input;
                // Id 25 returns the throwable's cause, which may be null.
                return (t.getCause());
            case 26:
                TransitionData i = (TransitionData) input;
                return unit;
            case 27:
                Byte b5 = (Byte) input;
                return (String.format("%02x", b5.byteValue()));
            case 28:
                TaskContext context = (TaskContext) input;
                // Id 28 ignores its argument and returns the shared default value.
                return SharedValues.DEFAULT_VALUE;
            default:
                return FullScreenWebViewDisplay.g((WebViewEvent) input);
        }
    }

}
