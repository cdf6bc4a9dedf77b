/*
 * Swing pane where the user picks which proforma receiver to print and how: receiver number,
 * language, pro forma or commercial title, and yes/no options for manufacturer/MPN, incoterm
 * description, acknowledgment, certificate, comments, private notes, lading and box info. It
 * starts from the receiver open in the PRDetailUI and the client's locale. checkInputAndGetData
 * resolves the typed number to a receiver and stores it as the pane's data, which the print
 * generator then reads; the generator also reads these combo boxes directly.
 */
package bb.gui.ware.pr;

import bb.common.PfReceiverVO;
import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProformaReceiverPrintSetting extends PrintSettingPane{
    TableLayout layout = new TableLayout();

    JPanel paneFPNumber = new JPanel(new BorderLayout());
    JLabel lbPFNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JLabel lbPrintMFG = new JLabel();
    JCheckBox txtPrintMPN = new JCheckBox("", true);
    JLabel lbPrintIncotermDescription = new JLabel();
    JLabel lbAcknowledgmentRequired= new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    JLabel lbLadingInfo = new JLabel();
    JLabel lbBoxInfo = new JLabel();
    
    JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT,0,0));
    
    JTextField txtPRNumber = new JTextField();
    /**
     * Index 0 is the pro forma entry and index 1 the commercial one; the generator tests for index
     * 0.
     */
    JComboBox txtCommercial = new JComboBox(new String[]{WareHouseUtil.getString("InvoicePrintSettingPane.ProFormaInvoice"),WareHouseUtil.getString("InvoicePrintSettingPane.CommercialInvoice")});
    LanguageComboBox txtLanguage = new LanguageComboBox();
    /**
     * The MPN checkbox is handed to this combo, which is built with that box as an argument.
     */
    PrintMFGComboBox txtPrintMFG=new PrintMFGComboBox(false,txtPrintMPN);
    YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
    YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtLadingInfo = new YesNoComboBox();
    YesNoComboBox txtBoxInfo = new YesNoComboBox();
    
    PRDetailUI parent;
    /**
     * Receiver open when the pane was built; its number is the default and is used to avoid a
     * server lookup.
     */
    PfReceiverVO vo;
    
    public ProformaReceiverPrintSetting(PRDetailUI parent){
        super(true);
        this.parent = parent;
        vo = parent.getVO();
        // A failure while building the layout is only printed, so the pane still opens, possibly
        // with missing controls.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Defaults come from the open receiver and the client locale, set after the controls
        // exist.
        txtPRNumber.setText(vo.getPfReceiverNumber());
        this.txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }
    private void init(){
        this.setLayout(layout);
        lbPFNumber.setText(WareHouseUtil.getString("ProformaReceiverPrintSetting.ReceiverID"));
        lbLanguage.setText(WareHouseUtil.getString("InvoicePrintSettingPane.Language"));
        lbPrintMFG.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintMFG"));
        txtPrintMPN.setText(WareHouseUtil.getString("InvoicePrintSettingPane.AndMPN"));
        lbPrintIncotermDescription.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintIncotermDescription"));
        lbAcknowledgmentRequired.setText(WareHouseUtil.getString("InvoicePrintSettingPane.AcknowledgmentRequired"));
        lbCertificateRequired.setText(WareHouseUtil.getString("InvoicePrintSettingPane.CertificateofConformanceRequired"));
        lbPrintComments.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintComments"));
        lbPrintPrivateNotes.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintPrivateNotes"));
        lbLadingInfo.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintLadingInfo"));
        lbBoxInfo.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintBoxInfo"));
        txtCommercial.setBorder(null);
        // Components are added in label, control order, which TableLayout places in sequence; the
        // MFG label and MPN checkbox share one panel as a single cell.
        add(lbPFNumber);
        add(txtPRNumber);
        add(lbLanguage);
        add(txtLanguage);
        add(mfgPane);
        mfgPane.add(lbPrintMFG);
        mfgPane.add(txtPrintMPN);
        add(txtPrintMFG);
        add(lbPrintIncotermDescription);
        add(txtPrintIncotermDescription);
        add(lbAcknowledgmentRequired);
        add(txtAcknowledgmentRequired);
        add(lbCertificateRequired);
        add(txtCertificateRequired);
        add(lbPrintComments);
        add(txtPrintComments);
        add(lbPrintPrivateNotes);
        add(txtPrintPrivateNotes);
        add(lbLadingInfo);
        add(txtLadingInfo);
        add(lbBoxInfo);
        add(txtBoxInfo);
    }
    @Override
    public boolean checkInputAndGetData() throws Exception {
        // If the typed number matches the open receiver (ignoring case), the parent's current VO
        // is used with no server call.
        if(vo.getPfReceiverNumber().equalsIgnoreCase(txtPRNumber.getText())){
            this.data = parent.getVO();
            return true;
        }
        // Any other number is looked up on the server; a null result means the receiver does not
        // exist.
        PfReceiverVO data = PurchasingServerActionManager.getInstance().getPfReceiver(txtPRNumber.getText());
        if(data!=null) {
            this.data = data;
            return true;
        }
        // On failure the user is told the number does not exist and false keeps data from being
        // replaced.
        CommonUI.showMessage(this, WareHouseUtil.getString("InvoicePrintSettingPane.PF")+" "+txtPRNumber.getText()+" "+WareHouseUtil.getString("InvoicePrintSettingPane.doesnotexist"));
        return false;
    }
    @Override
    public String getPrintFileName() {
        // The file name is the typed number, even when it differs in case from the stored receiver
        // number.
        return this.txtPRNumber.getText();
    }
    @Override
    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }
    @Override
    public String getPrintDialogTitle(){
        return WareHouseUtil.getString("InvoicePrintSettingPane.ProFormaInvoicePrint");
    }
    
    
}
