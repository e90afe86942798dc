package app.version.model;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply shape. result and message stay null when the JSON lacks them.
 */
public class BaseResponse {
    @SerializedName("result")
    public final Boolean result;
    @SerializedName("message")
    public final String message;

    // Both fields start out null; Gson fills them in.
    public BaseResponse(Boolean result, String message, int defaultMask) {
        this.result = null;
        this.message = null;
    }

    /**
     * The three-argument constructor ignores its arguments, so both fields stay null.
     */
    public BaseResponse() {
        this(null, null, 3);
    }
}
