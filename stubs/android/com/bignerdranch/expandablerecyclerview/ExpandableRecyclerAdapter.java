/*
 * Small stand-in for bignerdranch expandablerecyclerview's ExpandableRecyclerAdapter
 * (com.bignerdranch.expandablerecyclerview; the served library is built on the old support library),
 * on androidx RecyclerView. Parents and the children of expanded parents form one flat list of rows;
 * expanding or collapsing a parent inserts or removes its children's rows.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder<P, C>, CVH extends ChildViewHolder<C>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    private final List<Row<P, C>> rows = new ArrayList<>();

    private static final class Row<P, C> {
        final P parent;
        final int parentPosition;
        final C child;
        final int childPosition;
        boolean expanded;

        Row(P parent, int parentPosition, C child, int childPosition) {
            this.parent = parent;
            this.parentPosition = parentPosition;
            this.child = child;
            this.childPosition = childPosition;
        }

        boolean isParent() {
            return childPosition < 0;
        }
    }

    /**
     * The rows are built once from the list here. The real adapter's notifyParentInserted and
     * notifyParentDataSetChanged are absent, so later changes to the parent list do not reach the
     * rows.
     */
    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
        for (int i = 0; i < parentList.size(); i++) {
            Row<P, C> row = new Row<>(parentList.get(i), i, null, -1);
            rows.add(row);
            if (row.parent.isInitiallyExpanded()) {
                row.expanded = true;
                rows.addAll(childRows(row));
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int flatPosition) {
        // The view types are fixed at 0 for parents and 1 for children. The real adapter asks the
        // overridable getParentViewType and getChildViewType instead.
        return rows.get(flatPosition).isParent() ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        Row<P, C> row = rows.get(flatPosition);
        if (row.isParent()) {
            PVH parentHolder = (PVH) holder;
            parentHolder.parentPosition = row.parentPosition;
            parentHolder.expanded = row.expanded;
            onBindParentViewHolder(parentHolder, row.parentPosition, row.parent);
        } else {
            onBindChildViewHolder((CVH) holder, row.parentPosition, row.childPosition, row.child);
        }
    }

    public void collapseAllParents() {
        for (int i = 0; i < parentList.size(); i++) {
            if (collapseParent(i)) {
                notifyItemChanged(flatIndexOf(i));
            }
        }
    }

    public void notifyChildChanged(int parentPosition, int childPosition) {
        int flatParent = flatIndexOf(parentPosition);
        Row<P, C> row = rows.get(flatParent);
        if (row.expanded) {
            int flatChild = flatParent + 1 + childPosition;
            rows.set(flatChild, new Row<>(row.parent, parentPosition, row.parent.getChildList().get(childPosition), childPosition));
            notifyItemChanged(flatChild);
        }
    }

    void expandParent(int parentPosition) {
        int flatParent = flatIndexOf(parentPosition);
        Row<P, C> row = rows.get(flatParent);
        if (!row.expanded) {
            row.expanded = true;
            List<Row<P, C>> children = childRows(row);
            rows.addAll(flatParent + 1, children);
            notifyItemRangeInserted(flatParent + 1, children.size());
        }
    }

    boolean collapseParent(int parentPosition) {
        int flatParent = flatIndexOf(parentPosition);
        Row<P, C> row = rows.get(flatParent);
        if (!row.expanded) {
            return false;
        }
        row.expanded = false;
        int end = flatParent + 1;
        while (end < rows.size() && !rows.get(end).isParent()) {
            end++;
        }
        rows.subList(flatParent + 1, end).clear();
        notifyItemRangeRemoved(flatParent + 1, end - flatParent - 1);
        return true;
    }

    private int flatIndexOf(int parentPosition) {
        for (int i = 0; i < rows.size(); i++) {
            Row<P, C> row = rows.get(i);
            if (row.isParent() && row.parentPosition == parentPosition) {
                return i;
            }
        }
        return -1;
    }

    private List<Row<P, C>> childRows(Row<P, C> parentRow) {
        List<C> children = parentRow.parent.getChildList();
        List<Row<P, C>> childRows = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            childRows.add(new Row<>(parentRow.parent, parentRow.parentPosition, children.get(i), i));
        }
        return childRows;
    }
}
