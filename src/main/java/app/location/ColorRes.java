package app.location;

import com.dormedor.R;

/**
 * The app's color resources, read through R.
 */
public final class ColorRes extends R.color {
}
