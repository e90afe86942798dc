/*
 * Shows the settings screen and routes every tap through one onClick that dispatches on view id.
 * The taps open profile, password and video screens, send the notification choice to the server,
 * and start or stop location tracking. The fragment is registered on the EventBus from onAttach to
 * onDetach, so a "stop_service" event can untick the location box. Permission and activity results
 * are handed to helpers kept in fields. On each new view the boxes are filled from stored data,
 * and a two-step walkthrough is started.
 */
package app.auth

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.location.LocationFetcher
import app.location.RuntimePermission
import app.network.ApiLocator
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence
import uk.co.deanwild.materialshowcaseview.shape.RectangleShape
import app.text.UserDataKt.userData
import app.utils.CommonUtils
import com.dormedor.R
import com.dormedor.base.MyBaseApp
import com.dormedor.network.model.apirequest.UpdateNotificationParams
import com.dormedor.utils.LocationService
import com.dormedor.views.auth.ChangePasswordActivity
import com.dormedor.views.job.MyVideoActivity
import com.dormedor.views.user.MyProfileActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created each time the location box is ticked; onRequestPermissionsResult hands results to
     * it, and while it is null those results are dropped.
     */
    @JvmField var runTimePermission: RuntimePermission? = null

    /**
     * Receives activity results from onActivityResult; while null they are ignored.
     */
    @JvmField internal var locationProvider: LocationFetcher? = null

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here and unregistering in onDetach keeps events arriving while the view is
        // destroyed but the fragment is still attached.
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvEditProfile -> {
                MyProfileActivity.start(context as Activity)
            }
            R.id.tvChangePassword -> {
                ChangePasswordActivity.start(context as Activity)
            }
            R.id.tvMyVideo -> {
                startActivity(Intent(context, MyVideoActivity::class.java))
            }
            R.id.cbNotification -> {
                val api = ApiLocator.instance.authenticationApi
                // A CheckBox has already toggled when its click fires, so isChecked is the newly
                // chosen value sent to the server.
                val call = api.setNotification(UpdateNotificationParams(requireView().findViewById<CheckBox>(R.id.cbNotification).isChecked))
                getContext()?.let {
                    // The request is made only while a context exists; a detached fragment sends
                    // nothing.
                    CommonUtils.request(it, call, NotificationSettingsHandler(this), onError = NotificationSettingsErrorHandler(this), stateHandler = NotificationLoadingHandler(this))
                }
            }
            R.id.cbLocationService -> {
                // Ticking asks for fine and coarse location permission, and
                // LocationPermissionCallback takes the outcome. Unticking clears the flag and
                // stops LocationService right away, with no prompt.
                if (requireView().findViewById<CheckBox>(R.id.cbLocationService).isChecked) {
                    runTimePermission = RuntimePermission(context!!)
                    runTimePermission?.requestPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).toTypedArray(), LocationPermissionCallback(this))
                } else {
                    val context = getContext()
                    MyBaseApp.instance?.setJobLocationSwitch(false)
                    context?.stopService(Intent(context, LocationService::class.java))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(stopService: String) {
        // Only the exact string "stop_service" acts; any other String posted on the bus is
        // ignored.
        if (stopService == "stop_service") {
            MyBaseApp.instance?.setJobLocationSwitch(false)
            // Without a view (e.g. on the back stack) the box is set from the flag when the view is made again.
            view?.findViewById<CheckBox>(R.id.cbLocationService)?.isChecked = false
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        runTimePermission?.handleResult(permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The box mirrors "job_loc_swtch" in the "AppPref" preferences. A missing app instance or
        // key gives false through orFalse.
        requireView().findViewById<CheckBox>(R.id.cbLocationService).isChecked = MyBaseApp.instance?.applicationContext?.getSharedPreferences("AppPref", Context.MODE_PRIVATE).let { CommonUtils.orFalse(it?.getBoolean("job_loc_swtch", false)) }
        // If there is no context or no stored user data, isNotify resolves to false, so the box
        // starts unticked.
        requireView().findViewById<CheckBox>(R.id.cbNotification).isChecked = CommonUtils.orFalse(context?.let { userData(it) }?.isNotify)
        requireView().findViewById<TextView>(R.id.tvVersion).text = String.format(getString(R.string.lbl_version), "2.0.4")

        // These five views share this fragment as listener, so a new clickable view needs both a
        // line here and a branch in onClick.
        requireView().findViewById<TextView>(R.id.tvEditProfile).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvChangePassword).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvMyVideo).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.cbNotification).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.cbLocationService).setOnClickListener(this)

        // Walkthrough highlighting the profile and recorded video entries
        ShowcaseConfig().apply {
            setRenderOverNavigationBar(true)
            // The highlight is the profile entry's measured size plus 20 px each way; for example
            // 300 by 48 gives 320 by 68.
            setShape(RectangleShape(requireView().findViewById<View>(R.id.tvEditProfile).width + 20, requireView().findViewById<View>(R.id.tvEditProfile).height + 20))
            delay = 500
            setMaskColor(ContextCompat.getColor(context!!, R.color.black_transparent))

        }.let {
            // The string is the id the showcase library stores to remember a finished sequence, so
            // the walkthrough shows once per id. Items run in the order added: profile, then
            // video.
            MaterialShowcaseSequence(activity, "26").apply {
                setConfig(it)
                addSequenceItem(requireView().findViewById(R.id.tvEditProfile), getString(R.string.tap_to_update_details), getString(R.string.got_it))
                addSequenceItem(requireView().findViewById(R.id.tvMyVideo), getString(R.string.tap_to_view_recorded_cv), getString(R.string.got_it))
            }.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the codes and result go on; the data Intent is not passed on.
        locationProvider?.onActivityResult(requestCode, resultCode)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns null when the fragment has no view, so callers must handle that case.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
