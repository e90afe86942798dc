/*
 * Abstract holder for a company detail binding. It receives nine views but keeps only the logo
 * image and the title and description texts, and it holds the CompanyViewModel that subclasses
 * store through setViewModel and read when binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CompanyViewModel;

public abstract class CompanyBaseBinding extends ViewDataBinding {

  public final AppCompatImageView logoImage;
  public final AppCompatTextView titleText;
  public final AppCompatTextView descriptionText;
  /**
   * Set by the subclass setViewModel and read in its executeBindings. It is null until set.
   */
  public CompanyViewModel mViewModel;

  public CompanyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvPlayVideo
        , View divider
        , AppCompatImageView logoImage
        , AppCompatImageView ivPlay
        , RecyclerView rvJobs
        , AppCompatTextView titleText
        , AppCompatTextView descriptionText
        , AppCompatTextView tvPlayVideo
        , View viewBG
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
  public abstract void setViewModel(CompanyViewModel viewModel);
}
