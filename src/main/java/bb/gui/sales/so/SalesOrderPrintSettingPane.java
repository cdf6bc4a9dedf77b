/*
 * Print settings pane for sales orders, with a mode chosen by the constructor. One constructor
 * prints the single order open in a SalesOrderUI; the other prints a given collection of order
 * numbers as a list. Both run init, which lays out the label and control rows, and then set the
 * language to the client locale. checkInputAndGetData fills the inherited data field with what is
 * printed: the order fetched by number, or the collection itself. The file name and dialog title
 * also depend on the mode.
 */
package bb.gui.sales.so;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PrintCompletedItemsComboBox;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SalesOrderPrintSettingPane extends PrintSettingPane {

    /**
     * Set as the pane layout in init, which adds components to it as label and control pairs;
     * mfgPane takes the label's place in the MFG row.
     */
    TableLayout layout = new TableLayout();
    JLabel lbSONumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    /**
     * Starts checked. It sits beside the MFG label in mfgPane, is handed to txtPrintMFG at
     * construction and is also registered as its own PRINT_MPN option.
     */
    JCheckBox txtPrintMPN = new JCheckBox("", true);
    JLabel lbPrintIncotermDescription = new JLabel();
    JLabel lbPrintTransitTime = new JLabel();
    JLabel lbOverall = new JLabel();
    JLabel lbPrintCompletedItems = new JLabel();
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JLabel lbPrintBoilerplate = new JLabel();
    JLabel lbPrintTerms = new JLabel();
    JLabel lbPrintTraceable = new JLabel();
    /**
     * Left-aligned flow with no gaps that holds the MFG label and the MPN check box, so both share
     * the slot a single label takes in the other rows.
     */
    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    JTextField txtSONumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    YesNoComboBox txtPrintTransitTime = new YesNoComboBox(false);
    PrintOverallComboBox txtOverall = new PrintOverallComboBox();
    PrintCompletedItemsComboBox txtPrintCompletedItems = new PrintCompletedItemsComboBox();
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtPrintBoilerplate = new YesNoComboBox();
    YesNoComboBox txtPrintTerms = new YesNoComboBox(false);
    YesNoComboBox txtPrintTraceable = new YesNoComboBox(false);
    /**
     * Unlike the other labels, its text comes from the purchasing resource bundle and is set here
     * rather than in init.
     */
    JLabel lbPrintCO = new JLabel(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PrintChangeOrder"));
    YesNoComboBox txtPrintCO = new YesNoComboBox(true);
    YesNoComboBox txtPrintApprovalComment = new YesNoComboBox(true);
    SalesOrderUI parent;
    /**
     * init reads this to leave out the SO number row, so the list constructor must set it before
     * calling init.
     */
    boolean isPrintList = false;
    /**
     * Order numbers given to the list constructor; this stays null in single-order mode.
     */
    Collection soNumbers;

    public SalesOrderPrintSettingPane(SalesOrderUI parent) {
        super(true);
        this.parent = parent;
        init();
        // Prefilled from the parent's loaded order, so parent.vo must be set before this pane is
        // built; checkInputAndGetData reads whatever the field holds at print time.
        txtSONumber.setText(parent.vo.getSalesOrderNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
        // Only this constructor registers options with the superclass, each under a fixed key; the
        // list constructor registers none, though init still shows every control.
        addPrintOption("PRINT_CO", txtPrintCO);
        addPrintOption("PRINT_MPN", txtPrintMPN);
        addPrintOption("PRINT_MFG", txtPrintMFG);
        addPrintOption("PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription);
        addPrintOption("PRINT_TRANSITTIME", txtPrintTransitTime);
        addPrintOption("PRINT_OVERALL", txtOverall);
        addPrintOption("PRINT_COMPLETEDITEMS", txtPrintCompletedItems);
        addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired);
        addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired);
        addPrintOption("PRINT_COMMENTS", txtPrintComments);
        addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes);
        addPrintOption("PRINT_BOILERPLATE", txtPrintBoilerplate);
        addPrintOption("PRINT_TERMS", txtPrintTerms);
        addPrintOption("PRINT_TRACEABLE", txtPrintTraceable);
        addPrintOption("PRINT_APPROVAL_COMMENT", txtPrintApprovalComment);
    }

    @Override
    protected String getID() {
        return "SO";
    }

    public SalesOrderPrintSettingPane(Collection soNumbers) {
        // Assigned before init so the SO number row is left out; here the superclass is built with
        // its no-argument constructor, not with true.
        this.isPrintList = true;
        this.soNumbers = soNumbers;
        init();
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    private void init() {
        setLayout(layout);
        lbSONumber.setText(SalesUtil.getString("SalesOrderUI.SONumber"));
        lbLanguage.setText(SalesUtil.getString("SalesOrderUI.Language"));
        lbPrintMFG.setText(SalesUtil.getString("SalesOrderUI.PrintMFR"));
        txtPrintMPN.setText(SalesUtil.getString("SalesOrderUI.AndMPN"));
        lbPrintIncotermDescription.setText(SalesUtil.getString("SalesOrderUI.PrintIncotermDescription"));
        lbPrintTransitTime.setText(SalesUtil.getString("SalesOrderUI.PrintTransitTime"));
        lbOverall.setText(SalesUtil.getString("SalesOrderUI.OverallLineitemDISCOUNTS"));
        lbPrintCompletedItems.setText(SalesUtil.getString("SalesOrderUI.PrintCompletedItems"));
        lbAcknowledgmentRequired.setText(SalesUtil.getString("SalesOrderUI.AcknowledgmentRequired"));
        lbCertificateRequired.setText(SalesUtil.getString("SalesOrderUI.CertificateofConformanceRequired"));
        lbPrintComments.setText(SalesUtil.getString("SalesOrderUI.PrintComments"));
        lbPrintPrivateNotes.setText(SalesUtil.getString("SalesOrderUI.PrintPrivateNotes"));
        lbPrintBoilerplate.setText(SalesUtil.getString("SalesOrderUI.PrintBoilerplate"));
        lbPrintTraceable.setText(SalesUtil.getString("SalesOrderUI.PrintTraceable"));
        lbPrintTerms.setText(SalesUtil.getString("SalesOrderUI.PrintTerms"));
        // In list mode the SO number label and field are never added, so the language row comes
        // first.
        if (!this.isPrintList) {
            add(lbSONumber);
            add(txtSONumber);
        }
        add(lbLanguage);
        add(txtLanguage);
        add(lbPrintCO);
        add(txtPrintCO);
        add(mfgPane);
        mfgPane.add(lbPrintMFG);
        mfgPane.add(txtPrintMPN);
        add(txtPrintMFG);
        add(lbPrintIncotermDescription);
        add(txtPrintIncotermDescription);
        add(lbPrintTransitTime);
        add(txtPrintTransitTime);
        add(lbOverall);
        add(txtOverall);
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
        add(lbPrintBoilerplate);
        add(txtPrintBoilerplate);
        add(lbPrintTerms);
        add(txtPrintTerms);
        add(lbPrintTraceable);
        add(txtPrintTraceable);
        add(new JLabel(SalesUtil.getString("SalesOrderPrintSettingPane.PrintApprovalComment")));
        add(txtPrintApprovalComment);
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        // List mode sets data to the collection before checking it, so data holds the collection
        // even when it is null or empty; in that case a message is shown and false is returned.
        if (isPrintList) {
            data = soNumbers;
            if (soNumbers != null && soNumbers.size() > 0) {
                return true;
            } else {
                CommonUI.showMessage(this, SalesUtil.getString("SalesOrderUI.PleaseselectsomeSOsfirst"));
                return false;
            }
        }
        // In single mode the text fields go through trimWindowTextFields before the number is
        // read. The order is then fetched from the sales server by that number; a null reply means
        // there is no such order, which is reported with the typed number before returning false.
        ClientUtil.trimWindowTextFields(this);
        data = SalesServerActionManager.getInstance().getSalesOrderById(txtSONumber.getText());
        if (data != null) {
            return true;
        } else {
            CommonUI.showMessage(this, SalesUtil.getString("SalesOrderPrintSettingPane.sodoesnotexist", txtSONumber.getText()));
            return false;
        }
    }

    @Override
    public String getPrintFileName() {
        // List mode uses a fixed name; otherwise the SO number text is the file name, so a field
        // holding SO1001 gives SO1001.
        if (isPrintList) {
            return "My_SO_Print_List";
        }
        return txtSONumber.getText();
    }

    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    @Override
    public String getPrintDialogTitle() {
        if (isPrintList) {
            return SalesUtil.getString("SalesOrderPrintSettingPane.SalesOrderPrintList");
        } else {
            return SalesUtil.getString("SalesOrderPrintSettingPane.SalesOrderPrint");
        }

    }
}
