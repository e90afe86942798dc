/*
 * Small stand-in for bignerdranch expandablerecyclerview's ChildViewHolder
 * (com.bignerdranch.expandablerecyclerview; the served library is built on the old support library),
 * on androidx RecyclerView.
 */
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * No getChild, getParentAdapterPosition or getChildAdapterPosition here, unlike the real holder.
 */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
