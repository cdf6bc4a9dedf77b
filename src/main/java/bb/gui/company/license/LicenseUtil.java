/*
 * Fetches the license text from the server, checks its SHA1WithRSA signature against a public key
 * bundled as a classpath resource, and parses the text into a key/value map. The raw bytes and the
 * map are cached in static fields. The expected layout is plain-text property lines, then
 * FingerprintTag, then the signature as a bracketed, comma-separated list of signed byte values.
 * The getters call initLicense lazily when their field is null, and clearCache, registered with
 * CacheManager at class load, resets both fields. validateLicense can also check new bytes
 * directly, as the update step does.
 */
package bb.gui.company.license;

import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.server.CompanySettingServerActionManager;

import java.io.DataInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.StringTokenizer;

import twaver.TWaverUtil;

public class LicenseUtil {
	/**
	 * 公钥路径
	 */
	private static final String PublicKeyURL = "/public.key.dat";
	/**
	 * 授权码中签名标识
	 */
	private static final String FingerprintTag = "<FingerPrint>";
	/**
	 * 公钥／私钥对算法
	 */
	private final static String Key_Algorithm = "RSA";
	/**
	 * 签名算法
	 */
	private static final String Signature_Algorithm = "SHA1WithRSA";
	public final static String CharsetName = "UTF8";

	/**
	 * 面板中过滤的名字
	 */
	public final static String ModuleTreeFilter = "ModuleTreeFilter";

	/**
	 * Both fields stay null until initLicense runs; properties is set to an empty map before the
	 * fetch, so if the server returns no license the map stays empty and licenseData stays null.
	 */
	private static byte[] licenseData = null;
	private static HashMap<String, String> properties = null;
	static {
		// Registers this class and the name of its clearCache method with CacheManager.
		CacheManager.registerCache(LicenseUtil.class, "clearCache");
	}

	public static byte[] getLicenseData() throws Exception {
		if (licenseData == null) {
			initLicense();
		}
		return licenseData;
	}

	public static String getModuleTreeFilter() throws Exception {
		return getLicenseProperty(ModuleTreeFilter);
	}

	private static void initLicense() throws Exception {
		properties = new HashMap<String, String>();
		licenseData = CompanySettingServerActionManager.getInstance()
				.getLicense();
		// The signature is checked on the full bytes before any line is parsed.
		if (licenseData != null) {
			if (!validateLicense()) {
				throw new Exception(
						"Bad License: fingerprint does not match license content.");
			}
			StringTokenizer token = new StringTokenizer(new String(licenseData,
					CharsetName), "\n");
			while (token.hasMoreTokens()) {
				String property = token.nextToken();
				property = property.trim();
				// Everything from the first "//" is dropped, so "version = Enterprise // note"
				// gives key "version" and value "Enterprise", and a value cannot contain "//".
				int tailIndex = property.indexOf("//");
				if (tailIndex != -1) {
					property = property.substring(0, tailIndex);
				}
				// Lines without "=" are skipped. The value starts after the first "=", so it may
				// itself contain "=", and a repeated key keeps the last line's value.
				int keyIndex = property.indexOf("=");
				if (keyIndex != -1) {
					String key = property.substring(0, keyIndex);
					key = key.trim();
					String value = property.substring(property.indexOf("=") + 1);
					value = value.trim();
					properties.put(key, value);
				}
			}
		}
	}

	public static void clearCache() {
		licenseData = null;
		properties = null;
	}

	public static HashMap getLicenseProperties() throws Exception {
		if (properties == null) {
			initLicense();
		}
		return properties;
	}

	public static String getLicenseProperty(String key) throws Exception {
		if (properties == null) {
			initLicense();
		}
		// Missing keys give null rather than an exception.
		Object value = properties.get(key);
		if (value != null) {
			return value.toString();
		} else {
			return null;
		}
	}

	private static String readLicensePlainText(byte licenseData[])
			throws Exception {
		String fileContent = new String(licenseData, CharsetName);
		if (fileContent == null || fileContent.length() == 0) {
			throw new Exception("Empty License");
		}
		// The last occurrence of the tag is used, so the signed text is everything before it.
		int index = fileContent.lastIndexOf(FingerprintTag);
		if (index == -1) {
			throw new Exception(
					"Bad License: Can not find fingerprint information in license.");
		}
		String licensePlainText = fileContent.substring(0, index);
		// One trailing newline is removed, so the line break before the tag is not part of the
		// signed text.
		if (licensePlainText.endsWith("\n")) {
			licensePlainText = licensePlainText.substring(0,
					licensePlainText.length() - 1);
		}
		if (licensePlainText.startsWith("\r")) {
			licensePlainText = licensePlainText.substring(0,
					licensePlainText.length() - 1);
		}
		return licensePlainText;
	}

	private static PublicKey getPublicKey() throws Exception {

		InputStream input = LicenseUtil.class
				.getResourceAsStream(PublicKeyURL);
		DataInputStream dataInput = new DataInputStream(input);
		byte[] keyData = new byte[dataInput.available()];
		dataInput.readFully(keyData);
		dataInput.close();
		// The resource holds Base64 text, which is decoded into the X.509-encoded key bytes that
		// X509EncodedKeySpec expects.
		keyData = TWaverUtil.decodeBase64Buffer(keyData);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyData);
		KeyFactory keyFactory = KeyFactory.getInstance(Key_Algorithm);
		PublicKey key = keyFactory.generatePublic(keySpec);
		return key;
	}

	private static String readLicenseFingerprint(byte licenseData[])
			throws Exception {
		try {
			String fileContent = new String(licenseData, CharsetName);
			int index = fileContent.lastIndexOf(FingerprintTag) - 2;
			// Returns the text after the last tag; for example, "...<FingerPrint>[12,-3,7]" gives
			// "[12,-3,7]".
			index = fileContent.lastIndexOf(FingerprintTag)
					+ FingerprintTag.length();
			return fileContent.substring(index);
		} catch (Exception ex) {
			throw new Exception("Error occur when read lincense finger print.");
		}
	}

	private static byte[] toByteArray(String byteArrayString) throws Exception {
		try {
			// The first and last characters are dropped as brackets, so "[12,-3,7]" becomes
			// "12,-3,7" and then the bytes 12, -3, 7. Each value must fit a signed byte (-128 to
			// 127), or Byte.valueOf throws and the error is rewrapped below.
			byteArrayString = byteArrayString.substring(1,
					byteArrayString.length() - 1);
			StringTokenizer token = new StringTokenizer(byteArrayString, ",");
			int count = token.countTokens();
			byte r[] = new byte[count];
			int i = 0;
			while (token.hasMoreTokens()) {
				String segment = token.nextToken();
				segment = segment.trim();
				byte b = Byte.valueOf(segment);
				r[i] = b;
				i++;
			}
			return r;
		} catch (Exception ex) {
			throw new Exception("Error occur when parsing license:"
					+ ex.getMessage());
		}
	}

	/**
	 * 验证授权。
	 * 
	 * @return true表示有效，false表示无效。
	 * @throws Exception
	 */
	public static boolean validateLicense() throws Exception {
		// Checks the cached bytes, which are null until initLicense has fetched them.
		return validateLicense(licenseData);
	}

	/**
	 * 验证授权。
	 * 
	 * @param licenseData
	 *            授权数据。
	 * @return true表示有效，false表示无效。
	 * @throws java.lang.Exception
	 */
	public static boolean validateLicense(byte licenseData[]) throws Exception {
		// The public key is reloaded from the resource on every call.
		PublicKey publicKey = getPublicKey();
		String plainText = readLicensePlainText(licenseData);
		String fingerprint = readLicenseFingerprint(licenseData);
		byte[] fingerprintData = toByteArray(fingerprint);
		Signature signature = Signature.getInstance(Signature_Algorithm);
		signature.initVerify(publicKey);
		// The plain text is re-encoded as UTF8 to get the bytes that were signed; verify returns
		// false on a mismatch and throws if the signature bytes are malformed.
		signature.update(plainText.getBytes(CharsetName));
		return signature.verify(fingerprintData);
	}

	public static boolean isFreeVersion() {
		boolean result;
		try {
			// Returns true only when the license's "version" property equals "Enterprise",
			// ignoring case.
			result = getLicenseProperty("version")
					.equalsIgnoreCase("Enterprise");
		} catch (Exception e) {
			e.printStackTrace();
			ClientUtil.showException(e);
			// Any exception during the lookup is printed, shown to the user, and gives false.
			result = false;
		}
		return result;
	}
	
    /**
     * Creates a new 1024-bit RSA key pair and prints both keys Base64-encoded to standard output;
     * the public half is in the format getPublicKey decodes.
     */
    public static void generater() {
        try {
            KeyPairGenerator keygen = KeyPairGenerator.getInstance("RSA");
            SecureRandom secrand = new SecureRandom();
            keygen.initialize(1024, secrand); //初始化密钥生成器

            KeyPair keys = keygen.genKeyPair();
            PublicKey pubkey = keys.getPublic();
            PrivateKey prikey = keys.getPrivate();

            String pubKey = TWaverUtil.encodeBase64Buffer(pubkey.getEncoded());
            String priKey = TWaverUtil.encodeBase64Buffer(prikey.getEncoded());

            System.out.println("pubKey = " + new String(pubKey));
            System.out.println("priKey = " + new String(priKey));

        } catch (Exception e) {
            System.out.println("Generate KeyPair Failed!");
            e.printStackTrace();
        }
    }
    public static void main(String[] args) {
		// Running the class directly just generates and prints a key pair.
		generater();
	}
}
