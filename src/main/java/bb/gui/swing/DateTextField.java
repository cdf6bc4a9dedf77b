/*
 * Keeps the Date given to setDate and shows it as a local date string; getDate returns that same
 * object.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.util.Date;

public class DateTextField  extends DisplayTextField  {
	private Date date = null;
	
	public void setDate(Date date) {
		this.date = date;
		this.setText(ClientUtil.getDateLocalString(date));
		return;
	}

	public Date getDate() {
		return date;
	}

}
