package app.network

import android.app.Activity
import s.g0

class ResponseListener(private val host : DialogAction) : (g0) -> Unit {

    override fun invoke(response: g0) {
        // host.context must be an Activity; onConfirm is skipped once it is finishing.
        if(!(host.context as Activity).isFinishing) {
            host.onConfirm?.invoke(false)
        }

        if(response.b != null) {
            host.onCancel(response)
        }
    }

}
