/*
 * Lets the user pick industries as chips, up to a cap, and hands the picked ids back to the screen
 * that launched it. onCreate seeds the view model's selected-id list and the cap from the
 * launching intent's extras, loads the industry list from stored user data, and rebuilds the chip
 * group whenever the search text changes. Each chip's checked listener adds or removes its id in
 * that one view model list, so picks survive every rebuild. Done returns the list as an activity
 * result under the same "industryId" key it was read from.
 */
package com.dormedor.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import com.dormedor.R
import com.dormedor.network.model.login.AllIndustryItem
import app.base.BaseViewModelActivity
import app.login.DialogHelper
import app.text.UserDataKt.userData
import app.ui.binding.ChipFilterBinding
import app.ui.binding.IndustryItemBinding as ItemIndustryBinding
import app.viewmodel.IndustrySelectionViewModel
import app.utils.CommonUtils
import kotlin.reflect.KClass

class SelectIndustryActivity : BaseViewModelActivity<ChipFilterBinding, IndustrySelectionViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_select_industry
    }

    override fun getViewModelClass(): KClass<IndustrySelectionViewModel> {
        return IndustrySelectionViewModel::class
    }

    /**
     * Cap on how many ids may be picked; onCreate replaces it with the "max_count" extra, keeping
     * 5 only when the intent has no extras bundle.
     */
    private var maxCount: Int = 5

    override fun onClick(view: View?) {
        when (view?.id ?: 0) {
            R.id.ivClose -> onBackPressed()

            R.id.btnDone -> {
                if (viewModel.selectedIndustryIds?.size == 0) {
                    DialogHelper.showErrorMessage(this, getString(R.string.alert_industry))
                    return
                }
                val intent = Intent()
                // Uses the same key onCreate reads, so a caller can pass this result back in to
                // reopen the screen with the same picks.
                intent.putIntegerArrayListExtra("industryId", viewModel.selectedIndustryIds)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty list so the chip listeners have a list to add to on a fresh
        // start.
        viewModel.selectedIndustryIds = intent.extras?.getIntegerArrayList("industryId")
            ?: ArrayList()
        maxCount = intent.extras?.getInt("max_count") ?: 5
        viewModel.industries = userData(this)?.allIndustry
        // An empty filter skips the name check, so every industry gets a chip.
        populateChips(viewModel.industries, "")
        findViewById<AppCompatTextView>(R.id.tvSubTitle).text =
            String.format(getString(R.string.upto_5), maxCount.toString())
        // Each text change clears and redraws the chips using the typed text as the filter.
        CommonUtils.afterTextChanged(findViewById<AppCompatEditText>(R.id.etSearch)) { populateChips(viewModel.industries, it) }
    }

    override fun initViews() {
        super.initViews()
        findViewById<MaterialButton>(R.id.btnDone).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(this)
    }

    /**
     * Keeps an industry only when its name contains the filter, ignoring case, so "tech" keeps
     * "FinTech"; when the filter is not empty, an item with a null name is dropped.
     */
    fun populateChips(industries: List<AllIndustryItem>?, filter: String) {
        findViewById<ChipGroup>(R.id.cgSelectIndustry).removeAllViews()
        industries?.forEachIndexed { index, it ->
            if (filter.isNotEmpty()) if (it.industryName?.lowercase()?.contains(filter.lowercase()) != true) return@forEachIndexed
            val chipBinding = ItemIndustryBinding.inflate(layoutInflater)
            chipBinding.chip.let { chip ->
                chip.tag = it.industryId
                chip.text = it.industryName
                chip.isCloseIconVisible = false
                // The listener is attached before the restore below, so restoring fires it too;
                // the isIndustrySelected check then stops the id from being added twice.
                chip.setOnCheckedChangeListener { chip, isChecked ->
                    val industryId = chip.tag as Int
                    if (isChecked) {
                        // With maxCount 5 and 5 ids already picked, checking a sixth chip shows
                        // the alert and unchecks it. That uncheck runs this listener again with
                        // isChecked false, and removing an id that is not in the list changes
                        // nothing.
                        if (viewModel.selectedIndustryIds?.size!! >= maxCount) {
                            DialogHelper.showErrorMessage(
                                this,
                                String.format(
                                    getString(R.string.msg_max_industries_selected_alert),
                                    maxCount.toString()
                                )
                            )
                            chip.isChecked = false
                            return@setOnCheckedChangeListener
                        } else {
                            if (viewModel.isIndustrySelected(industryId).not()) {
                                viewModel.selectedIndustryIds?.add(industryId)
                            }
                        }
                    } else {
                        viewModel.selectedIndustryIds?.remove(industryId)
                    }
                }
                // Shows picks carried over from the intent or from before a refilter as checked
                // chips.
                chip.isChecked = viewModel.isIndustrySelected(CommonUtils.orDefault(it.industryId))
            }
            findViewById<ChipGroup>(R.id.cgSelectIndustry).addView(chipBinding.chip)
        }
    }
}
