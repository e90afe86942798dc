package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dormedor.R;
import com.dormedor.widget.SquareImageView;

/**
 * Binds the job list item layout. Slot 0 is the root, 1 the thumbnail, 2 the name; 3 is the array
 * size.
 */
public class JobItemBinding2 extends JobItemBindingBase {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivThumb, 1);
        viewIdMap.put(R.id.tvName, 2);
    }

    public JobItemBinding2(j.l.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, null, viewIdMap));
    }
    private JobItemBinding2(j.l.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
        );
        this.root.setTag(null);
        root.setTag(j.l.k.a.dataBinding, this);
        h();
    }

    /**
     * Marks a full rebind with flag 4.
     */
    @Override
    public void h() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        o();
    }

    /**
     * True until c() clears the flags.
     */
    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is observed, so changes are never handled.
     */
    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * No expressions are bound; this only clears the flags.
     */
    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 4 when the constructor calls h().
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
