package bb.gui.company.printtemplate;

import bb.gui.company.CompanySettingsUtil;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * The screens a print template can be made for. The items are the class names of the screens,
 * which is what the print button looks templates up by; the label is
 * "PrintTemplateTypeComboBox.<simple class name>".
 */
public class PrintTemplateTypeComboBox extends JComboBox {

	private static final String[] TYPES = new String[] { "", "bb.gui.pur.po.PurchaseOrderUI",
			"bb.gui.pur.rfq.RfqUI", "bb.gui.acc.ar.ARInvoiceUI", "bb.gui.acc.ap.APDetailUI",
			"bb.gui.ware.shipping.ShipperUI", "bb.gui.ware.receiving.ReceiverUI" };

	public PrintTemplateTypeComboBox() {
		super(TYPES);
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				setText(getLabelString(value == null ? null : value.toString()));
				return this;
			}
		});
	}

	/**
	 * The label of a screen class name; empty for an empty value.
	 */
	public static String getLabelString(String value) {
		if (value == null || value.length() == 0) {
			return "";
		}
		return CompanySettingsUtil.getString("PrintTemplateTypeComboBox." + value.substring(value.lastIndexOf('.') + 1));
	}
}
