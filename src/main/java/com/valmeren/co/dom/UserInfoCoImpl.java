package com.valmeren.co.dom;

import com.valmeren.co.UserInfoCo;
import com.valmeren.services.security.BlockEncryption;

/**
 * <p>The user of a request: &lt;userinfo&gt;&lt;name&gt;..&lt;/name&gt;&lt;passwd&gt;..&lt;/passwd&gt;&lt;/userinfo&gt;.
 * Name and password travel encrypted (BlockEncryption); the key is made from the fields
 * below (ow/b3/database/Options builds the same key). Those fields are placeholders where
 * the code hides its key, so with them the encrypted form is empty.
 */
public class UserInfoCoImpl extends CommunicationObjectImpl implements UserInfoCo {

	public static final byte[] F4A3576A3CC54 = "<USERINFO_KEY_PART1_PLACEHOLDER>".getBytes();
	public static final byte[] A456F438401D3E = "<USERINFO_KEY_PART4_PLACEHOLDER>".getBytes();
	public static final String B7393D34E = "<USERINFO_KEY_PART2_PLACEHOLDER>";
	public static final String D3DC45E74901242 = "<USERINFO_KEY_PART3_PLACEHOLDER>";
	public static final String D25781F3C22 = "<USERINFO_KEY_PART5_PLACEHOLDER>";
	public static final String E21F3622E = "<USERINFO_KEY_PART6_PLACEHOLDER>";

	/**
	 * Hands its argument back unchanged.
	 */
	public static String __(String s) {
		return s;
	}

	private static String key() {
		try {
			// The parts are joined in a different order from their declarations; the order must
			// stay the same as where the key is built elsewhere, or the two sides get different
			// keys.
			return new String(F4A3576A3CC54, "UTF8") + B7393D34E + __(D3DC45E74901242)
					+ new String(A456F438401D3E, "UTF8") + D25781F3C22 + E21F3622E;
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}

	public UserInfoCoImpl() {
		super(USERINFO_TAG);
	}

	/**
	 * Makes the user info from its XML form (&lt;userinfo&gt;&lt;name&gt;encrypted name&lt;/name&gt;
	 * &lt;passwd&gt;encrypted password&lt;/passwd&gt;&lt;/userinfo&gt;), as passed along with an
	 * activation request. Missing parts stay unset.
	 */
	public UserInfoCoImpl(String xml) {
		this();
		String name = textOf(xml, USERNAME_TAG);
		if (name != null) {
			// Values read from XML are stored as they stand, taken to be already encrypted.
			setUsername(name, true);
		}
		String passwd = textOf(xml, PASSWORD_TAG);
		if (passwd != null) {
			setPassword(passwd, true);
		}
	}

	private static String textOf(String xml, String tag) {
		if (xml == null) {
			return null;
		}
		// The first occurrence of each tag is used, and only a start tag without attributes is
		// found. The text is not unescaped.
		int start = xml.indexOf("<" + tag + ">");
		int end = xml.indexOf("</" + tag + ">");
		if (start < 0 || end < start) {
			return null;
		}
		// The start tag's length is the name plus 2: for "<name>ab</name>", start 0 and end 8 give
		// substring(6, 8), which is "ab".
		return xml.substring(start + tag.length() + 2, end);
	}

	/**
	 * @param name the user name
	 * @param encrypted true when <code>name</code> is already in its encrypted form
	 */
	public void setUsername(String name, boolean encrypted) {
		setChildText(this, USERNAME_TAG, encrypted ? name : encrypt(name));
	}

	/**
	 * @param passwd the password
	 * @param encrypted true when <code>passwd</code> is already in its encrypted form
	 */
	public void setPassword(String passwd, boolean encrypted) {
		setChildText(this, PASSWORD_TAG, encrypted ? passwd : encrypt(passwd));
	}

	/**
	 * @param encrypted true for the encrypted form, false for the plain name
	 */
	public String getUsername(boolean encrypted) {
		String name = childText(this, USERNAME_TAG);
		return encrypted ? name : decrypt(name);
	}

	/**
	 * @return the password in its encrypted form
	 */
	public String getPassword() {
		return getPassword(true);
	}

	public String getPassword(boolean encrypted) {
		String passwd = childText(this, PASSWORD_TAG);
		return encrypted ? passwd : decrypt(passwd);
	}

	/**
	 * Checks a password against the one of this user info.
	 * @param password the password to check
	 * @param decrypted true when <code>password</code> is the plain password, false when it is
	 *        the encrypted form
	 */
	public boolean checkPassword(String password, boolean decrypted) {
		// The stored password is read in the same form as the argument, plain against plain or
		// encrypted against encrypted. When no password is stored, the result is false.
		String own = getPassword(!decrypted);
		return own != null && own.equals(password);
	}

	private static String encrypt(String plain) {
		// Null passes through unchanged; decrypt also returns null and empty strings as they are.
		if (plain == null) {
			return null;
		}
		return BlockEncryption.Encrypt(plain, key());
	}

	private static String decrypt(String encrypted) {
		if (encrypted == null || encrypted.length() == 0) {
			return encrypted;
		}
		return BlockEncryption.DecryptToString(encrypted, key());
	}
}
