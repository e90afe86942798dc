/*
 * Callback that writes a chosen index into a SearchItem's position field, which lets a spinner
 * selection persist in the filter item.
 */
package app.cv.list;

import app.model.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedIndexSetter extends Lambda<Unit> implements Function1<Integer, Unit> {

	public final SearchItem filterState;

	@Override
	public Unit invoke(Integer index) {
		this.filterState.position = index.intValue();
		return Unit.INSTANCE;
	}

	public SelectedIndexSetter(SearchItem item) {
		super(1);
		this.filterState = item;
	}
}
