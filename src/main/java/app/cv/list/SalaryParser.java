/*
 * Writes the number parsed from the entered text into the price of the SearchItem it was built
 * with. Empty or unparsable text leaves the price unchanged.
 */
package app.cv.list;

import app.model.search.SearchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Filter callback that parses the entered text into a number on the filter item
 */
public final class SalaryParser extends Lambda<Unit> implements Function1<String, Unit> {

	public final SearchItem filterState;

	@Override
	public Unit invoke(String text) {
		if (text == null) {
			Intrinsics.throwJavaNpe("it");
			throw null;
		} else if (text.length() > 0) {
			try {
				// Double.parseDouble also accepts forms such as "1e3" or a trailing "d", so text
				// like that sets the price too.
				this.filterState.price = Double.parseDouble(text);
			} catch (NumberFormatException e) {
				// A lone "." or "-" is no number yet, so the price stays as it was.
			}
		}
		return Unit.INSTANCE;
	}

	public SalaryParser(SearchItem item) {
		super(1);
		this.filterState = item;
	}
}
