/*
 * Describes one picture of a part: part number and type as plain strings, the file extension,
 * width and height, and whether it is the main picture; it extends VO.
 */
package bb.common;

import java.io.Serializable;

public class PartPictureVO extends VO implements Serializable {

	private String extension;
	/**
	 * Short wrappers, so width and height may be null, and each holds at most 32767.
	 */
	private Short height;
	/**
	 * Primitive, false until set to true.
	 */
	private boolean mainPicture;
	private String partNumber;
	private String partType;
	private Short width;

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setHeight(Short height) {
		this.height = height;
	}

	public void setMainPicture(boolean mainPicture) {
		this.mainPicture = mainPicture;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setWidth(Short width) {
		this.width = width;
	}

	public String getExtension() {
		return extension;
	}

	public Short getHeight() {
		return height;
	}

	public boolean isMainPicture() {
		return mainPicture;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public Short getWidth() {
		return width;
	}
}
