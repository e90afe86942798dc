package app.text;

import android.view.View;
import android.widget.AdapterView;

import o.r.b.l_2;

/**
 * Passes the selected position through unchanged, with no hint row. Clearing the selection is
 * ignored.
 */
public final class PositionSpinnerListener implements AdapterView.OnItemSelectedListener {

  public final l_2 callback;

  public PositionSpinnerListener(l_2 callback) {
    this.callback = callback;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
    callback.h(i);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}
