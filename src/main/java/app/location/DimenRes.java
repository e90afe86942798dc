package app.location;

import com.dormedor.R;

/**
 * The app's dimen resources, read through R.
 */
public final class DimenRes extends R.dimen {
}
