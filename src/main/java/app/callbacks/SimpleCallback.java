/*
 * Listener with no arguments or result whose one method signals completion.
 */
package app.callbacks;

public interface SimpleCallback {
    void onComplete();
}
