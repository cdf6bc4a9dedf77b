/*
 * Describes one picture tied to an NCR number: its name, extension, byte length and comments, plus
 * a Long ii. Only the NCR number and comments can be set here; the other fields are read-only.
 */
package bb.common;

import java.io.Serializable;

public class NCRPictureVO extends VO implements Serializable {

	private String comments;
	private String extension;
	private Long ii;
	private String ncrNumber;
	private long pictureLength;
	private String pictureName;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getExtension() {
		return extension;
	}

	public Long getIi() {
		return ii;
	}

	public String getNcrNumber() {
		return ncrNumber;
	}

	public void setNcrNumber(String ncrNumber) {
		this.ncrNumber = ncrNumber;
	}

	public long getPictureLength() {
		return pictureLength;
	}

	public String getPictureName() {
		return pictureName;
	}
}
