/*
 * Buffers bytes written to one multiplexed stream and sends them to the connection in frames
 * limited by the stream's write window. write appends to sendBuffer and sends once 16384 or more
 * bytes wait. flush drains the buffer, and close drains it with the end-of-stream flag or sends an
 * empty end frame. emitFrame holds the stream monitor only while reserving window bytes and
 * releases it before writing.
 */
package app.core;

import java.io.InterruptedIOException;

public final class StreamSink implements Sink {
   /**
    * Set under the stream monitor in close; emitFrame's wait loop also ends when it is set.
    */
   public boolean closed;
   /**
    * When true, close sends no data or end frame and emitFrame does not wait for the window.
    */
   public final boolean finished;
   public final Buffer sendBuffer;
   public final DataStream stream;

   public StreamSink(DataStream stream, boolean finished) {
      this.stream = stream;
      this.finished = finished;
      this.sendBuffer = new Buffer();
   }

   // Waits for write window, then sends as much of the buffered data as the window allows.
   public final void emitFrame(boolean outFinished) {
      try {
         DataStream stream = this.stream;
         long toWrite;
         boolean finishOnThisFrame;
         synchronized (stream) {
            stream.writeTimeout.enter();
            try {
               while (stream.writeBytesTotal >= stream.writeBytesMaximum && !this.finished && !this.closed) {
                  int errorCode;
                  synchronized (stream) {
                     errorCode = stream.errorCode;
                  }
                  // A stream error ends the wait, so the checkWritable call below runs instead of
                  // blocking.
                  if (errorCode != 0) {
                     break;
                  }
                  try {
                     // Releases the stream monitor until another thread notifies it; interruption
                     // is restored on the thread and reported as InterruptedIOException.
                     stream.wait();
                  } catch (InterruptedException e) {
                     Thread.currentThread().interrupt();
                     throw new InterruptedIOException();
                  }
               }
            } finally {
               stream.writeTimeout.exit();
            }
            stream.checkWritable();
            // Reserves at most the free window: with maximum 65535, total 60000 and 10000
            // buffered, 5535 bytes go out and 4465 stay for the next frame.
            toWrite = Math.min(stream.writeBytesMaximum - stream.writeBytesTotal, this.sendBuffer.size);
            stream.writeBytesTotal += toWrite;
            // The end flag goes only on the frame that empties the buffer; in the example above it
            // stays false.
            finishOnThisFrame = outFinished && toWrite == this.sendBuffer.size;
         }
         // The connection write runs outside the monitor, so other threads can change the window
         // meanwhile.
         this.stream.writeTimeout.enter();
         try {
            DataStream current = this.stream;
            current.connection.writeData(current.id, finishOnThisFrame, this.sendBuffer, toWrite);
         } finally {
            this.stream.writeTimeout.exit();
         }
      } catch (Throwable thrown) {
         // Rethrows checked exceptions such as InterruptedIOException without wrapping, even
         // though the method declares none.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() {
      DataStream stream = this.stream;
      byte[] empty = Util.EMPTY_BYTE_ARRAY;
      boolean noError;
      synchronized (stream) {
         if (this.closed) {
            return;
         }
         synchronized (stream) {
            noError = stream.errorCode == 0;
         }
      }

      DataStream current = this.stream;
      if (!this.finished) {
         if (this.sendBuffer.size > 0L) {
            // Loops because a small window lets each frame carry only part of the buffer.
            while (this.sendBuffer.size > 0L) {
               this.emitFrame(true);
            }
         } else if (noError) {
            // Nothing buffered: send an empty frame that only carries the end-of-stream flag.
            current.connection.writeData(current.id, true, null, 0L);
         }
      }

      // closed is set only after the last frame, so the wait loop in emitFrame is not cut short
      // while close is still draining.
      synchronized (this.stream) {
         this.closed = true;
      }

      this.stream.connection.flush();
      this.stream.finishClose();
   }

   @Override
   public final void flush() {
      DataStream stream = this.stream;
      byte[] empty = Util.EMPTY_BYTE_ARRAY;
      synchronized (stream) {
         stream.checkWritable();
      }

      // Each emitted frame is pushed to the connection at once.
      while (this.sendBuffer.size > 0L) {
         this.emitFrame(false);
         this.stream.connection.flush();
      }
   }

   @Override
   public final Timeout timeout() {
      return this.stream.writeTimeout;
   }

   @Override
   public final void write(long byteCount, Buffer source) {
      byte[] empty = Util.EMPTY_BYTE_ARRAY;
      Buffer sendBuffer = this.sendBuffer;
      sendBuffer.write(byteCount, source);

      // Sends once 16384 or more bytes are buffered; smaller amounts wait for flush or close.
      while (sendBuffer.size >= 16384L) {
         this.emitFrame(false);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
