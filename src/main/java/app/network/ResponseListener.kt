package app.network

import android.app.Activity
import retrofit2.Response

class ResponseListener(private val host : DialogAction) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        // host.context must be an Activity; onConfirm is skipped once it is finishing.
        if(!(host.context as Activity).isFinishing) {
            host.onConfirm?.invoke(false)
        }

        if(response.body() != null) {
            host.onCancel(response)
        }
    }

}
