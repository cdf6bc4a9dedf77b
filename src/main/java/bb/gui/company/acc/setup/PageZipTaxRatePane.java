/*
 * Defines a setup page with a yes/no choice for zip-code tax rates. The choice is loaded from the
 * server's accounting settings on construction and written back to the server as soon as it
 * changes. Because of that, commit has nothing left to do. The page is shown only for USA local
 * settings.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingConfigurationVO;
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

public class PageZipTaxRatePane extends SetupPane {

    private YesNoComboBox cbZip = new YesNoComboBox();

    public PageZipTaxRatePane(SetupUI setupUI) {
        super(setupUI);
        initComponent();
        initData();
    }

    /**
     * If loading fails, the server error is shown as a critical alarm on the page instead of as a
     * dialog.
     */
    private void initData() {
        try {
            AccountingSettingsVO vo=CompanySettingServerActionManager.getInstance().getAccountingSettings();
            cbZip.setValue(vo.isUseZipCode());
            // The listener is attached only after the stored value is set, so loading the value
            // cannot trigger a save.
            cbZip.addActionListener(
                    new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            updateTaxSetting();
                        }
                    }
            );
            checkError(vo);
        } catch (ServerActionException ex) {
            ExceptionWorker worker = new ExceptionWorker(ex);
            addAlarm(worker.getMessage(), AlarmSeverity.CRITICAL);
        }
    }

    /**
     * Fetches fresh settings instead of keeping a copy, so only the zip-code flag changes before
     * the whole object is saved back.
     */
    private void updateTaxSetting() {
        boolean useZipTax=cbZip.getValue();
        try {
            AccountingSettingsVO vo=CompanySettingServerActionManager.getInstance().getAccountingSettings();
            vo.setUseZipCode(useZipTax);
            CompanySettingServerActionManager.getInstance().updateAccoutingSettings(vo);
            checkError(vo);
        } catch (ServerActionException ex) {
            ClientUtil.showException(this, ex);
        }
    }

    /**
     * Just after clearAlarm the alarm tree is empty, so hasAlarm is false and the OK entry is
     * always added.
     */
    private void checkError(AccountingSettingsVO vo) throws ServerActionException {
        clearAlarm();
        if (!hasAlarm()) {
            addAlarm(CompanySettingsUtil.getString("PageCurrencyPane.Oknoerrorfound"), null);
        }
    }

    private void initComponent() {
        centerPane.add(new JLabel(CompanySettingsUtil.getString("PageZipTaxRatePane.Usezipcodetaxrate")));
        centerPane.add(cbZip);
        // Empty labels fill the remaining layout cells after the label and combo pair.
        centerPane.add(new JLabel());
        centerPane.add(new JLabel());
    }

    /**
     * Returns true with no work, because each change was saved when the combo fired.
     */
    public boolean commit() throws Exception {
        return true;
    }

    public String getTitle() {
        return CompanySettingsUtil.getString("PageZipTaxRatePane.Zipcodetaxrate");
    }

    public String getDescription() {
        return CompanySettingsUtil.getString("PageZipTaxRatePane.Description");
    }

    @Override
    public boolean isVisibleNode(AccountingSettingsVO settingVO, AccountingConfigurationVO localVO) {
        // The comparison ignores case, so "usa" also shows the page.
        return localVO.getLocalSettings().equalsIgnoreCase("USA");
    }

}
