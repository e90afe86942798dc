/*
 * Updates the selected flags of filter items in a GroupedFilterAdapter when one is tapped, then
 * asks the adapter to redraw. The group whose title equals the top_employers string flips the
 * tapped item's flag, so several items can be picked. Every other group ends with only the tapped
 * item selected. The title is compared with the localized string from the adapter's context, so a
 * group matches only when its title holds exactly that text.
 */
package app.cv.list;

import android.view.View;

import com.dormedor.R;

import app.model.search.SearchItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Handles a tap on one filter item: groupPosition is the group index in adapter.groups,
 * childPosition is the item index within that group.
 */
public final class ItemToggleClickListener implements View.OnClickListener {
    public final GroupedFilterAdapter adapter;
    public final int childPosition;
    public final int groupPosition;

    public ItemToggleClickListener(GroupedFilterAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View view) {
        Boolean selected = null;
        // Top employers toggle each item; the other groups keep only the clicked item selected
        if (Intrinsics.areEqual(this.adapter.groups.get(this.groupPosition).title, this.adapter.context.getString(R.string.top_employers))) {
            List<SearchItem> items = this.adapter.groups.get(this.groupPosition).items;
            if (items != null) {
                // tappedItem and currentItem are the same list element, so the new value is the
                // negation of that item's own flag: true becomes false and false becomes true.
                SearchItem tappedItem = items.get(this.childPosition);
                if (tappedItem != null) {
                    List<SearchItem> groupItems = this.adapter.groups.get(this.groupPosition).items;
                    if (groupItems != null) {
                        SearchItem currentItem = groupItems.get(this.childPosition);
                        if (currentItem != null) {
                            selected = currentItem.selected;
                        }
                    }
                    // A null selected flag on the tapped item throws a NullPointerException
                    // instead of toggling.
                    if (selected != null) {
                        tappedItem.selected = Boolean.valueOf(!selected.booleanValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }
            // Refreshes just the tapped child here, before the full refresh at the end.
            this.adapter.notifyChildChanged(this.groupPosition, this.childPosition);
        } else {
            List<SearchItem> groupItems = this.adapter.groups.get(this.groupPosition).items;
            if (groupItems != null) {
                // On each pass the current item is cleared and the tapped item is set to true
                // again, so the tapped item ends selected even when its own pass clears it. For a
                // group of three tapped at index 1, the end state is false, true, false.
                for (SearchItem item : groupItems) {
                    Intrinsics.checkNotNullExpressionValue(item, "it");
                    item.selected = Boolean.valueOf(false);
                    List<SearchItem> currentItems = this.adapter.groups.get(this.groupPosition).items;
                    if (currentItems != null) {
                        SearchItem itemToSelect = currentItems.get(this.childPosition);
                        if (itemToSelect != null) {
                            itemToSelect.selected = Boolean.valueOf(true);
                        }
                    }
                    // Receives the group index and runs once for every item in the group.
                    this.adapter.notifyItemChanged(this.groupPosition);
                }
            }
        }
        // Both branches end here, and this redraws every row whatever the narrower notifications
        // above covered.
        this.adapter.notifyDataSetChanged();
    }
}
