package app.cv.list;

import app.model.search.SearchItem;

import o.Unit;
import o.r.b.Function1;
import o.r.c.Intrinsics;
import o.r.c.Lambda;

/**
 * Filter callback that parses the entered text into a number on the filter item
 */
public final class DistanceParser extends Lambda implements Function1<String, Unit> {

	public final SearchItem filterState;

	@Override
	public Unit invoke(String obj) {
		if (obj == null) {
			Intrinsics.g("it");
			throw null;
		} else if (obj.length() > 0) {
			this.filterState.price = Double.parseDouble(obj);
		}
		return Unit.INSTANCE;
	}

	public DistanceParser(SearchItem searchFilter) {
		super(1);
		this.filterState = searchFilter;
	}
}
