/*
 * Account record carrying a stored password value, plus a helper that derives such a value from a
 * plain password and a salt with PBKDF2.
 */
package selvitra.mvc.model;

import java.util.Base64;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class User {
	private int id;
	private String name;
	private String login;
	private String password;
	private String email;
	private Date birthdate;

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogin() {
		return this.login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Date getBirthdate() {
		return this.birthdate;
	}

	public void setBirthdate(Date birthdate) {
		this.birthdate = birthdate;
	}

	/**
	 * Runs PBKDF2 with HMAC-SHA256, 65536 iterations and a 256-bit key, salted with the salt's
	 * UTF-8 bytes; the result is the salt, a colon, then the 32-byte key in Base64 (44
	 * characters), so the salt can be read back from the stored string. A null password or salt
	 * throws.
	 */
	public static String hashPassword(String password, String salt) throws Exception {
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), 65536, 256);
		return salt + ":" + Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
	}
}
