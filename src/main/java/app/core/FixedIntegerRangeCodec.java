/*
 * Converts a list of integers to and from a string of '0' and '1' characters, grouping consecutive
 * numbers into ranges. The layout is a 12-bit range count followed, for each range, by a 1-bit
 * flag and then either one 16-bit value or a 16-bit start and a 16-bit end. encode writes this
 * layout and decode reads it back, expanding each range into every number it covers.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class FixedIntegerRangeCodec {
    public static final Pattern BINARY_PATTERN = Pattern.compile("^[0-1]*$", 2);

    public static ArrayList decode(String value) {
        // Input must hold only binary digits and be at least as long as the 12-character count
        // field.
        boolean matches = BINARY_PATTERN.matcher(value).matches();
        if (!matches || value.length() < 12) {
            throw new DecodeException(TextUtil.concat("Undecodable FixedIntegerRange '", value, "'"));
        }
        ArrayList result = new ArrayList();
        int offset = 12;
        int count = FixedIntegerCodec.decode(value.substring(0, 12));
        // offset advances 17 characters for a single value and 33 for a range. A string shorter
        // than the count implies makes substring throw.
        for (int n = 0; n < count; n++) {
            int flagEnd = offset + 1;
            String flag = value.substring(offset, flagEnd);
            if (EditorDefaults.isSetBit(flag)) {
                int startEnd = offset + 17;
                int start = FixedIntegerCodec.decode(value.substring(flagEnd, startEnd));
                int endEnd = offset + 33;
                int end = FixedIntegerCodec.decode(value.substring(startEnd, endEnd));
                // Bounds are inclusive: start 3 and end 5 add 3, 4 and 5, while a start above the
                // end adds nothing.
                for (int number = start; number <= end; number++) {
                    result.add(Integer.valueOf(number));
                }
                offset = endEnd;
            } else {
                int valueEnd = offset + 17;
                result.add(Integer.valueOf(FixedIntegerCodec.decode(value.substring(flagEnd, valueEnd))));
                offset = valueEnd;
            }
        }
        return result;
    }

    public static String encode(List list) {
        // Sorts the caller's list in place, then splits it into runs of consecutive values. Equal
        // neighbours start separate runs, because 3 + 1 is not 3.
        Collections.sort(list);
        ArrayList ranges = new ArrayList();
        int start = 0;
        while (start < list.size()) {
            int end = start + 1;
            while (end < list.size() && ((Integer) list.get(end - 1)).intValue() + 1 == ((Integer) list.get(end)).intValue()) {
                end++;
            }
            ranges.add(list.subList(start, end));
            start = end;
        }
        // Example: [3, 4, 5, 9] gives the runs 3..5 and 9, so the output is the count 2 in 12
        // bits, then '1' with 3 and 5 in 16 bits each, then '0' with 9, which makes 62 characters
        // in all. An empty list gives only the 12-bit count.
        String encoded = FixedIntegerCodec.encode(ranges.size(), 12);
        for (int n = 0; n < ranges.size(); n++) {
            if (((List) ranges.get(n)).size() == 1) {
                StringBuilder builder = HashUtil.concatBuilder(encoded, "0");
                builder.append(FixedIntegerCodec.encode(((Integer) ((List) ranges.get(n)).get(0)).intValue(), 16));
                encoded = builder.toString();
            } else {
                StringBuilder builder = HashUtil.concatBuilder(encoded, "1");
                builder.append(FixedIntegerCodec.encode(((Integer) ((List) ranges.get(n)).get(0)).intValue(), 16));
                builder.append(FixedIntegerCodec.encode(((Integer) ((List) ranges.get(n)).get(((List) ranges.get(n)).size() - 1)).intValue(), 16));
                encoded = builder.toString();
            }
        }
        return encoded;
    }
}
