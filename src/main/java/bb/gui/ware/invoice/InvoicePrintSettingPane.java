/*
 * Collects print options for a proforma or commercial invoice and resolves which invoice to print.
 * The constructor lays out labels and editors, fills the PF number from the parent
 * ProformaShipperUI's VO, selects the client locale's language, and registers each editor under a
 * PRINT_ key with addPrintOption. At print time checkInputAndGetData turns the PF number field
 * into the data object, reusing the parent's VO when the number is unchanged. getPrintFileName and
 * getSelectedLocale read the same fields.
 */
package bb.gui.ware.invoice;

import bb.gui.ClientContext;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.swing.TComboBox;

public class InvoicePrintSettingPane extends PrintSettingPane
{

	TableLayout layout = new TableLayout();
	JPanel paneFPNumber = new JPanel(new BorderLayout());
	JLabel lbPFNumber = new JLabel();
	JLabel lbLanguage = new JLabel();
	JLabel lbPrintMFG = new JLabel();
	/**
	 * Starts checked. The same checkbox is handed to txtPrintMFG below and is also registered on
	 * its own as PRINT_MPN.
	 */
	JCheckBox txtPrintMPN = new JCheckBox("", true); //$NON-NLS-1$
	JLabel lbPrintIncotermDescription = new JLabel();
	
    JLabel lbAcknowledgmentRequired = new JLabel();
    JLabel lbCertificateRequired = new JLabel();
    JLabel lbPrintComments = new JLabel();
    JLabel lbPrintPrivateNotes = new JLabel();
    private JLabel lbLadingInfo = new JLabel();
    JLabel lbBoxInfo = new JLabel();
    
	JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
	
	JTextField txtPFNumber = new JTextField();
	CommercialComboBox txtCommercial = new CommercialComboBox();
	
	LanguageComboBox txtLanguage = new LanguageComboBox();
	
	/**
	 * Field initializers run in textual order, so txtPrintMPN must stay declared above this line
	 * or null would be passed in.
	 */
	PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);
	JLabel lbPrintWeight = new JLabel();
	YesNoComboBox txtPrintWeight = new YesNoComboBox(false);
	YesNoComboBox txtPrintItem = new YesNoComboBox(true);
	

	
	YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);
	YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
    YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
    YesNoComboBox txtPrintComments = new YesNoComboBox(false);
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    YesNoComboBox txtLadingInfo = new YesNoComboBox();
    YesNoComboBox txtBoxInfo = new YesNoComboBox();
    
    YesNoComboBox txtOriginCountry = new YesNoComboBox(false);
    
    /**
     * The owning invoice view. Its vo supplies the default PF number and is reused as print data
     * when that number is kept.
     */
    ProformaShipperUI parent;
	public InvoicePrintSettingPane(ProformaShipperUI parent)
	{
		super(true);
		
		this.parent = parent;
		init();
		// parent and its vo must be non-null here, because the PF number is read right after
		// layout.
		txtPFNumber.setText(parent.vo.getPfInvoiceNumber());
		//设置默认语言为登录用户的系统语言
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
		// addPrintOption is called once per editor, thirteen times in all, each under a fixed
		// literal key.
		addPrintOption("PRINT_COMMERCIAL", txtCommercial); //$NON-NLS-1$
		addPrintOption("PRINT_MPN", txtPrintMPN); //$NON-NLS-1$
		addPrintOption("PRINT_MFG", txtPrintMFG); //$NON-NLS-1$
		addPrintOption("PRINT_INCOTERMDESCRIPTION", txtPrintIncotermDescription); //$NON-NLS-1$
		addPrintOption("PRINT_WEIGHT", txtPrintWeight); //$NON-NLS-1$
		addPrintOption("PRINT_ACKNOWLEDGMENT", txtAcknowledgmentRequired); //$NON-NLS-1$
		addPrintOption("PRINT_CERTIFICATE", txtCertificateRequired); //$NON-NLS-1$
		addPrintOption("PRINT_COMMENTS", txtPrintComments); //$NON-NLS-1$
		addPrintOption("PRINT_PRIVATENOTES", txtPrintPrivateNotes); //$NON-NLS-1$
		addPrintOption("PRINT_LADINGINFO", txtLadingInfo); //$NON-NLS-1$
		addPrintOption("PRINT_BOXINFO", txtBoxInfo); //$NON-NLS-1$
		addPrintOption("PRINT_ORIGINALCOUNTRY", txtOriginCountry); //$NON-NLS-1$
	    addPrintOption("PRINT_Item", txtPrintItem); //$NON-NLS-1$
	}

	
	@Override
    protected String getID()
    {
        return "PF"; //$NON-NLS-1$
    }

    private void init()
	{
		// Components are added in pairs, a leading label or control followed by its editor, and
		// the order of add calls sets their order in the TableLayout.
		setLayout(layout);
		
		lbPFNumber.setText(WareHouseUtil.getString("InvoicePrintSettingPane.ProFormaInvoice")); //$NON-NLS-1$
		lbLanguage.setText(WareHouseUtil.getString("InvoicePrintSettingPane.Language")); //$NON-NLS-1$
		lbPrintMFG.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintMFG")); //$NON-NLS-1$
		txtPrintMPN.setText(WareHouseUtil.getString("InvoicePrintSettingPane.AndMPN")); //$NON-NLS-1$
		lbPrintIncotermDescription.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintIncotermDescription")); //$NON-NLS-1$
		lbPrintWeight.setText(SalesUtil.getString("QuotePrintSettingPane.PrintWeightforEachItem")); //$NON-NLS-1$
		lbAcknowledgmentRequired.setText(WareHouseUtil.getString("InvoicePrintSettingPane.AcknowledgmentRequired")); //$NON-NLS-1$
        lbCertificateRequired.setText(WareHouseUtil.getString("InvoicePrintSettingPane.CertificateofConformanceRequired")); //$NON-NLS-1$
        lbPrintComments.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintComments")); //$NON-NLS-1$
        lbPrintPrivateNotes.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintPrivateNotes")); //$NON-NLS-1$
        lbLadingInfo.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintLadingInfo")); //$NON-NLS-1$
        lbBoxInfo.setText(WareHouseUtil.getString("InvoicePrintSettingPane.PrintBoxInfo")); //$NON-NLS-1$
		
		// The commercial/proforma selector takes the leading slot beside the PF number field, with
		// its border removed.
		txtCommercial.setBorder(null);
		add(txtCommercial);
		
		add(txtPFNumber);
		add(lbLanguage);
		add(txtLanguage);
		add(mfgPane);
		// The MFG label and the MPN checkbox share mfgPane, so together they fill one leading
		// slot, left-aligned with no gaps.
		mfgPane.add(lbPrintMFG);
		mfgPane.add(txtPrintMPN);
		add(txtPrintMFG);
		add(lbPrintIncotermDescription);
		add(txtPrintIncotermDescription);
		add(lbPrintWeight);
		add(txtPrintWeight);
		
		add(new JLabel(WareHouseUtil.getString("InvoicePrintSettingPane.PrintItem"))); //$NON-NLS-1$
		add(txtPrintItem);
		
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
	        add(new JLabel(WareHouseUtil.getString("MakePartLabelsPrintSettingPane.PrintCountryOrigin"))); //$NON-NLS-1$
		    add(txtOriginCountry);

	}

	
	@Override
	public boolean checkInputAndGetData() throws Exception
	{
		// Case is ignored but the text is not trimmed. With parent number "PF100", a field holding
		// "pf100" reuses parent.vo with no server call, while "PF101" or " PF100" triggers a
		// lookup.
		if(parent.vo.getPfInvoiceNumber().equalsIgnoreCase(txtPFNumber.getText()))
		{
			data = parent.vo;
			return true;
		}
		
		
		data = WarehouseServerActionManager.getInstance().getPFInvoiceByPFNumber(txtPFNumber.getText());
		// A null result means no invoice has that number, so the user is told and false is
		// returned.
		if(data!=null) return true;
		
		CommonUI.showMessage(this,WareHouseUtil.getString("InvoicePrintSettingPane.PF")+" "+txtPFNumber.getText()+" "+
				WareHouseUtil.getString("InvoicePrintSettingPane.doesnotexist"));				 //$NON-NLS-1$
		return false;
	}

	@Override
	public String getPrintFileName()
	{
		// The field text is used exactly as typed, untrimmed, for the file name.
		return txtPFNumber.getText();
	}

	
	public Locale getSelectedLocale()
	{
		return txtLanguage.getSelectedLocale();
	}

	
	public String getPrintDialogTitle()
	{
		return WareHouseUtil.getString("InvoicePrintSettingPane.ProFormaInvoicePrint"); //$NON-NLS-1$
	}

	/**
	 * Holds the raw keys "ProFormaInvoice" and "CommercialInvoice" as its items and only localizes
	 * their display text, so the selected item stays the key string.
	 */
	public class CommercialComboBox extends TComboBox
	{

		public CommercialComboBox()
		{
			super(new String[] {"ProFormaInvoice","CommercialInvoice"}); //$NON-NLS-1$
			setRenderer(new DefaultListCellRenderer()
			{
				public Component getListCellRendererComponent(JList list,
                        Object value, int index, boolean isSelected, boolean cellHasFocus)
                        {
                            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                            // Any value other than "CommercialInvoice", including null, is shown
                            // with the proforma label.
                            if("CommercialInvoice".equals(value)) //$NON-NLS-1$
                            {
                                setText(WareHouseUtil.getString("InvoicePrintSettingPane.CommercialInvoice")); //$NON-NLS-1$
                            }
                            else
                            {
                                setText(WareHouseUtil.getString("InvoicePrintSettingPane.ProFormaInvoice")); //$NON-NLS-1$
                            }
                            return this;
                        }
				
			});
		}
	}
	
}
