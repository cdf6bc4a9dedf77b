/*
 * Details of one part receipt: date, operator, description, unit, location, lot, serial, source,
 * disassemble work order and item, and a map of trackings; it extends VO.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PartReceivedVO extends VO implements Serializable {

	private Date dateReceived;
	private String description;
	private String disassembleWorkOrderItemNumber;
	private String disassembleWorkOrderNumber;
	private String locate;
	private String lot;
	private String operator;
	private String partFrom;
	private String serial;
	/**
	 * Raw Map that starts as an empty HashMap, so getTrackings returns a map unless replaced. It
	 * returns this same live map, and its key and value types are not checked at compile time.
	 */
	private Map trackings = new HashMap();
	private String unit;

	public Date getDateReceived() {
		return dateReceived;
	}

	public String getDescription() {
		return description;
	}

	public String getDisassembleWorkOrderItemNumber() {
		return disassembleWorkOrderItemNumber;
	}

	public String getDisassembleWorkOrderNumber() {
		return disassembleWorkOrderNumber;
	}

	public String getLocate() {
		return locate;
	}

	public String getLot() {
		return lot;
	}

	public String getOperator() {
		return operator;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getSerial() {
		return serial;
	}

	public Map getTrackings() {
		return trackings;
	}

	public String getUnit() {
		return unit;
	}
}
