/*
 * Value object pairing a zip id with its name, both settable, with no equals or hashCode of its
 * own.
 */
package bb.common;

import java.io.Serializable;

public class ZipCodeVO extends VO implements Serializable {

	private String zipId;
	private String zipName;

	public String getZipId() {
		return zipId;
	}

	public void setZipId(String zipId) {
		this.zipId = zipId;
	}

	public String getZipName() {
		return zipName;
	}

	public void setZipName(String zipName) {
		this.zipName = zipName;
	}
}
