/*
 * Packs an administrator name together with an encrypted username and password into one string
 * joined by a fixed separator, and unpacks such a string again. The one-argument constructor
 * splits its input and sets isPiggyBagged only when the split gives exactly three parts; otherwise
 * the whole input becomes the administrator name. The three-argument constructor encrypts the
 * credentials and builds the combined string. getUserSession decrypts the stored credentials with
 * the same keys to open a session.
 */
package com.valmeren.services.directory;

import com.garrarix.b3.boi1.BoiToolkit;
import com.garrarix.b3.boi1.IUserInfo;
import com.garrarix.b3.boi1.IUserSession;
import com.valmeren.services.activation.utils.SplitString;
import com.valmeren.services.security.BlockEncryption;

public class PiggyBackUserInfoOnAdministrator {
	private String m_Administrator;
	private String m_cryptedUsername = null;
	private String m_cryptedPassword = null;
	private String m_LDAPAdministrator;
	public boolean isPiggyBagged = false;
	private final String SEPERATOR = "(%;#-!)";
	private final String M_KEY1 = "<USERNAME_KEY_PLACEHOLDER>";
	private final String M_KEY2 = "<PASSWORD_KEY_PLACEHOLDER>";

	public PiggyBackUserInfoOnAdministrator(String ldapAdministrator) {
		try {
			m_LDAPAdministrator = ldapAdministrator;
			SplitString get = new SplitString(m_LDAPAdministrator, SEPERATOR);
			String[] parts = get.getParts();
			// Any other part count, including one when the separator is absent, leaves both
			// credentials null.
			if (parts.length == 3) {
				isPiggyBagged = true;
				m_Administrator = parts[0];
				m_cryptedUsername = parts[1];
				m_cryptedPassword = parts[2];
			} else {
				isPiggyBagged = false;
				m_Administrator = m_LDAPAdministrator;
			}
		} catch (Exception e) {
			isPiggyBagged = false;
			m_Administrator = m_LDAPAdministrator;
		}

	}
	
	/**
	 * isPiggyBagged stays false here, so getUserSession on an instance built this way returns null
	 * even though credentials are set.
	 */
	public PiggyBackUserInfoOnAdministrator(String administrator, String username, String password){
		m_cryptedUsername = BlockEncryption.Encrypt(username,M_KEY1);
		m_cryptedPassword = BlockEncryption.Encrypt(password,M_KEY2);
		
		m_Administrator = administrator;
		StringBuffer admin = new StringBuffer();
		admin.append(m_Administrator);
		admin.append(this.SEPERATOR);
		admin.append(m_cryptedUsername);
		admin.append(this.SEPERATOR);
		admin.append(m_cryptedPassword);
		
		m_LDAPAdministrator = admin.toString();
	}
	/**
	 * Returns the encrypted form, not the plain username; the same holds for getPassword.
	 */
	public String getUsername(){
		return m_cryptedUsername;
	}
	public String getPassword(){
		return m_cryptedPassword;
	}
	public IUserSession getUserSession() {
		IUserSession session = null;
		if (isPiggyBagged) {
			try {
				BoiToolkit toolkit = BoiToolkit.getDefaultToolkit();
				IUserInfo userInfo = toolkit.createUserInfo();
				// Each decryption key must match the one used for that field in the three-argument
				// constructor.
				userInfo.setUsername(BlockEncryption.DecryptToString(
						m_cryptedUsername,M_KEY1));
				userInfo.setPassword(BlockEncryption.DecryptToString(
						m_cryptedPassword,M_KEY2));
				session = toolkit.createUserSession(userInfo);
			} catch (Exception e) {
				session = null;
			}
		}
		return session;

	}
	public String getLDAPAdministrator(){
		return m_LDAPAdministrator;
	}

	public String getAdministrator(){
		return m_Administrator;
	}
}
