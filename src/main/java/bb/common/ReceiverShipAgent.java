package bb.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects, per order item number, the serial and the first location that a receipt gives, so
 * that the server can ship them on together.
 */
public class ReceiverShipAgent implements Serializable {

	private Map<String, String> serials = new HashMap<String, String>();

	private Map<String, String> loctions = new HashMap<String, String>();

	/**
	 * A later call for the same item number replaces the earlier serial.
	 */
	public void setSerial(String orderItemNumber, String serial) {
		serials.put(orderItemNumber, serial);
	}

	/**
	 * A later call for the same item number replaces the earlier location.
	 */
	public void setLoction(String orderItemNumber, String loction) {
		loctions.put(orderItemNumber, loction);
	}
}
