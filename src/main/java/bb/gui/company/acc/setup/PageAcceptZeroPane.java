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
		// The value goes through double, so decimal text may not be stored exactly. For example,
		// "0.1" becomes 0.1000000000000000055511151231257827…, not 0.1.
		vo.setGaZero(new BigDecimal(Double.valueOf(newValue).doubleValue()));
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
