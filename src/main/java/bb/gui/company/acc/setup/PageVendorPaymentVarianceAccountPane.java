/*
 * An account step for vendor payment variance. It binds AccountStepPane to the
 * VendorPaymentVarianceAccount field of AccountingSettingsVO.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.company.CompanySettingsUtil;

public class PageVendorPaymentVarianceAccountPane extends AccountStepPane
{

	public PageVendorPaymentVarianceAccountPane(SetupUI ui)
	{
		// The localized label, both code arguments and true go unchanged to AccountStepPane.
		super(ui, CompanySettingsUtil.getString("PageVendorPaymentVarianceAccountPane.VendorPaymentVarianceAccount"), "", "", true);
	}
	
	 public String getAccount(AccountingSettingsVO vo)
		{
			return vo.getVendorPaymentVarianceAccount();
		}

		public void setAccount(AccountingSettingsVO vo, String newValue)
		{
			vo.setVendorPaymentVarianceAccount(newValue);
		}	
	
}
