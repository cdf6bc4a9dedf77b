/*
 * Shows an editable table for either receivables or payables, chosen by isAR, with one row per
 * currency holding its account and description; only the account column is editable. initData asks
 * the server for rows as Object arrays of currency, account and description, and setData turns
 * each into a node. When a user changes an account, the listener checks the new value through the
 * owning pane, saves it under the row's currency, and reloads the whole table from the server.
 */
package bb.gui.company.acc.setup;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.AccountEditor;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;

public class ArApAccountTable extends HyperElementTable {
	/**
	 * Sent to the server both when loading rows and when saving an account, so one class serves
	 * both ledgers.
	 */
	private boolean isAR = true;

	private PageArApAccountPane pane = null;
	
	public ArApAccountTable(boolean isAR,PageArApAccountPane pane) {
		this.isAR = isAR;
		this.pane = pane;
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("currency",
				AccountingUtil.getString("AccountCredit.Currency"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("acc",
				AccountingUtil.getString("AccountCredit.Account"), true, null,
				new ChartOfAccountRenderer(), AccountEditor.class.getName()));
		
		attributes.add(HyperElementTable.createClientProperty("description",
				AccountingUtil.getString("AccountCredit.Description"), false,
				new LeftRenderer()));

		registerElementClassAttributes(attributes);
		initExtendColumn();
		setEditable(true);
		getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				doChangeAccountNumber(evt);
			}
		});
	}
	
	private void doChangeAccountNumber(PropertyChangeEvent evt){
		// Client properties report their changes under a "CP:" prefix, so this matches only edits
		// to the account column.
		if("CP:acc".equals(evt.getPropertyName())){
			Object oldO = evt.getOldValue();
			Object newO = evt.getNewValue();
			// Skips events where the value did not really change, so re-setting the same account
			// causes no save and no reload.
			if(!oldO.equals(newO)){
				BB2Node node = (BB2Node) evt.getSource();
				String currency = node.getClientProperty("currency").toString();
				String acc = newO.toString();
				try {
					// A ServerActionException thrown here skips both the save and the reload.
					pane.checkError(acc);
					CompanySettingServerActionManager.getInstance().updateCurrencyById(currency, acc, isAR);
					// Reloading rebuilds every row, so the edited node is replaced by a fresh one
					// built from the server data.
					initData();
				} catch (ServerActionException e) {
					ClientUtil.showException(this,e);
				}
			}
		}
	}

	private void setData(Collection col) {
		getDataBox().clear();
		getDataBox().startBatch();
		Iterator items = col.iterator();
		while (items.hasNext()) {
			Object[] vo = (Object[]) items.next();
			// Rows without a currency are dropped, because currency is the key used for saving. A
			// missing account or description is shown as an empty string.
			if (vo == null || vo[0] == null)
				continue;
			BB2Node element = new BB2Node();
			String currency = (String) vo[0];
			String acc = vo[1] == null ? "" : (String) vo[1];
			String description = vo[2] == null ? "" : (String) vo[2];
			beforeRowAdded(element);
			
			element.putClientProperty("currency", currency);
			element.putClientProperty("acc", acc);
			element.putClientProperty("description", description);
			getDataBox().addElement(element);
			//checkError
			try {
				// Each loaded account is checked as its row is added, so a table of N currencies
				// makes N checks.
				pane.checkError(acc);
			} catch (ServerActionException e) {
				ClientUtil.showException(this,e);
			}
		}
		getDataBox().endBatch();
	}

	public void initData() {
		try {
			Collection col = CompanySettingServerActionManager.getInstance().getAllAccountsByCurrency(isAR);
			// A null or empty result leaves the current rows in place rather than clearing the
			// table.
			if (col != null && !col.isEmpty())
				setData(col);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
