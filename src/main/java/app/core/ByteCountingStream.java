/*
 * An OutputStream that throws written data away and only adds up in byteCount how many bytes were
 * passed to it.
 */
package app.core;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
   public long byteCount;

   public final void write(byte[] buffer) {
      this.byteCount += (long)buffer.length;
   }

   public final void write(int oneByte) {
      ++this.byteCount;
   }

   public final void write(byte[] buffer, int offset, int length) {
      if (offset < 0 || offset > buffer.length) {
         throw new IndexOutOfBoundsException();
      } else if (length < 0) {
         throw new IndexOutOfBoundsException();
      } else if (offset + length <= buffer.length && offset + length >= 0) {
         this.byteCount += (long)length;
      } else {
         throw new IndexOutOfBoundsException();
      }
   }
}
