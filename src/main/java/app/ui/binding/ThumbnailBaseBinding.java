/*
 * Exposes the frame of a thumbnail layout as rootLayout, after ViewDataBinding has recorded the
 * root view and its observer count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dormedor.widget.SquareImageView;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    public ThumbnailBaseBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView ivPlay,
                              SquareImageView ivThumb,
                              FrameLayout frame) {
        super(bindingComponent, view, localFieldCount);
        // frame is the view the subclass casts from slot 0, which is the layout root.
        this.rootLayout = frame;
    }

}
