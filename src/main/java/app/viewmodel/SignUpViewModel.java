/*
 * Runs the sign-up flow. Views fill the email, password and confirm holders and set termsChecked,
 * then call signUp, which validates them in a fixed order. signUp either posts one MessageArgument
 * to result or starts a registerCandidate request. The holders are Lazy delegates built on their
 * first getter call, so signUp and observers share them. The request's LiveData is added to result
 * as a source, so validation messages and server replies reach observers through the same
 * MediatorLiveData.
 */
package app.viewmodel;

import app.utils.CommonUtils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dormedor.R;
import com.dormedor.network.model.apirequest.LoginParams;

import app.base.PrefsViewModel;
import app.viewmodel.ViewModelArgument.MessageArgument;
import app.network.callbacks.ServiceProvider;
import app.network.callbacks.SignUpResultHandler;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SignUpViewModel extends PrefsViewModel {
    /**
     * Must be true before login sends a request. Otherwise the terms message is posted.
     */
    public boolean termsChecked;
    /**
     * Set by the constructor; its getApi supplies the registerCandidate call in signUp.
     */
    public ServiceProvider repository;
    /**
     * These initializers run after super returns and before the constructor body, so the Lazy
     * objects exist before repository and context are assigned. No holder is built until a getter
     * runs.
     */
    public final Lazy emailLive$delegate = LazyKt.lazy(SignUpStringProvider.EMAIL);
    public final Lazy passwordLive$delegate = LazyKt.lazy(SignUpStringProvider.PASSWORD);
    public final Lazy confirmPasswordLive$delegate = LazyKt.lazy(SignUpStringProvider.CONFIRM_PASSWORD);
    public final Lazy resultLive$delegate = LazyKt.lazy(SignUpEventProvider.INSTANCE);
    public final Context context;

    public final MutableLiveData<String> getEmail() {
        return (MutableLiveData) emailLive$delegate.getValue();
    }

    public final MutableLiveData<String> getPassword() {
        return (MutableLiveData) passwordLive$delegate.getValue();
    }

    public final MutableLiveData<String> getConfirmPassword() {
        return (MutableLiveData) confirmPasswordLive$delegate.getValue();
    }

    /**
     * A single MediatorLiveData for validation messages and forwarded server replies, so observers
     * receive both kinds of value on it.
     */
    public final MediatorLiveData<Object> getResult() {
        return (MediatorLiveData) resultLive$delegate.getValue();
    }


    /**
     * Checks run in this order: blank email, isValidEmail, blank password, isValidPassword, blank
     * confirm, mismatch, then unchecked terms. The first failure posts a MessageArgument message to
     * result and stops, and the sign-up request is sent only after all pass.
     */
    public final void signUp() {
        String string;
        CharSequence charSequence = getEmail().getValue();
        // Null and empty both count as blank, here and in the later password checks.
        if (charSequence == null || charSequence.length() == 0) {
            string = context.getString(R.string.msg_blank_email);
            // setValue must run on the main thread; a call from any other thread throws
            // IllegalStateException.
            getResult().setValue(new MessageArgument(string));
            return;
        }

        // Re-reads the email after the blank check. A null here throws NullPointerException
        // instead of posting a message.
        String email = getEmail().getValue();
        if (email == null) {
            throw new NullPointerException();
        } else if (CommonUtils.isValidEmail(email)) {
            CharSequence password = getPassword().getValue();
            // For example, a valid email with an empty password posts msg_blank_password, and the
            // confirm field and terms are never looked at.
            if (password == null || password.length() == 0) {
                string = context.getString(R.string.msg_blank_password);
                getResult().setValue(new MessageArgument(string));
            } else {

                String password2 = getPassword().getValue();
                if (password2 == null) {
                    throw new NullPointerException();
                } else if (CommonUtils.isValidPassword(password2)) {

                    CharSequence cpassword = getConfirmPassword().getValue();
                    // An empty confirm field posts msg_blank_cpassword before any comparison is
                    // made.
                    if (cpassword == null || cpassword.length() == 0) {
                        string = context.getString(R.string.msg_blank_cpassword);
                        getResult().setValue(new MessageArgument(string));
                    } else {

                        // String.valueOf maps null to "null". Both fields are non-empty here, so
                        // equals compares the typed text.
                        String passwordText = String.valueOf(getPassword().getValue());
                        String confirmPasswordText = String.valueOf(getConfirmPassword().getValue());
                        // equals is exact and case-sensitive, so "Abc1" against "abc1", or a
                        // trailing space on one side, posts confirm_password_msg.
                        if (!passwordText.equals(confirmPasswordText)) {
                            string = context.getString(R.string.confirm_password_msg);
                            getResult().setValue(new MessageArgument(string));
                            // Returns at once, whereas the other branches reach the final return
                            // through the if chain; either way nothing else runs.
                            return;
                        }

                        // Terms are checked last, so an unchecked box is reported only once every
                        // field is valid.
                        if(termsChecked){
                            MediatorLiveData<Object> result = getResult();
                            ServiceProvider loginRepository = repository;
                            // Values are read again here. The earlier checks ruled out null, so
                            // these throws act only as guards.
                            String email2 = getEmail().getValue();
                            if (email2 == null) {
                                throw new NullPointerException();
                            }
                            String password3 = getPassword().getValue();
                            if (password3 == null) {
                                throw new NullPointerException();
                            }
                            // The stored token is read only after every check passes, just before
                            // the request.
                            SharedPreferences preferences = getPrefs();
                            String defaultToken = "";
                            // typed preference read of the stored FCM token
                            KClass prefType = Reflection.getOrCreateKotlinClass(String.class);
                            String fcmToken;
                            // With prefType equal to String.class, the stored fcm_token is read as
                            // a string, falling back to "" when the key is absent.
                            if (prefType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                                fcmToken = preferences.getString("fcm_token", "");
                            } else {
                                Object stored;
                                if (prefType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                                    Integer defaultInt = (Integer) (Object) (!((Object) defaultToken instanceof Integer) ? null : defaultToken);
                                    stored = preferences.getInt("fcm_token", defaultInt != null ? defaultInt.intValue() : -1);
                                } else if (prefType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                                    Boolean defaultBoolean = (Boolean) (Object) (!((Object) defaultToken instanceof Boolean) ? null : defaultToken);
                                    stored = preferences.getBoolean("fcm_token", defaultBoolean != null ? defaultBoolean.booleanValue() : false);
                                } else if (prefType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                                    Float defaultFloat = (Float) (Object) (!((Object) defaultToken instanceof Float) ? null : defaultToken);
                                    stored = preferences.getFloat("fcm_token", defaultFloat != null ? defaultFloat.floatValue() : -1.0F);
                                } else {
                                    if (!prefType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                                        throw new UnsupportedOperationException("Not yet implemented");
                                    }
                                    Long defaultLong = (Long) (Object) (!((Object) defaultToken instanceof Long) ? null : defaultToken);
                                    stored = preferences.getLong("fcm_token", defaultLong != null ? defaultLong.longValue() : -1L);
                                }
                                fcmToken = (String) stored;
                            }
                            // Checked before the request is built, so a null token throws and
                            // nothing is sent.
                            if (fcmToken == null) {
                                throw new NullPointerException();
                            }
                            // The token read above goes into LoginParams with the email and
                            // password. The observer forwards every value the request source emits
                            // into result, alongside the validation messages.
                            result.addSource(CommonUtils.toLiveData(loginRepository.getApi().registerCandidate(new LoginParams(email2, password3, fcmToken, null, 8, null)), SignUpResultHandler.INSTANCE), new Observer() {
                                @Override
                                public final void onChanged(Object it) {
                                    // Forwards each emitted value as is, so observers tell replies
                                    // apart from MessageArgument values by their type.
                                    getResult().setValue(it);
                                }
                            });
                        }else{
                            // With every field valid but termsChecked false, term_not_check_msg is
                            // posted and no request starts.
                            string = context.getString(R.string.term_not_check_msg);
                            getResult().setValue(new MessageArgument(string));
                        }
                    }
                } else
                {
                    // Reached when isValidPassword rejects the password. The confirm field is not
                    // checked in that case.
                    string = context.getString(R.string.password_too_short_msg);
                    getResult().setValue(new MessageArgument(string));
                }
            }

        } else {
            // Reached when isValidEmail returns false; the password fields are not examined at
            // all.
            string = context.getString(R.string.msg_valid_email);
            getResult().setValue(new MessageArgument(string));
        }
        return;
    }

    public SignUpViewModel(Application application, ServiceProvider rep) {
        super(application);
        // Kept for the registerCandidate call that signUp makes once validation passes.
        repository = rep;
        // Holds the application context, not an Activity, since the view model can outlive its
        // screen.
        context = application.getApplicationContext();
    }
}
