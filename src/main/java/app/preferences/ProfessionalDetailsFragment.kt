/*
 * Collects a job seeker's professional details (job type, duration, experience, salary basis, key
 * skills, industries, job titles, and either an attached CV file or a typed description), checks
 * them when the next button is pressed, and passes a filled UserRequest and an optional CV path to
 * the host's SocialLoginCallback. All form state lives in ProfessionalDetailsViewModel, so
 * onClick, onActivityResult and the chip and attachment helpers read and write the same lists and
 * fields. Picked CV files are copied into a cv folder under internal storage, which onViewCreated
 * creates before any copy can happen. Picker screens report back through onActivityResult, keyed
 * by the companion request codes, which then redraws the chips or the attachment row.
 */
package app.preferences

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ViewModelFragment
import app.callbacks.SocialLoginCallback
import app.location.RuntimePermission
import app.login.DataHelper
import app.login.DialogHelper
import app.login.FileInfo
import app.ui.binding.BaseJobInfoBinding
import app.ui.binding.IndustryItemBinding as ItemIndustryBinding
import app.ui.binding.ItemJobTitleBinding
import app.utils.CommonUtils
import app.viewmodel.ProfessionalDetailsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dormedor.R
import com.dormedor.network.model.apirequest.UserRequest
import com.dormedor.network.model.login.AllIndustryItem
import com.dormedor.views.JobTitleActivity
import com.dormedor.views.SelectIndustryActivity
import com.dormedor.views.job.MyCVActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import kotlin.reflect.KClass

/**
 * The fragment is its own click listener, so the next button, the attach row and the remove icon
 * all go through onClick, which dispatches on the view id.
 */
class ProfessionalDetailsFragment : ViewModelFragment<BaseJobInfoBinding, ProfessionalDetailsViewModel>(),
    View.OnClickListener {

    /**
     * Set to the host activity in onAttach. It stays null when the host does not implement
     * SocialLoginCallback, and then the listener?. calls in onClick send nothing.
     */
    private var listener: SocialLoginCallback? = null

    /**
     * Assigned in onViewCreated. onClick and onRequestPermissionsResult use it, so they rely on
     * the view having been created first.
     */
    private lateinit var runTimePermission: RuntimePermission

    override fun getLayoutId(): Int =
        R.layout.fragment_professional_details

    override fun getViewModelClass(): KClass<ProfessionalDetailsViewModel> =
        ProfessionalDetailsViewModel::class

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is swallowed, which leaves listener null instead of crashing the attach.
        try {
            listener = context as SocialLoginCallback
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Builds a GET_CONTENT intent that setPackage limits to a single app. The type is the wildcard
     * so that EXTRA_MIME_TYPES can narrow the choice to Word, PDF and plain-text files. The result
     * comes back under REQUEST_CODE_SELECT_DOC and takes the same path in onActivityResult as
     * openDocumentPicker. If NameNotFoundException is caught, a store listing for that package is
     * opened instead.
     */
    private fun openDropboxPicker() {
        val packageManager: PackageManager? = activity?.packageManager
        try {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
            intent.setPackage("com.dropbox.android")
            val mimeTypes = arrayOf(
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/msword",
                "application/pdf",
                "text/plain"
            )
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            // The intent is wrapped in a chooser titled "Share with". The picked URI is handled in
            // onActivityResult.
            startActivityForResult(
                Intent.createChooser(intent, "Share with"),
                REQUEST_CODE_SELECT_DOC
            )
        } catch (exception: PackageManager.NameNotFoundException) {
            // This is a plain startActivity with no result expected. The user is sent to install
            // the app, and no attachment changes.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.dropbox.android")
                )
            )
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE asks the system picker for documents that can be
     * opened as a stream. The MIME filter is the same as in openDropboxPicker, and both share
     * REQUEST_CODE_SELECT_DOC.
     */
    private fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        val mimeTypes = arrayOf(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword",
            "application/pdf",
            "text/plain"
        )
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(intent, REQUEST_CODE_SELECT_DOC)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnNext -> {
                // isValid becomes true only in the final else, after every check below has passed.
                val context = requireContext()
                var isValid = false
                // Checks run in this order and only the first failure is reported. A value of -1
                // in jobType or jobDuration means nothing was picked. The message goes through
                // viewModel.message, which onInitView turns into a toast.
                if (viewModel.jobType.value == -1) {
                    viewModel.message.value = context.getString(R.string.please_select_job_type)
                } else if (viewModel.jobDuration.value == -1) {
                    viewModel.message.value = context.getString(R.string.please_select_job_duration)
                } else if (viewModel.cvPath == null && viewModel.introText.value.isNullOrEmpty()) {
                    // Either an attached CV or a typed description is required
                    viewModel.message.value = context.getString(R.string.cv_alert)
                } else if (viewModel.selectedIds.size == 0) {
                    viewModel.message.value = context.getString(R.string.please_add_desired_industry)
                } else if (viewModel.selectedNames.size == 0) {
                    viewModel.message.value = context.getString(R.string.please_add_job_title)
                } else {
                    // Clearing the message means the observer set up in onInitView shows nothing,
                    // because it skips null and blank values.
                    viewModel.message.value = null
                    isValid = true
                }
                if (isValid) {
                    // A request passed in through the "udate_user" argument is reused, so any
                    // fields it already carries and that are not set below, such as countryId, are
                    // kept. Only the form fields that follow are overwritten.
                    if (viewModel.request == null) {
                        viewModel.request = UserRequest()
                    }
                    viewModel.request?.let { request ->
                        request.jobType = viewModel.jobType.value
                        request.jobDuration = viewModel.jobDuration.value
                        request.experienceMonth = viewModel.experienceMonth.value
                        request.experienceYear = viewModel.experienceYear.value
                        request.industryIds = viewModel.selectedIds
                        request.jobTitles = viewModel.selectedNames
                        request.keySkills = viewModel.keySkills.value
                        request.minimumSalary = viewModel.minimumSalary.value
                        // salaryType is the spinner position as a string ("0", "1" or "2"). This
                        // is the same index that onViewCreated rebuilds from "hour"/"per_hour" (1)
                        // and "per_day" (2) when editing.
                        request.salaryType = requireView().findViewById<AppCompatSpinner>(R.id.spSalaryBase)
                            .selectedItemPosition.toString()
                        request.introText = viewModel.introText.value
                        // With no attachment, the typed description is written to myCV.txt in the
                        // cv folder and sent as the file. Validation above ensures introText is
                        // non-empty on this path. FileWriter(file) truncates, so an earlier
                        // myCV.txt is replaced, not appended to.
                        if (viewModel.cvPath == null) {
                            // No attached CV: the typed description is saved as a text file and sent instead
                            try {
                                val file = File("${viewModel.cvFolder?.absolutePath}/myCV.txt")
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                val writer = FileWriter(file)
                                try {
                                    writer.append(viewModel.introText.value)
                                    writer.flush()
                                } finally {
                                    writer.close()
                                }
                                // Storing the path makes the text file the attachment. A later
                                // click therefore takes the else branch, which sends the path only
                                // when cvChanged is true.
                                viewModel.cvPath = file.absolutePath
                                // The third argument is always null from this screen. The fourth
                                // is the path of the text file that was just written.
                                listener?.onSocialLogin(TAG, request, null, viewModel.cvPath)
                            } catch (e: IOException) {
                                e.printStackTrace()
                                // On failure cvPath is left null, so the next click tries to write
                                // the text file again.
                                viewModel.message.value = e.message ?: context.getString(R.string.something_wrong_msg)
                            }
                        } else {
                            // An unchanged CV (cvChanged false) is sent with no file path, so
                            // only the request fields go out.
                            listener?.onSocialLogin(
                                TAG,
                                request,
                                null, if (viewModel.cvChanged) viewModel.cvPath else null
                            )
                        }
                    }
                }
            }
            R.id.clAttachCV -> {
                // The option dialog is shown only after the permission callback reports the
                // permission as granted. Denial sends the user to the system settings instead.
                val permissions = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                runTimePermission.requestPermissions(permissions.toTypedArray(), object : RuntimePermission.PermissionCallback {

                    override fun onPermissionGranted() {
                        context?.let {
                            val options = resources.getStringArray(R.array.cv_options)
                            // Dialog positions map to choices: 0 opens the system document picker,
                            // 1 opens the package-limited picker, and 2 opens MyCVActivity for a
                            // saved CV. Any other position does nothing.
                            DialogHelper.showChooseOptionDialog(it, getString(R.string.choose_option), null, options) { position ->
                                when (position) {
                                    0 -> {
                                        openDocumentPicker()
                                    }
                                    1 -> {
                                        openDropboxPicker()
                                    }
                                    2 -> {
                                        startActivityForResult(Intent(context, MyCVActivity::class.java), REQUEST_CODE_FROM_MY_CV)
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }

                    override fun onPermissionDenied() {
                        // Nothing is attached on denial. The user must grant the permission in
                        // settings and tap the attach row again.
                        runTimePermission.openSettings()
                    }
                })
            }
            R.id.ivRemoveCV -> {
                // This removes the attachment and deletes its file from the cv folder. It also
                // shows the description field again.
                updateAttachedCv(delete = true)
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the results to RuntimePermission so it can call the PermissionCallback
        // registered in onClick.
        runTimePermission.handleResult(permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The folder is <filesDir>/cv. It stays null if the fragment has no context, and every CV
        // copy and myCV.txt write builds its path from it.
        viewModel.cvFolder = context?.let { File(it.filesDir.toString() + "/cv") }
        if (viewModel.cvFolder?.exists() == false) {
            viewModel.cvFolder?.mkdirs()
        }
        runTimePermission = RuntimePermission(requireContext())
        // A missing "is_edit" argument means a new profile, not an edit.
        viewModel.isEdit = arguments?.getBoolean("is_edit", false) == true
        viewModel.request = arguments?.getParcelable("udate_user")
        // The loading flag in the binding comes from DataHelper.isResumeBuild().
        binding.setLoading(DataHelper.isResumeBuild())
        binding.viewModel = viewModel
        requireView().findViewById<MaterialButton>(R.id.btnNext).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clAttachCV).setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.ivRemoveCV).setOnClickListener(this)
        val salaryBaseList: Array<String> = resources.getStringArray(R.array.salary_base_array)
        // The salary spinner's callback is empty. Its value is read only when next is clicked,
        // through selectedItemPosition.
        CommonUtils.setupSpinner(requireView().findViewById<AppCompatSpinner>(R.id.spSalaryBase), salaryBaseList) { }
        // The year spinner writes each selection straight into viewModel.experienceYear.
        CommonUtils.setupYearSpinner(requireView().findViewById<AppCompatSpinner>(R.id.spExpYear), null) {
            viewModel.experienceYear.value = it
        }
        // The labels are built so that each position equals its month count: 0 gives "0 Month", 1
        // gives "1 Month", 2 gives "2 Months", and so on up to "11 Months". This is why
        // setSelection(month) below can use the stored month directly as the index.
        val months = ArrayList<String>()
        for (i in 0 until 12) {
            months.add("$i ${if (i > 1) "Months" else "Month"}")
        }
        CommonUtils.setupListSpinner(
            requireView().findViewById<AppCompatSpinner>(R.id.spExpMonth),
            months,
            { viewModel.experienceMonth.value = it },
            null
        )

        // The chips are drawn first from whatever the view model already holds. The edit branch
        // redraws them after filling the lists from stored user data.
        updateIndustryChips()
        updateJobTitleChips()
        if (viewModel.isEdit) {
            // Edit mode fills the form from the stored user data. When no user data is found,
            // nothing is prefilled.
            baseActivity.getUserData()?.let {
                viewModel.jobType.value = it.jobType
                viewModel.jobDuration.value = it.jobDuration?.toInt()
                viewModel.keySkills.value = it.keySkills
                viewModel.introText.value = it.introText

                // Stored experience values are used directly as spinner positions. Setting the
                // selection also fires the spinner callbacks that update the view model.
                it.experienceMonth?.toInt()?.let { month ->
                    requireView().findViewById<AppCompatSpinner>(R.id.spExpMonth).setSelection(month)
                }
                it.experienceYear?.toInt()?.let { year ->
                    requireView().findViewById<AppCompatSpinner>(R.id.spExpYear).setSelection(year)
                }

                requireView().findViewById<AppCompatEditText>(R.id.etKeySkills).setText(it.keySkills)

                // Stored titles are appended to selectedNames, not swapped in. The !! throws if
                // any entry has a null jobTitle.
                it.candidateJobTitles?.let {
                    it.forEach { result ->
                        viewModel.selectedNames.add(result.jobTitle!!)
                    }
                    updateJobTitleChips()
                }
                it.currentIndustry?.let {
                    // selectedIds becomes the stored industry list itself, cast to ArrayList<Int>.
                    // Later chip removals change that same list.
                    viewModel.selectedIds = it as ArrayList<Int>
                    updateIndustryChips()
                }

                it.minimumSalary?.let { viewModel.minimumSalary.value = it }

                // Maps the stored salary type text back to a spinner index. For example,
                // "per_hour" gives 1, and any unknown value falls back to 0.
                val item = when (it.salaryType) {
                    "hour", "per_hour" -> 1
                    "per_day" -> 2
                    else -> 0
                }
                requireView().findViewById<AppCompatSpinner>(R.id.spSalaryBase).setSelection(item)
                viewModel.locationName.value = CommonUtils.getLocationName(it.countryId?.toInt(), it.allLocation)

                // The saved "cv_path" is restored only when there is no description, because
                // updateAttachedCv clears introText. The empty default is skipped by the isEmpty
                // check.
                sharedPreferences.getString("cv_path", "")?.apply {
                    if (TextUtils.isEmpty(viewModel.introText.value) && !TextUtils.isEmpty(this)) {
                        updateAttachedCv(this)
                    }
                }
            }
        } else {
            // When not editing, only the location label is filled, from the request's countryId
            // and the host user's location list.
            if (baseActivity.userData != null && viewModel.request != null) {
                viewModel.locationName.value = CommonUtils.getLocationName(viewModel.request?.countryId?.toInt(), baseActivity.userData?.allLocation)
            }
            // A cvPath already held in the view model, for example after the view is recreated, is
            // shown again if no description has been typed.
            viewModel.cvPath?.apply {
                if (TextUtils.isEmpty(viewModel.introText.value) && !TextUtils.isEmpty(this)) {
                    updateAttachedCv(this)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the current attachment and selections stay
        // as they are.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A content URI is handled as: display name, extension check, stream copy into
                // filesDir, copy into the cv folder, then deletion of the temporary file. Any
                // other scheme treats uri.path as a file path and copies that file into the cv
                // folder.
                REQUEST_CODE_SELECT_DOC -> {
                    data?.let { intent ->
                        intent.data?.let { uri ->
                            uri.path?.let {
                                if (ContentResolver.SCHEME_CONTENT == intent.data?.scheme) {
                                    val fileName = context?.let { context ->
                                        FileInfo.getDisplayName(
                                            context,
                                            uri
                                        )
                                    }?.let { File(it).name }
                                    val isValid = fileName?.let {
                                        DataHelper.hasValidExtension(it)
                                    }
                                    // isValid is null when there is no context or no display name,
                                    // and that case is rejected the same way as a wrong extension.
                                    if (isValid != true) {
                                        showErrorMessage(getString(R.string.error_file_format))
                                        return
                                    }
                                    val file = context?.let { context ->
                                        val inputStream = context.contentResolver.openInputStream(uri)
                                        // The temporary copy sits in the root of filesDir under
                                        // the same name. It is moved into the cv folder below.
                                        val tempFile = File("${context.filesDir}/$fileName")
                                        var outputStream: FileOutputStream? = null
                                        try {
                                            outputStream = FileOutputStream(tempFile)
                                        } catch (e: FileNotFoundException) {
                                            e.printStackTrace()
                                        }
                                        try {
                                            if (inputStream != null) {
                                                FileOutputStream(tempFile).use { inputStream.copyTo(it) }
                                                inputStream.close()
                                            }
                                        } finally {
                                            inputStream?.close()
                                            outputStream?.close()
                                        }
                                        tempFile
                                    } ?: return
                                    file.apply {
                                        val newFile = File("${viewModel.cvFolder?.absolutePath}/$fileName")
                                        if (!newFile.exists()) {
                                            newFile.createNewFile()
                                        }
                                        // copyTo with overwrite true replaces a CV already in the
                                        // cv folder under the same name. Deleting the temporary
                                        // file only after the copy exists keeps the data if
                                        // copying fails.
                                        copyTo(newFile, true)
                                        if (newFile.exists()) {
                                            delete()
                                        }
                                        // updateAttachedCv deletes the earlier attachment only
                                        // when its path differs, so a file that was just
                                        // overwritten under the same name is kept.
                                        updateAttachedCv(newFile.absolutePath)
                                    }
                                } else {
                                    // Splitting on "/" and dropping trailing empty pieces takes
                                    // the last segment as the name. For example,
                                    // "/storage/docs/resume.pdf" gives "resume.pdf".
                                    val path = it.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    val fileName: String = path[path.size - 1]
                                    val oldFile = File(it)
                                    val isValid = DataHelper.hasValidExtension(fileName)
                                    if (!isValid) {
                                        showErrorMessage(getString(R.string.error_file_format))
                                        return
                                    }
                                    File("${viewModel.cvFolder?.absolutePath}/$fileName").apply {
                                        oldFile.copyTo(this, true)
                                        if (exists()) {
                                            // After the copy succeeds, the source file at that
                                            // path is deleted, so only the cv folder copy remains.
                                            oldFile.delete()
                                        }
                                        updateAttachedCv(absolutePath)
                                    }
                                }
                                // cvChanged is set for both schemes, so onClick sends this new
                                // path with the request.
                                viewModel.cvChanged = true
                            }
                        }
                    }
                }
                REQUEST_CODE_FROM_MY_CV -> {
                    // MyCVActivity returns the path in the "file" extra. If the extra is null,
                    // updateAttachedCv does nothing, but cvChanged is still set.
                    updateAttachedCv(data?.getStringExtra("file"))
                    viewModel.cvChanged = true
                }
                REQUEST_CODE_INDUSTRY -> {
                    // The !! throws when the industry screen returns RESULT_OK without an
                    // "industryId" list.
                    viewModel.selectedIds = data?.getIntegerArrayListExtra("industryId")!!
                    updateIndustryChips()
                }
                REQUEST_JOB_TITLE -> {
                    // The job title screen's "job_title" list replaces selectedNames completely,
                    // and the !! throws if it is missing.
                    viewModel.selectedNames = data?.getStringArrayListExtra("job_title")!!
                    updateJobTitleChips()
                }
                else -> {
                }
            }
        }
    }

    /**
     * At 5 or more selected industries an alert is shown instead of the selector. The current ids
     * and the limit of 5 are passed so the selector can respect it.
     */
    private fun openIndustrySelector(chip: Chip) {
        val selectedSize = viewModel.selectedIds.size
        if (selectedSize >= 5) {
            // The limit is formatted into the alert text. For example, a "%s" in the string
            // becomes "5".
            val message = String.format(getString(R.string.msg_max_industries_selected_alert), 5.toString())
            showErrorMessage(message)
            chip.isChecked = false
        } else {
            val bundle = Bundle()
            bundle.putIntegerArrayList("industryId", viewModel.selectedIds)
            bundle.putInt("max_count", 5)
            val intent = Intent(context, SelectIndustryActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_CODE_INDUSTRY)
        }
    }

    /**
     * This follows the same pattern as the industry selector, with a limit of 10 job titles. Only
     * the current names are passed, with no max_count extra.
     */
    private fun openJobTitleSelector(chip: Chip) {
        val selectedSize = viewModel.selectedNames.size
        if (selectedSize >= 10) {
            val message = String.format(getString(R.string.msg_max_job_title_selected_alert), 10.toString())
            showErrorMessage(message)
            chip.isChecked = false
        } else {
            val bundle = Bundle()
            bundle.putStringArrayList("job_title", viewModel.selectedNames)
            val intent = Intent(context, JobTitleActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_JOB_TITLE)
        }
    }

    private fun updateIndustryChips() {
        // Only industries found in userData.allIndustry whose id is selected get a chip. A
        // selected id with no matching entry there shows no chip but stays in selectedIds.
        val chipList = ArrayList<AllIndustryItem>()
        baseActivity.userData?.allIndustry?.forEach {
            if (viewModel.selectedIds.contains(it.industryId)) {
                chipList.add(it)
            }
        }

        val chipGroup = requireView().findViewById<ChipGroup>(R.id.cgIndustry)
        // All views are cleared before rebuilding, so repeated calls from onViewCreated and
        // onActivityResult do not duplicate chips.
        chipGroup.removeAllViews()

        chipList.forEach {
            val chipView = ItemIndustryBinding.inflate(layoutInflater)
            chipView.chip.apply {
                text = it.industryName
                // The tag holds the industry id, so the close icon removes that id by value from
                // selectedIds and removes just this chip. The group is not redrawn.
                tag = it.industryId
                isCheckable = false
                setOnCloseIconClickListener { chip ->
                    viewModel.selectedIds.remove(chip.tag as Int)
                    requireView().findViewById<ChipGroup>(R.id.cgIndustry).removeView(chip)
                }
            }
            requireView().findViewById<ChipGroup>(R.id.cgIndustry).addView(chipView.chip)
        }

        // A trailing "add new" chip goes after the selected ones. Tapping it or its plus icon
        // opens the selector, subject to the limit.
        val chipJob = ItemJobTitleBinding.inflate(layoutInflater)
        chipJob.chip.apply {
            text = getString(R.string.add_new)
            isCheckable = false
            closeIcon = this@ProfessionalDetailsFragment.context?.getDrawable(R.drawable.ic_add_white)
            setOnClickListener { openIndustrySelector(this) }
            setOnCloseIconClickListener { openIndustrySelector(this) }
        }
        requireView().findViewById<ChipGroup>(R.id.cgIndustry).addView(chipJob.chip)
    }

    private fun updateJobTitleChips() {
        // stringList is the same list object as selectedNames. Close-icon removals change it
        // directly, and the group is not rebuilt.
        val stringList = viewModel.selectedNames

        val chipGroup = requireView().findViewById<ChipGroup>(R.id.cgJobTitle)
        chipGroup.removeAllViews()

        stringList.forEach {
            val chipView = ItemIndustryBinding.inflate(layoutInflater)
            chipView.chip.apply {
                isCheckable = false
                text = it
                setOnCloseIconClickListener { chip ->
                    viewModel.selectedNames.remove((chip as Chip).text)
                    requireView().findViewById<ChipGroup>(R.id.cgJobTitle).removeView(chip)
                }
            }
            requireView().findViewById<ChipGroup>(R.id.cgJobTitle).addView(chipView.chip)
        }

        // Like the industry group, this ends with an "add new" chip that opens the job title
        // selector.
        val chipJob = ItemJobTitleBinding.inflate(layoutInflater)
        chipJob.chip.apply {
            text = getString(R.string.add_new)
            isCheckable = false
            closeIcon = this@ProfessionalDetailsFragment.context?.getDrawable(R.drawable.ic_add_white)
            setOnClickListener { openJobTitleSelector(this) }
            setOnCloseIconClickListener { openJobTitleSelector(this) }
        }
        requireView().findViewById<ChipGroup>(R.id.cgJobTitle).addView(chipJob.chip)
    }

    /**
     * Attached CV and typed description are exclusive. A non-null path shows the file name, hides
     * the description field and clears its text, while delete brings the field back.
     * viewModel.cvPath holds the attached path and is null when nothing is attached.
     */
    private fun updateAttachedCv(path: String? = null, delete: Boolean = false) {
        if (delete) {
            requireView().findViewById<ConstraintLayout>(R.id.llAttachedCV).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvAttachedCV).text = ""
            viewModel.cvPath = null
            requireView().findViewById<AppCompatTextView>(R.id.tvOR).visibility = View.VISIBLE
            requireView().findViewById<AppCompatEditText>(R.id.etDescribe).visibility = View.VISIBLE
            viewModel.cvChanged = false
            deleteAttachedCv()
        } else {
            path?.let {
                val names = it.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The previously attached file is deleted from disk before the new path replaces
                // it in cvPath.
                // A document picked again under the same name is that same file, so it is kept.
                if (viewModel.cvPath != it) deleteAttachedCv()
                viewModel.cvPath = it
                requireView().findViewById<ConstraintLayout>(R.id.llAttachedCV).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tvAttachedCV).text = names[names.size - 1]
                requireView().findViewById<AppCompatTextView>(R.id.tvOR).visibility = View.GONE
                requireView().findViewById<AppCompatEditText>(R.id.etDescribe).visibility = View.GONE
                viewModel.introText.value = ""
            }
        }
    }

    /**
     * Deletes the file at cvPath when the path is non-empty and the file exists. Callers run it
     * before cvPath is cleared or replaced, because afterwards the old path is gone.
     */
    private fun deleteAttachedCv() {
        viewModel.cvPath?.let {
            if (it.isNotEmpty()) {
                val file = File(it)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    override fun onInitView() {
        // Observing with the fragment as owner turns each non-blank message into an error display.
        // Null and blank values, such as the one set after passing validation, show nothing.
        viewModel.message.observe(this, {
            if (!it.isNullOrBlank()) {
                showErrorMessage(it)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Passed as the first argument of onSocialLogin, so the host can tell which screen sent
         * the request.
         */
        @JvmField val TAG = ProfessionalDetailsFragment::class.java.simpleName

        /**
         * Each request code pairs a startActivityForResult call with its branch in
         * onActivityResult. Both document pickers share code 3.
         */
        private const val REQUEST_CODE_SELECT_DOC = 3
        private const val REQUEST_CODE_INDUSTRY = 1001
        private const val REQUEST_JOB_TITLE = 1002
        private const val REQUEST_CODE_FROM_MY_CV = 4015
    }
}
