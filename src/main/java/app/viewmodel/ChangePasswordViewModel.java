package app.viewmodel;

import app.utils.CommonUtils;

import android.app.Application;
import android.content.Context;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.ChangePasswordParams;

import app.base.PrefsViewModel;
import app.viewmodel2.KeyArgument;
import app.network.callbacks.CommonResultHandler;
import app.network.callbacks.ServiceProvider;
import j.r.o_2;
import j.r.r_2;
import o.d_2;

public final class ChangePasswordViewModel extends PrefsViewModel {
    public ServiceProvider repository;
    public final d_2 currentPasswordLive$delegate = d.j.a.s.a.R(ChangePasswordStringProvider.FIRST);
    public final d_2 confirmPasswordLive$delegate = d.j.a.s.a.R(ChangePasswordStringProvider.SECOND);
    public final d_2 newPasswordLive$delegate = d.j.a.s.a.R(ChangePasswordStringProvider.THIRD);
    public final d_2 resultLive$delegate = d.j.a.s.a.R(ChangePasswordEventProvider.INSTANCE);
    public String token;
    public boolean isBusy;
    public final Context mContext;

    public final o_2<String> getCurrentPassword() {
        return (o_2) currentPasswordLive$delegate.getValue();
    }

    public final o_2<String> getConfirmPassword() {
        return (o_2) confirmPasswordLive$delegate.getValue();
    }

    public final o_2<String> getNewPassword() {
        return (o_2) newPasswordLive$delegate.getValue();
    }

    public final o_2<Object> getResult() {
        return (o_2) resultLive$delegate.getValue();
    }

    /**
     * Validates in a fixed order and posts one KeyArgument message to result at the first failed
     * check: current password, new password, length check V, confirm password, then match. The
     * request is sent only when all checks pass.
     */
    public final void submit() {
        String string;

        CharSequence currentPassword = getCurrentPassword().d();
        // A null value and an empty string both count as blank, here and below.
        if (currentPassword == null || currentPassword.length() == 0) {
            string = mContext.getString(R.string.check_mail);
            getResult().i(new KeyArgument<>(string));
        } else {
            CharSequence confirmPassword = getNewPassword().d();
            if (confirmPassword == null || confirmPassword.length() == 0) {
                string = mContext.getString(R.string.msg_blank_npassword);
                getResult().i(new KeyArgument<>(string));
            } else {
                String password = getNewPassword().d();
                if (password == null) {
                    throw new NullPointerException();
                } else if (CommonUtils.isValidPassword(password)) {
                    CharSequence confirmPassword2 = getConfirmPassword().d();
                    if (confirmPassword2 == null || confirmPassword2.length() == 0) {
                        String string2 = mContext.getString(R.string.msg_blank_cpassword);
                        getResult().i(new KeyArgument<>(string2));
                    } else {
                        // String.valueOf turns a null into "null", so the comparison never throws.
                        // Both fields are already non-empty at this point.
                        String obj = String.valueOf(getNewPassword().d());
                        String obj2 = String.valueOf(getConfirmPassword().d());
                        if (!obj.equals(obj2)) {
                            String string3 = mContext.getString(R.string.confirm_password_msg);
                            getResult().i(new KeyArgument<>(string3));
                            return;
                        }
                        o_2<Object> result = getResult();
                        ServiceProvider query = repository;
                        String token2 = token;
                        // A missing token throws NullPointerException instead of posting a
                        // message, so token must be set before submit reaches this point.
                        if (token2 != null) {
                            String password2 = getNewPassword().d();
                            String cpassword = getConfirmPassword().d();
                            if (password2 == null) {
                                throw new NullPointerException();
                            } else if (cpassword != null) {
                                String password3 = getCurrentPassword().d();
                                // The observer copies every value the request source emits into
                                // result. The screen therefore sees server outcomes on the same
                                // channel as validation errors.
                                result.k(CommonUtils.toLiveData(query.getService().changePassword(new ChangePasswordParams(token2, password2, cpassword, password3)), CommonResultHandler.INSTANCE), new r_2() {
                                    @Override
                                    public final void onChanged(Object it) {
                                        getResult().i(it);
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
                    getResult().i(new KeyArgument<>(string4));
                }
            }
        }
    }

    public ChangePasswordViewModel(Application application, ServiceProvider rep) {
        super(application);
        this.repository = rep;
        // Keeps the application context, not an Activity, since the view model can outlive the
        // screen that created it.
        Context applicationContext = application.getApplicationContext();
        this.mContext = applicationContext;
    }
}
