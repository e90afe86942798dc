/*
 * Version-check response that adds an UpgradeInfo, read from "data", to the result and message
 * inherited from BaseResponse.
 */
package app.version.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CheckVersionResponse extends BaseResponse {
    @SerializedName("data")
    public final UpgradeInfo data = null;

    public CheckVersionResponse() {
        super(null, null, 3);
    }

    /**
     * Equality and hashCode look only at data and ignore result and message. Two responses with
     * equal upgrade types but different messages are therefore equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CheckVersionResponse) {
                CheckVersionResponse response = (CheckVersionResponse) other;
                if (Intrinsics.areEqual(data, response.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UpgradeInfo info = data;
        return info != null ? info.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("CheckVersionResponse(data=").append(data).append(")").toString();
    }
}
