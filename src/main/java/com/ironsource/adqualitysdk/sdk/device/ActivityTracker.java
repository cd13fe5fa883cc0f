package com.ironsource.adqualitysdk.sdk.device;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityTracker implements ActivityLifecycleObserver {

    public final ActivityEventListener listener;

    public ActivityTracker(ActivityEventListener listener){
        this.listener = listener;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        BackgroundExecutor.execute(new ActivityCreatedTask(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        BackgroundExecutor.execute(new ActivityResumedTask(this, activity));
    }

    public static JSONObject buildActivityJson(ActivityTracker tracker, Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringFog.decrypt("", ""), activity.getClass().getName());
        } catch (JSONException ex) {
            SdkLogger.logWarning(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            return json;
        }
        return json;
    }
}
