// A small stand-in for the data binding runtime's resources (androidx.databinding:databinding-runtime is not
// served here): its one id, the view tag under which a root view keeps its binding. The id itself is declared
// in src/main/res/values/databinding.xml, so it lives in the app's R like the other libraries' ids.
package androidx.databinding.library;

public final class R {
    public static final class id extends com.dormedor.R.id {
    }
}
