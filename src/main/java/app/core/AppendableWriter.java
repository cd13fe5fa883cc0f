package app.core;

import java.io.Writer;

/** A Writer that appends to a StringBuilder (Gson's Streams.AppendableWriter; the int is the caller's mask). */
public final class AppendableWriter extends Writer {
    private final StringBuilder builder;

    public AppendableWriter(StringBuilder builder, int mask) {
        this.builder = builder;
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        builder.append(chars, offset, length);
    }

    @Override
    public void write(int c) {
        builder.append((char) c);
    }

    @Override
    public void write(String text, int offset, int length) {
        builder.append(text, offset, offset + length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
