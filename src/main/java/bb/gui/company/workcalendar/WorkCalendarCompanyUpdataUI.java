/*
 * A single update step with one text field for the company work time period. finish reloads the
 * current company settings and replaces only the period with the field's text, empty text
 * included. It then sends the whole settings object back, so the other settings keep the values
 * just read.
 */
package bb.gui.company.workcalendar;

import bb.common.CompanyVO;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStepPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class WorkCalendarCompanyUpdataUI extends UpdateStepPane implements UpdateFinishAction {

	JTextField txtTimePeriod = new JTextField();

	public WorkCalendarCompanyUpdataUI(){
		setLayout(new TableLayout());
		add(new JLabel(CompanySettingsUtil.getString("WorkCalendarCompanyUI.TimePeriod")));
		add(txtTimePeriod);
	}

	public void finish() throws Exception {
		CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
		vo.setWorkTimePeriod(txtTimePeriod.getText());
		CompanySettingServerActionManager.getInstance().updateCompanySettings(vo);
	}
}
