/*
 * Single-method listener taking one error message string, usable as a lambda.
 */
package app.callbacks;

public interface ErrorCallback {
    void onError(String errorMsg);
}
