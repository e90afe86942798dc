package app.cv.list;

import android.view.View;

import com.dormedor.R;

import app.model.search.SearchItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles a tap on one filter item: position is the group index in adapter.groups, index is the
 * item index within that group.
 */
public final class ItemToggleClickListener implements View.OnClickListener {
    public final GroupedFilterAdapter adapter;
    public final int index;
    public final int position;

    public ItemToggleClickListener(GroupedFilterAdapter adapter, int position, int index) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Boolean bool = null;
        // Top employers toggle each item; the other groups keep only the clicked item selected
        if (Intrinsics.areEqual(this.adapter.groups.get(this.position).title, this.adapter.context.getString(R.string.top_employers))) {
            List<SearchItem> items = this.adapter.groups.get(this.position).items;
            if (items != null) {
                SearchItem searchItem = items.get(this.index);
                if (searchItem != null) {
                    List<SearchItem> items2 = this.adapter.groups.get(this.position).items;
                    if (items2 != null) {
                        SearchItem searchItem2 = items2.get(this.index);
                        if (searchItem2 != null) {
                            bool = searchItem2.selected;
                        }
                    }
                    // A null selected flag on the tapped item ends in a thrown exception rather
                    // than a toggle.
                    if (bool != null) {
                        searchItem.selected = Boolean.valueOf(!bool.booleanValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
            GroupedFilterAdapter groupedFilterAdapter = this.adapter;
            int groupPosition = this.position;
            int childIndex = this.index;
            groupedFilterAdapter.notifyChildChanged(groupPosition, childIndex);
        } else {
            // Clears every item, then reselects the tapped one, so one item stays selected; an
            // empty list leaves nothing selected.
            List<SearchItem> items3 = this.adapter.groups.get(this.position).items;
            if (items3 != null) {
                for (SearchItem searchItem3 : items3) {
                    Intrinsics.checkNotNullExpressionValue(searchItem3, "it");
                    searchItem3.selected = Boolean.valueOf(false);
                    List<SearchItem> items4 = this.adapter.groups.get(this.position).items;
                    if (items4 != null) {
                        SearchItem searchItem4 = items4.get(this.index);
                        if (searchItem4 != null) {
                            searchItem4.selected = Boolean.valueOf(true);
                        }
                    }
                    // Runs once per item in the group, not once per tap.
                    this.adapter.notifyItemChanged(this.position);
                }
            }
        }
        // Both branches end with a full refresh.
        this.adapter.notifyDataSetChanged();
    }
}
