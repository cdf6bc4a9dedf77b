/*
 * Adds a last entry whose code and description are empty and selects it, so the box starts blank
 * and `getSelectedItem` returns "".
 */
package bb.gui.base;

import bb.common.AccountingTransactionTypeVO;

public class TransactionTypeWithNULLComboBox extends TransactionTypeComboBox{
	public TransactionTypeWithNULLComboBox(){
		super();
		AccountingTransactionTypeVO vo = new AccountingTransactionTypeVO();
		vo.setDescription("");
		vo.setTransactionType("");
		addItem(vo);
		setSelectedItem(vo);
	}
}
