/*
 * Serves several unrelated callbacks from one payload field whose type depends on the caller. It
 * is a ByteBuffer for digest updates and size, a RequestOwner for the remote call in accept, a
 * JSONArray of vendor entries for parseVendors, a ServiceContext for the log check, a
 * PlayerBuilder2 for web messages and a ResultRelay for task continuation. An instance only works
 * for the methods that match its payload; the others fail with ClassCastException.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VendorConsentAdapter implements MessageSink, Sized, Continuation, Listener {

    public Object payload;

    public VendorConsentAdapter(Object payload) {
        this.payload = payload;
    }

    @Override
    public void updateDigests(MessageDigest[] digests, long position, int length) {
        ByteBuffer byteBuffer = (ByteBuffer) payload;
        ByteBuffer byteBufferSlice;
        // Limit and position are changed on the shared buffer under its lock, and the slice is
        // taken before the lock is released. For position 10 and length 5, the limit becomes 15
        // and the slice covers those 5 bytes.
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).limit((int) position + length);
            ((Buffer) byteBuffer).position((int) position);
            byteBufferSlice = byteBuffer.slice();
        }
        for (MessageDigest digest : digests) {
            ((Buffer) byteBufferSlice).position(0);
            digest.update(byteBufferSlice);
        }
    }

    @Override
    public void accept(Object request, Object completionSource) {
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        BaseProxy service = (RemoteServiceProxy) ((RemoteClient) request).getService();
        // Wraps the owner and the completion source in a callback, writes that callback into the
        // parcel as a binder and sends it through service.transact.
        CompletionCallback wrapped = new CompletionCallback((RequestOwner) payload, source);
        Parcel parcel = service.obtainData();
        ParcelHelper.writeBinder(parcel, wrapped);
        service.transact(parcel, 27);
    }

    public final LinkedHashMap parseVendors() {
        try {
            // Iteration order follows the array. A repeated key replaces the earlier value but
            // keeps its first position.
            LinkedHashMap result = new LinkedHashMap();
            Object vendorsJson = payload;
            if (vendorsJson == null) {
                ObjectUtils.fail("googleVendorsJson");
                throw null;
            }
            int length = ((JSONArray) vendorsJson).length();
            for (int i = 0; i < length; i++) {
                Object keySource = payload;
                if (keySource == null) {
                    ObjectUtils.fail("googleVendorsJson");
                    throw null;
                }
                String key = ((JSONArray) keySource).getString(i);
                if (key == null) {
                    // A null string at this index becomes the key "0".
                    key = "0";
                }
                Object entrySource = payload;
                if (entrySource == null) {
                    ObjectUtils.fail("googleVendorsJson");
                    throw null;
                }
                JSONObject entry = ((JSONArray) entrySource).getJSONObject(i);

                String providerId = entry.getString("provider_id");
                Objects.requireNonNull(providerId);
                // Throws NumberFormatException when provider_id is not a decimal integer.
                int parsedId = Integer.parseInt(providerId);

                String providerName = entry.getString("provider_name");
                Objects.requireNonNull(providerName);

                String policyUrl = entry.getString("policy_url");
                Objects.requireNonNull(policyUrl);

                String domains = entry.getString("domains");
                Objects.requireNonNull(domains);

                VendorInfo info = new VendorInfo(parsedId, providerName, policyUrl, domains);
                result.put(key, info);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long size() {
        // Reports the full capacity, independent of the current position and limit.
        return ((ByteBuffer) payload).capacity();
    }

    public boolean isDebugLoggable() {
        ServiceContext ctx = (ServiceContext) payload;
        Logger4 logNode = ctx.logger;
        ServiceContext.checkNotNull(logNode);
        // Level 3 is Log.DEBUG.
        return Log.isLoggable(logNode.tag(), 3);
    }

    @Override
    public void onPostMessage(WebView view, PostedMessage message, Uri source, boolean isMainFrame, ReplyChannel replyProxy) {
        String data = message.getData();
        PlayerBuilder2 player = (PlayerBuilder2) payload;
        player.onMessage(data, "4");
    }

    @Override
    public Object then(Task task) {
        ResultRelay receivedContext = (ResultRelay) payload;
        TaskCompletionSource taskCompletionSource = receivedContext.completionSource;
        Object value = receivedContext.result;
        // Completes the source with the relay's stored result and ignores the finished task. If
        // the source is already complete, the call has no effect.
        taskCompletionSource.trySetResult(value);
        return null;
    }

    public VendorConsentAdapter() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
