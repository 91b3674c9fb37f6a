package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class CipherFactory {

    public static final String CIPHER_NAME_KEY = StringDecoder.decode(-40278747799727L);

    /**
     * Returns a Cipher for the transformation held in an encoded string.
     */
    public static final Cipher getCipher()
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Each call returns a new Cipher, which must be initialized with init before use.
        return Cipher.getInstance(StringDecoder.decode(-40261567930543L));
    }
}
