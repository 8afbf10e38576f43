package sdk.base.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES-128 key and IV that the game encrypts its reports with; the server decrypts with the same pair.
 */
public class AesCipher {
    public static final String KEY = "elrovia.game.key";
    public static final String IV = "elrovia.game.iv0";

    /**
     * Each string must be 16 bytes in UTF-8. AES-128 needs a 16-byte key and CBC a 16-byte IV.
     */
    public final SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
    public final IvParameterSpec ivSpec = new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8));
}
