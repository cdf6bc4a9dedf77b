/*
 * Serializable holder for three password policy settings, each filled through its own setter.
 */
package bb.common;

import java.io.Serializable;

public class PasswordPolicyAgent implements Serializable {

	private boolean passwordEncrypt;
	/**
	 * Primitives default to 0 and false, so an unset lifetime or minimum length holds 0 rather
	 * than null.
	 */
	private int passwordLifetime;
	private int passwordMinLength;

	public void setPasswordEncrypt(boolean passwordEncrypt) {
		this.passwordEncrypt = passwordEncrypt;
	}

	public void setPasswordLifetime(int passwordLifetime) {
		this.passwordLifetime = passwordLifetime;
	}

	public void setPasswordMinLength(int passwordMinLength) {
		this.passwordMinLength = passwordMinLength;
	}
}
