/*
 * Carries one code for a confirmation request; the constructor throws a NullPointerException
 * naming "code" when given null.
 */
package com.dormedor.network.model.apirequest;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmCodeParams {

    public final String code;

    public ConfirmCodeParams(String code) {
        if (code == null) {
            Intrinsics.throwJavaNpe("code");
            throw null;
        }
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
