package app.location;

import com.dormedor.R;

/**
 * The app's attr resources, read through R.
 */
public final class AttrRes extends R.attr {
}
