package bb.common;

import java.io.Serializable;

public class PasswordPolicyAgent implements Serializable {

	private String passwordEncrypt;
	private String passwordLifetime;
	private String passwordMinLength;

	public void setPasswordEncrypt(String passwordEncrypt) {
		this.passwordEncrypt = passwordEncrypt;
	}

	public void setPasswordLifetime(String passwordLifetime) {
		this.passwordLifetime = passwordLifetime;
	}

	public void setPasswordMinLength(String passwordMinLength) {
		this.passwordMinLength = passwordMinLength;
	}
}
