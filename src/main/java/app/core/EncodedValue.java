/*
 * Holds one typed value and converts it to and from an encoded string of fixed-width fields. The
 * type code set by the constructor picks the codec: 1 boolean, 2 date-time, 3 a Fibonacci range
 * list, 4 a string, 0 a list of range entries, and any other code the optimized range codec. parse
 * fills data and format writes it back. readSegment finds how many characters starting at a
 * position belong to this value, so a caller can cut that field out of a longer string before
 * parsing it. Codes 3 and 5 keep their lists sorted without duplicates.
 */
package app.core;

import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

public final class EncodedValue extends AbstractEncodable 
{
    /**
     * Set once per constructor and read by every switch; codes outside 0 to 4 take the default
     * branches.
     */
    private final int type;
    
    public EncodedValue(Boolean value) {
        super(true);
        type = 1;
        setValue(value);
    }
    
    public EncodedValue(java.time.ZonedDateTime value) {
        super(true);
        type = 2;
        setValue(value);
    }
    
    public EncodedValue(String value) {
        super(true);
        type = 4;
        setValue(value);
    }
    
    /**
     * Creates a code 3 value with no initial data; the flag goes to the base class unchanged,
     * while the other constructors pass true.
     */
    public EncodedValue(boolean allowDuplicates) {
        super(allowDuplicates);
        type = 3;
    }
    
    /**
     * The base flag is true only for code 5, and the list passes through setValue, so codes 3 and
     * 5 store it sorted and deduplicated.
     */
    public EncodedValue(ArrayList value, int type) {
        super(type == 5);
        this.type = type;
        setValue(value);
    }

    @Override
    public final void parse(String value) {
        switch (type) {
            default: {
                try {
                    data = OptimizedRangeCodec.decode(value);
                    break;
                }
                catch (Exception cause) {
                    // Each codec failure is wrapped in DecodingException, so callers catch one
                    // exception type whatever the code.
                    throw new DecodingException(cause);
                }
            }
            
            case 1: {
                try {
                    data = EditorDefaults.decodeBoolean(value);
                } catch (Exception cause) {
                    throw new DecodingException(cause);
                }
                break;
            }
            
            case 2: {
                try {
                    data = DatetimeCodec.decode(value);
                    break;
                }
                catch (Exception cause) {
                    throw new DecodingException(cause);
                }
            }
            
            case 3: {
                try {
                    data = FibonacciRangeCodec.decode(value);
                    break;
                }
                catch (Exception cause) {
                    throw new DecodingException(cause);
                }
            }
            
            case 4: {
                try {
                    data = EncodedStringCodec.decode(value);
                    break;
                }
                catch (Exception cause) {
                    throw new DecodingException(cause);
                }
            }
            
            // Layout: a 12-character entry count, then for each entry a 6-character id, a
            // 2-character kind and a range list. The range list is a 12-character item count
            // followed by items of 33 characters when the first is '1', else 17. Example: the
            // first entry starts at 12, so its id is 12 to 18 and its kind 18 to 20. With a count
            // of 2 at 20 to 32, a '1' item and then a '0' item, the range text runs 20 to 82 and
            // the next entry starts at 82.
            case 0: {
                try {
                    final ArrayList list = new ArrayList();
                    int i = 12;
                    final int a = FixedIntegerCodec.decode(value.substring(0, i));
                    
                    for (int j = 0; j < a; ++j) {
                        final int n = i + 6;
                        final int a2 = FixedIntegerCodec.decode(value.substring(i, n));
                        final int i2 = i + 8;
                        final int a3 = FixedIntegerCodec.decode(value.substring(n, i2));
                        // Jumping 20 from the entry start puts i just past the range list's
                        // 12-character count, which begins at i2.
                        i += 20;
                        
                        String bedAffiliate;
                        try {
                            final int a4 = FixedIntegerCodec.decode(value.substring(i2, i));
                            for (int k = 0; k < a4; ++k) {
                                if (value.charAt(i) == '1') {
                                    i += 33;
                                }
                                else {
                                    i += 17;
                                }
                            }
                            bedAffiliate = value.substring(i2, i);
                        }
                        catch (Exception cause2) {
                            // This SegmentException is caught by the outer handler and rethrown
                            // inside a DecodingException.
                            throw new SegmentException(cause2);
                        }
                        
                        final ArrayList decode = FixedIntegerRangeCodec.decode(bedAffiliate);
                        // i2 plus the range text length equals the position already reached, so
                        // the next entry starts right after this one.
                        i = i2 + bedAffiliate.length();
                        list.add(new RangeEntry(decode, a2, a3));
                    }
                    
                    data = list;
                    break;
                }
                catch (Exception cause3) {
                    throw new DecodingException(cause3);
                }
            }
        }
    }
    
    @Override
    public final String format() {
        switch (type) {
            default: {
                try {
                    return OptimizedRangeCodec.encode((List)data);
                }
                catch (Exception cause) {
                    // Every encoding failure is wrapped with the same code 2, whatever the value
                    // type.
                    throw new EncodingException(cause, 2);
                }
            }
            
            case 1: {
                try {
                    return EditorDefaults.encodeBoolean((Boolean)data);
                } catch (Exception cause) {
                    throw new EncodingException(cause, 2);
                }
            }
            
            case 2: {
                try {
                    // Null data encodes as 0 instead of failing.
                    ChronoZonedDateTime time = (ZonedDateTime) data;
                    Pattern pattern = DatetimeCodec.PATTERN;
                    // stored in tenths of a second since the epoch
                    return time != null ? FixedLongCodec.encode(time.toInstant().toEpochMilli() / 100L) : FixedLongCodec.encode(0L);
                } catch (Exception cause) {
                    throw new EncodingException(cause, 2);
                }
            }
            
            case 3: {
                try {
                    return FibonacciRangeCodec.encode((List)data);
                } catch (Exception cause) {
                    throw new EncodingException(cause, 2);
                }
            }
            
            case 4: {
                try {
                    return EncodedStringCodec.encode((String)data);
                } catch (Exception cause) {
                    throw new EncodingException(cause, 2);
                }
            }
            
            case 0: {
                try {
                    // Mirrors the parse layout for code 0: the count in 12 characters, then per
                    // entry the id in 6, the kind in 2 and the encoded range list.
                    final List list = (List)data;
                    final StringBuilder sb = new StringBuilder();
                    sb.append(FixedIntegerCodec.encode(list.size(), 12));
                    final Iterator<RangeEntry> iterator = (Iterator<RangeEntry>)list.iterator();
                    
                    while (iterator.hasNext()) {
                        final RangeEntry entry = iterator.next();
                        sb.append(FixedIntegerCodec.encode(entry.id, 6));
                        sb.append(FixedIntegerCodec.encode(entry.kind, 2));
                        sb.append(FixedIntegerRangeCodec.encode(entry.ranges));
                    }
                    
                    return sb.toString();
                }
                catch (Exception cause2) {
                    throw new EncodingException(cause2, 2);
                }
            }
        }
    }
    
    @Override
    public final String readSegment(final int pos, final String str) throws SegmentException {
        switch (type) {
            default: {
                try {
                    // Default layout: a 16-character length, then one flag character. With flag
                    // '1', a range list follows: a 12-character count and 17- or 33-character
                    // items. Otherwise the segment ends a characters after the flag. Example:
                    // length 5 with flag '0' gives a 22-character segment.
                    int end = pos + 16;
                    int a;
                    a = FixedIntegerCodec.decode(str.substring(pos, end));
                    
                    if (str.charAt(end) == '1') {
                        ++end;
                        String string = str.substring(pos, end);
                        int j = pos + 17 + 12;
                        String bedAffiliate;
                        try {
                            final int a2 = FixedIntegerCodec.decode(str.substring(end, j));
                            
                            for (int i = 0; i < a2; ++i) {
                                if (str.charAt(j) == '1') {
                                    j += 33;
                                }
                                else {
                                    j += 17;
                                }
                            }
                            
                            bedAffiliate = str.substring(end, j);
                        }
                        catch (Exception cause) {
                            throw new SegmentException(cause);
                        }
                        
                        // The result is the 17-character header followed by the whole range list,
                        // counted from its 12-character count.
                        return string.concat(bedAffiliate);
                    }

                    return str.substring(pos, pos + 17 + a);
                }
                catch (Exception cause2) {
                    throw new SegmentException(cause2);
                }
            }
            
            // Walks the same layout as parse code 0 and appends each piece in order, so the result
            // is the contiguous text from pos to the end of the last entry.
            case 0: {
                try {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(str.substring(pos, pos + 12));
                    final int count = FixedIntegerCodec.decode(sb.toString());
                    // The cursor moves by the lengths of the appended pieces, which keeps it
                    // aligned with what the builder holds.
                    int index = pos + sb.length();
                    
                    for (int k = 0; k < count; ++k) {
                        final String idBits = str.substring(index, index + 6);
                        final int kindStart = index + idBits.length();
                        sb.append(idBits);
                        final String kindBits = str.substring(kindStart, kindStart + 2);
                        final int rangeStart = kindStart + kindBits.length();
                        sb.append(kindBits);
                        int rangeEnd = rangeStart + 12;
                        String rangeBits;
                        try {
                            final int entries = FixedIntegerCodec.decode(str.substring(rangeStart, rangeEnd));
                            
                            for (int e = 0; e < entries; ++e) {
                                if (str.charAt(rangeEnd) == '1') {
                                    rangeEnd += 33;
                                }
                                else {
                                    rangeEnd += 17;
                                }
                            }
                            
                            rangeBits = str.substring(rangeStart, rangeEnd);
                        }
                        catch (Exception cause) {
                            throw new SegmentException(cause);
                        }
                        
                        index = rangeStart + rangeBits.length();
                        sb.append(rangeBits);
                    }
                    
                    return sb.toString();
                }
                catch (Exception cause2) {
                    throw new SegmentException(cause2);
                }
            }
            
            case 1: {
                try {
                    // A boolean always takes exactly one character.
                    return str.substring(pos, pos + 1);
                }
                catch (Exception cause3) {
                    throw new SegmentException(cause3);
                }
            }
            
            case 2: {
                try {
                    // A date-time segment is taken as a fixed 36 characters.
                    return str.substring(pos, pos + 36);
                }
                catch (Exception cause4) {
                    throw new SegmentException(cause4);
                }
            }
            
            case 3: {
                int n3 = pos + 12;

                try {
                    final int a3 = FixedIntegerCodec.decode(str.substring(pos, n3));
                    
                    // each entry ends with the "11" terminator, ranges carry two of them
                    for (int k = 0; k < a3; ++k) {
                        int index;
                        int index2;
                        // A leading '1' marks a range: the search skips the flag, finds the first
                        // terminator, then the second one after it. Otherwise one terminator ends
                        // a single value. Example: a count of 1 followed by "0011" finds "11" at
                        // 14, so n3 becomes 16 and the segment is 16 characters long. A missing
                        // terminator makes indexOf return -1, and the substring then throws.
                        if (str.charAt(n3) == '1') {
                            index = n3 + 1;
                            index2 = str.indexOf("11", index);
                            index = str.indexOf("11", index2 + 2);
                        }
                        else {
                            index2 = n3 + 1;
                            index = str.indexOf("11", index2);
                        }

                        n3 = index + 2;
                    }
                    
                    return str.substring(pos, n3);
                }
                catch (Exception cause5) {
                    throw new SegmentException(cause5);
                }
            }
            
            case 4: {
                try {
                    // A string value is read as exactly 12 characters.
                    return str.substring(pos, pos + 12);
                }
                catch (Exception cause6) {
                    throw new SegmentException(cause6);
                }
            }
        }
    }


    @Override
    public Object getValue() {
        switch (type) {
            default: {
                return super.getValue();
            }
            
            case 5:
            case 3: {
                // Codes 3 and 5 return a fresh copy, so callers cannot change the stored list.
                return new ArrayList((Collection)data);
            }
        }
    }
    
    @Override
    public void setValue(Object value) {
        switch (type) {
            default: {
                super.setValue(value);
                break;
            }
            
            case 5:
            case 3: {
                // The TreeSet sorts and removes duplicates, so elements must be mutually
                // comparable and the list non-null. For example, [3, 1, 3] is stored as [1, 3].
                super.setValue(new ArrayList<>(new TreeSet<>((List) value)));
            }
        }
    }
}
