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

import o.r.c.h_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class DataHelper {
    public static final DataHelper INSTANCE = new DataHelper();

    static {
        String tmp = String.valueOf(Build.VERSION.SDK_INT);
    }

    public final RequestBody toRequestBody(@NonNull String $this$toRequestBody) {
        if ($this$toRequestBody != null) {
            MediaType contentType = MediaType.Companion.parse("text/plain");
            return RequestBody.Companion.create(contentType, $this$toRequestBody);
        } else {
            h_2.g("$this$toRequestBody");
            throw null;
        }
    }

    public final String getCountryCode(String country) {
        if (INSTANCE.isCvBuild()) {
            return "UK";
        } else {
            return !TextUtils.isEmpty(country) && !o.w.f.d(country, "USA", true) ? "IN" : "US";
        }
    }

    public final boolean isCvBuild() {
        return h_2.a("cv", "cv");
    }

    public final boolean isResumeBuild() {
        return h_2.a("cv", "resume");
    }

    public final boolean hasValidExtension(String $this$hasValidExtension) {
        if (TextUtils.isEmpty($this$hasValidExtension)) {
            return false;
        } else return o.w.f.b($this$hasValidExtension, ".txt", false, 2)
                || o.w.f.b($this$hasValidExtension, ".TXT", false, 2)
                || o.w.f.b($this$hasValidExtension, ".PDF", false, 2)
                || o.w.f.b($this$hasValidExtension, ".pdf", false, 2)
                || o.w.f.b($this$hasValidExtension, ".doc", false, 2)
                || o.w.f.b($this$hasValidExtension, ".DOC", false, 2);
    }

    public final boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && d.f.a.c.c.q.e.h0(url != null ? o.w.f.z(url, "http", false, 2) : null, false, 1);
    }

    public final String decryptString(String encriptedStr) throws IllegalBlockSizeException {
        Exception e;
        String completeDataStr = "";
        String decriptedStr = null;

        try {
            AesCipher crypt = new AesCipher();
            String key = AesCipher.deriveKey();
            // The last 16 characters of the payload carry the IV.
            String iv = encriptedStr.substring(encriptedStr.length() - 16, (encriptedStr.length()));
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
            throw illegalBlockSizeException;
        } catch (Exception exception) {
            e = exception;
            ((Throwable) e).printStackTrace();
            return completeDataStr;
        }

        try {
            d.f.a.c.c.q.e.y(this);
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

    public final FavJobParams buildFavJobParams(long jobId, boolean isFav, boolean isThirdParty) {
        FavJobParams param = new FavJobParams(jobId, !isFav, null, null, 12, null);
        if (isThirdParty) {
            param.setThirdPartyJob(isThirdParty);
            param.setThirdPartyPlatform("ResumeLibrary");
        }

        return param;
    }
}
