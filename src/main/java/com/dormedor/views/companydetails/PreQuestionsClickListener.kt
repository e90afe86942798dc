/*
 * One click listener serves two controls, chosen by a type code. Code 0 (Next) copies the typed
 * answers into the job's questions and opens ApplyJobActivity once every question has an answer.
 * Code 1 toggles the job's favourite state through PreQuestionsActivity.
 */
package com.dormedor.views.companydetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.jobs.BundleExtrasApplier
import com.dormedor.R
import app.utils.CommonUtils
import com.dormedor.views.job.ApplyJobActivity

class PreQuestionsClickListener(private val type: Int, private val activity: PreQuestionsActivity) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (type) {
			0 -> { // next button
				var count = 0
				// Uses child index i of questionListLayout as the row for question i, in the order
				// initViews added them.
				activity.job?.questions?.forEachIndexed { index, question ->
					val answerView = activity.findViewById<LinearLayout>(R.id.questionListLayout).getChildAt(index).findViewById<View>(R.id.edta1) as EditText
					// Answers made only of spaces or control characters do not count, but a
					// counted answer is stored untrimmed.
					if (answerView.text.toString().trim { it <= ' ' }.isNotEmpty()) {
						question.answer = answerView.text.toString()
						count++
					}
				}
				// All questions must be answered. For example, with three questions and two
				// answers the toast is shown. An empty question list gives 0 == 0 and moves on,
				// while null questions never do.
				if (activity.job?.questions != null && count == activity.job?.questions?.size) {
					val bundle = Bundle()
					// The job goes on carrying the answers just written into it.
					bundle.putParcelable("job_data", activity.job)
					val extrasApplier = BundleExtrasApplier(bundle)
					val intent = Intent(activity, ApplyJobActivity::class.java)
					extrasApplier.invoke(intent)
					activity.startActivity(intent, null)
				} else {
					CommonUtils.showToast(activity, activity.getString(R.string.please_answer_all_the_questions))
				}
			}
			1 -> { // favorite icon
				PreQuestionsActivity.toggleFavoriteJob(activity)
			}
		}
	}
}
