package app.jobs;

import app.utils.CommonUtils;

import app.cv.list.JobListAdapter;
import com.dormedor.network.model.jobs.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Filters the adapter's loaded jobs by a search query typed by the user.
 */
public final class JobSearchFilter extends Lambda<Unit> implements Function1<String, Unit> {

    public final JobSearchFragment fragment;

    public JobSearchFilter(JobSearchFragment jobSearchFragment) {
        super(1);
        this.fragment = jobSearchFragment;
    }

    @Override
    public Unit invoke(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "it");
            throw null;
        }
        JobListAdapter adapter = this.fragment.getAdapter();
        // listItems is rebuilt from filteredItems on every call, so earlier filters never stack.
        adapter.listItems.clear();
        // Trimming is used only to test for an empty query. Matching uses the untrimmed query, so
        // "  abc" must match with its spaces.
        int length = StringsKt.trim(str).toString().length();
        boolean z = true;
        // A blank or whitespace-only query restores every loaded job.
        if (length == 0) {
            adapter.listItems.addAll(adapter.filteredItems);
        } else {
            // Keep jobs whose company name, title or address contains the query, ignoring case
            for (Job next : adapter.filteredItems) {
                String companyName = next.getCompanyName();
                Boolean bool;
                if (companyName != null) {
                    // toLowerCase uses the default locale for both sides, so the comparison is
                    // case-insensitive in that locale.
                    String lowerCase = companyName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
                    String lowerCase2 = str.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase()");
                    bool = Boolean.valueOf(StringsKt.contains(lowerCase, lowerCase2, false));
                } else {
                    // A null company name cannot match, so the title is checked next.
                    bool = null;
                }
                if (!CommonUtils.orFalse(bool)) {
                    String jobTitle = next.getJobTitle();
                    Boolean bool2;
                    if (jobTitle != null) {
                        String lowerCase3 = jobTitle.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase3, "(this as java.lang.String).toLowerCase()");
                        String lowerCase4 = str.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase4, "(this as java.lang.String).toLowerCase()");
                        bool2 = Boolean.valueOf(StringsKt.contains(lowerCase3, lowerCase4, false));
                    } else {
                        bool2 = null;
                    }
                    if (!CommonUtils.orFalse(bool2)) {
                        String companyAddress = next.getCompanyAddress();
                        Boolean bool3;
                        if (companyAddress != null) {
                            String lowerCase5 = companyAddress.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase5, "(this as java.lang.String).toLowerCase()");
                            String lowerCase6 = str.toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase6, "(this as java.lang.String).toLowerCase()");
                            bool3 = Boolean.valueOf(StringsKt.contains(lowerCase5, lowerCase6, false));
                        } else {
                            bool3 = null;
                        }
                        // Only jobs that match none of the three fields are skipped.
                        if (!CommonUtils.orFalse(bool3)) {
                            continue;
                        }
                    }
                }
                adapter.listItems.add(next);
            }
        }
        // hasMore stays true only when no job was filtered out. For example, 12 loaded jobs with 5
        // shown gives false.
        if (adapter.listItems.size() != adapter.filteredItems.size()) {
            z = false;
        }
        adapter.hasMore = z;
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
