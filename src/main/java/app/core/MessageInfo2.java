/*
 * Keeps a message's default instance, its encoded info string and the objects array that goes with
 * it, and decodes a flags integer from the start of the string. syntax() maps those flags to one
 * of three codes.
 */
package app.core;

import com.google.protobuf.MessageLite;

public final class MessageInfo2 {
    public final MessageLite defaultInstance;
    public final String encodedInfo;
    public final Object[] objects;
    public final int flags;

    public MessageInfo2(MessageLite defaultInstance, String encodedInfo, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.encodedInfo = encodedInfo;
        this.objects = objects;
        // Flags are packed into leading chars; chars at or above 0xD800 carry 13 bits and continue.
        char charAt = encodedInfo.charAt(0);
        // An empty string throws StringIndexOutOfBoundsException at charAt(0), and a string that
        // ends inside a continuation run throws inside the loop.
        if (charAt < '\ud800') {
            flags = charAt;
            return;
        }
        // For example, a first char of 0xD801 starts result at 1; a following char of 2 ends the
        // loop and gives flags = 1 | 2 << 13 = 16385.
        int result = charAt & 0x1fff;
        int index = 1;
        int shift = 13;
        char nextChar;
        while (true) {
            int nextIndex = index + 1;
            nextChar = encodedInfo.charAt(index);
            if (nextChar < '\ud800') {
                break;
            }
            result |= (nextChar & 0x1fff) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The terminating char, below 0xD800, supplies the top bits at the current shift without
        // masking.
        flags = result | nextChar << shift;
    }

    /**
     * Returns 1 when bit 0 of flags is set, else 3 when bit 2 is set, else 2; flags 5 gives 1,
     * flags 4 gives 3 and flags 0 gives 2.
     */
    public final int syntax() {
        int flags = this.flags;
        if ((flags & 1) != 0) {
            return 1;
        }
        if ((flags & 4) == 4) {
            return 3;
        }
        return 2;
    }
}
