/*
 * Shows a company's profile and its list of jobs. onCreate reads company_id and asks the view
 * model to fetch the company. The resultData observer unpacks a CompanyResponse: it refills the
 * jobsData list, attaches the lazily built job adapter, stores the company and shows or hides the
 * video controls. The video card opens the company's video in an external player.
 * toggleJobFavorite sends a favourite request for the job at a given list position.
 */
package com.dormedor.views.companydetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewModelActivity
import app.companydetails.actions.CompanyExtrasSetter
import app.companydetails.actions.CompanyProfileStateHandler
import app.companydetails.actions.FavoriteJobCallback
import app.companydetails.actions.JobClickHandler
import app.companydetails.actions.JobListOwner
import app.cv.list.JobListAdapter
import app.login.DataHelper
import app.login.DialogHelper
import app.network.ApiLocator
import app.ui.binding.CompanyBaseBinding
import app.viewmodel.CompanyViewModel
import app.viewmodel.ViewModelArgument
import com.dormedor.R
import com.dormedor.network.model.company.CompanyResponse
import app.utils.CommonUtils
import kotlin.reflect.KClass

/**
 * Request code passed when the external video player is launched from the play-video card.
 */
const val VIDEO_REQUEST_CODE = 4545

class CompanyProfileActivity : BaseViewModelActivity<CompanyBaseBinding, CompanyViewModel>() {

	companion object
	{
		fun start(activity: Activity, bundle: Bundle? = null, requestCode: Int = -1) {
			val extrasSetter = CompanyExtrasSetter(bundle)
			val intent = Intent(activity, CompanyProfileActivity::class.java)
			extrasSetter.invoke(intent)
			// -1 selects startActivity; any other code selects startActivityForResult with that
			// code.
			if (requestCode == -1) activity.startActivity(intent) else activity.startActivityForResult(intent, requestCode)
		}
		@JvmStatic
		fun toggleJobFavorite(activity: CompanyProfileActivity, position: Int) {
			// Needs jobsData to hold a list and position to be inside it. The job's id, favourite
			// flag and resumeLibraryContent flag go into the request parameters.
			val jobs = activity.viewModel.jobsData.value!!
			val params = DataHelper.buildFavJobParams(jobs[position].id, jobs[position].isFavorite, jobs[position].resumeLibraryContent)
			// The parameters and the position are both handed to FavoriteJobCallback together with
			// this activity.
			CommonUtils.request(activity, ApiLocator.instance.jobApi.submitFavJob(params), FavoriteJobCallback(activity, params, position), stateHandler = CompanyProfileStateHandler(activity))
		}
	}

	/**
	 * Built on first access, which happens in the CompanyResponse branch after the list has been
	 * refilled. jobsData must hold a non-null list by then.
	 */
	val jobAdapter by lazy { JobListAdapter(viewModel.jobsData.value!!, JobClickHandler(JobListOwner(this)),null) }

	override fun getLayoutId(): Int
		= R.layout.activity_company_profile

	override fun getViewModelClass(): KClass<CompanyViewModel>
		= CompanyViewModel::class

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Bundle.getInt returns 0 when the key is missing, so companyId is null only when there
		// are no extras at all. Only in that case is no fetch made.
		viewModel.companyId = intent.extras?.getInt("company_id")
		setupToolbar(getString(R.string.company_profile))
		if (viewModel.companyId != null) viewModel.fetchCompany()
	}

	override fun initViews() {
		super.initViews()
		binding.setViewModel(viewModel)
		findViewById<CardView>(R.id.cvPlayVideo).setOnClickListener {
			// Plays only when DataHelper.isHttpUrl accepts the path; otherwise a toast is shown.
			if (DataHelper.isHttpUrl(viewModel.companyData.value?.videoPath)) {
				val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.companyData.value?.videoPath))
				videoIntent.setDataAndType(Uri.parse(viewModel.companyData.value?.videoPath), "video/*")
				startActivityForResult(videoIntent, VIDEO_REQUEST_CODE)
			} else CommonUtils.showToast(this, "Oops An Error Occur While Playing Video...!!!")
		}
	}

	override fun onViewModelReady() {
		viewModel.resultData.observe(this, Observer {
			when (it) {
				is ViewModelArgument.MessageArgument -> DialogHelper.showErrorMessage(this, CommonUtils.orDefault(it.message))
				is ViewModelArgument.ValueArgument -> {
					val result = it.value
					// CompanyResponse is the only value type handled; anything else is dropped.
					when (result) {
						is CompanyResponse -> {
							result.data?.listJobs?.let { data ->
								viewModel.jobsData.value?.clear()
								viewModel.jobsData.value?.addAll(data)
								val bundle = Bundle()
								bundle.putParcelableArrayList("job_list", viewModel.jobsData.value)
								// The adapter is set again on every response, but lazy returns the
								// same instance each time.
								rvJobs.adapter = jobAdapter
							}
							result.data?.company?.let { data ->
								viewModel.companyData.value = data
								// A null or empty video path hides the divider, the label and the
								// card together; any other path shows all three.
								if (data.videoPath.isNullOrEmpty()) {
									findViewById<View>(R.id.divider).visibility = View.GONE
									findViewById<TextView>(R.id.tvPlayVideo).visibility = View.GONE
									findViewById<CardView>(R.id.cvPlayVideo).visibility = View.GONE
								} else {
									findViewById<View>(R.id.divider).visibility = View.VISIBLE
									findViewById<TextView>(R.id.tvPlayVideo).visibility = View.VISIBLE
									findViewById<CardView>(R.id.cvPlayVideo).visibility = View.VISIBLE
								}
							}
						}
					}
				}
				is ViewModelArgument.NetworkErrorArgument -> showNetworkErrorDialog{  viewModel.fetchCompany()}
				is ViewModelArgument.LoadingArgument -> if (it.flag) showLoadingDialog(this) else dismissLoadingDialog()
				is ViewModelArgument.NoInternetArgument -> DialogHelper.showNoInternetMessage(this)
				is ViewModelArgument.SessionExpiredArgument -> showSessionExpiredDialog()
			}
		})
	}

	/**
	 * Looks the view up again on each access instead of caching it.
	 */
	private val rvJobs: RecyclerView
		get() = findViewById(R.id.rvJobs)
}
