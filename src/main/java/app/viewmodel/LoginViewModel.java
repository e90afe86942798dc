package app.viewmodel;

import app.utils.CommonUtils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.LoginParams;

import app.base.PrefsViewModel;
import app.viewmodel2.KeyArgument;
import app.network.callbacks.ServiceProvider;
import app.network.callbacks.UserInfoResultHandlerCopy;
import j.r.o_2;
import j.r.q_2;
import j.r.r_2;
import o.d_2;

public final class LoginViewModel extends PrefsViewModel {
    /**
     * Must be true before login sends a request. Otherwise the terms message is posted.
     */
    public boolean termsChecked;
    public ServiceProvider repository;
    public final d_2 emailLive$delegate = d.j.a.s.a.R(LoginStringProvider.SECOND);
    public final d_2 passwordLive$delegate = d.j.a.s.a.R(LoginStringProvider.THIRD);
    public final d_2 confirmPasswordLive$delegate = d.j.a.s.a.R(LoginStringProvider.FIRST);
    public final d_2 resultLive$delegate = d.j.a.s.a.R(LoginEventProvider.INSTANCE);
    public final Context context;

    public final q_2<String> getEmail() {
        return (q_2) emailLive$delegate.getValue();
    }

    public final q_2<String> getPassword() {
        return (q_2) passwordLive$delegate.getValue();
    }

    public final q_2<String> getConfirmPassword() {
        return (q_2) confirmPasswordLive$delegate.getValue();
    }

    public final o_2<Object> getResult() {
        return (o_2) resultLive$delegate.getValue();
    }


    /**
     * Checks run in this order: blank email, email format U, blank password, length check V, blank
     * confirm, mismatch, then unchecked terms. The first failure posts a KeyArgument message to
     * result and stops, and the login request is sent only after all pass.
     */
    public final void login() {
        String string;
        CharSequence charSequence = getEmail().d();
        // Null and empty both count as blank, here and in the later password checks.
        if (charSequence == null || charSequence.length() == 0) {
            string = context.getString(R.string.msg_blank_email);
            getResult().i(new KeyArgument<>(string));
            return;
        }

        // Re-reads the email after the blank check. A null here throws NullPointerException
        // instead of posting a message.
        String email = getEmail().d();
        if (email == null) {
            throw new NullPointerException();
        } else if (CommonUtils.isValidEmail(email)) {
            CharSequence password = getPassword().d();
            if (password == null || password.length() == 0) {
                string = context.getString(R.string.msg_blank_password);
                getResult().i(new KeyArgument<>(string));
            } else {

                String password2 = getPassword().d();
                if (password2 == null) {
                    throw new NullPointerException();
                } else if (CommonUtils.isValidPassword(password2)) {

                    CharSequence cpassword = getConfirmPassword().d();
                    if (cpassword == null || cpassword.length() == 0) {
                        string = context.getString(R.string.msg_blank_cpassword);
                        getResult().i(new KeyArgument<>(string));
                    } else {

                        // String.valueOf maps null to "null". Both fields are non-empty here, so
                        // equals compares the typed text.
                        String str = String.valueOf(getPassword().d());
                        String str2 = String.valueOf(getConfirmPassword().d());
                        if (!str.equals(str2)) {
                            string = context.getString(R.string.confirm_password_msg);
                            getResult().i(new KeyArgument<>(string));
                            return;
                        }

                        if(termsChecked){
                            o_2<Object> result = getResult();
                            ServiceProvider loginRepository = repository;
                            String email2 = getEmail().d();
                            if (email2 == null) {
                                throw new NullPointerException();
                            }
                            String password3 = getPassword().d();
                            if (password3 == null) {
                                throw new NullPointerException();
                            }
                            // The stored token is read only after every check passes, just before
                            // the request.
                            SharedPreferences preferences = getPrefs();
                            String defaultToken = "";
                            // typed preference read of the stored FCM token
                            o.u.b prefType = o.r.c.p_2.a(String.class);
                            String str3;
                            // With prefType equal to String.class, the stored fcm_token is read as
                            // a string, falling back to "" when the key is absent.
                            if (prefType.equals(o.r.c.p_2.a(String.class))) {
                                str3 = preferences.getString("fcm_token", "");
                            } else {
                                Object stored;
                                if (prefType.equals(o.r.c.p_2.a(int.class))) {
                                    Integer defaultInt = (Integer) (Object) (!((Object) defaultToken instanceof Integer) ? null : defaultToken);
                                    stored = preferences.getInt("fcm_token", defaultInt != null ? defaultInt.intValue() : -1);
                                } else if (prefType.equals(o.r.c.p_2.a(boolean.class))) {
                                    Boolean defaultBoolean = (Boolean) (Object) (!((Object) defaultToken instanceof Boolean) ? null : defaultToken);
                                    stored = preferences.getBoolean("fcm_token", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
                                } else if (prefType.equals(o.r.c.p_2.a(float.class))) {
                                    Float defaultFloat = (Float) (Object) (!((Object) defaultToken instanceof Float) ? null : defaultToken);
                                    stored = preferences.getFloat("fcm_token", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
                                } else {
                                    if (!prefType.equals(o.r.c.p_2.a(long.class))) {
                                        throw new UnsupportedOperationException("Not yet implemented");
                                    }
                                    Long defaultLong = (Long) (Object) (!((Object) defaultToken instanceof Long) ? null : defaultToken);
                                    stored = preferences.getLong("fcm_token", defaultLong != null ? defaultLong.longValue() : -1L);
                                }
                                str3 = (String) stored;
                            }
                            if (str3 == null) {
                                throw new NullPointerException();
                            }
                            // The token read above goes into LoginParams with the email and
                            // password. The observer forwards every value the request source emits
                            // into result, alongside the validation messages.
                            result.k(CommonUtils.toLiveData(loginRepository.getService().login(new LoginParams(email2, password3, str3, null, 8, null)), UserInfoResultHandlerCopy.INSTANCE), new r_2() {
                                @Override
                                public final void onChanged(Object it) {
                                    getResult().i(it);
                                }
                            });
                        }else{
                            string = context.getString(R.string.term_not_check_msg);
                            getResult().i(new KeyArgument<>(string));
                        }
                    }
                } else
                {
                    // Reached when V rejects the password. The confirm field is not checked in
                    // that case.
                    string = context.getString(R.string.password_too_short_msg);
                    getResult().i(new KeyArgument<>(string));
                }
            }

        } else {
            string = context.getString(R.string.msg_valid_email);
            getResult().i(new KeyArgument<>(string));
        }
        return;
    }

    public LoginViewModel(Application application, ServiceProvider rep) {
        super(application);
        repository = rep;
        // Holds the application context, not an Activity, since the view model can outlive its
        // screen.
        Context applicationContext = application.getApplicationContext();
        context = applicationContext;
    }
}
