/*
 * Describes a protobuf-lite message layout from a default instance, an encoded info string and an
 * object table. It decodes a leading flags word that getSyntax and isMessageSet read.
 */
package app.core;

import com.google.protobuf.MessageLite;
import com.google.protobuf.ProtoSyntax;

public final class RawMessageInfo2 implements MessageLayout {
    public final MessageLite message;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo2(MessageLite messageLite, String str, Object[] objArr) {
        this.message = messageLite;
        this.info = str;
        this.objects = objArr;
        char charAt = str.charAt(0);
        // A first char below 55296 is the whole flags value. The info string must be non-empty, or
        // charAt(0) throws.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // The flags continue over further characters, 13 bits at a time.
        int i = charAt & 8191;
        int i2 = 13;
        int i3 = 1;
        char charAt2;
        while (true) {
            int i4 = i3 + 1;
            charAt2 = str.charAt(i3);
            if (charAt2 < 55296) {
                break;
            }
            i |= (charAt2 & 8191) << i2;
            i2 += 13;
            i3 = i4;
        }
        // The final char, below 55296, supplies the top bits above all 13-bit groups. Example:
        // chars 0xE005 then 0x0002 give 5 | 2<<13 = 16389.
        this.flags = i | (charAt2 << i2);
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return this.message;
    }

    @Override
    public final ProtoSyntax getSyntax() {
        int i = this.flags;
        // Bit 1 selects PROTO2, otherwise bit 4 selects EDITIONS, otherwise PROTO3. Bit 1 wins
        // when both are set.
        return (i & 1) != 0 ? ProtoSyntax.PROTO2 : (i & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }

    @Override
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }
}
