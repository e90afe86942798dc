/*
 * Handles a tap on one CV row: in a selectable list it clears the last selected item, toggles the
 * tapped one and records its position, then reports the position to the adapter's onItemClick.
 */
package app.cv.list;

import android.view.View;

public final class CvItemClickListener implements View.OnClickListener {
	public final CvListAdapter adapter;
	public final int position;

	@Override
	public final void onClick(View view) {
		if (this.adapter.selectable) {
			int selectedPosition = this.adapter.selectedPosition;
			if (selectedPosition != -1) {
				this.adapter.items.get(selectedPosition).setSelected(false);
			}
			// This runs after the reset above, so tapping the row that is already selected sets it
			// to false and then back to true, and it stays selected.
			this.adapter.items.get(this.position).setSelected(!this.adapter.items.get(this.position).isSelected());
			this.adapter.selectedPosition = this.position;
			this.adapter.notifyDataSetChanged();
		}
		this.adapter.onItemClick.invoke(Integer.valueOf(this.position));
	}

	public CvItemClickListener(CvListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
}
