package app.cv.list;

import app.model.search.SearchItem;

import o.Unit;
import o.r.b.Function1;
import o.r.c.Lambda;

public final class SelectedIndexSetter extends Lambda implements Function1<Integer, Unit> {

	public final SearchItem filterState;

	@Override
	public Unit invoke(Integer obj) {
		// Stores the clicked index on the filter item. A null Integer throws while unboxing.
		this.filterState.position = ((Number) obj).intValue();
		return Unit.INSTANCE;
	}

	public SelectedIndexSetter(SearchItem searchFilter) {
		super(1);
		this.filterState = searchFilter;
	}
}
