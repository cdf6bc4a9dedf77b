/*
 * Carries a logo image as raw bytes, together with its name, file extension and a length value.
 * Each field has a getter and a setter.
 */
package bb.common;

import java.io.Serializable;

public class PrintLogoVO extends VO implements Serializable {

	private String extension;
	/**
	 * length is an Integer kept apart from the logo array. Nothing here ties it to logo.length, so
	 * the two should be set together.
	 */
	private Integer length;
	private byte[] logo;
	private String logoName;

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	public byte[] getLogo() {
		return logo;
	}

	public void setLogo(byte[] logo) {
		this.logo = logo;
	}

	public String getLogoName() {
		return logoName;
	}

	public void setLogoName(String logoName) {
		this.logoName = logoName;
	}
}
