package pos.report;

import bb.gui.ClientContext;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintSettingPane;

import java.util.Locale;

/**
 * Print settings of the sales tax exemption schedule. The data array is the run-tax-payment result
 * that TaxExemptionPrintGenerator prints; slots 5 and 6 hold the invoices of the schedule.
 */
public class RunTaxPaymentSettingPane extends PrintSettingPane {

	public RunTaxPaymentSettingPane(Object[] data) {
		super(true);
		this.data = data;
	}

	public boolean checkInputAndGetData() throws Exception {
		return data != null;
	}

	public String getPrintDialogTitle() {
		return CompanySettingsUtil.getString("RunTaxPaymentUI.SalesTaxExemptionSchedule");
	}

	public String getPrintFileName() {
		return "tax_exemption";
	}

	public Locale getSelectedLocale() {
		return ClientContext.getLocale();
	}
}
