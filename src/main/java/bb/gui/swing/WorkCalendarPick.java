package bb.gui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Field of a week's work periods, in the form WorkCalendarWeekDialog writes, whose button opens
 * that dialog.
 */
public class WorkCalendarPick extends PickerPane {

	public WorkCalendarPick() {
		getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WorkCalendarWeekDialog dialog = new WorkCalendarWeekDialog(WorkCalendarPick.this);
				dialog.setVO(getText());
				dialog.setVisible(true);
			}
		});
	}
}
