/*
 * Drop-down adapter that shows autocomplete predictions in two-line rows: the primary text, with
 * its matched parts bolded, above the secondary text. Its count and items come from the
 * predictions list rather than from the ArrayAdapter's own storage, so callers replace that list
 * and call notifyDataSetChanged to refresh.
 */
package app.location;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PredictionAdapter extends ArrayAdapter<Object> {
    /**
     * Styles the matched parts of each primary text.
     */
    public static final StyleSpan BOLD_STYLE = new StyleSpan(Typeface.BOLD);
    /**
     * Starts empty, so getCount is zero before the first response arrives.
     */
    public List<? extends AutocompletePrediction> predictions = new ArrayList<>();

    public PredictionAdapter(Context context) {
        // The built-in two-line layout supplies the text1 and text2 views that getView fills.
        super(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null parent ends in a NullPointerException; otherwise super.getView inflates or reuses
        // the row.
        if (parent != null) {
            View view = super.getView(position, convertView, parent);
            Intrinsics.checkNotNullExpressionValue(view, "super.getView(position, convertView, parent)");
            // position must be below predictions.size(), which holds while the list has not
            // changed since getCount was read.
            AutocompletePrediction autocompletePrediction = (AutocompletePrediction) this.predictions.get(position);
            if (autocompletePrediction != null) {
                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                TextView textView2 = (TextView) view.findViewById(android.R.id.text2);
                Intrinsics.checkNotNullExpressionValue(textView, "textView1");
                textView.setText(autocompletePrediction.getPrimaryText(BOLD_STYLE));
                Intrinsics.checkNotNullExpressionValue(textView2, "textView2");
                textView2.setText(autocompletePrediction.getSecondaryText(null));
            }
            return view;
        }
        Intrinsics.throwJavaNpe("parent");
        throw null;
    }

    @Override
    public Object getItem(int position) {
        return this.predictions.get(position);
    }

    @Override
    public int getCount() {
        return this.predictions.size();
    }
}
