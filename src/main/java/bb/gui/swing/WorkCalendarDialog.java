package bb.gui.swing;

import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Home page window of the company work calendar: its button opens WorkCalendarWeekDialog, which
 * loads and saves the weekly work periods.
 */
public class WorkCalendarDialog extends ClientUI {

	public WorkCalendarDialog() {
		setTitle(CompanySettingsUtil.getString("CompanyUIDefaultsPane.WorkCalendar"));
		setLayout(new BorderLayout());
		JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		BB2UIButton btnEdit = new BB2UIButton(CompanySettingsUtil.getString("CompanyUIDefaultsPane.WorkCalendar"));
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new WorkCalendarWeekDialog().setVisible(true);
			}
		});
		pane.add(btnEdit);
		add(pane, BorderLayout.NORTH);
	}
}
