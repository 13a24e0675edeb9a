// Stand-in for the store library's task success listener.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
