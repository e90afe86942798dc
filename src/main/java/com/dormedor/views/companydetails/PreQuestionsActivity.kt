/*
 * Lists a job's pre-screening questions, inflating one row with an answer field for each question
 * and filling in answers that were already saved. The job comes from the job_data extra and is
 * bound to the layout. The Next button and the favourite icon share PreQuestionsClickListener,
 * told apart by type codes 0 and 1. While registered on EventBus, JobEvents update the job's
 * applied or favourite state, and onResume closes the screen once the job is applied.
 */
package com.dormedor.views.companydetails

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseDataBindingActivity
import app.login.DataHelper
import app.network.ApiLocator
import app.ui.binding.JobQuestionBindingBase
import com.google.android.material.button.MaterialButton
import com.dormedor.R
import com.dormedor.model.JobEvent
import com.dormedor.network.model.jobs.Job
import app.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.companydetails.actions.FavoriteToggleHandler
import app.companydetails.actions.PreQuestionsStateHandler
import androidx.appcompat.widget.AppCompatImageView

class PreQuestionsActivity : BaseDataBindingActivity<JobQuestionBindingBase>() {

	override fun getLayoutId(): Int
		= R.layout.activity_pre_questions

	/**
	 * Exposed as a plain field so the click listener and toggleFavoriteJob can read it and write
	 * answers into it.
	 */
	@JvmField var job: Job? = null

	companion object
	{
		@JvmStatic
		fun toggleFavoriteJob(activity: PreQuestionsActivity) {
			// Needs a non-null job id. "== true" turns null flags into false.
			val params = DataHelper.buildFavJobParams(activity.job?.id!!, activity.job?.isFavorite == true, activity.job?.resumeLibraryContent == true)
			CommonUtils.request(activity, ApiLocator.instance.jobApi.submitFavJob(params), FavoriteToggleHandler(activity), stateHandler = PreQuestionsStateHandler(activity))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Registered here and unregistered in onDestroy, so events arrive during the whole
		// lifetime, including while another screen is on top.
		EventBus.getDefault().register(this)
		setupToolbar(getString(R.string.pre_screening_titile))
		job = intent.extras?.getParcelable("job_data")
		binding.setJob(job)
		initViews()
	}

	override fun initViews() {
		// Clearing first means a repeated call rebuilds the rows instead of adding duplicates.
		findViewById<LinearLayout>(R.id.questionListLayout).removeAllViews()
		job?.questions?.forEachIndexed { index, question ->
			val childLayout = layoutInflater.inflate(R.layout.item_questions, null)
			// Each row is added at its own index, so child i of the layout holds question i; the
			// Next handler depends on this pairing.
			childLayout.tag = index
			val questionView = childLayout.findViewById<View>(R.id.txtq1) as TextView
			val answerView = childLayout.findViewById<View>(R.id.edta1) as EditText
			if (question.answer != null) answerView.setText(question.answer)
			questionView.text = question.question
			findViewById<LinearLayout>(R.id.questionListLayout).addView(childLayout, index)
		}
		findViewById<MaterialButton>(R.id.btnNext).setOnClickListener(PreQuestionsClickListener(0, this))
		findViewById<AppCompatImageView>(R.id.ivFav).setOnClickListener(PreQuestionsClickListener(1, this))
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(jobEvent: JobEvent) {
		// An applied event only sets the flag; the screen is closed later, in onResume.
		if (jobEvent.isApplied) job?.isApplied = true
		else {
			job?.isFavorite = jobEvent.isFavourite
			// The icon is updated directly, because the binding is not given the job again.
			binding.jobItem.favoriteIcon.setImageResource(if (job?.isFavorite == true) R.drawable.ic_fav_selected else R.drawable.ic_fav_unselected)
		}
	}

	override fun onResume() {
		super.onResume()
		// Checks the job held by the binding, so coming back to this screen after the job was
		// applied closes it.
		if (binding.mJob?.isApplied == true) finish()
	}

	override fun onDestroy() {
		super.onDestroy(); EventBus.getDefault().unregister(this)
	}

}
