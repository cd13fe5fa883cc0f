/*
 * One coroutine lambda class that holds seven different bodies, chosen by kind 0 to 6 and each
 * working on the single target object. create copies the kind and target into a fresh instance,
 * and invoke runs that copy's invokeSuspend at once with Unit. The bodies: kind 1 fetches and
 * checks an update manifest over HTTP, kind 3 mixes two colors, kind 4 derives an accent color
 * from a bitmap, and kind 6 stores a consent style and loads its fonts. Every Throwable from a
 * body leaves unchanged through sneakyThrow.
 */
package app.core;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;

import com.inmobi.cmp.data.model.ChoiceStyle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class BackgroundTaskLambda extends SuspendLambda implements Function2 {

    /**
     * Selects which branch invokeSuspend runs; create passes it on to the copy so the choice
     * carries over.
     */
    public final int kind;
    /**
     * Input for the chosen body. Its runtime type must match the cast used for its kind, or create
     * and invokeSuspend throw ClassCastException.
     */
    public final Object target;

    public BackgroundTaskLambda(Object target, Continuation2 continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Constructor for kind 6. Any kind above 5 reaches the default branches, which treat target as
     * a ChoiceStyle.
     */
    public BackgroundTaskLambda(ChoiceStyle choiceStyle, Continuation2 continuation2) {
        super(2, continuation2);
        this.kind = 6;
        Application application = ConsentHolder.application;
        this.target = choiceStyle;
    }

    /**
     * Builds a fresh instance with the same target and kind for each run. The obj argument is not
     * stored, so no body sees the scope.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return new BackgroundTaskLambda((TaskPayload) obj2, continuation2, 0);
            case 1:
                return new BackgroundTaskLambda((UpdateInstaller) obj2, continuation2, 1);
            case 2:
                return new BackgroundTaskLambda((MutableState) obj2, continuation2, 2);
            case 3:
                return new BackgroundTaskLambda((MixInput) obj2, continuation2, 3);
            case 4:
                return new BackgroundTaskLambda((Bitmap) obj2, continuation2, 4);
            case 5:
                return new BackgroundTaskLambda((PendingValue) obj2, continuation2, 5);
            default:
                Application application = ConsentHolder.application;
                return new BackgroundTaskLambda((ChoiceStyle) obj2, continuation2);
        }
    }

    /**
     * Creates a new instance and runs its body straight away with Unit as the resumed value. Kinds
     * 0, 2 and 6 drop the body's result and return Unit; the other kinds return whatever
     * invokeSuspend returns.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BackgroundTaskLambda backgroundTaskLambda = (BackgroundTaskLambda) create((LaunchScope) obj, (Continuation2) obj2);
                Unit unit = Unit.INSTANCE;
                backgroundTaskLambda.invokeSuspend(unit);
                return unit;
            case 1:
                return ((BackgroundTaskLambda) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                BackgroundTaskLambda backgroundTaskLambda2 = (BackgroundTaskLambda) create((CoroutineScope2) obj, (Continuation2) obj2);
                Unit unit2 = Unit.INSTANCE;
                backgroundTaskLambda2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((BackgroundTaskLambda) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((BackgroundTaskLambda) create((CoroutineScope2) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BackgroundTaskLambda) create((PendingValue) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                BackgroundTaskLambda backgroundTaskLambda3 = (BackgroundTaskLambda) create((CoroutineScope2) obj, (Continuation2) obj2);
                Unit unit3 = Unit.INSTANCE;
                backgroundTaskLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Any Throwable, including checked ones from networking or JSON parsing, is rethrown as it
        // is through sneakyThrow rather than wrapped.
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            Object obj2 = null;
            Typeface typeface = null;
            Object obj3 = this.target;
            switch (i) {
                case 0:
                    // Throws if the resumed value is a failure; every branch does this before its
                    // own work.
                    ResultKt2.throwOnFailure(obj);
                    TaskPayload taskPayload = (TaskPayload) obj3;
                    ServiceHub serviceHub = ServiceHub.getInstance();
                    Objects.toString(taskPayload);
                    serviceHub.getClass();
                    return unit;
                case 1:
                    ResultKt2.throwOnFailure(obj);
                    UpdateInstaller updateInstaller = (UpdateInstaller) obj3;
                    // Kind 1 returns either an UpdateInfo or null. The connection is disconnected
                    // on both the success path and the failure path.
                    HttpURLConnection connection = UpdateInstaller.openConnection2("https://streamly.example/updates/phone.json");
                    Object result;
                    try {
                        // Each acceptance condition is checked in order: HTTP 200,
                        // then body size, then package name, then channel, then validity.
                        Checks.checkState(connection.getResponseCode() == 200);
                        InputStream inputStream = connection.getInputStream();
                        byte[] byteArray;
                        try {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] bArr = new byte[4096];
                            // Reads in 4096-byte chunks until end of stream or until more than
                            // 65536 bytes are buffered. The size test runs before each read, so up
                            // to 65536 + 4096 = 69632 bytes can be buffered, and the check after
                            // closing rejects anything over 65536.
                            while (byteArrayOutputStream.size() <= 65536) {
                                int read = inputStream.read(bArr);
                                if (read < 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(bArr, 0, read);
                            }
                            byteArray = byteArrayOutputStream.toByteArray();
                        } catch (Throwable th) {
                            // Closes the stream with the original error attached, then rethrows
                            // that error. On success the stream is closed below with no error.
                            CommonHelpers.closeSuppressing(inputStream, th);
                            throw th;
                        }
                        CommonHelpers.closeSuppressing(inputStream, null);
                        Checks.checkState(byteArray.length <= 65536);
                        JSONObject json = new JSONObject(new String(byteArray, Charsets.UTF_8));
                        Checks.checkState(Intrinsics.areEqual(json.getString("packageName"), "com.example.streamtv"));
                        Checks.checkState(Intrinsics.areEqual(json.getString("channel"), "phone"));
                        long versionCode = json.getLong("versionCode");
                        // Version codes up to 129 give a null result; only higher ones are parsed
                        // into UpdateInfo and checked.
                        if (versionCode <= 129) {
                            result = obj2;
                        } else {
                            // Notes come from notesAr when the installer reports Arabic, otherwise
                            // from notes. optString gives an empty string when the key is missing,
                            // while each getString or getLong field throws JSONException.
                            UpdateInfo updateInfo = new UpdateInfo(versionCode, json.getString("versionName"), json.getString("channel"), json.getString("url"), json.getString("sha256"), json.getLong("size"), json.optString(updateInstaller.isArabic() ? "notesAr" : "notes"));
                            Checks.checkState(ErrorScreen.isValidUpdate(updateInfo));
                            result = updateInfo;
                        }
                    } catch (Throwable th4) {
                        connection.disconnect();
                        throw th4;
                    }
                    connection.disconnect();
                    return result;
                case 2:
                    ResultKt2.throwOnFailure(obj);
                    MutableState mutableState = (MutableState) obj3;
                    List list = KeyNavigation.defaults;
                    // Kind 2 only sets the boolean state to false.
                    mutableState.setValue(Boolean.FALSE);
                    return unit;
                case 3:
                    ResultKt2.throwOnFailure(obj);
                    // Kind 3 stores the mix of the two colors in the input object and also returns
                    // it.
                    return ((MixInput) obj3).result = ColorMixer.mix(((MixInput) obj3).first, ((MixInput) obj3).second);
                case 4:
                    ResultKt2.throwOnFailure(obj);
                    Bitmap bitmap = (Bitmap) obj3;
                    // Kind 4 sorts sampled pixels into 24 hue bins of 15 degrees each. Each bin
                    // sums s, hue*s, s*s and value*s, so averages weighted by saturation can be
                    // taken at the end.
                    double[][] dArr = new double[24][];
                    for (int i3 = 0; i3 < 24; i3++) {
                        dArr[i3] = new double[4];
                    }
                    float[] fArr = new float[3];
                    // Samples about 24 rows. The step is height / 24 with a minimum of 1, so a
                    // height of 480 gives a step of 20; columns use the same rule with the width.
                    IntProgression range = CommonHelpers.withStep(CommonHelpers.rangeBetween(0, bitmap.getHeight()), Math.max(1, bitmap.getHeight() / 24));
                    int i4 = range.first;
                    int i5 = range.last;
                    int i6 = range.step;
                    // Runs the loops only when the progression is non-empty, since they test for
                    // the end after each step rather than before.
                    if (i6 > 0 && i4 <= i5 || i6 < 0 && i5 <= i4) {
                        while (true) {
                            IntProgression range2 = CommonHelpers.withStep(CommonHelpers.rangeBetween(0, bitmap.getWidth()), Math.max(1, bitmap.getWidth() / 24));
                            int i7 = range2.first;
                            int i8 = range2.last;
                            int i9 = range2.step;
                            if (i9 > 0 && i7 <= i8 || i9 < 0 && i8 <= i7) {
                                while (true) {
                                    Color.colorToHSV(bitmap.getPixel(i7, i4), fArr);
                                    // Skips grey, dark and near-white pixels: saturation under
                                    // 0.2, value under 0.18 or value over 0.96.
                                    if (!(fArr[1] < 0.2f) && !(fArr[2] < 0.18f) && !(fArr[2] > 0.96f)) {
                                        // Hue divided by 15 picks the bin, so hue 40 goes to bin
                                        // 2. The clamp keeps the index within 0 to 23.
                                        double[] dArr2 = dArr[CommonHelpers.clamp((int) (fArr[0] / 15.0f), 0, 23)];
                                        dArr2[0] = dArr2[0] + fArr[1];
                                        double d = dArr2[1];
                                        double d2 = fArr[1];
                                        dArr2[1] = d + (fArr[0] * d2);
                                        dArr2[2] = dArr2[2] + (d2 * d2);
                                        dArr2[3] = dArr2[3] + (fArr[2] * d2);
                                    }
                                    if (i7 == i8) {
                                        break;
                                    }
                                    i7 += i9;
                                }
                            }
                            if (i4 == i5) {
                                break;
                            }
                            i4 += i6;
                        }
                    }
                    // Picks the bin with the largest saturation sum. On a tie the earlier bin is
                    // kept, because only a strictly larger sum replaces it.
                    double[] dArr3 = dArr[0];
                    double d3 = dArr3[0];
                    int i10 = 1;
                    while (true) {
                        double[] dArr4 = dArr[i10];
                        double d4 = dArr4[0];
                        if (Double.compare(d3, d4) < 0) {
                            dArr3 = dArr4;
                            d3 = d4;
                        }
                        if (i10 == 23) {
                            // An empty winning bin (sum 0) gives UNSPECIFIED. Otherwise hue is the
                            // saturation-weighted mean, saturation is sum(s*s) / sum(s) clamped to
                            // 0.35 to 0.65, and value is fixed at 0.85. For example, pixels at hue
                            // 30 and hue 40, each with s 0.5, both fall in bin 2 and give hue 35 /
                            // 1.0 = 35 and saturation 0.5 / 1.0 = 0.5.
                            return new ColorValue(dArr3[0] == 0.0d ? ColorValue.UNSPECIFIED : ColorFactory.fromArgb(Color.HSVToColor(new float[]{(float) (dArr3[1] / dArr3[0]), CommonHelpers.clamp((float) (dArr3[2] / dArr3[0]), 0.35f, 0.65f), 0.85f})));
                        }
                        i10++;
                    }
                case 5:
                    ResultKt2.throwOnFailure(obj);
                    return (PendingValue) obj3;
                default:
                    ResultKt2.throwOnFailure(obj);
                    Application application = ConsentHolder.application;
                    ChoiceStyle choiceStyle = (ChoiceStyle) obj3;
                    // Kind 6 publishes the style globally, then loads the bold and regular fonts.
                    // Either font stays null when its font id is null, and the two are stored
                    // together as one FontPair.
                    ConsentHolder.style = choiceStyle;
                    Number boldFont = choiceStyle.getBoldFont();
                    Typeface loadFont = boldFont == null ? null : FontLoader.loadFont(ConsentHolder.applicationContext(), boldFont.intValue());
                    Number regularFont = choiceStyle.getRegularFont();
                    if (regularFont != null) {
                        typeface = FontLoader.loadFont(ConsentHolder.applicationContext(), regularFont.intValue());
                        obj2 = typeface;
                    }
                    ConsentHolder.fonts = new FontPair(loadFont, typeface);
                    return unit;
            }
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, relying on erased generics. The return type
     * only lets callers write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
