/*
 * The sales side of the tax setup. It gives AbstractTaxPagePane a localized name, reads and writes
 * the sales tax rate on TaxAccountVO and the SoVAT flag on AccountingSettingsVO, and builds the
 * tax table.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.common.TaxAccountVO;
import bb.gui.company.CompanySettingsUtil;

import java.math.BigDecimal;

public class PageSalesTaxPane extends AbstractTaxPagePane
{
	public PageSalesTaxPane (SetupUI ui)
	{
		super(ui);
	}
	
	public String getName()
	{
		return CompanySettingsUtil.getString("PageSalesTaxPane.Sales");
	}
	
	/**
	 * The rate comes from each TaxAccountVO, while the flag below is stored once in
	 * AccountingSettingsVO.
	 */
	public BigDecimal getTaxRate(TaxAccountVO vo)
	{
		return vo.getSalesTaxRate();
	}

	public void setTaxRate(TaxAccountVO vo, BigDecimal rate)
	{
		vo.setSalesTaxRate(rate);
	}

	public String getAccumulateTaxFlag(AccountingSettingsVO vo)
	{
		return vo.getSoVAT();
	}

	public void setAccumulateTaxFlag(AccountingSettingsVO vo, String flag)
	{
		vo.setSoVAT(flag);
	}
	
	public TaxAccountTable createTable()
	{
		// Builds the table with true. PagePurchaseTaxPane passes false for the same argument.
		return new TaxAccountTable(true);
	}
}
