/*
 * Defines the setup step for the work order debit account, passing the base the same "AC" and "D"
 * codes as the WIP pane but false as the last flag.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageWoReceiveDebitAccountPane extends AccountStepPane {

    public PageWoReceiveDebitAccountPane(SetupUI setupUI) {
        super(setupUI, CompanySettingsUtil.getString("PageWoReceiveDebitAccountPane.WorkOrderDebitAccount"), "AC", "D", false);
    }

    public String getAccount(AccountingSettingsVO settingVO) {
        return settingVO.getWoDebitAccount();
    }

    public void setAccount(AccountingSettingsVO settingVO, String value) {
        // Stores the chosen account straight onto the given settings object; saving it is left to
        // the base class.
        settingVO.setWoDebitAccount(value);
    }

    @Override
    public String getExtraDescription() {
        return CompanySettingsUtil.getString("PageWoReceiveDebitAccountPane.Itwilldebitthisaccountforwhatismade");
    }

}
