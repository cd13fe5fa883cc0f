package app.core;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Reads the update feed for installer (kind 1, run on a background dispatcher): the newest
 * UpdateInfo when the feed offers a valid version above 129, else null. The feed must answer 200
 * with at most 64 KiB for this package and the phone channel; any other answer fails the task.
 */
public final class UpdateLookupTask extends CoroutineBase implements Function2<Object, Object, Object> {
    public final UpdateInstaller installer;
    public final int kind;

    public UpdateLookupTask(UpdateInstaller installer, Continuation<?> completion, int kind) {
        super(2, completion);
        this.installer = installer;
        this.kind = kind;
    }

    @Override
    public TaskContinuation create(Object value, TaskContinuation completion) {
        return new UpdateLookupTask(installer, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((UpdateLookupTask) create(scope, (TaskContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    private static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed.");
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HttpURLConnection connection;
        try {
            connection = UpdateInstaller.openConnection2("https://streamly.example/updates/phone.json");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            check(connection.getResponseCode() == 200);
            byte[] body;
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reading stops once more than 64 KiB arrived; the size check below rejects that.
                while (out.size() <= 65536) {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    out.write(buffer, 0, read);
                }
                body = out.toByteArray();
            }
            check(body.length <= 65536);
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            check("com.example.streamtv".equals(json.getString("packageName")));
            check("phone".equals(json.getString("channel")));
            long versionCode = json.getLong("versionCode");
            if (versionCode <= 129) {
                return null;
            }
            UpdateInfo info = new UpdateInfo(versionCode, json.getString("versionName"), json.getString("channel"),
                    json.getString("url"), json.getString("sha256"), json.getLong("size"),
                    json.optString(installer.isArabic() ? "notesAr" : "notes"));
            check(AppUtils.isEligible(info));
            return info;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            connection.disconnect();
        }
    }
}
