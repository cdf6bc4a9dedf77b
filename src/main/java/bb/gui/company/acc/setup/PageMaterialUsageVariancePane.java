/*
 * Supplies the direct material usage variance account to the material variance setup page. It
 * gives AbstractMaterialVariancePagePane a localized title and account label, and it maps the
 * account number to and from the direct material usage variance field of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageMaterialUsageVariancePane extends AbstractMaterialVariancePagePane  {
	   
    /**
     * The inventory cost method page goes straight to the base constructor. This class keeps no
     * reference to it.
     */
    public PageMaterialUsageVariancePane(PageInventoryCostMethodPane inventoryCostMethodPane) {
        super(inventoryCostMethodPane);
    }

    public String getTitle() {
        return CompanySettingsUtil.getString("PageMaterialUsageVariancePane.Title");
    }
    
	
	/* (non-Javadoc)
	 * @see bb.gui.company.acc.setup.AbstractMaterialVariancePagePane#getAccountLabelString()
	 */
	public String getAccountLabelString() {
         return CompanySettingsUtil.getString("PageMaterialUsageVariancePane.Account");
	}

	/* (non-Javadoc)
	 * @see bb.gui.company.acc.setup.AbstractMaterialVariancePagePane#getAccountNumber(bb.common.AccountingSettingsVO)
	 */
	public String getAccountNumber(AccountingSettingsVO vo) {
        return vo.getDirectMaterialUsageVarianceAccount();
	}

	/* (non-Javadoc)
	 * @see bb.gui.company.acc.setup.AbstractMaterialVariancePagePane#setAccountNumber(bb.common.AccountingSettingsVO, java.lang.String)
	 */
	public void setAccountNumber(AccountingSettingsVO vo, String AccountNumber) {
        // The value is stored exactly as given, so null or empty text reaches the VO unchanged. No
        // check is made here.
        vo.setDirectMaterialUsageVarianceAccount(AccountNumber);
        
	}

}
