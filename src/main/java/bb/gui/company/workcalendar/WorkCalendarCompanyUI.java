/*
 * Shows the company-wide work time period read-only, with a button bar below it. refresh reads the
 * company settings from the server and copies the period into the display field. It runs once in
 * init and again on each refresh click. The update button opens a one-step update tab built around
 * WorkCalendarCompanyUpdataUI, which writes the period back.
 */
package bb.gui.company.workcalendar;

import bb.common.CompanyVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WorkCalendarCompanyUI extends ClientUI {

	DisplayTextField  txtTimePeriod = new DisplayTextField ();

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");

	public WorkCalendarCompanyUI() {
		init();
	}

	private void init() {
		JPanel pane = new JPanel();
		pane.setLayout(new TableLayout(10, 5));
		pane.add(new JLabel(CompanySettingsUtil.getString("WorkCalendarCompanyUI.TimePeriod")));
		pane.add(txtTimePeriod);

		pane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.add(pane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		// Runs before the listeners are wired, so the field is filled as soon as the pane is
		// built. A server failure here is shown to the user rather than thrown from the
		// constructor.
		refresh();
		buttonPane.getRefreshButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				refresh();
			}
		});

		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				WorkCalendarCompanyUpdataUI updateUI = new WorkCalendarCompanyUpdataUI();
				// The same pane is passed both as the only update step and as the finish action.
				ClientUI ui = UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("WorkCalendarCompanyUI.UpdateTitle"), new UpdateStep[]{updateUI}, updateUI);
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		setTitle(CompanySettingsUtil.getString("WorkCalendarCompanyUI.Title"));
	}

	public void setVO(CompanyVO vo){
		txtTimePeriod.setText(vo.getWorkTimePeriod());
	}

	public void refresh(){
		try{
			CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
			setVO(vo);
		}catch(ServerActionException e){
			ClientUtil.showException(e);
		}
	}
}
