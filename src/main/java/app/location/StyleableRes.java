package app.location;

import com.dormedor.R;

/**
 * The app's styleable resources, read through R.
 */
public final class StyleableRes extends R.styleable {
}
