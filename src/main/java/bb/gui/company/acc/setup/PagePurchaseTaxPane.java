/*
 * The purchase side of the tax setup. It gives AbstractTaxPagePane a localized name, reads and
 * writes the purchase tax rate on TaxAccountVO and the PoVAT flag on AccountingSettingsVO, and
 * builds the tax table.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.common.TaxAccountVO;
import bb.gui.company.CompanySettingsUtil;

import java.math.BigDecimal;

public class PagePurchaseTaxPane extends AbstractTaxPagePane
{
	public PagePurchaseTaxPane (SetupUI ui)
	{
		super(ui);
	}
	
	public String getName()
	{
		return CompanySettingsUtil.getString("PagePurchaseTaxPane.Purchase");
	}
	
	/**
	 * The rate comes from each TaxAccountVO, while the flag below is stored once in
	 * AccountingSettingsVO.
	 */
	public BigDecimal getTaxRate(TaxAccountVO vo)
	{
		return vo.getPurchaseTaxRate();
	}

	public void setTaxRate(TaxAccountVO vo, BigDecimal rate)
	{
		vo.setPurchaseTaxRate(rate);
	}

	public String getAccumulateTaxFlag(AccountingSettingsVO vo)
	{
		return vo.getPoVAT();
	}

	public void setAccumulateTaxFlag(AccountingSettingsVO vo, String flag)
	{
		vo.setPoVAT(flag);
	}

	public TaxAccountTable createTable()
	{
		// Builds the table with false. PageSalesTaxPane passes true for the same argument.
		return new TaxAccountTable(false);
	}
}
