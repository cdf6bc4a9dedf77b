/*
 * Edits the number of days GL transactions may be backdated, stored as the integer glNdaysOk.
 * checkInput accepts only whole numbers of zero or more: "-3" gets the too-small message and "abc"
 * gets the invalid-input message. checkBusinessError raises a critical alarm, showing the title
 * and value, when a stored value is negative.
 */
package bb.gui.company.acc.setup;

import bb.common.AccountingSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import twaver.AlarmSeverity;

public class PageAcceptTransactionBackDaysPane extends
		AbstractPageInputPane {

	public PageAcceptTransactionBackDaysPane(SetupUI ui) {
		super(
				ui,
				CompanySettingsUtil
						.getString("PageAcceptTransactionBackDaysPane.AcceptGLtransactionsbackdatedthismanydayswithoutcomplaint"),
				false);
	}

	public String getValueFromVO(AccountingSettingsVO vo) {
		return vo.getGlNdaysOk() + "";
	}

	public void setValueToVO(AccountingSettingsVO vo, String newValue) {
		// Integer.valueOf throws NumberFormatException for any text that checkInput would reject.
		vo.setGlNdaysOk(Integer.valueOf(newValue));
	}

	public void checkBusinessError(AccountingSettingsVO vo) {
		if (vo.getGlNdaysOk() < 0) {
			addAlarm(
					CompanySettingsUtil
							.getString("PageAcceptTransactionBackDaysPane.CurrentGlNdays", new String[] { getTitle(), vo.getGlNdaysOk()
									+ "" }), AlarmSeverity.CRITICAL);
		}
	}

	public boolean checkInput(String input) {
		try {
			int days = Integer.valueOf(input);
			if (days >= 0) {
				return true;
			} else {
				ClientUtil
						.showMessage(
								this,
								CompanySettingsUtil
										.getString("PageAcceptTransactionBackDaysPane.InvaliddaysCannotsmaller"));
				return false;
			}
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
