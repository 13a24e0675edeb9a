// Stand-in for AndroidX's ActivityCompat permission request: the platform call.
package activityutil;

import android.app.Activity;

public final class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Always makes the platform call, with none of the pre-API-23 handling that ActivityCompat
        // has.
        activity.requestPermissions(permissions, requestCode);
    }
}
