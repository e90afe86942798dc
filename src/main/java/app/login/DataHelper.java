/*
 * Static helpers for requests and encrypted text. They wrap a string as a text/plain OkHttp body,
 * pick a country code, check document file extensions and URL schemes, and build favourite-job
 * parameters. decryptString splits a payload into ciphertext and a trailing IV. It then gets the
 * key from AesCipher.deriveKey and decrypts through AesCipher.transform, turning most failures
 * into an empty string.
 */
package app.login;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dormedor.network.model.apirequest.FavJobParams;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.utils.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class DataHelper {
    public static final DataHelper INSTANCE = new DataHelper();

    static {
        String tmp = String.valueOf(Build.VERSION.SDK_INT);
    }

    public static RequestBody toRequestBody(@NonNull String text) {
        // A null text throws NullPointerException through Intrinsics.throwJavaNpe instead of
        // producing a body.
        if (text != null) {
            MediaType contentType = MediaType.Companion.parse("text/plain");
            return RequestBody.Companion.create(contentType, text);
        } else {
            Intrinsics.throwJavaNpe("$this$toRequestBody");
            throw null;
        }
    }

    public static String getCountryCode(String country) {
        // isCvBuild compares two equal literals, so as written this always returns UK.
        if (INSTANCE.isCvBuild()) {
            return "UK";
        } else {
            return !TextUtils.isEmpty(country) && !StringsKt.equals(country, "USA", true) ? "IN" : "US";
        }
    }

    public static boolean isCvBuild() {
        return Intrinsics.areEqual("cv", "cv");
    }

    public static boolean isResumeBuild() {
        return Intrinsics.areEqual("cv", "resume");
    }

    /**
     * Matching is case-sensitive, so only the listed all-lowercase and all-uppercase endings pass.
     * report.pdf and REPORT.PDF return true, report.Pdf returns false, and null or empty returns
     * false.
     */
    public static boolean hasValidExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        } else return StringsKt.endsWith(fileName, ".txt", false)
                || StringsKt.endsWith(fileName, ".TXT", false)
                || StringsKt.endsWith(fileName, ".PDF", false)
                || StringsKt.endsWith(fileName, ".pdf", false)
                || StringsKt.endsWith(fileName, ".doc", false)
                || StringsKt.endsWith(fileName, ".docx", false)
                || StringsKt.endsWith(fileName, ".DOCX", false)
                || StringsKt.endsWith(fileName, ".DOC", false);
    }

    public static boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && CommonUtils.orFalse(url != null ? StringsKt.startsWith(url, "http", false) : null);
    }

    /**
     * Returns the decrypted text, or an empty string when the payload cannot be split or
     * decrypted. Only IllegalBlockSizeException escapes to the caller.
     */
    public static String decryptString(String encriptedStr) throws IllegalBlockSizeException {
        Exception e;
        String completeDataStr = "";
        String decriptedStr = null;

        try {
            AesCipher crypt = new AesCipher();
            String key = AesCipher.deriveKey();
            // The last 16 characters of the payload carry the IV.
            String iv = encriptedStr.substring(encriptedStr.length() - 16, (encriptedStr.length()));
            // Example: a 40-character payload gives characters 24 to 39 as the IV and 0 to 23 as
            // Base64 ciphertext. A null payload or one shorter than 16 characters throws inside
            // this try, reaches the generic catch and returns an empty string.
            String subData = encriptedStr.substring(0, encriptedStr.length() - 16);
            decriptedStr = crypt.transform(subData, key, iv);
        } catch (InvalidKeyException invalidKeyException) {
            invalidKeyException.printStackTrace();
            return completeDataStr;
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
            return completeDataStr;
        } catch (NoSuchPaddingException noSuchPaddingException) {
            noSuchPaddingException.printStackTrace();
            return completeDataStr;
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
            return completeDataStr;
        } catch (InvalidAlgorithmParameterException invalidAlgorithmParameterException) {
            invalidAlgorithmParameterException.printStackTrace();
            return completeDataStr;
        } catch (IllegalBlockSizeException illegalBlockSizeException) {
            illegalBlockSizeException.printStackTrace();
            // IllegalBlockSizeException, for example a ciphertext whose length is not a multiple
            // of 16 bytes, is rethrown instead of being swallowed like the others.
            throw illegalBlockSizeException;
        } catch (Exception exception) {
            // This also catches BadPaddingException from a wrong key or damaged data, and runtime
            // failures such as a bad Base64 decode.
            e = exception;
            ((Throwable) e).printStackTrace();
            return completeDataStr;
        }

        try {
            // If this call throws, the decrypted text is still returned, so the result never
            // depends on it.
            CommonUtils.tagOf(INSTANCE);
        } catch (Exception exception) {
            e = exception;
            completeDataStr = decriptedStr;
            ((Throwable) e).printStackTrace();
            return completeDataStr;
        }

        String string = "Decrypted Data " + decriptedStr;
        completeDataStr = decriptedStr;
        return completeDataStr;
    }

    public static FavJobParams buildFavJobParams(long jobId, boolean isFav, boolean isThirdParty) {
        // isFav is negated before it goes into the params.
        FavJobParams param = new FavJobParams(jobId, !isFav, null, null, 12, null);
        // Only third-party jobs get the third-party flag and the platform name; other jobs keep
        // the constructor values.
        if (isThirdParty) {
            param.setThirdPartyJob(isThirdParty);
            param.setThirdPartyPlatform("ResumeLibrary");
        }

        return param;
    }
}
