/*
 * Read-only detail window for one debit memo, showing general fields, comments and notes, and a
 * table pane above a standard button bar. setVO fills every subpane from the memo. retrieveVO
 * fetches the memo again from the server, either by the given key or by the number of the memo
 * already shown. One toggle button switches the table between payable and accounting-info views by
 * swapping its listener. The Update and Add buttons open tabs, and printing lazily creates a
 * settings pane that is then handed to the generator.
 */
package bb.gui.acc.dm;

import bb.common.AccountsPayableVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APAddPane;
import bb.gui.acc.ap.APDetailUITablePane;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class DMDetailUI extends ClientUI implements DetailUI , PrintableDetailUI{
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    DMDetailUIGeneralPane generalPane = new DMDetailUIGeneralPane();
    CommentNotePane commentPane = new CommentNotePane();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    APDetailUITablePane tablePane = new APDetailUITablePane(true);
    /**
     * Holds the memo on display; it stays null until setVO or retrieveVO assigns it, and the
     * Update button and retrieveVO(null) both read its number.
     */
    AccountsPayableVO vo = null;

    BB2UIButton btnAccountingInfo = new BB2UIButton();
	/**
	 * Both listeners are kept as fields so the toggle can remove one and add the other, keeping
	 * exactly one attached to btnAccountingInfo.
	 */
	ActionListener accountingInfoAction;
	ActionListener payableAction;
    
    public DMDetailUI() {
        init();
        ClientUtil.setHighlightComponent(generalPane.txtAPNumber);
        ClientUtil.setupWindow(this);
    }
    
    private void init() {
	accountingInfoAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		btnAccountingInfo_actionPerformed(e);
	    }
	};
	payableAction = new ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		btnPayable_actionPerformed(e);
	    }
	};
        
        this.setLayout(borderLayout1);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);

	// The button starts in the payable view with accountingInfoAction attached, which matches the
	// label set further down.
	btnAccountingInfo.addActionListener(accountingInfoAction);
        
        add(windowButtonPane , BorderLayout.SOUTH);
        add(jPanel1 , BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(generalPane , BorderLayout.NORTH);
        jPanel2.add(commentPane , BorderLayout.CENTER);
        jPanel1.add(tablePane , BorderLayout.CENTER);

	btnAccountingInfo.setText(AccountingUtil.getString("APDetailUI.AccountingInfo"));
	windowButtonPane.getLeftButtonPane().add(btnAccountingInfo);

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The update wizard is built for the number of the memo currently held in vo.
                ClientUI ui = DMActionManager.createUpdateUI(DMDetailUI.this, vo.getApNumber());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The Add button opens the general payable add dialog, not a debit-memo dialog.
                ClientUI ui = AddUI.createAddDialog(new APAddPane(), AccountingUtil.getString("APDetailUI.AddPayableWithoutPurchaseOrderReceiver"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }
    
    public void setVO(AccountsPayableVO vo) {
        this.vo = vo;
        
        // A null memo is stored, but the panes keep whatever they showed before.
        if (vo != null) {
            this.setTitle(vo.getApNumber()+"  "+AccountingUtil.getString("ARPaymentRunDetailUI.Properties"));
            windowButtonPane.getLookUpPane().setLookupText(vo.getApNumber());
            generalPane.setVO(vo);
            commentPane.setBP(vo.getBp());
            commentPane.setComments(vo.getComments());
            commentPane.setPrivateNote(vo.getNotes());
            tablePane.setVO(vo);
        }
    }
    
    /**
     * Shows the accounting-info view and relabels the button "Payable". It then swaps the listener
     * so the next click runs btnPayable_actionPerformed, and calls invalidate to mark the layout
     * for revalidation.
     */
    void btnAccountingInfo_actionPerformed(ActionEvent e) {
	tablePane.showAccountingInfoPane();
	btnAccountingInfo.setText(AccountingUtil.getString("APDetailUI.Payable"));
	btnAccountingInfo.removeActionListener(accountingInfoAction);
	btnAccountingInfo.addActionListener(payableAction);
	invalidate();
    }

    /**
     * The mirror of the accounting-info toggle: it restores the payable view, the label and
     * accountingInfoAction.
     */
    void btnPayable_actionPerformed(ActionEvent e) {
	tablePane.showPayablePane();
	btnAccountingInfo.setText(AccountingUtil.getString("APDetailUI.AccountingInfo"));
	btnAccountingInfo.removeActionListener(payableAction);
	btnAccountingInfo.addActionListener(accountingInfoAction);
	invalidate();
    }
    
    /**
     * A null pk reloads the current memo by its own number; any other pk is cast to String. If the
     * server returns null, the old vo is kept and null is returned.
     */
    public Object retrieveVO(Object pk) throws ServerActionException {
        AccountsPayableVO temp = null;
        if (pk == null) {
            temp = AccountingServerActionManager.getInstance().findDMByPk(vo.getApNumber());
        } else {
            temp = AccountingServerActionManager.getInstance().findDMByPk((String)pk);
        }
        if (temp != null) {
            vo = temp;
            return vo;
        }
        return null;
    }

    /**
     * The lookup text is used unchanged as the primary key.
     */
    public Object getLookUpPK(String text) {
        return text;
    }

    public ButtonPane getWindowButtonPane() {
        return windowButtonPane;
    }
    /**
     * Created on the first call to getConcretSettingPane and reused on every later call.
     */
    DMPrintSettingPane settingPane;
    public PrintSettingPane getConcretSettingPane() {
        if(settingPane == null) {
            settingPane = new DMPrintSettingPane(this);
        }
        return settingPane;
    }

    /**
     * The generator receives whatever settingPane holds, which is null until getConcretSettingPane
     * has run.
     */
    public TemplateGenerator getConcretGenerator() {
        return new DMPrintGenerator(settingPane);
    }
    /**
     * The print data is a one-element array holding the memo currently displayed.
     */
    public Object[] getTemplatePrintData(){
        return new Object[]{vo};
    }
}
