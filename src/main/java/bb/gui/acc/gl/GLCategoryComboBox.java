/*
 * Combo box of GL category ids loaded from the server, optionally preceded by an ALL entry shown
 * under a translated label. When both a sequence text field and a transaction date have been set,
 * changing the selection fills that field with the category's maximum sequence for that date. The
 * ALL flag is a static field set by each constructor and read by getGLCategory, so every instance
 * shares it.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTextField;

import twaver.swing.TComboBox;

public class GLCategoryComboBox extends TComboBox {

	JTextField txtSequence = null;
	
	Date transactionDate = null;

	static boolean isAll = true;

	public GLCategoryComboBox() {
		this(true);
	}

	public GLCategoryComboBox(boolean isAll) {
		this(isAll, true);
	}

	@SuppressWarnings("unchecked")
	public GLCategoryComboBox(boolean isAll, boolean needDefaultListener) {
		
		GLCategoryComboBox.isAll = isAll;
		
		// The static flag must be set before this call, because getGLCategory reads it to decide
		// whether to insert ALL.
		this.setModel(new DefaultComboBoxModel(getGLCategory()));
		
		if (needDefaultListener) {
			addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setSequence();
					} catch (Exception exception) {
						ClientUtil.showException(exception);
					}
				}
			});
		}
		translate();
	}
	
	public void translate(){
		setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// Items are cast to String, and the match on ALL ignores case.
				if (value != null && ((String) value).equalsIgnoreCase("ALL")) {
					setText(AccountingUtil.getString("GLCategoryComboBox.ALL"));
				}
				return this;
			}
		});
	}

	public static String[] getGLCategory() {
		String[] glCategoryIDs = new String[0];
		try {
			Collection<GeneralLedgerCategoryVO> glCategoryVOs = AccountingServerActionManager.getInstance().findAllGLCategories(0, Integer.MAX_VALUE);
			Iterator<GeneralLedgerCategoryVO> it = glCategoryVOs.iterator();
			// One extra slot is reserved for ALL; for example, three categories with isAll true
			// give four entries, with ALL at index 0 and the ids at 1 to 3.
			if (isAll)
				glCategoryIDs = new String[glCategoryVOs.size() + 1];
			else
				glCategoryIDs = new String[glCategoryVOs.size()];

			int i = 0;
			if (isAll) {
				glCategoryIDs[0] = "ALL";
				i = 1;
			}

			while (it.hasNext()) {
				GeneralLedgerCategoryVO vo = it.next();
				glCategoryIDs[i] = vo.getId();
				i++;
			}

		} catch (ServerActionException e) {
			// If the server call fails, the error is shown and the empty array is returned,
			// leaving the box with no items.
			ClientUtil.showException(e);
		}

		return glCategoryIDs;
	}

	public void setSequence() throws Exception  {
		// Does nothing until both setGLSeqTextField and setTransactionDate have supplied values.
		if(transactionDate != null && txtSequence != null ){
			String categoryId = this.getSelectedItem() + "";
			Integer sequence = AccountingServerActionManager.getInstance().getMaxSeqByCategoryId(categoryId, transactionDate);
			txtSequence.setText(ClientUtil.getNumberStringWithoutEndZero(sequence));
		}
	}

	public void setGLSeqTextField(JTextField txtSequence) {
		this.txtSequence = txtSequence;
	}

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}
}
