/*
 * Shows one accounts payable record in a window with general, comment and table panes above a
 * standard button pane. setVO pushes a record into every pane and picks which buttons and title to
 * show from the record's number prefix and status. retrieveVO reloads a record from the accounting
 * server, and voidAP cancels the current record on the server and then clicks Refresh. The
 * accounting info button toggles the table between two views by swapping its listener.
 * getConcretGenerator passes the settingPane field as it stands, so it gets null unless
 * getConcretSettingPane ran first.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.pa.PAOffsetUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DeleteButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * AP Detail UI
 */
public class APDetailUI extends ClientUI implements UpdateableUI, PrintableDetailUI
{
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Built in the constructor after isEP is assigned, and given this window.
     */
    APDetailUIGeneralPane generalPane;
    CommentNotePane commentPane = new CommentNotePane();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    APDetailUITablePane tablePane = new APDetailUITablePane(false);
    /**
     * Null until setVO or a successful retrieveVO, yet voidAP, getUpdateUI and retrieveVO with a
     * null key all read its AP number.
     */
    AccountsPayableVO vo = null;
    BB2UIButton btnAccountingInfo = new BB2UIButton();
    /**
     * This and payableAction are held in fields so they can be swapped on btnAccountingInfo, and
     * only one of them is attached at a time.
     */
    ActionListener accountingInfoAction;
    ActionListener payableAction;
    APPrintSettingPane settingPane;

    private BB2UIButton btnOffset = new BB2UIButton();
    private ActionListener offsetAction;
    private boolean isEP = false;
    private DeleteButton btnVoid = new DeleteButton();

    public APDetailUI()
    {
        this(false);
    }

    public APDetailUI(boolean isEP)
    {
        this.isEP = isEP;
        generalPane = new APDetailUIGeneralPane(this);
        init();
        ClientUtil.setHighlightComponent(generalPane.txtAPNumber);
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        // Each listener delegates to a method below; keeping the instances lets the swap remove
        // the exact listener that was added.
        accountingInfoAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnAccountingInfo_actionPerformed(e);
            }
        };
        payableAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnPayable_actionPerformed(e);
            }
        };
        offsetAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOffset_actionPerformed(e);
            }
        };
        this.btnVoid.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                voidAP();
            }
        });
        this.setTitle(AccountingUtil.getString("APDetailUI.APTitle"));
        this.setLayout(borderLayout1);
        jPanel1.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout3);
        // Starts with the accounting info listener, matching the initial "AccountingInfo" label
        // set further down.
        btnAccountingInfo.addActionListener(accountingInfoAction);
        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getLeftButtonPane().add(btnAccountingInfo);
        windowButtonPane.getLeftButtonPane().add(btnOffset);
        windowButtonPane.getLeftButtonPane().add(btnVoid);
        btnVoid.setText(AccountingUtil.getString("APDetailUI.VoidAP"));
        btnVoid.setIcon(IconStore.CANCEL_ICON);
        add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        jPanel2.add(generalPane, BorderLayout.NORTH);
        jPanel2.add(commentPane, BorderLayout.CENTER);
        jPanel1.add(tablePane, BorderLayout.CENTER);
        btnAccountingInfo.setText(AccountingUtil.getString("APDetailUI.AccountingInfo"));
        btnOffset.setText(AccountingUtil.getString("APDetailUI.Offset"));
        btnOffset.addActionListener(offsetAction);
        // Stays hidden until setVO sees a PA record that is not written off.
        btnOffset.setVisible(false);
    }

    public void setVO(AccountsPayableVO vo)
    {
        this.vo = vo;
        // A null record leaves every pane, button and title as it was.
        if (vo != null)
        {
            this.btnOffset.setVisible(false);
            this.windowButtonPane.getUpdateButton().setVisible(true);
            // For example, number "PA001" with status "notwriteoffed" shows Offset, hides
            // accounting info and uses the PA title; this prefix check is case-sensitive.
            if (vo.getApNumber().startsWith("PA") && "NOTWRITEOFFED".equalsIgnoreCase(vo.getStatus()))
            {
                this.btnOffset.setVisible(true);
                this.btnAccountingInfo.setVisible(false);
                this.setTitle(AccountingUtil.getString("APDetailUI.PATitle", vo.getApNumber()));
            }
            else if (vo.getApNumber().startsWith("PA") && "OPEN".equals(vo.getStatus()))
            {
                // For a PA record with status exactly "OPEN" (case-sensitive), Update is hidden
                // and the title is left as it was.
                this.btnAccountingInfo.setVisible(true);
                this.windowButtonPane.getUpdateButton().setVisible(false);
            }
            else
            {
                // Reached for non-PA numbers and for PA numbers with any other status.
                this.btnAccountingInfo.setVisible(true);

                setTitle(
                        AccountingUtil.getString("APDetailUI.Title",
                                                 vo.getApNumber()));
            }

            // Runs for every branch, so a closed entry of any kind has Update disabled, and an entry
            // looked up after it in the same window has it enabled again.
            this.windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));

            windowButtonPane.getLookUpPane().setLookupText(vo.getApNumber());
            generalPane.setVO(vo);

            commentPane.setBP(vo.getBp());
            commentPane.setComments(vo.getComments());
            commentPane.setPrivateNote(vo.getNotes());

            tablePane.setVO(vo);
            // The number is uppercased here, so "pa12" counts as PA and hides Void even though the
            // branches above would not treat it as PA.
            this.btnVoid.setVisible(!vo.getStatus().equalsIgnoreCase("CANCELLED") && !vo.getApNumber().toUpperCase().startsWith("PA"));

            // Runs last, so a cancelled record hides accounting info whichever branch ran above.
            if (vo.getStatus().equalsIgnoreCase("CANCELLED"))
            {
                this.btnAccountingInfo.setVisible(false);
            }
        }
    }

    public PrintSettingPane getConcretSettingPane()
    {
        // Created once per window and reused on later calls.
        if (null == settingPane)
            settingPane = new APPrintSettingPane(this);
        return settingPane;
    }

    public TemplateGenerator getConcretGenerator()
    {
        return new APPrintGenerator(this.settingPane);
    }

    void btnAccountingInfo_actionPerformed(ActionEvent e)
    {
        tablePane.showAccountingInfoPane();
        // After showing the accounting view, the label and listener flip so the next click runs
        // btnPayable_actionPerformed.
        btnAccountingInfo.setText(AccountingUtil.getString("APDetailUI.Payable"));
        btnAccountingInfo.removeActionListener(accountingInfoAction);
        btnAccountingInfo.addActionListener(payableAction);
        // Marks the layout invalid because the table pane changed its content.
        this.invalidate();

    }

    void btnPayable_actionPerformed(ActionEvent e)
    {
        // The reverse of btnAccountingInfo_actionPerformed, restoring the label and listener so
        // clicks keep alternating.
        tablePane.showPayablePane();
        btnAccountingInfo.setText(AccountingUtil.getString("APDetailUI.AccountingInfo"));
        btnAccountingInfo.removeActionListener(payableAction);
        btnAccountingInfo.addActionListener(accountingInfoAction);
        this.invalidate();
    }

    private void btnOffset_actionPerformed(ActionEvent e)
    {
        // The offset dialog gets this window and the record currently shown.
        PAOffsetUI ui = new PAOffsetUI(this, vo);
        ui.setVisible(true);
    }

    private void voidAP()
    {
        // Answering No does nothing; the server is called only after Yes.
        boolean option = CommonUI.showYesNoConfirm(this, AccountingUtil.getString("APDetailUI.CancelAP"));
        if (option)
        {
            try
            {
                AccountingServerActionManager server = AccountingServerActionManager.getInstance();
                server.voidAP(vo.getApNumber());
                // Clicking Refresh reloads the voided record; if voidAP throws, the refresh is
                // skipped and the error is shown instead.
                windowButtonPane.getRefreshButton().doClick();
            }
            catch (ServerActionException e)
            {
                ClientUtil.showException(e);
            }
        }
    }

    public Object retrieveVO(Object key) throws ServerActionException
    {
        AccountsPayableVO temp;
        // A null key reloads the record already shown, which needs vo to be set.
        if (key == null)
            temp = AccountingServerActionManager.getInstance().findAPByPk(vo.getApNumber());
        else
            temp = AccountingServerActionManager.getInstance().findAPByPk((String) key);
        // When nothing is found, vo keeps the previous record and null is returned.
        if (temp != null)
        {
            vo = temp;
            return vo;
        }
        return null;
    }

    public Object getLookUpPK(String text)
    {
        // The lookup text is used directly as the AP number key.
        return text;
    }

    public ButtonPane getWindowButtonPane()
    {
        return windowButtonPane;
    }

    public ClientUI getAddUI()
    {
        // The add dialog is built fresh and does not depend on the current record.
        return AddUI.createAddDialog(new APAddPane(), AccountingUtil.getString("APDetailUI.AddPayableWithoutPurchaseOrderReceiver"));
    }

    public ClientUI getUpdateUI()
    {
        // The update window is opened for the AP number of the record currently held.
        return APActionManager.createUpdateUI(this, vo.getApNumber());
    }

    public boolean isEP()
    {
        return this.isEP;
    }

    public Object[] getTemplatePrintData()
    {
        // Print data is a one-element array holding the current record, which may be null.
        return new Object[] {vo};
    }
}
