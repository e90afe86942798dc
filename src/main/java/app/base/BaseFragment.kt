package app.base

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.login.DialogHelper
import com.dormedor.base.MyBaseApp
import com.dormedor.utils.LocationService

/**
 * Base class for fragments.
 * Provides convenience methods and a unified method to clean up.
 */
open class BaseFragment : Fragment(), View.OnClickListener {

    /**
     * Read on first use, when the fragment is attached. The value is then kept for the fragment's
     * life.
     */
    private val sharedPreferencesLazy = lazy {
        baseActivity.prefs
    }
    private val activityLazy = lazy {
        // Throws if there is no activity yet or the host is not a BaseActivity. The first result
        // is cached.
        activity as BaseActivity
    }
    val baseActivity: BaseActivity
        get() = activityLazy.value
    val sharedPreferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    fun showMessage(message: String?) {
        baseActivity.handleError(message)
    }

    fun dismissLoadingDialog() {
        baseActivity.dismissLoadingDialog()
    }

    fun showErrorMessage(message: String) {
        activity?.let { DialogHelper.showErrorMessage(it, message) }
    }

    fun showLoadingDialog(context: Context?) {
        // A null context shows no dialog.
        if (context != null) {
            baseActivity.showLoadingDialog(context)
        }
    }

    fun startLocationService(activity: Context?) {
        // The switch is set even when activity is null and no service is started.
        MyBaseApp.instance?.setJobLocationSwitch(true)
        if (activity != null) {
            val serviceIntent = Intent(activity, LocationService::class.java)
            ContextCompat.startForegroundService(activity, serviceIntent)
        }
    }


    override fun onClick(v: View?) {
        // Base class stub
    }


    /**
     * Called when the view is destroyed; subclasses stop background work and release what is no longer needed here.
     */
    open fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclass cleanup runs after the framework has handled view destruction.
        onCleanup()
    }
}
