/*
 * Data binding for a layout holding a web view and a loading progress bar inside a frame
 * container. No expressions are bound: executeBindings only clears the dirty flag, and
 * onFieldChange returns false because no local fields are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormedor.R;

public class WebViewBinding extends WebViewBaseBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.webView, 1);
        viewIdMap.put(R.id.pgbLoading, 2);
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root FrameLayout, 1 the web view and 2 the
        // progress bar, matching viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so there is nothing for onFieldChange to track.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (FrameLayout) bindings[0]
            , (WebView) bindings[1]
        );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 keeps hasPendingBindings true until the next executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The field initializer runs after the super constructor, so invalidateAll() in the constructor
     * then replaces this all-ones value with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
