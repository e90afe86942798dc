/*
 * Applies a text query to the job search adapter on each call. It refills the visible list from
 * the full list, keeping only jobs whose company name, job title or company address contains the
 * query, ignoring case. A blank or whitespace-only query restores every job. Afterwards the
 * adapter's hasMore flag is cleared whenever any job was dropped, so paging stops while a filter
 * hides items, and the adapter is told to redraw.
 */
package app.jobs;

import app.utils.CommonUtils;

import app.cv.list.JobListAdapter;
import com.dormedor.network.model.jobs.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class JobSearchFilter extends Lambda<Unit> implements Function1<String, Unit> {

    public final JobSearchFragment fragment;

    public JobSearchFilter(JobSearchFragment jobSearchFragment) {
        super(1);
        this.fragment = jobSearchFragment;
    }

    @Override
    public Unit invoke(String query) {
        // A null query throws an exception instead of being treated as empty.
        if (query == null) {
            Intrinsics.checkNotNullParameter(query, "it");
            throw null;
        }
        JobListAdapter adapter = this.fragment.getAdapter();
        // listItems is rebuilt from unfilteredItems on every call, so earlier filters never stack.
        adapter.listItems.clear();
        // Only the emptiness test uses the trimmed query; matching uses the query as typed, so "
        // dev" is non-blank and matches only text that contains those two leading spaces.
        int length = StringsKt.trim(query).toString().length();
        boolean hasMore = true;
        if (length == 0) {
            adapter.listItems.addAll(adapter.unfilteredItems);
        } else {
            // Keep jobs whose company name, title or address contains the query, ignoring case
            for (Job job : adapter.unfilteredItems) {
                String companyName = job.getCompanyName();
                // Each match flag is left null, not false, when its field is null.
                Boolean nameMatches;
                if (companyName != null) {
                    String lowerName = companyName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase()");
                    String lowerQuery = query.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
                    nameMatches = Boolean.valueOf(StringsKt.contains(lowerName, lowerQuery, false));
                } else {
                    nameMatches = null;
                }
                // Fields are tried in the order company name, title, address, and each later field
                // is only checked when the earlier ones miss; for example, query "lon" with no
                // name or title match but address "London" keeps the job through the address.
                if (!CommonUtils.orFalse(nameMatches)) {
                    String jobTitle = job.getJobTitle();
                    Boolean titleMatches;
                    if (jobTitle != null) {
                        String lowerTitle = jobTitle.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerTitle, "(this as java.lang.String).toLowerCase()");
                        String lowerQuery = query.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
                        titleMatches = Boolean.valueOf(StringsKt.contains(lowerTitle, lowerQuery, false));
                    } else {
                        titleMatches = null;
                    }
                    if (!CommonUtils.orFalse(titleMatches)) {
                        String companyAddress = job.getCompanyAddress();
                        Boolean addressMatches;
                        if (companyAddress != null) {
                            String lowerAddress = companyAddress.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerAddress, "(this as java.lang.String).toLowerCase()");
                            String lowerQuery = query.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerQuery, "(this as java.lang.String).toLowerCase()");
                            addressMatches = Boolean.valueOf(StringsKt.contains(lowerAddress, lowerQuery, false));
                        } else {
                            addressMatches = null;
                        }
                        if (!CommonUtils.orFalse(addressMatches)) {
                            // No field matched, so the job is skipped.
                            continue;
                        }
                    }
                }
                adapter.listItems.add(job);
            }
        }
        // For example, 20 unfiltered jobs with 7 kept sets hasMore to false, while a query
        // matching all 20, or a blank query, leaves it true.
        if (adapter.listItems.size() != adapter.unfilteredItems.size()) {
            hasMore = false;
        }
        adapter.hasMore = hasMore;
        // A full refresh is used because the list contents may have been replaced entirely.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
