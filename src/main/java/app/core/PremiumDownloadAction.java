/*
 * Runs one of three actions, chosen by getEndOffsetOfParentAnchor, which each constructor fixes.
 * Variants 0 and 1 start a premium download for a ContentItem: 0 requires purchase data and goes
 * through OfflineDownloads, while 1 hands the request to the purchase's requestDownload. Variant 2
 * handles back navigation: it clears search, then filter text, then leaves sub-screens, and
 * finishes the activity on a quick second press on home. The Object fields are reused across
 * variants and cast back in invoke.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PremiumDownloadAction implements Function0 {
   /**
    * Set to 0, 1 or 2 by the three constructors; any other value would fall into the
    * back-navigation branch.
    */
   public final int getEndOffsetOfParentAnchor;
   public final Object getIsStart;
   public final Object getIsStartForInvisibility;
   public final Object getLength;
   public final Object getOffset;
   public final Object getRight;
   public final Object getStartOffsetOfParentAnchor;
   public final Object getStartsExpanded;
   public final Context getTop;
   public final Object getUpright;
   /**
    * Holds the status text state in variant 0, the busy flag in variant 1 and the exit-hint flag
    * in variant 2.
    */
   public final MutableState getXOffset;

   /**
    * Variant 0 stores busy and status in the opposite fields from the variant 1 constructor.
    */
   public PremiumDownloadAction(MediaRequest source, PurchaseOrder purchase, Context context, ContentItem item, Integer first, Integer second, MutableState statusState, MutableState busyState, CoroutineScope2 scope, MutableState resultState) {
      this.getEndOffsetOfParentAnchor = 0;
      this.getIsStart = source;
      this.getIsStartForInvisibility = purchase;
      this.getTop = context;
      this.getLength = item;
      this.getOffset = first;
      this.getRight = second;
      this.getXOffset = statusState;
      this.getStartOffsetOfParentAnchor = busyState;
      this.getUpright = scope;
      this.getStartsExpanded = resultState;
   }

   public PremiumDownloadAction(MediaRequest source, PurchaseOrder purchase, ContentItem item, Integer first, Integer second, MutableState busyState, MutableState statusState, CoroutineScope2 scope, Context context, MutableState resultState) {
      this.getEndOffsetOfParentAnchor = 1;
      this.getIsStart = source;
      this.getIsStartForInvisibility = purchase;
      this.getLength = item;
      this.getOffset = first;
      this.getRight = second;
      this.getXOffset = busyState;
      this.getStartOffsetOfParentAnchor = statusState;
      this.getUpright = scope;
      this.getTop = context;
      this.getStartsExpanded = resultState;
   }

   /**
    * In variant 2, lastBackPress keeps the time of the last back press on home, and exitHint
    * becomes true after a first press.
    */
   public PremiumDownloadAction(String searchQuery, Function0 clearSearch, String filterText, Function1 setFilterText, String route, Function1 setCountry, Function1 navigate, Context context, MutableLongState lastBackPress, MutableState exitHint) {
      this.getEndOffsetOfParentAnchor = 2;
      this.getIsStart = searchQuery;
      this.getIsStartForInvisibility = clearSearch;
      this.getLength = filterText;
      this.getOffset = setFilterText;
      this.getRight = route;
      this.getStartOffsetOfParentAnchor = setCountry;
      this.getStartsExpanded = navigate;
      this.getTop = context;
      this.getUpright = lastBackPress;
      this.getXOffset = exitHint;
   }

   @Override
   public final Object invoke() {
      int variant = this.getEndOffsetOfParentAnchor;
      Unit result = Unit.INSTANCE;
      switch (variant) {
         case 0: {
            MediaRequest source = (MediaRequest)this.getIsStart;
            PurchaseOrder purchase = (PurchaseOrder)this.getIsStartForInvisibility;
            ContentItem item = (ContentItem)this.getLength;
            Integer first = (Integer)this.getOffset;
            Integer second = (Integer)this.getRight;
            MutableState busyState = (MutableState)this.getStartOffsetOfParentAnchor;
            CoroutineScope2 scope = (CoroutineScope2)this.getUpright;
            MutableState resultState = (MutableState)this.getStartsExpanded;
            MutableState statusState = this.getXOffset;
            // Without purchase data, only the premium-only status is set; nothing is marked busy
            // or requested.
            if (!purchase.hasData) {
               statusState.setValue("download_premium_only");
            } else {
               // Busy and the validating status are set before the request starts, and the
               // callback, built with mode 1, receives the same busy, status and result states.
               busyState.setValue(Boolean.TRUE);
               statusState.setValue("download_validating");
               OfflineDownloads downloads = OfflineDownloads.INSTANCE;
               Context context = this.getTop;
               DownloadResultCallback callback = new DownloadResultCallback(1, context, first, second, scope, item, busyState, statusState, resultState);
               // getClass acts as a null check on the context before it is used.
               context.getClass();
               // Only this variant normalizes the source; variant 1 sends it as given.
               MediaRequest normalized = OfflineDownloads.normalizeSource(source);
               OfflineDownloads.prepareDownload(context, new DownloadRequest(item, normalized, first, second), new DeliveryTask(24, context, callback));
            }
            return result;
         }
         case 1: {
            MediaRequest source = (MediaRequest)this.getIsStart;
            PurchaseOrder purchase = (PurchaseOrder)this.getIsStartForInvisibility;
            ContentItem item = (ContentItem)this.getLength;
            Integer first = (Integer)this.getOffset;
            Integer second = (Integer)this.getRight;
            MutableState statusState = (MutableState)this.getStartOffsetOfParentAnchor;
            CoroutineScope2 scope = (CoroutineScope2)this.getUpright;
            MutableState resultState = (MutableState)this.getStartsExpanded;
            MutableState busyState = this.getXOffset;
            // Variant 1 does not check purchase.hasData and sets busy through
            // DiscoverOverlay.setFlag; its callback uses mode 0.
            DiscoverOverlay.setFlag(busyState, true);
            statusState.setValue("download_validating");
            purchase.requestDownload.invoke(new DownloadRequest(item, source, first, second), new DownloadResultCallback(0, this.getTop, first, second, scope, item, busyState, statusState, resultState));
            return result;
         }
         default: {
            String searchQuery = (String)this.getIsStart;
            Function0 clearSearch = (Function0)this.getIsStartForInvisibility;
            String filterText = (String)this.getLength;
            Function1 setFilterText = (Function1)this.getOffset;
            String route = (String)this.getRight;
            Function1 setCountry = (Function1)this.getStartOffsetOfParentAnchor;
            Function1 navigate = (Function1)this.getStartsExpanded;
            MutableLongState lastBackPress = (MutableLongState)this.getUpright;
            // Checks run in priority order: an active search is cleared first, then filter text,
            // and only when both are empty does the route choose a destination.
            if (!StringExtras.isNullOrEmpty(searchQuery)) {
               clearSearch.invoke();
            } else if (!StringExtras.isNullOrEmpty(filterText)) {
               setFilterText.invoke("");
            } else if (StringPrefixes.startsWith(route, "country:", false)) {
               setCountry.invoke(StringExtras.substringAfter(':', route, route));
               navigate.invoke("countries");
            } else if (StringPrefixes.startsWith(route, "category:", false)) {
               navigate.invoke("categories");
            } else if (StringPrefixes.startsWith(route, "collection:", false)) {
               navigate.invoke("countries");
            } else if (route.equals("membership")) {
               navigate.invoke("ad_free");
            } else if (route.equals("home_manage")) {
               navigate.invoke("home");
            } else if (!route.equals("home")) {
               navigate.invoke("home");
            } else {
               // A second back press on home within 1900 ms closes the activity.
               long now = SystemClock.elapsedRealtime();
               // Example: with the last press at 10000 and now 11500, the gap of 1500 is under
               // 1900, so the activity finishes. At 12000 the gap is 2000, so the new time is
               // stored and the hint is shown.
               if (now - lastBackPress.getValue() < 1900L) {
                  Context context = this.getTop;
                  Activity activity;
                  // Only an Activity context can be finished; for any other context the second
                  // press does nothing.
                  if (context instanceof Activity) {
                     activity = (Activity)context;
                  } else {
                     activity = null;
                  }

                  if (activity != null) {
                     activity.finish();
                  }
               } else {
                  // Storing now starts a new 1900 ms window from this press.
                  lastBackPress.setValue(now);
                  Boolean shown = Boolean.TRUE;
                  this.getXOffset.setValue(shown);
               }
            }

            return result;
         }
      }
   }
}
