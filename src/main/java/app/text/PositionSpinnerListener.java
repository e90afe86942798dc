/*
 * Spinner listener that hands the raw selected position to the callback with no hint offset. A
 * cleared selection reports nothing.
 */
package app.text;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class PositionSpinnerListener implements AdapterView.OnItemSelectedListener {

  public final Function1 callback;

  public PositionSpinnerListener(Function1 callback) {
    this.callback = callback;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
    callback.invoke(i);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}
