package app.network

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.login.DialogHelper
import com.dormedor.R
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.ResponseBody

class NetworkErrorHandler(@JvmField val host : RetrofitCallbackSetup, @JvmField val retryAction: RetrofitCallback<*>) : (ResponseBody?, Throwable?) -> Unit {

    override fun invoke(body: ResponseBody?, e: Throwable?) {
        if(!(host.context as Activity).isFinishing) {
            host.stateHandler?.invoke(false)
        }

        // Only unknown-host, timeout and socket failures offer a retry. Any other error, or a null
        // one, shows a plain message. Hosts without showLoader see neither.
        if (host.showLoader && (e is UnknownHostException || e is SocketTimeoutException || e is SocketException)) {
            AlertDialog.Builder(host.context)
                    .setTitle(host.context.getString(R.string.network_error))
                    .setCancelable(false)
                    .setMessage(host.context.getString(R.string.network_connection_error))
                    .setPositiveButton(host.context.getString(R.string.try_again), RetryClickListener(this))
                    .setNegativeButton(host.context.getString(R.string.cancel), DismissClickListener.instance)
                    .show()
        } else if (host.showLoader) {
            val errorMessage = e?.message ?: host.context.getString(R.string.something_wrong_msg)
            DialogHelper.showErrorMessage(host.context, errorMessage)
        }

        // The host's onError runs in every case, after any dialog has been shown.
        host.onError?.invoke(body, e)
    }
}
