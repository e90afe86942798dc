/*
 * Lets the user apply for the job passed in the launching intent in one of three ways: through an
 * embedded apply page, through a full application with CV, intro video and question answers, or
 * through a quick apply that sends only job fields. Attachments come back through onActivityResult
 * from pickers and in-app screens, and attachCv and attachVideo store their paths on the view
 * model and show them in the form. btnSubmit validates the attachments and, after confirmation,
 * leads to submitApplication, while the quick-apply dialog leads to onComplete; both end in
 * viewModel.upload. The observer in onViewModelReady reacts to upload outcomes, and requestParts
 * records which kind of upload to repeat when a network error is retried.
 */
package com.dormedor.views.job

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.MimeTypeMap
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.dormedor.R
import com.dormedor.camera.CameraActivity
import com.dormedor.model.JobEvent
import com.dormedor.network.model.jobs.Job
import com.dormedor.network.model.jobs.JobDetailsResponse
import app.base.BaseViewModelActivity
import app.ui.binding.ApplyJobBaseBinding
import app.callbacks.SimpleCallback
import app.utils.CommonUtils
import app.auth.StaticPageFragment
import app.jobs.ApplyConfirmListener
import app.jobs.ApplyWithoutCvListener
import app.jobs.BundleExtrasApplier
import app.jobs.CloseListener
import app.jobs.DialogDismissListener
import app.jobs.DismissListener
import app.jobs.QuickApplyClickListener
import app.location.RuntimePermission
import app.login.DataHelper
import app.login.DialogHelper
import app.login.FileInfo
import app.login.PrefsHelper
import app.viewmodel.UploadViewModel
import app.viewmodel.ViewModelArgument
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Acts as its own click listener and as the SimpleCallback handed to the quick-apply dialog's OK
 * button, whose onComplete sends the quick apply.
 */
class ApplyJobActivity : BaseViewModelActivity<ApplyJobBaseBinding, UploadViewModel>(), SimpleCallback {

    /**
     * Holds the parts of the last quick apply sent by onComplete. It is null after a full
     * submission or a finished response, so a network-error retry resends these parts when they
     * are set and otherwise rebuilds the full application through submitApplication.
     */
    @JvmField var requestParts: HashMap<String, RequestBody>? = null
    /**
     * Assigned in onCreate and used by the attach buttons and onRequestPermissionsResult, so it
     * must not be read before onCreate runs.
     */
    lateinit var runTimePermission: RuntimePermission
    /**
     * The quick-apply dialog built in onClick, kept so that a successful upload can close it
     * before the success alert appears.
     */
    var applyDialog: Dialog? = null

    /**
     * Routes every message the view model posts to the matching UI; this is the one place where
     * upload results, errors and loading state reach the screen.
     */
    override fun onViewModelReady() {
        viewModel.messageData.observe(this, Observer { argument ->

            when (argument) {
                is ViewModelArgument.MessageArgument -> {

                    // Clearing the stored parts means a later network-error retry goes through
                    // submitApplication instead of resending a quick apply.
                    requestParts = null

                    DialogHelper.showErrorMessage(this, CommonUtils.orDefault(argument.message))
                }

                is ViewModelArgument.NetworkErrorArgument -> {

                    // The retry depends on requestParts. When it is set, the last call came from
                    // onComplete and the same map is sent again. When it is null, the full form
                    // with attachments is rebuilt from the current view model state.
                    showNetworkErrorDialog {
                        if (requestParts == null) {
                            submitApplication(this)
                        } else {
                            viewModel.upload(requestParts!!)
                        }
                    }
                }

                is ViewModelArgument.NoInternetArgument ->
                    DialogHelper.showNoInternetMessage(this)

                is ViewModelArgument.SessionExpiredArgument ->
                    showSessionExpiredDialog()

                is ViewModelArgument.LoadingArgument -> {
                    if (argument.flag) {
                        showLoadingDialog(this)
                    } else {
                        dismissLoadingDialog()
                    }
                }

                is ViewModelArgument.ValueArgument -> {

                    // Only the quick-apply path opens applyDialog, so after a full submission this
                    // is null or already closed and nothing happens.
                    applyDialog?.run {
                        if (isShowing) {
                            dismiss()
                        }
                    }

                    requestParts = null

                    val result = argument.value
                    if (result is JobDetailsResponse) {

                        // Saving both paths lets a later visit reuse them; onCreate reads back
                        // only cv_path, so the CV is pre-attached while the video must be picked
                        // again.
                        PrefsHelper.putValue(getPrefs(), "cv_path", viewModel.cvPath)
                        PrefsHelper.putValue(getPrefs(), "video_path", viewModel.videoPath)

                        // The event carries the job id, or 0 when no job is set, and is posted on
                        // the default bus so that subscribers elsewhere can react to the
                        // application.
                        val appliedJobEvent = JobEvent(
                            viewModel.getJobData().getValue()?.id ?: 0L,
                            false, true
                        )
                        EventBus.getDefault().post(appliedJobEvent)


                        // The server message is shown when present and the applied_for_job text
                        // otherwise; confirming closes the screen.
                        DialogHelper.showAlertMessage(this, getString(R.string.app_name),
                            CommonUtils.orDefault(result.message, getString(R.string.applied_for_job)),
                            object : DialogHelper.ActionCallback {
                                override fun onConfirm() {
                                    finish()
                                }
                            })
                    }
                }
            }
        })
    }

    override fun getViewModelClass() = UploadViewModel::class

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_apply_job
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        runTimePermission = RuntimePermission(this)

        // The job parcel under "job_data" drives the whole screen; without it the embedded-page
        // branch below is skipped.
        viewModel.getJobData().setValue(intent.extras?.getParcelable<Job>("job_data"))

        setupToolbar(getString(R.string.apply_for_this_job))

        viewModel.getJobData().getValue()?.run {

            // When the job has an apply URL, the native form is replaced: the container shows a
            // static page fragment for that URL and the submit button is hidden.
            applyUrl?.let {

                findViewById<View>(R.id.container).visibility = View.VISIBLE

                findViewById<View>(R.id.btnSubmit).visibility = View.GONE

                val fragment = StaticPageFragment.Factory.newInstance(StaticPageFragment.factory, null, 1)
                val args = Bundle()
                args.putString("static_page_url", it)
                // The job value is non-null here because this runs inside run on it.
                args.putLong("job_id", viewModel.getJobData().getValue()!!.id)
                fragment.arguments = args

                CommonUtils.replaceFragment(
                        supportFragmentManager,
                        R.id.container,
                        fragment
                )
            }
        }

        // A CV path saved after an earlier successful application is reattached so the user need
        // not pick it again; the empty default means no CV is attached.
        val cvPath = getPrefs().getString("cv_path", "")

        if (!cvPath.isNullOrEmpty()) {

            viewModel.cvPath = cvPath

            attachCv(this, cvPath)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding the result lets runTimePermission invoke the callback that onClick gave to
        // requestPermissions.
        runTimePermission.handleResult(permissions, grantResults)
    }

    override fun initViews() {
        super.initViews()

        getBinding().viewModel = viewModel

        // The video and cv folders are created under app-private storage when missing. Only the cv
        // folder is handed to the view model, and onActivityResult copies picked documents into
        // it.
        var file = File(filesDir.toString() + "/video")

        if (!file.exists()) {
            file.mkdirs()
        }

        file = File(filesDir.toString() + "/cv")

        if (!file.exists()) {
            file.mkdirs()
        }

        viewModel.cvFolder = file

        findViewById<View>(R.id.clAttachCV)
                .setOnClickListener(this)

        findViewById<View>(R.id.clAttachVideo)
                .setOnClickListener(this)

        findViewById<View>(R.id.ivRemoveCV)
                .setOnClickListener(this)


        findViewById<View>(R.id.ivRemoveVideo)
                .setOnClickListener(this)

        findViewById<View>(R.id.btnSubmit)
                .setOnClickListener(this)

        findViewById<View>(R.id.btnSnappApply)
                .setOnClickListener(this)
    }

    override fun onClick(view: View?) {

        when (view?.id) {

            // Quick apply shows a custom dialog that the user can leave only through its close
            // icon or its OK button, since back presses and outside touches are disabled.
            R.id.btnSnappApply -> {

                applyDialog = Dialog(this, R.style.Theme_Dialog)

                // requestFeature must run before setContentView; the window throws once content
                // has been added.
                applyDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                applyDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                applyDialog!!.setContentView(R.layout.dialog_snapp_apply)
                applyDialog!!.setCancelable(false)
                applyDialog!!.setCanceledOnTouchOutside(false)

                applyDialog!!.show()

                val descView = applyDialog!!.findViewById<AppCompatEditText>(R.id.etDescription)

                // The description is prefilled from the saved "quick_apply_text" preference, or
                // left empty when none is stored.
                val desc = getPrefs().getString("quick_apply_text", "")

                descView.setText(desc)

                applyDialog!!.findViewById<AppCompatImageView>(R.id.ivClose)
                        .setOnClickListener(DialogDismissListener(applyDialog!!))

                // The OK listener receives the dialog and this activity as its callback, which is
                // how onComplete is reached.
                applyDialog!!.findViewById<MaterialButton>(R.id.btnOK)
                        .setOnClickListener(QuickApplyClickListener(applyDialog!!, this))
            }

            R.id.clAttachCV -> {

                // Storage permission is requested before the CV options appear; on denial, the
                // helper is asked to request again.
                runTimePermission.requestPermissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE).toTypedArray(),
                        object : RuntimePermission.PermissionCallback {
                            override fun onPermissionGranted() {
                                showCVOptions(this@ApplyJobActivity)
                            }

                            override fun onPermissionDenied() {
                                runTimePermission.requestPermission()
                            }
                        })
            }

            R.id.clAttachVideo -> {

                // Attaching a video needs camera, microphone and storage access, and all three
                // must be granted before the video options dialog opens.
                runTimePermission.requestPermissions(listOf(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .toTypedArray(), object : RuntimePermission.PermissionCallback {
                    override fun onPermissionGranted() {
                        showVideoOptions(this@ApplyJobActivity)
                    }

                    override fun onPermissionDenied() {

                    }
                })
            }

            // The remove icons reuse the attach helpers with isRemove set to true, which hides the
            // row and nulls the stored path.
            R.id.ivRemoveCV -> {
                attachCv(this, null, true)
            }

            R.id.ivRemoveVideo -> {
                attachVideo(this, null, true)
            }

            R.id.btnSubmit -> {

                // Validation sets message to the first problem found; an empty message after these
                // checks means the form may be sent.
                var message: String? = null

                try {

                    val cvPath = viewModel.cvPath

                    // A CV must exist and be between 1 byte and 5 MB inclusive. For example, a
                    // 6,000,000-byte file exceeds 5 * 1024 * 1024 = 5,242,880 and gives
                    // cv_size_msg.
                    if (!cvPath.isNullOrEmpty()) {

                        val file = File(cvPath)
                        if (!file.exists()) {
                            message = getString(R.string.cv_exist_msg)
                        } else if (file.length() <= 0 ||
                                file.length() > 5 * 1024 * 1024) {
                            message = getString(R.string.cv_size_msg)
                        }
                    }

                    val videoPath = viewModel.videoPath

                    // The video is checked only when the CV passed, against a limit of 500 * 1024
                    // * 1024 = 524,288,000 bytes, so a CV error is always shown in preference to a
                    // video error.
                    if (!videoPath.isNullOrEmpty() && message.isNullOrEmpty()) {

                        val file = File(videoPath)
                        if (!file.exists()) {
                            message = getString(R.string.intro_video_exist_msg)
                        } else if (file.length() <= 0 ||
                                file.length() > 500 * 1024 * 1024) {
                            message = getString(R.string.intro_video_size_msg)
                        }
                    }

                    // Having neither attachment overrides any earlier message with
                    // no_job_attachment.
                    if (cvPath.isNullOrEmpty() && videoPath.isNullOrEmpty()) message = getString(R.string.no_job_attachment)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // Any exception thrown while checking the files becomes a generic error
                    // message instead of escaping the click handler.
                    message = getString(R.string.apply_job_something_wrong_msg)
                }

                if (message.isNullOrEmpty()) {

                    // With an existing CV the user confirms a normal submission; with only a video
                    // the user is asked whether to apply without a CV.
                    if (!viewModel.cvPath.isNullOrEmpty() &&
                            File(viewModel.cvPath).exists()
                    ) {
                        AlertDialog.Builder(this)
                                .setTitle(getString(R.string.submit_application))
                                .setCancelable(false)
                                .setMessage(getString(R.string.submit_application_desc))
                                .setPositiveButton(getString(R.string.btn_continue),
                                        ApplyConfirmListener(this)
                                )
                                .setNegativeButton(getString(R.string.btn_cancel),
                                        DismissListener.instance
                                )
                                .show()

                    } else {
                        DialogHelper.showConfirmDialog(this,
                                getString(R.string.app_name), getString(R.string.no_cv_attachment),
                                getString(R.string.btn_yes), getString(R.string.btn_no),
                                ApplyWithoutCvListener(this),
                                CloseListener.instance)
                    }

                } else DialogHelper.showErrorMessage(this, message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            // Request code 3 comes from both document pickers. A path is required even for content
            // URIs, so a URI without one is dropped silently.
            3 -> {

                val uri = data?.data ?: return

                val path = uri.path ?: return

                // Content URIs cannot be opened as files, so the document is streamed out through
                // the content resolver and named by its display name.
                if ("content" == uri.scheme) {

                    val displayName = FileInfo.getDisplayName(this, uri)

                    if (DataHelper.hasValidExtension(displayName)) {

                        // Taking the name of a File built from the display name keeps only the
                        // last segment, so "docs/cv.pdf" becomes "cv.pdf".
                        val fileName = File("$displayName").name

                        // Copy the picked document into app storage, then move it into the CV folder
                        val source: InputStream? = contentResolver.openInputStream(uri)
                        var outputStream: FileOutputStream? = null
                        val filesDirPath: String = this@ApplyJobActivity.filesDir.toString()

                        val filePath = filesDirPath + "/" + fileName
                        val file = File(filePath)
                        try {
                            outputStream = FileOutputStream(file)
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }

                        if (source != null) {
                            FileOutputStream(file).use { output ->
                                source.copyTo(output)
                            }
                            source.close()
                        }
                        if (outputStream != null) {
                            outputStream!!.close()
                        }

                        // The copy in the CV folder overwrites any earlier file of the same name,
                        // and the temporary copy in filesDir is deleted once the target exists.
                        val selectedFile = File(viewModel.cvFolder?.absolutePath + "/" + fileName)

                        if (!selectedFile.exists()) {

                            selectedFile.createNewFile()
                        }

                        file.copyTo(selectedFile, true)

                        if (selectedFile.exists()) {
                            file.delete()
                        }

                        // Both successful branches return, so reaching the error below means the
                        // name failed the extension check.
                        attachCv(this, selectedFile.absolutePath)
                        return
                    }

                } else {

                    // The file name is the last non-empty path segment, so
                    // "/storage/docs/resume.pdf" gives "resume.pdf".
                    val fileName = path.split("/").last { it.isNotEmpty() }
                    val file = File(path)

                    if (DataHelper.hasValidExtension(fileName)) {

                        val selectedFile = File(viewModel.cvFolder?.absolutePath + "/" + fileName)

                        // The picked file is the user's own document, so it is copied and kept.
                        file.copyTo(selectedFile, true)

                        attachCv(this, selectedFile.absolutePath)
                        return
                    }
                }

                DialogHelper.showErrorMessage(this, getString(R.string.error_file_format))
            }

            // 4015 is returned by MyCVActivity, while 4 and 4012 come from CameraActivity and
            // MyVideoActivity. Each returns a path in the "file" extra, and a missing extra leaves
            // the attachment unchanged.
            4015 -> {
                attachCv(this, data?.getStringExtra("file"))
            }

            4, 4012 -> {
                attachVideo(this, data?.getStringExtra("file"))
            }

        }
    }

    /**
     * Quick apply sends only text fields: the job id, the applied flag and, for jobs with
     * resumeLibraryContent set, two third-party fields. No CV, video or answers are included.
     */
    override fun onComplete() {

        // The map is stored before the upload so that a network-error retry can resend exactly
        // these parts.
        requestParts = HashMap<String, RequestBody>().also {
            it["job_id"] = DataHelper.toRequestBody(viewModel.getJobData().getValue()?.id.toString())
            if (viewModel.getJobData().getValue()?.resumeLibraryContent == true) {
                it["is_third_party_job"] = DataHelper.toRequestBody("true")
                it["third_party_platform"] = DataHelper.toRequestBody("ResumeLibrary")
            }
            it["is_applied"] = DataHelper.toRequestBody("true");
        }

        viewModel.upload(requestParts!!)
    }

    /**
     * With isRemove set, the file is ignored, the row is hidden and the video path is cleared.
     * Otherwise a null file changes nothing, and a path is stored with its last segment shown.
     */
    private fun attachVideo(activity: ApplyJobActivity, file: String?, isRemove: Boolean = false) {
        if (isRemove) {

            activity.findViewById<ConstraintLayout>(R.id.llAttachedVideo).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(R.id.tvAttachedVideo).text = ""

            viewModel.videoPath = null
        } else {

            if (file == null) return

            val fileName = file.split("/").last { it.isNotEmpty() }
            viewModel.videoPath =  file

            activity.findViewById<ConstraintLayout>(R.id.llAttachedVideo).visibility = View.VISIBLE
            activity.findViewById<AppCompatTextView>(R.id.tvAttachedVideo).text = fileName
        }
    }

    /**
     * Follows the same contract as attachVideo for the CV row; a null file without isRemove
     * matches no branch, so nothing changes.
     */
    private fun attachCv(activity: ApplyJobActivity, file: String?, isRemove: Boolean = false) {

        when {
            isRemove -> {

                activity.findViewById<ConstraintLayout>(R.id.llAttachedCV).visibility = View.GONE

                activity.findViewById<AppCompatTextView>(R.id.tvAttachedCV).text = ""

                viewModel.cvPath = null

            }

            file != null -> {


                val fileName = file.split("/").last { it.isNotEmpty()}

                viewModel.cvPath = file

                activity.findViewById<ConstraintLayout>(R.id.llAttachedCV).visibility = View.VISIBLE

               activity.findViewById<AppCompatTextView>(R.id.tvAttachedCV).text = fileName


            }
        }
    }

    /**
     * The order in R.array.video_options must match these indexes: 0 picks a saved video through
     * MyVideoActivity under request code 4012, and 1 records with CameraActivity under code 4.
     */
    private fun showVideoOptions(activity: ApplyJobActivity) {

        val options = activity.resources.getStringArray(R.array.video_options)

        DialogHelper.showChooseOptionDialog(activity, activity.getString(R.string.app_name),
                activity.getString(R.string.attach_video), options) { result: Int ->

            when (result) {
                0 -> {

                    val intent = Intent(activity, MyVideoActivity::class.java)
                    intent.putExtra("PICK", true)
                    activity.startActivityForResult(intent, 4012)
                }
                1 -> {
                    activity.startActivityForResult(Intent(activity, CameraActivity::class.java),
                            4)
                }
            }
        }
    }

    /**
     * Indexes follow R.array.cv_options: 0 opens the system document picker, 1 opens the picker of
     * one specific app, and 2 opens the in-app CV list, which returns under code 4015.
     */
    private fun showCVOptions(activity: ApplyJobActivity) {

        val options = activity.resources.getStringArray(R.array.cv_options)

        DialogHelper.showChooseOptionDialog(activity, activity.getString(R.string.choose_option), null, options) { result: Int ->

            when (result) {

                0 -> openDocumentPicker(activity)

                1 -> openDropboxPicker(activity)

                2 -> {
                    activity.startActivityForResult(
                            Intent(activity, MyCVActivity::class.java),
                            4015
                    )
                }
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the named package is not installed, and in
     * that case the store page for that package opens instead of a picker.
     */
    private fun openDropboxPicker(activity: ApplyJobActivity) {

        val pm: PackageManager = activity.packageManager
        try {

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            pm.getPackageInfo("com.dropbox.android", PackageManager.GET_META_DATA)
            intent.setPackage("com.dropbox.android")

            // The extra limits choices to word-processing, PDF and plain-text documents; results
            // arrive under code 3, like the system picker.
            intent.putExtra(Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/msword",
                            "application/pdf",
                            "text/plain"
                    ))

            activity.startActivityForResult(Intent.createChooser(intent, "Share with"),
                    3)

        } catch (e: PackageManager.NameNotFoundException) {
            activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dropbox.android"))
            )
        }
    }

    companion object {

        /**
         * Builds the full application from the current view model state. It clears requestParts
         * first so that a network-error retry rebuilds the application rather than resending a
         * quick apply.
         */
        @JvmStatic fun submitApplication(activity: ApplyJobActivity) {

            activity.requestParts = null

            val questions = JSONArray()

            activity.viewModel.getJobData().getValue()?.questions?.let {

                // A failure while converting a question stops the loop but keeps the answers
                // already added.
                try {
                    for (q in it) {

                        val json = JSONObject()
                        json.put("id", q.id)

                        json.put("question", q.question)

                        json.put("is_required", q.isRequired)
                        json.put("answer", q.answer)

                        questions.put(json)
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            val request = HashMap<String, RequestBody>()
            request["job_id"] = DataHelper.toRequestBody(activity.viewModel.getJobData().getValue()?.id.toString())
            request["is_applied"] = DataHelper.toRequestBody("true")

            // job_answers is sent only when at least one question was converted.
            if (questions.length() > 0) {
                request["job_answers"] = DataHelper.toRequestBody(questions.toString())
            }

            var cvPart: MultipartBody.Part? = null

            if (!activity.viewModel.cvPath.isNullOrEmpty()) {

                val importFile = File(activity.viewModel.cvPath!!)

                // The CV MIME type comes from the lowercased extension, so "Resume.PDF" maps
                // through "pdf" to "application/pdf"; an extension the map does not know gives a
                // null media type.
                cvPart = MultipartBody.Part.createFormData("cv",
                        importFile.name,
                        RequestBody.create(MimeTypeMap.getSingleton().getMimeTypeFromExtension(importFile.extension.lowercase())?.toMediaTypeOrNull(), importFile))
            }

            var videoPart: MultipartBody.Part? = null

            if (!activity.viewModel.videoPath.isNullOrEmpty()) {

                val importVideo = File(activity.viewModel.videoPath!!)

                videoPart = MultipartBody.Part.createFormData("introduction_video",
                        importVideo.name,
                        RequestBody.create("video/*".toMediaTypeOrNull(), importVideo))
            }

            // A missing attachment is passed as a null part.
            activity.viewModel.upload(request, cvPart, videoPart)
        }

        fun openDocumentPicker(activity: ApplyJobActivity) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES,
                    arrayOf(
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/msword",
                            "application/pdf",
                            "text/plain"
                    ))

            activity.startActivityForResult(intent, 3)
        }

        /**
         * A requestCode of -1 launches without expecting a result, and any other value uses
         * startActivityForResult. The applier puts the extras on the intent, and onCreate expects
         * the job under "job_data".
         */
        fun start(activity: Activity, extra: Bundle? = null, requestCode: Int = -1) {

            val applier = BundleExtrasApplier(extra)

            val intent = Intent(activity, ApplyJobActivity::class.java)
            applier.invoke(intent)

            if (requestCode == -1) activity.startActivity(intent)
            else activity.startActivityForResult(intent, requestCode)
        }

    }
}
