/*
 * Callback for a final result and for progress messages, both of type Param.
 */
package app.callback;

public interface ResultListener<Param> {
    void onSuccess(Param result);
    void onProgress(Param message);
}
