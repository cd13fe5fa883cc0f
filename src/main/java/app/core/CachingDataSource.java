/*
 * open must run before read. It opens upstream, records the reported length and points the shared
 * CacheFileSink at the spec with a per-file limit and reset counters, then starts the first cache
 * file. Each read copies the bytes read into the sink, rolling to a new file whenever the current
 * one reaches fileLimit. close shuts upstream and then, in a finally block, finishes the cache
 * file; sink I/O errors surface as CacheWriteException.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Reads from an upstream source and writes the data read to a cache sink at the same time.
 */
public final class CachingDataSource implements ReadableSource {
	public final CacheFileSink cacheWriter;
	/**
	 * Set by open once a non-empty source is opened; close clears it so the cache file is finished
	 * only once.
	 */
	public boolean writing;
	public final ReadableSource upstream;
	/**
	 * -1 means the length is unknown; 0 makes read return -1 at once.
	 */
	public long bytesRemaining;

	@Override
	public void close() throws IOException {
		final CacheFileSink cacheWriter = this.cacheWriter;
		try {
			this.upstream.close();
		} finally {
			// Runs even if upstream.close throws, so the cache file is still closed; writing is
			// cleared before closing, so a second close does nothing.
			if (writing) {
				writing = false;
				if (cacheWriter.dataSpec
					!= null) {
					try {
						cacheWriter.closeCurrentFile();
					} catch (
						final IOException e) {
						throw new
							CacheWriteException(
							e);
					}
				}
			}
		}
	}

	@Override
	public void
	addTransferListener(
		final TransferObserver listener
	) {
		// Rejects a null listener; only upstream receives it.
		listener.getClass();
		this.upstream.addTransferListener(listener);
	}

	@Override
	public long open(SourceSpec dataSpec)
		throws
		InterruptedIOException,
		ErrorCodeException,
		CacheWriteException {
		final long length = this.upstream.open(dataSpec);
		this.bytesRemaining = length;
		// An empty source returns early without touching the sink, so writing stays unset.
		if (length == 0L) {
			return 0L;
		}
		// An unbounded spec is narrowed to 0..length when upstream knows the size.
		if (dataSpec.length == -1L && length != -1L) {
			dataSpec = dataSpec.subrange(0L, length);
		}
		final int flags = dataSpec.flags;
		this.writing = true;
		final CacheFileSink cacheWriter = this.cacheWriter;
		cacheWriter.getClass();
		dataSpec.key.getClass();
		// Caching is skipped only when the length is still unknown and flag bit 2 is set; a null
		// dataSpec then makes read write nothing.
		if (dataSpec.length != -1L
			|| (flags & 0x2) != 2) {
			cacheWriter.dataSpec = dataSpec;
			// With flag bit 4 each cache file holds at most chunkLength bytes; otherwise one file
			// takes everything.
			cacheWriter.fileLimit =
				(flags & 0x4) == 4
					? cacheWriter.chunkLength
					: Long.MAX_VALUE;
			cacheWriter.totalBytesWritten = 0L;
			try {
				cacheWriter.startNewFile(
					dataSpec);
			} catch (final IOException e) {
				throw new CacheWriteException(
					e);
			}
		} else {
			cacheWriter.dataSpec = null;
		}
		return this.bytesRemaining;
	}

	@Override
	public Map getResponseHeaders() {
		return this.upstream
			.getResponseHeaders();
	}

	@Override
	public int read(
		final byte[] buffer,
		final int offset,
		final int length
	) throws
		InterruptedIOException,
		ErrorCodeException,
		CacheWriteException {
		if (this.bytesRemaining == 0L) {
			return -1;
		}
		final int read =
			this.upstream.read(buffer, offset,
				length);
		if (read > 0) {
			final CacheFileSink cacheWriter =
				this.cacheWriter;
			final SourceSpec dataSpec =
				cacheWriter.dataSpec;
			if (dataSpec != null) {
				int j = 0;
				// Example: read is 100, fileLimit 64 and 40 bytes are already in the file; the
				// first pass writes 24 and fills it, so the next pass closes it and starts a new
				// file before writing more.
				while (j < read) {
					try {
						if (cacheWriter.fileBytesWritten
							== cacheWriter.fileLimit) {
							cacheWriter
								.closeCurrentFile();
							cacheWriter
								.startNewFile(
									dataSpec);
						}
						final int count = (int)
							Math.min(read - j,
								cacheWriter.fileLimit
									- cacheWriter.fileBytesWritten);
						final OutputStream
							stream =
							cacheWriter.outputStream;
						final String tag =
							AudioDevices.TAG;
						stream.write(buffer,
							offset + j,
							count);
						j += count;
						final long written =
							cacheWriter.fileBytesWritten
								+ count;
						cacheWriter.fileBytesWritten =
							written;
						cacheWriter.totalBytesWritten +=
							count;
					} catch (final IOException e) {
						throw new
							CacheWriteException(
							e);
					}
				}
			}
			final long remaining = this.bytesRemaining;
			// An unknown length stays -1 instead of going negative.
			if (remaining != -1L) {
				this.bytesRemaining =
					remaining - read;
			}
		}
		return read;
	}

	@Override
	public Uri getUri() {
		return this.upstream.getUri();
	}

	public CachingDataSource(
		final ReadableSource upstream,
		final CacheFileSink cacheWriter
	) {
		// Both arguments must be non-null; getClass throws NullPointerException otherwise.
		upstream.getClass();
		this.upstream = upstream;
		cacheWriter.getClass();
		this.cacheWriter = cacheWriter;
	}
}
