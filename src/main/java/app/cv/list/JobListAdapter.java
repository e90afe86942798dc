/*
 * Shows a paged list of jobs in a RecyclerView on top of BaseListAdapter. Each job row is bound
 * through data binding and gets three tap targets: the whole row, the apply button and the
 * favorite icon. Every target reports the row position and a JobAction to the single itemClick
 * callback, so the caller tells the taps apart by the action. When a row of type 3 is bound while
 * not loading and hasMore is true, the adapter calls onLoadMore. The isLoading, hasMore and
 * onLoadMore fields come from the base class.
 */
package app.cv.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;

import app.ui.binding.JobItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class JobListAdapter extends BaseListAdapter {
    public final ArrayList<Job> unfilteredItems = new ArrayList<>();
    public final Function2<Integer, JobAction, Unit> itemClick;
    public final ArrayList<Job> listItems;

    /**
     * Tells the itemClick callback which part of a row was tapped: the row itself, the apply
     * button or the favorite icon.
     */
    public enum JobAction {
        ITEM,
        APPLYJOB,
        FAVJOB
    }

    /**
     * listItems and itemClick must both be non-null, otherwise a NullPointerException naming the
     * parameter is thrown after the super call. onLoadMore is passed to the base class without a
     * check.
     */
    public JobListAdapter(ArrayList<Job> listItems, Function2<? super Integer, ? super JobAction, Unit> itemClick, Function0<Unit> onLoadMore) {
        super(listItems, onLoadMore, 0, 4);
        if (listItems == null) {
            Intrinsics.throwJavaNpe("listItems");
            throw null;
        } else if (itemClick != null) {
            this.listItems = listItems;
            this.itemClick = (Function2<Integer, JobAction, Unit>) itemClick;
        } else {
            Intrinsics.throwJavaNpe("itemClick");
            throw null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            Function0<Unit> loadMore;
            // Type 2 binds a job row, type 3 may call onLoadMore, and type 4 shows the empty
            // message.
            int resolveViewType = getItemViewType(position);
            if (resolveViewType == 2) {
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                JobItemBinding binding = (JobItemBinding) DataBindingUtil.bind(contentViewHolder.itemView);
                // Exceptions while binding are swallowed, which can leave the row only partly
                // wired.
                try {
                    // Reads the bound position, which the holder's adapter position may not yet
                    // match right after a refresh.
                    Object item = this.listItems.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "listItems[holder.adapterPosition]");
                    Job job = (Job) item;
                    if (binding != null) {
                        binding.setJob(job);
                    }
                    if (binding != null) {
                        View root = binding.getRoot();
                        if (root != null) {
                            root.setOnClickListener(new JobItemClickListener(binding, this, contentViewHolder));
                        }
                    }
                    if (binding != null) {
                        // Each tap target gets a new listener on every bind, and it replaces any
                        // earlier one on the recycled view.
                        Button button = binding.applyButton;
                        if (button != null) {
                            // The apply listener keeps this job object, so its applied check reads
                            // the job bound here, not one looked up at tap time.
                            button.setOnClickListener(new JobApplyClickListener(job, binding, this, contentViewHolder));
                        }
                    }
                    if (binding != null) {
                        ImageView imageView = binding.favoriteIcon;
                        if (imageView != null) {
                            imageView.setOnClickListener(new JobFavoriteClickListener(binding, this, contentViewHolder));
                        }
                    }
                } catch (Throwable ignored) {
                }
            } else if (resolveViewType != 3) {
                // Type 4 fills the empty-state holder, and every other type gets no binding.
                if (resolveViewType == 4) {
                    EmptyViewHolder.bindEmptyMessage((EmptyViewHolder) viewHolder, null, 1);
                }
            } else if (!this.isLoading && this.hasMore && (loadMore = this.onLoadMore) != null) {
                loadMore.invoke();
            }
        } else {
            // A null holder throws a NullPointerException naming viewHolder.
            Intrinsics.throwJavaNpe("viewHolder");
            throw null;
        }
    }

    @Override
    public int getLayoutRes() {
        // Each job row is inflated from item_job_list.
        return R.layout.item_job_list;
    }
}
