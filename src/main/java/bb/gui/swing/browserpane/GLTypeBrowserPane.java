/*
 * Shows an accounting transaction type and, when clicked, opens the transaction types view for it.
 */
package bb.gui.swing.browserpane;

import bb.common.AccountingTransactionTypeVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GLTypeBrowserPane extends BrowserPane {
	/**
	 * When set, the click uses its transaction type rather than the shown text, which holds more
	 * than the type.
	 */
	private AccountingTransactionTypeVO vo;
	public GLTypeBrowserPane(){
		this.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				GLActionManager.showTransactionTypesUI(vo==null?getText():vo.getTransactionType());
			}
		});
	}
	
	/**
	 * Builds display text such as "AP , <label>", with the label looked up under "GLType." plus
	 * the description with its spaces removed; for example, "Cash Receipt" is looked up as
	 * "GLType.CashReceipt". A null vo clears the stored type but leaves the text as it was.
	 */
	public void setText(AccountingTransactionTypeVO vo){
		this.vo = vo;
		if(vo != null){
			String description = AccountingUtil.getString("GLType."+vo.getDescription().replaceAll(" ", ""));
			this.setText(vo.getTransactionType()+" , "+description);
		}
	}
}
