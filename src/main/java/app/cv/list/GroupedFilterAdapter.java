package app.cv.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.search.ItemGroup;
import app.model.search.SearchItem;

import com.dormedor.R;

import j.i.f.ContextCompat;

import java.util.List;

import o.r.c.Intrinsics;

/**
 * Expandable adapter showing filter items under collapsible group headers
 */
public final class GroupedFilterAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<ItemGroup, SearchItem, GroupedFilterAdapter.GroupHeaderViewHolder, GroupedFilterAdapter.ChildViewHolder> {

	public final List<ItemGroup> groups;
	/**
	 * Used for the color lookups in the header click handler.
	 */
	public Context context;
	
	public final String label;

	/**
	 * Grouped header view holder
	 */

	public final class GroupHeaderViewHolder extends com.bignerdranch.expandablerecyclerview.ParentViewHolder<ItemGroup, SearchItem> {
		public final TextView nameView;

		@Override
		public boolean shouldItemViewClickToggleExpansion() {
			return false;
		}

		public GroupHeaderViewHolder(View view) {
			super(view);
			View findViewById = view.findViewById(R.id.tvGroupName);
			Intrinsics.b(findViewById, "itemView.findViewById(R.id.tvGroupName)");
			nameView = (TextView) findViewById;
			nameView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The header's background color and arrow icon are set by hand in each branch,
					// because the shared state alone does not restyle this view.
					if (GroupHeaderViewHolder.this.isExpanded()) {
						GroupHeaderViewHolder.this.nameView.setBackgroundColor(ContextCompat.getColor(GroupedFilterAdapter.this.context, R.color.colorWhite));
						GroupHeaderViewHolder.this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
						GroupHeaderViewHolder.this.collapseView();
					} else {
						GroupHeaderViewHolder.this.nameView.setBackgroundColor(ContextCompat.getColor(GroupedFilterAdapter.this.context, R.color.filter_bg));
						// collapse every group before this one is expanded
						GroupedFilterAdapter.this.collapseAllParents();
						// This runs after the loop, which also visits this header's own group, so
						// the loop cannot undo it.
						GroupHeaderViewHolder.this.expandView();
						GroupHeaderViewHolder.this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
					}
					// All rows are rebound after either branch, so the other headers redraw too.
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
	
	public GroupedFilterAdapter(Context context, List<? extends ItemGroup> list, String str) {
		super((List<ItemGroup>) list);
		this.context = context;
		this.groups = (List<ItemGroup>) list;
		this.label = str;
	}
}
