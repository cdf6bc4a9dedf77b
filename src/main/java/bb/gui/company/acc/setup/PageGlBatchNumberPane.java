/*
 * Ties a free-text setup step to the batch value read by getApBatch and written by setApBatch.
 * checkInput accepts any input and checkBusinessError does nothing, so whatever is typed is stored
 * as is.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageGlBatchNumberPane extends  AbstractPageInputPane {

    public PageGlBatchNumberPane(SetupUI ui){
        super(ui, CompanySettingsUtil.getString("PageGlBatchNumberPane.GLBatchNumber"),true);
    }

    @Override
    public String getValueFromVO(AccountingSettingsVO vo) {
         return vo.getApBatch();
    }

    @Override
    public void setValueToVO(AccountingSettingsVO vo, String newValue) {
       vo.setApBatch(newValue);
    }

    @Override
    public void checkBusinessError(AccountingSettingsVO vo) {
        // do nothing
    }

    @Override
    public boolean checkInput(String input) {
       return true;
    }

}
