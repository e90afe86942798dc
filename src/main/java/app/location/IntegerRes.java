package app.location;

import com.dormedor.R;

/**
 * The app's integer resources, read through R.
 */
public final class IntegerRes extends R.integer {
}
