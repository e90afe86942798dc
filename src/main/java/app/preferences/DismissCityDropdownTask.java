/*
 * Runnable that, when run, closes the suggestion dropdown of the city autocomplete field, which it
 * looks up through the personal details fragment's view cache.
 */
package app.preferences;

import app.databinding.ResourceIds;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

public final class DismissCityDropdownTask implements Runnable {

    public final PersonalDetailsFragment fragment;

    public DismissCityDropdownTask(PersonalDetailsFragment personalDetailsFragment) {
        this.fragment = personalDetailsFragment;
    }

    @Override
    public final void run() {
        ((CustomAutoCompleteTextview) this.fragment.findCachedView(ResourceIds.acCity)).dismissDropDown();
    }
}
