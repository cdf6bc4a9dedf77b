/*
 * Shows one inspection conformance report item as a read-only form. The constructor lays out
 * labeled fields in a four-column grid above a table of the item's checks and a button bar, and
 * wires the edit, create-NCR and reference buttons. setVO fills the form and stores the item info
 * in vo. The edit listener, createNCR, printing, retrieveVO and getOrderID all read vo later, so
 * they depend on setVO having run. createNCR copies part data and the inspected quantity into a
 * new NCR, saves it on the server and opens its update UI as a tab.
 */
package bb.gui.quality.ir;

import bb.common.BB2Part;
import bb.common.Constant;
import bb.common.InspectionConformanceReportItemInfo;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.NonConformanceReportVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.quality.ncr.NcrActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.IRBrowserPane;
import bb.gui.swing.browserpane.POBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;
import bb.gui.ware.receiving.ReceiverActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * IR表的item明细<BR>
 * ICR item detail
 */
public class IcrItemDetailUI
        extends
            ClientUI
        implements
            PrintableDetailUI,
            DetailUI,
            NoticeableUI
{
    /**
     * Fields declared from here to txtPartRevision and the two reference pairs fill column 1 (rows
     * 0 to 8) and column 3 (rows 0 to 7) of mainPane, as placed in the constructor.
     */
    private IRBrowserPane txtIcrNumber = new IRBrowserPane(); 
    private JTextField txtIcrItemNumber = new DisplayTextField();
    private POBrowserPane txtPurchaseOrder = new POBrowserPane();
    private WOBrowserPane txtWorkOrder = new WOBrowserPane();
    private PartPKPane txtPartNumber = new PartPKPane();
    /**
     * The address browser is built for the vendor address type, so it works with vendor ids from
     * setVO.
     */
    private AddressBrowserPane txtVendorId = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
    private JTextField txtVendorName = new DisplayTextField();
    private JTextField txtQtyCheck = new DisplayTextField();
    private JTextField txtQtyQualified = new DisplayTextField();
    private JTextField txtQtyReject = new DisplayTextField();
    private JTextField txtUser = new DisplayTextField();
    private JTextField txtDateCheck = new DisplayTextField();
    private JTextField txtPartRevision = new DisplayTextField();
    private JTextField txtRef1 = new DisplayTextField();
    /**
     * Sits to the east of txtRef1 in its own panel. setComponentPropertiesAfterSettingData enables
     * it only while txtRef1 holds text.
     */
    private BrowserButton btnRef1 = new BrowserButton();
    private JTextField txtRef2 = new DisplayTextField();
    private BrowserButton btnRef2 = new BrowserButton();

    /**
     * Both areas are made non-editable in the constructor. Each sits in a scroll pane that spans
     * columns 1 to 3 of its row.
     */
    private JTextArea txtPartDescription = new JTextArea(3, 3);
    private JTextArea txtComments = new JTextArea(3, 3);

    private JTextField txtLastChangeBy = new DisplayTextField();
    /**
     * Placed in the left part of the button pane. setVO shows it only when the item's reject
     * quantity is not zero.
     */
    private BB2UIButton btnCreateNCR = new BB2UIButton(QualityUtil.getString("IcrDetailUI.CreateNCR"));

    /**
     * Four columns alternate label and field; -2 and -1 are TableLayout's preferred and fill
     * sizes. Rows 9 and 10 are used below for description and comments, and rows 0 to 10 are
     * declared here.
     */
    private TableLayoutEx layout = new TableLayoutEx(new double[]{-2,     // 0
            -1,                                                                       // 1
            -2,                                                                       // 2
            -1,                                                                       // 3
            }, new double[]{-2,                                                       // 0       
            -2,                                                                       // 1
            -2,                                                                       // 2
            -2,                                                                       // 3
            -2,                                                                       // 4
            -2,                                                                       // 5
            -2,                                                                       // 6
            -2,                                                                       // 7
            -2,                                                                       // 8
            -2, // 9
            -2, // 10
            }, 5, 5);

    /**
     * Uses the layout field, so every add call below gives a "column,row" constraint string into
     * that grid.
     */
    private JPanel mainPane = new JPanel(layout);

    /**
     * The edit button of this pane opens the item update UI, and setVO puts the item number into
     * its lookup pane.
     */
    private ButtonPane buttonPane = ButtonPaneFactory
            .createButtonPane("help,print,refresh,notice,edit,lookup|close");

    /**
     * Null until setVO is given a non-null item. The edit listener, createNCR and
     * getConcretGenerator dereference it, or pass it on, at the time they run.
     */
    InspectionConformanceReportItemInfo vo;

    /**
     * 显示打印设置面板<BR>
     * Show print setting pane.
     */
    IcrItemPrintSettingPane printSettingPane = null;

    /**
     * 每一个 Item 的检查情况<BR>
     * Every item's inspection.
     */
    private IRTablePane tablePane = new IRTablePane(false);
    

    // Icr的Status的显示, Display of the Status of Icr
    private JLabel lbStatus = new JLabel(QualityUtil.getString("IcrDetailUI.Status"));//$NON-NLS-1$
    /**
     * Placed at column 3, row 0, next to lbStatus, and filled from the item status in setVO.
     */
    private StatusTextField txtStatus = new StatusTextField();
    
    public IcrItemDetailUI()  
    {
        super();
        setLayout(new BorderLayout());
        JPanel panel = new JPanel(new BorderLayout());
        // 10-pixel empty margins on the left and right only. The table pane below gets the same
        // margins so their edges line up.
        panel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        tablePane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        panel.add(mainPane);
        add(panel,BorderLayout.NORTH);
        add(tablePane,BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        // Adds the NCR button beside the buttons the factory created in the left part of the pane.
        buttonPane.getLeftButtonPane().add(btnCreateNCR);

        mainPane.setBorder(ClientUtil.createGeneralTitleBorder());

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.IcrNumber")), "0,0");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtIcrNumber, "1,0");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.IcrItemNumber")), "0,1");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtIcrItemNumber, "1,1");//$NON-NLS-1$
        
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PartNumber")), "0,2");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtPartNumber, "1,2");//$NON-NLS-1$
        
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PartRevision")), "0,3");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtPartRevision, "1,3");//$NON-NLS-1$
        
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PO")), "0,4");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtPurchaseOrder, "1,4");//$NON-NLS-1$
        
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.WO")), "0,5");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtWorkOrder, "1,5");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.RefDoc1")), "0,6");//$NON-NLS-1$//$NON-NLS-2$
        JPanel refDoc1Pane=new JPanel();
        refDoc1Pane.setLayout(new BorderLayout());
        refDoc1Pane.add(txtRef1,BorderLayout.CENTER);
        refDoc1Pane.add(btnRef1,BorderLayout.EAST);
        mainPane.add(refDoc1Pane, "1,6");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.RefDoc2")), "0,7");//$NON-NLS-1$//$NON-NLS-2$
         JPanel refDoc2Pane=new JPanel();
        refDoc2Pane.setLayout(new BorderLayout());
        refDoc2Pane.add(txtRef2,BorderLayout.CENTER);
        refDoc2Pane.add(btnRef2,BorderLayout.EAST);
        mainPane.add(refDoc2Pane, "1,7");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.LastChangeBy")), "0,8");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtLastChangeBy, "1,8");//$NON-NLS-1$
        
        // The "l,t" suffix aligns the label left and top, so it lines up with the first line of
        // the taller text area beside it.
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.PartDescription")), "0,9,l,t");//$NON-NLS-1$//$NON-NLS-2$
        // "1,9,3,9" spans the cell from column 1 to column 3 in row 9, so the description uses the
        // full width to the right of its label.
        mainPane.add(new JScrollPane(txtPartDescription), "1,9,3,9");//$NON-NLS-1$
        
        txtPartDescription.setEditable(false);
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.Comments")), "0,10,l,t");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(new JScrollPane(txtComments), "1,10,3,10");//$NON-NLS-1$
        
        txtComments.setEditable(false);
        mainPane.add(lbStatus, "2,0");//$NON-NLS-1$
        mainPane.add(txtStatus, "3,0");//$NON-NLS-1$
        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.Inspector")), "2,1");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtUser, "3,1");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.VendorID")), "2,2");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtVendorId, "3,2");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.VendorName")), "2,3");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtVendorName, "3,3");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.DateCheck")), "2,4");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtDateCheck, "3,4");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.CheckQty")), "2,5");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtQtyCheck, "3,5");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.QtyQualified")), "2,6");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtQtyQualified, "3,6");//$NON-NLS-1$

        mainPane.add(new JLabel(QualityUtil.getString("IcrDetailUI.RejectQty")), "2,7");//$NON-NLS-1$//$NON-NLS-2$
        mainPane.add(txtQtyReject, "3,7");//$NON-NLS-1$
        

        // Install edit button
        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            // Reads vo when the button is clicked, not when the listener is installed, so the edit
            // opens whatever item setVO last stored.
            public void actionPerformed(ActionEvent e)
            {
                // Show update ICR item UI
                IcrActionManager.createItemUpdateUI(IcrItemDetailUI.this,
                        vo).setVisible();
            }
        });
        btnCreateNCR.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                createNCR();
            }
        });
        
        // Both reference buttons delegate to methods that open a receiver only for numbers
        // starting with R.
        btnRef1.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                btnRef1_actionPerformed(e);
            }});
        btnRef2.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e)
            {
                btnRef2_actionPerformed(e);
            }});
        
        // Called after all components and listeners are in place, so the window is set up around
        // the finished form.
        ClientUtil.setupWindow(this);

    }

    /**
     * 根据当前 item 新建 NCR 并打开其更新界面<BR>
     * Create an NCR from the current item and open its update UI.
     */
    private void createNCR()
    {
        // The NCR starts with only the part identity, description, revision and inspected quantity
        // of the current item. The server assigns the rest, including the number returned by
        // addNCR.
        NonConformanceReportVO ncr=new NonConformanceReportVO();
        ncr.setPartNumber(vo.getItem().getPartNumber());
        ncr.setPartType(vo.getItem().getPartType());
        ncr.setPartFrom(vo.getItem().getPartFrom());
        ncr.setPartDescription(vo.getItem().getPartDescription());
        ncr.setPartRevision(vo.getItem().getPartRevision());
        ncr.setInspectedQty(vo.getItem().getQtyCheck());
        try
        {
            String ncrNumber=QualityServerActionManager.getInstance().addNCR(ncr);
            // The returned NCR number is used to build the NCR update UI, which is shown as a tab
            // in the main window rather than as a separate window.
            AbstractMainUI.getInstance().showTab(NcrActionManager.createUpdateUI(this, ncrNumber));
        }
        catch (ServerActionException e)
        {
            // If addNCR fails, no tab is opened. If showTab fails, the NCR may already exist on
            // the server.
            ClientUtil.showException(e);
        }
    }

    /**
     * 设置此明细 UI 对应的VO <BR>
     * Set current detail ui's vo.
     * 
     * @param v
     *            ICR item info
     */
    public void setVO(InspectionConformanceReportItemInfo v)
    {
        // A null argument is ignored, so the form and vo keep showing the previous item.
        if (v != null)
        {
            this.vo = v;
            // LookupPane
            buttonPane.getLookUpPane().setLookupText(
                    v.getItem().getPk().getIcrItemNumber());
            // Set Title to "<ICR number>.<item number> Properties"
            setTitle(v.getItem().getPk().getIcrNumber()
                + "." + v.getItem().getPk().getIcrItemNumber() //$NON-NLS-1$
                + " " //$NON-NLS-1$
                    + QualityUtil.getString("NcrUI.Properties")); //$NON-NLS-1$

            // ICR item 信息设置<BR>
            // Set ICR item info.
            txtIcrNumber.setText(v.getItem().getPk().getIcrNumber());
            // The item number is the second part of the PK; the ICR number set just above is the
            // first.
            txtIcrItemNumber.setText(v.getItem().getPk().getIcrItemNumber());
            txtPartNumber.setBB2Part(new BB2Part(v.getItem().getPartNumber(),v.getItem().getPartType(),v.getItem().getPartFrom()));
            // All three quantities go through ClientUtil.getNumberString with argument 4, so they
            // share one display format.
            txtQtyCheck.setText(ClientUtil.getNumberString(v.getItem().getQtyCheck(),4));
            txtQtyQualified.setText(ClientUtil.getNumberString(v.getItem().getQtyQualified(),4));
            txtQtyReject.setText(ClientUtil.getNumberString(v.getItem().getQtyReject(),4));
            // compareTo is used rather than equals so that 0 and 0.0000 both count as zero; a null
            // reject quantity would throw here. The button is hidden with no rejects and shown
            // again when a later setVO has rejects.
            btnCreateNCR.setVisible(v.getItem().getQtyReject().compareTo(BigDecimal.ZERO)!=0);
            txtUser.setText(v.getItem().getInspector());
            txtStatus.setText(v.getItem().getStatus());
            // The false argument is passed to ClientUtil.getTimeLocalString along with the check
            // date.
            txtDateCheck.setText(ClientUtil.getTimeLocalString(v.getItem().getDateCheck(), false));
            txtPartRevision.setText(v.getItem().getPartRevision());
            txtPartDescription.setText(v.getItem().getPartDescription());
            txtComments.setText(v.getItem().getComments());
            txtPurchaseOrder.setText(v.getPurchaseOrder());
            txtLastChangeBy.setText(v.getLastChangeUser());
            txtVendorId.setText(v.getVendorId());
            txtVendorName.setText(v.getVendorName());
            txtWorkOrder.setText(v.getWorkOrder());

            // Table
            tablePane.table.installTableData(v.getItem().getIcrItemChecks());
            // Must run after every field is filled, because it enables the reference buttons from
            // the current text of the reference fields.
            setComponentPropertiesAfterSettingData();
        }
    }
    /**
     * Enables each reference button only when its text field is non-empty. For example, an empty
     * txtRef1 disables btnRef1, and "R100.2" enables it. equalsIgnoreCase("") is true only for the
     * empty string.
     */
    public void setComponentPropertiesAfterSettingData()
    {
        if(txtRef1.getText().equalsIgnoreCase(""))//$NON-NLS-1$
        {
            btnRef1.setEnabled(false);
        }
        else
        {
            btnRef1.setEnabled(true);
        }
        if(txtRef2.getText().equalsIgnoreCase(""))//$NON-NLS-1$
        {
            btnRef2.setEnabled(false);
        }
        else
        {
            btnRef2.setEnabled(true);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.print.PrintableDetailUI#getConcretGenerator()
     */
    public TemplateGenerator getConcretGenerator()
    {
        // Passes the pane last made by getConcretSettingPane, or null if that method has not run
        // yet.
        return new IcrItemPrintGenerator(vo, printSettingPane);
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.print.PrintableDetailUI#getConcretSettingPane()
     */
    public PrintSettingPane getConcretSettingPane()
    {
        // A new setting pane is made on every call and stored, so the next generator reads the
        // options from this latest pane.
        printSettingPane = new IcrItemPrintSettingPane(this);
        return printSettingPane;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DetailUI#getLookUpPK(java.lang.String)
     */
    public Object getLookUpPK(String text)
    {
        // The lookup text is returned unchanged as the key.
        return text;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DetailUI#retrieveVO(java.lang.Object)
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // A null key falls back to the PK of the item on display. If no item was set, null is
        // passed on to the server call.
        if (key == null)
        {
            key = vo == null ? null : vo.getItem().getPk();
        }
        return QualityServerActionManager.getInstance().getIcrItemInfoByPk(
                (InspectionConformanceReportItemPK) key);
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DocumentDetailUI#getModuelType()
     */
    public String getModuelType()
    {
        // This detail UI reports no module type.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DocumentDetailUI#getOrderDisplayName()
     */
    public String getOrderDisplayName()
    {
        // The label and ID name the parent ICR, not the item, so the order ID for item 3 of an ICR
        // is that ICR's number.
        return QualityUtil.getString("IcrDetailUI.IcrNumber");
    }

    /*
     * (non-Javadoc)
     * 
     * @see bb.gui.base.DocumentDetailUI#getOrderID()
     */
    public String getOrderID()
    {
        // Returns null until setVO has stored an item.
        if (vo != null)
        {
            return vo.getItem().getPk().getIcrNumber();
        }
        return null;
    }
    /**
     * Takes the text before the first dot as the document number. For example, "R100.2" becomes
     * "R100". It starts with R, so a receiver is opened for R100; other prefixes do nothing.
     */
    void btnRef1_actionPerformed(ActionEvent e)
    {
        String ref=txtRef1.getText();
        if(ref==null || ref.equals(""))//$NON-NLS-1$
        {
            return;
        }
        //去除时间戳和版本号，获取单据号<BR>
        //Get serial number.
        ref=ref.trim().substring(0,ref.indexOf("."));//$NON-NLS-1$
        if(ref.startsWith("R"))//$NON-NLS-1$
        {
            
            ReceiverActionManager.createReceiver(this,ref);
            return;
           
        }
    }

    /**
     * Same steps as btnRef1_actionPerformed, but reading the second reference field.
     */
    void btnRef2_actionPerformed(ActionEvent e)
    {
        String ref=txtRef2.getText();
        if(ref==null || ref.equals(""))//$NON-NLS-1$
        {
            return;
        }
        //去除时间戳和版本号，获取单据号<BR>
        //Get serial number.
        ref=ref.trim().substring(0,ref.indexOf("."));//$NON-NLS-1$
        if(ref.startsWith("R"))//$NON-NLS-1$
        {
            
            ReceiverActionManager.createReceiver(this,ref);
            return;
           
        }
    }

    /* (non-Javadoc)
     * @see bb.gui.print.PrintableDetailUI#getTemplatePrintData()
     */
    public Object[] getTemplatePrintData()
    {
        // The print template receives a single element: the item info on display, or null before
        // setVO.
        return new Object[]{vo};
    }

}
