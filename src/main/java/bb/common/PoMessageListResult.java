/*
 * Read-only serializable row carrying just a poMessageNumber string.
 */
package bb.common;

import java.io.Serializable;

public class PoMessageListResult implements Serializable {

	private String poMessageNumber;

	public String getPoMessageNumber() {
		return poMessageNumber;
	}
}
