/*
 * Reports this install to the server, sending the device's ANDROID_ID and the package name as
 * params.
 */
package helpers;

import android.app.Activity;
import android.provider.Settings;

import requests.TextRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Conta este aparelho no servidor.
 */
public final class UserCounterRequest extends TextRequest {
    public final Activity activity;

    public UserCounterRequest(Activity activity, String url) {
        // Both listeners do nothing, so the outcome is never seen.
        super(url, response -> { }, error -> { });
        this.activity = activity;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Read on each getParams call from the activity's content resolver.
        hashMap.put("id_device", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        hashMap.put("app_name", activity.getPackageName());
        return hashMap;
    }
}
