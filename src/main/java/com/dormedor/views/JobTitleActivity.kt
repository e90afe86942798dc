/*
 * Lets the user build a list of up to ten job titles shown as chips and returns it to the caller.
 * The list lives in TagsViewModel.tags and is seeded from the job_title extra. A title can be
 * added by picking a suggestion, the keyboard's Done action or the save icon; each path validates,
 * appends the trimmed text, redraws the chips and clears the field.
 */
package com.dormedor.views

import app.utils.CommonUtils
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.cv.list.JobTitleAdapter
import app.base.BaseViewModelActivity
import app.ui.binding.ChipFilterBaseBinding
import app.ui.binding.ItemJobTitleBinding
import app.login.DialogHelper
import app.text.UserDataKt.userData
import app.viewmodel.TagsViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dormedor.R
import com.dormedor.network.model.login.AllJobTitlesItem
import kotlin.reflect.KClass

class JobTitleActivity : BaseViewModelActivity<ChipFilterBaseBinding, TagsViewModel>(),
    View.OnClickListener {
    override fun getLayoutId() = R.layout.activity_job_title

    override fun getViewModelClass(): KClass<TagsViewModel> = TagsViewModel::class

    private val acJobTitle: AppCompatAutoCompleteTextView get() = findViewById(R.id.acJobTitle)
    private val ivSaveTitle: View get() = findViewById(R.id.ivSaveTitle)
    private val btnDone: View get() = findViewById(R.id.btnDone)
    private val ivClose: View get() = findViewById(R.id.ivClose)
    private val cgJobTitle: ChipGroup get() = findViewById(R.id.cgJobTitle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.tags = intent.extras?.getStringArrayList("job_title")
        val userData = userData(this)

        // The !! throws if the stored user data has no job title list.
        val adapter =
            JobTitleAdapter(this, android.R.layout.simple_spinner_dropdown_item, userData?.allJobTitles!!)
        acJobTitle.setAdapter(adapter)
        // Suggestions appear only after two characters are typed.
        acJobTitle.threshold = 2
        acJobTitle.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.adapter.getItem(position) as AllJobTitlesItem
            acJobTitle.setText(item.jobTitle)
            // The cursor position matters only if validation fails and the text stays in the
            // field.
            acJobTitle.setSelection(item.jobTitle!!.trim().length)

            if (validateJobTitle(acJobTitle.text.toString().trim())) {
                viewModel.tags?.add(acJobTitle.text.toString().trim())
                refreshChips()
                acJobTitle.setText("")
            }
        }
        acJobTitle.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // Returns true only when a title was added; otherwise false lets the system
                    // apply its default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (validateJobTitle(v!!.text.toString().trim())) {
                            viewModel.tags?.add(v.text.toString().trim())
                            refreshChips()
                            acJobTitle.setText("")
                            return true
                        }
                    }
                    return false
                }

            })
        CommonUtils.afterTextChanged(acJobTitle) {
            // Whitespace-only text still shows the icon, but validation rejects it as empty after
            // trimming.
            ivSaveTitle.visibility =
                if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        refreshChips()
    }

    override fun initViews() {
        super.initViews()
        btnDone.setOnClickListener(this)
        ivClose.setOnClickListener(this)
        ivSaveTitle.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnDone -> {
                if (viewModel.tags?.size == 0) {
                    DialogHelper.showErrorMessage(this, getString(R.string.alert_job_titles))
                } else {
                    val intent = Intent()
                    // Sent back under the key it was read from, so the caller can pass it in
                    // again.
                    intent.putStringArrayListExtra("job_title", viewModel.tags)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            R.id.ivClose -> {
                onBackPressed()
            }

            R.id.ivSaveTitle -> {
                if (validateJobTitle(acJobTitle.text.toString().trim())) {
                    viewModel.tags?.add(acJobTitle.text.toString().trim())
                    refreshChips()
                    acJobTitle.setText("")
                }
            }
        }
    }

    /**
     * Checks run in order, so the limit wins: with ten titles already, even an empty value gets
     * the maximum-count message. Matching uses exact equality, so "Chef" and "chef" are both
     * accepted.
     */
    fun validateJobTitle(value: String): Boolean {

        when {
            viewModel.tags?.size!! >= 10 -> {
                DialogHelper.showErrorMessage(this,
                    String.format(getString(R.string.msg_max_job_title_selected_alert), 10.toString()))
                return false
            }
            value.isEmpty() -> {
                DialogHelper.showErrorMessage(this, getString(R.string.please_enter_job_title))
                return false
            }
            !CommonUtils.orFalse(viewModel.tags?.contains(value)) -> {
                return true
            }
            else -> {
                DialogHelper.showErrorMessage(this, getString(R.string.duplicate_job_title))
                return false
            }
        }
    }

    /**
     * Rebuilds every chip from the list, so it runs after each addition.
     */
    fun refreshChips() {
        cgJobTitle.removeAllViews()
        viewModel.tags?.forEach { tag ->
            val chip = ItemJobTitleBinding.inflate(layoutInflater).chip
            chip.text = tag
            chip.isCheckable = false
            // Removal edits the list by the chip's text and drops just that view, without a
            // rebuild.
            chip.setOnCloseIconClickListener {
                viewModel.tags?.remove((it as Chip).text)
                cgJobTitle.removeView(it)
            }
            cgJobTitle.addView(chip)
        }
    }
}
