/*
 * Extends PartBasicInfo with one extra value, newEngGroup, readable through a getter.
 */
package bb.common;

import java.io.Serializable;

public class PartBasicInfoWithNewEngGroup extends PartBasicInfo implements Serializable {

	private String newEngGroup;

	public String getNewEngGroup() {
		return newEngGroup;
	}
}
