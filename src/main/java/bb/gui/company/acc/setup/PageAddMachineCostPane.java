/*
 * Setup page holding one yes/no choice for whether machine cost is used. The constructor lays out
 * the label and combo, loads the accounting settings from the server and shows the stored flag. It
 * attaches the listener only after that, so showing the loaded value never writes back. Each later
 * change fetches the settings again, sets the flag, saves them and reruns checkError, which clears
 * the alarms and adds the OK message when none remain. commit returns true with no further work,
 * because each change is saved as soon as it is made.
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

public class PageAddMachineCostPane extends SetupPane {
	private YesNoComboBox cbMachine = new YesNoComboBox();

	public PageAddMachineCostPane(SetupUI setupUI) {
		super(setupUI);
		initComponent();
		initData();
	}

	private void initData() {
		try {
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			cbMachine.setValue(vo.isMachineCost());
			cbMachine.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					updateMachineCostSetting();
				}
			});
			checkError(vo);
		} catch (ServerActionException ex) {
			// A failed load shows as a critical alarm on the page, while a failed save shows an
			// exception dialog instead.
			ExceptionWorker worker = new ExceptionWorker(ex);
			addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
		}
	}

	@Override
	public boolean commit() throws Exception {
		return true;
	}

	private void updateMachineCostSetting() {
		try {
			// Fetching fresh settings first means only the machine cost flag changes, and the
			// other fields are saved as the server holds them.
			AccountingSettingsVO vo = CompanySettingServerActionManager.getInstance().getAccountingSettings();
			vo.setMachineCost(cbMachine.getValue());
			CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
			checkError(vo);
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	private void checkError(AccountingSettingsVO vo) throws ServerActionException {
		clearAlarm();
		if (!(hasAlarm())) {
			addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
		}
	}

	private void initComponent() {
		centerPane.add(new JLabel(CompanySettingsUtil.getString("PageAddLaborPane.AddMachineCost")));
		centerPane.add(cbMachine);
		centerPane.add(new JLabel());
		centerPane.add(new JLabel());
	}

	@Override
	public String getTitle() {
		return CompanySettingsUtil.getString("PageAddLaborPane.UseMachineCostTitle");
	}

	@Override
	public String getDescription() {
		return CompanySettingsUtil.getString("PageAddLaborPane.UseMachineCostDescription");
	}
}
