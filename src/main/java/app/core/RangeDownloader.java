/*
 * Downloads a resource of at most 4 MiB over HTTP in 64 KiB ranges. download fetches the first
 * range, which also reports the total size and a validator. If more remains, it submits one
 * RangeChunkTask per further 64 KiB offset to a shared four-thread pool, waits up to 45 seconds
 * and appends the results in order. fetchRange performs each request and rejects any response
 * whose status, validator, Content-Range or byte count differs from what was asked. Failures come
 * back as null from download or as IllegalStateException from fetchRange.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RangeDownloader {
    /**
     * Shared by every download call, so at most four chunk tasks run at once.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final Object[] locks = new Object[16];

    static {
        for (int i = 0; i < 16; i = i + 1) {
            locks[i] = new Object();
        }
    }

    public static byte[] download(String url, String ua) throws IOException, InterruptedException, ExecutionException {
        // Bytes 0 to 65535 inclusive are the first 64 KiB; this result supplies totalSize and the
        // validator.
        RangeResult first = fetchRange(url, ua, 0, 65535, null, null);

        byte[] firstBytes = first.data;
        int totalSize = first.totalSize;
        // A resource of 65536 bytes or less arrives whole: for example, 1000 bytes gives a
        // 1000-byte first chunk equal to totalSize.
        if (firstBytes.length == totalSize) {
            return firstBytes;
        }
        // Splitting needs a non-empty ETag or Last-Modified value; without one, download logs and
        // returns null.
        if (!StringUtils.isEmpty(first.etag)) {
            int chunkSize = 65536;

            // Offsets start at 65536 and step by 65536 while below totalSize: totalSize 200000
            // yields 65536, 131072 and 196608, so three tasks.
            IntRange range = CloseHelper.step(CloseHelper.until(chunkSize, totalSize), chunkSize);
            ArrayList tasks = new ArrayList(CollectionSizes.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (((IntIterator) it).hasNext) {
                int start = ((IntIterator) it).nextInt();
                tasks.add(new RangeChunkTask(url, ua, start, first));
            }

            TimeUnit unit = TimeUnit.SECONDS;
            // invokeAll returns futures in task order and cancels any still running after 45
            // seconds, so appending in this order rebuilds the bytes in sequence.
            List futures = executor.invokeAll(tasks, 45L, unit);

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(totalSize);
            outputStream.write(firstBytes);

            Iterator iterator3 = futures.iterator();
            while (iterator3.hasNext()) {
                Future result = (Future) iterator3.next();
                // A cancelled future means its chunk did not finish in time, and the whole
                // download is abandoned.
                if (!result.isCancelled()) {
                    // get rethrows a failed chunk's exception as ExecutionException, which
                    // propagates to the caller.
                    byte[] chunkBytes = (byte[]) result.get();
                    outputStream.write(chunkBytes);
                } else {
                    ErrorLogger.log("Check failed.");
                    return null;
                }
            }

            // Final guard that the first chunk plus all the others add up to exactly totalSize.
            if (outputStream.size() != totalSize) {
                ErrorLogger.log("Check failed.");
                return null;
            }
            byte[] finalResult = outputStream.toByteArray();
            return finalResult;
        }
        ErrorLogger.log("Check failed.");
        return null;
    }

    /**
     * Requests bytes start to end inclusive; when given, expectedTotal must equal the reported
     * total, and lastModified must equal the response's validator.
     */
    public static RangeResult fetchRange(String url, String ua, int start, int end, Integer expectedTotal, String lastModified) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            // Redirects are not followed, so a 3xx status fails the status check below.
            connection.setInstanceFollowRedirects(false);
            // Asking for no content encoding keeps byte offsets and lengths in terms of the raw
            // resource.
            connection.setRequestProperty("Accept-Encoding", "identity");
            connection.setRequestProperty("User-Agent", ua);
            // The end is inclusive: start 0 and end 65535 ask for 65536 bytes.
            connection.setRequestProperty("Range", "bytes=" + start + "-" + end);

            int statusCode = connection.getResponseCode();
            if (statusCode != 200 && statusCode != 206) {
                throw new IllegalStateException("Check failed.");
            }

            // The validator is the ETag, else Last-Modified, else an empty string.
            String responseLastModified = connection.getHeaderField("ETag");
            if (responseLastModified == null) {
                responseLastModified = connection.getHeaderField("Last-Modified");
                if (responseLastModified == null) {
                    responseLastModified = "";
                }
            }

            // With no lastModified to match, any validator passes; otherwise the two must be equal
            // and non-empty, so two empty values do not count as a match.
            if (lastModified == null || (responseLastModified.equals(lastModified) && !StringUtils.isEmpty(responseLastModified))) {
                Pattern pattern = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");
                String contentRange = connection.getHeaderField("Content-Range");
                Matcher matcher = pattern.matcher(contentRange == null ? "" : contentRange);
                RegexMatch result = !matcher.matches() ? null : new RegexMatch(matcher, contentRange);

                int contentLength;
                int expectedSize;
                // A 206 must carry a Content-Range of the form bytes a-b/total, giving the start,
                // end and total checked below.
                if (statusCode == 206) {
                    if (result == null) {
                        throw new IllegalStateException("Check failed.");
                    }
                    int totalSize2 = Integer.parseInt((String) ((MatchGroups) result.groups()).get(3));
                    // The total must lie between 1 and 4194304.
                    if (1 > totalSize2 || totalSize2 >= 4194305) {
                        throw new IllegalStateException("Check failed.");
                    }
                    if (expectedTotal != null && totalSize2 != expectedTotal.intValue()) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // The reported range must match the one requested.
                    String startStr = (String) ((MatchGroups) result.groups()).get(1);
                    int actualStart = Integer.parseInt(startStr);
                    if (actualStart != start) {
                        throw new IllegalStateException("Check failed.");
                    }
                    String endStr = (String) ((MatchGroups) result.groups()).get(2);
                    int actualEnd = Integer.parseInt(endStr);
                    // The server must clip the end to the last byte: end 131071 with total 100000
                    // must be reported as 99999.
                    int end1 = Math.min(end, totalSize2 - 1);
                    if (actualEnd != end1) {
                        throw new IllegalStateException("Check failed.");
                    }
                    contentLength = totalSize2;
                    // Continuing the example, start 65536 expects 99999 - 65536 + 1 = 34464 bytes.
                    expectedSize = Math.min(end, totalSize2 - 1) - start + 1;
                } else {
                    // A 200 sends the whole body, so it is accepted only for a first request,
                    // which starts at 0 with no expected total.
                    if (start != 0 || expectedTotal != null) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // An unknown length comes back as -1 and fails the range check below.
                    contentLength = connection.getContentLength();
                    if (1 > contentLength || contentLength >= 4194305) {
                        throw new IllegalStateException("Check failed.");
                    }
                    expectedSize = contentLength;
                }

                InputStream inputStream = connection.getInputStream();
                byte[] resultData;
                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // Reads at most one byte past expectedSize, so an overlong body is caught: the
                    // loop stops at expectedSize + 1 bytes or at end of stream, and the length
                    // check rejects anything else.
                    while (outputStream.size() <= expectedSize) {
                        int toRead = Math.min(8192, expectedSize - outputStream.size() + 1);
                        int bytesRead = inputStream.read(buffer, 0, toRead);
                        if (bytesRead < 0) break;
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    resultData = outputStream.toByteArray();
                } catch (Throwable e) {
                    // The stream is closed with the pending error, then the error is rethrown.
                    CloseHelper.closeFinally(inputStream, e);
                    throw e;
                }
                CloseHelper.closeFinally(inputStream, null);

                if (resultData.length != expectedSize) {
                    throw new IllegalStateException("Check failed.");
                }

                return new RangeResult(resultData, contentLength, responseLastModified);
            }
            throw new IllegalStateException("Check failed.");
        } finally {
            // Runs on every path, including each failed check.
            connection.disconnect();
        }
    }
}
