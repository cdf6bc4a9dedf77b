/*
 * A window that lists general-ledger entries and cancels the approval of the ticked ones in one
 * batch. setVO must be called first with the list, a month-year string and an `original` string.
 * Those two strings are kept so cancelGL can ask the server for the same list again after
 * cancelling. Select All and Unselect All write the "HyperElementTable.Select" client property on
 * the elements in the table's data box. cancelGL gathers the GL numbers of the selected rows, asks
 * for confirmation, sends the batch cancel and then refills the table through setVO.
 */
package bb.gui.acc.gl;

import bb.common.ApprovedGLResult;
import bb.common.GLApprovalListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CloseButton;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;

public class CancelGeneralLedgerUI extends ClientUI {

    /**
     * Standard button pane whose own right pane is swapped out in init for buttonRightPane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));
    CancelGeneralLedgerTable table = new CancelGeneralLedgerTable();

    JPanel buttonRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 10));
    BB2UIButton btnBatchCancelApproval = new BB2UIButton();
    CloseButton btnClosed = new CloseButton();
    JLabel lbNote = new JLabel(AccountingUtil.getString("CancelGeneralLedgerUI.note"));
	
	/**
	 * Filter values taken from setVO and sent back to the server when the list is reloaded; they
	 * stay empty strings until setVO runs.
	 */
	String monthYear = "";
	String original = "";
	
	ApprovedGLResult result = null;
	
	public CancelGeneralLedgerUI() {
		super();
		init();
		setTitle(AccountingUtil.getString("CancelGeneralLedgerUI.title"));
		ClientUtil.setupWindow(this);
	}
	
	public void init() {
		setLayout(new BorderLayout());
		
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.add(new JScrollPane(table), BorderLayout.CENTER);
		
		JPanel buttonPane = new JPanel();
		JPanel infoPane = new JPanel(new BorderLayout());
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttonPane.add(btnSelectAll);
		buttonPane.add(btnUnSelectAll);
		infoPane.add(lbNote, BorderLayout.WEST);
		infoPane.add(buttonPane, BorderLayout.EAST);
		mainPane.add(infoPane, BorderLayout.SOUTH);
		
		this.add(mainPane, BorderLayout.CENTER);
		this.add(windowButtonPane,BorderLayout.SOUTH);
		// The default right pane is removed and buttonRightPane put at EAST, so the
		// cancel-approval and close buttons take its place.
		windowButtonPane.remove(windowButtonPane.getRightPane());
		windowButtonPane.add(buttonRightPane, BorderLayout.EAST);
		
		btnBatchCancelApproval.setIcon(IconStore.CANCEL_ICON);
		btnBatchCancelApproval.setText(BB2Translator.getString("CancelButton.CancelApproval"));
		btnBatchCancelApproval.setMnemonic('C');
        buttonRightPane.add(btnBatchCancelApproval);
        buttonRightPane.add(btnClosed);
       
        btnBatchCancelApproval.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelGL();
            }
        });
        
        btnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", true);
                        return true;
                    }
                });
            }
        });

        btnUnSelectAll.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                table.getDataBox().iterator(new ElementCallbackHandler() {
                    public boolean processElement(Element element) {
                        element.putClientProperty("HyperElementTable.Select", false);
                        return true;
                    }
                });
            }
        });
        
	}

	/**
	 * Expects obj[0] to be a collection of GLApprovalListResult and obj[1], obj[2] to be strings.
	 * A shorter array throws ArrayIndexOutOfBoundsException, and a wrong type throws
	 * ClassCastException. The collection's cast is unchecked.
	 */
	public void setVO(Object[] obj) {
		Collection<GLApprovalListResult> list = (Collection<GLApprovalListResult>)obj[0];
		monthYear = (String)obj[1];
		original = (String)obj[2];
		table.installTableData(list);
		table.packColumns();
	}
	
	private void cancelGL() {
		Vector<GLApprovalListResult> selectObject = table.getSelectedObjects();

		// With nothing ticked, the user gets a message and no server call is made.
		if (ClientUtil.isNullObject(selectObject)) {
			CommonUI.showMessage(this, AccountingUtil.getString("ApprovalGeneralLedgerUI.noObjectSelect")); return;
		}

        int answer = CommonUI.showWarningConfirm(this, AccountingUtil.getString("ApprovalGeneralLedgerUI.batchCancelGL"), JOptionPane.YES_NO_OPTION);
		
        // Only YES goes on; NO or closing the dialog leaves everything as it was.
        if (answer == JOptionPane.YES_OPTION) {
        	List<String> glNumbers   = new ArrayList<String>();
        	for (GLApprovalListResult item : selectObject) {
        		glNumbers.add(item.getGlNumber());
        	}
        	
        	try {
				// Both server calls run directly inside the button's action handler, on the Swing
				// event thread. The window therefore waits for them.
				result =  AccountingServerActionManager.getInstance().batchCancelApprovalGL(glNumbers);
	        	
	        	Collection<GLApprovalListResult> glList = AccountingServerActionManager.getInstance().getNeedtoCancelApprovedGL(monthYear,original);
	        	
	        	// The data box is emptied before setVO, so the reloaded list replaces the old
	        	// rows.
	        	table.getDataBox().clear();
	        	Object[] obj = {glList,monthYear,original};
	        	this.setVO(obj);
	        	// Clears the tick on every reloaded row by running the Unselect All handler.
	        	btnUnSelectAll.doClick();
	        	CommonUI.showMessage(this, AccountingUtil.getString("CancelGeneralLedgerUI.success"));
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
        	
		}
	}

}
