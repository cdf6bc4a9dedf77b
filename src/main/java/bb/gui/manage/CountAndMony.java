package bb.gui.manage;

import bb.common.Money;
import bb.gui.ClientUtil;

/**
 * A count with its money total, shown together in one cell as "count / currency amount".
 */
public class CountAndMony {

	private Integer count;
	private Money money;

	public CountAndMony(Integer count, Money money) {
		this.count = count;
		this.money = money;
	}

	/**
	 * A missing count shows as 0 and a missing total as an empty amount.
	 */
	public String toString() {
		String amount = "";
		if (money != null && money.getValue() != null) {
			amount = (money.getCurrency() == null ? "" : money.getCurrency() + " ")
					+ ClientUtil.getNumberStringWithTwoDigits(money.getValue());
		}
		return (count == null ? "0" : ClientUtil.getNumberString(count)) + " / " + amount;
	}
}
