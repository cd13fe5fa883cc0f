/*
 * Frames each write as a chunk in the HTTP/1.1 chunked transfer coding on the codec's d30 sink,
 * and writes the terminating chunk on close. Once flag b is set, close and flush return at once
 * and t stops writing. Timeout calls go to an nr1 that wraps the sink's own d() value.
 */
package m;

public final class j52 implements yn4 {
    public boolean b;
    public final o52 c;
    public final nr1 a;

    public j52(o52 codec) {
        this.c = codec;
        this.a = new nr1(((d30) codec.e).d());
    }

    @Override
    public final synchronized void close() {
        if (this.b) {
            return;
        }
        this.b = true;
        // Terminating zero-length chunk
        ((d30) this.c.e).C("0\r\n\r\n");
        nr1 timeout = this.a;
        e65 delegate = timeout.e;
        timeout.e = e65.d;
        delegate.a();
        delegate.b();
        this.c.a = 3;
    }

    @Override
    public final e65 d() {
        return this.a;
    }

    @Override
    public final synchronized void flush() {
        if (this.b) {
            return;
        }
        ((d30) this.c.e).flush();
    }

    @Override
    public final void t(long byteCount, t20 source) {
        d30 sink = (d30) this.c.e;
        if (!this.b) {
            // A zero-length write is skipped, since an empty chunk would read as the end of the
            // body.
            if (byteCount == 0) {
                return;
            }
            // Chunk size line, chunk data, then CRLF
            sink.H(byteCount);
            sink.C("\r\n");
            sink.t(byteCount, source);
            sink.C("\r\n");
            return;
        }
        i95.r("closed");
    }
}
