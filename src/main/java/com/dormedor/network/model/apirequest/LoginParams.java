/*
 * Login request body: an email and password fixed at construction, plus a device token and type
 * that Gson writes as device_token and device_type and that may be replaced later. Every field
 * must be non-null, since the constructor and both setters throw a NullPointerException otherwise.
 */
package com.dormedor.network.model.apirequest;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginParams {

    @SerializedName("device_token")
    public String deviceToken;

    @SerializedName("device_type")
    public String deviceType;

    public final String email;

    public final String password;

    public LoginParams(String email, String password, String deviceToken, String deviceType) {
        if (email == null) {
            Intrinsics.throwJavaNpe("email");
            throw null;
        }
        if (password == null) {
            Intrinsics.throwJavaNpe("password");
            throw null;
        }
        if (deviceToken == null) {
            Intrinsics.throwJavaNpe("deviceToken");
            throw null;
        }
        if (deviceType == null) {
            Intrinsics.throwJavaNpe("deviceType");
            throw null;
        }
        this.email = email;
        this.password = password;
        this.deviceToken = deviceToken;
        this.deviceType = deviceType;
    }

    /**
     * Null is refused here as well, so the non-null rule the constructor sets still holds after a
     * change.
     */
    public final void setDeviceToken(String deviceToken) {
        if (deviceToken == null) {
            Intrinsics.throwJavaNpe("<set-?>");
            throw null;
        }
        this.deviceToken = deviceToken;
    }

    public final void setDeviceType(String deviceType) {
        if (deviceType == null) {
            Intrinsics.throwJavaNpe("<set-?>");
            throw null;
        }
        this.deviceType = deviceType;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
    }

    // Default-argument constructor: bit 8 of mask makes the device type default to "Android".
    public LoginParams(String email, String password, String deviceToken, String deviceType, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is tested, so mask 8 or 12 gives "Android" whatever deviceType was passed,
        // while mask 4 keeps the passed value; deviceToken gets no default, and a null one still
        // fails the main constructor's check.
        this(email, password, deviceToken, (mask & 8) != 0 ? "Android" : deviceType);
    }
}
