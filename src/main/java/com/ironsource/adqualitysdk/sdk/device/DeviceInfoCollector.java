package com.ironsource.adqualitysdk.sdk.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceInfoCollector {

    public static final String logTag = StringFog.decrypt("", "");
    public static JSONObject deviceInfo;
    public static JSONObject screenSizeJson = null;
    public static final String speedKey = StringFog.decrypt("", "");
    public static final String rxBytesKey = StringFog.decrypt("", "");
    public static final String availMemKey = StringFog.decrypt("", "");
    public static final String thresholdKey = StringFog.decrypt("", "");
    public static final String lowMemoryKey = StringFog.decrypt("", "");
    public static final String totalMemKey = StringFog.decrypt("", "");
    public static final String widthKey = StringFog.decrypt("", "");
    public static final String heightKey = StringFog.decrypt("", "");
    public static final String wifiKey = StringFog.decrypt("", "");
    public static final String supplicantStateKey = StringFog.decrypt("", "");
    public static final String rssiKey = StringFog.decrypt("", "");
    public static final String linkSpeedKey = StringFog.decrypt("", "");
    public static final String timestampKey = StringFog.decrypt("", "");
    public static final String parentKey = StringFog.decrypt("", "");

    public static volatile long lastWifiQueryTime;
    public static volatile JSONObject cachedWifiInfo;

    public final static String unusedKeyA = StringFog.decrypt("", "");
    public final static String unusedKeyB = StringFog.decrypt("", "");
    public final static String unusedKeyK = StringFog.decrypt("", "");
    public final static String unusedKeyC = StringFog.decrypt("", "");
    public final static String unusedKeyD = StringFog.decrypt("", "");
    public final static String unusedKeyE = StringFog.decrypt("", "");
    public final static String unusedKeyF = StringFog.decrypt("", "");
    public final static String unusedKeyG = StringFog.decrypt("", "");
    public final static String unusedKeyH = StringFog.decrypt("", "");
    public final static String unusedKeyI = StringFog.decrypt("", "");
    public final static String unusedKeyJ = StringFog.decrypt("", "");

    public static void putNetworkSpeed(JSONObject jsonObject) {
        try {
            long old = TrafficStats.getTotalRxBytes();
            long startTime = System.currentTimeMillis();
            long nowTime = System.currentTimeMillis();
            if (old != TrafficStats.UNSUPPORTED) {
                long now = TrafficStats.getTotalRxBytes();
                int speed = Math.round((1000f / (nowTime - startTime)) * (now - old));
                jsonObject.put(speedKey, speed);
                jsonObject.put(rxBytesKey, now);
            }
        } catch (Throwable th) {
            SdkLogger.logException(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
        }
    }

    public static synchronized void updateScreenSize(Context context) {
        if (context == null) {
            return;
        }

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.decrypt("", ""));
            if (windowManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
                    Rect bounds = windowMetrics.getBounds();
                    if (bounds != null) {
                        putScreenSize(bounds.height(), bounds.width());
                        return;
                    }
                } catch (Throwable th) {
                    SdkLogger.logException(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
                }
            }

            // fall back to legacy
            Resources resources = context.getResources();
            if (resources == null) {
                return;
            }
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics != null) {
                putScreenSize(metrics.heightPixels, metrics.widthPixels);
            }

        } catch (Throwable th) {
            SdkLogger.logException(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
        }
    }

    public static synchronized void updateScreenSizeFromActivity(Activity activity) {
        if (activity != null) {
            updateScreenSize(activity.getApplicationContext());
        }
    }

    public synchronized static JSONObject getScreenSizeJson() {
        if (screenSizeJson == null) {
            screenSizeJson = new JSONObject();
            try {
                screenSizeJson.put(widthKey, -1);
                screenSizeJson.put(heightKey, -1);
            } catch (JSONException ignore) {

            }

        }
        return screenSizeJson;
    }

    public static void putScreenSize(int height, int width) {
        if (height > 0 && width > 0) {
            try {
                JSONObject screenSize = getScreenSizeJson();
                //noinspection ConstantConditions
                screenSize.put(widthKey, width);
                screenSize.put(heightKey, height);
            } catch (Throwable th) {
                SdkLogger.logException(logTag, logTag, StringFog.decrypt("", ""), th, null, false);
            }
        }
    }

    public static JSONObject getWifiInfo(Context context) throws JSONException {
        JSONObject result;

        if (cachedWifiInfo != null) {
            SdkConfig config = (SdkConfig) ConfigProvider.getConfig();
            JSONObject cfg;
            synchronized (config) {
                cfg = config.json;
            }
            int ms = cfg == null ? 0 : Math.max(0, cfg.optInt(config.wifiCacheIntervalKey, 0));
            if (SystemClock.elapsedRealtime() - lastWifiQueryTime < ms) {
                // cache still hot
                return JsonUtils.copy(cachedWifiInfo, false);
            }
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(StringFog.decrypt("", ""));
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();

        result = new JSONObject();
        result.put(timestampKey, System.currentTimeMillis());

        if (connectionInfo != null) {
            result.put(supplicantStateKey, connectionInfo.getSupplicantState());
            if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                result.put(rssiKey, connectionInfo.getRssi());
                result.put(linkSpeedKey, connectionInfo.getLinkSpeed());
            }
        }

        // store cache
        cachedWifiInfo = result;
        lastWifiQueryTime = SystemClock.elapsedRealtime();
        return JsonUtils.copy(cachedWifiInfo, false);
    }

    public static void putMemoryInfo(Context context, JSONObject jsonObject) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            //noinspection ConstantConditions
            activityManager.getMemoryInfo(memoryInfo);

            jsonObject.put(availMemKey, memoryInfo.availMem / 0x100000L);
            jsonObject.put(thresholdKey, memoryInfo.threshold / 0x100000L);
            if (memoryInfo.lowMemory) {
                jsonObject.put(lowMemoryKey, memoryInfo.lowMemory);
            }
            jsonObject.put(totalMemKey, memoryInfo.totalMem / 0x100000L);
        } catch (Throwable th) {
            SdkLogger.logWarning(logTag, StringFog.decrypt("", "") + th.getLocalizedMessage());
        }
    }

    public static void fillDeviceInfo(JSONObject jsonObject) {
        JSONObject info;
        synchronized (DeviceInfoCollector.class) {
            info = deviceInfo;
        }
        JsonUtils.merge(jsonObject, JsonUtils.copy(info, false), false);
    }

    public static int getAvailableMemoryMb(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringFog.decrypt("", ""));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            //noinspection ConstantConditions
            activityManager.getMemoryInfo(memoryInfo);
            long availMem = memoryInfo.availMem / 0x100000L;

            return (int)availMem;
        } catch (Throwable th) {
            SdkLogger.logWarning(logTag, StringFog.decrypt("", "") + th.getLocalizedMessage());
        }
        return 0;
    }
}
