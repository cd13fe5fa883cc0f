/*
 * Collects unrelated static helpers: font-size and span setup for spannable text, card shadow
 * padding, collection-to-array conversion, Compose slot-table walks that build source traces,
 * lenient string formatting and byte escaping, flow buffer setup, TLS session capture, media MIME
 * choice and parsing of a remote JSON config. Two composables, a chip label and a subtitle track
 * sheet, use the same remembered-state pattern: when rememberedValue returns ComposerEmpty.EMPTY a
 * fresh value is created and stored, and these calls must run in the same order on every
 * composition. Several slot-table helpers read group records stored as five ints per group and
 * follow parent links up to the root. Shared mutable state includes the two public static fields
 * and the reflection cache kept in ViewCaptureHost. The class is abstract and declares four
 * abstract instance methods.
 */
package app.core;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import androidx.cardview.widget.CardView;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public abstract class Utils {

    public static ConsentDataHandler mainInstance;
    public static StateHolder currentState;

    public static final NamedMarker NULL_MARKER = new NamedMarker("NULL", 1);
    public static final Monitor monitor = new Monitor();
    public static final NamedMarker NO_VALUE_MARKER = new NamedMarker("NO_VALUE", 1);
    public static final NamedMarker UNINITIALIZED_MARKER = new NamedMarker("UNINITIALIZED", 1);
    /**
     * Returned by toObjectArray for empty input; its length is zero, so sharing one instance
     * between callers is harmless because nothing can be stored in it.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Converts a packed text unit j into pixels, where f2 is the base size in pixels used by the
     * relative case. It reads the unit type from j and picks one of two formulas; any other type
     * gives NaN.
     */
    public static final float resolveFontSize(long j, float f2, DensityScope density) {
        long b2 = TextUnits.rawType(j);
        // First unit type: the one whose values the density scope can convert straight to pixels
        // with toPx.
        if (TextUnitTypes.isSame(b2, 4294967296L)) {
            // At a font scale of 1.05 or less the plain toPx conversion is used; above that the
            // size is derived from its ratio to f2 instead.
            if (!(density.getFontScale() > 1.05d)) {
                return density.toPx(j);
            }
            // Ratio of j's raw value to f2 expressed in the same unit, scaled back by f2: if
            // toSp(f2) has raw value 10 and j has raw value 20, the result is 2 × f2.
            return (TextUnits.rawValue(j) / TextUnits.rawValue(density.toSp(f2))) * f2;
        }
        // Second unit type: the raw value is a multiplier of f2, so a raw value of 1.5 with f2 =
        // 16 gives 24.
        if (TextUnitTypes.isSame(b2, 8589934592L)) {
            return TextUnits.rawValue(j) * f2;
        }
        // Callers must test with Float.isNaN, since NaN never compares equal to anything, itself
        // included.
        return Float.NaN;
    }

    /**
     * Adds a foreground color span over [start, end); a color value of 16 adds no span.
     */
    public static final void setForegroundSpan(Spannable spannable, long color, int start, int end) {
        if (color != 16) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
            // range is not covered by the span.
            spannable.setSpan(new ForegroundColorSpan(ColorFactory.toArgb(color)), start, end, 33);
        }
    }

    /**
     * Adds a size span for the two known unit types and nothing for any other type, so an
     * unrecognized unit leaves the text at its inherited size.
     */
    public static final void setFontSizeSpan(Spannable spannable, long j, DensityScope density, int start, int end) {
        long b2 = TextUnits.rawType(j);
        if (TextUnitTypes.isSame(b2, 4294967296L)) {
            // Pixel size from the density scope, rounded to a whole pixel; the false argument
            // tells AbsoluteSizeSpan the size is in pixels, not dips.
            spannable.setSpan(new AbsoluteSizeSpan(RoundingUtils.roundToInt(density.toPx(j)), false), start, end, 33);
        } else if (TextUnitTypes.isSame(b2, 8589934592L)) {
            // The raw value is used as the proportion of the surrounding text size, e.g. 0.5 for
            // half size.
            spannable.setSpan(new RelativeSizeSpan(TextUnits.rawValue(j)), start, end, 33);
        }
    }

    public static final void setLocaleSpan(Spannable spannable, TextLocaleList localeList, int start, int end) {
        // A null locale list adds no span at all rather than an empty LocaleSpan.
        if (localeList != null) {
            // Presizes the list and maps each TextLocale to its platform Locale in list order, so
            // the span's locale priority matches the source list.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(localeList, 10));
            for (TextLocale locale : (List<TextLocale>) localeList.locales) {
                list.add(locale.platformLocale);
            }
            Locale[] localeArr = (Locale[]) list.toArray(new Locale[0]);
            spannable.setSpan(new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length))), start, end, 33);
        }
    }


    /**
     * Pushes the card's elevation value and padding flags into its background drawable and then
     * sets the holder's shadow padding from them. Horizontal padding is ceil(padding), vertical is
     * ceil(padding × 1.5), and with corner-overlap prevention each also gains (1 − cornerFactor) ×
     * corner radius.
     */
    public static void updateCardPadding(CardViewHolder holder, float radius) {
        CardBackgroundDrawable delegate = (CardBackgroundDrawable) holder.background;
        CardView cardView = (CardView) holder.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is only re-bounded and redrawn when one of the three values changed, which
        // avoids an invalidate on every call with unchanged settings.
        if (radius != delegate.padding || delegate.insetForPadding != useCompatPadding || delegate.insetForRadius != preventCornerOverlap) {
            delegate.padding = radius;
            delegate.insetForPadding = useCompatPadding;
            delegate.insetForRadius = preventCornerOverlap;
            delegate.updateBounds(null);
            delegate.invalidateSelf();
        }
        // Without compat padding the card gets no shadow padding at all, whatever the drawable
        // values are.
        if (!cardView.getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardBackgroundDrawable delegate1 = (CardBackgroundDrawable) holder.background;
        float radius1 = delegate1.padding;
        float a = delegate1.radius;
        float f = radius1;
        // With overlap prevention the corner radius adds extra inset so content does not collide
        // with the rounded corners.
        if (cardView.getPreventCornerOverlap()) {
            f = (float) ((1 - CardShadowMath.cornerFactor) * a + radius1);
        } else {
            int b2 = CardShadowMath.shadowInset;
        }
        // Example without overlap prevention: padding 4 gives horizontal padding ceil(4) = 4.
        int ceil = (int) Math.ceil(f);
        // Vertical padding starts at 1.5 × padding, so padding 4 gives ceil(6.0) = 6 before any
        // corner adjustment.
        float f2 = radius1 * 1.5f;
        if (cardView.getPreventCornerOverlap()) {
            f2 = (float) ((1 - CardShadowMath.cornerFactor) * a + f2);
        }
        int ceil2 = (int) Math.ceil(f2);
        // Left and right get the horizontal value, top and bottom the vertical one.
        holder.setShadowPadding(ceil, ceil2, ceil, ceil2);
    }

    /**
     * Only the low 32 bits of hash matter; with a 16-slot table a hash of 37 lands in slot 37 & 15
     * = 5, and a negative hash still gives a valid slot because the mask clears the sign.
     */
    public static final void putHashed(Object[] table, long hash, Object value) {
        // the table length is a power of two, so the mask picks a valid slot
        table[((int) hash) & (table.length - 1)] = value;
    }

    /**
     * Writes local i of the top frame: the frame's slot window starts at slotTop minus the frame's
     * base. Requires at least one frame, otherwise frameCount − 1 is −1 and the lookup fails.
     */
    public static final void setLocalSlot(FrameStack frames, int i, Object obj) {
        frames.slots[(frames.slotTop - frames.frames[frames.frameCount - 1].base) + i] = obj;
    }

    /**
     * Same addressing as setLocalSlot, computing the window start once and writing two locals into
     * it.
     */
    public static final void setTwoLocalSlots(FrameStack frames, int i, Object obj, int i2, Object obj2) {
        int i3 = frames.slotTop - frames.frames[frames.frameCount - 1].base;
        Object[] objArr = frames.slots;
        objArr[i3 + i] = obj;
        objArr[i3 + i2] = obj2;
    }

    /**
     * Copies a collection into a new Object array, tolerating a size() that disagrees with what
     * the iterator yields. If the iterator yields more, the array grows; if fewer, the result is
     * trimmed to the count actually read.
     */
    public static final Object[] toObjectArray(Collection collection) {
        int size = collection.size();
        if (size == 0) {
            return EMPTY_ARRAY;
        }
        Iterator it = collection.iterator();
        // size() reported elements but the iterator has none, so the shared empty array is
        // returned as for a size of zero.
        if (!it.hasNext()) {
            return EMPTY_ARRAY;
        }
        Object[] objArr = new Object[size];
        int i = 0;
        while (true) {
            int i2 = i + 1;
            objArr[i] = it.next();
            // The array is full; it is returned as is only if the iterator is exhausted, otherwise
            // it must grow.
            if (i2 >= objArr.length) {
                if (!it.hasNext()) {
                    return objArr;
                }
                // Grows by about 1.5×: with size() = 4 and a fifth element pending, the new length
                // is (4 × 3 + 1) >>> 1 = 6, and after the fifth element the result is trimmed to
                // 5.
                int i3 = ((i2 * 3) + 1) >>> 1;
                // The growth computation overflowed; the length is capped just below
                // Integer.MAX_VALUE, and an array already at that cap cannot grow, so
                // OutOfMemoryError is thrown.
                if (i3 <= i2) {
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    i3 = 2147483645;
                }
                objArr = Arrays.copyOf(objArr, i3);
            } else if (!it.hasNext()) {
                // Fewer elements than size() reported: trim to the number actually read.
                return Arrays.copyOf(objArr, i2);
            }
            i = i2;
        }
    }

    /**
     * Follows the Collection.toArray(T[]) contract: the caller's array is filled and returned when
     * large enough, otherwise a new array of the same component type is made. Like toObjectArray
     * it copes with an iterator that yields more or fewer elements than size().
     */
    public static final Object[] toTypedArray(Collection collection, Object[] objArr) {
        int size = collection.size();
        if (size == 0) {
            if (objArr.length > 0) {
                // An empty result still marks the end of data by nulling slot 0 of a non-empty
                // caller array.
                objArr[0] = null;
            }
            return objArr;
        }
        Iterator it = collection.iterator();
        if (!it.hasNext()) {
            if (objArr.length > 0) {
                objArr[0] = null;
            }
            return objArr;
        }
        Object[] result;
        if (size <= objArr.length) {
            result = objArr;
        } else {
            // Reflection keeps the runtime component type of the caller's array, so a String[]
            // argument gives a String[] result rather than Object[].
            result = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        int i = 0;
        while (true) {
            int i2 = i + 1;
            result[i] = it.next();
            if (i2 >= result.length) {
                if (!it.hasNext()) {
                    return result;
                }
                int i3 = ((i2 * 3) + 1) >>> 1;
                if (i3 <= i2) {
                    if (i2 >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                    i3 = 2147483645;
                }
                result = Arrays.copyOf(result, i3);
            } else if (!it.hasNext()) {
                // The data fits in the caller's array with room to spare; the slot right after the
                // last element is set to null to mark where the data ends, as the toArray contract
                // requires.
                if (result == objArr) {
                    objArr[i2] = null;
                    return objArr;
                }
                // A grown array is trimmed to the element count instead of null-terminated, since
                // it was never the caller's array.
                return Arrays.copyOf(result, i2);
            }
            i = i2;
        }
    }

    /**
     * Builds a source trace from group i up to the root of a slot table: each entry holds a
     * group's key, object key, source info and a position. The first entry uses num; each parent's
     * entry uses the anchor of the group just below it, so the trace says where inside each parent
     * the path continues.
     */
    public static final ArrayList collectParentNodes(SlotTableReader reader, int i, Integer num) {
        SourceTraceBuilder traceBuilder = new SourceTraceBuilder(reader);
        int q = reader.parent(i);
        GroupAnchor anchor = reader.anchor(i);
        Object num2 = num;
        int i2 = i;
        while (i2 >= 0) {
            // Groups without an object key record ComposerEmpty.EMPTY so every entry has a key
            // slot.
            Object p = reader.hasObjectKey(i2) ? reader.objectKey(i2, reader.groups) : ComposerEmpty.EMPTY;
            traceBuilder.add(reader.groupKey(i2), p, reader.table.sourceInfo(i2), num2);
            // When a parent exists, the child's anchor becomes the position recorded for that
            // parent, and the walk moves up one level while prefetching the next parent.
            if (q >= 0) {
                GroupAnchor a = reader.anchor(q);
                int q2 = reader.parent(q);
                num2 = anchor;
                anchor = a;
                i2 = q;
                q = q2;
            } else {
                // A negative parent means the root was just added; setting i2 to it ends the loop.
                i2 = q;
                num2 = anchor;
            }
        }
        return (ArrayList) traceBuilder.entries;
    }

    /**
     * Substitutes each "%s" in the template with the next argument in order; arguments left over
     * are appended in square brackets and placeholders left over stay as literal "%s". Example:
     * ("a %s b", 1, 2) gives "a 1 b [2]", and ("%s %s", 1) gives "1 %s".
     */
    public static String lenientFormat(String template, Object... args) {
        int i;
        int length = args.length;
        int i2 = 0;
        while (i2 < length) {
            // Arguments are replaced in place with their string forms, so the caller's array is
            // modified; a failing toString never aborts formatting.
            args[i2] = lenientToString(args[i2]);
            i2++;
        }
        // Capacity guess of 16 characters per argument plus the template, just to reduce resizing.
        StringBuilder sb = new StringBuilder(args.length * 16 + template.length());
        int length2 = args.length;
        int length3 = template.length();
        int i4 = 0;
        int i5 = 0;
        while (i5 < length2) {
            // Only the exact two-character "%s" is recognized; other percent sequences are copied
            // through unchanged.
            int indexOf = template.indexOf("%s", i4);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) template, i4, indexOf);
            int i6 = indexOf + 2;
            sb.append(args[i5]);
            i5++;
            i4 = i6;
        }
        sb.append((CharSequence) template, i4, length3);
        // Arguments with no placeholder left are not dropped, so mismatched templates still show
        // every value.
        if (i5 < length2) {
            sb.append(" [");
            int i7 = i5 + 1;
            sb.append(args[i5]);
            while (true) {
                i = i7;
                if (i >= args.length) {
                    break;
                }
                sb.append(", ");
                i7 = i + 1;
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Null becomes "null"; if toString throws, the failure is logged at WARNING and a marker of
     * the form <ClassName@hash threw ExceptionClass> is returned instead of propagating.
     */
    private static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // The identity hash avoids calling hashCode, which could fail for the same reason
            // toString did.
            String j = ObjectUtils.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(j), (Throwable) e);
            return Checks.concat("<", j, " threw ", e.getClass().getName(), ">");
        }
    }


    /**
     * Renders bytes as text using C-style escapes: named escapes for common control and quote
     * characters, printable ASCII as is, and a three-digit octal escape for everything else. The
     * builder is sized to the input length, which is exact when nothing needs escaping.
     */
    public static String escapeBytes(byte[] input) {
        byte b;
        StringBuilder builder = new StringBuilder(input.length);
        for (int i = 0; i < input.length; i++) {
            byte b2 = input[i];
            switch (b2) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Printable ASCII from space to tilde is copied directly; bytes are signed, so
                    // values from 0x80 up are negative and take the octal branch.
                    if (b2 >= 32 && b2 <= 126) {
                        builder.append((char) b2);
                    } else {
                        // three-digit octal escape
                        builder.append('\\');
                        // Top two of the low eight bits; for byte −1 (0xFF) the three digits come
                        // out as 3, 7, 7, giving "\377", and byte 0 gives "\000".
                        builder.append((char) (((b2 >>> 6) & 3) + 48));
                        builder.append((char) (((b2 >>> 3) & 7) + 48));
                        b = (byte) ((b2 & 7) + 48);
                        builder.append((char) b);
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Validates shared-flow buffer settings before building a FlowAlt. Negative replay or extra
     * capacity is reported through ArgumentErrors.fail and null is returned; a non-suspending
     * overflow mode needs some buffer to act on.
     */
    public static final FlowAlt createSharedFlow(int replay, int extraBufferCapacity, WriteMode onBufferOverflow) {
        if (replay < 0) {
            ArgumentErrors.fail(HashUtil.prefixed(replay, "replay cannot be negative, but was "));
            return null;
        }
        if (extraBufferCapacity < 0) {
            ArgumentErrors.fail(HashUtil.prefixed(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was "));
            return null;
        }
        // With no replay and no extra buffer there is nothing to drop, so any overflow mode other
        // than SUSPEND is rejected with an IllegalArgumentException.
        if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != WriteMode.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
        }
        // The total buffer is replay plus extra capacity; if the int sum overflows to a negative
        // value it is saturated to Integer.MAX_VALUE.
        int i3 = replay + extraBufferCapacity;
        if (i3 < 0) {
            i3 = Integer.MAX_VALUE;
        }
        return new FlowAlt(replay, i3, onBufferOverflow);
    }

    /**
     * Bits of i3 select defaults: bit 1 forces replay 0, bit 2 forces extra capacity 0 and bit 4
     * forces SUSPEND, so i3 = 7 gives createSharedFlow(0, 0, SUSPEND).
     */
    public static FlowAlt createSharedFlowDefault(int replay, int extraBufferCapacity, WriteMode onBufferOverflow, int i3) {
        int i4 = (i3 & 1) != 0 ? 0 : replay;
        int i5 = (i3 & 2) != 0 ? 0 : extraBufferCapacity;
        if ((i3 & 4) != 0) {
            onBufferOverflow = WriteMode.SUSPEND;
        }
        return createSharedFlow(i4, i5, onBufferOverflow);
    }

    /**
     * Finds the first semantics holder in the node chain of itemFactory and wraps its node in a
     * SemanticsTreeNode with the given layout direction. The search walks the child links from the
     * head, looking only where kind bit 8 is set, and descends into delegates of semantics
     * modifiers using a small stack.
     */
    public static final SemanticsTreeNode createNodeChain(ListFactory itemFactory, boolean isLtr) {
        Props props = (Props) itemFactory.nodes.head;
        int i = props.childKinds;
        Props semanticsNode = null;
        // childKinds is checked first so that a chain without any node of kind 8 is not walked at
        // all.
        if ((i & 8) != 0) {
            search:
            for (; props != null; props = props.child) {
                if ((props.kinds & 8) != 0) {
                    Props props2 = props;
                    HandlerList mutableVector = null;
                    while (props2 != null) {
                        // The first SemanticsHolder reached ends the whole search, including the
                        // outer loop.
                        if (props2 instanceof SemanticsHolder) {
                            semanticsNode = props2;
                            break search;
                        }
                        // A delegating modifier is opened: its delegates with kind 8 are counted,
                        // the first replaces props2 directly and any further ones go on the stack
                        // together with the pending first one.
                        if ((props2.kinds & 8) != 0 && (props2 instanceof BaseSemanticsModifier)) {
                            int i2 = 0;
                            for (Props props3 = ((BaseSemanticsModifier) props2).delegate; props3 != null; props3 = props3.child) {
                                if ((props3.kinds & 8) != 0) {
                                    i2++;
                                    if (i2 == 1) {
                                        props2 = props3;
                                    } else {
                                        if (mutableVector == null) {
                                            mutableVector = new HandlerList(new Props[16]);
                                        }
                                        if (props2 != null) {
                                            mutableVector.add(props2);
                                            props2 = null;
                                        }
                                        mutableVector.add(props3);
                                    }
                                }
                            }
                            // Exactly one matching delegate needs no stack work, so the inner loop
                            // just continues with that delegate.
                            if (i2 == 1) {
                                continue;
                            }
                        }
                        // Takes the next pending node from the stack; with nothing left, props2
                        // becomes whatever popLast returns for an empty or missing stack, which
                        // ends the inner loop.
                        props2 = EditorKeyCodes.popLast(mutableVector);
                    }
                }
                // Stops once no node further down the chain has kind 8.
                if ((props.childKinds & 8) == 0) {
                    break;
                }
            }
        }
        Props node = ((Props) (SemanticsHolder) semanticsNode).node;
        SemanticsSettings settings = itemFactory.semanticsConfig();
        // A missing semantics configuration is replaced with a fresh default SemanticsSettings.
        return new SemanticsTreeNode(node, isLtr, itemFactory, settings == null ? new SemanticsSettings() : settings);
    }

    /**
     * Composable text chip whose label gets a check mark prefix when checked and whose text color,
     * background and border change while it has focus. flags carries the caller's change bits per
     * parameter, and defaults bit 4 means the modifier was not supplied and
     * ModifierCompanion.DEFAULT is used.
     */
    public static final void SelectableChipLabel(int flags, int defaults, String text, Function0 onClick, Composer composer, Modifier modifier, boolean checked) {
        Modifier composeState;
        composer.startRestartGroup(251294681);
        int bits;
        // For each parameter whose bits are not already set by the caller, the composer is asked
        // whether the value changed and the result is folded into bits.
        if ((flags & 6) == 0) {
            bits = (composer.changed(text) ? 4 : 2) | flags;
        } else {
            bits = flags;
        }
        if ((flags & 48) == 0) {
            bits |= composer.changed(checked) ? 32 : 16;
        }
        int i8 = defaults & 4;
        if (i8 != 0) {
            bits |= 384;
        } else if ((flags & 384) == 0) {
            bits |= composer.changed(modifier) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            bits |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // When shouldExecute returns false the body is skipped and the previous output kept
        // through skipToGroupEnd.
        if (composer.shouldExecute(bits & 1, (bits & 1171) != 1170)) {
            composeState = i8 != 0 ? ModifierCompanion.DEFAULT : modifier;
            // The focus flag is remembered across recompositions and starts false; its position
            // among the remembered values must stay fixed.
            Object P = composer.rememberedValue();
            if (P == ComposerEmpty.EMPTY) {
                P = AppUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(P);
            }
            StateBox focusedState = (StateBox) P;
            String label = (checked ? "\u2713 " : "").concat(text);
            long textColor = ((Boolean) focusedState.getValue()).booleanValue() ? ThemeColors.primary : PaletteColors.onSurface;
            long fontSize = AnalyticsLogger2.sp(12);
            WeightValue weight = WeightValue.standard;
            // Clips to 10-dp rounded corners, fills the background and draws a border that is 3
            // wide when focused and 1 otherwise.
            Modifier bordered = KeyBindingsHolder.border(BackgroundModifiers.background(KeyBindingsHolder.clip(composeState, DpFactory.rounded(10.0f)),
                    ((Boolean) focusedState.getValue()).booleanValue() ? PaletteColors.focusedBackground : ColorFactory.colorOf(4280951832L), ShapeConstants.rectangle),
                    ((Boolean) focusedState.getValue()).booleanValue() ? 3.0f : 1.0f,
                    ((Boolean) focusedState.getValue()).booleanValue() ? ThemeColors.primaryBorder : PaletteColors.outline, DpFactory.rounded(10.0f));
            // The focus callback is created once and writes into the remembered focus state, so
            // focus changes trigger recomposition.
            Object focusCallback = composer.rememberedValue();
            if (focusCallback == ComposerEmpty.EMPTY) {
                focusCallback = new FocusStateUpdater(focusedState, 7);
                composer.updateRememberedValue(focusCallback);
            }
            TextViews.text(label, FlowHelper.paddingXY(JsonUtils.clickable(Launcher.onFocusChanged(bordered, (Function1) focusCallback), false, null, onClick, 15), 12.0f, 10.0f), textColor, fontSize, weight, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131024);
        } else {
            composer.skipToGroupEnd();
            composeState = modifier;
        }
        // The restart block lets the composer re-run this chip alone with the same arguments when
        // its state changes.
        RecomposeScope t = composer.endRestartGroup();
        if (t != null) {
            t.updateBlock = new ChipRestart(text, checked, composeState, onClick, flags, defaults, 3);
        }
    }

    /**
     * Composable subtitle control: while the sheet is hidden it optionally shows a chip naming the
     * active track; while visible it opens a dialog with the full picker. The picker content
     * receives all callbacks plus six remembered pieces of state, and both branches register a
     * restart block so the composer can re-run this function with the same arguments.
     */
    public static final void TrackSelectionSheet(boolean sheetVisible, boolean chipVisible, boolean enabled, List tracks, String activeTrackId,
                                                 String statusText, String detailText, long delayValue, Function0 onChipClick, Function0 onDismiss,
                                                 Function1 onSelectTrack, Function1 onAdjustDelay, Function0 onAutoSync, Function0 onOff,
                                                 Function0 onReset, Function1 onServers, Function0 onPlayerSettings, Function0 onSearchItem,
                                                 Composer composer, int flags) {
        composer.startRestartGroup(16187049);
        // Change bits are collected for every parameter; the first word holds the value parameters
        // and the first two callbacks, the second word the remaining callbacks.
        int i6 = flags | (composer.changed(sheetVisible) ? 4 : 2) | (composer.changed(chipVisible) ? 32 : 16);
        int i7 = i6 | (composer.changed(enabled) ? 256 : 128) | (composer.changedInstance(tracks) ? 2048 : 1024) | (composer.changed(activeTrackId) ? 16384 : 8192);
        int i8 = i7 | (composer.changed(statusText) ? 131072 : 65536);
        int i9 = ((flags & 1572864) == 0 ? i8 | (composer.changed(detailText) ? 1048576 : 524288) : i8) | (composer.changed(delayValue) ? 8388608 : 4194304)
                | (composer.changedInstance(onChipClick) ? 67108864 : 33554432) | (composer.changedInstance(onDismiss) ? 536870912 : 268435456);
        int i12 = (composer.changedInstance(onSelectTrack) ? 4 : 2) | (composer.changedInstance(onAdjustDelay) ? 32 : 16) | (composer.changedInstance(onAutoSync) ? 256 : 128)
                | (composer.changedInstance(onOff) ? 2048 : 1024) | (composer.changedInstance(onReset) ? 16384 : 8192)
                | (composer.changedInstance(onServers) ? 131072 : 65536) | (composer.changedInstance(onPlayerSettings) ? 1048576 : 524288)
                | (composer.changedInstance(onSearchItem) ? 8388608 : 4194304);
        RecomposeScope t;
        if (composer.shouldExecute(i9 & 1, (i9 & 306783379) != 306783378 || (i12 & 4793491) != 4793490)) {
            // Finds the first track whose id equals activeTrackId; subtitleTrack is null when none
            // matches.
            Iterator it = ((Iterable) tracks).iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!((SubtitleTrack) next).id.equals(activeTrackId));
            SubtitleTrack subtitleTrack = (SubtitleTrack) next;
            if (!sheetVisible) {
                composer.startReplaceGroup(1192606568);
                if (chipVisible) {
                    composer.startReplaceGroup(-1624095928);
                    // Chip label is "CC  " plus the active track's label, or "CC  Subtitles" when
                    // no track matched.
                    SelectableChipLabel(i9 >> 15 & 0x1c00 | 0x1b0, 0, "CC  ".concat(subtitleTrack != null ? subtitleTrack.label : "Subtitles"), onChipClick, composer,
                            FlowHelper.paddingAll(ModifierCompanion.DEFAULT, 18.0f), false);
                } else {
                    composer.startReplaceGroup(1190552601);
                }
                composer.endGroup(false);
                composer.endGroup(false);
                // The hidden branch closes its groups and returns early, so it must register its
                // own restart block here.
                t = composer.endRestartGroup();
                if (t != null) {
                    t.updateBlock = new TrackSheetRestart(sheetVisible, chipVisible, enabled, tracks, activeTrackId, statusText, detailText, delayValue, onChipClick, onDismiss,
                            onSelectTrack, onAdjustDelay, onAutoSync, onOff, onReset, onServers, onPlayerSettings, onSearchItem, flags, 0);
                }
                return;
            }
            // Opens and closes an empty group with the same key as the chip-less branch, so the
            // group sequence stays consistent when the sheet becomes visible.
            composer.startReplaceGroup(1190552601);
            composer.endGroup(false);
            // Six values are remembered in a fixed order: toggle flag, query text, input text,
            // result text, busy flag and a focus handle; reordering these calls would hand each
            // one another's stored value.
            Object o1 = composer.rememberedValue();
            if (o1 == ComposerEmpty.EMPTY) {
                o1 = AppUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(o1);
            }
            StateBox toggleState = (StateBox) o1;
            Object o2 = composer.rememberedValue();
            if (o2 == ComposerEmpty.EMPTY) {
                o2 = AppUtils.stateOf("");
                composer.updateRememberedValue(o2);
            }
            StateBox queryState = (StateBox) o2;
            Object o3 = composer.rememberedValue();
            if (o3 == ComposerEmpty.EMPTY) {
                o3 = AppUtils.stateOf("");
                composer.updateRememberedValue(o3);
            }
            StateBox inputState = (StateBox) o3;
            Object o4 = composer.rememberedValue();
            if (o4 == ComposerEmpty.EMPTY) {
                o4 = AppUtils.stateOf("");
                composer.updateRememberedValue(o4);
            }
            StateBox resultState = (StateBox) o4;
            Object o5 = composer.rememberedValue();
            if (o5 == ComposerEmpty.EMPTY) {
                o5 = AppUtils.stateOf(Boolean.FALSE);
                composer.updateRememberedValue(o5);
            }
            StateBox busyState = (StateBox) o5;
            Object o6 = composer.rememberedValue();
            if (o6 == ComposerEmpty.EMPTY) {
                o6 = new FocusHandle();
                composer.updateRememberedValue(o6);
            }
            FocusHandle focusHandle = (FocusHandle) o6;
            // the sheet may use up to 90% of the screen height
            float maxHeight = ((Configuration) composer.consume(CompositionLocals.localConfiguration)).screenHeightDp * 0.9f;
            // The picker is shown as a dialog dismissed through onDismiss, with its content built
            // by a composable lambda that closes over all state and callbacks.
            FlowHelper.showDialog(onDismiss, new DialogSettings(3),
                    LambdaFactory.composable(-144915918,
                            new SubtitlePickerContent(enabled, activeTrackId, maxHeight, busyState, focusHandle, statusText, delayValue, onDismiss, onServers, onOff,
                                    onReset, onAutoSync, tracks, detailText, inputState, subtitleTrack, onSelectTrack, queryState, toggleState, resultState,
                                    onAdjustDelay, onPlayerSettings, onSearchItem), composer), composer,
                    i9 >> 27 & 0xe | 0x1b0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        t = composer.endRestartGroup();
        if (t == null) {
            return;
        }
        t.updateBlock = new TrackSheetRestart(sheetVisible, chipVisible, enabled, tracks, activeTrackId, statusText, detailText, delayValue, onChipClick, onDismiss,
                onSelectTrack, onAdjustDelay, onAutoSync, onOff, onReset, onServers, onPlayerSettings, onSearchItem, flags, 1);
    }

    /**
     * Turns a bit string into two letters: each half of id is decoded by Launcher.decodeBits and
     * offset from 'A'. initialBits must equal id's length or a DecodeException is thrown.
     */
    public static String packLanguageCode(int initialBits, String id) throws DecodeException {
        if (initialBits != id.length()) {
            throw new DecodeException(ValueUtils.combine(": invalid bit length for language", "h.i"), 3);
        }
        // Halves are split at length / 2, so for an odd length the second half takes the extra
        // character.
        int length = id.length() / 2;
        IntSpan firstHalf = Closeables.rangeUntil(0, length);
        // Adding 65 maps a decoded value of 0 to 'A', 1 to 'B' and so on.
        int first = Launcher.decodeBits(length, firstHalf.isEmpty() ? "" : id.substring(firstHalf.first, firstHalf.last + 1)) + 65;
        IntSpan secondHalf = Closeables.rangeUntil(length, id.length());
        return "" + (char) first + (char) (Launcher.decodeBits(length, !secondHalf.isEmpty() ? id.substring(secondHalf.first, secondHalf.last + 1) : "") + 65);
    }

    /**
     * Binary search over entries sorted by key: returns the index of an exact match, otherwise an
     * index near where the key falls. With keys [10, 20, 30], key 25 returns 1 (the entry just
     * below) and key 35 returns 2.
     */
    public static final int binarySearchNodes(int key, HandlerList nodes) {
        int high = nodes.size - 1;
        int low = 0;
        while (low < high) {
            // Written as (high − low) / 2 + low so the midpoint cannot overflow int.
            int mid = (high - low) / 2 + low;
            Object[] items = nodes.items;
            int midKey = ((KeyedEntry) items[mid]).key;
            if (midKey == key) {
                return mid;
            }
            if (midKey >= key) {
                high = mid - 1;
                continue;
            }
            low = mid + 1;
            // After moving low past mid, if the key is smaller than the new low entry the key
            // falls between mid and low, so mid is the closest entry below it.
            if (key < ((KeyedEntry) items[low]).key) {
                return mid;
            }
        }
        // An empty list gives 0, and a key below every entry (5 with [10, 20, 30]) also ends here
        // with index 0.
        return low;
    }

    /**
     * Applies a buffer of size i to a flow collector: non-negative sizes, −1 and −2 are accepted,
     * anything else is reported through ArgumentErrors.fail and null is returned.
     */
    public static Collector buffer(Collector collector, int i) {
        if (i < 0 && i != -2 && i != -1) {
            ArgumentErrors.fail(HashUtil.prefixed(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
        WriteMode mode;
        // −1 becomes a zero-size buffer that drops the oldest value; every other accepted size, −2
        // included, suspends on overflow.
        if (i == -1) {
            i = 0;
            mode = WriteMode.DROP_OLDEST;
        } else {
            mode = WriteMode.SUSPEND;
        }
        // A fusible collector merges the buffer into itself; otherwise it is wrapped in a
        // BufferedCollector.
        return collector instanceof FusibleCollector ? ((FusibleCollector) collector).fuse(EmptyContext.INSTANCE, i, mode) : new BufferedCollector(i, mode, EmptyContext.INSTANCE, collector);
    }

    /**
     * Writer-side version of collectParentNodes: builds a source trace from group i up to the
     * root, reading records of five ints per group. Returns an empty list when the writer is
     * closed or has no groups.
     */
    public static final List collectTreeNodes(SlotTableWriter writer, Integer num, int i, Integer num2) {
        Object current = num;
        if (writer.closed || writer.groupCount() == 0) {
            return EmptyValues.LIST;
        }
        SourceTraceBuilder traceBuilder = new SourceTraceBuilder(writer);
        int parentIndex;
        // An explicit parent index wins; otherwise the writer's current parent is used, falling
        // back to the parent stored in the group record.
        if (num2 != null) {
            parentIndex = num2;
        } else {
            parentIndex = writer.parent;
            if (parentIndex < 0) {
                parentIndex = writer.parentOf(i, writer.groups);
            }
        }
        // Without a given slot, the position is the writer's current slot relative to the group's
        // data start, plus any deferred slot count recorded for the group.
        if (num == null) {
            int slot = writer.currentSlot - writer.dataIndex(writer.groupAddress(i), writer.groups);
            SparseMap deferred = writer.deferredSlots;
            SlotCount slotCount;
            int extra;
            if (deferred != null && (slotCount = (SlotCount) deferred.get(i)) != null) {
                extra = slotCount.count;
            } else {
                extra = 0;
            }
            num = slot + extra;
            current = num;
        }
        int r;
        // A group whose record would start past the end of the groups array is skipped and the
        // trace starts from its parent instead.
        if (writer.groupAddress(i) * 5 < writer.groups.length) {
            r = writer.keyAt(i);
        } else {
            int next = parentIndex >= 0 ? writer.parentOf(parentIndex, writer.groups) : parentIndex;
            r = writer.keyAt(parentIndex);
            i = parentIndex;
            parentIndex = next;
        }
        while (i >= 0) {
            int q = writer.groupAddress(i);
            // Bit 29 of the record's second int marks groups that carry an object key; others
            // record ComposerEmpty.EMPTY.
            traceBuilder.add(r, (writer.groups[q * 5 + 1] & 536870912) != 0 ? writer.objectKeyAt(i) : ComposerEmpty.EMPTY, writer.auxAt(i), current);
            // This group's anchor becomes the position recorded for its parent, as in the reader
            // version.
            current = writer.anchorAt(i);
            if (parentIndex >= 0) {
                int next = writer.parentOf(parentIndex, writer.groups);
                r = writer.keyAt(parentIndex);
                i = parentIndex;
                parentIndex = next;
                continue;
            }
            i = parentIndex;
        }
        return (ArrayList) traceBuilder.entries;
    }

    /**
     * Closes a resource, choosing the method by its runtime type; a null resource is ignored. When
     * th is already in flight, a failure while closing is attached to th as suppressed instead of
     * replacing it.
     */
    public static final void closeResource(ResourceHandle closeable, Throwable th) {
        if (closeable != null) {
            try {
                if (th != null) {
                    try {
                        KeyBuilder.close(closeable);
                    } catch (Throwable th2) {
                        AnimationUtils.addSuppressed(th, th2);
                        return;
                    }
                } else if (closeable instanceof AutoCloseable) {
                    // AutoCloseable is checked before ExecutorService, so a type that is both is
                    // closed through close().
                    closeable.close();
                } else if (closeable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) closeable;
                    // The common ForkJoinPool is shared across the process and is never shut down
                    // here.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean isTerminated = executorService.isTerminated();
                        if (!isTerminated) {
                            executorService.shutdown();
                            boolean z2 = false;
                            // Waits in one-day steps until the executor has terminated.
                            while (!isTerminated) {
                                try {
                                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException unused) {
                                    // An interrupt switches to shutdownNow once and keeps waiting,
                                    // so the call still returns only after termination.
                                    if (!z2) {
                                        executorService.shutdownNow();
                                        z2 = true;
                                    }
                                }
                            }
                            if (z2) {
                                // The swallowed interrupt is restored so callers can still see it.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                } else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                } else if ((Object) closeable instanceof MediaDrm) {
                    ((MediaDrm) (Object) closeable).release();
                } else {
                    Errors.unsupportedType();
                }
            } catch (Throwable th3) {
                // Any failure is rethrown unchanged, checked exceptions included, without being
                // declared.
                throw sneakyThrow(th3);
            }
        }
    }

    /**
     * Returns a remembered Boolean state, starting false, that an effect keyed on the interaction
     * stream updates. The effect object is rebuilt whenever the stream changes, so it never
     * observes an old stream.
     */
    public static final StateBox rememberSwitchState(InteractionStream initialValue, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.EMPTY) {
            remembered = AppUtils.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        StateBox mutableState = (StateBox) remembered;
        boolean f = composer.changed(initialValue);
        Object P = composer.rememberedValue();
        if (f || P == ComposerEmpty.EMPTY) {
            P = new FocusEffect(initialValue, mutableState, null, 1);
            composer.updateRememberedValue(P);
        }
        // Launched with initialValue as its key, the effect restarts when the stream changes.
        Effects.launched(initialValue, (Function2) P, composer);
        return mutableState;
    }

    /**
     * Bounds are inclusive on all four sides: with left 0 and right 10, x = 10 is inside and 10.01
     * is not.
     */
    public static final boolean containsPoint(Event event, float f, float f2) {
        float f3 = event.left;
        if (f <= event.right && f3 <= f) {
            float f4 = event.top;
            if (f2 <= event.bottom && f4 <= f2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the groups in [i, i2) of a slot table for a reference group whose remembered holder
     * points at the given composition, returning that group's index or null. Marked groups are
     * searched recursively, so matches nested at any depth are found.
     */
    public static final Integer findChildIndex(SlotTableReader reader, CompositionRef composition, int i, int i2) {
        int[] iArr = reader.groups;
        while (i < i2) {
            int i3 = (i * 5) + 3;
            // The fourth int of a group record is its size, so i4 is the index of the next
            // sibling.
            int i4 = iArr[i3] + i;
            // A candidate needs aux data, key 206 and the object key GroupKeys.REFERENCE; its
            // first slot must hold a RememberedHolder whose value is a ContextHolder for this
            // composition.
            if (reader.hasAux(i) && reader.groupKey(i) == 206 && ValueUtils.areEqual(reader.objectKey(i, iArr), GroupKeys.REFERENCE)) {
                Object h = reader.slotAt(i, 0);
                RememberedHolder holder = h instanceof RememberedHolder ? (RememberedHolder) h : null;
                ObserverSlot slot = holder != null ? holder.value : null;
                ContextHolder contextHolder = slot instanceof ContextHolder ? (ContextHolder) slot : null;
                if (contextHolder != null && contextHolder.context == composition) {
                    return Integer.valueOf(i);
                }
            }
            // Only groups with a mark set are searched inside, which prunes subtrees that cannot
            // contain a match.
            if (reader.containsMark(i)) {
                Integer found = findChildIndex(reader, composition, i + 1, i4);
                if (found != null) {
                    return found;
                }
            }
            i = i4;
        }
        return null;
    }

    /**
     * Appends an InteractionElement when z2 is true; otherwise the modifier is combined with
     * ModifierCompanion.DEFAULT.
     */
    public static final Modifier applyModifier(Modifier modifier, boolean z2, InteractionStream interactions) {
        return modifier.then(z2 ? new InteractionElement(interactions) : ModifierCompanion.DEFAULT);
    }

    public static Modifier applyModifierDefault(Modifier modifier, InteractionStream interactions, int mask) {
        // Mask bit 2 means the interactions argument was not supplied, so null is passed instead.
        return applyModifier(modifier, true, (mask & 2) != 0 ? null : interactions);
    }

    public static final Collector asFlowWithBuffer(SharedCollector collector, ExecutionContext context, int i2, WriteMode onBufferOverflow) {
        // A zero or −3 buffer with SUSPEND adds nothing, so the collector is returned as is; any
        // other combination is wrapped.
        return ((i2 == 0 || i2 == -3) && onBufferOverflow == WriteMode.SUSPEND) ? collector : new BufferedCollector(i2, onBufferOverflow, context, collector);
    }

    /**
     * Captures an SSLSession as a SessionHandshake of protocol version, cipher suite, local
     * certificates and peer certificates. A null cipher suite or protocol, a NULL cipher suite or
     * protocol "NONE" is reported and gives null.
     */
    public static SessionHandshake toHandshake(SSLSession sSLSession) {
        List emptyList = EmptyValues.LIST;
        String cipherSuite = sSLSession.getCipherSuite();
        if (cipherSuite == null) {
            Logger2.reportNull("cipherSuite == null");
            return null;
        }
        // These suites mean no real cipher was negotiated, so the session cannot describe a
        // handshake.
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            Logger2.reportInvalid("cipherSuite == ".concat(cipherSuite));
            return null;
        }
        CipherSpec cipherSpec = CipherSpec.registry.forName(cipherSuite);
        String protocol = sSLSession.getProtocol();
        if (protocol != null) {
            if ("NONE".equals(protocol)) {
                Logger2.reportInvalid("tlsVersion == NONE");
                return null;
            }
            TlsProtocol tlsVersion = Delay.tlsVersionOf(protocol);
            List list;
            try {
                // An unverified peer yields an empty peer certificate list rather than failing.
                Certificate[] peerCertificates = sSLSession.getPeerCertificates();
                if (peerCertificates != null) {
                    // The arrays are copied before wrapping, so the lists do not share storage
                    // with the session's arrays.
                    list = ListUtils.listOf((Object[]) Arrays.copyOf(peerCertificates, peerCertificates.length));
                } else {
                    list = emptyList;
                }
            } catch (SSLPeerUnverifiedException unused) {
                list = emptyList;
            }
            Certificate[] localCertificates = sSLSession.getLocalCertificates();
            List localList = localCertificates != null
                    ? ListUtils.listOf((Object[]) Arrays.copyOf(localCertificates, localCertificates.length)) : emptyList;
            return new SessionHandshake(tlsVersion, cipherSpec, localList, new ValueSupplier(list, 7));
        }
        Logger2.reportNull("tlsVersion == null");
        return null;
    }

    /**
     * Picks a container MIME type from the tracks' sample types: any video track gives "video/mp4"
     * at once, else any audio gives "audio/mp4", else a HEIC or AVIF image gives "image/heif" or
     * "image/avif", else "application/mp4".
     */
    public static String getMimeType(ArrayList tracks) {
        int size = tracks.size();
        String str2 = null;
        boolean z2 = false;
        int i = 0;
        while (i < size) {
            Object next = tracks.get(i);
            i++;
            String o = ((TrackEntry) next).track.format.sampleMimeType;
            if (MimeTypeChecks.isVideo(o)) {
                return "video/mp4";
            }
            if (MimeTypeChecks.isAudio(o)) {
                z2 = true;
            } else if (MimeTypeChecks.isImage(o)) {
                // When several images qualify, the last HEIC or AVIF one in list order decides.
                if (Objects.equals(o, "image/heic")) {
                    str2 = "image/heif";
                } else if (Objects.equals(o, "image/avif")) {
                    str2 = "image/avif";
                }
            }
        }
        // Audio outranks images regardless of where the audio track appears in the list.
        if (z2) {
            return "audio/mp4";
        }
        if (str2 != null) {
            return str2;
        }
        return "application/mp4";
    }

    /**
     * Reads the system property "debug.layout" through the hidden SystemProperties.getBoolean,
     * returning true only when it yields Boolean.TRUE. Any failure, including a missing class or
     * method, gives false.
     */
    public static boolean isLayoutDebugEnabled() {
        try {
            // The class and method are cached in ViewCaptureHost static fields, so reflection
            // lookup happens once; if Class.forName throws, the cache stays empty and the lookup
            // is retried next call.
            if (ViewCaptureHost.systemPropertiesClass == null) {
                ViewCaptureHost.systemPropertiesClass = Class.forName("android.os.SystemProperties");
            }
            Method method = ViewCaptureHost.getBooleanMethod;
            Boolean bool = null;
            if (method == null) {
                Class propertiesClass = ViewCaptureHost.systemPropertiesClass;
                if (propertiesClass != null) {
                    method = propertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    method = null;
                }
                ViewCaptureHost.getBooleanMethod = method;
            }
            // Invoked as a static method with default false, so an unset property reads as false.
            Object invoke = method != null ? method.invoke(null, "debug.layout", Boolean.FALSE) : null;
            return ValueUtils.areEqual(invoke instanceof Boolean ? (Boolean) invoke : bool, Boolean.TRUE);
        } catch (Exception unused) {
            return false;
        }
    }


    /**
     * The selection is a packed long; start and end are unpacked and the text between them is
     * returned.
     */
    public static final AnnotatedText getSelectedText(EditorConfig editorConfig) {
        AnnotatedText a = editorConfig.text;
        long j = editorConfig.selection;
        return a.subSequence(SelectionRange.start(j), SelectionRange.end(j));
    }

    /**
     * Returns up to i characters after the selection end. Example: end 5, i = 3 and a 6-character
     * text gives subSequence(5, 6).
     */
    public static final AnnotatedText getTextAfterCursor(EditorConfig editorConfig, int i) {
        AnnotatedText a = editorConfig.text;
        long j = editorConfig.selection;
        int e = SelectionRange.end(j);
        int e2 = SelectionRange.end(j);
        int i2 = e2 + i;
        // on int overflow take the whole remaining text
        if (((i ^ i2) & (e2 ^ i2)) < 0) {
            i2 = a.content.length();
        }
        return a.subSequence(e, Math.min(i2, a.content.length()));
    }

    /**
     * Returns up to i characters before the selection start. Example: start 5 and i = 10 give −5,
     * clamped to 0, so subSequence(0, 5).
     */
    public static final AnnotatedText getTextBeforeCursor(EditorConfig editorConfig, int i) {
        AnnotatedText a = editorConfig.text;
        long j = editorConfig.selection;
        int f = SelectionRange.start(j);
        int i2 = f - i;
        // on int overflow start from the beginning
        if (((f ^ i2) & (i ^ f)) < 0) {
            i2 = 0;
        }
        return a.subSequence(Math.max(0, i2), SelectionRange.start(j));
    }


    /**
     * Asks for re-measurement only when the node is attached.
     */
    public static final void requestRemeasure(NodeHandle node) {
        if (((Props) node).node.attached) {
            EditorKeyCodes.requireNode(node, 1).invalidateMeasurement();
        }
    }

    public static final int extractAxisSize(MeasuredSize size, LayoutAxis axis) {
        // width is packed in the high 32 bits, height in the low 32 bits
        return (int) (axis == LayoutAxis.Vertical ? size.packedSize & 4294967295L : size.packedSize >> 32);
    }

    /**
     * Parses a remote config JSON body into a ConfigResult, returning null when "success" is not
     * true, when the mode is test or when parsing throws. Numeric fields are clamped to fixed
     * ranges and durations converted from seconds to milliseconds.
     */
    public static ConfigResult parseRemoteConfig(String body, boolean fromCache) {
        Object m;
        try {
            JSONObject jSONObject = new JSONObject(body);
            // A missing or false "success" flag yields null without reading any other field.
            if (!jSONObject.optBoolean("success", false)) {
                m = null;
                return (ConfigResult) (!(m instanceof ErrorResult) ? m : null);
            }
            String modeValue = jSONObject.optString("mode");
            String trimmed;
            String mode;
            // Mode is trimmed and lower-cased with Locale.ROOT, so " LIVE " matches "live" on any
            // device locale.
            if (modeValue != null && (trimmed = StringHelpers.trim(modeValue).toString()) != null) {
                mode = trimmed.toLowerCase(Locale.ROOT);
            } else {
                mode = null;
            }
            ConfigMode c;
            // Any mode other than test or live, including a missing one, becomes OFF.
            if (ValueUtils.areEqual(mode, "test")) {
                c = ConfigMode.TEST;
            } else if (ValueUtils.areEqual(mode, "live")) {
                c = ConfigMode.LIVE;
            } else {
                c = ConfigMode.OFF;
            }
            JSONObject optionsObject = jSONObject.optJSONObject("tv");
            if (optionsObject == null) {
                optionsObject = new JSONObject();
            }
            boolean optBoolean = false;
            // Test mode ends with a null result.
            if (c == ConfigMode.TEST) {
                m = null;
            } else {
                String B = JsonUtils.cleanUrl(optionsObject.optString("mandatory_vast_tag_url"), false);
                String B2 = JsonUtils.cleanUrl(optionsObject.optString("rewarded_vast_tag_url"), false);
                boolean optBoolean2 = optionsObject.optBoolean("mandatory_enabled", false);
                boolean optBoolean3 = optionsObject.optBoolean("rewarded_enabled", false);
                // The version string is cut to at most 80 characters.
                String W0 = StringHelpers.take(80, jSONObject.optString("config_version", "remote-unknown"));
                // Rollout percent is clamped to [0, 100].
                int k = Closeables.clampInt(jSONObject.optInt("rollout_percent", 0), 0, 100);
                // Refresh is clamped to [60, 3600] seconds then turned into milliseconds: 30
                // becomes 60 000, 7200 becomes 3 600 000.
                long n = Closeables.clampLong(jSONObject.optLong("refresh_seconds", 600L), 60L, 3600L) * 1000;
                // Staleness is clamped to [300, 86 400] seconds, also in milliseconds.
                long n2 = 1000 * Closeables.clampLong(jSONObject.optLong("stale_seconds", 86400L), 300L, 86400L);
                long fetchedAt;
                // A cached body keeps its stored fetch time, with negative values replaced by 0; a
                // fresh body is stamped with the current time.
                if (fromCache) {
                    fetchedAt = 0L;
                    long optLong = jSONObject.optLong("fetched_at_ms", 0L);
                    if (optLong >= 0L) {
                        fetchedAt = optLong;
                    }
                } else {
                    fetchedAt = System.currentTimeMillis();
                }
                // Each ad kind is enabled only when the mode is not OFF, its flag is true and its
                // URL is not blank.
                boolean z2 = c != ConfigMode.OFF && optBoolean2 && !StringHelpers.isBlank(B);
                if (c != ConfigMode.OFF && optBoolean3 && !StringHelpers.isBlank(B2)) {
                    optBoolean = true;
                }
                // Countdown is clamped to [3, 15] seconds and retry to [1, 30] minutes.
                m = new ConfigResult(W0, c, k, n, n2, fetchedAt, "network", new TvSettings(z2, optBoolean, B, B2, 5, Closeables.clampInt(optionsObject.optInt("countdown_seconds", 5), 3, 15), Closeables.clampInt(optionsObject.optInt("retry_minutes", 5), 1, 30)));
            }
        } catch (Throwable th) {
            // Any error, including malformed JSON, becomes an ErrorResult, which the final line
            // turns into null.
            m = new ErrorResult(th);
        }
        return (ConfigResult) (!(m instanceof ErrorResult) ? m : null);
    }

    /**
     * Media3's track type (C.TRACK_TYPE_*) of a MIME type. An unknown or null type gives
     * C.TRACK_TYPE_UNKNOWN, or with strict throws IllegalArgumentException.
     */
    public static int trackTypeOf(String mimeType, boolean strict) {
        int type = androidx.media3.common.MimeTypes.getTrackType(mimeType);
        if (strict && type == androidx.media3.common.C.TRACK_TYPE_UNKNOWN) {
            throw new IllegalArgumentException("Unknown MIME type: " + mimeType);
        }
        return type;
    }

    public abstract void onItemSelected(int i);

    public abstract void prepareRender();

    public abstract void releaseResources();

    public abstract long getTimestamp();

    // lets checked exceptions pass through without being declared
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is not checked and the throwable is rethrown
        // unchanged; the RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /** The keys of the groups from the root down to group in a slot table snapshot (slot: the slot in group, unused). */
    public static java.util.ArrayList collectParentNodes(SlotReader reader, int group, Integer slot) {
        java.util.ArrayList path = new java.util.ArrayList();
        // The third int of a group record is its parent index, and the root's is negative;
        // inserting at index 0 keeps the root first.
        for (int g = group; g >= 0; g = reader.groups[g * 5 + 2]) {
            path.add(0, reader.groups[g * 5]);
        }
        return path;
    }
}
