/*
 * Read-only log entry recording an action with its time, target, comment and the acting user's
 * identity and network addresses; every field has only a getter and none is assigned here.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

public class OperationLogVO extends VO implements Serializable {

	private String action;
	private Date actionTime;
	private String comment;
	private String employeeID;
	private Long id;
	private String lanIp;
	private String macAddress;
	private String target;
	private String trueName;
	/**
	 * Primitive byte, so it ranges from -128 to 127 and reads 0 when unset.
	 */
	private byte type;
	private String userName;
	private String wanIp;

	public String getAction() {
		return action;
	}

	public Date getActionTime() {
		return actionTime;
	}

	public String getComment() {
		return comment;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public Long getId() {
		return id;
	}

	public String getLanIp() {
		return lanIp;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getTarget() {
		return target;
	}

	public String getTrueName() {
		return trueName;
	}

	public byte getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}

	public String getWanIp() {
		return wanIp;
	}
}
