/*
 * Shows a payable method as a centered hyperlink with its translated label. Clicking a
 * PayableMethodVO opens a PaymentUI tab for that VO in the main window.
 */
package bb.gui.swing.renderer;

import bb.common.PayableMethodVO;
import bb.gui.AbstractMainUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

import javax.swing.JTable;

import pos.setting.PaymentUI;

public class PaymentRenderer extends CenteredHyperRenderer implements CustomRenderer
{

	public void actionPerformed(Component parent, Object value)
	{
		if (value instanceof PayableMethodVO)
		{
			PayableMethodVO vo = (PayableMethodVO) value;
			PaymentUI ui = new PaymentUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		// Only null goes through super. Other values skip it, so colors and fonts left from the
		// previously rendered cell are kept.
		if (value == null)
			return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		String method = translatePayableMethod(value.toString());
		this.setText(method);
		return this;
	}

	private String translatePayableMethod(String method)
	{
		if (method.indexOf(" ") > -1)
		{
			method = method.replace(" ", "");
		}
		// Spaces are removed but case is kept: "Cash Card" looks up
		// "PayableMethodComboBox.CashCard".
		return CompanySettingsUtil.getString("PayableMethodComboBox." + method);

	}
}
