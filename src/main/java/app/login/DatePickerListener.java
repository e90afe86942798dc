/*
 * Turns a date picked in a DatePickerDialog into dd-MMM-yyyy text with English month abbreviations
 * and passes it to a Kotlin callback.
 */
package app.login;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final Function1 callback;

    public DatePickerListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // DatePicker months are zero-based like Calendar's, so month goes in unchanged. Month 2,
        // day 5 comes out as 05-Mar followed by the year. The time fields keep the current time,
        // but the pattern ignores them.
        calendar.set(year, month, day);

        SimpleDateFormat sdateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        String formatDate = sdateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(formatDate, "sdateFormat.format(calendar.time)");

        this.callback.invoke(formatDate);
    }
}
