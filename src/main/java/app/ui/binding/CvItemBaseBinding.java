/*
 * Base for a CV list item binding; its subclass supplies all of the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dormedor.widget.SquareImageView;

/**
 * Of the views passed in by subclasses, only the root LinearLayout is kept as a field.
 */
public abstract class CvItemBaseBinding extends ViewDataBinding {
  public final LinearLayout root;

  public CvItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivThumb, LinearLayout root, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // root is the LinearLayout argument, kept separate from the _root View given to the
    // superclass.
    this.root = root;
  }
}
