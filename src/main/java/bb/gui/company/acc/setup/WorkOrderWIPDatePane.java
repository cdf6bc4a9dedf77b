package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import java.util.Date;

/**
 * Setup step for the date from which work order material goes through the WIP account. Empty
 * means WIP accounting is not used.
 */
public class WorkOrderWIPDatePane extends AbstractPageInputPane {

    public WorkOrderWIPDatePane(SetupUI ui) {
        super(ui, CompanySettingsUtil.getString("WorkOrderWIPDatePane.StartWIPDate"), true);
        setSpaceFiller();
    }

    @Override
    protected String getInputExtraDescription() {
        return CompanySettingsUtil.getString("PageGlLockDatePane.Thedateformat", ClientUtil.getDateLocalString(new Date()));
    }

    @Override
    public String getValueFromVO(AccountingSettingsVO vo) {
        Date date = vo.getStartWipDate();
        return date == null ? null : ClientUtil.getDateLocalString(date);
    }

    /**
     * An empty input clears the date; input that does not parse leaves it as it was.
     */
    @Override
    public void setValueToVO(AccountingSettingsVO vo, String newValue) {
        if (newValue == null || newValue.trim().length() == 0) {
            vo.setStartWipDate(null);
            return;
        }
        Date date = ClientUtil.parseDateByLocalString(this, newValue);
        if (date != null) {
            vo.setStartWipDate(date);
        }
    }

    @Override
    public void checkBusinessError(AccountingSettingsVO vo) {
    }

    @Override
    public boolean checkInput(String input) {
        return input == null || input.trim().length() == 0 || ClientUtil.parseDateByLocalString(this, input) != null;
    }

    @Override
    public String getDescription() {
        return super.getDescription() + " " + CompanySettingsUtil.getString("WorkOrderWIPDatePane.Description");
    }
}
