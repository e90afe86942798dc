/*
 * Backs a change-password screen in which three lazily created LiveData fields hold the
 * verification code, the new password and its confirmation, while a fourth field, result, carries
 * either a MessageArgument with a localized error or the outcome of the API call. submit reads the
 * three text fields and validates them in a fixed order. Once every check passes, it attaches the
 * changePassword request's LiveData as a source of result and forwards each value that request
 * emits. email must be set before a submit gets past validation.
 */
package app.viewmodel;

import app.utils.CommonUtils;

import android.app.Application;
import android.content.Context;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.ChangePasswordParams;

import app.base.PrefsViewModel;
import app.viewmodel.ViewModelArgument.MessageArgument;
import app.network.callbacks.CommonResultHandler;
import app.network.callbacks.ServiceProvider;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangePasswordViewModel extends PrefsViewModel {
    /**
     * Supplies the API whose changePassword call submit makes.
     */
    public ServiceProvider repository;
    /**
     * Each lazy delegate builds its LiveData on the first getter call and returns that same
     * instance afterwards, so the screen's observers and submit share one object per field.
     */
    public final Lazy verificationCodeLive$delegate = LazyKt.lazy(ChangePasswordStringProvider.VERIFICATION_CODE);
    public final Lazy confirmPasswordLive$delegate = LazyKt.lazy(ChangePasswordStringProvider.CONFIRM_PASSWORD);
    public final Lazy newPasswordLive$delegate = LazyKt.lazy(ChangePasswordStringProvider.NEW_PASSWORD);
    public final Lazy resultLive$delegate = LazyKt.lazy(ChangePasswordEventProvider.INSTANCE);
    public String email;
    public boolean isForgotPassword;
    /**
     * Application context used to resolve the error message strings.
     */
    public final Context mContext;

    public final MediatorLiveData<String> getVerificationCode() {
        return (MediatorLiveData) verificationCodeLive$delegate.getValue();
    }

    public final MediatorLiveData<String> getConfirmPassword() {
        return (MediatorLiveData) confirmPasswordLive$delegate.getValue();
    }

    public final MediatorLiveData<String> getNewPassword() {
        return (MediatorLiveData) newPasswordLive$delegate.getValue();
    }

    public final MediatorLiveData<Object> getResult() {
        return (MediatorLiveData) resultLive$delegate.getValue();
    }

    /**
     * Validates in a fixed order and posts one MessageArgument message to result at the first failed
     * check: verification code, new password, isValidPassword, confirm password, then match. The
     * request is sent only when all checks pass.
     */
    public final void submit() {
        String string;

        CharSequence verificationCode = getVerificationCode().getValue();
        // An empty string counts as missing, the same as null, so a cleared field fails here.
        if (verificationCode == null || verificationCode.length() == 0) {
            string = mContext.getString(R.string.check_mail);
            getResult().setValue(new MessageArgument(string));
        } else {
            CharSequence newPassword = getNewPassword().getValue();
            if (newPassword == null || newPassword.length() == 0) {
                string = mContext.getString(R.string.msg_blank_npassword);
                getResult().setValue(new MessageArgument(string));
            } else {
                String password = getNewPassword().getValue();
                // The check above already rejected null, so this throw is normally not reached.
                if (password == null) {
                    throw new NullPointerException();
                } else if (CommonUtils.isValidPassword(password)) {
                    CharSequence confirmPassword = getConfirmPassword().getValue();
                    if (confirmPassword == null || confirmPassword.length() == 0) {
                        String string2 = mContext.getString(R.string.msg_blank_cpassword);
                        getResult().setValue(new MessageArgument(string2));
                    } else {
                        // Both values are non-null by this point, so equals compares the actual
                        // entries: abc123 against abc124 fails and posts confirm_password_msg.
                        String newPasswordText = String.valueOf(getNewPassword().getValue());
                        String confirmPasswordText = String.valueOf(getConfirmPassword().getValue());
                        if (!newPasswordText.equals(confirmPasswordText)) {
                            String string3 = mContext.getString(R.string.confirm_password_msg);
                            getResult().setValue(new MessageArgument(string3));
                            return;
                        }
                        MediatorLiveData<Object> result = getResult();
                        ServiceProvider service = repository;
                        String userEmail = email;
                        // A missing email throws NullPointerException instead of posting a
                        // message, so email must be set before submit reaches this point.
                        if (userEmail != null) {
                            String newPasswordValue = getNewPassword().getValue();
                            String cpassword = getConfirmPassword().getValue();
                            if (newPasswordValue == null) {
                                throw new NullPointerException();
                            } else if (cpassword != null) {
                                // The code was already checked as non-empty at the start of
                                // submit.
                                String code = getVerificationCode().getValue();
                                // Turns the API call into LiveData through CommonResultHandler and
                                // forwards each emitted value into result, so observers of result
                                // receive validation messages and the server outcome on one
                                // stream.
                                result.addSource(CommonUtils.toLiveData(service.getApi().changePassword(new ChangePasswordParams(userEmail, newPasswordValue, cpassword, code)), CommonResultHandler.INSTANCE), new Observer() {
                                    @Override
                                    public final void onChanged(Object it) {
                                        getResult().setValue(it);
                                    }
                                });
                            } else {
                                throw new NullPointerException();
                            }
                        } else {
                            throw new NullPointerException();
                        }
                    }
                } else {
                    String string4 = mContext.getString(R.string.new_password_too_short_msg);
                    getResult().setValue(new MessageArgument(string4));
                }
            }
        }
    }

    public ChangePasswordViewModel(Application application, ServiceProvider rep) {
        super(application);
        this.repository = rep;
        // Keeps the application context so that message strings resolve without holding on to an
        // Activity.
        this.mContext = application.getApplicationContext();
    }
}
