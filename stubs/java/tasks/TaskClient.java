// Stand-in for the store's update check: it answers no update (availability 1); only a test's
// own call sets another answer.
package tasks;

import appupdate.UpdateInfo;

public final class TaskClient {
    public static UpdateInfo answer = new UpdateInfo(1, null);

    public void addListener(int type, SuccessListener listener) {
        listener.onSuccess(answer);
    }
}
