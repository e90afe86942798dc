/*
 * Carries the email for a forgotten-password request; a null email makes the constructor throw a
 * NullPointerException.
 */
package com.dormedor.network.model.apirequest;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordParams {

    public final String email;

    public ForgotPasswordParams(String email) {
        if (email == null) {
            Intrinsics.throwJavaNpe("email");
            throw null;
        }
        this.email = email;
    }

    public final String getEmail() {
        return this.email;
    }
}
