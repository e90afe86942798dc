/*
 * Runs a job-search form in which the user picks a city through place autocomplete, a job title
 * from stored suggestions, industries through a separate picker activity, and experience, function
 * and salary from spinners, and can also search by voice. The view model holds the selected
 * values, and onViewCreated wires the widgets and the place search before onResume refreshes
 * country data from stored user data. Results of the industry picker and of speech recognition
 * come back through onActivityResult, matched by request code. Manual and voice searches both pack
 * a SearchJobsParam into a bundle under "search_data" and open SearchResultsActivity.
 */
package app.jobs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.Observer
import app.base.ViewModelFragment
import app.cv.list.JobTitleAdapter
import app.location.MapPlaceSearch
import app.location.PlaceCallback
import app.location.PredictionListener
import app.login.DataHelper
import app.text.HintedSpinnerIndexListener
import app.text.UserDataKt.userData
import app.ui.binding.IndustryItemBinding
import app.ui.binding.ItemJobTitleBinding
import app.ui.binding.SearchFormBinding
import app.utils.CommonUtils
import app.viewmodel.SearchFormViewModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview
import com.dormedor.R
import com.dormedor.model.SearchJobsParam
import com.dormedor.network.model.login.AllFunctionItem
import com.dormedor.network.model.login.AllIndustryItem
import com.dormedor.network.model.login.AllJobTitlesItem
import com.dormedor.views.SelectIndustryActivity
import com.dormedor.views.job.SearchResultsActivity
import kotlin.reflect.KClass

/**
 * Acts as both listeners for MapPlaceSearch, which calls back here when a prediction is picked and
 * when place details arrive.
 */
class SearchJobsFragment : ViewModelFragment<SearchFormBinding, SearchFormViewModel>(),

    PredictionListener, PlaceCallback {

    /**
     * Built in onViewCreated, so reading it before then throws; onResume updates its countryCode
     * each time.
     */
    lateinit var placeSearch: MapPlaceSearch

    /**
     * Each getter calls findViewById through requireView on every access, so these work only while
     * the fragment's view exists.
     */
    private val acCity get() = requireView().findViewById<CustomAutoCompleteTextview>(R.id.acCity)
    private val acJobTitle get() = requireView().findViewById<CustomAutoCompleteTextview>(R.id.acJobTitle)
    private val btnSearchJobs get() = requireView().findViewById<View>(R.id.btnSearchJobs)
    private val cgIndustry get() = requireView().findViewById<ChipGroup>(R.id.cgIndustry)
    private val spExpYear get() = requireView().findViewById<Spinner>(R.id.spExpYear)
    private val spFunctions get() = requireView().findViewById<Spinner>(R.id.spFunctions)
    private val spSalaryBase get() = requireView().findViewById<Spinner>(R.id.spSalaryBase)
    private val tvVoiceSearch get() = requireView().findViewById<View>(R.id.tvVoiceSearch)

    companion object {}

    override fun getViewModelClass(): KClass<SearchFormViewModel> =
        SearchFormViewModel::class

    override fun getLayoutId(): Int =
        R.layout.fragment_search_jobs

    /**
     * Nothing happens on prediction selection; the city text is written only when place details
     * reach onPlaceSelected.
     */
    override fun onPredictionSelected(prediction: AutocompletePrediction?) {
    }

    /**
     * Writes the city text from place details, using only address components typed
     * administrative_area_level_1; for example, place name "Springfield" with short name "IL"
     * gives "Springfield, IL".
     */
    override fun onPlaceSelected(place: Place?, type: String) {
        place?.addressComponents?.asList()?.run {
            if (CommonUtils.orDefault(size) > 0) {
                for (addressComponent in this) {
                    if (addressComponent.types.contains("administrative_area_level_1")) {
                        val stateName = StringBuilder(CommonUtils.orDefault(place.name))
                            .append(", ")
                            .append(addressComponent.shortName)
                        acCity.setText(stateName)
                        // Puts the cursor at the end of the trimmed text.
                        acCity.setSelection(acCity.text.trim().length)
                        // Posted to the current looper so the dismissal runs after this callback
                        // returns, later than any dropdown that the setText call may open.
                        Handler().post { acCity.dismissDropDown() }
                    }
                }
            }
        }
    }

    override fun onDismiss() {
    }

    /**
     * Handles only RESULT_OK; 1001 is the request code used by openIndustryPicker and 5555 the one
     * used for voice search in onClick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 1001) {

                // Replaces the whole selection with the list the picker returns under the same
                // "industryId" key it was given, then rebuilds the chips.
                viewModel.selectedIds = data?.getIntegerArrayListExtra("industryId")!!
                updateIndustryChips()

            } else if (requestCode == 5555) {
                val result: ArrayList<String>? =
                    data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (CommonUtils.orFalse(result?.isNotEmpty())) {
                    // Only the first recognized phrase is used, and it becomes the job title.
                    val query = result!![0]
                    // Uses the same form values as the manual search, but with the spoken job
                    // title, isVoiceSearch set to true and no company name.
                    val param = SearchJobsParam(
                        locationId = viewModel.countryId,
                        city = viewModel.cityData.value,
                        industryIds = viewModel.selectedIds,
                        experienceYear = viewModel.experienceYear,
                        functionId = viewModel.functionId,
                        minimumSalary = viewModel.minimumSalaryData.value?.toDoubleOrNull(),
                        salaryType = spSalaryBase.selectedItemPosition.toString(),
                        jobTitle = query,
                        isVoiceSearch = true
                    )
                    val activity = activity!!
                    val bundle = Bundle()
                    bundle.putParcelable("search_data", param)
                    SearchResultsActivity.Companion.start(SearchResultsActivity.Companion, activity, bundle, -1, 0)
                }
            }
        }
    }

    // Opens the industry picker unless the selection limit of 10 is already reached
    fun openIndustryPicker(chip: Chip) {
        // With 10 or more industries selected it shows the formatted limit message and unchecks
        // the chip instead of opening the picker.
        if (viewModel.selectedIds.size >= 10) {
            val message = String.format(
                getString(R.string.msg_max_industries_selected_alert),
                10.toString()
            )
            showErrorMessage(message)
            chip.isChecked = false
        } else {
            val bundle = Bundle()
            // The current selection and the cap go to the picker; its reply arrives in
            // onActivityResult with request code 1001.
            bundle.putIntegerArrayList("industryId", viewModel.selectedIds)
            bundle.putInt("max_count", 10)
            val intent = Intent(context, SelectIndustryActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1001)
        }
    }

    /**
     * Rebuilds all chips from scratch: the stored industry list is filtered to the selected IDs,
     * so chips follow the stored list's order, and an ID missing from that list gets no chip. With
     * no user data, only the add chip is shown.
     */
    fun updateIndustryChips() {
        val allIndustry = baseActivity.getUserData()?.allIndustry
        val selected = ArrayList<AllIndustryItem>()
        if (allIndustry != null) {
            for (item in allIndustry) {
                if (viewModel.selectedIds.contains(item.industryId)) {
                    selected.add(item)
                }
            }
        }
        cgIndustry.removeAllViews()
        for (chipData in selected) {
            val chipView = IndustryItemBinding.inflate(layoutInflater)
            val chip = chipView.chip
            chip.text = chipData.industryName
            // The tag carries the industry ID so the close listener can remove it without
            // capturing the item.
            chip.tag = chipData.industryId
            chip.isCheckable = false
            chip.setOnCloseIconClickListener {
                // Removes the ID from the view model and drops only this chip, without a full
                // rebuild.
                viewModel.selectedIds.remove(it.tag as Int)
                cgIndustry.removeView(it)
            }
            cgIndustry.addView(chip)
        }
        // Trailing "add new" chip that opens the industry picker
        val chipJob = ItemJobTitleBinding.inflate(layoutInflater)
        val addChip = chipJob.chip
        addChip.text = getString(R.string.add_new)
        addChip.isCheckable = false
        // The close icon is replaced with an add icon, and both a body tap and an icon tap open
        // the picker.
        addChip.closeIcon = context?.getDrawable(R.drawable.ic_add_white)
        addChip.setOnClickListener { openIndustryPicker(addChip) }
        addChip.setOnCloseIconClickListener { openIndustryPicker(addChip) }
        cgIndustry.addView(addChip)
    }

    /**
     * Dispatches by view ID; both click listeners are set in onViewCreated.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvVoiceSearch -> {
                try {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(
                        RecognizerIntent.EXTRA_PROMPT,
                        "Voice searching..."
                    )
                    startActivityForResult(intent, 5555)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.btnSearchJobs -> {
                // Manual search: the job title is trimmed, the company name is included and
                // isVoiceSearch is left unset.
                val param = SearchJobsParam(
                    locationId = viewModel.countryId,
                    city = viewModel.cityData.value,
                    industryIds = viewModel.selectedIds,
                    experienceYear = viewModel.experienceYear,
                    functionId = viewModel.functionId,
                    minimumSalary = viewModel.minimumSalaryData.value?.toDoubleOrNull(),
                    salaryType = spSalaryBase.selectedItemPosition.toString(),
                    jobTitle = viewModel.jobTitleData.value?.trim(),
                    companyName = viewModel.companyNameData.value
                )
                val activity = activity!!
                val bundle = Bundle()
                bundle.putParcelable("search_data", param)
                SearchResultsActivity.Companion.start(SearchResultsActivity.Companion, activity, bundle, -1, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        userData(baseActivity)?.run {
            // Runs on every resume so stored user data changed elsewhere is picked up.
            // locationNameData must be set before the country code is derived from it below.
            viewModel.countryId = countryId?.toInt()
            viewModel.locationNameData.value = CommonUtils.getLocationName(countryId?.toInt(), allLocation)
        }

        // Runs even when user data is absent, using whatever locationNameData already holds.
        placeSearch.countryCode = DataHelper.getCountryCode(viewModel.locationNameData.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading flag comes from DataHelper.isResumeBuild.
        binding.setLoading(DataHelper.isResumeBuild())
        binding.setViewModel(viewModel)

        // Autocomplete is attached to the city field, and the API key string resource is passed
        // through DataHelper.decryptString before use.
        placeSearch = MapPlaceSearch(
            context = context!!,
            googleApiKey = DataHelper.decryptString(getString(R.string.google_place_api_key)),
            autoCompleteView = acCity
        ).apply {
            // ADDRESS_COMPONENTS must stay in this list because onPlaceSelected reads the state
            // from it.
            placeFields = listOf(
                Place.Field.ID,
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS
            )
            // Limits predictions to cities.
            setTypeFilter(TypeFilter.CITIES)
            placeDetailsListener = this@SearchJobsFragment
            selectionListener = this@SearchJobsFragment
        }

        btnSearchJobs.setOnClickListener(this)

        tvVoiceSearch.setOnClickListener(this)

        // The selection callback is empty because the salary position is read straight from the
        // spinner when a search starts.
        CommonUtils.setupSpinner(spSalaryBase, resources.getStringArray(R.array.salary_base_array)) {}

        CommonUtils.setupYearSpinner(spExpYear, getString(R.string.select)) {
            // A negative index from the year spinner clears experienceYear to null, and any index
            // of 0 or above is stored as it is.
            viewModel.experienceYear = if (it > -1) it else null
        }

        baseActivity.getUserData()?.run {
            // Also set here so countryId is filled before the first onResume.
            viewModel.countryId = countryId?.toInt()
            val functions = allFunction
            if (functions != null) {
                val hint: String? = getString(R.string.select)
                // The index received is used directly in functions, which holds no hint entry; a
                // negative index clears functionId.
                val onFunctionSelected: (Int) -> Unit = {
                    viewModel.functionId = if (it >= 0) functions[it].functionId else null
                }
                // The hint is shown as the first entry of the spinner
                val items = ArrayList<AllFunctionItem>()
                if (hint != null) {
                    // The hint entry uses ID 0 and is added only to the adapter's list.
                    items.add(AllFunctionItem(0, hint))
                }
                for (function in functions) {
                    items.add(function)
                }
                val adapter = ArrayAdapter(spFunctions.context, R.layout.spinner_item, items)
                adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
                spFunctions.adapter = adapter
                spFunctions.onItemSelectedListener = HintedSpinnerIndexListener(hint, onFunctionSelected)
            }

            allJobTitles?.run {
                val list = this
                val adapter =
                    JobTitleAdapter(
                        context!!,
                        android.R.layout.simple_spinner_dropdown_item,
                        list
                    )
                acJobTitle.setAdapter(adapter)
                // Job title suggestions appear once two characters have been typed.
                acJobTitle.threshold = 2
                acJobTitle.onItemClickListener =
                    AdapterView.OnItemClickListener { parent, _, position, _ ->
                        val item = parent.adapter.getItem(position) as AllJobTitlesItem
                        acJobTitle.setText(item.jobTitle)
                        // Puts the cursor after the trimmed title, or at 0 when the title is null.
                        acJobTitle.setSelection(CommonUtils.orDefault(item.jobTitle?.trim()?.length))
                    }
            }
        }

        // Builds the initial chips, so the add chip is present even with nothing selected.
        updateIndustryChips()
    }

    override fun onInitView() {
        // Observed with the fragment as lifecycle owner; null or blank messages are ignored.
        viewModel.messageData.observe(this, Observer<String> {
            if (!it.isNullOrBlank()) showErrorMessage(it)
        })
    }
}
