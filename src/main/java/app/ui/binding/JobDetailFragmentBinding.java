/*
 * Binds a JobDetailViewModel's job into the detail screen. The constructor maps the layout into 20
 * slots, hands thirteen views to the base class, keeps seven more itself, clears the binding tags
 * and invalidates. setViewModel, job LiveData changes and invalidateAll set bits under the
 * instance lock and request a rebind. executeBindings takes and clears the bits, re-registers the
 * current job LiveData as field 0, reads every job field, derives visibility flags, favorite
 * drawables and the save label, and writes all the views together.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;
import com.dormedor.BR;
import com.dormedor.R;
import com.dormedor.network.model.jobs.Job;

import app.utils.CommonUtils;
import app.viewmodel.JobDetailViewModel;

/**
 * Job detail binding. Dirty bits: 1 means the job LiveData changed, 2 a new ViewModel, 4 the
 * initial bind. Mask 7 covers all three, so any of them rebinds every view.
 */
public class JobDetailFragmentBinding extends JobDetailBaseBinding {

    /**
     * Slots: rootLayout 0, infoRow 1, newBadge 11, overviewLabel 12, overviewDivider 13,
     * overviewText 14, descriptionText 15.
     */
    public final LinearLayout infoRow;
    public final AppCompatImageView newBadge;
    public final AppCompatTextView overviewLabel;
    public final View overviewDivider;
    public final AppCompatTextView overviewText;
    public final AppCompatTextView descriptionText;
    public final LinearLayout rootLayout;

    /**
     * Shared by every instance and filled once in the static block.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 18 and 19 come from id lookup and slots 0 to 17 from layout tags, giving a count
        // of 20.
        viewIdMap.put(R.id.divider, 18);
        viewIdMap.put(R.id.tvShare, 19);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public JobDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 20-entry array; includes is null because the layout has no
        // include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    /**
     * Each cast assumes the view at that slot has the named type, so a layout edit that moves a
     * view fails here with ClassCastException.
     */
    private JobDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the job LiveData, registered as localFieldID 0.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[17]
                , (MaterialButton) bindings[16]
                , (View) bindings[18]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[9]);

        // Tagged views have their binding tags cleared once captured.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.logoImage.setTag(null);
        this.favoriteIcon.setTag(null);
        // Views held only by this subclass are assigned here, after super(), since the base
        // constructor does not take them.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoRow = (LinearLayout) bindings[1];
        this.infoRow.setTag(null);
        this.newBadge = (AppCompatImageView) bindings[11];
        this.newBadge.setTag(null);
        this.overviewLabel = (AppCompatTextView) bindings[12];
        this.overviewLabel.setTag(null);
        this.overviewDivider = (View) bindings[13];
        this.overviewDivider.setTag(null);
        this.overviewText = (AppCompatTextView) bindings[14];
        this.overviewText.setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[15];
        this.descriptionText.setTag(null);
        // Across these lines every tagged slot from 0 to 17 is cleared; the id-mapped slots 18 and
        // 19 carry no binding tag.
        this.companyNameText.setTag(null);
        this.jobTitleText.setTag(null);
        this.addressText.setTag(null);
        this.postedDateText.setTag(null);
        this.salaryText.setTag(null);
        this.saveButton.setTag(null);
        this.videoLabel.setTag(null);
        // The root is tagged with this binding so the binding can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called after all fields are assigned, because it schedules a pass that reads them.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a change during this pass stays pending for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each local starts at its no-job default; only the masked blocks below overwrite them.
        android.graphics.drawable.Drawable saveButtonAndroidDrawableStartResStar = null;
        android.graphics.drawable.Drawable favoriteIconAndroidSrcViewmodelHasFavoriteEnableDrawableDisableDrawable = null;
        boolean overviewLabelShowhide = false;
        boolean resumeLibraryContent = false;
        boolean showhide = false;
        boolean overviewDividerShowhide = false;
        java.lang.String saveButtonAndroidTextViewmodelHasFavoriteSavedSave = null;
        boolean jobNew = false;
        androidx.lifecycle.LiveData<com.dormedor.network.model.jobs.Job> jobDataViewmodel = null;
        boolean viewmodelApplied = false;
        boolean companyPage = false;
        boolean notApplied = false;

        com.dormedor.network.model.jobs.Job viewModelGetValue = null;
        // Read once into a local so the whole pass uses one ViewModel, even if setViewModel runs
        // in the meantime.
        JobDetailViewModel viewModel1 = viewModel;
        boolean valid1 = false;
        // getJobData() is re-read whenever any bit is set, so a new ViewModel's LiveData replaces
        // the old registration.
        if ((dirtyFlags & 7L) != 0) {
            // valid1 is false when there is no ViewModel, which leaves jobDataViewmodel null.
            valid1 = viewModel1 != null;

            if (valid1) {
                jobDataViewmodel = viewModel1.getJobData();
            }
            // With no ViewModel this registers null, which drops the previous LiveData observer.
            updateLiveDataRegistration(0, jobDataViewmodel);

            if (jobDataViewmodel != null) {
                // getValue() is null until the LiveData holds a job, which sends the pass down the
                // no-job path.
                viewModelGetValue = jobDataViewmodel.getValue();
            }
        }
        java.lang.String jobTitle = null;
        java.lang.String companyName = null;
        java.lang.String postedDate = null;
        java.lang.String currency = null;
        java.lang.String logo = null;
        java.lang.String address = null;
        java.lang.String salary = null;
        java.lang.String jobOverview = null;
        java.lang.String salaryType = null;
        float minSalary = 0f;
        java.lang.String jobDescription = null;
        boolean hasFavorite = false;
        java.lang.String videoUrl = null;
        // Same mask as the block above, so derived values are recomputed exactly when the LiveData
        // was read again.
        if ((dirtyFlags & 7L) != 0) {


            // With no job, every local keeps its default: null text, false flags and zero salary.
            // hasFavorite false then picks ic_star, R.string.save and ic_fav_unselected, and
            // notApplied becomes true.
            if (viewModelGetValue != null) {
                // read Job.getJobTitle()
                jobTitle = viewModelGetValue.getJobTitle();
                // getNew drives newBadge's visibility.
                jobNew = viewModelGetValue.getNew();
                logo = viewModelGetValue.getCompanyLogo();
                // read Job.getCompanyName()
                companyName = viewModelGetValue.getCompanyName();
                // read Job.getPostedDate()
                postedDate = viewModelGetValue.getPostedDate();
                // read Job.getCurrency()
                currency = viewModelGetValue.getCurrency();
                // read Job.isApplied()
                viewmodelApplied = viewModelGetValue.isApplied();
                // read Job.getSalary()
                salary = viewModelGetValue.getSalary();
                // read Job.getJobOverview()
                jobOverview = viewModelGetValue.getJobOverview();
                // read Job.getSalaryType()
                salaryType = viewModelGetValue.getSalaryType();
                // read Job.getJobDescription()
                jobDescription = viewModelGetValue.getJobDescription();
                // isFavorite alone selects the save button's start drawable and label, and the
                // favoriteIcon drawable.
                hasFavorite = viewModelGetValue.isFavorite();
                // read Job.getAddress()
                address = viewModelGetValue.getAddress();
                // read Job.getResumeLibraryContent()
                resumeLibraryContent = viewModelGetValue.getResumeLibraryContent();
                // isCompanyPage drives secondaryButton's visibility.
                companyPage = viewModelGetValue.isCompanyPage();
                // getIntroductionVideo is used only for the video label's visibility test, not as
                // any view's content.
                videoUrl = viewModelGetValue.getIntroductionVideo();
                // read Job.getMinSalary()
                minSalary = viewModelGetValue.getMinSalary();
            }


            // The inner test repeats the outer mask, so one branch always runs. Bits 0x10, 0x40
            // and 0x100 mark the favorite case, and 8, 0x20 and 0x80 the other. They change only
            // this local copy, since the field was already cleared.
            if ((dirtyFlags & 7L) != 0) {
                if (hasFavorite) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // An empty or null overview gives false for both the label flag and the divider flag.
            boolean overviewEmpty = TextUtils.isEmpty(jobOverview);
            // Drawables and the label string are resolved on every pass from the views' own
            // context and resources.
            saveButtonAndroidDrawableStartResStar = AppCompatResources.getDrawable(saveButton.getContext(), (hasFavorite) ? R.drawable.ic_fav_selected : R.drawable.ic_star);
            // With hasFavorite true, both the save button and favoriteIcon get ic_fav_selected,
            // and the label is R.string.saved.
            saveButtonAndroidTextViewmodelHasFavoriteSavedSave = saveButton.getResources().getString((hasFavorite) ? R.string.saved : R.string.save);
            favoriteIconAndroidSrcViewmodelHasFavoriteEnableDrawableDisableDrawable = AppCompatResources.getDrawable(favoriteIcon.getContext(), (hasFavorite) ? R.drawable.ic_fav_selected : R.drawable.ic_fav_unselected);


            // The video label flag is true only for a non-empty video URL.
            showhide = !TextUtils.isEmpty(videoUrl);
            overviewLabelShowhide = !overviewEmpty;
            overviewDividerShowhide = !overviewEmpty;
            // notApplied is the inverse of isApplied and controls primaryButton.
            notApplied = !viewmodelApplied;
        }

        if ((dirtyFlags & 7L) != 0) {
            // Every view is written on each masked pass, even those whose source did not change.
            CommonUtils.bindVisibility(this.primaryButton, (notApplied));
            CommonUtils.bindVisibility(this.secondaryButton, (companyPage));
            // The logo and both long texts receive resumeLibraryContent as their extra flag; the
            // job title gets false.
            CommonUtils.loadImage(this.logoImage, (logo), (resumeLibraryContent), null);
            // favoriteIcon's drawable is replaced outright, unlike the save button, whose other
            // compound drawables are kept.
            this.favoriteIcon.setImageDrawable(favoriteIconAndroidSrcViewmodelHasFavoriteEnableDrawableDisableDrawable);
            CommonUtils.bindVisibility(this.newBadge, (jobNew));
            CommonUtils.bindVisibility(this.overviewLabel, (overviewLabelShowhide));
            CommonUtils.bindVisibility(this.overviewDivider, (overviewDividerShowhide));
            CommonUtils.bindText(this.overviewText, (jobOverview), (resumeLibraryContent));
            CommonUtils.bindText(this.descriptionText, (jobDescription), (resumeLibraryContent));
            // Company name and address are set as plain text, unlike the title, which goes through
            // bindText.
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            CommonUtils.bindText(this.jobTitleText, jobTitle, false);
            TextViewBindingAdapter.setText(this.addressText, (address));
            // postedDate is passed unchanged, as the job's raw string.
            CommonUtils.bindPostedDate(this.postedDateText, (postedDate));
            // Salary gets all four job values; with no job these are 0, null, null and null,
            // followed by false.
            CommonUtils.bindSalary(this.salaryText, (minSalary), (salaryType), (salary), (currency), false);

            // set the start drawable while keeping the other compound drawables
            if (saveButtonAndroidDrawableStartResStar != null) {
                // setCompoundDrawablesRelative uses the drawable's current bounds, so intrinsic
                // bounds are set first. Without them the star would have zero size.
                saveButtonAndroidDrawableStartResStar.setBounds(0, 0, saveButtonAndroidDrawableStartResStar.getIntrinsicWidth(), saveButtonAndroidDrawableStartResStar.getIntrinsicHeight());
            }
            // The array order is start, top, end, bottom. Indices 1 to 3 pass the current top, end
            // and bottom drawables back unchanged.
            Drawable[] publicSetCompoundDrawableRelative_drawables = this.saveButton.getCompoundDrawablesRelative();
            this.saveButton.setCompoundDrawablesRelative(saveButtonAndroidDrawableStartResStar, publicSetCompoundDrawableRelative_drawables[1], publicSetCompoundDrawableRelative_drawables[2], publicSetCompoundDrawableRelative_drawables[3]);

            // The label text follows the favorite state and is set after the drawable.
            TextViewBindingAdapter.setText(this.saveButton, saveButtonAndroidTextViewmodelHasFavoriteSavedSave);
            CommonUtils.bindVisibility(this.videoLabel, (showhide));
        }
    }

    /**
     * Any localFieldID other than 0 is ignored; returning true tells the framework to request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Case 0 must match the id given to updateLiveDataRegistration for the job data.
        switch (localFieldID) {
            case 0 :
                // The cast requires getJobData() to yield a MediatorLiveData; any other LiveData
                // throws ClassCastException.
                return onChangeViewModelJobData((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits with 4, which mask 7 still covers.
                dirtyFlags = 4;
        }
        // Schedules a pass; the 4 set above makes executeBindings rebind every view.
        requestRebind();
    }

    /**
     * Reached only through onFieldChange for field 0.
     */
    private boolean onChangeViewModelJobData(MediatorLiveData ViewModelJobData, int fieldId) {
        // Only fieldId 0 marks the job data dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is ORed in, so it joins any bits already pending instead of replacing
                    // them.
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(JobDetailViewModel ViewModel) {
        // Stored before the bit is set, so the pass requested below reads this ViewModel.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 falls inside mask 7, so the next pass re-reads getJobData() from the new
            // ViewModel.
            this.dirtyFlags |= 2;
        }
        // Notifies callbacks that observe this binding's viewModel property.
        notifyPropertyChanged(BR.viewModel);
        // For example, a LiveData change followed by setViewModel leaves flags at 1|2 = 3, and 3 &
        // 7 is nonzero, so one pass covers both.
        super.requestRebind();
    }

}
