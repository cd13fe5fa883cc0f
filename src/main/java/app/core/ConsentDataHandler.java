/*
 * Holds one untyped payload plus an integer kind tag, and each constructor or interface method
 * casts that payload to the type it needs, so only the methods that match how an instance was
 * built can be called on it. The largest part turns consent JSON into model objects.
 * parseVendorList uses kind to choose between a storage-disclosure document (disclosures and sdks)
 * and a global vendor list (purposes, features, stacks, data categories, vendors), and it reports
 * malformed JSON to the CMP callback. Session methods mark an expired session as pending and
 * record the start of a new session. The remaining methods adapt the payload to small callbacks
 * such as factory lookup, search filtering, insets, enum maps, leveled logging, task completion
 * and a remote call.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.cmp.ChoiceCmp;
import com.inmobi.cmp.ChoiceCmpCallback;
import com.inmobi.cmp.model.ChoiceError;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConsentDataHandler implements ClientCall, InsetsListener, MessageInfoLookup, SearchQueryListener, OnCompleteListener, LogSink, InstanceFactory {
   /**
    * Its type depends on the kind: a ConsentState for kind 6, a Context for kind 15, a
    * MeasurementBridge for kind 7, a SparseIntArray for kind 4. parseVendorList with kind 2
    * overwrites it with the parsed JSONObject.
    */
   public Object payload;
   /**
    * Set once by each constructor. parseVendorList reads it: 2 means a storage-disclosure
    * document, and any other value means a global vendor list.
    */
   public final int kind;

   /**
    * The caller must pass a payload that matches the methods it will call later, for example a
    * Locale for parseGlobalVendorList or a SessionManager for the session methods.
    */
   public ConsentDataHandler(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Builds a small provider graph over one PortalConfigParser, with each node wrapped by
    * ScopedProviders.of. The steps must run in this order because each provider holds the ones
    * built before it: firstProvider goes into the id provider, and idHolder and secondProvider go
    * into the combined pair. The final wrapped provider becomes the payload under kind 14.
    */
   public ConsentDataHandler(ContextModule module) {
      this.kind = 14;
      PortalConfigParser parser = new PortalConfigParser(module, 7);
      ValueProvider firstProvider = ScopedProviders.of(new ModuleProvider(parser, 1));
      AppSetIdProvider idProvider = new AppSetIdProvider();
      idProvider.delegate = parser;
      idProvider.holder = firstProvider;
      ValueProvider idHolder = ScopedProviders.of(idProvider);
      ValueProvider secondProvider = ScopedProviders.of(new ModuleProvider(parser, 0));
      ValueProvider combined = ScopedProviders.of(new ColorPair(idHolder, secondProvider, parser, 23));
      this.payload = ScopedProviders.of(new WrappedProvider(combined, 8));
   }

   /**
    * Kind 0 keeps the behavior holder that applyWindowInsets reads back from the payload.
    */
   public ConsentDataHandler(BehaviorHolder holder, PaddingSnapshot padding) {
      this.kind = 0;
      this.payload = holder;
   }

   /**
    * Only kind 4 gets a payload here, an empty SparseIntArray; every other kind leaves payload
    * null until something assigns it.
    */
   public ConsentDataHandler(int kind) {
      this.kind = kind;
      switch(kind) {
      case 4:
         // reads the shared instance before the map is created
         Object checker = AvailabilityChecker.shared;
         this.payload = new SparseIntArray();
      default:
      }
   }

   /**
    * The payload is assigned before the adapter is registered, so the adapter, which receives this
    * handler, already finds the bridge stored.
    */
   public ConsentDataHandler(AppMeasurementSdk sdk, MeasurementBridge bridge) {
      this.kind = 7;
      this.payload = bridge;
      sdk.a(new EventListenerAdapter(this, 1));
   }

   /**
    * Kind 15 keeps the application context, whose stored consent choice a ConsentStateProvider
    * reads.
    */
   public ConsentDataHandler(Context context) {
      this.kind = 15;
      this.payload = context;
   }

   /**
    * Wraps the resulting ConsentState as a kind 6 handler. A null, empty or longer string gives
    * UNINITIALIZED, so "1" is looked up but "10" is not.
    */
   public static ConsentDataHandler forCode(String code) {
      ConsentState state;
      if(!TextUtils.isEmpty(code) && code.length() <= 1) {
         // The guard above ensures exactly one character, so charAt(0) is in range.
         state = ConsentStates.fromCode(code.charAt(0));
      } else {
         state = ConsentState.UNINITIALIZED;
      }

      return new ConsentDataHandler(state, 6);
   }

   /**
    * Maps each member of json whose value is a JSON object to a FeatureInfo and skips the other
    * members. LinkedHashMap keeps the order in which json.keys() returned the keys.
    */
   public static LinkedHashMap parseFeatureMap(JSONObject json, int version) throws JSONException {
      LinkedHashMap result = new LinkedHashMap();
      Iterator keys = json.keys();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         JSONObject entry = json.optJSONObject(key);
         if(entry != null) {
            result.put(key, new FeatureInfo(entry.optInt("id"), entry.optString("name"), KeyBuilder.readString(entry.optString("name"), "description", entry), parseDescription(entry, version)));
         }
      }

      return result;
   }

   /**
    * For version 3 and above, joins the illustrations array into lines of the form "* item", each
    * ending in a newline, so ["a","b"] gives "* a\n* b\n". A missing array gives "". Version 2 and
    * below return descriptionLegal, which optString yields as "" when absent.
    */
   public static String parseDescription(JSONObject json, int version) throws JSONException {
      if(version > 2) {
         String description;
         JSONArray illustrations = json.optJSONArray("illustrations");
         if(illustrations == null) {
            description = null;
         } else {
            StringBuilder builder = new StringBuilder();
            int index = 0;

            for(int count = illustrations.length(); index < count; ++index) {
               builder.append(String.format("* %s", Arrays.copyOf(new Object[]{illustrations.getString(index)}, 1)));
               builder.append('\n');
            }

            description = builder.toString();
         }

         if(description != null) {
            return description;
         } else {
            return "";
         }
      } else {
         String legal = json.optString("descriptionLegal");
         return legal;
      }
   }

   /**
    * Walks the members exactly as parseFeatureMap does but builds PurposeInfo values; version
    * again decides which description field is read.
    */
   public static LinkedHashMap parsePurposeMap(JSONObject json, int version) throws JSONException {
      LinkedHashMap result = new LinkedHashMap();
      Iterator keys = json.keys();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         JSONObject entry = json.optJSONObject(key);
         if(entry != null) {
            result.put(key, new PurposeInfo(entry.optInt("id"), entry.optString("name"), KeyBuilder.readString(entry.optString("name"), "description", entry), parseDescription(entry, version)));
         }
      }

      return result;
   }

   /**
    * The payload must be an array with at least two MessageInfoLookup entries. Only the first two
    * are asked, in order.
    */
   @Override
   public final boolean hasFactory(Class type) {
      for(int index = 0; index < 2; ++index) {
         if(((MessageInfoLookup[])this.payload)[index].hasFactory(type)) {
            return true;
         }
      }

      return false;
   }

   /**
    * The first lookup that reports having a factory answers, so entry 0 wins when both do. If
    * neither does, the failure goes to MutationGuard.report, and null is returned if that call
    * returns.
    */
   @Override
   public final MessageSchemaInfo getFactory(Class type) {
      for(int index = 0; index < 2; ++index) {
         MessageInfoLookup lookup = ((MessageInfoLookup[])this.payload)[index];
         if(lookup.hasFactory(type)) {
            return lookup.getFactory(type);
         }
      }

      StringBuilder message = new StringBuilder("No factory is available for message type: ");
      message.append(type.getName());
      MutationGuard.report(message.toString());
      return null;
   }

   /**
    * Passes every argument unchanged to the InstallConfig payload.
    */
   @Override
   public final void log(String url, int code, Throwable error, byte[] body, Map headers) {
      ((InstallConfig)this.payload).handleResult(url, code, error, body, headers);
   }

   // sends the stored argument to the remote service as call 5
   @Override
   public final void accept(Object clientObject, Object sourceObject) {
      TaskCompletionSource source = (TaskCompletionSource)sourceObject;
      BaseClient client = (ServiceClient)clientObject;
      int version = ClientVersion.value;
      // The callback binder wraps the caller's completion source and is written into the parcel
      // before the string argument.
      TaskResultCallback callback = new TaskResultCallback(source);
      ServiceProxy proxy = (ServiceProxy)client.getService();
      String argument = (String)this.payload;
      Parcel parcel = proxy.obtainData();
      ParcelHelper.writeBinder(parcel, callback);
      parcel.writeString(argument);
      proxy.transact(parcel, 5);
   }

   /**
    * Needs the parsed JSONObject in payload, which parseVendorList sets for kind 2; a null payload
    * goes to Checks.throwUninitialized. The disclosures array is required, and a missing array or
    * an entry that is not an object raises JSONException.
    */
   public final ArrayList parseDisclosures() {
      try {
         JSONObject json = (JSONObject)this.payload;
         if(json == null) {
            Checks.throwUninitialized("json");
            throw null;
         } else {
            JSONArray disclosures = json.getJSONArray("disclosures");
            ArrayList result = new ArrayList();
            int index = 0;

            for(int count = disclosures.length(); index < count; ++index) {
               JSONObject item = disclosures.getJSONObject(index);
               String identifier = item.optString("identifier");
               String type = KeyBuilder.readString(identifier, "type", item);
               int maxAgeSeconds = item.optInt("maxAgeSeconds");
               String domain = item.optString("domain");
               ArrayList purposes = JsonUtils.readList("purposes", item);
               ArrayList specialPurposes = JsonUtils.readList("specialPurposes", item);
               ArrayList features = JsonUtils.readList("features", item);
               ArrayList specialFeatures = JsonUtils.readList("specialFeatures", item);
               // optOut stays null when getBoolean fails, so a missing value remains distinct from
               // false.
               Boolean optOut = null;

               try {
                  optOut = item.getBoolean("optOut");
               } catch (JSONException ignored) {
                  ;
               }

               result.add(new Disclosure(identifier, type, maxAgeSeconds, domain, purposes, specialPurposes, features, specialFeatures, optOut));
            }

            return result;
         }
      } catch (Throwable thrown) {
         // rethrow passes the original exception on unwrapped, so a JSONException still reaches a
         // caller that catches JSONException.
         throw rethrow(thrown);
      }
   }

   /**
    * Builds a new ConsentConfig. The four purpose and feature sections and stacks are required,
    * while dataCategories and vendors are optional; a missing required section raises
    * JSONException. The payload must be the Locale used for the date pattern.
    */
   public final ConsentConfig parseGlobalVendorList(JSONObject json) throws JSONException {
      try {
         ConsentConfig config = new ConsentConfig();
         // schemaVersion holds gvlSpecificationVersion and steers every description parse below:
         // above 2 illustrations are used, otherwise descriptionLegal.
         config.schemaVersion = json.optInt("gvlSpecificationVersion");
         config.cmpId = json.optInt("vendorListVersion");
         config.cmpVersion = json.optInt("tcfPolicyVersion");
         String lastUpdated = json.optString("lastUpdated");
         Locale locale = (Locale)this.payload;
         // The pattern has no zone, and parse stops once the pattern is matched, so trailing
         // fractional seconds or a zone suffix are ignored. Text it cannot parse, including an
         // empty lastUpdated, throws ParseException, which rethrow sends out unchanged.
         Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale).parse(lastUpdated);
         if(date != null) {
            date.getTime();
         }
         JSONObject section = json.getJSONObject("purposes");
         config.purposeConsents = parsePurposeMap(section, config.schemaVersion);
         section = json.getJSONObject("specialPurposes");
         config.purposeLegitimateInterests = parsePurposeMap(section, config.schemaVersion);
         section = json.getJSONObject("features");
         config.specialFeatures = parseFeatureMap(section, config.schemaVersion);
         section = json.getJSONObject("specialFeatures");
         config.specialPurposes = parseFeatureMap(section, config.schemaVersion);
         Map stacks = new LinkedHashMap();
         JSONObject stacksJson = json.getJSONObject("stacks");
         Iterator stackKeys = stacksJson.keys();

         // Each stack's purposes and specialFeatures lists are copied into fresh ArrayLists before
         // they are stored in the StackInfo.
         while(stackKeys.hasNext()) {
            String key = (String)stackKeys.next();
            JSONObject stack = stacksJson.getJSONObject(key);
            int id = stack.optInt("id");
            String name = stack.optString("name");
            String description = KeyBuilder.readString(stack.optString("name"), "description", stack);
            ArrayList purposeList = JsonUtils.readList("purposes", stack);
            ArrayList purposes = new ArrayList(purposeList);
            ArrayList featureList = JsonUtils.readList("specialFeatures", stack);
            ArrayList features = new ArrayList(featureList);
            stacks.put(key, new StackInfo(id, name, description, purposes, features));
         }

         config.publisherRestrictions = stacks;
         // When dataCategories is absent, customPurposes keeps whatever value new ConsentConfig
         // gave it.
         section = json.optJSONObject("dataCategories");
         if(section != null) {
            Map categories = new LinkedHashMap();
            Iterator categoryKeys = section.keys();

            while(categoryKeys.hasNext()) {
               String key = (String)categoryKeys.next();
               JSONObject category = section.getJSONObject(key);
               int id = category.optInt("id");
               String name = category.optString("name");
               category.optString("description");
               categories.put(key, new DataCategory(id, name));
            }

            config.customPurposes = categories;
         }

         // vendorConsents is always assigned a map, which is empty when the vendors section is
         // missing.
         int specVersion = config.schemaVersion;
         LinkedHashMap vendors = new LinkedHashMap();
         JSONObject vendorsJson = json.optJSONObject("vendors");
         if(vendorsJson != null) {
            Iterator vendorKeys = vendorsJson.keys();

            while(vendorKeys.hasNext()) {
               String key = (String)vendorKeys.next();
               JSONObject vendor = vendorsJson.optJSONObject(key);
               // A vendor entry whose value is not a JSON object is skipped without error.
               if(vendor != null) {
                  int id = vendor.optInt("id");
                  String name = vendor.optString("name");
                  Set purposes = CollectionUtils.toSet(JsonUtils.readList("purposes", vendor));
                  Set legIntPurposes = CollectionUtils.toSet(JsonUtils.readList("legIntPurposes", vendor));
                  Set flexiblePurposes = CollectionUtils.toSet(JsonUtils.readList("flexiblePurposes", vendor));
                  Set specialPurposes = CollectionUtils.toSet(JsonUtils.readList("specialPurposes", vendor));
                  Set features = CollectionUtils.toSet(JsonUtils.readList("features", vendor));
                  Set specialFeatures = CollectionUtils.toSet(JsonUtils.readList("specialFeatures", vendor));
                  String policyUrl = vendor.optString("policyUrl", "");
                  String deletedDateRaw = vendor.optString("deletedDate", "");
                  String deletedDate = deletedDateRaw;
                  // An empty or absent deletedDate becomes null, so a non-null value means the
                  // vendor carries a deletion date.
                  if(deletedDateRaw.length() == 0) {
                     deletedDate = null;
                  }

                  if(specVersion > 2) {
                     vendor.optInt("overflow");
                  } else {
                     JSONObject overflow = vendor.optJSONObject("overflow");
                     if(overflow != null) {
                        overflow.optInt("httpGetLimit");
                     }
                  }

                  int cookieMaxAgeSeconds = vendor.optInt("cookieMaxAgeSeconds");
                  vendor.optBoolean("useCookies", false);
                  vendor.optBoolean("cookieRefresh", false);
                  boolean usesNonCookieAccess = vendor.optBoolean("usesNonCookieAccess", false);
                  // A missing dataRetention gives a null retention. When it is present, a missing
                  // purposes or specialPurposes map is replaced by an empty one, so both maps are
                  // never null; for example {"stdRetention":30,"purposes":{"1":10}} gives std 30,
                  // purposes {1=10} and specialPurposes {}.
                  JSONObject retentionJson = vendor.optJSONObject("dataRetention");
                  DataRetention retention;
                  if(retentionJson == null) {
                     retention = null;
                  } else {
                     int stdRetention = retentionJson.optInt("stdRetention");
                     JSONObject purposeRetentionJson = retentionJson.optJSONObject("purposes");
                     Map purposeRetention;
                     if(purposeRetentionJson == null) {
                        purposeRetention = null;
                     } else {
                        purposeRetention = new LinkedHashMap();
                        Iterator purposeKeys = purposeRetentionJson.keys();

                        while(purposeKeys.hasNext()) {
                           String purposeKey = (String)purposeKeys.next();
                           purposeRetention.put(purposeKey, purposeRetentionJson.optInt(purposeKey));
                        }
                     }

                     if(purposeRetention == null) {
                        purposeRetention = new LinkedHashMap();
                     }

                     JSONObject specialRetentionJson = retentionJson.optJSONObject("specialPurposes");
                     Map specialRetention;
                     if(specialRetentionJson == null) {
                        specialRetention = null;
                     } else {
                        specialRetention = new LinkedHashMap();
                        Iterator specialKeys = specialRetentionJson.keys();

                        while(specialKeys.hasNext()) {
                           String specialKey = (String)specialKeys.next();
                           specialRetention.put(specialKey, specialRetentionJson.optInt(specialKey));
                        }
                     }

                     if(specialRetention == null) {
                        specialRetention = new LinkedHashMap();
                     }

                     retention = new DataRetention(0, 0);
                     retention.stdRetention = stdRetention;
                     retention.purposes = purposeRetention;
                     retention.specialPurposes = specialRetention;
                  }

                  // A missing urls array becomes an empty set. Each entry that is present must be
                  // an object, or getJSONObject throws and ends the whole parse.
                  JSONArray urls = vendor.optJSONArray("urls");
                  LinkedHashSet urlSet;
                  if(urls == null) {
                     urlSet = null;
                  } else {
                     urlSet = new LinkedHashSet();
                     int index = 0;

                     for(int count = urls.length(); index < count; ++index) {
                        JSONObject url = urls.getJSONObject(index);
                        urlSet.add(new VendorUrl(url.optString("langId"), KeyBuilder.readString(url.optString("langId"), "privacy", url), url.optString("legIntClaim")));
                     }
                  }

                  Set urlEntries = urlSet;
                  if(urlSet == null) {
                     urlEntries = new LinkedHashSet();
                  }

                  Set dataDeclaration = CollectionUtils.toSet(JsonUtils.readList("dataDeclaration", vendor));
                  String storageDisclosureUrl = vendor.optString("deviceStorageDisclosureUrl");
                  Boolean nonCookieAccess = usesNonCookieAccess;
                  vendors.put(key, new VendorInfo(id, name, null, purposes, legIntPurposes, flexiblePurposes, specialPurposes, features, specialFeatures, policyUrl, deletedDate, cookieMaxAgeSeconds, nonCookieAccess, dataDeclaration, retention, urlEntries, storageDisclosureUrl, 4));
               }
            }
         }

         config.vendorConsents = vendors;
         return config;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Reads the optional sdks array from the JSONObject payload into SdkInfo entries and returns
    * the shared EmptyLists.EMPTY when the array is missing. A null payload fails through
    * Checks.throwUninitialized, as in parseDisclosures.
    */
   public final List parseSdks() {
      try {
         JSONObject json = (JSONObject)this.payload;
         if(json == null) {
            Checks.throwUninitialized("json");
            throw null;
         } else {
            JSONArray sdks = json.optJSONArray("sdks");
            if(sdks != null) {
               ArrayList result = new ArrayList();
               int index = 0;

               for(int count = sdks.length(); index < count; ++index) {
                  JSONObject sdk = sdks.getJSONObject(index);
                  result.add(new SdkInfo(sdk.optString("name"), KeyBuilder.readString(sdk.optString("name"), "use", sdk)));
               }

               return (List)result;
            } else {
               return (List)EmptyLists.EMPTY;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Malformed JSON in either branch is reported as INVALID_JSON_FORMAT to the CMP callback, if
    * one is registered, and yields an empty result object. Because rethrow keeps the original
    * JSONException, missing required fields inside the helpers also end up in these catch blocks.
    */
   public final Object parseVendorList(String text) {
      switch(this.kind) {
      case 2:
         try {
            // The parsed object must be stored before the helper calls, because parseDisclosures
            // and parseSdks read it from the payload.
            this.payload = new JSONObject(text);
            ArrayList disclosures = this.parseDisclosures();
            List sdks = this.parseSdks();
            return new StorageDisclosures(sdks, disclosures);
         } catch (JSONException e) {
            ChoiceCmpCallback callback = ChoiceCmp.INSTANCE.getCallback();
            if(callback != null) {
               callback.onCmpError(ChoiceError.INVALID_JSON_FORMAT);
            }

            return new StorageDisclosures();
         }
      default:
         try {
            return this.parseGlobalVendorList(new JSONObject(text));
         } catch (JSONException e) {
            ChoiceCmpCallback callback = ChoiceCmp.INSTANCE.getCallback();
            if(callback != null) {
               callback.onCmpError(ChoiceError.INVALID_JSON_FORMAT);
            }

            return new ConsentConfig();
         }
      }
   }

   @Override
   public final void applySearchFilter(String query) {
      SwitchAdapter adapter = ((SwitchListFragment)this.payload).switchAdapter;
      if(adapter != null) {
         if(((SwitchListFragment)this.payload).viewModel != null) {
            ArrayList filtered = ((SwitchListFragment)this.payload).viewModel.filter(query);
            boolean hasQuery;
            if(query.length() > 0) {
               hasQuery = true;
            } else {
               hasQuery = false;
            }

            adapter.items = filtered;
            if(!hasQuery) {
               adapter.collapseAll();
            }

            adapter.refresh();
         } else {
            Checks.throwUninitialized("viewModel");
            throw null;
         }
      } else {
         Checks.throwUninitialized("switchAdapter");
         throw null;
      }
   }

   @Override
   public final Object createEnumMap() {
      Type type = (Type)this.payload;
      if(!(type instanceof ParameterizedType)) {
         StringBuilder message = new StringBuilder("Invalid EnumMap type: ");
         message.append(String.valueOf(type));
         throw new ConversionException(message.toString(), 12);
      } else {
         Type keyType = ((ParameterizedType)type).getActualTypeArguments()[0];
         if(!(keyType instanceof Class)) {
            StringBuilder message = new StringBuilder("Invalid EnumMap type: ");
            message.append(String.valueOf(type));
            throw new ConversionException(message.toString(), 12);
         } else {
            return new EnumMap((Class)keyType);
         }
      }
   }

   /**
    * Must run on the worker. When the stored session has expired at the current wall time, it
    * marks a session as pending. If the process importance is also 100, the foreground level, it
    * starts a session at once.
    */
   public final void detectForeground() {
      SessionManager manager = (SessionManager)this.payload;
      manager.checkOnWorker();
      ServiceContext service = (ServiceContext)manager.context;
      SessionStore store = service.store;
      ServiceContext.ensureStore(store);
      service.clock.getClass();
      boolean expired;
      if(store.isSessionExpired(System.currentTimeMillis())) {
         SessionStore currentStore = service.store;
         ServiceContext.ensureStore(currentStore);
         expired = true;
         currentStore.sessionPending.setValue(true);
      } else {
         expired = false;
      }

      if(expired) {
         ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
         ActivityManager.getMyMemoryState(processInfo);
         if(processInfo.importance == 100) {
            Logger4 logger = service.logger;
            ServiceContext.ensureLogger(logger);
            logger.verbose.log("Detected application was in foreground");
            long elapsed;
            // Elapsed realtime is passed only when the foregroundElapsedTime flag is on; otherwise
            // startSession receives 0.
            if(service.config.flagEnabled(null, Flags.foregroundElapsedTime)) {
               elapsed = SystemClock.elapsedRealtime();
            } else {
               elapsed = 0L;
            }

            this.startSession(System.currentTimeMillis(), elapsed);
         }
      }

   }

   @Override
   public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
      // Copies the bottom system inset into the behavior, calls I() on it, and returns the same
      // insets object.
      BottomSheetBehavior behavior = (BottomSheetBehavior)((BehaviorHolder)this.payload).behavior;
      behavior.j = insets.impl.systemInsets().bottom;
      behavior.I();
      return insets;
   }

   /**
    * type starts at 1: 1 selects critical, 2 error, 4 verbose, 5 warning, and any other value,
    * including 3, selects info. For error and warning, serviceOnly takes precedence over
    * monitorOnly when the variant channel is picked.
    */
   public final void logEvent(int type, String message, List args, boolean serviceOnly, boolean monitorOnly) {
      ServiceContext service = (ServiceContext)((ServiceComponent)this.payload).service;
      Logger4 logger;
      LogChannel channel;
      int count;
      switch(type - 1) {
      case 0:
         logger = service.logger;
         ServiceContext.ensureLogger(logger);
         channel = logger.critical;
         break;
      case 1:
         if(!serviceOnly) {
            if(!monitorOnly) {
               logger = service.logger;
               ServiceContext.ensureLogger(logger);
               channel = logger.error;
            } else {
               logger = service.logger;
               ServiceContext.ensureLogger(logger);
               channel = logger.errorForMonitor;
            }
         } else {
            logger = service.logger;
            ServiceContext.ensureLogger(logger);
            channel = logger.errorForService;
         }
         break;
      case 3:
         logger = service.logger;
         ServiceContext.ensureLogger(logger);
         channel = logger.verbose;
         break;
      case 4:
         if(!serviceOnly) {
            if(!monitorOnly) {
               logger = service.logger;
               ServiceContext.ensureLogger(logger);
               channel = logger.warning;
            } else {
               logger = service.logger;
               ServiceContext.ensureLogger(logger);
               channel = logger.warningForMonitor;
            }
         } else {
            logger = service.logger;
            ServiceContext.ensureLogger(logger);
            channel = logger.warningForService;
         }
         break;
      default:
         logger = service.logger;
         ServiceContext.ensureLogger(logger);
         channel = logger.info;
      }

      // With 1, 2 or 3 arguments the matching method is used. Any other count, zero or four for
      // example, logs only the message and drops the arguments.
      count = args.size();
      if(count != 1) {
         if(count != 2) {
            if(count != 3) {
               channel.log(message);
               return;
            }

            channel.logThree(message, args.get(0), args.get(1), args.get(2));
            return;
         }

         channel.logTwo(message, args.get(0), args.get(1));
         return;
      }

      // The one-argument form takes the argument before the message, unlike logTwo and logThree.
      channel.logOne(args.get(0), message);
   }

   @Override
   public final void onComplete(Task task) {
      TaskFuture future = (TaskFuture)this.payload;
      if(task.isCanceled()) {
         future.cancel(false);
      } else {
         if(task.isSuccessful()) {
            future.resolve(task.getResult());
         } else {
            Exception exception = task.getException();
            if(exception != null) {
               future.reject(exception);
            } else {
               Errors.illegalState();
            }

         }
      }
   }

   /**
    * Does nothing while the service is disabled. Otherwise it stores the last active time, then
    * records the _sid property, stores the new id and clears the pending flag, all before the _s
    * event is sent.
    */
   public final void startSession(long time, long elapsed) {
      SessionManager manager = (SessionManager)this.payload;
      manager.checkOnWorker();
      ServiceContext service = (ServiceContext)manager.context;
      if(service.isEnabled()) {
         SessionStore store = service.store;
         ServiceContext.ensureStore(store);
         store.lastActiveTime.store(time);
         service.clock.getClass();
         long startedAt = SystemClock.elapsedRealtime();
         Logger4 logger = service.logger;
         ServiceContext.ensureLogger(logger);
         // The value logged here is elapsed realtime, not the wall time passed in.
         logger.verbose.logOne(startedAt, "Session started, time");
         // The session id is the wall time in whole seconds, so 5,000,999 ms gives 5,000.
         long sessionId = time / 1000L;
         Long boxedSessionId = sessionId;
         EventRecorder recorder = service.recorder;
         ServiceContext.ensureRecorder(recorder);
         recorder.recordProperty(time, boxedSessionId, "auto", "_sid");
         ServiceContext.ensureStore(store);
         store.sessionId.store(sessionId);
         store.sessionPending.setValue(false);
         Bundle params = new Bundle();
         params.putLong("_sid", sessionId);
         ServiceContext.ensureRecorder(recorder);
         recorder.recordEvent(time, elapsed, params, "auto", "_s");
         String rollouts = store.rolloutState.read();
         // An _ssr event carrying the stored rollout state as _ffr follows only when that state is
         // non-empty.
         if(!TextUtils.isEmpty(rollouts)) {
            Bundle rolloutParams = new Bundle();
            rolloutParams.putString("_ffr", rollouts);
            ServiceContext.ensureRecorder(recorder);
            recorder.recordEvent(time, elapsed, rolloutParams, "auto", "_ssr");
         }
      }

   }

   /**
    * Expiry is checked against the given time before lastActiveTime is refreshed, because storing
    * first would make the session look active. After that, any pending flag starts a session,
    * including a flag left by detectForeground when the app was not in the foreground.
    */
   public final void updateSession(long time, long elapsed) {
      SessionManager manager = (SessionManager)this.payload;
      manager.checkOnWorker();
      manager.checkInitialized();
      ServiceContext service = (ServiceContext)manager.context;
      SessionStore store = service.store;
      ServiceContext.ensureStore(store);
      if(store.isSessionExpired(time)) {
         ServiceContext.ensureStore(store);
         store.sessionPending.setValue(true);
         service.analytics().onSessionTimeout();
      }

      ServiceContext.ensureStore(store);
      store.lastActiveTime.store(time);
      if(store.sessionPending.getValue()) {
         this.startSession(time, elapsed);
      }

   }

   /**
    * Throws any Throwable, checked or not, without wrapping it, because the cast to T is erased at
    * run time. Callers write throw rethrow(e) only so the method can end without a return.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
