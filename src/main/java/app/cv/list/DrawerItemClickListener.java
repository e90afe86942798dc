/*
 * Handles taps on a drawer menu row by finding the row's current adapter position and passing that
 * menu item's name to the adapter's onItemClick callback.
 */
package app.cv.list;

import android.view.View;

import app.ui.binding.DrawerItemBaseBinding;

public final class DrawerItemClickListener implements View.OnClickListener {
    public final DrawerMenuAdapter adapter;
    public final BaseListAdapter.ContentViewHolder holder;

    /**
     * Only the adapter and holder are kept, and the row index is read from the holder at tap time,
     * so the name follows rows that moved after binding.
     */
    public DrawerItemClickListener(DrawerItemBaseBinding binding, DrawerMenuAdapter adapter, int position, BaseListAdapter.ContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DrawerMenuAdapter menuAdapter = adapter;
        menuAdapter.onItemClick.invoke(menuAdapter.drawerItems.get(holder.getAdapterPosition()).getItemName());
    }
}
