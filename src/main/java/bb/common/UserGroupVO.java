/*
 * User group record with an id, a description, an owner and a global flag, all readable and
 * writable.
 */
package bb.common;

import java.io.Serializable;

public class UserGroupVO extends VO implements Serializable {

	private String description;
	/**
	 * Primitive boolean, so a new group reads false until setGlobal(true) is called. Its getter
	 * follows the isX naming used for booleans.
	 */
	private boolean global;
	private String id;
	private String owner;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isGlobal() {
		return global;
	}

	public void setGlobal(boolean global) {
		this.global = global;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
}
