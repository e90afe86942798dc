/*
 * Carries one final flag that Gson serializes under the JSON key is_notify.
 */
package com.dormedor.network.model.apirequest;

public final class UpdateNotificationParams {

    @com.google.gson.annotations.SerializedName("is_notify")
    public final boolean isNotify;

    public UpdateNotificationParams(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public final boolean isNotify() {
        return this.isNotify;
    }
}
