/*
 * Bundles many small interface implementations into one class whose instances differ only by the
 * integer passed to the constructor. Apart from toString, which names types 8, 14 and 25, the
 * methods behave the same whatever that integer is. The static fields hold bias-based alignment
 * constants running from -1 (start or top) through 0 (center) to 1 (end or bottom), plus shared
 * instances such as the structural-equality mutation policy and the interstitial listener that
 * ignores events. Most interface methods return a fixed answer or delegate to one constructor or
 * helper, and three of them throw UnsupportedOperationException. The static shouldThrottle decides
 * from the local hour and a list of earlier timestamps whether a time slot is open.
 */
package app.core;

import android.content.Context;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class AdCallbacks implements ExecutorFactory, HitTestSource, LevelPlayInterstitialAdListener, MutationPolicy, FormatSupport, ByteTransform, ElementKey, CacheFactory, ExtractorOutput, OpenHelperFactory, CollectorFactory, BufferCleaner, TypeCoded, InstanceSupplier {
   /**
    * The constructor takes the horizontal bias first and the vertical bias second, as the named
    * constants below show: TOP_CENTER is (0, -1) and CENTER_START is (-1, 0).
    */
   public static final BiasPair TOP_START = new BiasPair(-1.0F, -1.0F);
   /** TOP_START, a Box's default content alignment, under the name the player host passes. */
   public static final BiasPair DEFAULT_POLICY = TOP_START;
   /** The alignments under the names the review prompt reads (Compose's Alignment.Center, TopStart, CenterHorizontally). */
   public static final AlignmentValue center = new BiasPair(0.0F, 0.0F);
   public static final AlignmentValue topStart = new BiasPair(-1.0F, -1.0F);
   public static final HorizontalAlign centerHorizontally = new HorizontalAlign(0.0F);
   /** Compose's Alignment.Start and CenterVertically under the names the daily reward paywall reads. */
   public static final HorizontalAlign start = new HorizontalAlign(-1.0F);
   public static final VerticalAlignment centerVertically = Alignments.verticalAlignment;
   public static final BiasPair TOP_CENTER = new BiasPair(0.0F, -1.0F);
   public static final BiasPair TOP_END = new BiasPair(1.0F, -1.0F);
   public static final BiasPair CENTER_START = new BiasPair(-1.0F, 0.0F);
   public static final BiasPair CENTER = new BiasPair(0.0F, 0.0F);
   public static final BiasPair CENTER_END = new BiasPair(1.0F, 0.0F);
   public static final BiasPair BOTTOM_START = new BiasPair(-1.0F, 1.0F);
   public static final BiasPair BOTTOM_CENTER = new BiasPair(0.0F, 1.0F);
   public static final BiasPair BOTTOM_END = new BiasPair(1.0F, 1.0F);
   public static final VerticalBias TOP = new VerticalBias(-1.0F);
   public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);
   public static final VerticalBias BOTTOM = new VerticalBias(1.0F);
   public static final HorizontalBias START = new HorizontalBias(-1.0F);
   public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
   public static final ActionValue ACTION_ONE = new ActionValue(1);
   public static final ActionValue ACTION_TWO = new ActionValue(2);
   /**
    * These shared instances carry only a type code; toString has no case for 3 to 7, so they print
    * the default Object form.
    */
   public static final AdCallbacks INSTANCE_3 = new AdCallbacks(3);
   public static final AdCallbacks INSTANCE_4 = new AdCallbacks(4);
   public static final AdCallbacks INSTANCE_5 = new AdCallbacks(5);
   public static final AdCallbacks INSTANCE_6 = new AdCallbacks(6);
   public static final AdCallbacks INSTANCE_7 = new AdCallbacks(7);
   public static final AdCallbacks STRUCTURAL_EQUALITY_POLICY = new AdCallbacks(8);
   /** The state policy that ParcelableMutableState writes as id 1: structural equality. */
   public static final MutationPolicy statePolicy = STRUCTURAL_EQUALITY_POLICY;
   /** An interstitial listener that ignores every event. */
   public static final AdCallbacks emptyInterstitialListener = new AdCallbacks(9);
   /**
    * The only method that reads this is toString.
    */
   public final int type;

   @Override
   public boolean interceptsChildEvents(HitResult request, TreeNode callback) {
      // This hit-test source never intercepts events meant for children.
      return false;
   }

   public AdCallbacks(int i2) {
      this.type = i2;
   }

   /**
    * Returns true only when the local hour of now lies in [10, 22), fewer than two timestamps fall
    * in the last 24 hours, and none of those is under 6 hours old. Example: now at 15:00 with one
    * timestamp at 08:00 gives one recent entry 7 h old, so the result is true; adding 12:00 makes
    * two recent entries, so it is false. An empty list leaves only the hour test. Elements that
    * are not Numbers throw ClassCastException.
    */
   public static boolean shouldThrottle(long now, ArrayList timestamps) {
      ZoneId localZone = ZoneId.systemDefault();
        // getClass acts only as a null check on the zone before it is used.
        localZone.getClass();
      int currentHour = Instant.ofEpochMilli(now).atZone(localZone).getHour();

      ArrayList recentTimestamps = new ArrayList();
      for (Object obj : timestamps) {
         long timestamp = ((Number) obj).longValue();
         // The comparison is strict, so a timestamp exactly 86,400,000 ms old is no longer counted
         // as recent.
         if (timestamp > (now - 24 * 60 * 60 * 1000)) {
            recentTimestamps.add(obj);
         }
      }

      // Hour 10 is inside the window and hour 22 is outside it. Two or more recent entries reject
      // the slot before any age check runs.
      if (!(10 <= currentHour && currentHour < 22) || recentTimestamps.size() >= 2) {
         return false;
      }

      if (!recentTimestamps.isEmpty()) {
         for (Object obj : recentTimestamps) {
            long timestamp = ((Number) obj).longValue();
            // A timestamp in the future gives a negative difference, which is under the limit, so
            // it also blocks.
            if (now - timestamp < 6 * 60 * 60 * 1000) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public Object get() {
      // Each call builds a new component rather than returning a shared one.
      return new IntegrityComponent("StandardIntegrity");
   }

   @Override
   public byte[] transform(byte[] data, int offset, int len) {
      // Copies len bytes starting at offset into a new array, leaving data untouched. A range past
      // the end of data throws from System.arraycopy.
      byte[] result = new byte[len];
      System.arraycopy(data, offset, result, 0, len);
      return result;
   }

   @Override
   public void endTracks() {
   }

   @Override
   public boolean isSupported(Props config) {
      // The format counts as supported when its MIME type maps to any Media3 track type other than
      // TRACK_TYPE_UNKNOWN.
      return MimeTypes.getTrackType(EditorKeyCodes.mimeTypeOf(config)) != C.TRACK_TYPE_UNKNOWN;
   }

   @Override
   public int getTypeCode() {
      // Returns 8 whatever the instance's type field holds.
      return 8;
   }

   @Override
   public String getName() {
      return null;
   }

   @Override
   public Collector createCollector(WorkQueue queue) {
      return new DefaultCollector();
   }

   @Override
   public boolean isExcluded(Props config) {
      return false;
   }

   @Override
   public boolean isSameItem(Object stream, Object request) {
      return false;
   }

   @Override
   public DataSource2 create(OpenHelperConfig provider) {
      // The config's fields are cast as they are passed, so a context, name or callback of another
      // type throws ClassCastException.
      return new LazyDatabaseOpenHelper(
            (Context) provider.context,
            (String) provider.name,
            (ByteBlock) provider.callback,
            provider.noBackupDirectory,
            provider.allowDataLoss
      );
   }

   @Override
   public boolean equivalent(Object a, Object b) {
      return ObjectUtils.areEqual(a, b);
   }

   @Override
   public RetryPolicy createNode(CacheConfig a, CacheListener v) {
      // createNode and createDefault both build a DefaultCache; only this one passes a config and
      // listener.
      return new DefaultCache(a, v);
   }

   @Override
   public void seekMap(SeekMap configuration) {
      // seekMap, cancel and track all throw, so no caller may rely on these operations on this
      // class.
      throw new UnsupportedOperationException();
   }

   @Override
   public void clearBuffer(ClearableBuffer adapter) {
      adapter.clear();
   }

   @Override
   public void cancel() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void onAdDisplayed(LevelPlayAdInfo adInfo) {
        // The three ad callbacks only null-check their argument and take no further action.
        adInfo.getClass();
   }

   @Override
   public void onAdLoadFailed(LevelPlayAdError error) {
        error.getClass();
   }

   @Override
   public void onAdLoaded(LevelPlayAdInfo adInfo) {
        adInfo.getClass();
   }

   @Override
   public void childHitTest(LayoutNode stream, long offset, HitResult info, int format, boolean playNow) {
      // The node's outer coordinator must be a HazardFlow or the cast throws. The format argument
      // is not forwarded; the hit test is always run with 1.
      NodeChain chain = stream.nodes;
      HazardFlow flow = (HazardFlow) chain.outerCoordinator;
      HitSource room = this;
      // The offset is converted to the outer coordinator's local position before hit-testing with
      // this source.
      long timeUtc = flow.toLocalPosition(offset);
      ((HazardFlow) chain.outerCoordinator).hitTest(this, timeUtc, info, 1, playNow);
   }

   @Override
   public boolean shouldHitTestChildren(LayoutNode stream) {
      SemanticsSettings cache = stream.semantics;
      // Children are tested unless a config exists and sets clearingSemantics.
      return !(cache != null && cache.clearingSemantics);
   }

   @Override
   public RetryPolicy createDefault() {
      return new DefaultCache();
   }

   @Override
   public void onMessage(long offset, String data) {
   }

   @Override
   public Object getExecutor(EventPayload payload) {
      // The executor is looked up under the ExecutorQualifier key. If the payload has none,
      // getClass throws NullPointerException before it is wrapped.
      Object value = payload.get(new ClassKey(ExecutorQualifier.class, Executor.class));
      value.getClass();
      return BitUtils.fromExecutor((Executor) value);
   }

   @Override
   public String toString() {
      // Only types 8, 14 and 25 have readable names.
      switch (this.type) {
         case 8:
            return "StructuralEqualityPolicy";
         case 14:
            return "CompositionErrorContext";
         case 25:
            return "SharingStarted.Eagerly";
         default:
            return super.toString();
      }
   }

   @Override
   public TrackOutput track(int trackId, int trackType) {
      throw new UnsupportedOperationException();
   }

   public boolean containsMatch(CharSequence text) {
      // This never reports a match, whatever the text.
      return false;
   }
}
