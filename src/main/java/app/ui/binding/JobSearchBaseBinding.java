/*
 * Abstract binding base for a job search screen laid out in a ConstraintLayout, with a search
 * field and icon in a frame, plus a job list under swipe-to-refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class JobSearchBaseBinding extends ViewDataBinding {

    /**
     * Public handle on the root layout, set once in the constructor.
     */
    public final ConstraintLayout rootLayout;


    public JobSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout      , androidx.appcompat.widget.AppCompatAutoCompleteTextView etSearchJob      , android.widget.FrameLayout flSerach      , androidx.appcompat.widget.AppCompatImageView ivSearch      , androidx.recyclerview.widget.RecyclerView rvJobs      , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh     ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.rootLayout = rootLayout;
    }
}
