/*
 * Collects the options for printing a warehouse pick list of one sales order and decides which
 * order gets printed. The constructor builds the label and field grid, fills in the order number
 * from the owning window's order and the client locale, then registers each option control with
 * the base class under a fixed key. Before printing, checkInputAndGetData must succeed, since it
 * sets the inherited data to the order to print. The file name, locale and dialog title are then
 * read from the pane's current fields.
 */
package bb.gui.ware.picklist;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PickListForSOPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout();
    JLabel lbSONumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    /**
     * Starts checked. It sits next to the MFG label inside mfgPane and is also passed to
     * txtPrintMFG's constructor, so both controls refer to this one checkbox instance.
     */
    JCheckBox txtPrintMPN = new JCheckBox("",true);
    JLabel lbPrintIncotermDescription = new JLabel();
    JLabel lbPrintTransitTime = new JLabel();
    JLabel lbPrintCompletedItems = new JLabel();
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    /**
     * Left-aligned FlowLayout with zero gaps. It holds the MFG label and the MPN checkbox so the
     * two fill the single slot that comes before txtPrintMFG in the pane's add order.
     */
    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
    JTextField txtSONumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false,txtPrintMPN);
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    YesNoComboBox txtPrintTransitTime = new YesNoComboBox(false);
    PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

    /**
     * Owning window. Its vo supplies the default order number and is reused when the entered
     * number matches it.
     */
    PickListForSOUI parent;

    /**
     * parent.vo must already be set, because its order number is read here without a null check.
     */
    public PickListForSOPrintSettingPane(PickListForSOUI parent) {
        this.parent = parent;

        init();

        // Runs after init has selected index 1 of this box, so this is the value applied last.
        txtPrintCompletedItems.setValue(false);
        txtSONumber.setText(parent.vo.getSalesOrderNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        // Registers each control with the base class under its option key.
        addPrintOption("PRINT_MPN",txtPrintMPN);
        addPrintOption("PRINT_MFG", txtPrintMFG);
        addPrintOption("PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription);
        addPrintOption("PRINT_TRANSITTIME", txtPrintTransitTime);
        addPrintOption("PRINT_COMPLETEDITEMS", txtPrintCompletedItems);
        addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired);
        addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
        addPrintOption("PRINT_COMMENTS", txtPrintComments);
        addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes);
    }

    /**
     * Fixed identifier that this pane reports to the base class.
     */
    protected String getID() {
        return "SOPICKLIST";
    }

    private void init() {
        setLayout(layout);

        lbSONumber.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.SONumber"));        //Sales order number
        lbLanguage.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.Language"));        //language
        lbPrintMFG.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.PrintMFR"));    //print mfg

        txtPrintMPN.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.AndMPN"));


        lbPrintIncotermDescription.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.PrintIncotermDescription"));        //print incoterm description
        lbPrintTransitTime.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.PrintTransitTime"));        //print transit time
        lbPrintCompletedItems.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.PrintCompletedItems"));        //print completed items
        lbAcknowledgmentRequired.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.AcknowledgmentRequired"));    //acknowledgment required
        lbCertificateRequired.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.CertificateofConformanceRequired"));        //certificate required
        lbPrintComments.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.PrintComments"));    //print comments
        lbPrintPrivateNotes.setText(WareHouseUtil.getString("PickListForSOPrintSettingPane.PrintPrivateNotes"));    //print private notes

        txtPrintCompletedItems.setSelectedIndex(1);

        // Controls are added as label and field pairs, with mfgPane acting as the label of the MFG
        // row. A new option needs its label and its control added together at the same point to
        // keep the pairing.
        add(lbSONumber);
        add(txtSONumber);
        add(lbLanguage);
        add(txtLanguage);
        add(mfgPane);
        mfgPane.add(lbPrintMFG);
        mfgPane.add(txtPrintMPN);
        add(txtPrintMFG);
        add(lbPrintIncotermDescription);
        add(txtPrintIncotermDescription);
        add(lbPrintTransitTime);
        add(txtPrintTransitTime);
        add(lbPrintCompletedItems);
        add(txtPrintCompletedItems);
        add(lbAcknowledgmentRequired);
        add(txtAcknowledgmentRequired);
        add(lbCertificateRequired);
        add(txtCertificateRequired);
        add(lbPrintComments);
        add(txtPrintComments);
        add(lbPrintPrivateNotes);
        add(txtPrintPrivateNotes);
    }

    /**
     * Trims the pane's text fields first, so stray spaces do not break the comparison or the
     * lookup. If the entered number matches the owning window's order ignoring case (for example
     * so123 against SO123), that object is reused with no server call. Otherwise the order is
     * fetched by the entered number. A null result shows a not-found message and returns false,
     * leaving data null.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        if (parent.vo.getSalesOrderNumber().equalsIgnoreCase(txtSONumber.getText())) {
            data = parent.vo;
            return true;
        }
        data = SalesServerActionManager.getInstance().getSalesOrderById(
                txtSONumber.getText());

        if (data != null) {
            return true;
        } else {
            CommonUI.showMessage(this, WareHouseUtil.getString("PickListForSOPrintSettingPane.SO") + " " + txtSONumber.getText() + " "//SO
                    + WareHouseUtil.getString("PickListForSOPrintSettingPane.doesnotexist"));//does not exist
            return false;
        }
    }

    /**
     * Uses the entered order number, which is trimmed once checkInputAndGetData has run.
     */
    public String getPrintFileName() {
        return txtSONumber.getText();
    }
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }
    public String getPrintDialogTitle() {
        return WareHouseUtil.getString("PickListForSOPrintSettingPane.SalesOrderPickListPrint");//Sales order pick list print
    }
}
