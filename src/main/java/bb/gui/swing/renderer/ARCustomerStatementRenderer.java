/*
 * Draws customer statement links in tables and, when one is clicked, builds a customer statement
 * tab. In an ARAllStatementsListTable, a row with neither an AR total nor a prepay total gets a
 * blank cell, and the click handler skips the same rows. For other rows the handler gathers the
 * customer ID, currency and optional as-of date. It then fetches AR and prepay statement lines and
 * totals from the accounting server and packs them into a StatementData. That data goes to a
 * CustomerStatementUI, which is created and filled by reflection.
 */
package bb.gui.swing.renderer;

import bb.common.AccountsReceivableInfoVO;
import bb.common.AllStatementsListResult;
import bb.common.CustomerStatementTotalResult;
import bb.common.TempArApAgingVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.StatementData;
import bb.gui.acc.ar.ARAllStatementsListTable;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;

import javax.swing.JTable;

public class ARCustomerStatementRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);
		
		if (table instanceof ARAllStatementsListTable) {
			ARAllStatementsListTable eleTable = (ARAllStatementsListTable)table;
			// The user object is cast directly, so every row of this table type must hold an
			// AllStatementsListResult.
			AllStatementsListResult result = (AllStatementsListResult)eleTable.getElementByRowIndex(row).getUserObject();
			// Rows with totals keep the text the superclass set, without the translation used for
			// other tables.
			if (result.getArTotalDue() == null && result.getPrepayTotalDue() == null) {
				setText("");
				setToolTipText("");
			}
		} else {
		
			if (value != null) {
				setText(getRendererHtmlText(getI18N(value.toString().toUpperCase()),
						false));
			}
			setToolTipText(getText());
		}
		
		return this;
	}

	public void actionPerformed(Component parent, Object value) {
		String id = null;
		String currency = "";
		Date asOf = null;
		
		if (value instanceof AccountsReceivableInfoVO){
			AccountsReceivableInfoVO info = (AccountsReceivableInfoVO)value;
			id = info.getCustomerId();
			currency = info.getCurrency();
		}else if (value instanceof CustomerStatementTotalResult) {
			CustomerStatementTotalResult info = (CustomerStatementTotalResult)value;
			id = info.getCustomerId();
			currency = info.getCurrency();
			if (info.getAsOf() != null) {
				asOf = new Date(info.getAsOf().getTime());
			}
		} else if (value instanceof TempArApAgingVO) {
			TempArApAgingVO info = (TempArApAgingVO)value;
			id = info.getCustomerId();
			currency = info.getCurrency();
		} 
		else if(value instanceof AllStatementsListResult){
			AllStatementsListResult result = (AllStatementsListResult)value;
			if(result.getArTotalDue() == null && result.getPrepayTotalDue() == null){
				return;
			}
			id = result.getCustomerId();
			currency = result.getArCurrency();
		}
		
		// An object of any other type, or one without a customer ID, opens nothing.
		if (id == null) {
			return;
		}
	
		try {
			String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.ar.CustomerStatementUI";
			ClientUI detailUI = null;
			
			Class clazz = null;
			try {
				clazz = Class.forName(className);
				detailUI = (ClientUI)clazz.newInstance();
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
			
			// Offset 0 and limit Integer.MAX_VALUE load every statement line in one call instead
			// of one page.
			Collection result = AccountingServerActionManager.getInstance().findStatementById(id, currency, asOf, 0, Integer.MAX_VALUE);
			Collection money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id, asOf, currency);
			
			Collection prepayResult = AccountingServerActionManager.getInstance().findCustomerPrepayStatementById(id, currency, asOf, 0, Integer.MAX_VALUE);
			Collection prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id, asOf, currency);
			
			StatementData data = new StatementData(id, currency, result, money, prepayResult, prepayMoney);
			data.setAsOf(asOf);
			
			// setVO is called by reflection only after all four queries have succeeded; a failure
			// here is shown, but the tab is still shown afterwards.
			try {
				Method m = clazz.getMethod("setVO", StatementData.class);
				m.invoke(detailUI, data);
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
			
			AbstractMainUI.getInstance().showTab(detailUI);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	private String getI18N(String key) {
		return GeneralUtil.getString("General." + key);
	}
	
}
