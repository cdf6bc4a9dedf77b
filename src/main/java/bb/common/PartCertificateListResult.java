/*
 * One row of a certificate list: number, description, company name and document length, all read
 * through getters. Here docLength is a long, while PartCertificateVO keeps it as an int.
 */
package bb.common;

import java.io.Serializable;

public class PartCertificateListResult implements Serializable {

	private String certificateDescription;
	private String certificateNumber;
	private String companyName;
	private long docLength;

	public String getCertificateDescription() {
		return certificateDescription;
	}

	public String getCertificateNumber() {
		return certificateNumber;
	}

	public String getCompanyName() {
		return companyName;
	}

	public long getDocLength() {
		return docLength;
	}
}
