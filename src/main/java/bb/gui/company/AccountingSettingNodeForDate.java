/*
 * Version of the accounting setting node whose item is a date instead of a name. Account number
 * changes are written to the wrapped VO and announced as an accountNumber property change with the
 * old and new values. No client properties are set.
 */
package bb.gui.company;

import bb.common.AccountsChartVO;
import bb.gui.base.BB2Node;

import java.util.Date;

public class AccountingSettingNodeForDate extends BB2Node {

	private AccountsChartVO vo;

	private Date itemName;

	public AccountingSettingNodeForDate(AccountsChartVO vo, Date itemName) {
		super();
		this.vo = vo;
		this.itemName = itemName;
	}

	public Date getItemName() {
		return itemName;
	}

	public String getAccountNumber() {
		return this.vo.getAccountNumber();
	}

	public void setAccountNumber(String acc) {
		// Null is ignored, leaving both the VO and the listeners untouched.
		if (acc == null) {
			return;
		}
		String old = this.vo.getAccountNumber();
		this.vo.setAccountNumber(acc.toString());
		firePropertyChange("accountNumber", old, acc);
	}

	public String getDescription() {
		return this.vo.getDescription();
	}


}
