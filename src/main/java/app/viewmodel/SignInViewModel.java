/*
 * Runs the sign-in flow. Views fill the email and password holders, then call login, which
 * validates the input. login either posts a MessageArgument to resultData or starts a
 * loginSessions request through the repository's API. The three holders are Lazy delegates built
 * on their first getter call by the factory classes, so login and observers share one instance of
 * each. The request's LiveData, made by CommonUtils.toLiveData with UserInfoResultHandler, is
 * added as a source of resultData, and its values are forwarded unchanged.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.LoginParams;

import org.jetbrains.annotations.NotNull;

import app.base.PrefsViewModel;
import app.network.callbacks.ServiceProvider;
import app.network.callbacks.UserInfoResultHandler;
import app.utils.CommonUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Validates the login form and sends the request; every outcome, error message or reply, lands in
 * resultData.
 */
public final class SignInViewModel extends PrefsViewModel {
    /**
     * Used in the code here only to resolve the validation message strings.
     */
    public final Context context;
    /**
     * Set from the constructor argument and public, so it can be replaced before login runs.
     */
    public ServiceProvider repository;
    @NotNull
    public final Lazy emailData$delegate;
    @NotNull
    public final Lazy passwordData$delegate;
    @NotNull
    public final Lazy resultData$delegate;

    public SignInViewModel(Application application, ServiceProvider sp) {
        super(application);
        repository = sp;
        // The application context outlives activities, so keeping it here holds no screen alive.
        context = application.getApplicationContext();
        // lazy defers invoke, so assigning these after repository and context builds nothing yet.
        emailData$delegate = LazyKt.lazy(SignInStringLiveDataFactory.emailFactory);
        passwordData$delegate = LazyKt.lazy(SignInStringLiveDataFactory.passwordFactory);
        resultData$delegate = LazyKt.lazy(SignInResultLiveDataFactory.INSTANCE);
    }

    /**
     * Checks run in order: blank email, rejected email, blank password. The first failure sets its
     * message and returns without a request.
     */
    public final void login() {
        // target and key are shared by the three failure branches below.
        MutableLiveData<Object> target;
        ViewModelArgument<String> key;
        boolean emailBlank;
        // Null and "" both count as blank; whitespace alone is not blank.
        if (this.getEmailData().getValue() != null && this.getEmailData().getValue().length() != 0) {
            emailBlank = false;
        } else {
            emailBlank = true;
        }

        String message;
        // With email "" and any password, this branch posts msg_blank_email and the password is
        // never read.
        if (emailBlank) {
            // setValue delivers at once and must be called on the main thread.
            target = this.getResultData();
            message = this.context.getString(R.string.msg_blank_email);
            // checkExpressionValueIsNotNull throws if getString returned null, with the quoted
            // expression in its message.
            Intrinsics.checkExpressionValueIsNotNull(message, "mContext.getString(R.string.msg_blank_email)");
            key = new ViewModelArgument.MessageArgument(message);
            target.setValue(key);
            return;
        }

        // Read again after the blank check passed, so null is not expected here.
        String email = this.getEmailData().getValue();
        if (email == null) {
            Intrinsics.throwNpe();
            // throwNpe already raises the exception, so this throw ends the branch for Java's flow
            // check and is never reached.
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(email, "email.value!!");
        // When isValidEmail rejects the address, the valid-email message is set and login stops.
        if (!CommonUtils.isValidEmail(email)) {
            target = this.getResultData();
            message = this.context.getString(R.string.msg_valid_email);
            Intrinsics.checkExpressionValueIsNotNull(message, "mContext.getString(R.string.msg_valid_email)");
            key = new ViewModelArgument.MessageArgument(message);
            target.setValue(key);
            return;
        }

        // Only null or zero length fail here; the password's content is not checked.
        boolean passwordBlank = this.getPasswordData().getValue() == null || this.getPasswordData().getValue().length() == 0;
        // For example, an accepted email with an empty password posts msg_blank_password and sends
        // no request.
        if (passwordBlank) {
            target = this.getResultData();
            message = this.context.getString(R.string.msg_blank_password);
            Intrinsics.checkExpressionValueIsNotNull(message, "mContext.getString(R.string.msg_blank_password)");
            key = new ViewModelArgument.MessageArgument(message);
            target.setValue(key);
            return;
        }

        // Read again after validation; the blank check already ruled out null.
        String emailValue = this.getEmailData().getValue();
        if (emailValue == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(emailValue, "email.value!!");
        // The blank check above already excluded null, so this guard fails only if the value
        // changed in between.
        String password = this.getPasswordData().getValue();
        if (password == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(password, "password.value!!");
        SharedPreferences prefs = this.getPrefs();
        String defaultToken = "";
        // Typed preference read for a String value; the other branches only apply to other types.
        KClass<?> type = Reflection.getOrCreateKotlinClass(String.class);
        String token;
        // type was just set to String's class, so this test always holds and the else branch never
        // runs here.
        if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(String.class))) {
            // A missing fcm_token gives "", which is still sent in the request.
            token = prefs.getString("fcm_token", "");
        } else {
            Object stored;
            if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(int.class))) {
                Integer defaultInt = (Integer) (Object) (!((Object) defaultToken instanceof Integer) ? null : defaultToken);
                stored = prefs.getInt("fcm_token", defaultInt != null ? defaultInt.intValue() : -1);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(boolean.class))) {
                Boolean defaultBoolean = (Boolean) (Object) (!((Object) defaultToken instanceof Boolean) ? null : defaultToken);
                stored = prefs.getBoolean("fcm_token", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
            } else if (Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(float.class))) {
                Float defaultFloat = (Float) (Object) (!((Object) defaultToken instanceof Float) ? null : defaultToken);
                stored = prefs.getFloat("fcm_token", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
            } else {
                if (!Intrinsics.areEqual(type, Reflection.getOrCreateKotlinClass(long.class))) {
                    // Reached only for a type other than String, Int, Boolean, Float or Long.
                    throw new UnsupportedOperationException("Not yet implemented");
                }

                Long defaultLong = (Long) (Object) (!((Object) defaultToken instanceof Long) ? null : defaultToken);
                stored = prefs.getLong("fcm_token", defaultLong != null ? defaultLong.longValue() : -1L);
            }
            token = (String) stored;
        }

        // A null token throws here, before LoginParams is built, so no request is sent.
        if (token == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // The request carries the checked email, the password and the token, and the remaining
            // three arguments are fixed.
            LoginParams login = new LoginParams(emailValue, password, token, null, 8, null);
            // Each call adds another source to resultData. Earlier sources stay attached, and
            // their values also reach resultData while it is observed.
            MediatorLiveData<Object> result = this.getResultData();
            // CommonUtils.toLiveData turns the loginSessions call into a LiveData, with
            // UserInfoResultHandler passed alongside.
            LiveData data = CommonUtils.toLiveData(this.repository.getApi().loginSessions(login), UserInfoResultHandler.INSTANCE);
            result.addSource(data, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    // Forwards the reply unchanged, so observers see both ViewModelArgument
                    // messages and network results on the same holder.
                    SignInViewModel.this.getResultData().setValue(value);
                }
            });
        }
    }

    @NotNull
    public final MediatorLiveData<String> getEmailData() {
        // Returns the Lazy's single instance; the cast matches the MediatorLiveData that
        // SignInStringLiveDataFactory builds.
        return (MediatorLiveData) emailData$delegate.getValue();
    }

    @NotNull
    public final MediatorLiveData<String> getPasswordData() {
        return (MediatorLiveData) passwordData$delegate.getValue();
    }

    @NotNull
    public final MediatorLiveData<Object> getResultData() {
        // The one holder for validation messages and forwarded replies, so observers must check
        // each value's type.
        return (MediatorLiveData) resultData$delegate.getValue();
    }
}
