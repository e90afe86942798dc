/*
 * Selection listener that dims the hint row and offsets positions by one when a hint string is
 * set. Real entries then reach the callback as zero-based indexes, and the hint row itself arrives
 * as -1.
 */
package app.text;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dormedor.R;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;

public final class HintedSpinnerOffsetListener implements AdapterView.OnItemSelectedListener {

  public final String hint;
  public final Function1 callback;

  public HintedSpinnerOffsetListener(String hint, Function1 callback) {
    this.hint = hint;
    this.callback = callback;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
    TextView text = view != null ? (AppCompatTextView) view.findViewById(android.R.id.text1) : null;
    if (text != null) {
      text.setTextColor(
        ContextCompat.getColor(view.getContext(), i == 0 && hint != null ? R.color.black_50
          : R.color.commonText));
    }
    // Example: with a hint, position 1 (the first real entry) reports 0. Without one, position 1
    // reports 1.
    callback.invoke((hint != null ? i - 1 : i));
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}
