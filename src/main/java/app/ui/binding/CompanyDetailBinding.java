/*
 * Shows a company's logo, name and description from the companyData LiveData of a
 * CompanyViewModel, and hosts an included toolbar binding. setViewModel, or a change in
 * companyData, sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes the bits,
 * re-registers the observer, and rebinds all four company views from the current Company value.
 * The toolbar shares this binding's invalidation, pending check, flush and lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.BR;
import com.dormedor.R;
import com.dormedor.network.model.company.Company;

import app.utils.CommonUtils;
import app.viewmodel.CompanyViewModel;

public class CompanyDetailBinding extends CompanyBaseBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen bound slots, with the layout at slot 0 including the toolbar layout into slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {7}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // Views with ids fill slots 6 and 8 to 12. The constructor's casts must use the same indexes.
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.viewBG, 8);
    sViewsWithIds.put(R.id.tvPlayVideo, 9);
    sViewsWithIds.put(R.id.cvPlayVideo, 10);
    sViewsWithIds.put(R.id.ivPlay, 11);
    sViewsWithIds.put(R.id.rvJobs, 12);
  }
  public final ToolbarBinding toolbar;
  public final AppCompatImageView playIcon;
  public final LinearLayout videoContainer;
  public final LinearLayout contentLayout;

  public CompanyDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private CompanyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, id 0, which is the companyData LiveData.
    super(bindingComponent, root, 1
        , (CardView) bindings[10]
        , (View) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[11]
        , (RecyclerView) bindings[12]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[9]
        , (View) bindings[8]
        );
    this.logoImage.setTag(null);
    // The toolbar must be assigned before the invalidateAll call at the end of the constructor,
    // because invalidateAll calls toolbar.invalidateAll. setContainedBinding ties the included
    // binding to this one.
    this.toolbar = (ToolbarBinding) bindings[7];
    setContainedBinding(this.toolbar);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.videoContainer = (LinearLayout) bindings[3];
    this.videoContainer.setTag(null);
    this.playIcon = (AppCompatImageView) bindings[5];
    this.playIcon.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit and lies inside the 0x7 mask, so a full rebind reloads every
        // company view.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCompanyData((MediatorLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCompanyData(MediatorLiveData ViewModelCompanyData, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks bit 0x1.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(CompanyViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 lies within 0x7, so a new view model causes companyData to be read and registered
      // again.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelCompanyDataCompanyDescription = null;
    boolean viewModelCompanyDataResumeLibraryContent = false;
    LiveData viewModelCompanyData = null;
    String viewModelCompanyDataCompanyName = null;
    String viewModelCompanyDataCompanyLogo = null;
    CompanyViewModel viewModel = mViewModel;
    Company viewModelCompanyDataValue = null;

    // 0x7 covers all three bits, so any trigger rebinds every view. Example: companyData gets a
    // new Company, bit 0x1 is set, 0x1&0x7 is nonzero, and the logo, play icon, title and
    // description are all set from that value.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.companyData
          viewModelCompanyData = viewModel.getCompanyData();
        }
        // Keeps local id 0 pointed at the current view model's LiveData. With null, nothing is
        // watched.
        updateLiveDataRegistration(0, viewModelCompanyData);

        if (viewModelCompanyData != null) {
          // read viewModel.companyData.value
          viewModelCompanyDataValue = (Company) viewModelCompanyData.getValue();
        }
      // When the view model, the LiveData or its value is null, the strings stay null and
      // resumeLibraryContent stays false. The views are still bound, with those defaults.
      if (viewModelCompanyDataValue != null) {
        // read viewModel.companyData.value.companyDescription
        viewModelCompanyDataCompanyDescription = viewModelCompanyDataValue.getCompanyDescription();
        // read viewModel.companyData.value.resumeLibraryContent
        viewModelCompanyDataResumeLibraryContent = viewModelCompanyDataValue.getResumeLibraryContent();
        // read viewModel.companyData.value.companyLogo
        viewModelCompanyDataCompanyLogo = viewModelCompanyDataValue.getCompanyLogo();
        // read viewModel.companyData.value.companyName
        viewModelCompanyDataCompanyName = viewModelCompanyDataValue.getCompanyName();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // logoImage passes the company's resumeLibraryContent flag as the third argument.
      CommonUtils.loadImage(this.logoImage, viewModelCompanyDataCompanyLogo, viewModelCompanyDataResumeLibraryContent, null);
      // playIcon loads the same logo URL, with false and the snap_video drawable as the last two
      // arguments.
      CommonUtils.loadImage(this.playIcon, viewModelCompanyDataCompanyLogo, false, AppCompatResources.getDrawable(this.playIcon.getContext(), R.drawable.snap_video));
      TextViewBindingAdapter.setText(this.titleText, viewModelCompanyDataCompanyName);
      TextViewBindingAdapter.setText(this.descriptionText, viewModelCompanyDataCompanyDescription);
    }

    // The toolbar is flushed on every pass, whatever bits were set.
    this.toolbar.executePendingBindings();
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.companyData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
