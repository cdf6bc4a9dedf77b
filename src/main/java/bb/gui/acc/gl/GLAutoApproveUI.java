/*
 * Shows one GL auto-approve rule as a read-only detail tab with four display fields: GL type,
 * approver, GL category and description. setVO fills the fields and keeps the record. The edit
 * button, retrieveVO and getTemplatePrintData all read that kept record afterwards, so setVO has
 * to run before any of them is used. The edit button opens an update form for the record through
 * GLAutoApproveActionManager. The add button opens an empty add dialog, and both appear as new
 * tabs in the main window.
 */
package bb.gui.acc.gl;

import bb.common.GLAutoApproveVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class GLAutoApproveUI extends ClientUI implements DetailUI, PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,edit,add|close");
	JLabel lbGlType = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.glType"));
	JTextField txtGlType = new DisplayTextField();
	JLabel lbApprovedBy = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.ApprovedBy"));
	JTextField txtApprovedBy = new DisplayTextField();
	JLabel lbGlCategory = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.GlCategory"));
	JTextField txtGlCategory = new DisplayTextField();
	JLabel lbDescription = new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description"));
	JTextField txtDescription = new DisplayTextField();
	TableLayout mainLayout =  new TableLayout(10, 0);
	JPanel mainPane = new JPanel(); 
	/**
	 * Record currently displayed; null until setVO is called.
	 */
	GLAutoApproveVO vo;

	
	public GLAutoApproveUI() {
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(new TableLayout(10, 0));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		// Fields go in as label and field pairs, in the order they appear on the form.
		mainPane.add(lbGlType);
		mainPane.add(txtGlType);
		mainPane.add(lbApprovedBy);
		mainPane.add(txtApprovedBy);
		
		mainPane.add(lbGlCategory);
		mainPane.add(txtGlCategory);
		mainPane.add(lbDescription);
		mainPane.add(txtDescription);
		
		setTitle(AccountingUtil.getString("GLHomePage.SystemGLType"));
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
			    // Reads vo when clicked, not when the listener was built, so the form edits
			    // whatever record setVO last set.
			    ClientUI ui = GLAutoApproveActionManager.createUpdateUI(GLAutoApproveUI.this, vo);
			    AbstractMainUI.getInstance().showTab(ui);
			}

		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Each click builds a fresh AddGLAutoApprovePane, so no input carries over between
				// add dialogs.
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new AddGLAutoApprovePane(), AccountingUtil.getString("GLAutoApproveActionManager.2AddGLAutoApprove")));
			}
		});
	}
	
	public void setVO(GLAutoApproveVO vo){
		this.vo = vo;
		// The stored type code is shown through its translation key; for example, a type of X
		// looks up GLApprovedTypeComboBox.X.
		txtGlType.setText(BB2Translator.getString("GLApprovedTypeComboBox."+vo.getGlType()));
		txtApprovedBy.setText(vo.getApprovedBy());
		txtGlCategory.setText(vo.getGlCat());
		txtDescription.setText(vo.getDescription());
	}

	public Object getLookUpPK(String key) {
		return null;
	}

	public Object retrieveVO(Object pk) throws ServerActionException {
		// Reloads the record from the server using the id of the record held in vo.
		return AccountingServerActionManager.getInstance().getGLAutoApproveById(vo.getIi());
	}

	public TemplateGenerator getConcretGenerator() {
		return null;
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object[] getTemplatePrintData() {
		// Printing receives the displayed record as its only data element.
		return new Object[]{vo};
	}

}
