/*
 * Window for maintaining the chart of accounts as a tree table, with buttons to add a top-level
 * account or a sub-account and to edit or remove the selected one. A show-all toggle adds or
 * removes a visible filter that hides inactive accounts. Two static fields keep the account to
 * reselect and the toggle state across reloads and across instances. Every successful add, edit or
 * remove ends by clicking the refresh button in code, and setVO then rebuilds the tree, expands
 * it, restores the selection and reapplies the filter.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddRealDialog;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.conf.node.AccountsChartNode;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.ExpandTreeTableUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BB2UIToggleButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.Element;
import twaver.VisibleFilter;

public class ChartOfAccountUI extends ClientUI implements DetailUI,
                PrintableDetailUI {    

    /**
     * The list last passed to setVO; the print generator and the template print data both use it.
     */
    ArrayList vo;

    /**
     * Holds the show-all toggle and the add, edit and remove buttons above the standard button
     * pane.
     */
    JPanel operationButtonPane = new JPanel();
    JPanel southPane = new JPanel(new BorderLayout());

    /**
     * Standard help, print, refresh and close buttons. programmatic clicks on its refresh button
     * drive every reload after a change.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
                    "help,print,refresh@false|close");
    JPanel centerPane = new JPanel();

    JButton btnRem = new BB2UIButton(IconStore.DELETE_ICON);
    JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
    JButton btnAddSubAccount = new BB2UIButton(IconStore.ADD_ICON);
       JButton btnAddTopAccount = new BB2UIButton(IconStore.ADD_ICON);
    /**
     * Tree table that builds the account hierarchy from a flat list of AccountsChartVO.
     */
    ChartOfAccountTreeTable table = new ChartOfAccountTreeTable();

    BB2UIToggleButton btnVisible =
                    new BB2UIToggleButton(
                                    AccountingUtil
                                                    .getString("ChartOfAccountsDetailTreeUI.ShowAllChartofAccount"));
    /**
     * Static, so every ChartOfAccountUI shares it. It holds an account number that setVO reselects
     * after a reload, and null means nothing is reselected.
     */
    private static String SELECTED_ACCOUNT = null;

    /**
     * Static show-all state. The toggle handler writes it and setVO reads it, so it survives
     * reloads and new windows.
     */
    private static boolean SHOW_INACTIVE_ACCOUNT = false;

    // hides inactive accounts
    private VisibleFilter fiter = new VisibleFilter() {
        // Installed on the tree with addVisibleFilter; rows whose node reports inactive are not
        // shown.
        public boolean isVisible(Element e) {
            AccountsChartNode node = (AccountsChartNode) e;

            return node.isActive();
        }
    };

    /**
     * The layout must exist before setupWindow sizes and places the window.
     */
    public ChartOfAccountUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setLayout(new BorderLayout(0, 5));
        // Each action button gets its localized label and a listener that calls one private
        // method.
        btnRem.setText(AccountingUtil
                        .getString("ChartOfAccountsDetailTreeUI.Remove"));
        btnRem.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                removeVO();
            }

        });
        btnEdit.setText(AccountingUtil
                        .getString("ChartOfAccountsDetailTreeUI.Edit"));
        btnEdit.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                updateChartOfAccount();
            }

        });
        btnAddSubAccount.setText(AccountingUtil
                        .getString("ChartOfAccountsDetailTreeUI.AddSubAccount"));
        btnAddTopAccount.setText(AccountingUtil
               .getString("ChartOfAccountsDetailTreeUI.AddTopAccount"));
        // First selection listener: it enables Add Sub-Account only when exactly one element is
        // selected and relabels it with that account's number.
        table
                        .getDataBox()
                        .getSelectionModel()
                        .addDataBoxSelectionListener(
                                        new DataBoxSelectionListener() {

                                            public void selectionChanged(
                                                            DataBoxSelectionEvent dataBoxSelectionEvent) {
                                                // Counting the data box selection covers elements
                                                // selected in code as well as by clicking.
                                                boolean enable =table
                                                                .getDataBox()
                                                                .getSelectionModel().size()==1;
                                                                btnAddSubAccount.setEnabled(enable);
                                                                // With one selection, lastElement is that element,
                                                                // and its account number is put into the button
                                                                // text.
                                                                if(enable)
                                                                {
                                                                AccountsChartNode element = (AccountsChartNode)table
                                                                .getDataBox()
                                                                .getSelectionModel()
                                                                .lastElement();
                                                                String accountNumber = element.getVO()
                                                                                .getAccountNumber();
                                                                String buttonTitle=AccountingUtil.getString(
                                                                                "ChartOfAccountsDetailTreeUI.AddSubAccountFor", accountNumber);
                                                                btnAddSubAccount
                                                                                .setText(buttonTitle);
                                                                }
                                                                else
                                                                {
                                                                btnAddSubAccount
                                                                .setText(AccountingUtil
                                                                                .getString("ChartOfAccountsDetailTreeUI.AddSubAccount"));
                                                                }
                                            }

                                        });
        // Both add buttons share addChartOfAccount; the flag chooses a sub-account of the selected
        // row or a top-level account.
        btnAddSubAccount.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                addChartOfAccount(true);
            }

        });
                btnAddTopAccount.addActionListener(new ActionListener() {
                         @Override
                         public void actionPerformed(ActionEvent e) {
                              addChartOfAccount(false);
                         } });

        // Show-all toggle: selected means inactive accounts are shown; deselected brings the
        // filter back.
        btnVisible.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (btnVisible.isSelected()) {
                    table.getTree().removeVisibleFilter(fiter);
                } else {
                    // When inactive accounts are hidden again, the selection may point at a row
                    // that is no longer visible.
                    table.getTree().addVisibleFilter(fiter);
                    List list = table.getDataBox().getSelectionModel()
                                    .getAllSelectedElement();
                    // Only the first selected element is checked, which matches the
                    // single-selection mode set by the table.
                    if (list != null && list.size() > 0) {
                        AccountsChartNode node = (AccountsChartNode) list
                                        .get(0);
                        // An inactive selected account would vanish from view, so the selection is
                        // cleared and the buttons that act on it are disabled and reset.
                        if (!node.isActive()) {

                            btnAddSubAccount
                                            .setText(AccountingUtil
                                                            .getString("ChartOfAccountsDetailTreeUI.AddSubAccount"));
                            btnAddSubAccount.setEnabled(false);
                            btnEdit.setEnabled(false);
                            btnRem.setEnabled(false);
                            table.getDataBox().getSelectionModel()
                                            .clearSelection();
                        }
                    }
                }
                // Stored after the filter change so the next setVO reapplies the same state.
                SHOW_INACTIVE_ACCOUNT = btnVisible.isSelected();
            }

        });

        // The buttons are right-aligned with no gaps.
        operationButtonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        operationButtonPane.setBorder(new EmptyBorder(0, 10, 0, 0));

        southPane.add(operationButtonPane, BorderLayout.CENTER);

        add(southPane, BorderLayout.SOUTH);

        // Buttons are added in display order: toggle, add top, add sub, edit, remove.
        operationButtonPane.add(btnVisible, null);
           operationButtonPane.add(btnAddTopAccount);
        operationButtonPane.add(btnAddSubAccount, null);
        operationButtonPane.add(btnEdit, null);
        operationButtonPane.add(btnRem, null);

        // The standard button pane sits below the operation buttons inside southPane.
        southPane.add(buttonPane, BorderLayout.SOUTH);

        centerPane.setLayout(new BorderLayout());
        centerPane.setBorder(new EmptyBorder(10, 10, 0, 10));
        add(centerPane, BorderLayout.CENTER);

        centerPane.add(new JScrollPane(table), BorderLayout.CENTER);
        // Edit and remove start disabled until the selection listener below enables them.
        btnEdit.setEnabled(false);
        btnRem.setEnabled(false);
        // Second selection listener, registered after the first: it enables edit and remove.
        table.getDataBox().getSelectionModel().addDataBoxSelectionListener(
                        new DataBoxSelectionListener() {
                            public void selectionChanged(
                                            DataBoxSelectionEvent event) {
                                List selections = table
                                                .getDataBox()
                                                .getSelectionModel()
                                                .getAllSelectedElement();
                                // Remove is allowed only for exactly one selected account that has
                                // no child nodes. Edit is allowed for any single selection.
                                boolean isEnabled = true;
                                // A null list, an empty selection or more than one element
                                // disables both buttons.
                                if (selections != null
                                                && selections.size() == 1) {
                                    List list = ((AccountsChartNode) selections
                                                    .get(0)).getChildren();
                                    // accounts with sub accounts cannot be removed
                                    if (list != null && list.size() > 0)
                                        isEnabled = false;
                                    btnEdit.setEnabled(true);
                                } else {
                                    btnEdit.setEnabled(false);
                                   isEnabled = false;
                                }
                                btnRem.setEnabled(isEnabled);
                            }

                        });

        setTitle(AccountingUtil
                        .getString("ChartOfAccountsDetailTreeUI.ChartofAccounts"));
    }

    /**
     * Rebuilds the view from a full account list. This is the method a refresh lands in.
     */
    public void setVO(ArrayList vo) {
        // Clears the box before the table loads the new list.
        table.getDataBox().clear();
        table.setVO(vo);
        this.vo = vo;
        // Expands every root before the selection is restored, so the reselected row can be
        // scrolled to.
        expandChild();
        // Reselects the remembered account by element ID if it is still in the new list;
        // ensureVisible scrolls to it. An account number no longer present is ignored.
        if (SELECTED_ACCOUNT != null) {
            Element selectedElement = table.getDataBox().getElementByID(
                            SELECTED_ACCOUNT);
            if (selectedElement != null) {
                selectedElement.setSelected(true);
                table.ensureVisible(selectedElement);
            }
        } else {
            // Without a remembered account nothing is selected, so Add Sub-Account starts
            // disabled.
            btnAddSubAccount.setEnabled(false);
        }

        // Reapplies the stored show-all state to both the toggle and the tree filter on every
        // load.
        btnVisible.setSelected(SHOW_INACTIVE_ACCOUNT);
        if (btnVisible.isSelected()) {

            table.getTree().removeVisibleFilter(fiter);
        } else {
            table.getTree().addVisibleFilter(fiter);
        }
    }

        /**
         * Opens the add dialog, and for a sub-account first seeds it with the selected parent
         * account. The constructor flag is the negation of subAccount, true for a top-level add.
         */
        private void addChartOfAccount(boolean subAccount)
        {
        String title = null;
        ChartOfAccountsItemAddUI addUI=new ChartOfAccountsItemAddUI(!subAccount);
        if (subAccount) {
                 // Uses the selected row; getSelectedRow gives -1 when nothing is selected, and a
                 // null node stops the add with a message.
                 AccountsChartNode node =(AccountsChartNode)table.getElementByRowIndex(table.getSelectedRow());
                 if (node == null) {
                      CommonUI.showMessage(ChartOfAccountUI.this,
                                       AccountingUtil.getString("generalUI.selectitem"));
                      return;
                 }
                 AccountsChartVO vo = node.getVO();
                 addUI.setVO(vo);

                    // Sub-account dialogs are titled with the parent's description; every other
                    // case falls through to the top-level title below.
                    if (subAccount){title = AccountingUtil
                                           .getString(
                                                           "ChartOfAccountUI.AddSubAccountTitle",vo.getDescription());}

        }
        if(title==null)title=AccountingUtil.getString("ChartOfAccountUI.AddTopAccountTitle");
           AddRealDialog dialog = AddRealDialog.createAddDialog(this,addUI,title);
           dialog.pack();
           ClientUtil.setupWindow(dialog);
           dialog.setVisible(true);

           // The outcome is read once setVO returns. Closing the dialog without Add changes
           // nothing and skips the refresh.
           if(!dialog.isClickAddButton()) return;
           // The new account number replaces the remembered selection only when some account was
           // already remembered.
           if(SELECTED_ACCOUNT!=null)
              SELECTED_ACCOUNT = addUI.getAddedVO().getAccountNumber();
           // Triggers the refresh handler so the tree reloads with the new account.
           buttonPane.getRefreshButton().doClick();
        }

    /**
     * Edits the selected account. The VO is fetched again from the server by account number, so
     * the dialog shows current data rather than the row's copy.
     */
    private void updateChartOfAccount() {
        if (table.getSelectedRowCount() > 0) {
            AccountsChartNode node = (AccountsChartNode) table
                            .getElementByRowIndex(table.getSelectedRow());
            AccountsChartVO vo = node.getVO();
            try {
                vo = AccountingServerActionManager.getInstance()
                                .getAccountsChartByPk(vo.getAccountNumber());
            } catch (ServerActionException e1) {
                ClientUtil.showException(e1);
                return;
            }
            ChartOfAccountsItemEditUI editUI = new ChartOfAccountsItemEditUI();
            editUI.setVO(vo);
            AddRealDialog dialog = AddRealDialog.createAddDialog(this, editUI,
                            AccountingUtil.getString(
                                            "ChartOfAccountsItemEditUI.Title",
                                            vo.getAccountNumber()), "Edit");
            // Reuses the add dialog with its confirm button relabelled for updating.
            dialog
                            .getAddButton()
                            .setText(
                                            AccountingUtil
                                                            .getString("ChartOfAccountsDetailTreeUI.2Update"));

            dialog.pack();
            ClientUtil.setupWindow(dialog);
            dialog.setVisible(true);

            if (!dialog.isClickAddButton()) {
                return;
            }
            // Remembers the edited account so the refresh reselects it.
            SELECTED_ACCOUNT = vo.getAccountNumber();
            buttonPane.getRefreshButton().doClick();
        } else {
            CommonUI.showMessage(this, AccountingUtil
                            .getString("ChartOfAccountsDetailTreeUI.NotItemSelected"));
        }
    }

    /**
     * Deletes the selected account after a Yes/No confirmation. The remove button is enabled only
     * for a single leaf account.
     */
    void removeVO() {

        int row = table.getSelectedRow();
        if (row >= 0) {
            AccountsChartNode node = (AccountsChartNode) table
                            .getElementByRowIndex(row);

            try {
                int i = CommonUI
                                .showWarningConfirm(
                                                this,
                                                AccountingUtil
                                                                .getString("ChartOfAccountsDetailTreeUI.RemoveAccout"),
                                                JOptionPane.YES_NO_OPTION);

                // Anything but Yes, including closing the dialog, cancels the delete.
                if (i != JOptionPane.YES_OPTION)
                    return;

                // The server delete comes first; if it throws, the cache is kept, no refresh runs
                // and the error is shown.
                AccountingServerActionManager.getInstance().deleteAccountChart(
                                node.getVO().getAccountNumber());

                // The account cache is cleared so the refresh reads the list without the deleted
                // account.
                AccountPickPane.clearCache();
                buttonPane.getRefreshButton().doClick();

            } catch (ServerActionException e1) {
                ClientUtil.showException(this, e1);
            }
        } else {
                        CommonUI.showMessage(this, AccountingUtil
                                        .getString("ChartOfAccountsDetailTreeUI.NotItemSelected"));
        }

    }

    @Override
    public TemplateGenerator getConcretGenerator() {
        return new ChartofAccountPrintGenerator(vo);
    }

    @Override
    public PrintSettingPane getConcretSettingPane() {

        // Uses the generic print settings pane, unlike the company-unit window's own pane.
        return new DefaultPrintSettingPane(this, true);
    }

    @Override
    public Object getLookUpPK(String text) {

        return null;
    }

    /**
     * Ignores the key and loads every account after clearing AccountPickPane's cache, so each
     * refresh reflects server changes.
     */
    @Override
    public Object retrieveVO(Object key) throws ServerActionException {

        AccountPickPane.clearCache();

        ArrayList list = (ArrayList) AccountPickPane.getAllChartofAccounts();

        return list;
    }

    /**
     * Lets outside code trigger the same reload path as the refresh button.
     */
    public void refresh() {
        buttonPane.getRefreshButton().doClick();
    }

    /**
     * Returns the operation buttons panel, not the standard help/print/close pane.
     */
    public JPanel getButtonPane() {

        return operationButtonPane;
    }

    public BB2UIToggleButton getBtnVisible() {
        return btnVisible;
    }

    /**
     * Expands each root element of the data box and, through ExpandTreeTableUtil, its children.
     */
    public void expandChild() {
        Iterator iter = table.getDataBox().getRootElements().iterator();
        while (iter.hasNext()) {
            AccountsChartNode node = (AccountsChartNode) iter.next();
            ExpandTreeTableUtil.expandChild(table, node);
        }
    }

    /**
     * Embedding entry point: it loads every account directly, hides the standard buttons and
     * returns this panel to be placed inside another view.
     */
    public JPanel getMainPane() {
        setVO((ArrayList) AccountPickPane.getAllChartofAccounts());

        buttonPane.setVisible(false);
        return this;
    }

    public ChartOfAccountTreeTable getTable() {
        return table;
    }

    /**
     * Drops the centre padding for use inside another container.
     */
    public void setPaneBorder() {
        centerPane.setBorder(null);
    }

    @Override
    public Object[] getTemplatePrintData() {
        // The current account list becomes the only element of the template data array.
        return new Object[] { vo };
    }

}
