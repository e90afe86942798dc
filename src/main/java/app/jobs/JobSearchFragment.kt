/*
 * Runs the job list in search mode. Filter building is turned off, the search box is shown and
 * wired to a text-change filter, and the search icon checks that a keyword was typed. When the
 * fragment becomes visible, it reloads using the filter map passed in its arguments.
 */
package app.jobs

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.ResourceIds
import com.dormedor.R
import app.utils.CommonUtils

class JobSearchFragment : BaseJobListFragment(), View.OnClickListener {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super, so the flag already holds while the base view setup runs.
        shouldBuildFilters = false
        super.onViewCreated(view, savedInstanceState)
        val etSearchJob = requireView().findViewById<AppCompatAutoCompleteTextView>(ResourceIds.etSearchJob)
        CommonUtils.afterTextChanged(etSearchJob, JobSearchFilter(this))
        requireView().findViewById<FrameLayout>(ResourceIds.flSerach).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearch).setOnClickListener(this)
    }

    override fun onUserVisibilityChanged(refresh: Boolean) {
        arguments?.run {
            // The filter map from the arguments gets the view model's current page as offset and
            // its list type before being applied; the refresh flag is not used.
            val filterData = getSerializable("filter_data") as HashMap<String, Any?>
            filterData["filter[offset]"] = viewModel.page
            filterData["filter[list_type]"] = viewModel.listType
            viewModel.applyFilter(filterData)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSearch -> {
                val etSearchJob = requireView().findViewById<AppCompatAutoCompleteTextView>(ResourceIds.etSearchJob)!!
                val searchPhrase = etSearchJob.text.toString()
                // Whitespace-only input counts as empty; for example, three spaces trim to nothing
                // and trigger the toast.
                if (TextUtils.isEmpty(searchPhrase.trim())) {
                    context?.let {
                        // Shows a short message, leaving the optional argument at its default
                        CommonUtils.showToast(it, getString(R.string.please_enter_keyword_to_search))
                    }
                    return
                }
            }
        }
    }

    companion object {
    }
}
