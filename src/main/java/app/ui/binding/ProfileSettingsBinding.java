/*
 * Binds the profile settings layout. The constructor maps the view tree into a nine-slot array,
 * passes the two check boxes and six text views to ProfileSettingsBaseBinding, keeps the
 * ScrollView root, and tags the root view with this binding so it can be looked up later. There
 * are no variables or observed fields, so executeBindings only clears the flag that invalidateAll
 * set before it scheduled a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.dormedor.R;

public class ProfileSettingsBinding extends ProfileSettingsBaseBinding {

    /**
     * Maps view id to slot index for mapBindings. Indexes 1 to 8 follow the order the ids are put
     * here, and index 0 is the root ScrollView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEditProfile, 1);
        sViewsWithIds.put(R.id.tvChangePassword, 2);
        sViewsWithIds.put(R.id.tvMyVideo, 3);
        sViewsWithIds.put(R.id.tvNotifications, 4);
        sViewsWithIds.put(R.id.cbNotification, 5);
        sViewsWithIds.put(R.id.tvLocationService, 6);
        sViewsWithIds.put(R.id.cbLocationService, 7);
        sViewsWithIds.put(R.id.tvVersion, 8);
    }

    public final ScrollView scrollView;
    public long mDirtyFlags = -1L;

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order differs from slot order; for example, cbLocationService is slot 7 and
        // cbNotification is slot 5.
        super(bindingComponent, view, 0, (AppCompatCheckBox) bindings[7], (AppCompatCheckBox) bindings[5],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
