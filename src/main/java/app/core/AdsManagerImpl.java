/*
 * Base ads manager that builds its collaborators in the constructor, turns incoming event payloads
 * into AdEventData for registered observers, and sends bridge messages tagged with its adId.
 * Before each dispatch, onEvent updates the tracked current ad and the activity tracking. It calls
 * notifyFocusUiElement when the rendering settings ask for the skip button to get focus. release
 * tears the collaborators down and swaps in a NoopSession, after which the manager no longer
 * reaches its old session or listeners.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.ext.SdkExtensions;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;
import com.google.ads.interactivemedia.v3.impl.data.AdsRenderingSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AdsManagerImpl implements AdsEventSource {
  public final Context context;
  public final ColorPair settingsHolder;
  public final DisplayContainer displayContainer;
  public final AdsRequestHandler adsLoader;
  public final ColorPair mediaPlayerHolder;
  public final LifecycleTracker tracker;
  public final ActivityTracker activityTracker;
  public LifecycleCallbacks lifecycleCallbacks;
  public final String adId;
  public final MessageSender messageBridge;
  public final AdResources resources;
  public final ColorPair pool;
  /**
   * Observers that receive each AdEventData built in onEvent; release empties the list.
   */
  public final ArrayList listeners = new ArrayList<>(1);
  public AdSession session;
  /**
   * Ad reported with each event; some event kinds set it, and it is cleared once COMPLETED or
   * SKIPPED has been dispatched.
   */
  public AdData currentAd;
  public boolean isStarted = false;
  public AdsRenderingSettingsImpl renderingSettings;

  public AdsManagerImpl(
      String adId,
      MessageSender messageBridge,
      AdSession session,
      AdResources resources,
      AdsConfig adsConfig,
      ActivityTracker activityTracker,
      LifecycleTracker tracker,
      ColorPair connectivityHolder,
      AdsRequestInfo adsRequest,
      Context context,
      boolean trackActivities) {
    this.session = session;
    this.adId = adId;
    this.messageBridge = messageBridge;
    this.resources = resources;
    this.context = context;
    this.pool = connectivityHolder;
    // One settings object is created per manager and wrapped in settingsHolder, which
    // displayContainer and adsLoader both receive along with the same connectivityHolder.
    renderingSettings = new AdsRenderingSettingsImpl();
    settingsHolder = new ColorPair(22, context, renderingSettings);
    displayContainer =
        new DisplayContainer(
            context, adsRequest, adId, adsConfig, connectivityHolder, settingsHolder, messageBridge);
    adsLoader =
        new AdsRequestHandler(
            context, adsRequest, adId, adsConfig, connectivityHolder, settingsHolder, messageBridge);
    // 1000000 is the AdServices SDK extension.
    var audioSource =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && SdkExtensions.getExtensionVersion(1000000) >= 5
            ? DeviceInfo.create(context)
            : null;
    // audioSource is null below Android 13 or when the extension version is under 5, and it is
    // passed to mediaPlayerHolder in either case.
    mediaPlayerHolder = new ColorPair(13, audioSource, adsRequest);

    this.activityTracker = activityTracker;
    // The flag is kept on the tracker, where onEvent checks it before registering activity
    // callbacks.
    activityTracker.trackActivities = trackActivities;

    this.tracker = tracker;
  }

  public final void notifyFocusUiElement(String adId) {
    TestingConfiguration testingConfiguration = this.messageBridge.testingConfiguration;
    // Nothing is sent when focus is disabled for this context and testing configuration; otherwise
    // the session takes focus before the focusUiElement message goes out on the userInteraction
    // channel.
    if (DisplayCutoutApi.isFocusEnabled(this.context, testingConfiguration)) {
      this.session.requestFocus();
      this.messageBridge.send(
          new BridgeMessage(
              JavaScriptMessage.MsgChannel.userInteraction,
              JavaScriptMessage.MsgType.focusUiElement,
              adId,
              null,
              null));
    }
  }

  @Override
  public void onEvent(EventPayload payload) {
    AdData adData = (AdData) payload.ad;
    AdEventKind type = (AdEventKind) payload.type;
    // Only a few event kinds need handling here; they are matched by ordinal.
    switch (type.ordinal()) {
      case 5:
        // Callbacks are registered only when tracking is on and the view's application context is
        // an Application; otherwise the event is just dispatched.
        if (activityTracker.trackActivities) {
          Context level = activityTracker.view.getContext().getApplicationContext();
          Application level2 = null;
          if (level instanceof Application) {
            level2 = (Application) level;
          }
          if (level2 != null) {
            activityTracker.callbacks = new ActivityCallbacks(activityTracker, 0);
            level2.registerActivityLifecycleCallbacks(activityTracker.callbacks);
          }
        }
        break;
      case 6:
        activityTracker.clear();
        break;
      case 14:
        if (renderingSettings.getFocusSkipButtonWhenAvailable()) {
          notifyFocusUiElement(adId);
        }
        break;
      // If these events carry no ad, the previously remembered ad stays current, so observers
      // still receive it.
      case 16:
      case 28:
        if (adData != null) {
          currentAd = adData;
        }
        if (renderingSettings.getFocusSkipButtonWhenAvailable()) {
          notifyFocusUiElement(adId);
        }
        break;
      // Unlike the cases above, this overwrites currentAd even with null.
      case 21:
        currentAd = adData;
        break;
      default:
        break;
    }
    // The event carries currentAd rather than the payload's ad, so it reflects the updates made in
    // the switch above.
    AdEventData event =
        new AdEventData(
            type,
            currentAd,
            (Map) payload.data,
            (EventDetail) payload.detail,
            (EventAttachment) payload.attachment,
            (CustomUiSession) ((ValueSupplier) payload.uiSessionSupplier).get());
    // Copying first keeps the loop fixed even if an observer changes listeners while it is being
    // notified.
    List toCopiedList = new ArrayList<>(this.listeners);
    int size = toCopiedList.size();
    int i = 0;

    while (i < size) {
      ((AdEventObserver) toCopiedList.get(i++)).onAdEvent(event);
    }
    // The ad is cleared only after dispatch, so observers of COMPLETED or SKIPPED still see the
    // finished ad.
    if (type == AdEventKind.COMPLETED || type == AdEventKind.SKIPPED) {
      currentAd = null;
    }
  }

  public final void sendAdsManagerMessage(JavaScriptMessage.MsgType type) {
    BridgeMessage message =
        new BridgeMessage(
            JavaScriptMessage.MsgChannel.adsManager,
            type,
            this.adId,
            null,
            null);
    this.messageBridge.send(message);
  }

  public final void release() {
    LifecycleTracker tracker = this.tracker;
    tracker.reset();
    ActivityTracker activityTracker = this.activityTracker;
    activityTracker.clear();
    LifecycleCallbacks lifecycleCallbacks = this.lifecycleCallbacks;
    if (lifecycleCallbacks != null) {
      ((Application) lifecycleCallbacks.application)
          .unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
      ArrayList listeners = (ArrayList) lifecycleCallbacks.callbacks;
      listeners.clear();
    }

    MessageSender messageBridge = this.messageBridge;
    String adId = this.adId;
    messageBridge.handlers.remove(adId);
    this.listeners.clear();
    ColorPair connectivityHolder = this.pool;
    List list = (List) connectivityHolder.items;
    list.clear();
    this.resources.close();
    this.session.close();
    // Replacing the closed session keeps the field non-null, so later calls such as
    // notifyFocusUiElement still have an object to call.
    this.session = new NoopSession();
  }
}
