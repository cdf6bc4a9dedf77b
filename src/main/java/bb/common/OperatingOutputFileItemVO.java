/*
 * Links an output-file item key to its file type and a record number; the key and record number
 * can be replaced, while the file type is only read here.
 */
package bb.common;

import java.io.Serializable;

public class OperatingOutputFileItemVO extends VO implements Serializable {

	private OperatingOutputFileTypeVO operatingOutputFileType;
	private OperatingOutputFileItemPK pk;
	private String recordNumber;

	public OperatingOutputFileTypeVO getOperatingOutputFileType() {
		return operatingOutputFileType;
	}

	public OperatingOutputFileItemPK getPk() {
		return pk;
	}

	public void setPk(OperatingOutputFileItemPK pk) {
		this.pk = pk;
	}

	public String getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(String recordNumber) {
		this.recordNumber = recordNumber;
	}
}
