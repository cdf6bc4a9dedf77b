/*
 * A window that lists posted general-ledger entries and cancels the posting of the ticked ones.
 * setVO takes five values: the list, a from and a to month-year, `original` and approvedBy. The
 * four strings are kept so the list can be fetched again after a cancel. Select All and Unselect
 * All write the "HyperElementTable.Select" client property on the elements in the table's data
 * box. cancelPostGL collects the GL numbers of the selected rows and asks for confirmation. It
 * then hands the work to an AbstractDetailThread: queryFromServer sends the cancel-post request,
 * and actionPerformed reloads the table and shows the success message.
 */
package bb.gui.acc.gl;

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
import bb.gui.swing.AbstractDetailThread;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.Element;
import twaver.ElementCallbackHandler;

public class CancelPostGeneralLedgerUI extends ClientUI {

    private ButtonPane windowButtonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    private BB2UIButton btnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.SelectAll"));
    private BB2UIButton btnUnSelectAll = new BB2UIButton(EngineeringUtil.getString("AuditPartBillFlagUI.UnSelectAll"));
    private PostGeneralLedgerTable table = new PostGeneralLedgerTable();

    private JPanel buttonRightPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 10));
    private BB2UIButton btnCancelPost = new BB2UIButton();
    private CloseButton btnClosed = new CloseButton();
    
    /**
     * Filter values from setVO; they stay empty strings until setVO runs. The reload uses all
     * four, but the cancel request uses only the two month-year values.
     */
    private String fromMonthYear = "";
    private String toMonthYear = "";
    private String original = "";
    private String approvedBy = "";
    
    public CancelPostGeneralLedgerUI() {
        super();
        init();
        setTitle(AccountingUtil.getString("GLHomePageCancelPostGLPane.title"));
        ClientUtil.setupWindow(this);
    }

    public void init() {

        setLayout(new BorderLayout());

        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.add(new JScrollPane(table), BorderLayout.CENTER);

        JPanel infoPane = new JPanel(new BorderLayout());
        
        JPanel buttonPane = new JPanel();
        buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonPane.add(btnSelectAll);
        buttonPane.add(btnUnSelectAll);
        infoPane.add(buttonPane, BorderLayout.EAST);
        
        mainPane.add(infoPane, BorderLayout.SOUTH);

        this.add(mainPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        // The default right pane is replaced by buttonRightPane, which holds the cancel-post and
        // close buttons.
        windowButtonPane.remove(windowButtonPane.getRightPane());
        windowButtonPane.add(buttonRightPane, BorderLayout.EAST);

        btnCancelPost.setIcon(IconStore.CANCEL_ICON);

        btnCancelPost.setText(BB2Translator.getString("BB2UIButton.CancelPost"));
        btnCancelPost.setMnemonic('C');
        buttonRightPane.add(btnCancelPost);

        buttonRightPane.add(btnClosed);

        btnCancelPost.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancelPostGL();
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
     * obj must hold five entries in this order: the collection, from month-year, to month-year,
     * original and approvedBy. A shorter array or a wrong type throws at the matching cast.
     */
    public void setVO(Object[] obj) {
		Collection<GLApprovalListResult> list = (Collection<GLApprovalListResult>)obj[0];
		fromMonthYear = (String)obj[1];
		toMonthYear = (String)obj[2];
		original = (String)obj[3];
		approvedBy = (String)obj[4];
		table.installTableData(list);
		table.packColumns();
	}

    private void cancelPostGL() {
        Vector<GLApprovalListResult> selectObject = table.getSelectedObjects();

        // With nothing ticked, the user gets a message and no server request is made.
        if (ClientUtil.isNullObject(selectObject)) {
            CommonUI.showMessage(this, AccountingUtil.getString("ApprovalGeneralLedgerUI.noObjectSelect"));
            return;
        }

        int answer = CommonUI.showWarningConfirm(this, AccountingUtil.getString("CancelPostGeneralLedgerUI.cancelPostGL"), JOptionPane.YES_NO_OPTION);

        if (answer == JOptionPane.YES_OPTION) {
            // Declared final so the anonymous AbstractDetailThread below can capture it.
            final List<String> glNumbers = new ArrayList<String>();
            for (GLApprovalListResult item : selectObject) {
                glNumbers.add(item.getGlNumber());
            }
            // This window is passed as the thread's parent. Its two methods split the work between
            // the cancel request (queryFromServer) and the table refresh (actionPerformed).
            new AbstractDetailThread(this) {
                public void actionPerformed(Object vo) throws Exception {
                	
                	// Fetches the list again with the same four filter values so the table shows
                	// the state after the cancel.
                	Collection<GLApprovalListResult> glList = AccountingServerActionManager.getInstance().getNeedtoCancelPostGL(fromMonthYear,toMonthYear,original,approvedBy);
        	    	
        			// The data box is emptied before setVO, so the fresh list replaces the old
        			// rows.
        			table.getDataBox().clear();
        			Object[] obj = {glList, fromMonthYear,toMonthYear,original,approvedBy};
        					
                    setVO(obj);

                    // Clears the tick on every reloaded row through the Unselect All handler.
                    btnUnSelectAll.doClick();
                    // The message is parented to this dialog.
                    CommonUI.showMessage(CancelPostGeneralLedgerUI.this, AccountingUtil.getString("CancelPostGeneralLedgerUI.success"));
                }

                // Sends the from and to month-year with the chosen GL numbers; the call gives
                // nothing back, so null is returned. A ServerActionException propagates out of
                // this method.
                public Object queryFromServer() throws ServerActionException {
                	AccountingServerActionManager.getInstance().cancelPostGeneralLedger(fromMonthYear,toMonthYear,glNumbers);
                    return null;
                }
            }.execute();
        }
    }
    
}
