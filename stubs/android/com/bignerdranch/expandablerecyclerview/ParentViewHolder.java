/*
 * Small stand-in for bignerdranch expandablerecyclerview's ParentViewHolder
 * (com.bignerdranch.expandablerecyclerview; the served library is built on the old support library),
 * on androidx RecyclerView: expandView / collapseView make the adapter show or hide the parent's
 * children; a tap on the item view toggles unless shouldItemViewClickToggleExpansion says no.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder {
    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;
    int parentPosition;
    boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shouldItemViewClickToggleExpansion()) {
                    if (expanded) {
                        collapseView();
                    } else {
                        expandView();
                    }
                }
            }
        });
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * No onExpansionToggled hook runs here, unlike the real holder's expandView and collapseView.
     */
    public void expandView() {
        expanded = true;
        adapter.expandParent(parentPosition);
    }

    public void collapseView() {
        expanded = false;
        adapter.collapseParent(parentPosition);
    }
}
