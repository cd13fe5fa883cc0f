package app.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

/**
 * The countdown before an ad break (MediaPlayerScreen's break countdown): a box over the screen
 * that counts the seconds down and then calls onFinished.
 */
public final class BreakCountdown {
    private BreakCountdown() {
    }

    /**
     * Shows "ad starts in N s" at the top end of the screen, counting down from seconds once a
     * second; at 0 it calls onFinished once. A new type or seconds starts the count again.
     */
    public static void Countdown(BreakType type, int seconds, Function0 onFinished, Composer composer, int changed) {
        composer.startRestartGroup(-512853316);
        Object remembered = composer.rememberedValue();
        if (!(remembered instanceof Ticker) || ((Ticker) remembered).type != type
                || ((Ticker) remembered).seconds != seconds) {
            remembered = new Ticker(type, seconds);
            composer.updateRememberedValue(remembered);
        }
        Ticker ticker = (Ticker) remembered;
        ticker.onFinished = onFinished;
        int left = (Integer) ticker.remaining.getValue();
        String text = String.format(Locale.ROOT, OverlayNodes.texts(composer).getString("break_countdown"), left);
        ComposeNode area = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.TOP | Gravity.END, 0f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("padding", new float[]{16f, 16f, 16f, 16f}));
        ComposeNode badge = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.CENTER, 0f,
                EmptyModifier.INSTANCE.with("background", OverlayNodes.SCRIM)
                        .with("padding", new float[]{14f, 8f, 14f, 8f}));
        composer.emit(area, () -> composer.emit(badge,
                () -> OverlayNodes.text(composer, text, AppColors.textPrimary, 16f, true)));
        composer.endRestartGroup();
    }

    /** The remembered count: ticks once a second on the main thread while the countdown is shown. */
    private static final class Ticker implements RememberedEffect, Runnable {
        final BreakType type;
        final int seconds;
        final ParcelableMutableState remaining;
        final Handler handler = new Handler(Looper.getMainLooper());
        Function0 onFinished;

        Ticker(BreakType type, int seconds) {
            this.type = type;
            this.seconds = seconds;
            this.remaining = StateFactory.mutableStateOf(Math.max(seconds, 0));
        }

        @Override
        public void onRemembered() {
            handler.postDelayed(this, (Integer) remaining.getValue() > 0 ? 1000L : 0L);
        }

        @Override
        public void onForgotten() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            int left = (Integer) remaining.getValue() - 1;
            if (left > 0) {
                remaining.setValue(left);
                handler.postDelayed(this, 1000L);
            } else {
                remaining.setValue(0);
                onFinished.invoke();
            }
        }
    }
}
