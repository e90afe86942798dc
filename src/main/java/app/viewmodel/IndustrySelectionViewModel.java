/*
 * Tracks which industry ids the user has picked from the industries list. isIndustrySelected
 * checks an id against selectedIndustryIds, which starts empty.
 */
package app.viewmodel;

import android.app.Application;

import com.dormedor.network.model.login.AllIndustryItem;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.base.PrefsViewModel;
import app.utils.CommonUtils;

public final class IndustrySelectionViewModel extends PrefsViewModel {
	public List<AllIndustryItem> industries;
	public ArrayList<Integer> selectedIndustryIds = new ArrayList<>();

	/**
	 * A null list gives orFalse a null instead of a Boolean.
	 */
	public final boolean isIndustrySelected(int industryId) {
		ArrayList<Integer> selected = this.selectedIndustryIds;
		Boolean contained;
		if (selected != null) {
			// contains compares boxed Integers with equals, so an id of 12 matches a stored 12
			// whatever the instance.
			contained = Boolean.valueOf(selected.contains(Integer.valueOf(industryId)));
		} else {
			contained = null;
		}

		return CommonUtils.orFalse(contained);
	}

	public IndustrySelectionViewModel(Application application) {
		super(application);
		new ArrayList<>();
	}
}
