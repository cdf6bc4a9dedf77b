/*
 * A Swing panel that shows and edits the general fields of one work order item: part, revision,
 * drawing, dates, quantities, costs, discount, tax, status, manufacturer data, work instruction
 * and two reference document lists. The constructor picks the status choices from the given status
 * string, then init() lays out a two-column form and attaches listeners. setData must be called
 * afterwards to fill the fields from a WorkOrderItemVO and its parent WorkOrderVO. setData also
 * stores the item in vo, which the status listener and the add handler of the second reference
 * list read, so those handlers depend on setData having run. The add handler stops the second
 * reference list from taking more quantity than the ordered quantity leaves free.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.RefdocVO;
import bb.common.WorkInstructionPK;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RefDocAddDialog;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.WOItemWIBrowserPane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.wowi.PartWIPickUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import twaver.Node;
import twaver.TDataBox;

/**
 * Fields are built at declaration, except combstartDate, which init() creates, and txtStatus,
 * which the constructor creates. The fields are placed on the form by init() and filled by
 * setData.
 */
public class WOItemGeneralPane extends JPanel {
    /**
     * First reference document list. setData passes it the order number, all item numbers of the
     * order, the maximum quantity and the quantity field, and then loads vo.getRefDocOnes().
     */
    public BB2RefDocListPane txtRefdoc1 = new BB2RefDocListPane(true);
    DisplayTextField txtMfgStatus=new DisplayTextField();
    /**
     * Null until init() runs, because it is created there and not at declaration. setData writes
     * the item's start date into it.
     */
    public JDatePicker combstartDate;
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    JTextArea txtPrivateNotes = new JTextArea();
    JTextField txtItemNumber = new DisplayTextField();
    GridLayout layout1 = new GridLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    TableLayout leftPaneLayout = new TableLayout(10,0,true);
    JTextField txtTaxRate = new JTextField();
    JTextField txtTaxTotal = new DisplayTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    RevisionBrowserPane  txtRevision = new RevisionBrowserPane();
    JLabel jLabel9 = new JLabel();
    DiscountTextField txtDiscount = new DiscountTextField();
    JTextField txtDiscountTotal = new DisplayTextField();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel16 = new JLabel();
    JTextField txtQtyAsm = new DisplayTextField();
    JLabel jLabel17 = new JLabel();
    JPanel discountTotalPane = new JPanel();
    JPanel jPanel1 = new JPanel();
    DisplayTextField txtItemGrandTotal = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    JTextArea txtComments = new JTextArea();
    DWGBrowserPane txtDwg = new DWGBrowserPane();
    JTextField txtQuantity = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtExtPrice = new DisplayTextField();
    JPanel leftPane = new JPanel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel lbMpn=new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.MPN"));
    JLabel lbMpnRev=new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.MPNRev"));
    JLabel lbMpnName=new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.MPNName"));
    JTextField txtMpn=new JTextField();
    JTextField txtMpnRev=new JTextField();
    JTextField txtMpnName=new JTextField();
    JPanel mpnPane=new JPanel();
    JLabel jLabel21 = new JLabel();
    TableLayout rightPaneLayout = new TableLayout(10,0,true);
    JLabel lbCost = new JLabel();
    JDatePicker txtShipDate = new JDatePicker();
    /**
     * Stays null until the constructor picks its option list. It has to be set before init(),
     * because init() adds it to the right pane and attaches the close check to it.
     */
    GeneralStatusComboBox txtStatus = null;
    JPanel taxPane = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JLabel jLabel20 = new JLabel();
    JLabel jLabel1 = new JLabel();
    JLabel lbExtPrice = new JLabel();
    JLabel jLabel3 = new JLabel();
    JTextField txtCost = new JTextField();
    PermissionPanel avgCostPerPane= new PermissionPanel("VIEW_INVENTORY_COST", txtCost);
    JTextField txtStdCost = new JTextField();
    PermissionPanel stdCostPerPane= new PermissionPanel("VIEW_INVENTORY_COST", txtStdCost);
    JLabel lbCostCurrency = new JLabel("   ");
    JLabel lbStdCostCurrency = new JLabel("   ");
    JPanel discountPane = new JPanel();
    JLabel jLabel2 = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JPanel taxTotalPane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel lbUnit = new JLabel();
    JTextField txtUnit = new JTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel7 = new JLabel();
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
    /**
     * Part browser whose onClick keeps the second reference list keyed to the chosen part. It also
     * shows the receiver checkbox for the part number "NA" only, compared ignoring case.
     */
    PartEditBrowersPane txtPart = new PartEditBrowersPane(){
        public void onClick(){
            txtRefDoc2.setPartPK(txtPart.getPartNumber(),txtPart.getPartType());
            // The checkbox is hidden first and shown again only for "NA", so changing from "NA" to
            // a real part hides it.
            cbIcrRequiredWhenNAReceiver.setVisible(false);
            if ("NA".equalsIgnoreCase(txtPart.getPartNumber())) {
                cbIcrRequiredWhenNAReceiver.setVisible(true);
            }
        }
    };
    JTextArea txtDescription = new JTextArea(3,1);
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtWONumber = new DisplayTextField();
    JLabel jLabel15 = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel10 = new JLabel();
    JPanel rightPane = new JPanel();
    WOItemWIBrowserPane txtWI=new WOItemWIBrowserPane();
    GridLayout gridLayout1 = new GridLayout();
    /**
     * Item last given to setData. It is read by the close check on txtStatus and by the add
     * handler of the second reference list.
     */
    WorkOrderItemVO vo=null;
    /**
     * Net price shows "0.0000" until the price fields linked in init() change it.
     */
    JTextField txtNetPrice=new DisplayTextField("0.0000");
    JLabel lbRelateDoc=new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.RelateDoc"));
    JTextField txtRelateDoc=new JTextField();
    /**
     * Background colour given in init() to the part editor, the date editors, quantity, both cost
     * fields, discount and tax rate.
     */
    private Color importantFieldColor = CompanySettingsUtil.getChangedApprovalColor(this);
    DisplayTextField txtLeadTime=new DisplayTextField();
    /**
     * Visible only while the part number is "NA". setData sets its checked state from
     * vo.isIcrRequiredWhenReceiverNa().
     */
    JCheckBox cbIcrRequiredWhenNAReceiver=new JCheckBox(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.NAReceiveNeedIR"));

    /**
     * The status argument must not be null, since equalsIgnoreCase is called on it. parent is read
     * only when the status is none of the three named values. For example, "open" gives the
     * choices OPEN and CLOSED, and "Cancelled" gives CANCELLED and NOT APPROVED.
     */
    public WOItemGeneralPane(UWWorkOrderItemPane parent ,String status) {
        if(status.equalsIgnoreCase("NOT APPROVED")){
            txtStatus=new GeneralStatusComboBox(new String[]{"NOT APPROVED","CANCELLED"});
        }else if(status.equalsIgnoreCase("CANCELLED")){
            txtStatus=new GeneralStatusComboBox(new String[]{"CANCELLED","NOT APPROVED"});
        }else if(status.equalsIgnoreCase("OPEN")){
            txtStatus=new GeneralStatusComboBox(new String[]{"OPEN","CLOSED"});
        }else  if (ClientUtil.isNullObject(parent.vo.getApproved())) {
            txtStatus = new GeneralStatusComboBox(new String[]{"CLOSED", "NOT APPROVED"});
        } else {
            txtStatus = new GeneralStatusComboBox(new String[]{"CLOSED", "OPEN"});
        }
        // init() runs last because it places and listens on txtStatus, which the branches above
        // have just created.
        init();
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    /**
     * Copies every field of the item into the widgets and stores the item in vo. parentVO supplies
     * the item numbers for the reference lists and the currency for the cost labels. vo.getPk()
     * and vo.getMfgStatus() must not be null.
     */
    public void setData(WorkOrderItemVO vo, WorkOrderVO parentVO) {
        this.vo = vo;
        BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());

        // Builds the item numbers of every item of the parent order, in iteration order. For
        // example, items 001 and 002 give {"001","002"}. With no items, items stays null, and null
        // is what both lists receive.
        int size = parentVO.getWorkOrderItem().size();
        String[] items = null;
        if (size != 0) {
            items = new String[size];
            Iterator<WorkOrderItemVO> i = parentVO.getWorkOrderItem().iterator();
            int j = 0;

            while (i.hasNext()) {
                WorkOrderItemVO itemvo = i.next();
                items[j] = itemvo.getPk().getWorkOrderItemNumber();
                j++;
            }
        }
        txtRefdoc1.setOrderNumber(vo.getPk().getWorkOrderNumber(), vo.getPk().getWorkOrderItemNumber(), items);
        txtRefDoc2.setOrderNumber(vo.getPk().getWorkOrderNumber(), vo.getPk().getWorkOrderItemNumber(), items);

        // Both lists get the item's quantity as their maximum and are handed the quantity field,
        // which the user can edit afterwards.
        txtRefdoc1.setMaxQty(this.vo.getQuantity());
        txtRefDoc2.setMaxQty(this.vo.getQuantity());
        txtRefdoc1.setTextField(txtQuantity);
        txtRefDoc2.setTextField(txtQuantity);
        // Gives the second list the part key of the loaded item. The part browser's onClick
        // updates it again when the part changes.
        txtRefDoc2.setPartPK(this.vo.getPartNumber(),this.vo.getPartType());
        txtComments.setText(vo.getWorkOrderItemComments());
        txtDescription.setText(vo.getDescription());
        txtDiscount.setText( ClientUtil.getNumberString(vo.getDiscount()));
        txtDwg.setBB2Part(part, vo.getDwg());
        txtExtPrice.setText(ClientUtil.getNumberString(vo.getExtendPrice()));
        txtItemNumber.setText(vo.getPk().getWorkOrderItemNumber());
        txtPart.setBB2Part(part);
        // Both cost fields use the controlled-decimal formatter, while quantities and prices use
        // getNumberString.
        txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCostPerUnit())); 
        txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCostPerUnit()));
        txtPrivateNotes.setText(vo.getWorkOrderItemPrivateNotes());
        txtQuantity.setText(ClientUtil.getNumberString(vo.getQuantity()));
        txtQtyAsm.setText(ClientUtil.getNumberString(vo.getQuantityAsm()));
        txtRefdoc1.setRefDoc(vo.getRefDocOnes());
        txtRefDoc2.setRefDoc(vo.getRefDocTwoes());
        txtRevision.setBB2Part(part, vo.getRevision());
        // Revision editing is switched on after setBB2Part, so this setting comes after the part
        // binding on the revision pane.
        txtRevision.getTextField().setEditable(true);
        txtWONumber.setText(vo.getPk().getWorkOrderNumber());
        txtShipDate.setSelectedDate(vo.getDateRequired());
        txtStatus.setSelectedItem(vo.getStatus());
        txtTaxRate.setText(ClientUtil.getNumberString(vo.getTaxRate()));
        txtUnit.setText(vo.getUnit());
        txtWI.setText(vo.getSetId());
        txtWI.setWiFlag(vo.getWiFlag());
        combstartDate.setSelectedDate(vo.getStartDate());
        txtMpn.setText(vo.getMpn());
        txtMpnRev.setText(vo.getMpnRev());
        txtMpnName.setText(vo.getMfg());
        // The translation key removes the spaces from the manufacturing status. For example, "NOT
        // APPROVED" looks up "GeneralStatusComboBox.NOTAPPROVED".
        txtMfgStatus.setText(BB2Translator.getString("GeneralStatusComboBox."+vo.getMfgStatus().replace(" ", "")));
        txtRelateDoc.setText(this.vo.getRelatedDoc());
        // Both cost fields show the parent order's currency beside them.
        lbCostCurrency.setText(parentVO.getCurrency());
        lbStdCostCurrency.setText(parentVO.getCurrency());
        // This applies only when the company uses changed approval. If the server reports that the
        // item does not exist and its status is OPEN, the add, update and delete buttons of the
        // second list are disabled. A server error is shown, and the rest of setData still runs.
        if (CompanySettingsUtil.isUseChangedApproval(this)) {
            try {
                boolean isExist = WorkOrderServerActionManager.getInstance().isWorkOrderItemExist(this.vo.getPk());
                if ((!isExist) && (this.vo.getStatus().equalsIgnoreCase("OPEN"))) {
                    this.txtRefDoc2.setUpdateBtnEditable(false);
                    this.txtRefDoc2.setDeleteBtnEditable(false);
                    this.txtRefDoc2.setAddBtnEditable(false);
                }

            } catch (ServerActionException e1) {
                ClientUtil.showException(e1);
            }
        }
        // Applies the same "NA" rule as the part browser's onClick, this time for the loaded item.
        if ("NA".equalsIgnoreCase(this.vo.getPartNumber())) {
            this.cbIcrRequiredWhenNAReceiver.setVisible(true);
        } else {
            this.cbIcrRequiredWhenNAReceiver.setVisible(false);
        }
        this.cbIcrRequiredWhenNAReceiver.setSelected(this.vo.isIcrRequiredWhenReceiverNa());
        // Shows the lead time as the formatted number, a space and the translated "days" word.
        txtLeadTime.setText(ClientUtil.getNumberString(vo.getLeadTime())+" "+ EngineeringUtil.getString("PartUI.Days"));


    }

    /**
     * Builds the form: a titled main panel with a two-column grid, a left and a right TableLayout
     * pane filled in label-then-field order, and the listeners for the work instruction, the
     * status and the second reference list. The order of the add calls decides the row order on
     * screen.
     */
    private void init() {
        this.setLayout(layout);
        // Hands the part browser the description, revision field, drawing and work instruction
        // panes, plus the lead time field on the next line.
        txtPart.bindParentComponent(txtDescription, txtRevision.getTextField(), txtDwg, txtWI);
        txtPart.setLeadTimeTextField(txtLeadTime);
        txtPart.getPartEditor().setBackground(importantFieldColor);
        txtPrivateNotes.setWrapStyleWord(true);
        txtPrivateNotes.setTabSize(8);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setLineWrap(true);
        txtItemNumber.setEditable(false);
        layout1.setHgap(10);
        layout1.setColumns(2);
        borderLayout8.setHgap(5);
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        borderLayout7.setHgap(5);
        jLabel9.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered"));
        ClientUtil.setRequisiteLabel(jLabel9);
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
        txtDiscount.setPreferredSize(new Dimension(60, 22));
        borderLayout1.setHgap(5);
        jLabel16.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.PrivateNotes"));
        txtQtyAsm.setEditable(false);
        jLabel17.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.DWG"));
        discountTotalPane.setLayout(borderLayout6);
        jPanel1.setLayout(borderLayout1);
        jLabel6.setText(WorkOrderUtil.getString("WOItemGeneralPane.DateReq"));
        ClientUtil.setRequisiteLabel(jLabel6);
        txtComments.setLineWrap(true);
        txtComments.setRows(2);
        txtComments.setWrapStyleWord(true);
        txtDwg.setPreferredSize(new Dimension(50, 22));
        jLabel5.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Description"));
        leftPane.setLayout(leftPaneLayout);
        jLabel4.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Revision"));
        jLabel8.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Comments"));
        jLabel21.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Tax"));
        lbCost.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.AvgCostPerUnit"));
        taxPane.setLayout(borderLayout7);
        jLabel20.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Disc"));
        jLabel1.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.RMANumber"));
        lbExtPrice.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.ExtPrice"));
        jLabel3.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Part"));
        discountPane.setLayout(borderLayout5);
        jLabel2.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.ItemNumber"));
        borderLayout4.setHgap(3);
        jPanel2.setLayout(borderLayout3);
        jPanel5.setLayout(borderLayout2);
        taxTotalPane.setLayout(borderLayout8);
        borderLayout2.setHgap(5);
        lbUnit.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Unit"));
        borderLayout3.setHgap(3);
        jLabel7.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.Status"));
        borderLayout5.setHgap(5);
        txtWONumber.setEditable(false);
        jLabel15.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.RefDoc2"));
        borderLayout6.setHgap(5);
        jLabel10.setText(WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyReceived"));
        rightPane.setLayout(rightPaneLayout);
        mainPane.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);

        // The etched titled border takes its title from the AR item pane's resource key. The empty
        // border adds 10 pixels of side padding inside it.
        mainPane.setBorder(BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
                new Color(164, 163, 165)),
                AccountingUtil.getString("UpdateARItemGeneralPane.GeneralInformation")),
                BorderFactory.createEmptyBorder(0, 10, 0, 10)));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtWONumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        // This hidden, empty label takes the label position of the checkbox's pair in the left
        // pane's sequence of adds.
        JLabel lbIcrRequiredWhenNAReceiver = new JLabel();
        leftPane.add(lbIcrRequiredWhenNAReceiver, null);
        lbIcrRequiredWhenNAReceiver.setVisible(false);
        leftPane.add(cbIcrRequiredWhenNAReceiver, null);
        
        leftPane.add(jLabel4, null);
        leftPane.add(jPanel1, null);
        // The revision pane and the drawing label and field share one row: revision in the centre,
        // drawing on the east side.
        jPanel1.add(txtRevision, BorderLayout.CENTER);
        jPanel1.add(jPanel5, BorderLayout.EAST);
        jPanel5.add(jLabel17, BorderLayout.WEST);
        jPanel5.add(txtDwg, BorderLayout.CENTER);
        leftPane.add(jLabel5, null);
        leftPane.add(new JScrollPane(txtDescription), null);
        txtDescription.setLineWrap(true);
        leftPane.add(new JLabel(EngineeringUtil.getString("PartInventoryPane.Lead_Time")));
        leftPane.add(txtLeadTime);
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel2, null);
        jPanel2.add(txtShipDate, BorderLayout.CENTER);
        // The editor components of the two date pickers get the important-field colour, not the
        // picker wrappers.
        txtShipDate.getEditor().getEditorComponent().setBackground(importantFieldColor);
        JLabel startDateLabel =new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.StartDate"));
        ClientUtil.setRequisiteLabel(startDateLabel);
        leftPane.add(startDateLabel);
        // The start date picker is created here, which is why combstartDate is null before init()
        // runs.
        combstartDate=new JDatePicker();
        combstartDate.getEditor().getEditorComponent().setBackground(importantFieldColor);
        leftPane.add(combstartDate);
        // Browse opens the work instruction whose key is the part currently in the part browser
        // plus the set id typed in txtWI.
        txtWI.addBrowserActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                WorkInstructionPK pk=new WorkInstructionPK();
                BB2Part part=txtPart.getBB2Part();
                pk.setPartNumber(part.getPartNumber());
                pk.setPartFrom(part.getPartFrom());
                pk.setPartType(part.getPartType());
                pk.setSetId(txtWI.getText());
                WorkInstructionActionManager.showWorkInstruction(WOItemGeneralPane.this, pk);

            }
        });
        // Pick asks the server for the work instructions matching the current part's number, type
        // and origin. It passes two empty strings, false, 0, Integer.MAX_VALUE and true as the
        // remaining arguments. The results are shown in a PartWIPickUI tab bound to txtWI. A
        // server error is shown and no tab opens.
        txtWI.addPickActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    BB2Part part=txtPart.getBB2Part();
                    Collection c=ManServerActionManager.getInstance().findWorkInstructionsByPartLike(part.getPartNumber(),part.getPartType(),part.getPartFrom(),
					"", "", false, 0, Integer.MAX_VALUE, true);
                    PartWIPickUI ui = new PartWIPickUI(txtWI);
                    ui.setVO(c);
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException e1) {
                    ClientUtil.showException(WOItemGeneralPane.this, e1);
                }

            }
        });
        // lbMpnRev is added without a constraint, so BorderLayout puts it in the centre. The row
        // reads: MPN field on the west, revision label, revision field on the east.
        mpnPane.setLayout(new BorderLayout());
        mpnPane.add(lbMpnRev);
        mpnPane.add(txtMpnRev, BorderLayout.EAST);
        mpnPane.add(txtMpn, BorderLayout.WEST);
        txtMpn.setColumns(10);
        txtMpnRev.setColumns(5);
        leftPane.add(lbMpn);
        leftPane.add(mpnPane);
        leftPane.add(lbMpnName);
        leftPane.add(txtMpnName);
        leftPane.add(lbRelateDoc);
        leftPane.add(txtRelateDoc);
        {
            JLabel lbRefDoc1 = new JLabel();
            lbRefDoc1.setText(WorkOrderUtil.getString("WOItemGeneralPane.RefDoc"));
            leftPane.add(lbRefDoc1, null);
            leftPane.add(txtRefdoc1, null);
        }
        leftPane.add(jLabel8, null);
        leftPane.add(jScrollPane1, null);
        mainPane.add(rightPane, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtQuantity, null);
        txtQuantity.setBackground(importantFieldColor);
        rightPane.add(jLabel10, null);
        rightPane.add(txtQtyAsm, null);
        rightPane.add(lbUnit, null);
        rightPane.add(txtUnit, null);
        rightPane.add(lbCost, null);
        // The average and standard cost fields sit inside PermissionPanels tied to
        // "VIEW_INVENTORY_COST". Each has a currency label on the east side, which setData fills.
        JPanel costPane = new JPanel(new BorderLayout());
        txtCost.setBackground(importantFieldColor);
        txtStdCost.setBackground(importantFieldColor);
        costPane.add(avgCostPerPane);
        costPane.add(lbCostCurrency, BorderLayout.EAST);
        rightPane.add(costPane, null);
        rightPane.add(new JLabel(WorkOrderUtil.getString("UpdateWorkOrderItemUI.StdCostPerUnit")), null);
        JPanel stdCostPane = new JPanel(new BorderLayout());
        stdCostPane.add(stdCostPerPane);
        stdCostPane.add(lbStdCostCurrency, BorderLayout.EAST);
        rightPane.add(stdCostPane, null);
        rightPane.add(new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.Discount")), null);
        rightPane.add(discountPane, null);
        txtDiscount.setBackground(importantFieldColor);
        // The discount, totals, net, extended and tax fields are each wrapped by
        // PermissionPanel.getCostPanel before they are placed.
        discountPane.add(PermissionPanel.getCostPanel(txtDiscount), BorderLayout.CENTER);
        discountPane.add(discountTotalPane, BorderLayout.EAST);
        discountTotalPane.add(new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.TotalDisc")), BorderLayout.WEST);
        discountTotalPane.add(PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtDiscountTotal, 120);

        rightPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.NetPrice")));
        rightPane.add(PermissionPanel.getCostPanel(txtNetPrice));
        // Links quantity, average cost, discount and tax rate with the discount total, net price,
        // extended price, tax total and grand total fields. The price input here is txtCost, the
        // average cost. How the values are calculated is up to ClientUtil.
        ClientUtil.setupPriceInteraction(txtQuantity, txtCost, txtDiscount, txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal);

        rightPane.add(lbExtPrice, null);
        rightPane.add(PermissionPanel.getCostPanel(txtExtPrice), null);
        rightPane.add(new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.Tax")), null);
        rightPane.add(taxPane, null);
        taxPane.add(PermissionPanel.getCostPanel(txtTaxRate), BorderLayout.CENTER);
        txtTaxRate.setBackground(importantFieldColor);
        taxPane.add(taxTotalPane, BorderLayout.EAST);
        taxTotalPane.add(new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.TotalTax")), BorderLayout.WEST);
        taxTotalPane.add(PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtTaxTotal, 120);
        rightPane.add(new JLabel(WorkOrderUtil.getString("WOItemGeneralPane.ItemGrandTotal")));
        rightPane.add(PermissionPanel.getCostPanel(txtItemGrandTotal));
        rightPane.add(jLabel7, null);
        rightPane.add(txtStatus, null);
        // Guards a change to CLOSED only. If the quantity text is not numeric, or does not equal
        // the assembled quantity, the selection goes back to vo.getStatus() through the model. Any
        // other status choice passes unchecked.
        txtStatus.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    if (e.getItem().toString().equalsIgnoreCase("CLOSED")) {
                        if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered"), txtQuantity, WOItemGeneralPane.this)) {
                            txtStatus.getModel().setSelectedItem(vo.getStatus());
                        } else {
                            // Commas are removed before parsing, and compareTo ignores scale. So
                            // "1,000" against an assembled quantity of 1000.00 passes, while 998
                            // shows the message and reverts.
                            BigDecimal qty = new BigDecimal(txtQuantity.getText().trim().replaceAll(",", ""));
                            BigDecimal qtyAsm = vo.getQuantityAsm();
                            if (qty.compareTo(qtyAsm) != 0) {
                                CommonUI.showMessage(WOItemGeneralPane.this, WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrderedNotEqualQtyAsm"));
                                txtStatus.getModel().setSelectedItem(vo.getStatus());
                            }
                        }
                    }
                }

            }
        });
        JLabel mfgStatusLabel=new JLabel();
        mfgStatusLabel.setText(WorkOrderUtil.getString("WOItemGeneralPane.MfgStatus"));
        rightPane.add(mfgStatusLabel);
        rightPane.add(txtMfgStatus);
        JLabel wiLabel=new JLabel();
        wiLabel.setText(WorkOrderUtil.getString("WOItemGeneralPane.wi"));
        rightPane.add(wiLabel);
        rightPane.add(txtWI);
        // The second reference label and list are placed with explicit TableLayout constraint
        // strings instead of null.
        rightPane.add(jLabel15, "1,0,l,t");
        rightPane.add(txtRefDoc2, "2,0");
        rightPane.add(jLabel16, null);
        rightPane.add(jScrollPane2, null);
        // The text areas are put into their scroll panes' viewports here, after the scroll panes
        // have already been added to the form.
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        jScrollPane1.getViewport().add(txtComments, null);

        // Replace the default add/delete handlers of the ref doc list with ones that check the available quantity
        txtRefDoc2.getAddButton().removeActionListener(txtRefDoc2.getAddActionListener());
        txtRefDoc2.getDeleteButton().removeActionListener(txtRefDoc2.getDelActionListener());
        // The data box holds one node per reference of the second list, and each node's user
        // object is a RefdocVO. It is final so that both handlers below can use it.
        final TDataBox box = txtRefDoc2.getDataBox();
        txtRefDoc2.getAddButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // A negative ordered quantity ends the add silently, with no message. A
                // non-numeric quantity is reported to the user and ends the add.
                if (!ClientUtil.isDoubleDigit(WorkOrderUtil.getString("UpdateWorkOrderItemUI.QtyOrdered"), txtQuantity, WOItemGeneralPane.this, true)) {
                    return;
                }
                if (new BigDecimal(ClientUtil.getStringNumber(txtQuantity.getText())).compareTo(BigDecimal.ZERO)<0){
                    return;
                }
                // A null total from the list counts as zero already referenced.
                BigDecimal allQty =null;
                BigDecimal availableQty =null;
                if(txtRefDoc2.getAllQty()!=null){
                    allQty =txtRefDoc2.getAllQty();
                }else{
                    allQty=new BigDecimal(0);
                }
                // The free quantity is the ordered quantity minus what the list already holds. For
                // example, ordered 10 with 7 referenced leaves 3 for the dialog. Ordered 10 with
                // 10 referenced shows "no more quantity" and stops.
                availableQty =new BigDecimal(ClientUtil.getStringNumber(txtQuantity.getText())).subtract(allQty);
                if(availableQty.compareTo(BigDecimal.ZERO)<=0){
                    CommonUI.showMessage(WOItemGeneralPane.this, WorkOrderUtil.getString("WOItemGeneralPane.NomoreQtyAvailable"));
                    return;
                }

                // The dialog receives the free quantity as its limit. Its reference string,
                // quantity, order and item are read straight after it is constructed.
                RefDocAddDialog dlg = new RefDocAddDialog(txtRefDoc2,availableQty,false);

                String inputString = dlg.getRefDocString();
                BigDecimal refQty = dlg.getQty();
                String woNumber = dlg.getOrderNumber();
                String itemNumber = dlg.getItem();

                // If the dialog returns no reference string, nothing is added.
                if (ClientUtil.isNullObject(inputString)) {
                    return;
                }
                // Rejects a reference that points at this same item, comparing the order number
                // and the item number ignoring case.
                if (woNumber.equalsIgnoreCase(vo.getPk().getWorkOrderNumber())&& itemNumber.equalsIgnoreCase(vo.getPk().getWorkOrderItemNumber())) {
                    CommonUI.showMessage(WOItemGeneralPane.this, WorkOrderUtil.getString("WOItemGeneralPane.Cannotaddselfasrefdoc"));
                    return;
                }
                // The reference is upper-cased and split on dots into order and item. For example,
                // "wo100.002" gives "WO100" and "002", so the string is expected to contain a dot.
                String[] strs = inputString.toUpperCase().split("\\.");
                Iterator it = box.iterator();
                BigDecimal qty=new BigDecimal(0);
                while (it.hasNext()) {
                    Node node = (Node) it.next();
                    RefdocVO refVo = (RefdocVO) node.getUserObject();
                    qty=qty.add(refVo.getQty());
                    // Rejects a duplicate: a node with the same order number (ignoring case) whose
                    // item matches by the list's isItemEquals.
                    if (strs[0].equalsIgnoreCase(refVo.getTorderNumber()) && txtRefDoc2.isItemEquals(strs[1], refVo.getTitemNumber())) {
                        CommonUI.showMessage(WOItemGeneralPane.this, WorkOrderUtil.getString("WOItemGeneralPane.Duplicate"));
                        return;
                    }
                }
                // The torder and titem fields take the entered reference, and the forder and fitem
                // fields take this item's own keys.
                RefdocVO refVo = new RefdocVO();
                refVo.setTitemNumber(strs[1]);
                refVo.setTorderNumber(strs[0]);
                refVo.setQty(refQty);
                refVo.setForderNumber(vo.getPk().getWorkOrderNumber());
                refVo.setFitemNumber(vo.getPk().getWorkOrderItemNumber());
                // The node label is the order, a dot, the item, " :" and the quantity formatted by
                // getNumberStringWithoutEndZero, shown as blue underlined HTML. For example:
                // "WO100.002 :" followed by the quantity.
                String s = refVo.getTorderNumber() + "." + refVo.getTitemNumber() + " :"+ClientUtil.getNumberStringWithoutEndZero(refVo.getQty());
                s = "<html><u><font color=blue>" + s + "</font></u></html>";
                Node node = new Node();
                node.setName(s);
                node.setUserObject(refVo);
                node.setIcon("-");
                box.addElement(node);
            }
        });

        // Delete removes every selected node from the box, with no prompt and no quantity check.
        txtRefDoc2.getDeleteButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                box.removeSelectedElements();
            }
        });
        
        
    }
}
