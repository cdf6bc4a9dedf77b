/*
 * Setup step for a small signed check print adjustment, stored in the accounting settings and
 * entered as text that checkInput must accept before it is used.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

public class PageCheckPrintPane extends AbstractPageInputPane {


	public PageCheckPrintPane(SetupUI ui) {
		super(ui, CompanySettingsUtil.getString("PageCheckPrintPane.CheckPrintAdjust"), false);
	}
	@Override
	protected String getInputExtraDescription() {
		return CompanySettingsUtil.getString("PageCheckPrintPane.UnitisPoint");
	}

	@Override
	public String getValueFromVO(AccountingSettingsVO vo) {
		// Concatenating an empty string turns the stored number into the text shown in the field.
		return vo.getCheckPrintAdjust() + "";
	}

	@Override
	public void setValueToVO(AccountingSettingsVO vo, String newValue) {
		// Byte.valueOf throws NumberFormatException for any text that checkInput would reject.
		vo.setCheckPrintAdjust(Byte.valueOf(newValue));
	}

	@Override
	public void checkBusinessError(AccountingSettingsVO vo) {

	}

	@Override
	public boolean checkInput(String input) {
		try {
			// Byte.valueOf accepts only -128 to 127, so "200" throws and gets the integer message,
			// "11" gets the too big message, and "-10" passes.
			byte value = Byte.valueOf(input);
			if (Math.abs(value) > 10) {
				ClientUtil.showMessage(this, CompanySettingsUtil.getString("PageCheckPrintPane.Thisnumberistoobig"));
				return false;
			}
		} catch (NumberFormatException ex) {
			ClientUtil.showMessage(this, CompanySettingsUtil.getString("PageCheckPrintPane.Pleaseinputaintegernumber"));
			return false;
		}
		return true;
	}
}
