/*
 * Settings pane where the user picks which disassemble work order to print, the output language,
 * and the yes/no options the print generator reads. The constructor pre-fills the order number
 * from the open order and the language from the client locale. It then registers each option with
 * the base pane under a fixed key. checkInputAndGetData resolves the typed number to an order and
 * stores it in data, which the generator reads in its constructor, so it must succeed before a
 * generator is built.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.wo.WorkOrderUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class DisassembleWorkOrderPrintSettingPane extends PrintSettingPane {

    TableLayout layout = new TableLayout(10, 10);
    JLabel lbWorkOrderNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JTextField txtWorkOrderNO = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel lbPrintIncotermDescription = new JLabel();
    JLabel lbPrintCompletedItems = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JLabel lbPrintBoilerplate = new JLabel();
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtPrintBoilerplate = new YesNoComboBox();
    JLabel lbPrintCO = new JLabel(PurchasingUtil
                                  .getString("PurchaseOrderPrintSettingPane.PrintChangeOrder"));
    YesNoComboBox txtPrintCO = new YesNoComboBox(true);
    /**
     * The UI whose current order pre-fills the number field and is reused when the typed number
     * matches it.
     */
    DisassembleWorkOrderUI parent = null;

    public DisassembleWorkOrderPrintSettingPane(DisassembleWorkOrderUI parent) {
        super(true);
        this.parent = parent;
        init();
        setSize(400, 300);
        // Pre-filled with the open order's number, so by default checkInputAndGetData takes the
        // in-memory order without a server call.
        txtWorkOrderNO.setText(parent.getDisassembleWorkOrder().getDisassembleWorkOrderNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        addPrintOption("PRINT_CO", txtPrintCO);
        addPrintOption("PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription);
        addPrintOption("PRINT_COMPLETEDITEMS", txtPrintCompletedItems);
        addPrintOption("PRINT_COMMENTS", txtPrintComments);
        addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes);
        addPrintOption("PRINT_BOILERPLATE", txtPrintBoilerplate);
    }

    @Override
    protected String getID() {
        return "DWO";
    }

    void init() {
        // Components are added as label and field pairs; this order sets their placement in the
        // layout.
        setLayout(layout);
        lbLanguage.setText(WorkOrderUtil.getString("WorkOrderPrintSettingPane.Language"));
        lbWorkOrderNumber.setText(WorkOrderUtil.getString("DWODocumentAddPane.DWO"));
        lbPrintIncotermDescription.setText(SalesUtil
                                           .getString("SalesOrderUI.PrintIncotermDescription"));
        lbPrintCompletedItems.setText(SalesUtil.getString("SalesOrderUI.PrintCompletedItems"));
        lbPrintComments.setText(SalesUtil.getString("SalesOrderUI.PrintComments"));
        lbPrintPrivateNotes.setText(SalesUtil.getString("SalesOrderUI.PrintPrivateNotes"));
        lbPrintBoilerplate.setText(SalesUtil.getString("SalesOrderUI.PrintBoilerplate"));
        add(lbWorkOrderNumber);
        txtWorkOrderNO.setColumns(20);
        add(txtWorkOrderNO);
        add(lbLanguage);
        add(txtLanguage);
        add(lbPrintCO);
        add(txtPrintCO);
        add(lbPrintIncotermDescription);
        add(txtPrintIncotermDescription);
        add(lbPrintCompletedItems);
        add(txtPrintCompletedItems);
        add(lbPrintComments);
        add(txtPrintComments);
        add(lbPrintPrivateNotes);
        add(txtPrintPrivateNotes);
        add(lbPrintBoilerplate);
        add(txtPrintBoilerplate);
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // Trimmed first, so a number typed with surrounding spaces still matches.
        ClientUtil.trimWindowTextFields(this);
        // A case-insensitive match reuses the order object held by the UI. Any other number is
        // fetched from the server, and a null result shows a message and returns false.
        if (parent.getDisassembleWorkOrder().getDisassembleWorkOrderNumber().equalsIgnoreCase(txtWorkOrderNO
                        .getText())) {
            data = parent.getDisassembleWorkOrder();
            return true;
        } else {
            data = WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderByDwo(txtWorkOrderNO.getText());
            if (data == null) {
                CommonUI.showMessage(this, WorkOrderUtil.getString(
                                         "WorkOrderPrintSettingPane.WorkOrderdoesnotexist", txtWorkOrderNO.getText()));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public String getPrintFileName() {
        // The typed order number, already trimmed by checkInputAndGetData when that has run.
        return txtWorkOrderNO.getText();
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        return WorkOrderUtil.getString("DisassembleWorkOrderPrintSettingPane.DWOPrint");
    }
}
