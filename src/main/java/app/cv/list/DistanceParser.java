package app.cv.list;

import app.model.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter callback that parses the entered text into a number on the filter item
 */
public final class DistanceParser extends Lambda<Unit> implements Function1<String, Unit> {

	public final SearchItem filterState;

	@Override
	public Unit invoke(String obj) {
		if (obj == null) {
			Intrinsics.throwJavaNpe("it");
			throw null;
		} else if (obj.length() > 0) {
			try {
				this.filterState.price = Double.parseDouble(obj);
			} catch (NumberFormatException e) {
				// A lone "." or "-" is no number yet, so the price stays as it was.
			}
		}
		return Unit.INSTANCE;
	}

	public DistanceParser(SearchItem searchFilter) {
		super(1);
		this.filterState = searchFilter;
	}
}
