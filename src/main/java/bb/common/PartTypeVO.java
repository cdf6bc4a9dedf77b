/*
 * A part type entry: an id, the part type string, a description and a docType flag, each with
 * getter and setter; it extends VO.
 */
package bb.common;

import java.io.Serializable;

public class PartTypeVO extends VO implements Serializable {

	private String description;
	/**
	 * Primitive boolean, false until set.
	 */
	private boolean docType;
	private String id;
	private String partType;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isDocType() {
		return docType;
	}

	public void setDocType(boolean docType) {
		this.docType = docType;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}
}
