// Stand-in for the merchant's payment-service account settings (partner, seller, signing key),
// which the project does not have: placeholder ids and a key pair made fresh at each start.
package unnamed;

import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class PayConfig {
	public static String partner = "stand-in-partner";
	public static String seller = "stand-in-seller";
	/** Base64 PKCS#8 RSA private key, generated locally. */
	public static String privateKey = newPrivateKey();

	private static String newPrivateKey() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			return Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(),
					Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
