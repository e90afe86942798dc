/*
 * Shared base for job list screens. It observes a JobSearchViewModel's job list and result stream,
 * appends each JobResponse page to the list and keeps a lazily built JobListAdapter in step with
 * it. Paging is keyed on viewModel.page, which jobsObserver sets to the number of jobs loaded; a
 * page of 0 marks a fresh search that first clears the old results. Each result can also rebuild
 * filter groups stored as JSON, report the job count and open the job named by viewModel.jobId.
 * EventBus events keep favourite and applied flags current, and granting location permission
 * starts a nearby search whose coordinates are later passed to the filter screen.
 */
package app.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ThunkFunction
import app.base.ViewModelFragment
import app.callbacks.ErrorCallback
import app.cv.list.JobListAdapter
import app.location.LocationFetcher
import app.location.RuntimePermission
import app.login.DataHelper
import app.login.DialogHelper
import app.login.PrefsHelper
import app.model.search.ItemGroup
import app.model.search.SearchItem
import app.network.ApiLocator
import app.ui.binding.JobSearchBaseBinding
import app.viewmodel.JobSearchViewModel
import app.viewmodel.ViewModelArgument
import com.google.gson.Gson
import com.dormedor.R
import com.dormedor.model.JobEvent
import com.dormedor.model.SearchJobsParam
import com.dormedor.network.model.jobs.Job
import com.dormedor.network.model.jobs.JobResponse
import com.dormedor.views.filter.FilterActivity
import com.dormedor.views.job.JobDetailsActivity
import app.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.reflect.KClass

abstract class BaseJobListFragment : ViewModelFragment<JobSearchBaseBinding, JobSearchViewModel>() {
    /**
     * Built on first use, which happens when the first job result arrives. getJobsData() must
     * already hold a non-null list by then, or the !! throws.
     */
    @get:JvmName("getAdapter") val jobAdapter by lazy {
        // The adapter is given the view model's current list, plus two handlers that are both
        // constructed with this fragment: one for item clicks and one for loading more.
        JobListAdapter(
            viewModel.getJobsData().value!!,
            JobItemClickHandler(this),
            LoadMoreAction(this)
        )
    }

    /**
     * Runs each time the job list value is set, including the reassignment in resultObserver.
     * notifyDataSetChanged redraws every row, because changes are not tracked per item.
     */
    private val jobsObserver = Observer<ArrayList<Job>> { jobs ->
        jobAdapter.notifyDataSetChanged()
        // page is the offset for the next request. With 20 jobs loaded, the next call asks from
        // offset 20. A page of 0 means a fresh search.
        viewModel.page = jobs.size
    }

    /**
     * Every outcome except an unrecognised value stops the pull-to-refresh spinner.
     */
    private val resultObserver = Observer<Any> { result ->
        when (result) {
            is ViewModelArgument.LoadingArgument -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    false
                // A true flag shows the loading dialog only while nothing has been loaded yet. A
                // false flag always runs dismissLoadingDialog().
                if (result.flag as Boolean) {
                    if (viewModel.page == 0)
                        showLoadingDialog(context)
                } else {
                    dismissLoadingDialog()
                }

            }
            is ViewModelArgument.MessageArgument -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    false
                // toString is called on the message, so a null message is shown as the text
                // "null".
                showErrorMessage(result.message.toString())
            }
            is ViewModelArgument.NoInternetArgument -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    false
                // Without a context, the no-internet message is skipped, but the spinner has
                // already stopped.
                context?.let {
                    DialogHelper.showNoInternetMessage(it)
                }
            }
            is ViewModelArgument.NetworkErrorArgument -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    false
                // Retrying calls onUserVisibilityChanged(true), which leaves the reload to the
                // subclass.
                baseActivity.showNetworkErrorDialog(ThunkFunction { onUserVisibilityChanged(true) })
            }
            is ViewModelArgument.SessionExpiredArgument -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                    false
                baseActivity.showSessionExpiredDialog()
            }
            is ViewModelArgument.ValueArgument -> {
                // A ValueArgument whose value is not a JobResponse is ignored completely, and that
                // includes leaving the spinner alone.
                if (result.value is JobResponse) {
                    val response = result.value as JobResponse
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                        false
                    val data = response.data
                    // On a fresh search, the old results are cleared before this page is appended.
                    // Later pages are appended to what is already there.
                    if (viewModel.page == 0) {
                        viewModel.getJobsData().value?.clear()
                    }

                    val rvJobs = requireView().findViewById<RecyclerView>(R.id.rvJobs)
                    // The adapter is set only on the first result, so later pages keep the adapter
                    // that is already attached.
                    if (rvJobs.adapter == null) {
                        requireView().findViewById<RecyclerView>(R.id.rvJobs).adapter =
                            jobAdapter
                    }

                    // experienceInYears feeds filter group 4.
                    response.experienceInYears?.let {
                        // Kept in the view model until the filters are built, when
                        // buildSearchItems(4) reads it.
                        viewModel.experienceInYears = it as ArrayList<String>
                    }

                    // A null job list skips appending, paging, the filter item and the jobId
                    // lookup. The count message and the filter building below still run.
                    data.listJobs?.let { jobs ->
                        with(requireView().findViewById<FrameLayout>(R.id.flSerach)) {
                            // While the search bar is shown, its text is cleared on the next
                            // frame. The jobs are also copied into unfilteredItems, which is
                            // reset on a fresh search and appended to on later pages.
                            if (visibility == View.VISIBLE) {
                                val tvSearchView =
                                    requireView().findViewById<AppCompatAutoCompleteTextView>(
                                        R.id.etSearchJob
                                    )
                                tvSearchView.post {
                                    requireView().findViewById<AppCompatAutoCompleteTextView>(
                                        R.id.etSearchJob
                                    ).setText("")
                                }
                                val preFiltered = jobs as ArrayList<Job>
                                if (viewModel.page == 0) {
                                    jobAdapter.unfilteredItems.clear()
                                }
                                jobAdapter.unfilteredItems.addAll(preFiltered)
                            }
                        }
                        viewModel.getJobsData().value?.addAll(jobs)
                        // The adapter uses totalCount to decide whether a footer follows the last
                        // row. For example, 20 jobs loaded with a searchCount of 45 still leaves
                        // room for one.
                        jobAdapter.totalCount = data.searchCount
                        // Reassigning the value to itself makes LiveData notify observers. That
                        // runs jobsObserver, which refreshes the adapter and sets page. It must
                        // come after the addAll so page counts the new jobs.
                        viewModel.getJobsData().value = viewModel.getJobsData().value
                        // isLoading is cleared once this page is appended, and status goes up by
                        // one for every page appended.
                        jobAdapter.isLoading = false
                        ++jobAdapter.status
                        // The filter action is offered only when nothing is refreshing, no more
                        // pages remain and at least one job is loaded.
                        filterMenuItem?.isVisible = !viewModel.isRefreshing &&
                                !viewModel.hasMore &&
                                !viewModel.getJobsData().value.isNullOrEmpty()

                        // Opens the job whose id equals cityId, then clears cityId. This stops the
                        // same job from opening again when later pages arrive.
                        if (viewModel.jobId != null) {
                            jobs.forEachIndexed { index, job ->
                                if (viewModel.jobId == job.id) {
                                    // The page was appended last, so its index is offset by the jobs before it.
                                    openJobDetails(viewModel.getJobsData().value!!.size - jobs.size + index)
                                    viewModel.jobId = null
                                }
                            }
                        }
                    }
                    // Reports the result count through errorCallback, with the singular wording
                    // when exactly one job is found.
                    errorCallback?.onError(
                        if (data.searchCount == 1) "1 Job Found" else "${data.searchCount} Jobs found"
                    )
                    // Builds filter groups from the jobs loaded so far and stores them as JSON
                    // under "filter_data". The experience group is added only when
                    // DataHelper.isResumeBuild() is true, so the group count is four or five.
                    if (shouldBuildFilters) {
                        // Skipped when there is no context. While shouldBuildFilters stays true,
                        // the groups are rebuilt from the whole loaded list on every result.
                        context?.let { context ->
                            val filters = arrayListOf(
                                ItemGroup(
                                    getString(R.string.top_employers),
                                    buildSearchItems(1)
                                ),
                                ItemGroup(
                                    getString(R.string.jobs_by_title),
                                    buildSearchItems(2)
                                ),
                                ItemGroup(
                                    getString(R.string.jobs_by_location),
                                    buildSearchItems(3)
                                )
                            )
                            if(DataHelper.isResumeBuild()) {
                                filters.add(
                                    ItemGroup(
                                        getString(R.string.jobs_by_experience),
                                        buildSearchItems(4)
                                    )
                                )
                            }

                            filters.add(
                                ItemGroup(
                                    getString(R.string.jobs_by_salary),
                                    buildSearchItems(5)
                                )
                            )

                            val settings =
                                PrefsHelper.customPrefs(context, "AppPref")
                            PrefsHelper.putValue(
                                settings,
                                "filter_data",
                                Gson().toJsonTree(filters).asJsonArray.toString()
                            )
                        }

                    }
                    // The tutorial is shown at most once per fragment instance. It is posted with
                    // a 100 ms delay so it runs after this result has been handled.
                    if (shouldShowTutorial) {
                        shouldShowTutorial = false
                        // Handler() uses the looper of the current thread. The isAdded check skips
                        // the tutorial if the fragment was removed during the delay.
                        Handler().postDelayed({ if (isAdded) showTutorial() }, 100)
                    }
                }
            }
        }
    }

    /**
     * Created in requestLocationPermission. Everywhere else it is read only behind an
     * isInitialized check.
     */
    private lateinit var runTimePermission: RuntimePermission
    /**
     * Created once permission is granted. onActivityResult forwards results only after that has
     * happened.
     */
    private lateinit var locationProvider: LocationFetcher
    /**
     * Null until the options menu is created, so every use goes through a safe call.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Nullable, so the job count message is dropped when no callback is set. Despite its name, it
     * also carries the successful result count.
     */
    @JvmField var errorCallback: ErrorCallback? = null
    /**
     * Passed unchanged to FilterActivity as the "search_data" extra, and may be null.
     */
    @JvmField var searchParams: SearchJobsParam? = null

    private var shouldShowTutorial: Boolean = true
    /**
     * Read before each rebuild of the filter groups. This class never sets it to false itself.
     */
    var shouldBuildFilters: Boolean = true

    /**
     * Called with false once the view is created, and with true when the network-error dialog
     * retries. What loading those calls trigger is up to the subclass.
     */
    abstract fun onUserVisibilityChanged(isVisible: Boolean)

    // <editor-fold defaultstate="collapsed" desc="===== Fragment Implementation =====">

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration is paired with the unregister in onDetach. EventBus rejects a second
        // register of the same subscriber and would keep a detached fragment alive.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu below would not run and filterMenuItem would stay
        // null.
        setHasOptionsMenu(true)
        // A missing or empty stored value falls back to "any".
        viewModel.listType = sharedPreferences.getString("pref_list_type", null)
        if (viewModel.listType.isNullOrEmpty())
            viewModel.listType = "any"
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
        filterMenuItem = menu.findItem(R.id.action_filter)
        // The filter item starts visible whenever jobs are already loaded. resultObserver narrows
        // this after each page arrives.
        filterMenuItem?.isVisible = !viewModel.getJobsData().value.isNullOrEmpty()
    }

    /**
     * Delivered on the main thread. Only the first job with a matching id is updated. An applied
     * event marks the job applied and leaves its favourite state alone. If no job matches, nothing
     * is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: JobEvent) {
        var position = -1
        viewModel.getJobsData().value?.let { data ->
            for ((index, job) in data.withIndex()) {
                if (event.jobId == job.id) {
                    if (event.isApplied)
                        job.isApplied = true
                    else
                        job.isFavorite = event.isFavourite
                    position = index
                    break
                }
            }
        }

        if (position >= 0) {
            jobAdapter.notifyItemChanged(position)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                // context!! throws if the fragment is detached when the item is chosen.
                val intent = Intent(context!!, FilterActivity::class.java)
                intent.putExtra("search_data", searchParams)
                // For nearby results, the coordinates saved in the view model are passed on as
                // latitude and longitude.
                intent.putExtra("is_recommended", viewModel.isRecommended)
                if (viewModel.nearByJob) {
                    intent.putExtra("near_by", viewModel.nearByJob)
                    intent.putExtra("latitude", viewModel.latitude)
                    intent.putExtra("longitude", viewModel.longitude)
                }
                startActivity(intent)
            }
        }
        // Returning false lets the menu item continue to other handlers, even after the filter
        // screen is started.
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A permission result can arrive before requestLocationPermission has ever run, so the
        // lateinit field is checked first.
        if (::runTimePermission.isInitialized) {
            runTimePermission.handleResult(permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(JobListRefreshListener(this))
        // Starts the subclass in its not-visible state once the view exists.
        onUserVisibilityChanged(false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_job_list

    override fun getViewModelClass(): KClass<JobSearchViewModel> = JobSearchViewModel::class

    override fun onInitView() {
        // Both observers are tied to this fragment's lifecycle, so they stop when it is destroyed.
        viewModel.getJobsData().observe(this, jobsObserver)
        viewModel.getResultData().observe(this, resultObserver)
    }

    // </editor-fold>

    fun buildSearchItems(type: Int): ArrayList<SearchItem> {
        // Types 1 to 3 de-duplicate by company id, title and address, keeping the first job's
        // entry in list order. Type 5 yields one blank item, and any other type yields an empty
        // list.
        val list = ArrayList<SearchItem>()
        if (type == 1) {
            val ids = ArrayList<Int>()
            viewModel.getJobsData().value?.forEach { job ->
                if (job.companyId > 0 &&
                    !job.companyName.isNullOrEmpty() &&
                    !ids.contains(job.companyId)
                ) {
                    // Company ids of 0 or below and empty names are skipped. For example, two jobs
                    // at company 7 give a single item.
                    list.add(SearchItem(job.companyId, job.companyName))
                    ids.add(job.companyId)
                }
            }
        } else if (type == 2) {
            val titles = ArrayList<String>()
            viewModel.getJobsData().value?.forEach { job ->
                if (!job.jobTitle.isNullOrEmpty() && !titles.contains(job.jobTitle)) {
                    list.add(SearchItem(0, job.jobTitle))
                    titles.add(job.jobTitle!!)
                }
            }
        } else if (type == 3) {
            val cities = ArrayList<String>()
            viewModel.getJobsData().value?.forEach { job ->
                if (!job.address.isNullOrEmpty() && !cities.contains(job.address)) {
                    // Cities are keyed by address text, so two different addresses that share a
                    // locationId both appear.
                    list.add(SearchItem(job.locationId, job.address))
                    cities.add(job.address!!)
                }
            }
        } else if(type ==4){
                // Skills are not de-duplicated; only null or empty ones are skipped.
                viewModel.experienceInYears?.forEach { skill ->
                    if (!skill.isNullOrEmpty()) {
                        list.add(SearchItem(0, skill))
                    }
                }
            }
        else if(type ==5){
                // The salary group holds a single blank item instead of values taken from the
                // jobs.
                list.add(SearchItem(0, ""))
        }
        return list
    }

    /**
     * On denial the permission is requested again. Once it is granted, a nearby search runs from
     * the current offset after the location fetch.
     */
    fun requestLocationPermission() {
        // context!! requires an attached fragment. The RuntimePermission stored here is the one
        // that onRequestPermissionsResult forwards results to.
        runTimePermission = RuntimePermission(context!!)
        runTimePermission.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), object : RuntimePermission.PermissionCallback {
                override fun onPermissionGranted() {
                    locationProvider = LocationFetcher(
                        context!!,
                        object : LocationFetcher.Listener {
                            override fun onFetched(gpsEnabled: Boolean) {
                                if (gpsEnabled) {
                                    // startLocationService runs only when the fetch reports GPS as
                                    // enabled. The job load below runs in either case and passes
                                    // the current viewModel.page.
                                    startLocationService(context!!)
                                }
                                JobSearchViewModel.loadJobs(viewModel, viewModel.listType, null, true, null, viewModel.page, 0)
                            }

                            override fun onLocationChanged(latitude: Double, longitude: Double) {
                                // Location updates change the search only while the list is sorted
                                // descending. The coordinates are kept in the view model for the
                                // filter screen.
                                if (viewModel.nearByJob) {
                                    viewModel.latitude = latitude
                                    viewModel.longitude = longitude
                                    val options: HashMap<String, Any?> =
                                        hashMapOf()
                                    options["is_nearby"] = true
                                    options["current_latitude"] = latitude
                                    options["current_longitude"] = longitude
                                    // offset takes viewModel.page, so after two pages of 10 the
                                    // filter request carries an offset of 20.
                                    options["offset"] = viewModel.page
                                    options["list_type"] = viewModel.listType
                                    viewModel.applyFilter(options)
                                }
                            }
                        },
                        viewModel.nearByJob
                    )
                }

                override fun onPermissionDenied() {
                    runTimePermission.requestPermission()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only forwarded once a location fetch has been started.
        if (::locationProvider.isInitialized) {
            locationProvider.onActivityResult(requestCode, resultCode)
        }
    }

    /**
     * Opens details for the job at this position. Non-library jobs get a window of nearby
     * non-library jobs so the details screen can page through them. A library job is opened on its
     * own by its job id.
     */
    fun openJobDetails(position: Int) {
        val libraryContent =
            viewModel.getJobsData().value?.get(position)?.resumeLibraryContent
        // orFalse treats a missing job, or a job with a null flag, as a non-library job.
        if (!CommonUtils.orFalse(libraryContent)) {
            val jobs = viewModel.getJobsData().value
            var endIndex = CommonUtils.orDefault(jobs?.size) - 1
            // Pass at most ten jobs on either side of the selected one
            val startIndex = if (position >= 0 && position - 10 > 0) position - 10 else 0

            // Worked case: position 25 of 40 jobs gives the window 15 to 35, and position 5 gives
            // 0 to 15. Position 35 of 40 keeps endIndex at the last index, 39.
            if (position >= 0 && position + 10 < CommonUtils.orDefault(viewModel.getJobsData().value?.size))
                endIndex = position + 10

            val jobList = ArrayList<Job>()
            for (index in startIndex..endIndex) {
                // ArrayList.get throws for an index outside the list rather than returning null.
                // The bounds above keep index inside it for a valid position.
                viewModel.getJobsData().value?.get(index)?.let { job ->
                    if (!job.resumeLibraryContent) {
                        jobList.add(job)
                    }
                }
            }

            val jobId = viewModel.getJobsData().value?.get(position)?.id
            // Library jobs are dropped from the window, so the selected job's index must be found
            // again. If two library jobs come before it in the window, its index drops by two.
            var newPosition: Int? = null
            for ((index, job) in jobList.withIndex()) {
                if (jobId != null && jobId == job.id) {
                    newPosition = index
                    break
                }
            }

            // The position stored in this bundle indexes the trimmed job_list, not the full loaded
            // list.
            val bundle = Bundle()
            bundle.putParcelableArrayList("job_list", jobList)
            bundle.putInt("position", CommonUtils.orDefault(newPosition))
            bundle.putBoolean("is_back", true)
            // The cast needs an attached fragment whose context is an Activity, and it throws
            // otherwise.
            JobDetailsActivity.Companion.start(JobDetailsActivity.Companion, context as Activity, bundle, -1, 0)
        } else {
            val bundle = Bundle()
            val jobId = viewModel.getJobsData().value?.get(position)?.jobId
            // Library jobs are looked up by jobId rather than id. A missing jobId becomes the text
            // "null", and activity!! throws if the fragment is detached.
            bundle.putString("job_id", jobId.toString())
            bundle.putString("is_library_job", "true")
            bundle.putBoolean("is_back", true)
            JobDetailsActivity.Companion.start(JobDetailsActivity.Companion, activity!!, bundle, -1, 0)
        }
    }

    /**
     * The position must index a loaded job, or this throws. The request is sent only while the
     * fragment has a context.
     */
    fun toggleFavorite(position: Int) {
        val id = viewModel.getJobsData().value!![position].id
        val isFavorite = viewModel.getJobsData().value!![position].isFavorite
        // The current favourite state is sent as read. FavoriteResponseHandler receives the same
        // position and params so it can act on the reply.
        val params = DataHelper.buildFavJobParams(
            id,
            isFavorite,
            viewModel.getJobsData().value!![position].resumeLibraryContent
        )
        val call =
            ApiLocator.instance.jobApi.submitFavJob(params)
        context?.let {
            CommonUtils.request(it, call, FavoriteResponseHandler(this, position, params), null, FavoriteLoadingHandler(this), true)
        }
    }

    /**
     * Each target is added in its own try, so a missing toolbar child skips that step without
     * stopping the sequence.
     */
    private fun showTutorial() {
        val config = uk.co.deanwild.materialshowcaseview.ShowcaseConfig()
        config.setRenderOverNavigationBar(true)
        config.delay = 500
        config.setMaskColor(ContextCompat.getColor(context!!, R.color.black_transparent))
        val sequence = uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence(activity, "11")
        sequence.setConfig(config)

        try {
            // Toolbar child 1 is highlighted first and child 0 second. Which views those are
            // depends on what the toolbar contains.
            sequence.addSequenceItem(
                activity?.findViewById<Toolbar>(R.id.toolbar)?.getChildAt(1),
                getString(R.string.tap_to_filter),
                getString(R.string.got_it)
            )
        } catch (err: Throwable) {

        }


        try {
            sequence.addSequenceItem(
                activity?.findViewById<Toolbar>(R.id.toolbar)?.getChildAt(0),
                getString(R.string.tap_for_main_menu),
                getString(R.string.got_it)
            )
        } catch (err: Throwable) {

        }

        // The sequence starts even if both additions above failed.
        sequence.start()
    }

}
