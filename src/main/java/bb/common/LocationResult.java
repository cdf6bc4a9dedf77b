/*
 * Wraps one location string; it is read-only and null on a new instance.
 */
package bb.common;

import java.io.Serializable;

public class LocationResult implements Serializable {

	private String location;

	public String getLocation() {
		return location;
	}
}
