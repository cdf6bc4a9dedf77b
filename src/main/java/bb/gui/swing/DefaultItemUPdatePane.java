/*
 * Base for an item editor that opens as its own tab, tied to a parent DefaultUIUpdateItemPane. The
 * constructor registers the pane with that parent; when the tab closes, it unregisters the pane
 * and brings the parent's client UI back to the front. canCloseWithOK reads the cost and standard
 * cost fields that subclasses supply, and asks the user to confirm a zero or negative value. Any
 * answer other than yes blocks the close. Both field getters return null here, so no check runs
 * unless a subclass overrides them.
 */
package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTabCloseListener;

import java.math.BigDecimal;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * 弹出的物品信息编辑面板，包括新增和修改
 */

public abstract class DefaultItemUPdatePane extends ClientUI {

	public DefaultItemUPdatePane(final DefaultUIUpdateItemPane parent) {
		super();
		// With a null parent the pane is neither registered nor given a close listener, so closing
		// its tab does nothing extra.
		if (parent == null) {
			return;
		}
		parent.addItemPane(this);
		addTabCloseListener(new MainTabCloseListener() {

			public void tabClosed() {

				// Unregisters first, then shows the ClientUI that encloses the parent panel, so
				// the user lands back on the editor that opened this pane.
				parent.removeItemPane(DefaultItemUPdatePane.this);
				AbstractMainUI.getInstance().showTab(
						ClientUtil.getClientUIForComponent(parent));

			}

			public boolean tabClosing() {
				// No veto: the tab may always close.
				return true;
			}

		});
	}

	public boolean canCloseWithOK() {
		if (getCostTextField() != null) {
			JTextField txtCost = getCostTextField();
			// If getStringNumber returns text that is not a valid decimal, the BigDecimal
			// constructor throws NumberFormatException.
			BigDecimal cost = new BigDecimal(ClientUtil
					.getStringNumber(txtCost.getText()));
			// compareTo is used rather than equals, so "0.00" counts as zero; equals would compare
			// scale and treat 0.00 and 0 as different.
			if (cost.compareTo(BigDecimal.ZERO) == 0) {
				int count = JOptionPane.showConfirmDialog(this, BB2Translator
						.getString("DefaultItemUPdatePane.TheCostisZeroContinue"),
						BB2Translator.getString("DefaultItemUPdatePane.Confirm"),
						JOptionPane.YES_NO_OPTION);

				if (count != JOptionPane.YES_OPTION) {
					return false;
				}
			}
			// Zero and negative exclude each other, so each field raises at most one dialog.
			if (cost.compareTo(BigDecimal.ZERO) < 0) {
				int count = JOptionPane.showConfirmDialog(this,
						BB2Translator
								.getString("DefaultItemUPdatePane.TheCostisNegativeContinue"),
						BB2Translator.getString("DefaultItemUPdatePane.Confirm"),
						JOptionPane.YES_NO_OPTION);

				if (count != JOptionPane.YES_OPTION) {
					return false;
				}
			}
		}
		// Reached only when the cost field was absent or accepted; it applies the same two prompts
		// to the standard cost.
		if(getStdCostTextField() != null){
			JTextField txtCost = getStdCostTextField();
			BigDecimal cost = new BigDecimal(ClientUtil
					.getStringNumber(txtCost.getText()));
			if (cost.compareTo(BigDecimal.ZERO) == 0) {
				int count = JOptionPane.showConfirmDialog(this, BB2Translator
						.getString("DefaultItemUPdatePane.TheStdCostisZeroContinue"),
						BB2Translator.getString("DefaultItemUPdatePane.Confirm"),
						JOptionPane.YES_NO_OPTION);

				if (count != JOptionPane.YES_OPTION) {
					return false;
				}
			}
			if (cost.compareTo(BigDecimal.ZERO) < 0) {
				int count = JOptionPane.showConfirmDialog(this,
						BB2Translator
								.getString("DefaultItemUPdatePane.TheStdCostisNegativeContinue"),
						BB2Translator.getString("DefaultItemUPdatePane.Confirm"),
						JOptionPane.YES_NO_OPTION);

				if (count != JOptionPane.YES_OPTION) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Subclasses return their cost field to enable the check; null skips it.
	 */
	public JTextField getCostTextField() {

		return null;
	}
	public JTextField getStdCostTextField() {
		
		return null;
	}
}
