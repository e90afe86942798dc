package app.location;

import com.dormedor.R;

/**
 * The app's string resources, read through R.
 */
public final class StringRes extends R.string {
}
