/*
 * Builds a search form with a from date (defaulting to the first day of the month), a to date, a
 * currency and a type, whose result is a contract list. The result UI fetches the whole list in
 * getTotalCount, caches it, and returns that cache from queryFromServer with paging hidden, so
 * getTotalCount must run before queryFromServer or the query returns null.
 */
package bb.gui.pur.po;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class PurchaseContractHomePageByYearPane extends
		HomePageMultiRowSearchPane {

	public PurchaseContractHomePageByYearPane() {
		super(
				new String[] {
						PurchasingUtil
								.getString("PurchaseContractHomePageByYearPane.From"),
						PurchasingUtil
								.getString("PurchaseContractHomePageByYearPane.To"),
						PurchasingUtil
								.getString("PurchaseContractHomePageByYearPane.Currency"),
						PurchasingUtil
								.getString("PurchaseContractHomePageByYearPane.Type") },
				new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),new CurrencyComboBox(false),
						new JTextField() },
				PurchasingUtil
						.getString("PurchaseContractHomePageByYearPane.ContractReport"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PurchaseContractListUI ui = new PurchaseContractListUI() {
			// Holds the result of the last getTotalCount call; it stays null until that call.
			Collection list = null;
			{
				// The paging pane is hidden because the whole result comes back at once.
				getPagingPane().setVisible(false);
			}

			private Date getFromDate() {
				return (Date) getValue(0);
			}

			private Date getToDate() {
				return (Date) getValue(1);
			}

			private String getCurrency() {
				return (String) getValue(2);
			}

			private String getType() {
				return (String) getValue(3);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				list = PurchasingServerActionManager.getInstance()
						.findPurchaseContract(getFromDate(), getToDate(),getCurrency(),getType());
				// A null result from the server counts as 0 rows.
				if (list == null){
					return 0;
				}else{
					return list.size();
				}
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// firstIndex and length are not used; the list cached by getTotalCount is returned
				// whole.
				return list;
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil
						.getString("PurchaseContractHomePageByYearPane.title");
			}

		};
		return ui;
	}
}
