/*
 * Date picker preset to ClientUtil.getMonthFirstDay(), whose selected dates pass through
 * ClientUtil.getRoundDate.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;

import java.util.Date;

public class JDateFromFirstDayPicker extends JDatePicker{
	public JDateFromFirstDayPicker() {
		super(ClientUtil.getMonthFirstDay());
	}
	
	@Override
	public Date getSelectedDate() {
		return ClientUtil.getRoundDate(super.getSelectedDate());
	}
}
