/*
 * Defines the setup step for the work-in-process debit account, which reads and writes the WIP
 * account on the accounting settings through the shared account step base. It also raises a
 * critical alarm when a WIP start date exists but no account is chosen.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

import java.util.Date;

import twaver.AlarmSeverity;

public class PageWoIssueWipDebitAccountPane extends AccountStepPane {

    public PageWoIssueWipDebitAccountPane(SetupUI setupUI) {
        super(setupUI, CompanySettingsUtil.getString("PageWoIssueWipDebitAccountPane.WorkInProcessAccount"), "AC", "D", true);
    }

    public String getAccount(AccountingSettingsVO settingVO) {
        return settingVO .getGaWip();
    }

    public void setAccount(AccountingSettingsVO settingVO, String value) {
        settingVO .setGaWip(value);
    }

    @Override
    public String getExtraDescription() {
        return CompanySettingsUtil.getString("PageWoIssueWipDebitAccountPane.ExtraDescription");
    }

    @Override
    public void checkBusinessError(AccountingSettingsVO setting) {
        Date date=setting.getStartWipDate();
        if(date!=null){
            String ac = setting.getGaWip();
            // A null, empty or whitespace-only account counts as missing. With no start date the
            // account may stay blank without an alarm.
            if (ac == null || ac.trim().equals("")) {
                addAlarm(CompanySettingsUtil.getString("AccountStepPane.GaWipShouldBeExist"), AlarmSeverity.CRITICAL);
            }
        }
    }

}
