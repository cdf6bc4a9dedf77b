/*
 * Carries a part's drawing and picture bytes together with the drawing revision, file extension,
 * language, part number, type and partFrom, plus a lanIp and a macAdd string.
 */
package bb.common;

import java.io.Serializable;

public class PartDwfAgent implements Serializable {

	/**
	 * setDrawing stores the given array itself and getDrawing returns it, so edits to the array on
	 * either side show through; null is accepted.
	 */
	private byte[] drawing;
	private String drawingRevision;
	private String extension;
	private String language;
	private String lanIp;
	private String macAdd;
	private String partFrom;
	private String partNumber;
	private String partType;
	/**
	 * Like lanIp, macAdd and partFrom, picture is written here through its setter alone.
	 */
	private byte[] picture;

	public byte[] getDrawing() {
		return drawing;
	}

	public void setDrawing(byte[] drawing) {
		this.drawing = drawing;
	}

	public String getDrawingRevision() {
		return drawingRevision;
	}

	public void setDrawingRevision(String drawingRevision) {
		this.drawingRevision = drawingRevision;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLanIp(String lanIp) {
		this.lanIp = lanIp;
	}

	public void setMacAdd(String macAdd) {
		this.macAdd = macAdd;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public void setPicture(byte[] picture) {
		this.picture = picture;
	}
}
