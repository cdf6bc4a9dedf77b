/*
 * Node wrapping an accounts chart VO under a setting item name. It copies the item name, account
 * number and description into client properties under the keys itemName, accountNumber and
 * description. The VO getters need a node built with the two-argument constructor, because the
 * no-argument one leaves the VO null.
 */
package bb.gui.company;

import bb.common.AccountsChartVO;
import bb.gui.base.BB2Node;

public class AccountingSettingNode extends BB2Node {

	private AccountsChartVO vo;

	private String itemName;

	public AccountingSettingNode() {
		super();
	}

	public AccountingSettingNode(AccountsChartVO vo, String itemName) {
		super();
		this.vo = vo;
		this.itemName = itemName;
		this.putClientProperty("itemName", itemName);
		// vo must be non-null here, because its values are read right away.
		this.putClientProperty("accountNumber", vo.getAccountNumber());
		this.putClientProperty("description", vo.getDescription());		
	}

	public String getItemName() {

		return itemName;
	}

	public String getAccountNumber() {
		return this.vo.getAccountNumber();
	}

	public void setAccountNumber(String acc) {
		// Null is ignored, so the account cannot be cleared. Otherwise the VO and the
		// accountNumber property are updated together so they stay in step.
		if (acc == null) {
			return;
		} else {
			this.vo.setAccountNumber(acc);
			this.putClientProperty("accountNumber", acc);
		}
	}

	public String getDescription() {
		return this.vo.getDescription();
	}


}
