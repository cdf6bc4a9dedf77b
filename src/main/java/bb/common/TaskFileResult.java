/*
 * Holds a file name, its extension and a Long ii, each read through a getter; the class has no
 * setters.
 */
package bb.common;

import java.io.Serializable;

public class TaskFileResult implements Serializable {

	private String extension;
	private String fileName;
	private Long ii;

	public String getExtension() {
		return extension;
	}

	public String getFileName() {
		return fileName;
	}

	public Long getIi() {
		return ii;
	}
}
