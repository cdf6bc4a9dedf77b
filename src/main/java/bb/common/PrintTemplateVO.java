/*
 * Holds a print template: the template name, the file contents as bytes, the file name and
 * comments. Name, contents, file name and comments can all be read and set.
 */
package bb.common;

import java.io.Serializable;

public class PrintTemplateVO extends VO implements Serializable {

	private String comments;
	/**
	 * The setter keeps the array it is given, not a copy. Any later change the caller makes to
	 * that array alters the template held here.
	 */
	private byte[] file;
	private String fileName;
	private int ii;
	private String templateName;

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public byte[] getFile() {
		return file;
	}

	public void setFile(byte[] file) {
		this.file = file;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getIi() {
		return ii;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}
}
