/*
 * Renders commission totals in a table column as hyperlink-style amounts prefixed with the company
 * currency, and opens the drill-down list when a cell is clicked. The click handler reads the date
 * type, status and date range from the enclosing sales-code list and passes them, with the row's
 * sales code, to a new commission list tab.
 */
package bb.gui.acc.ar;

import bb.common.ArSalesCodeTotalListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CustomBackground;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

import javax.swing.JTable;

public class CommissionTotalDetailRenderer extends RightHyperRenderer implements CustomBackground, CustomRenderer, ActionRenderer
{
	/* (non-Javadoc)
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// The superclass call comes first: it sets up the hyperlink look, and non-numeric values
		// keep the text it sets.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,column);
		
		String currency = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		
		// A value of 1234.5 with company currency "USD" shows as "USD " followed by the amount
		// formatted to two decimals, wrapped in the renderer's HTML for the selection state.
		if (value instanceof Number){
			setText(super.getRendererHtmlText(currency + " " + ClientUtil.getNumberString((Number) value, 2), isSelected, true));
		}
		setBackground(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
		return this;
	}

	/**
	 * Does nothing unless the value is a sales-code total row and the parent is the sales-code
	 * commission list, so other callers are ignored without error.
	 */
	public void actionPerformed(Component parent, Object value)
	{
		if( value  instanceof ArSalesCodeTotalListResult )
		{
			ArSalesCodeTotalListResult vo = (ArSalesCodeTotalListResult)value;
			String salesCodeID = vo.getSalesCodeId();

			if( parent instanceof SalesCodeCommissionListUI )
			{
				SalesCodeCommissionListUI currentListUI = (SalesCodeCommissionListUI)parent;
				ArCommissionListUI listUI = new ArCommissionListUI( currentListUI.getDateType(), currentListUI.getStatus(),currentListUI.getFromDate(),currentListUI.getToDate(),salesCodeID);
				AbstractMainUI.getInstance().showTab(listUI);	
			}			
		}
	}
}
