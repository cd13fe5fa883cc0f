/*
 * Maps a font file from a content URI into memory and finds the emoji metadata inside an OpenType
 * font. mapFile produces the read-only buffer that readMetadata takes. readMetadata walks the
 * font's table directory to the meta table, then walks that table's data maps to the entry it
 * wants, and returns that entry's bytes as a slice of the same memory.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Reading of emoji font files (emoji2's TypefaceCompatUtil.mmap and MetadataListReader). */
public final class EmojiFiles {
    private static final int META_TAG = 0x6D657461;
    private static final int EMJI_TAG = 0x456D6A69;

    private EmojiFiles() {
    }

    /** The file at uri mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // Try-with-resources closes the descriptor and the stream once the map call returns; a
        // mapped buffer stays valid after its channel is closed.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // openFileDescriptor can give null, and that case fails the same way as an IOException
            // does.
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = input.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Any IOException, including a missing file, gives null, so callers must check for
            // null before they read.
            return null;
        }
    }

    /** The emoji metadata of an OpenType font: the "Emji" entry of its "meta" table. */
    public static ByteBuffer readMetadata(MappedByteBuffer font) throws IOException {
        // The duplicate lets the byte order be set to big-endian without changing the caller's
        // buffer.
        ByteBuffer buffer = font.duplicate().order(ByteOrder.BIG_ENDIAN);
        // The table count is the unsigned 16-bit value at byte 4 of the font header.
        int tables = buffer.getShort(4) & 0xFFFF;
        long metaOffset = -1;
        for (int i = 0; i < tables; i++) {
            // Table records start at byte 12 and each is 16 bytes long, with the table's offset at
            // +8; for example, i = 2 reads its tag at 44 and its offset at 52.
            int record = 12 + i * 16;
            if (buffer.getInt(record) == META_TAG) {
                // The mask keeps an offset with its high bit set from turning negative, so -1 can
                // only mean that no meta table was found.
                metaOffset = buffer.getInt(record + 8) & 0xFFFFFFFFL;
                break;
            }
        }
        if (metaOffset < 0) {
            throw new IOException("Cannot read metadata.");
        }
        // The meta table holds its map count at +12, and its 12-byte maps start at +16. For
        // example, with the meta table at 1000, map 1 sits at 1028.
        int maps = buffer.getInt((int) metaOffset + 12);
        for (int i = 0; i < maps; i++) {
            int map = (int) metaOffset + 16 + i * 12;
            if (buffer.getInt(map) == EMJI_TAG) {
                // The entry's offset counts from the start of the meta table, not from the start
                // of the file.
                int start = (int) (metaOffset + (buffer.getInt(map + 4) & 0xFFFFFFFFL));
                int length = buffer.getInt(map + 8);
                ByteBuffer data = buffer.duplicate();
                data.position(start);
                data.limit(start + length);
                // The slice starts at index 0 and ends at the entry's length, and it shares its
                // memory with the mapped font.
                return data.slice();
            }
        }
        // This is reached when the meta table has no entry with the wanted tag.
        throw new IOException("Cannot read metadata.");
    }
}
