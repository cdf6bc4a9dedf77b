package bb.gui.swing;

import bb.common.SalesCodeVO;
import bb.gui.ClientUtil;
import bb.gui.server.SalesServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box of the sales code ids, read from the server, with an empty choice first.
 */
public class SalesCodeComboBox extends JComboBox {

	public SalesCodeComboBox() {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		model.addElement("");
		try {
			Collection codes = SalesServerActionManager.getInstance().findSalesCodeById("", "", "", "", null, 0, Integer.MAX_VALUE);
			if (codes != null) {
				for (Iterator it = codes.iterator(); it.hasNext();) {
					model.addElement(((SalesCodeVO) it.next()).getSalesCodeId());
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		setModel(model);
	}

	public String getSelectedSalesCode() {
		Object item = getSelectedItem();
		return item == null ? "" : item.toString();
	}

	/**
	 * Selects the code; a code the box lacks is added first.
	 */
	public void setSelectedSalesCode(String salesCode) {
		String code = salesCode == null ? "" : salesCode;
		if (((DefaultComboBoxModel) getModel()).getIndexOf(code) < 0) {
			addItem(code);
		}
		setSelectedItem(code);
	}
}
