/*
 * Holds a user's membership in a group, with name parts, an employee id and a description.
 * employeeId and middleName have only getters, so they stay null within this class.
 */
package bb.common;

import java.io.Serializable;

public class GroupUserVO extends VO implements Serializable {

	private String description;
	private String employeeId;
	private String firstName;
	private String lastName;
	private String middleName;
	private GroupUserPK pk;

	/**
	 * description, firstName and lastName are set without any check, so any of them may be null or
	 * empty when read.
	 */
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public GroupUserPK getPk() {
		return pk;
	}

	public void setPk(GroupUserPK pk) {
		this.pk = pk;
	}
}
