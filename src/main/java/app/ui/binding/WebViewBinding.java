package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.dormedor.R;

/**
 * Binds the web-view layout. The root FrameLayout is slot 0 of the bindings array and stays the
 * container.
 */
public class WebViewBinding extends WebViewBaseBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: 1 is the WebView, 2 the
        // ProgressBar; 3 is the array size.
        viewIdMap.put(R.id.webView, 1);
        viewIdMap.put(R.id.pgbLoading, 2);
    }

    public WebViewBinding(j.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, null, viewIdMap));
    }
    private WebViewBinding(j.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (FrameLayout) bindings[0]
            , (WebView) bindings[1]
        );
        this.container.setTag(null);
        root.setTag(j.l.k.a.dataBinding, this);
        h();
    }

    /**
     * Marks the binding for a full rebind (flag 1).
     */
    @Override
    public void h() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * No expressions are bound, so this only clears the flags.
     */
    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The field initializer runs after the super constructor, so h() in the constructor then
     * replaces this all-ones value with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
