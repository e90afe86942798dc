/*
 * Consumer that forwards an emitted Response to PersonalDetailsFragment. A non-OK code goes to
 * checkTag with the fragment, and RESULT_OK with FileData goes to onCropResult.
 */
package app.preferences;

import android.app.Activity;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a crop result back to PersonalDetailsFragment.
 */
public final class GalleryCropObserver<T> implements Consumer {
    public static final GalleryCropObserver INSTANCE = new GalleryCropObserver<>();

    @Override
    public final void accept(Object obj) {
        // Unchecked cast; a non-Response emission fails with ClassCastException before any
        // fragment call.
        Response result = (Response) obj;
        // Any value other than RESULT_OK goes to checkTag. For RESULT_OK, the data must be non-null
        // before the crop is handled.
        if (result.resultCode() != Activity.RESULT_OK) {
            PersonalDetailsFragment.checkTag((PersonalDetailsFragment) result.targetUI());
        } else if (((FileData) result.data()) != null) {
            PersonalDetailsFragment fragment = (PersonalDetailsFragment) result.targetUI();
            // data() is read again here; the null test above already guarantees that this check
            // passes.
            Intrinsics.checkNotNullExpressionValue(result.data(), "response.data()");
            PersonalDetailsFragment.onCropResult(fragment, (FileData) result.data());
        }
    }
}
