/*
 * Reformats a date string from one SimpleDateFormat pattern to another. Both parsing and
 * formatting use Locale.US, so month and day names do not follow the device language. Input that
 * fails to parse comes back unchanged instead of raising an error.
 */
package app.login;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatter {
    public static final DateFormatter INSTANCE = new DateFormatter();

    static {
        Locale.getDefault();
    }

    public final String convertDate(String fromDateFormat, String toDateFormat, String dateStr) {
        // A null dateStr throws NullPointerException instead of being reformatted.
        if (dateStr == null) {
            Intrinsics.throwJavaNpe("dateString");
            throw null;
        } else {
            SimpleDateFormat fromDateFormatObj = new SimpleDateFormat(fromDateFormat, Locale.US);
            SimpleDateFormat simpleDateformat = new SimpleDateFormat(toDateFormat, Locale.US);

            try {
                Date date = fromDateFormatObj.parse(dateStr);
                if (date == null) {
                    // A null parse result falls back to the current date and time.
                    date = new Date();
                }

                Date dateObj = date;
                dateStr = simpleDateformat.format(dateObj.getTime());
                Intrinsics.checkNotNullExpressionValue(dateStr, "toDateFormat.format(myDate.time)");
            } catch (ParseException parseException) {
                // After a parse failure dateStr still holds the input, so the caller gets the
                // original text back.
                parseException.printStackTrace();
            }

            return dateStr;
        }
    }
}
