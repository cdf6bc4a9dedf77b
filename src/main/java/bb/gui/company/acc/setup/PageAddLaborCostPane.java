/*
 * A setup step with one yes/no combo that decides whether labor is added to cost. The value is
 * loaded from the server at construction, and each change re-reads the accounting settings, sets
 * the labor flag, saves them and resets the page alarm, so commit has nothing left to do.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ExceptionWorker;
import bb.gui.swing.YesNoComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;

import twaver.AlarmSeverity;

public class PageAddLaborCostPane extends SetupPane {

	private YesNoComboBox cbLabor = new YesNoComboBox();

	public PageAddLaborCostPane(SetupUI setupUI) {
		super(setupUI);
		initComponent();
		initData();
	}

	private void initData() {
		try {
			// If loading fails, the error becomes a critical alarm and no listener is attached, so
			// later combo changes are not saved.
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			cbLabor.setValue(vo.isLaborCost());
			// The listener is added after setValue, so showing the loaded value does not go
			// through updateLaborSetting.
			cbLabor.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateLaborSetting();
				}
			});
			checkError(vo);
		} catch (ServerActionException ex) {
			ExceptionWorker worker = new ExceptionWorker(ex);
			addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
		}
	}

	private void updateLaborSetting() {
		try {
			// Settings are read fresh before the labor flag is set, so their other fields are
			// saved back as the server holds them.
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			vo.setLaborCost(cbLabor.getValue());
			CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
			checkError(vo);
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	private void checkError(AccountingSettingsVO vo) throws ServerActionException {
		// The vo is not inspected; the alarm is always reset to the no-error message.
		clearAlarm();
		if (!hasAlarm()) {
			addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
		}
	}

	private void initComponent() {
		centerPane.add(new JLabel(CompanySettingsUtil.getString("PageAddLaborPane.AddLabortoCost")));
		centerPane.add(cbLabor);
		centerPane.add(new JLabel());
		centerPane.add(new JLabel());
	}

	@Override
	public boolean commit() throws Exception {
		return true;
	}

	@Override
	public String getTitle() {
		return CompanySettingsUtil.getString("PageAddLaborPane.UseLaborTitle");
	}

	@Override
	public String getDescription() {
		return CompanySettingsUtil.getString("PageAddLaborPane.UseLaborDescription");
	}
}
