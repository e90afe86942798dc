/*
 * Checks the email held in emailData and either requests a password reset or reports why it
 * cannot. When the email is null, empty or fails CommonUtils.isValidEmail, sendForgotPassword
 * posts a message argument built from a string resource into resultData. Otherwise it sends
 * ForgotPasswordParams to the resetPassword API and attaches the resulting LiveData to resultData,
 * so the reply, mapped by MessageResultHandler, is copied in. The caller must set emailData first,
 * and both holders are made lazily on their first getter call.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.ForgotPasswordParams;

import org.jetbrains.annotations.NotNull;

import app.base.PrefsViewModel;
import app.network.callbacks.MessageResultHandler;
import app.network.callbacks.ServiceProvider;
import app.utils.CommonUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordViewModel extends PrefsViewModel {
    public final Context context;
    public ServiceProvider repository;
    @NotNull
    public final Lazy emailData$delegate;
    @NotNull
    public final Lazy resultData$delegate;

    /**
     * A blank or rejected email each sets a message and stops; only an email that passes isValidEmail sends
     * a request.
     */
    public final void sendForgotPassword() {
        boolean emailBlank;
        String message;
        ViewModelArgument<String> key;
        MutableLiveData<Object> target;
        // Null and length 0 count as blank. Whitespace-only text such as " " has length 1, so it
        // goes on to isValidEmail.
        if (this.getEmailData().getValue() != null && this.getEmailData().getValue().length() != 0) {
            emailBlank = false;
        } else {
            emailBlank = true;
        }

        if (emailBlank) {
            target = this.getResultData();
            message = this.context.getString(R.string.msg_blank_email);
            Intrinsics.checkExpressionValueIsNotNull(message, "mContext.getString(R.string.msg_blank_email)");
            key = new ViewModelArgument.MessageArgument(message);
            // postValue may be called from any thread; observers see the message only once the
            // main thread runs the posted task.
            target.postValue(key);
            return;
        }

        // The value is read again, and the null check below throws NullPointerException if
        // emailData was cleared after the blank check.
        String email = this.getEmailData().getValue();
        if (email == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(email, "email.value!!");
        if (CommonUtils.isValidEmail(email)) {
            email = this.getEmailData().getValue();
            if (email == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            Intrinsics.checkExpressionValueIsNotNull(email, "email.value!!");
            ForgotPasswordParams params = new ForgotPasswordParams(email);
            MediatorLiveData<Object> result = this.getResultData();
            LiveData liveData = CommonUtils.toLiveData(repository.getApi().resetPassword(params), MessageResultHandler.INSTANCE);
            // The observer runs on the main thread, so setValue is allowed there. Each change of
            // the request's LiveData replaces resultData's value.
            result.addSource(liveData, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    ForgotPasswordViewModel.this.getResultData().setValue(value);
                }
            });
        } else {
            target = this.getResultData();
            message = this.context.getString(R.string.msg_valid_email);
            Intrinsics.checkExpressionValueIsNotNull(message, "mContext.getString(R.string.msg_valid_email)");
            key = new ViewModelArgument.MessageArgument(message);
            target.postValue(key);
        }
    }

    public ForgotPasswordViewModel(Application application, ServiceProvider serviceProvider) {
        super(application);
        repository = serviceProvider;
        // Kept so sendForgotPassword can look up its message strings.
        context = application.getApplicationContext();
        emailData$delegate = LazyKt.lazy(ForgotPasswordEmailLiveDataFactory.INSTANCE);
        resultData$delegate = LazyKt.lazy(ForgotPasswordResultLiveDataFactory.INSTANCE);
    }

    @NotNull
    public final MediatorLiveData<String> getEmailData() {
        return (MediatorLiveData) emailData$delegate.getValue();
    }

    @NotNull
    public final MediatorLiveData<Object> getResultData() {
        return (MediatorLiveData) resultData$delegate.getValue();
    }
}
