/*
 * A list of the items in one contract price list, placed inside a ContractPriceUI that supplies
 * the contract's value object, its general pane and its window buttons. Besides the base list's
 * own add button, it adds three buttons. Add from quote asks for a quote number, checks that the
 * quote exists, loads the matching items from the server and opens them in a new tab. Add BOM
 * opens an add dialog. Batch update asks for a discount from 0 to 100, asks for confirmation, sets
 * that discount on every item of the contract on the server, and then presses the window's refresh
 * button. The batch button is enabled only while the list has items, and this is checked again at
 * construction, after a quote is loaded and on every refresh(). Clicking column 0 of a row runs
 * the action manager's part action.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperLinkAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import twaver.table.TTable;

public abstract class ContractPriceItemListUI  extends AbstractListUI{
    /**
     * The owning contract window; its vo gives the contract number and name, and its general pane
     * gives the number used to look up quote items.
     */
    ContractPriceUI ui;
    AddButton btnAdd = new AddButton();
    AddButton btnAddFromQuote = new AddButton();
    EditButton btnBatchUpdateDisc = new EditButton();
    /**
     * The last quote number loaded through add from quote; it is empty until one is loaded and is
     * returned by getQuoteNumber().
     */
    String quote = "";

    public ContractPriceItemListUI(ContractPriceUI ui){
        super();
        this.ui = ui;
        // This list offers no quick search.
        this.getOperationPane().deleteQuickSearchPane();

        btnAdd.setText(SalesUtil.getString("ContractPriceItemListUI.2AddBOM"));
        btnAddFromQuote.setText(SalesUtil.getString("ContractPriceItemListUI.AddQuote"));
        btnBatchUpdateDisc.setText(SalesUtil.getString("ContractPriceItemListUI.BatchUpdateDisc"));
        btnBatchUpdateDisc.setMnemonic('B');
        getOperationPane().addRelationButton(btnAddFromQuote);
        getOperationPane().addRelationButton(btnAdd);
        getOperationPane().addRelationButton(btnBatchUpdateDisc);
        // Sets the first enabled state from the item count.
        setBtnBatchUpdateDiscEnable();

        btnAddFromQuote.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                final JTextField txtQuote = new JTextField();
                int result = CommonUI.getInputValue(ContractPriceItemListUI.this,
                    SalesUtil.getString("ContractPriceItemListUI.PleaseinputQuote"), txtQuote);

                // OK is taken as the confirm choice of the input dialog; any other value does
                // nothing.
                if (result == JOptionPane.OK_OPTION) {
                    // An empty quote number only shows a message; nothing is looked up.
                    if (ClientUtil.isNullObject(txtQuote.getText())) {
                        CommonUI.showMessage(ContractPriceItemListUI.this,
                            SalesUtil.getString("ContractPriceItemListUI.PleaseInputQuote"));
                        return;
                    }
                    boolean exist = false;
                    // If the existence check throws, the exception is shown and exist stays false,
                    // so the not-found message also appears.
                    try {
                        exist = SalesServerActionManager.getInstance().
                            isQuoteExist(txtQuote.getText());
                    }
                    catch (ServerActionException e1) {
                        ClientUtil.showException(e1);
                    }
                    if (exist == false) {
                        //the quote number does not exist
                        CommonUI.showMessage(ContractPriceItemListUI.this,
                                             SalesUtil.getString(
                                                 "ContractPriceItemListUI.QuoteNumberDoesNotExist"));
                        return;
                    }

                    // Items are looked up by the number in the general pane's text field and the
                    // quote; on a server error c stays null and the tab opens without table data.
                    Collection c = null;
                    try {
                        c = SalesServerActionManager.getInstance().findContractItemFromQuoteItem(ui.generalPane.txtNumber.getText(), txtQuote.getText());
                    }
                    catch (ServerActionException ex) {
                        ClientUtil.showException(ex);
                    }
                    // Stored before the pane is built, so getQuoteNumber() already returns this
                    // quote while the pane is set up.
                    quote = txtQuote.getText();
                    ContractPriceAddFromQuotePane addPane = getContractPriceAddFromQuotePane(ui);
                    if (c != null) {
                        addPane.checkTable.installTableData(c);
                    }
                    // Checks the item count again to set the batch button's enabled state.
                    setBtnBatchUpdateDiscEnable();

                    AbstractMainUI.getInstance().showTab(addPane);
                }
            }
        });

        // A new add dialog is built on each click and shown as a tab.
        btnAdd.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                ClientUI clientUI = getAddBomUI(ui);
                AbstractMainUI.getInstance().showTab(clientUI);
            }
        });

        btnBatchUpdateDisc.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                final JTextField txtDisc = new JTextField();
                int result = CommonUI.getInputValue(ContractPriceItemListUI.this,
                    SalesUtil.getString("ContractPriceItemListUI.PleaseinputDisc"), txtDisc);

                if (result == JOptionPane.OK_OPTION) {
                    if (ClientUtil.isNullObject(txtDisc.getText())) {
                        CommonUI.showMessage(ContractPriceItemListUI.this,
                            SalesUtil.getString("ContractPriceItemListUI.PleaseinputDisc"));
                        return;
                    }
                    // Only a number from 0 to 100 is accepted, the same range the add and edit
                    // forms use for a single item.
                    if (ClientUtil.isDoubleDigit(SalesUtil.getString("ContractPriceItemListUI.PleaseinputDisc"),
                                                 txtDisc,
                                                 ContractPriceItemListUI.this,
                                                 false,
                                                 true, BigDecimal.ZERO,
                                                 new BigDecimal(100))) {
                        // The confirmation text includes the typed discount, so the user sees the
                        // value that will go on every item.
                        int answer = CommonUI.showWarningConfirm(ContractPriceItemListUI.this,
                            SalesUtil.getString("ContractPriceItemListUI.suretochangeallitemdisc",
                                                txtDisc.
                                                getText()), JOptionPane.YES_NO_OPTION);

                        // Yes is the confirm answer; anything else leaves all discounts
                        // unchanged.
                        if (answer == JOptionPane.YES_OPTION) {
                            try {
                                // Updates all items of the contract by contract number; the text
                                // is converted with ClientUtil.getStringBigDeciaml.
                                SalesServerActionManager.getInstance().
                                    batchUpdateContractItemDiscount(ui.
                                    vo.getContractNumber(),
                                                                    ClientUtil.getStringBigDeciaml(
                                    txtDisc.getText()));
                            } catch (ServerActionException e1) {
                                // On failure the method returns without refreshing.
                                ClientUtil.showException(e1);
                                return;
                            }
                            //refresh
                            ui.windowButtonPane.getRefreshButton().doClick();
                        }
                    }
                }
            }
        });

        // Renames the base list's own add button.
        getOperationPane().getAddButton().setText(SalesUtil.getString("ContractPriceItemListUI.2AddItem"));
    }

    /**
     * The list's action manager is a ContractPriceItemActionManager; createTable casts it back to
     * that type.
     */
    protected AbstractActionManager createActionManager() {
        return new ContractPriceItemActionManager(this);
    }

    protected Class getVOClass() {
        return ContractPriceItemVO.class;
    }

    public TTable createTable() {
        BaseListTable table = (BaseListTable)super.createTable();
        // The clicked row, column and value are not used; the part action runs with a null event.
        table.setHyperAction(0, new HyperLinkAction(){
            public void hyperLinkClicked(int row, int col, Object value) {
                ContractPriceItemActionManager actionManager = (
                    ContractPriceItemActionManager) getActionManager();

                actionManager.getPartAction().actionPerformed(null);
            }
        });
        return table;
    }

    public String getQuoteNumber() {
        return quote;
    }

    /**
     * After the base refresh the batch button is enabled again only if items remain.
     */
    public void refresh() {
        super.refresh();
        setBtnBatchUpdateDiscEnable();
    }

    public void setBtnBatchUpdateDiscEnable() {
        try {
            // getTotalCount can throw ServerActionException; then the exception is shown and the
            // button keeps its previous state.
            btnBatchUpdateDisc.setEnabled(getTotalCount() != 0);
        }
        catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }


    /**
     * Builds a new add-from-quote pane for this list, passing the contract name.
     */
    public ContractPriceAddFromQuotePane getContractPriceAddFromQuotePane(ContractPriceUI ui){
        return new ContractPriceAddFromQuotePane(this,
                                                 ui.vo.getContractName());
    }

    /**
     * Wraps a new BOM add pane, given the contract number and name, in an add dialog titled with
     * the same text as the Add BOM button.
     */
    public ClientUI getAddBomUI(ContractPriceUI ui){
        return AddUI.createAddDialog(new ContractPriceAddBomPane(this,ui.vo.getContractNumber(),ui.vo.getContractName()),
                                      SalesUtil.getString("ContractPriceItemListUI.2AddBOM"));
    }

    public ContractPriceUI getContractPriceUI(){
        return ui;
    }
}
