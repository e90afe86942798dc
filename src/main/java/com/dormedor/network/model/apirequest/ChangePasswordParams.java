/*
 * Holds the fields of a password-change request: the account email, the new password typed twice,
 * and a code. The constructor rejects a null email, password or confirmation but accepts a null
 * code, and every field is final.
 */
package com.dormedor.network.model.apirequest;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordParams {

    public final String email;

    public final String code;

    public final String password;

    public final String password_confirmation;

    /**
     * Arguments come as email, password, confirmation, code, which is not the field order, so
     * positional callers must put the code last.
     */
    public ChangePasswordParams(String email, String password, String password_confirmation, String code) {
        if (email == null) {
            Intrinsics.throwJavaNpe("email");
            throw null;
        }
        if (password == null) {
            Intrinsics.throwJavaNpe("password");
            throw null;
        }
        if (password_confirmation == null) {
            Intrinsics.throwJavaNpe("password_confirmation");
            throw null;
        }
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPassword_confirmation() {
        return this.password_confirmation;
    }
}
