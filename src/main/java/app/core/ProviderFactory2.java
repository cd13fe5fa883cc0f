/*
 * Supplies a value by case index each time it is invoked: random numbers and identifiers, empty or
 * default objects, colour palettes, Boolean constants, reflected database methods, or errors for
 * providers that must not be used. Nothing is cached, so every call repeats its work, such as
 * creating a new Counter2 or UUID string or repeating a reflective lookup. Any index not listed,
 * including a negative one, returns DefaultContext.INSTANCE.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;
import com.unity3d.ads.core.data.repository.AccelerometerRepository;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory2 implements Function0 {
    public final int caseIndex;

    public ProviderFactory2(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return AccelerometerRepository.a();
            case 1:
                // If nextInt returns values below its bound, the sum runs from 65536 up to
                // Integer.MAX_VALUE, since 2147418112 + 65536 is exactly 2^31, so the result never
                // overflows.
                return Integer.valueOf(Randoms.DEFAULT.random().nextInt(2147418112) + 65536);
            case 2:
                return UUID.randomUUID().toString();
            case 3:
                // The upper argument is 5001, so if that bound is exclusive the result lies from 0
                // to 5000.
                return Long.valueOf(Randoms.DEFAULT.nextLong(0L, 5001L));
            case 4:
                return AppForegroundDurationObserver.a();
            case 5:
                return AppForegroundDurationObserver.b();
            case 6:
                return ValueFactory.create("");
            case 7:
                return new ActivationBatch("");
            case 8:
                return new ColorStyle(ColorFactory.color(1308617531));
            case 9:
                return null;
            case 10:
                return new ColorPalette(ColorTokens.primary, ColorTokens.onPrimary, ColorTokens.primaryContainer, ColorTokens.onPrimaryContainer, ColorTokens.inversePrimary, ColorTokens.secondary, ColorTokens.onSecondary, ColorTokens.secondaryContainer, ColorTokens.onSecondaryContainer, ColorTokens.tertiary, ColorTokens.onTertiary, ColorTokens.tertiaryContainer, ColorTokens.onTertiaryContainer, ColorTokens.background, ColorTokens.onBackground, ColorTokens.surface, ColorTokens.onSurface, ColorTokens.surfaceVariant, ColorTokens.onSurfaceVariant, ColorTokens.primary, ColorTokens.inverseSurface, ColorTokens.inverseOnSurface, ColorTokens.error, ColorTokens.onError, ColorTokens.errorContainer, ColorTokens.onErrorContainer, ColorTokens.outline, ColorTokens.outlineVariant, ColorTokens.scrim);
            case 11:
                return new ExtendedColorPalette(ExtendedColorTokens.primary, ExtendedColorTokens.onPrimary, ExtendedColorTokens.primaryContainer, ExtendedColorTokens.onPrimaryContainer, ExtendedColorTokens.inversePrimary, ExtendedColorTokens.secondary, ExtendedColorTokens.onSecondary, ExtendedColorTokens.secondaryContainer, ExtendedColorTokens.onSecondaryContainer, ExtendedColorTokens.tertiary, ExtendedColorTokens.onTertiary, ExtendedColorTokens.tertiaryContainer, ExtendedColorTokens.onTertiaryContainer, ExtendedColorTokens.background, ExtendedColorTokens.onBackground, ExtendedColorTokens.surface, ExtendedColorTokens.onSurface, ExtendedColorTokens.surfaceVariant, ExtendedColorTokens.onSurfaceVariant, ExtendedColorTokens.primary, ExtendedColorTokens.inverseSurface, ExtendedColorTokens.inverseOnSurface, ExtendedColorTokens.error, ExtendedColorTokens.onError, ExtendedColorTokens.errorContainer, ExtendedColorTokens.onErrorContainer, ExtendedColorTokens.outline, ExtendedColorTokens.outlineVariant, ExtendedColorTokens.scrim, ExtendedColorTokens.surfaceBright, ExtendedColorTokens.surfaceDim, ExtendedColorTokens.surfaceContainer, ExtendedColorTokens.surfaceContainerHigh, ExtendedColorTokens.surfaceContainerHighest, ExtendedColorTokens.surfaceContainerLow, ExtendedColorTokens.surfaceContainerLowest, ExtendedColorTokens.primaryFixed, ExtendedColorTokens.primaryFixedDim, ExtendedColorTokens.onPrimaryFixed, ExtendedColorTokens.onPrimaryFixedVariant, ExtendedColorTokens.secondaryFixed, ExtendedColorTokens.secondaryFixedDim, ExtendedColorTokens.onSecondaryFixed, ExtendedColorTokens.onSecondaryFixedVariant, ExtendedColorTokens.tertiaryFixed, ExtendedColorTokens.tertiaryFixedDim, ExtendedColorTokens.onTertiaryFixed, ExtendedColorTokens.onTertiaryFixedVariant);
            case 12:
                return Unit.INSTANCE;
            case 13:
                return null;
            case 14:
                PlaybackNotHandledException.reportError("Unexpected call to default provider");
                // Reports the message first and then always throws; this case never returns a
                // value.
                throw new PlaybackException(6);
            case 15:
                return Boolean.FALSE;
            case 16:
                return Boolean.TRUE;
            case 17:
                try {
                    // Looks up a non-public method reflectively and opens its access; any failure,
                    // including a missing method or a security error, yields null.
                    Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable unused) {
                    return null;
                }
            case 18:
                try {
                    // Depends on the value held by DatabaseReflection.threadSessionMethod; a null
                    // method or return type ends the lookup with null.
                    Method method2 = (Method) DatabaseReflection.threadSessionMethod.getValue();
                    if (method2 == null) {
                        return null;
                    }
                    Class<?> returnType = method2.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // Matches beginTransaction by exact parameter types (int,
                    // SQLiteTransactionListener, int, CancellationSignal); a different signature
                    // throws, and the catch turns that into null.
                    return returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                } catch (Throwable unused2) {
                    return null;
                }
            case 19:
                return HandleInvocationsFromAdViewer.H();
            case 20:
                return HandleInvocationsFromAdViewer.m();
            case 21:
                return HandleInvocationsFromAdViewer.j();
            case 22:
                return HandleInvocationsFromAdViewer.p();
            case 23:
                return HandleInvocationsFromAdViewer.g();
            case 24:
                return HandleInvocationsFromAdViewer.N();
            case 25:
                return HandleInvocationsFromAdViewer.y();
            case 26:
                return HandleInvocationsFromAdViewer.r();
            case 27:
                return new Counter2(0);
            case 28:
                // Thrown so that a missing host default provider fails loudly instead of returning
                // a fallback.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            default:
                TaskDispatcher dispatcher = DispatcherRegistry.DEFAULT;
                return DefaultContext.INSTANCE;
        }
    }
}
