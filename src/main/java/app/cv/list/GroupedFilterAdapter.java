/*
 * Builds an expandable filter list in which each ItemGroup is a header and each SearchItem a child
 * row. Tapping a header collapses the group if it is open; otherwise it collapses every group and
 * expands the tapped one. Children of the group whose title equals the jobs_by_salary string show
 * a salary field and a salary-basis spinner that writes its index back into the item. Children of
 * other groups show a checkable label. Each header's colour and icon are set from the holder's
 * expansion state whenever it is bound, and notifyDataSetChanged after every header tap triggers
 * that.
 */
package app.cv.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.search.ItemGroup;
import app.model.search.SearchItem;

import com.dormedor.R;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.List;

import app.utils.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Expandable adapter showing filter items under collapsible group headers
 */
public final class GroupedFilterAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<ItemGroup, SearchItem, GroupedFilterAdapter.GroupHeaderViewHolder, GroupedFilterAdapter.ChildViewHolder> {

	/**
	 * Same list that is passed to the superclass, kept here so a child can look up its group's
	 * title by parentPosition.
	 */
	public final List<ItemGroup> groups;
	public Context context;
	
	/**
	 * Shown as given next to the salary field.
	 */
	public final String currency;

	/**
	 * Grouped header view holder
	 */

	public final class GroupHeaderViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder<ItemGroup, SearchItem> {
		public final TextView nameView;

		@Override
		public boolean shouldItemViewClickToggleExpansion() {
			// Turns off the library's whole-row toggle, so only the name view's listener below
			// expands or collapses a group and its colour and icon changes stay in step.
			return false;
		}

		public GroupHeaderViewHolder(View view) {
			super(view);
			View groupNameView = view.findViewById(R.id.tvGroupName);
			Intrinsics.checkNotNullExpressionValue(groupNameView, "itemView.findViewById(R.id.tvGroupName)");
			nameView = (TextView) groupNameView;
			nameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Collapsing restores the white background and the expand icon; expanding
					// highlights the header and switches to the collapse icon, so at most one
					// group is open at a time.
					if (GroupHeaderViewHolder.this.isExpanded()) {
						GroupHeaderViewHolder.this.nameView.setBackgroundColor(ContextCompat.getColor(GroupedFilterAdapter.this.context, R.color.colorWhite));
						GroupHeaderViewHolder.this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
						GroupHeaderViewHolder.this.collapseView();
					} else {
						GroupHeaderViewHolder.this.nameView.setBackgroundColor(ContextCompat.getColor(GroupedFilterAdapter.this.context, R.color.filter_bg));
						// collapse every group before this one is expanded
						GroupedFilterAdapter.this.collapseAllParents();
						GroupHeaderViewHolder.this.expandView();
						GroupHeaderViewHolder.this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
					}
					// The full refresh rebinds the other headers too, so headers closed by
					// collapseAllParents lose their highlight through onBindParentViewHolder.
					GroupedFilterAdapter.this.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Child view holder
	 */

	public final class ChildViewHolder extends com.bignerdranch.expandablerecyclerview.ChildViewHolder<SearchItem> {
		public ChildViewHolder(View view) {
			super(view);
		}
	}
	
	public GroupedFilterAdapter(Context context, List<? extends ItemGroup> groups, String currency) {
		super((List<ItemGroup>) groups);
		this.context = context;
		this.groups = (List<ItemGroup>) groups;
		this.currency = currency;
	}

	@Override
	public GroupHeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
		return new GroupHeaderViewHolder(LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_filter_group, parentViewGroup, false));
	}

	@Override
	public ChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
		return new ChildViewHolder(LayoutInflater.from(childViewGroup.getContext()).inflate(R.layout.item_filter_child, childViewGroup, false));
	}

	@Override
	public void onBindParentViewHolder(GroupHeaderViewHolder holder, int parentPosition, ItemGroup group) {
		holder.nameView.setText(group.title);
		// Recycled holders are restyled from isExpanded on every bind, using the same colours and
		// icons as the click handler.
		holder.nameView.setBackgroundColor(ContextCompat.getColor(this.context, holder.isExpanded() ? R.color.filter_bg : R.color.colorWhite));
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, holder.isExpanded() ? R.drawable.ic_collapse : R.drawable.ic_expand, 0);
	}

	/**
	 * The salary group's one item is a minimum salary box (in the given currency) and a salary
	 * type spinner; the items of the other groups are checkable names.
	 */
	@Override
	public void onBindChildViewHolder(ChildViewHolder holder, int parentPosition, int childPosition, SearchItem item) {
		// The salary group is found by comparing its title with the localized string, so any other
		// title falls through to the checkable layout.
		boolean isSalary = Intrinsics.areEqual(this.groups.get(parentPosition).title, this.context.getString(R.string.jobs_by_salary));
		CheckedTextView nameView = holder.itemView.findViewById(R.id.tvChildName);
		// Both layouts live in one child view, and visibility is set both ways because holders are
		// reused across groups.
		nameView.setVisibility(isSalary ? View.GONE : View.VISIBLE);
		holder.itemView.findViewById(R.id.clSalary).setVisibility(isSalary ? View.VISIBLE : View.GONE);
		if (isSalary) {
			((TextView) holder.itemView.findViewById(R.id.tvCurrency)).setText(this.currency);
			EditText salaryView = holder.itemView.findViewById(R.id.etDesiredSalary);
			// A null price leaves the field empty. Otherwise trailing zeros are dropped and no
			// exponent is used, so 2500.0 shows "2500" and 12.5 shows "12.5".
			salaryView.setText(item.price != null ? BigDecimal.valueOf(item.price).stripTrailingZeros().toPlainString() : "");
			CommonUtils.afterTextChanged(salaryView, new SalaryParser(item));
			Spinner salaryTypeView = holder.itemView.findViewById(R.id.spSalaryBase);
			// Spinner entries come from salary_base_array, and SelectedIndexSetter stores each
			// chosen index in item.position.
			CommonUtils.setupSpinner(salaryTypeView, this.context.getResources().getStringArray(R.array.salary_base_array), new SelectedIndexSetter(item));
			// Selects the index last saved in item.position, so a rebound row shows the earlier
			// choice.
			salaryTypeView.setSelection(item.position);
		} else {
			nameView.setText(item.label);
			// The checked state comes from item.selected; the click listener is given the adapter
			// and both positions rather than the item itself.
			nameView.setChecked(item.selected);
			nameView.setOnClickListener(new ItemToggleClickListener(this, parentPosition, childPosition));
		}
	}
}
