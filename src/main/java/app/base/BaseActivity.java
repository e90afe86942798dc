/*
 * Gives every screen shared helpers: the "AppPref" preferences and user data, each opened on first
 * access, plus a non-cancelable spinning loading dialog kept in the dialog field, toolbar setup,
 * error routing and logout. handleError sends unauthorized messages to showSessionExpiredDialog,
 * whose confirm button calls logout. logout hands CommonUtils.request a loading callback that
 * shows or dismisses the loading dialog. On a successful response it deletes cached video and CV
 * files, clears preferences except the FCM token, and restarts at the login screen.
 */
package app.base;

import app.utils.CommonUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.dormedor.R;
import com.dormedor.network.model.login.UserData;
import com.dormedor.views.LoginActivity;

import app.login.DialogHelper;
import app.login.PrefsHelper;
import app.network.ApiLocator;
import app.text.UserDataKt;
import app.version.model.BaseResponse;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import retrofit2.Response;

/**
 * Base Activity for all Activities so we have a place to write and share all common implementations.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by showLoadingDialog, which replaces it on each call, and cleared by
     * dismissLoadingDialog after a dismissal.
     */
    public Dialog dialog;
    private final Lazy<SharedPreferences> prefs;
    private final Lazy<UserData> userData;

    /**
     * The lazy initializers run on the first getPrefs or getUserData call, after the activity is
     * attached, not here, where the activity has no base context yet.
     */
    public BaseActivity() {
        prefs = LazyKt.lazy(() -> getSharedPreferences("AppPref", Context.MODE_PRIVATE));
        userData = LazyKt.lazy(() -> UserDataKt.userData(BaseActivity.this));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * mContext is cast to Activity further down, so passing any other Context throws
     * ClassCastException.
     */
    public final void showLoadingDialog(Context mContext) {
        final Animation mLoadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate);
        dialog = new Dialog(mContext, R.style.Theme_Dialog);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Window features must be requested before content is set, which is why this
                // precedes setContentView below.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_loading, null);
        if (dialog != null) {
            AppCompatTextView tvLoading = dialog.findViewById(R.id.tvLoading);
            if (tvLoading != null) {
                tvLoading.setText(null);
            }
        }
        if (dialog != null) {
            // The rotate animation starts on each show, when ivLoading is part of the dialog's
            // content.
            dialog.setOnShowListener(dialogInterface -> {
                Dialog shownDialog = dialog;
                if (shownDialog != null) {
                    AppCompatImageView ivLoading = shownDialog.findViewById(R.id.ivLoading);
                    if (ivLoading != null) {
                        ivLoading.startAnimation(mLoadingAnimation);
                    }
                }
            });
        }
        if (dialog != null) {
            dialog.setContentView(view);
        }
        Dialog loadingDialog = dialog;
        if (loadingDialog != null) {
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);

            CharSequence title = getTitle();
            if (title.length() > 0) {
                loadingDialog.setTitle(getTitle());
            }
            Activity activity = (Activity) mContext;
            // Showing is skipped for a finishing activity, but the unshown dialog stays in the
            // field.
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; super is still called and its result returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final SharedPreferences getPrefs() {
        return prefs.getValue();
    }

    public final UserData getUserData() {
        return userData.getValue();
    }

    /**
     * The match is case-sensitive. A message containing either the unauthorized or unauthorized_2
     * text opens the session-expired dialog; any other message is shown as an error.
     */
    public final void handleError(String msg) {
        if (!StringsKt.contains(msg, getString(R.string.unauthorized), false)
                && !StringsKt.contains(msg, getString(R.string.unauthorized_2), false)) {
            DialogHelper.INSTANCE.showErrorMessage(this, msg);
        } else {
            showSessionExpiredDialog();
        }
    }

    public final void showSessionExpiredDialog() {
        DialogHelper.INSTANCE.showAlertMessage(
                this, getString(R.string.error),
                getString(R.string.login_again_msg), new DialogHelper.ActionCallback() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }
                });
    }

    /**
     * The field is cleared only if the dialog was showing, so a dialog skipped for a finishing
     * activity stays referenced.
     */
    public final void dismissLoadingDialog() {
        Dialog loadingDialog = dialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Bit 1 of defaultMask replaces title with null and bit 2 replaces resId with the white left
     * arrow. For example, mask 2 with title "Jobs" calls setupToolbar("Jobs", arrow_left_white).
     * The last argument is ignored.
     */
    public static void setupToolbarDefault(BaseActivity activity, String title, int resId, int defaultMask, Object unused) {
        activity.setupToolbar((defaultMask & 1) != 0 ? null : title,
                (defaultMask & 2) != 0 ? R.drawable.arrow_left_white : resId);
    }

    public final void setupToolbar(String title) {
        setupToolbar(title, R.drawable.arrow_left_white);
    }

    /**
     * Needs a Toolbar with id toolbar in the layout. The text goes into tvTitle while the action
     * bar's own title is nulled, so it is not drawn twice. A resId of -1 hides the home button;
     * any other value becomes its icon.
     */
    public final void setupToolbar(String title, int resId) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(null);
        AppCompatTextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        supportActionBar.setDisplayHomeAsUpEnabled(resId != -1);
        supportActionBar.setDisplayShowHomeEnabled(resId != -1);
        if (resId != -1) {
            supportActionBar.setHomeAsUpIndicator(resId);
        }
    }

    /**
     * The alert is non-cancelable, so the user must pick: Try again dismisses it and then runs
     * retry, while Cancel only dismisses.
     */
    public final void showNetworkErrorDialog(Function0<Unit> retry) {
        String title = getString(R.string.network_error);
        String message = getString(R.string.network_connection_error);
        String positive = getString(R.string.try_again);
        String negative = getString(R.string.cancel);
        RetryClickListener retryListener = new RetryClickListener(retry);
        DismissClickListener cancelListener = DismissClickListener.INSTANCE;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(positive, retryListener);
        builder.setNegativeButton(negative, cancelListener);
        builder.show();
    }

    /**
     * Calls logout. An unsuccessful HTTP response does nothing; otherwise the body decides
     * between showing its message and wiping local data and returning to login.
     */
    public final void logout() {
        // A non-successful HTTP response skips everything and just returns.
        Function1<Response<BaseResponse>, Unit> onResponse = response -> {
            if (response.isSuccessful()) {
                BaseResponse body = response.body();
                // A true result goes straight to clearing. A false or missing result clears only
                // when the message starts with the unauthorized text; otherwise the message, or
                // orDefault's value for null, is shown and nothing is wiped.
                if (!CommonUtils.orFalse(body != null ? body.result : null)) {
                    Boolean unauthorized;
                    if (body != null && body.message != null) {
                        unauthorized = StringsKt.startsWith(body.message, getString(R.string.unauthorized), false);
                    } else {
                        unauthorized = null;
                    }
                    if (!CommonUtils.orFalse(unauthorized)) {
                        DialogHelper.INSTANCE.showErrorMessage(
                                this,
                                CommonUtils.orDefault(body != null ? body.message : null)
                        );
                        return Unit.INSTANCE;
                    }
                }

                // Clear All Data And Exit
                try {
                    // Delete Prev Video
                    File videoFolder = new File(getFilesDir() + "/video");
                    // A missing folder is created first so the listing runs on a real directory.
                    // Each direct entry is deleted, and any failure is swallowed so logout
                    // continues.
                    if (!videoFolder.exists()) {
                        videoFolder.mkdirs();
                    }
                    if (videoFolder.isDirectory() && videoFolder.exists()) {
                        String[] children = videoFolder.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(videoFolder, children[i]).delete();
                        }
                    }
                } catch (Throwable ex) {
                }

                // The cv folder is handled in its own try, so a failure on videos does not stop
                // this deletion.
                try {
                    // Delete Prev CV
                    File cvFolder = new File(getFilesDir() + "/cv");
                    if (!cvFolder.exists()) {
                        cvFolder.mkdirs();
                    }
                    if (cvFolder.isDirectory() && cvFolder.exists()) {
                        String[] children = cvFolder.list();
                        for (int i = 0; i < children.length; i++) {
                            new File(cvFolder, children[i]).delete();
                        }
                    }
                } catch (Throwable ex) {
                }

                // The token is read before clear and written back after, making it the only
                // preference that survives. A missing token comes back as an empty string.
                String fcmToken = getPrefs().getString("fcm_token", "");
                getPrefs().edit().clear().apply();

                PrefsHelper.INSTANCE.putValue(getPrefs(), "fcm_token", fcmToken);

                LoginActivity.Companion.start(this, null, -1);
                // Closes this activity and those below it in the task, leaving only the login
                // screen just started.
                finishAffinity();
            }
            return Unit.INSTANCE;
        };
        Function1<Boolean, Unit> onLoading = isLoading -> {
            if (isLoading) {
                showLoadingDialog(this);
            } else {
                dismissLoadingDialog();
            }
            return Unit.INSTANCE;
        };
        CommonUtils.request(this, ApiLocator.instance.getAuthenticationApi().logout(),
                onResponse, null, onLoading, true);
    }
}
