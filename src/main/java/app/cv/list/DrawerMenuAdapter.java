/*
 * Lists drawer menu items in a RecyclerView on top of BaseListAdapter. Each content row is bound
 * to a DrawerMenuItem through data binding and gets a DrawerItemClickListener, which reports the
 * tapped item's name to onItemClick. The row count comes from drawerItems alone, and only rows
 * whose resolved view type is 2 are bound.
 */
package app.cv.list;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;
import com.dormedor.model.DrawerMenuItem;

import app.ui.binding.DrawerItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawerMenuAdapter extends BaseListAdapter {
    public final ArrayList<DrawerMenuItem> drawerItems;
    public final Function1<String, Unit> onItemClick;

    /**
     * The list is handed to BaseListAdapter with no load-more callback. A null list then throws a
     * NullPointerException naming listItemDrawers before any field is set, but onItemClick is
     * stored without a check.
     */
    public DrawerMenuAdapter(ArrayList<DrawerMenuItem> listItemDrawers, Function1<? super String, Unit> onItemClick) {
        super(listItemDrawers, null, 0, 6);
        if (listItemDrawers != null) {
            this.drawerItems = listItemDrawers;
            this.onItemClick = (Function1<String, Unit>) onItemClick;
            return;
        }
        Intrinsics.throwJavaNpe("listItemDrawers");
        throw null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_menu;
    }

    @Override
    public int getItemCount() {
        // Overrides the base count, so exactly one row appears per menu item.
        return this.drawerItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            // Rows of any other view type are left as they are.
            if (resolveViewType(position) == 2) {
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                // The null checks below skip all setup when no binding is returned for the row
                // view.
                DrawerItemBaseBinding drawerItemBaseBinding = (DrawerItemBaseBinding) DataBindingUtil.bind(contentViewHolder.itemView);
                // Any exception while binding, such as a position past the list end, is swallowed
                // and leaves the row without new data or listener.
                try {
                    Object item = this.drawerItems.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "listItemDrawers[position]");
                    DrawerMenuItem drawerMenuItem = (DrawerMenuItem) item;
                    if (drawerItemBaseBinding != null) {
                        drawerItemBaseBinding.setItem(drawerMenuItem);
                    }
                    if (drawerItemBaseBinding != null) {
                        View root = drawerItemBaseBinding.getRoot();
                        if (root != null) {
                            // Each bind attaches a new listener, which replaces the earlier one on
                            // this recycled view.
                            root.setOnClickListener(new DrawerItemClickListener(drawerItemBaseBinding, this, position, contentViewHolder));
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        } else {
            // A null holder throws a NullPointerException naming viewHolder.
            Intrinsics.throwJavaNpe("viewHolder");
            throw null;
        }
    }
}
