/*
 * Draws a table cell as a centered hyperlink whose text is the translated cell value. When
 * clicked, it opens a vendor statement tab for the row's object. The click handler reads an ID, a
 * currency and an optional as-of date from one of three row types. It then looks up the static
 * getVendorStatementUI factory by reflection under the main GUI package and shows the tab that
 * factory returns.
 */
package bb.gui.swing.renderer;

import bb.common.AccountsPayableInfoVO;
import bb.common.CustomerStatementTotalResult;
import bb.common.TempArApAgingVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Date;

import javax.swing.JTable;

public class APVenderStatementRenderer extends CenteredHyperRenderer implements CustomRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
				column);
		
		if (value != null) {
			// The value is upper-cased and prefixed with "General." to form the translation key,
			// so "open" looks up "General.OPEN".
			setText(getRendererHtmlText(getI18N(value.toString().toUpperCase()),
					false));
		}
		
		// Set even for a null value, so the tooltip always repeats whatever text the cell shows.
		setToolTipText(getText());
		
		return this;
	}

	public void actionPerformed(Component parent, Object vo) {
		String id = null;
		String currency = "";
		Date asOf = null;
		
		if (vo instanceof AccountsPayableInfoVO){
			AccountsPayableInfoVO info = (AccountsPayableInfoVO)vo;
			id = info.getVendorId();
			currency = info.getCurrency();
		}else if (vo instanceof CustomerStatementTotalResult) {
			CustomerStatementTotalResult info = (CustomerStatementTotalResult)vo;
			id = info.getCustomerId();
			currency = info.getCurrency();
			// Only CustomerStatementTotalResult carries an as-of date; the other row types leave
			// asOf null, and an object of any other type leaves id null and currency empty.
			if (info.getAsOf() != null) {
				asOf = new Date(info.getAsOf().getTime());
			}
		} else if (vo instanceof TempArApAgingVO) {
			TempArApAgingVO info = (TempArApAgingVO)vo;
			id = info.getCustomerId();
			currency = info.getCurrency();
		}
		
		ClientUI ui = null;
		try {
			String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".acc.ap.APAgingActionManager";
			Class clazz = Class.forName(className);
			Method m = clazz.getMethod("getVendorStatementUI", Component.class, String.class, String.class, Date.class);
			// A static method is invoked here, so the receiver argument is not used; the row's
			// as-of date is passed, or null when there is none.
			ui = (ClientUI)m.invoke(clazz, parent, id, currency, asOf);
		} catch (Exception e) {
			// Failures are shown to the user, and showTab still runs afterwards with whatever ui
			// holds.
			ClientUtil.showException(e);
		}
		AbstractMainUI.getInstance().showTab(ui);
		
		
	}

	private String getI18N(String key) {
		return GeneralUtil.getString("General." + key);
	}
	
}
