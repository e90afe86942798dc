/*
 * Builds the app's dialogs: a list of tappable options, a two-button confirmation, and a
 * one-button notice used for errors and lost network. Each ...Default method takes an int mask in
 * which each set bit swaps one argument for a string resource before calling the full method. For
 * example, showNoInternetMessage passes 3 to default both title and message, and the notice path
 * passes 4 to drop the callback. Clicks go through OptionClickListener, DismissClickListener and
 * OkClickListener, each of which dismisses the dialog it holds.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.dormedor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {

    public static final DialogHelper INSTANCE = new DialogHelper();

    /**
     * Called from the notice dialog's OK button before that dialog is dismissed.
     */
    public interface ActionCallback {
        void onConfirm();
    }

    public static void showChooseOptionDialog(@NonNull Context context, @NonNull String title, String subTitle,
                                @NonNull String[] options,
                                @NonNull Function1<? super Integer, Unit> callBack) {

        final Dialog dialog = new Dialog(context, R.style.AppTheme);

        // requestFeature must run before setContentView or the framework throws, so the window is
        // prepared first. The transparent background leaves only the inflated layout visible.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.dialog_choose_options);
        // Outside taps do not dismiss the dialog. setCancelable is not called, though, so Back
        // still cancels it without invoking callBack.
        dialog.setCanceledOnTouchOutside(false);

        int index = 0;
        for (String op : options) {
            // Each option gets its own row and a listener that holds its array position. Tapping
            // the third option calls callBack with 2 and then dismisses.
            final View optionView = LayoutInflater.from(context).inflate(R.layout.item_choose_option, null, false);
            ((AppCompatTextView) optionView.findViewById(ResourceIds.tvOption)).setText(op);
            ((AppCompatTextView) optionView.findViewById(ResourceIds.tvOption)).setOnClickListener(
                    new OptionClickListener(index, context, callBack, dialog));
            ((LinearLayout) dialog.findViewById(ResourceIds.llOptions)).addView(optionView);
            index++;
        }

        ((AppCompatTextView) dialog.findViewById(ResourceIds.tvOptionTitle)).setText(title);

        // With a null subTitle, the subtitle view keeps the visibility set in the layout.
        if (subTitle != null) {
            ((AppCompatTextView) dialog.findViewById(ResourceIds.tvSubTitle)).setText(subTitle);
            ((AppCompatTextView) dialog.findViewById(ResourceIds.tvSubTitle)).setVisibility(View.VISIBLE);
        }

        ((AppCompatTextView) dialog.findViewById(ResourceIds.tvCancel)).setOnClickListener(new DismissClickListener(dialog));

        dialog.show();
    }

    public static void showConfirmDialog(@NonNull Context context, @NonNull String title, @NonNull String message,
                           @NonNull String pBtnText, @NonNull String nBtnText,
                           @NonNull DialogInterface.OnClickListener positiveButtonClick,
                           @NonNull DialogInterface.OnClickListener negativeButtonClick) {

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        // setCancelable(false) ignores Back and outside taps, so only the two buttons close it.
        alertDialogBuilder.setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(pBtnText, positiveButtonClick)
                .setNegativeButton(nBtnText, negativeButtonClick);
        alertDialogBuilder.show();
    }

    public static void showNoInternetMessage(@NonNull Context context) {
        // Mask 3 sets bits 1 and 2, so title and message both come from string resources and the
        // null arguments are never read.
        showNoInternetMessage(INSTANCE, context, null, null, 3);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static void showNoInternetMessage(
            DialogHelper helper,
            @NonNull Context context,
            @NonNull String title,
            @NonNull String message,
            int defaultsMask) {

         // Bit 1 replaces title with network_error and bit 2 replaces message with
         // default_internet_message. Defaults are applied before the null checks, so null is
         // allowed only for an argument whose bit is set.
         if ((defaultsMask & 1) != 0) {
             String string = context.getString(R.string.network_error);
             Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.network_error)");
             title = string;
        }

        if ((defaultsMask & 2) != 0) {
            String string = context.getString(R.string.default_internet_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.default_internet_message)");
            message = string;
        }


        if (context == null) {
            Intrinsics.throwJavaNpe("$this$showNoInternetMessage");
            throw null;
        }
        if (title == null) {
            Intrinsics.throwJavaNpe("title");
            throw null;
        }
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }


        // Mask 4 drops the callback and keeps this title. Because the default title is
        // network_error, the notice shows its alert icon.
        helper.showAlertMessageDefault(helper, context, title, message, null, 4);

    }

    public static void showAlertMessage(@NonNull Context context,
                          @NonNull String title, @NonNull String message, @Nullable ActionCallback callback) {

        final Dialog dialog = new Dialog(context, R.style.Theme_Dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setContentView(R.layout.dialog_notice);
        // Neither Back nor outside taps close this dialog; the OK button is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((AppCompatTextView) dialog.findViewById(ResourceIds.tvTitle)).setText(title);
        ((AppCompatTextView) dialog.findViewById(ResourceIds.tvMessage)).setText(message);
        ((AppCompatImageView) dialog.findViewById(ResourceIds.ivAlert)).setVisibility(
                (title.equals(context.getString(R.string.error))
                        || title.equals(context.getString(R.string.network_error)))
                        ? View.VISIBLE : View.GONE);

        // The alert icon shows only when the title equals the error or network_error string. The
        // OK listener is attached after show(), which works because the views already exist once
        // setContentView has run.
        dialog.show();

        ((MaterialButton) dialog.findViewById(ResourceIds.btnOK)).setOnClickListener(new OkClickListener(context, callback, dialog));
    }

    public static void showErrorMessage(@NonNull Context context, @NonNull String message) {
        if (context == null) {
            Intrinsics.throwJavaNpe("$this$showErrorMessage");
            throw null;
        }
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        String string = context.getString(R.string.error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error)");

        // The error string as title is what makes showAlertMessage show its icon. Mask 4 drops the
        // callback, so OK only dismisses.
        showAlertMessageDefault(INSTANCE, context, string, message, null, 4);
    }

    public static void showChooseOptionDialogDefault(DialogHelper helper,
                                                     @NonNull Context context, @NonNull String title,
                                                     String subTitle, @NonNull String[] options,
                                                     @NonNull Function1<? super Integer, Unit> callBack,
                                                     int defaultsMask) {
        // Bit 1 uses the choose_option string as title. Bit 2 forces the subtitle to null, so the
        // subtitle view is left as the layout sets it.
        if ((defaultsMask & 1) != 0) {
            title = context.getString(R.string.choose_option);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.choose_option)");
        }

        helper.showChooseOptionDialog(context, title, (defaultsMask & 2) != 0 ? null : subTitle, options, callBack);

    }

    public static void showAlertMessageDefault(DialogHelper helper, Context context, String title, String message,
                                               ActionCallback callback, int defaultsMask) {
        // Bit 1 uses app_name as title and bit 4 drops the callback; message has no default.
        if ((defaultsMask & 1) != 0) {
            title = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.app_name)");
        }

        helper.showAlertMessage(context, title, message, (defaultsMask & 4) != 0 ? null : callback);
    }

    public static void showConfirmDialogDefault(DialogHelper helper,
                                                @NonNull Context context, @NonNull String title,
                                                @NonNull String message, @NonNull String pBtnText,
                                                @NonNull String nBtnText,
                                                @NonNull DialogInterface.OnClickListener positiveButtonClick,
                                                @NonNull DialogInterface.OnClickListener negativeButtonClick,
                                                int defaultsMask) {
             // Bits 1, 4 and 8 default the title, positive and negative button texts to app_name,
             // btn_yes and btn_no. Mask 13 sets all three, while message is always used as passed.
             if ((defaultsMask & 1) != 0) {
            title = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.app_name)");
        }
        if ((defaultsMask & 4) != 0) {
            pBtnText = context.getString(R.string.btn_yes);
            Intrinsics.checkNotNullExpressionValue(pBtnText, "this.getString(R.string.btn_yes)");
        }
        if ((defaultsMask & 8) != 0) {
            nBtnText = context.getString(R.string.btn_no);
            Intrinsics.checkNotNullExpressionValue(nBtnText, "this.getString(R.string.btn_no)");
        }

        helper.showConfirmDialog(context, title, message, pBtnText, nBtnText, positiveButtonClick,
                negativeButtonClick);
    }
}
