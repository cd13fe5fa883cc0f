/*
 * Connects a video player page in a WebView to native screen state. onConsoleMessage reads tagged
 * console lines from the page and turns them into fullscreen changes, subtitle state, a pending
 * subtitle language, a one-time resume seek and watched-time counting that can pause playback and
 * call onRemoteRequest. onShowFileChooser answers the page's file input with a prepared subtitle
 * Uri picked through that pending language. onShowCustomView and onHideCustomView move the page's
 * fullscreen view into and out of customViewContainer. The single-element arrays and maps are
 * shared with the code that builds this client, which sees every change made here.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerWebChromeClient extends WebChromeClient {
    /**
     * Slot 0 holds the subtitle language set by the page's file-chooser tag, ar or en, until
     * onShowFileChooser uses and clears it.
     */
    public final String[] selectedLanguage;
    public final Context context;
    public final android.view.Window window;
    public final FullscreenState fullscreenController;
    public final MutableState languageState;
    public final MutableState openState;
    public final MutableState fullscreenActive;
    public final MutableState offsetState;
    public final MutableState rateState;
    public final MutableState sourceState;
    public final MutableState noteState;
    public final MutableState selectedIdState;
    public final MutableState optionsState;
    /**
     * Slot 0 becomes true once the resume position has been handled, so the seek is tried at most
     * once.
     */
    public final boolean[] seekDone;
    /**
     * Position to resume from, in milliseconds; only values above 10000 lead to a seek.
     */
    public final long resumePositionMs;
    public final WebView webView;
    /**
     * Slot 0 keeps the previous clock sample in milliseconds; a negative value skips the
     * watched-time step for the next message.
     */
    public final long[] lastTime;
    public final long[] watchedMs;
    /**
     * Slot 0 is set true by the pause hand-off, and while it stays true no further 15-second
     * checks run.
     */
    public final boolean[] remoteSent;
    public final Function1 shouldRemote;
    public final Function1 onRemoteRequest;
    public final MutableState playingState;
    public final MutableState clockListenerState;
    /**
     * Maps a language code to the elapsedRealtime of its last delivery to a file chooser;
     * chooserUris maps it to the Uri delivered.
     */
    public final LinkedHashMap lastOpenTimes;
    public final LinkedHashMap chooserUris;
    public final android.widget.FrameLayout customViewContainer;
    /**
     * Slot 0 holds the fullscreen view being shown, or null; slot 0 of customViewCallbacks holds
     * its callback.
     */
    public final android.view.View[] customViews;
    public final android.webkit.WebChromeClient.CustomViewCallback[] customViewCallbacks;
    /**
     * Its value is cast to WebView when the page is hidden or shown around fullscreen, separately
     * from the webView field used to run scripts.
     */
    public final ValueHolder webViewHolder;
    public final MutableState fullscreenTimeState;

    public PlayerWebChromeClient(final String[] selectedLanguage, Context context, android.view.Window window, FullscreenState fullscreenController, MutableState languageState, MutableState openState, MutableState fullscreenActive, MutableState offsetState, MutableState rateState, MutableState sourceState, MutableState noteState, MutableState selectedIdState, MutableState optionsState, final boolean[] seekDone, long resumePositionMs, WebView webView, final long[] lastTime, final long[] watchedMs, final boolean[] remoteSent, kotlin.jvm.functions.Function1 shouldRemote, kotlin.jvm.functions.Function1 onRemoteRequest, MutableState playingState, MutableState clockListenerState, java.util.LinkedHashMap lastOpenTimes, java.util.LinkedHashMap chooserUris, android.widget.FrameLayout customViewContainer, final android.view.View[] customViews, final android.webkit.WebChromeClient.CustomViewCallback[] customViewCallbacks, ValueHolder webViewHolder, MutableState fullscreenTimeState) {
        this.selectedLanguage = selectedLanguage;
        this.context = context;
        this.window = window;
        this.fullscreenController = fullscreenController;
        this.languageState = languageState;
        this.openState = openState;
        this.fullscreenActive = fullscreenActive;
        this.offsetState = offsetState;
        this.rateState = rateState;
        this.sourceState = sourceState;
        this.noteState = noteState;
        this.selectedIdState = selectedIdState;
        this.optionsState = optionsState;
        this.seekDone = seekDone;
        this.resumePositionMs = resumePositionMs;
        this.webView = webView;
        this.lastTime = lastTime;
        this.watchedMs = watchedMs;
        this.remoteSent = remoteSent;
        this.shouldRemote = shouldRemote;
        this.onRemoteRequest = onRemoteRequest;
        this.playingState = playingState;
        this.clockListenerState = clockListenerState;
        this.lastOpenTimes = lastOpenTimes;
        this.chooserUris = chooserUris;
        this.customViewContainer = customViewContainer;
        this.customViews = customViews;
        this.customViewCallbacks = customViewCallbacks;
        this.webViewHolder = webViewHolder;
        this.fullscreenTimeState = fullscreenTimeState;
    }

    /**
     * Each tag is tested on its own, so one message can run several blocks, and the message is
     * then passed on to the superclass. A null message or null text is treated as empty.
     */
    @Override
    public final boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
        long previousTime;
        int version;
        JSONObject state;
        String message = consoleMessage != null ? consoleMessage.message() : null;
        if (message == null) {
            message = "";
        }
        if (StringUtils.startsWith(message, "[MADFLIX EXACT FULLSCREEN]", false)) {
            // Text after the tag, trimmed and matching exit, leaves fullscreen; any other text
            // enters it.
            if (StringUtils.equalsText(Strings.trim(Strings.substringAfter(message, "[MADFLIX EXACT FULLSCREEN]")).toString(), "exit")) {
                DiscoverOverlay.exitFullscreen(this.context, this.window, this.fullscreenController);
            } else {
                DiscoverOverlay.enterFullscreen(this.context, this.window, this.fullscreenController);
            }
        }
        // The payload after the tag is a JSON object. Parse failures and errors in any setter are
        // swallowed, and the setters that already ran keep their changes.
        if (StringUtils.startsWith(message, "[MADFLIX SUBSTATE]", false)) {
            MutableState language = this.languageState;
            MutableState open = this.openState;
            MutableState active = this.fullscreenActive;
            MutableState offset = this.offsetState;
            MutableState rate = this.rateState;
            MutableState source = this.sourceState;
            MutableState note = this.noteState;
            MutableState selectedId = this.selectedIdState;
            MutableState options = this.optionsState;
            try {
                String payload = Strings.trim(Strings.substringAfter(message, "[MADFLIX SUBSTATE]")).toString();
                state = new JSONObject(payload);
                version = state.optInt("controllerVersion");
                // Payloads whose controllerVersion is below 125, or absent and so read as 0,
                // change nothing.
                if (version >= 125) {
                    try {
                        String languageText = state.optString("language", "");
                        languageText.getClass();
                        language.setValue(languageText);
                        String selectedIdText = state.optString("selectedId", "");
                        selectedIdText.getClass();
                        selectedId.setValue(selectedIdText);
                        JSONArray optionArray = state.optJSONArray("options");
                        if (optionArray == null) {
                            optionArray = new JSONArray();
                        }
                        // At most the first 640 options are read. Entries that are not JSON
                        // objects are skipped, and a missing array gives an empty list.
                        IntRange range = Closeables.until(0, Math.min(optionArray.length(), 640));
                        ArrayList tracks = new ArrayList();
                        Iterator it = range.iterator();
                        while (((IntIterator) it).hasMore) {
                            JSONObject option = optionArray.optJSONObject(((IntIterator) it).nextInt());
                            SubtitleTrack subtitleTrack = null;
                            if (option != null) {
                                String trackId = option.optString("id");
                                trackId.getClass();
                                String trackLanguage = option.optString("language");
                                trackLanguage.getClass();
                                String trackLabel = option.optString("label");
                                trackLabel.getClass();
                                String trackOrigin = option.optString("origin");
                                trackOrigin.getClass();
                                subtitleTrack = new SubtitleTrack(trackId, trackLanguage, trackLabel, trackOrigin);
                            }
                            if (subtitleTrack != null) {
                                tracks.add(subtitleTrack);
                            }
                        }
                        options.setValue(tracks);
                        // open only ever switches the panel and fullscreenActive on here; a false
                        // or missing value leaves both unchanged.
                        if (state.optBoolean("open")) {
                            open.setValue(Boolean.TRUE);
                            active.setValue(Boolean.TRUE);
                        }
                        offset.setValue(Long.valueOf(state.optLong("offsetMs", 0)));
                        double optDouble = state.optDouble("rate", 1.0d);
                        // Rates outside 0.94 to 1.06, including NaN, which fails both tests, fall
                        // back to 1.0: 1.1 becomes 1.0 while 0.97 is kept.
                        if (!(0.94d <= optDouble) || !(optDouble <= 1.06d)) {
                            optDouble = 1.0d;
                        }
                        rate.setValue(Double.valueOf(optDouble));
                        String sourceText = state.optString("source", "AUTO");
                        sourceText.getClass();
                        source.setValue(sourceText);
                        String noteText = state.optString("note", "");
                        noteText.getClass();
                        note.setValue(noteText);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (StringUtils.startsWith(message, "[MADFLIX filechooser]", false)) {
            String lowerCase = Strings.trim(Strings.substringAfter(message, "[MADFLIX filechooser]")).toString().toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            // Only ar or en, after lower-casing, is stored; any other text leaves the pending
            // language as it was.
            if (!lowerCase.equals("ar") && !lowerCase.equals("en")) {
                lowerCase = null;
            }
            if (lowerCase != null) {
                this.selectedLanguage[0] = lowerCase;
            }
        }
        if (StringUtils.startsWith(message, "[MADFLIX VOD CLOCK]", false)) {
            boolean[] seekFlags = this.seekDone;
            long[] lastTimes = this.lastTime;
            boolean[] sentFlags = this.remoteSent;
            Function1 shouldPause = this.shouldRemote;
            Function1 requestHandler = this.onRemoteRequest;
            MutableState playing = this.playingState;
            MutableState clockListener = this.clockListenerState;
            // Malformed JSON or any thrown error silently ends the handling of this clock message.
            try {
                String payload = Strings.trim(Strings.substringAfter(message, "[MADFLIX VOD CLOCK]")).toString();
                JSONObject clock = new JSONObject(payload);
                // currentTime and duration arrive in seconds and are truncated to whole
                // milliseconds, with negatives clamped to 0: 12.3456 s becomes 12345 ms. A missing
                // paused flag counts as paused.
                long currentMs = (long) (clock.optDouble("currentTime", 0.0d) * 1000.0d);
                if (currentMs < 0) {
                    currentMs = 0;
                }
                long durationMs = (long) (clock.optDouble("duration", 0.0d) * 1000.0d);
                if (durationMs < 0) {
                    durationMs = 0;
                }
                boolean paused = clock.optBoolean("paused", true);
                playing.setValue(Boolean.valueOf(!paused));
                ((Function2) clockListener.getValue()).invoke(Long.valueOf(currentMs), Long.valueOf(durationMs));
                if (!seekFlags[0]) {
                    long resumeMs = this.resumePositionMs;
                    // The seek waits until the duration is known and is skipped while the resume
                    // point is 10 seconds or less. In those cases seekDone stays false, so the
                    // check repeats on later messages.
                    if (resumeMs > 10000L && durationMs > 0) {
                        // The target is kept at least 30 seconds before the end: a resume point of
                        // 600000 with a duration of 620000 is cut to 590000, and the page seeks to
                        // 590.0 seconds.
                        long seekLimit = durationMs - 30000L;
                        if (seekLimit < 0) {
                            seekLimit = 0;
                        }
                        if (resumeMs > seekLimit) {
                            resumeMs = seekLimit;
                        }
                        if (resumeMs > 10000L) {
                            seekFlags[0] = true;
                            this.webView.evaluateJavascript("window.madflixDirectMedia && window.madflixDirectMedia('seek', " + (((double) resumeMs) / 1000.0d) + ");", null);
                        } else {
                            seekFlags[0] = true;
                        }
                    }
                }
                // Watched time is counted only while playing and only against an earlier sample.
                // lastTime is updated even when paused, so the gap spent paused is never added.
                previousTime = lastTimes[0];
                if (!paused && previousTime >= 0) {
                    long delta = currentMs - previousTime;
                    // Only plausible playback steps count as watched time
                    if (150L <= delta && delta < 2501) {
                        watchedMs[0] = delta + watchedMs[0];
                    }
                }
                lastTimes[0] = currentMs;
                // Once 15000 ms have built up, the counter restarts from 0 whether or not
                // shouldRemote agrees. A true answer pauses the page once and passes the web view
                // and the shared remoteSent and lastTime arrays to onRemoteRequest.
                if (!sentFlags[0]) {
                    long watched = watchedMs[0];
                    if (watched >= 15000) {
                        watchedMs[0] = 0;
                        if (((Boolean) shouldPause.invoke(Long.valueOf(watched))).booleanValue()) {
                            sentFlags[0] = true;
                            this.webView.evaluateJavascript("window.madflixRemote && window.madflixRemote('pause');", null);
                            requestHandler.invoke(new ContextPrivacyObtainable(this.webView, this.remoteSent, this.lastTime, 19));
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        if (!Strings.contains(message, "[MADFLIX subtitles]", false) && !Strings.contains(message, "[MADFLIX server]", false) && !Strings.contains(message, "[MADFLIX filechooser]", false) && !Strings.contains(message, "[MADFLIX EXACT FULLSCREEN]", false)) {
            Strings.contains(message, "[MADFLIX VOD CLOCK]", false);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z, boolean z2, Message message) {
        return false;
    }

    @Override
    public final void onHideCustomView() {
        // Both slots are read and cleared first, so a later onShowCustomView finds no view in
        // place.
        View view = this.customViews[0];
        CustomViewCallback customViewCallback = this.customViewCallbacks[0];
        this.customViews[0] = null;
        this.customViewCallbacks[0] = null;
        DiscoverOverlay.detachView(view);
        // The web view is made visible again (0 is View.VISIBLE) and takes focus, so input returns
        // to the page.
        Object value = this.webViewHolder.value;
        ((WebView) value).setVisibility(0);
        Object holderValue = this.webViewHolder.value;
        ((WebView) holderValue).requestFocusFromTouch();
        // fullscreenActive is set true here as well, and the time of the change is recorded in
        // fullscreenTimeState.
        this.fullscreenActive.setValue(Boolean.TRUE);
        this.fullscreenTimeState.setValue(Long.valueOf(SystemClock.elapsedRealtime()));
        // The WebView callback is told the view is gone; any error it throws is ignored, so the
        // fullscreen exit below still runs.
        if (customViewCallback != null) {
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Throwable ignored) {
            }
        }
        DiscoverOverlay.exitFullscreen(this.context, this.window, this.fullscreenController);
    }

    @Override
    public final void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customViewCallback) {
        // A missing view or callback is ignored without calling anything.
        if (view == null || customViewCallback == null) {
            return;
        }
        // When the container is not attached to a layout, or a fullscreen view is already shown,
        // the request is declined at once through its own callback.
        if (this.customViewContainer.getParent() == null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        if (this.customViews[0] != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        this.customViews[0] = view;
        this.customViewCallbacks[0] = customViewCallback;
        // A view can have only one parent, so it is detached from any earlier parent before it is
        // added to the container.
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // The view gets an opaque black background and fills the container (-1 is MATCH_PARENT for
        // both sizes).
        view.setBackgroundColor(-16777216);
        this.customViewContainer.addView(view, new FrameLayout.LayoutParams(-1, -1));
        // The page is made invisible (4 is View.INVISIBLE), which keeps its layout while the
        // fullscreen view covers it.
        Object value = this.webViewHolder.value;
        ((WebView) value).setVisibility(4);
        DiscoverOverlay.enterFullscreen(this.context, this.window, this.fullscreenController);
        this.fullscreenActive.setValue(Boolean.TRUE);
        this.fullscreenTimeState.setValue(Long.valueOf(SystemClock.elapsedRealtime()));
        view.requestFocus();
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback valueCallback, FileChooserParams fileChooserParams) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String language = this.selectedLanguage[0];
        LinkedHashMap uris = this.chooserUris;
        LinkedHashMap openTimes = this.lastOpenTimes;
        // A pending language without a prepared Uri is discarded, and the search below picks one
        // instead.
        if (language == null || !uris.containsKey(language)) {
            language = null;
        }
        // Without a requested language, take the first available one not opened in the last 3 seconds
        if (language == null) {
            for (Object candidate : (Iterable) ListUtils.listOf(new String[]{"ar", "en"})) {
                String code = (String) candidate;
                if (uris.containsKey(code)) {
                    Long l = (Long) openTimes.get(code);
                    // A language never opened counts as opened at time 0. At 5000 ms since boot it
                    // qualifies (5000 > 3000), while one opened at 3500 ms waits until after 6500
                    // ms.
                    if (elapsedRealtime - (l != null ? l.longValue() : 0L) > 3000) {
                        language = code;
                        break;
                    }
                }
            }
        }
        Uri uri = language != null ? (Uri) uris.get(language) : null;
        // With nothing to offer, the callback gets null, which cancels the chooser; returning true
        // marks the request as handled by this client.
        if (language == null || uri == null) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
            return true;
        }
        // The pending language is cleared, so the next chooser falls back to the time-based pick.
        // The open time is recorded to hold off repeats of this language for 3 seconds.
        this.selectedLanguage[0] = null;
        openTimes.put(language, Long.valueOf(elapsedRealtime));
        language.toUpperCase(Locale.ROOT).getClass();
        uri.toString();
        if (valueCallback != null) {
            valueCallback.onReceiveValue(new Uri[]{uri});
        }
        return true;
    }
}
