/*
 * Shows expense account descriptions in a combo box. queryFromServer asks the server for every
 * expense account, from index 0 up to Integer.MAX_VALUE rows. It stores each account's description
 * in descriptions, in the collection's iteration order, and returns that array.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseAccountVO;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class ExpenseItemDescriptionComboBox extends JComboBox {

	Object[] descriptions = null;

	public ExpenseItemDescriptionComboBox() {
		init();
	}

	public Object[] queryFromServer(int firstIndex) throws ServerActionException {
		ExpenseAccountVO vo;
		Collection accounts;
		accounts = AccountingServerActionManager.getInstance().findAllExpenseAccount(0, Integer.MAX_VALUE);

		descriptions = new Object[accounts.size()];
		Iterator iterator = accounts.iterator();
		int i = 0;

		while (iterator.hasNext()) {
			vo = (ExpenseAccountVO) iterator.next();
			descriptions[i] = vo.getDescription();
			i++;
		}
		return descriptions;
	}

	/**
	 * descriptions is still null when the constructor runs this, so the combo box starts with an
	 * empty model.
	 */
	private void init() {

		this.setModel(descriptions == null ? new DefaultComboBoxModel() : new DefaultComboBoxModel(descriptions));

	}
}
