package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import java.math.BigDecimal;

public class PageAcceptZeroPane extends AbstractPageInputPane {

	public PageAcceptZeroPane(SetupUI ui) {
		super(ui, CompanySettingsUtil
				.getString("PageAcceptZeroPane.NearZeroAcceptVendorInvoice"),
				false);
	}

	/**
	 * A null setting is shown as an empty field.
	 */
	public String getValueFromVO(AccountingSettingsVO vo) {
		if(vo.getGaZero()==null)
			return "";
		return vo.getGaZero().toString();
	}

	public void setValueToVO(AccountingSettingsVO vo, String newValue) {
		// The value is built from the decimal text, so "0.1" is stored as 0.1. Text that only
		// Double.valueOf accepts goes through the shortest decimal form of the double.
		vo.setGaZero(toBigDecimal(newValue));
	}

	private static BigDecimal toBigDecimal(String text) {
		try {
			return new BigDecimal(text.trim());
		} catch (NumberFormatException ex) {
			return BigDecimal.valueOf(Double.valueOf(text).doubleValue());
		}
	}

	public void checkBusinessError(AccountingSettingsVO vo) {

	}

	/**
	 * Any text that Double.valueOf can parse is accepted, including negative values and exponent
	 * forms such as "1e-3".
	 */
	public boolean checkInput(String input) {
		try {
			Double.valueOf(input);
			return true;
		} catch (NumberFormatException ex) {
			ClientUtil
					.showMessage(
							this,
							CompanySettingsUtil
									.getString("PageAcceptZeroPane.Invalidinput"));
			return false;
		}
	}
}
