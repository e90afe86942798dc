package app.network

import android.app.Activity
import retrofit2.Response

class ResponseListener(private val host : RetrofitCallbackSetup) : (Response<*>) -> Unit {

    override fun invoke(response: Response<*>) {
        // host.context must be an Activity; stateHandler is skipped once it is finishing.
        if(!(host.context as Activity).isFinishing) {
            host.stateHandler?.invoke(false)
        }

        if(response.body() != null) {
            host.onSuccess(response)
        }
    }

}
