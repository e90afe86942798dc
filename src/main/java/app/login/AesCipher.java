/*
 * Decrypts Base64 text that was encrypted with AES in CBC mode with PKCS5 padding. The key and IV
 * strings are copied as UTF-8 bytes into fixed 32- and 16-byte buffers. deriveKey produces the key
 * string from a hashed passphrase, and transform feeds it, with an IV from the caller, into one
 * Cipher held by the instance. Each call reinitializes the shared cipher and overwrites both
 * buffers, so calls on one instance must not overlap.
 */
package app.login;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public Cipher cipher;
    /**
     * Always 32 bytes, so SecretKeySpec gets a 256-bit AES key whatever the length of the key
     * string.
     */
    public byte[] keyBytes;
    /**
     * CBC needs a 16-byte IV, the AES block size.
     */
    public byte[] ivBytes;

    public enum CipherMode {
        ENCRYPT,
        DECRYPT
    }

    @SuppressLint("GetInstance")
    public AesCipher() throws NoSuchPaddingException, NoSuchAlgorithmException {
        this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        this.keyBytes = new byte[32];
        this.ivBytes = new byte[16];
    }

    public String transform(String source, String key, String iv) throws UnsupportedEncodingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        String result = "";
        CipherMode mode = CipherMode.DECRYPT;
        int keyLength = key.getBytes("UTF-8").length;
        // The copy length is capped at the buffer size. A 40-byte key copies only its first 32
        // bytes. A shorter key copies all of its bytes, and the rest of keyBytes keeps what it
        // already held.
        keyLength = key.getBytes("UTF-8").length > this.keyBytes.length ? this.keyBytes.length : keyLength;
        int ivLength = iv.getBytes("UTF-8").length;
        // The same cap applies to the IV: at most 16 bytes are copied, and a shorter IV leaves the
        // tail of ivBytes as it was.
        ivLength = iv.getBytes("UTF-8").length > this.ivBytes.length ? this.ivBytes.length : ivLength;
        System.arraycopy(key.getBytes("UTF-8"), 0, this.keyBytes, 0, keyLength);
        System.arraycopy(iv.getBytes("UTF-8"), 0, this.ivBytes, 0, ivLength);
        SecretKeySpec keySpec = new SecretKeySpec(this.keyBytes, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(this.ivBytes);
        if (mode.equals(CipherMode.ENCRYPT)) {
            cipher.init(1, keySpec, ivParameterSpec);
            result = Base64.encodeToString(this.cipher.doFinal(source.getBytes("UTF-8")), 0);
        }

        try {
            if (mode.equals(CipherMode.DECRYPT)) {
                // Mode 2 is Cipher.DECRYPT_MODE. init runs on every call, so the key and IV just
                // copied take effect.
                this.cipher.init(2, keySpec, ivParameterSpec);
                // Flag 0 is Base64.DEFAULT. Text that is not valid Base64 makes decode throw
                // IllegalArgumentException, which is not caught here.
                byte[] decoded = Base64.decode(source.getBytes(), 0);
                // The plaintext bytes become a String in the platform default charset. A wrong key
                // or corrupted data usually makes doFinal throw BadPaddingException.
                result = new String(this.cipher.doFinal(decoded));
            }
        } catch (IllegalBlockSizeException illegalBlockSizeException) {
            // The failure is only logged; the exception still reaches the caller.
            illegalBlockSizeException.printStackTrace();
            throw illegalBlockSizeException;
        }

        return result;
    }

    // The key is the first 32 hex characters of the SHA-256 digest of the passphrase.
    public static String deriveKey() throws NoSuchAlgorithmException {
        String resultStr = "";
        StringBuffer result = null;

        MessageDigest salt = MessageDigest.getInstance("SHA-256");
        String source = "KEY_PASSPHRASE_PLACEHOLDER";
        salt.update(source.getBytes(StandardCharsets.UTF_8));
        byte[] digest = salt.digest();
        result = new StringBuffer();
        byte[] digestBytes = digest;
        int length = digest.length;

        // %02x gives exactly two lowercase hex digits per byte, including negative bytes (-1
        // becomes ff). The 32-byte SHA-256 digest therefore becomes 64 characters.
        for (int i = 0; i < length; ++i) {
            byte value = digestBytes[i];
            result.append(String.format("%02x", value));
        }

        int allowedSize = 32;
        if (allowedSize > result.toString().length()) {
            resultStr = result.toString();
        } else {
            // With 64 characters present, the cut keeps the hex of the first 16 digest bytes. As
            // ASCII, those 32 characters fill keyBytes exactly.
            resultStr = result.toString().substring(0, 32);
        }

        return resultStr;
    }
}
