/*
 * Stand-in for the Facebook SDK's FacebookException (facebook-core), whose real one reports errors
 * to Facebook through the SDK. Same name as the class in the real library, which the build leaves out.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
