package bb.gui.swing;

import bb.gui.ClientUtil;

import java.util.Date;

/**
 * Date picker for the end of a period: it starts on today, and its date is rounded as
 * JDateFromFirstDayPicker rounds its date.
 */
public class JDateToTodayPicker extends JDatePicker {

	public JDateToTodayPicker() {
		super(new Date());
	}

	public Date getSelectedDate() {
		return ClientUtil.getRoundDate(super.getSelectedDate());
	}
}
