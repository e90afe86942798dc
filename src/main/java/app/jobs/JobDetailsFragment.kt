/*
 * Shows one job passed in through the fragment arguments and turns taps on its five action views
 * into work: applying, opening the company profile, toggling the saved state through the favourite
 * API, playing the intro video in another app, and sharing a Branch link. Every path reads and
 * updates the same job held in the view model's jobData, which the binding also displays. Network
 * results come back through handler objects that are given this fragment. The fragment is
 * registered on EventBus from onAttach to onDetach, so JobEvent updates for this job reach it even
 * while it has no view.
 */
package app.jobs

import android.widget.Toast
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.base.ViewModelFragment
import app.companydetails.actions.PreQuestionsExtrasSetter
import app.ui.binding.JobDetailBaseBinding
import app.network.ApiLocator
import app.login.DataHelper
import app.utils.CommonUtils
import app.viewmodel.JobDetailViewModel
import com.google.android.material.button.MaterialButton
import com.dormedor.R
import com.dormedor.model.JobEvent
import com.dormedor.network.model.apirequest.FavJobParams
import com.dormedor.views.companydetails.CompanyProfileActivity
import com.dormedor.views.companydetails.PreQuestionsActivity
import com.dormedor.views.job.ApplyJobActivity
import io.branch.referral.Branch
import io.branch.referral.BranchShortLinkBuilder
import io.branch.referral.Defines
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The fragment is its own click listener: one onClick serves every action view and dispatches on
 * the view id.
 */
class JobDetailsFragment : ViewModelFragment<JobDetailBaseBinding, JobDetailViewModel>(),
    View.OnClickListener {

    override fun getLayoutId() = R.layout.fragment_job_details

    override fun getViewModelClass() = JobDetailViewModel::class

    /**
     * Registration lasts until onDetach rather than onDestroyView, so events also arrive while the
     * view is destroyed; onEvent and the tutorial therefore check the view before touching it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, no job is set, the binding gets no view model and no tutorial is
        // shown, but the click listeners below are still attached.
        arguments?.run {
            // The job is stored before setViewModel so the first binding pass already sees it.
            viewModel.jobData.value = getParcelable("job_data")
            binding.setViewModel(viewModel)
            // getBoolean returns false when the key is absent, so the tutorial only shows when a
            // caller asks for it.
            if (getBoolean("is_show_tutorial")) {
                // The Handler binds to the main looper, so the tutorial runs 300 ms after
                // onViewCreated returns.
                // The user may have left by then, so it runs only while the view is there.
                Handler().postDelayed({
                    if (this@JobDetailsFragment.view != null) showFavouriteTutorial(this@JobDetailsFragment)
                }, 300)
            }
        }
        // These listeners are attached outside the arguments block, so every button responds even
        // without arguments.
        requireView().findViewById<MaterialButton>(R.id.btnApplyForJob)
            .setOnClickListener(this)
        requireView().findViewById<MaterialButton>(R.id.btnCompanyProfile)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSave)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvVideo)
            .setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvShare)
            .setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Mirrors the registration in onAttach; without it the bus would keep this fragment as a
     * subscriber after it leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }


    /**
     * A null view or an id not listed here matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnApplyForJob -> {
                // A library job with a null or empty apply URL has no form to apply through, so
                // its details are fetched again with the third-party flag. JobDetailsCallback
                // receives the result and JobDetailsLoadingHandler the loading state. For example,
                // a library job with applyUrl "" takes this branch, while one with a URL, or any
                // non-library job, goes on to the apply screens.
                if (viewModel.jobData.value?.resumeLibraryContent == true
                        && viewModel.jobData.value?.applyUrl.isNullOrEmpty()) {
                    val jobId = viewModel.jobData.value?.id.toString()
                    val queryMap = HashMap<String, Any>()
                    queryMap["is_third_party_job"] = true
                    val call = ApiLocator.instance.jobApi.getJobDetails(jobId, queryMap)
                    // The request is only made while the fragment still has a context.
                    context?.let { CommonUtils.request(it, call, JobDetailsCallback(this), stateHandler = JobDetailsLoadingHandler(this)) }
                } else {
                    // The next screen receives the job under the same "job_data" key this fragment
                    // reads from its own arguments.
                    val bundle = Bundle().apply { putParcelable("job_data", viewModel.jobData.value) }
                    // Jobs with pre-questions open PreQuestionsActivity, whose extras are written
                    // into the intent by PreQuestionsExtrasSetter from the bundle; all other jobs
                    // go straight to ApplyJobActivity.
                    if (viewModel.jobData.value?.isQuestion == true) {
                        val activity = context as Activity
                        val extrasSetter = PreQuestionsExtrasSetter(bundle)
                        val intent = Intent(activity, PreQuestionsActivity::class.java)
                        extrasSetter.invoke(intent)
                        activity.startActivity(intent, null)
                    } else {
                        ApplyJobActivity.start(context as Activity, bundle)
                    }
                }
            }
            R.id.btnCompanyProfile -> {
                // The company id is required here; the !! throws if the job or its companyId is
                // null.
                val bundle = Bundle().apply { putInt("company_id", viewModel.jobData.value?.companyId!!) }
                CompanyProfileActivity.start(context as Activity, bundle)
            }
            R.id.tvSave -> {
                // The job id is required (!!). The current favourite and library flags go to
                // buildFavJobParams, and the view is not changed here:
                // DetailsFavoriteResponseHandler receives the response and
                // DetailsFavoriteLoadingHandler the loading state.
                val params: FavJobParams = DataHelper.buildFavJobParams(
                    viewModel.jobData.value?.id!!,
                    viewModel.jobData.value?.isFavorite == true,
                    viewModel.jobData.value?.resumeLibraryContent == true
                )
                val call = ApiLocator.instance.jobApi.submitFavJob(params)
                context?.let { CommonUtils.request(it, call, DetailsFavoriteResponseHandler(this), stateHandler = DetailsFavoriteLoadingHandler(this)) }
            }
            R.id.tvVideo -> {
                // Only a value that DataHelper.isHttpUrl accepts is opened; anything else,
                // including null, shows a toast instead.
                if (DataHelper.isHttpUrl(viewModel.jobData.value?.introductionVideo)) {
                    viewModel.jobData.value?.introductionVideo?.let {
                        val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        // setDataAndType sets the URI and the MIME type together, so the chooser
                        // offers apps that handle video content.
                        videoIntent.setDataAndType(Uri.parse(it), "video/*")
                        startActivity(videoIntent)
                    }
                } else {
                    context?.let { CommonUtils.showToast(it, "Video is not available", Toast.LENGTH_LONG) }
                }
            }
            // Builds the JSON parameters for a Branch link from many optional parts. Each part is
            // only added when it has content, and the job id and library flag travel as string
            // parameters.
            R.id.tvShare -> {
                val imageCaptions = ArrayList<String>()
                val contentMetadata = HashMap<String, String>()
                val keyWords = ArrayList<String>()
                System.currentTimeMillis()
                val tagsList = ArrayList<String>()
                val controlParams = HashMap<String, String>()
                // The app name becomes the link's channel.
                val canonicalIdentifier = getString(R.string.app_name)
                val referenceId = CommonUtils.orZero(viewModel.jobData.value?.id).toString()
                val isLibraryJob = CommonUtils.orFalse(viewModel.jobData.value?.resumeLibraryContent).toString()
                controlParams["job_id"] = referenceId
                controlParams["is_library_job"] = isLibraryJob

                val shareContext = requireContext()
                // ShareJobListener receives the generated link asynchronously.
                val callback = ShareJobListener(this)
                val branch = Branch.getInstance()
                val applicationContext = shareContext.applicationContext
                val tags = ArrayList<String>()
                tags.addAll(tagsList)

                // The link data object is only created once a value is added to it
                var linkData: JSONObject? = null
                if (!TextUtils.isEmpty("")) {
                    linkData = JSONObject()
                    try {
                        linkData.put(Defines.Jsonkey.ContentTitle.key, "")
                    } catch (e: JSONException) {
                    }
                }
                if (!TextUtils.isEmpty("")) {
                    try {
                        linkData = linkData ?: JSONObject()
                        linkData.put(Defines.Jsonkey.CanonicalIdentifier.key, "")
                    } catch (e: JSONException) {
                    }
                }
                if (!TextUtils.isEmpty("")) {
                    try {
                        linkData = linkData ?: JSONObject()
                        linkData.put(Defines.Jsonkey.CanonicalUrl.key, "")
                    } catch (e: JSONException) {
                    }
                }
                val keyWordsArray = JSONArray()
                for (keyWord in keyWords) {
                    keyWordsArray.put(keyWord)
                }
                if (keyWordsArray.length() > 0) {
                    try {
                        linkData = linkData ?: JSONObject()
                        linkData.put(Defines.Jsonkey.ContentKeyWords.key, keyWordsArray)
                    } catch (e: JSONException) {
                    }
                }
                if (!TextUtils.isEmpty("")) {
                    try {
                        linkData = linkData ?: JSONObject()
                        linkData.put(Defines.Jsonkey.ContentDesc.key, "")
                    } catch (e: JSONException) {
                    }
                }
                if (!TextUtils.isEmpty(null)) {
                    try {
                        linkData = linkData ?: JSONObject()
                        linkData.put(Defines.Jsonkey.ContentImgUrl.key, null)
                    } catch (e: JSONException) {
                    }
                }
                // This key is always added, so from here linkData is never null.
                try {
                    linkData = linkData ?: JSONObject()
                    linkData.put(Defines.Jsonkey.PublicallyIndexable.key, "true")
                } catch (e: JSONException) {
                }

                // Metadata is collected in its own object and then copied key by key into the top
                // level of linkData.
                val metadata = JSONObject()
                try {
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.SKU.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.ProductName.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.ProductBrand.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.ProductVariant.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.AddressStreet.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.AddressCity.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.AddressRegion.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.AddressCountry.key, null)
                    }
                    if (!TextUtils.isEmpty(null)) {
                        metadata.put(Defines.Jsonkey.AddressPostalCode.key, null)
                    }
                    if (imageCaptions.size > 0) {
                        val captions = JSONArray()
                        // The array is put into metadata before it is filled; the object holds the
                        // same array, so the captions added next still appear in it.
                        metadata.put(Defines.Jsonkey.ImageCaptions.key, captions)
                        for (caption in imageCaptions) {
                            captions.put(caption)
                        }
                    }
                    if (contentMetadata.size > 0) {
                        for (key in contentMetadata.keys) {
                            metadata.put(key, contentMetadata[key])
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                try {
                    // Copying after the earlier keys means a metadata key with the same name as
                    // one already in linkData replaces it.
                    val metadataKeys = metadata.keys()
                    while (metadataKeys.hasNext()) {
                        val key = metadataKeys.next()
                        val value = metadata.get(key)
                        try {
                            linkData = linkData ?: JSONObject()
                            linkData.put(key, value)
                        } catch (e: JSONException) {
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Control parameters are copied last among the content keys, so job_id and
                // is_library_job override any metadata key with the same name.
                for (key in controlParams.keys) {
                    val value = controlParams[key]
                    try {
                        linkData = linkData ?: JSONObject()
                        linkData.put(key, value)
                    } catch (e: JSONException) {
                    }
                }

                // With a Branch instance, the short URL is generated off the call path and handed
                // to ShareJobListener. setDefaultToLongUrl(true) asks Branch to return a long URL
                // when no short one can be made.
                if (branch != null) {
                    linkData = linkData ?: JSONObject()
                    try {
                        linkData.put("source", "android")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    BranchShortLinkBuilder(applicationContext).addTags(tags).setChannel(canonicalIdentifier)
                        .setFeature("Share").setParameters(linkData).setDefaultToLongUrl(true)
                        .generateShortUrl(callback)
                } else {
                    // Without Branch, a plain-text share chooser is shown directly.
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name))
                    shareIntent.putExtra(
                        "android.intent.extra.TEXT",
                        "I found this job on " + getString(R.string.app_name) + " you may like to apply for\n " + null
                    )
                    startActivity(Intent.createChooser(shareIntent, "Share Via"))
                }
            }
        }
    }

    /**
     * Runs after the 300 ms post in onViewCreated, and the config adds its own 500 ms delay before
     * the item appears. It highlights the save view with an explanatory message and a dismiss
     * label, over a translucent mask that also covers the navigation bar.
     */
    private fun showFavouriteTutorial(fragment: JobDetailsFragment) {
        val config = uk.co.deanwild.materialshowcaseview.ShowcaseConfig()
        config.setRenderOverNavigationBar(true)
        config.delay = 500L
        config.setMaskColor(androidx.core.content.ContextCompat.getColor(fragment.requireActivity(), R.color.black_transparent))
        val sequence = uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence(fragment.activity, "23")
        sequence.setConfig(config)
        sequence.addSequenceItem(
            fragment.view?.findViewById<AppCompatTextView>(R.id.tvSave),
            fragment.getString(R.string.tap_to_add_favourite),
            fragment.getString(R.string.got_it)
        )
        // ApplyJobTutorial is notified as each item of the sequence is shown.
        sequence.setOnItemShownListener(ApplyJobTutorial(fragment))
        sequence.start()
    }

    /**
     * Public so that other code holding this fragment can refresh the save control after the
     * favourite state changes. It needs a view, because requireView throws without one. The icon
     * goes on the binding's saveButton and the label on tvSave.
     */
    fun updateFavouriteView() {
        if (CommonUtils.orFalse(viewModel.jobData.value?.isFavorite)) {
            binding.saveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_fav_selected,
                0,
                0,
                0
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvSave).text =
                getString(R.string.saved)
        } else {
            binding.saveButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_star,
                0,
                0,
                0
            )
            requireView().findViewById<AppCompatTextView>(R.id.tvSave).text =
                getString(R.string.save)
        }
    }

    /**
     * Delivered on the main thread, so the handler can change views directly. Events whose jobId
     * differs from the shown job's id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JobEvent) {
        if (event.jobId == viewModel.jobData.value?.id) {
            // An applied event hides the apply button. Any other event is treated as a favourite
            // change.
            // Without a view (a page kept off screen) the next view is bound from the updated job.
            if (event.isApplied) {
                // The flag is written on the shared job object itself, so a later rebind of the
                // view shows the applied state.
                viewModel.jobData.value?.isApplied = true
                view?.findViewById<MaterialButton>(R.id.btnApplyForJob)?.visibility =
                    View.GONE
            } else {
                // The favourite flag is taken from the event as is, so the event decides between
                // saved and unsaved rather than toggling it.
                viewModel.jobData.value?.isFavorite = event.isFavourite
                if (view != null) updateFavouriteView()
            }
        }
    }
}
