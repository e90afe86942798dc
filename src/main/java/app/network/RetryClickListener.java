/*
 * Retry button of a network error dialog: it closes the dialog and sends a copy of the failed
 * request again.
 */
package app.network;

import android.content.DialogInterface;

/**
 * Handles the retry button of a network error dialog.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
	/**
	 * Error handler whose host call and retryAction are reused for the new attempt.
	 */
	public final NetworkErrorHandler owner;

	public RetryClickListener(NetworkErrorHandler errorHandler) {
		this.owner = errorHandler;
	}

	/**
	 * The button index is ignored, so any button given this listener retries.
	 */
	@Override
	public final void onClick(DialogInterface dialogInterface, int n) {
		// The dialog is dismissed before the request is sent again.
		dialogInterface.dismiss();
		// The call is cloned because a Retrofit call can be enqueued only once.
		this.owner.host.call.clone().enqueue(this.owner.retryAction);
	}
}
