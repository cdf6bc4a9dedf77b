/*
 * Shows and edits one line item of a sales quote in a two-column Swing form: identity, part,
 * dates, status and notes on the left, and quantities, prices, costs, discount, tax, totals and
 * linked reference documents on the right. The constructor first sets up the reference-document
 * list from the item's key and part. It then asks the server for the parent quote's status to
 * build the status choices, and turns off reference-document editing for items that are not
 * reviewed or closed. Only after that does it lay out the form. Callers then fill the fields with
 * setVO, and can call checkDate to validate the linked documents before saving.
 */
package bb.gui.sales.quote;

import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.common.RefdocVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.DiscountTextField;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Iterator;
import java.util.Set;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UpdateQuoteItemGeneralPane extends JPanel {
    
	/**
	 * Gives the panel two columns, leftPane and rightPane, with a 10-pixel gap between them,
	 * configured in init.
	 */
	GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10,0,true);
    TableLayout rightPaneLayout = new TableLayout(10,0,true);
    JLabel lbQuoteNumber = new JLabel();
    DisplayTextField txtQuoteNumber = new DisplayTextField();
    JLabel lbItemNumber = new JLabel();
    JTextField txtItemNumber = new JTextField();
    JLabel lbPart = new JLabel();
    PartEditBrowersPane txtPart = new PartEditBrowersPane();
    JLabel lbRevision = new JLabel();
    JPanel jPanel1 = new JPanel();
    JLabel lbDescription = new JLabel();
    JTextArea txtDescription = new JTextArea();
    JLabel lbShipDate = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel lbStatus = new JLabel();
    /**
     * The OPEN/CLOSED choices given here are replaced in the constructor by a model built from the
     * quote and item statuses.
     */
    JComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN","CLOSED"});
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel lbQtyOrdered = new JLabel();
    JTextField txtQtyOrdered = new JTextField();
    JLabel lbUnit = new JLabel();
    JTextField txtUnit = new JTextField();
    JLabel lbPriceUnit = new JLabel();
    JPanel discountPane = new JPanel();
    JLabel lbExtPrice = new JLabel();
    JPanel taxPane = new JPanel();
    JLabel lbPrivateNotes = new JLabel();
    JTextArea txtPrivateNotes = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtRevision = new JTextField();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel lbDWG = new JLabel();
    JTextField txtDwg = new JTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JTextField txtShipDate = new JTextField();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtPricePerUnit = new JTextField();
    JTextField txtCost = new JTextField();
    /**
     * Wrapped in a PermissionPanel keyed by the "VIEW_INVENTORY_COST" permission name, and that
     * wrapper is what goes into the layout instead of the bare field; the standard cost field
     * below is wrapped the same way.
     */
    PermissionPanel avgCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtCost);
    JTextField txtStdCost = new JTextField();
    PermissionPanel stdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST", txtStdCost);
    JPanel discountTotalPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel jLabel20 = new JLabel();
    DiscountTextField txtDiscount = new DiscountTextField();
    JTextField txtDiscountTotal = new DisplayTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    DisplayTextField txtExtPrice = new DisplayTextField();
    JPanel taxTotalPane = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JTextField txtTaxRate = new JTextField();
    JTextField txtTaxTotal = new DisplayTextField();
    JLabel lbItemShipVia = new JLabel(SalesUtil.getString("QuoteUIGeneralPane.ShipVia"));
    JTextField txtItemShipVia = new JTextField();
    /**
     * Starts at "0.0000" so the net price is filled in even before setVO runs.
     */
    JTextField txtNetPrice = new DisplayTextField("0.0000");
    JTextField txtItemGrandTotal = new DisplayTextField();
    
    JLabel lbRefDoc2 = new JLabel(SalesUtil.getString("QuoteUIGeneralPane.refDoc2"));
    BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(
            false, false, false, false, SalesUtil.getString("QuoteUIGeneralPane.SO"));
    
    /**
     * The item must not be null, and neither may its key and status, because all three are
     * dereferenced here. Reference-document settings and the status model are applied before init
     * builds the layout.
     */
    public UpdateQuoteItemGeneralPane(QuoteItemVO vo) {
        txtRefDoc2.setOrderNumber(vo.getPk().getQuoteNumber(), vo.getPk().getQuoteItemNumber());
        txtRefDoc2.setPartPK(vo.getPartNumber(), vo.getPartType());
        // Makes a server round trip on every construction; if the call fails, the fallback status
        // from getQuoteStatusByQuoteNumber is used instead.
        String quoteStauts = getQuoteStatusByQuoteNumber(vo.getPk().getQuoteNumber());
        
        // The status choices depend on both the parent quote's status and this item's own status,
        // so the item status offered can follow the quote's state.
        DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(quoteStauts,vo.getStatus(),true);
        txtStatus.setModel(model);
        
     // 如果报价单项的状态没有被审核 则不能 增加任务单
        if (vo.getStatus().equalsIgnoreCase("NOT REVIEWED")) {
        	txtRefDoc2.setAddBtnEditable(false);
    		txtRefDoc2.setUpdateBtnEditable(false);
    		txtRefDoc2.setDeleteBtnEditable(false);
        }
        
        // 如果报价单项关闭 不可编辑 任务单
        if(vo.getStatus().equalsIgnoreCase("CLOSED")){
        	txtRefDoc2.setAddBtnEditable(false);
    		txtRefDoc2.setUpdateBtnEditable(false);
    		txtRefDoc2.setDeleteBtnEditable(false);
        }
        
        // Runs after the reference-document setup above, and the item number field is highlighted
        // once the layout exists.
        init();
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    private void init(){
        // Hands the description, revision, drawing, price, cost and standard-cost fields to the
        // part picker so it works with the same components shown in this form.
        txtPart.bindParentComponent(txtDescription, txtRevision, txtDwg,
                txtPricePerUnit, txtCost, txtStdCost);
		layout.setColumns(2);
		layout.setHgap(10);
		this.setLayout(layout);
		leftPane.setLayout(leftPaneLayout);
		rightPane.setLayout(rightPaneLayout);
		lbQuoteNumber.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.QTNumber"));
		lbItemNumber.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.ItemNumber"));
		lbPart.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Part"));
		lbRevision.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Revision"));
		lbDescription.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Description"));
		lbShipDate.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.ShipDate"));
		lbStatus.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Status"));
		lbComments.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Comments"));
		lbQtyOrdered.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.QtyOrdered"));
		lbUnit.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Unit"));
		lbPriceUnit.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.PriceUnit"));
		lbExtPrice.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.ExtPrice"));
		lbPrivateNotes.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.PrivateNotes"));
        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setWrapStyleWord(true);
        txtDescription.setLineWrap(true);
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        jPanel1.setLayout(borderLayout1);
        jPanel5.setLayout(borderLayout2);
        lbDWG.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.DWG"));
        txtDwg.setPreferredSize(new Dimension(50, 22));
        txtDwg.setEditable(false);
        borderLayout1.setHgap(5);
        borderLayout2.setHgap(5);
        jPanel2.setLayout(borderLayout3);
        borderLayout3.setHgap(3);
        discountPane.setLayout(borderLayout5);
        discountTotalPane.setLayout(borderLayout6);
        jLabel20.setText(SalesUtil.getString("UpdateQuoteItemGeneralPane.Disc"));
        txtDiscount.setPreferredSize(new Dimension(60, 22));
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        taxPane.setLayout(borderLayout7);
        taxTotalPane.setLayout(borderLayout8);
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);
		this.setBorder(
                ClientUtil.createTitleBorder(
                        SalesUtil.getString("UpdateQuoteItemGeneralPane.GeneralInformation"),
                        new Insets(3, 10, 10, 10)));
		// leftPane is added before rightPane, so it takes the first cell of the two-column grid;
		// within each pane, every label is added just before its field.
		this.add(leftPane, null);
		leftPane.add(lbQuoteNumber, null);
		leftPane.add(txtQuoteNumber, null);
		leftPane.add(lbItemNumber, null);
		leftPane.add(txtItemNumber, null);
		leftPane.add(lbPart, null);
		leftPane.add(txtPart, null);
		leftPane.add(lbRevision, null);
		leftPane.add(jPanel1, null);
		// Revision fills the centre of this row, and the drawing label and its narrow read-only
		// field sit at the east edge.
		jPanel1.add(txtRevision,BorderLayout.CENTER );
		jPanel1.add(jPanel5,  BorderLayout.EAST);
		jPanel5.add(lbDWG, BorderLayout.WEST);
		jPanel5.add(txtDwg, BorderLayout.CENTER);
		leftPane.add(lbShipDate, null);
		leftPane.add(jPanel2, null);
		jPanel2.add(txtShipDate,  BorderLayout.CENTER);
		leftPane.add(lbStatus, null);
		leftPane.add(txtStatus, null);
		leftPane.add(lbDescription, null);
		leftPane.add(new JScrollPane(txtDescription), null);
		leftPane.add(lbComments, null);
		leftPane.add(new JScrollPane(txtComments), null);
		this.add(rightPane, null);
		rightPane.add(lbQtyOrdered, null);
		rightPane.add(txtQtyOrdered, null);
		rightPane.add(lbUnit, null);
		rightPane.add(txtUnit, null);
        // Links the quantity, unit price, discount and tax inputs to the derived discount total,
        // net price, extended price, tax total and grand total fields; how those are computed is
        // decided inside ClientUtil.
        ClientUtil.setupPriceInteraction(txtQtyOrdered, //quantity
                txtPricePerUnit, //price per unit
                txtDiscount, //discount percentage
                txtDiscountTotal, //discount total
                txtNetPrice, //net price
                txtExtPrice, //extended price
                txtTaxRate, //tax rate
                txtTaxTotal, //tax total
                txtItemGrandTotal); //item grand total
		rightPane.add(lbPriceUnit, null);
		// Price and cost-related fields go into the layout through PermissionPanel.getPricePanel
		// wrappers, not as bare fields.
		rightPane.add(PermissionPanel.getPricePanel(txtPricePerUnit), null);
		rightPane.add(
		        new JLabel(
		                SalesUtil.getString("UpdateQuoteItemGeneralPane.Cost")), null);
		rightPane.add(avgCostPerPane, null);
		rightPane.add(
		        new JLabel(
		                SalesUtil.getString("UpdateQuoteItemGeneralPane.StdCost")), null);
		rightPane.add(stdCostPerPane, null);
		rightPane.add(
		        new JLabel(
		                SalesUtil.getString("UpdateQuoteItemGeneralPane.Discount")),
		                null);
		rightPane.add(discountPane, null);
		rightPane.add(new JLabel(
                SalesUtil.getString("UpdateSalesOrderItemGeneralPane.NetPrice")));
        rightPane.add(PermissionPanel.getPricePanel(txtNetPrice));
        // The discount row puts the percentage in the centre and a "total discount" label plus
        // total field at the east edge; the total gets a 120-pixel preferred width.
        discountPane.add(PermissionPanel.getPricePanel(txtDiscount), BorderLayout.CENTER);
		discountPane.add(discountTotalPane, BorderLayout.EAST);
		discountTotalPane.add(
		        new JLabel(
		                SalesUtil.getString("UpdateQuoteItemGeneralPane.TotalDisc")),
		                BorderLayout.WEST);
        discountTotalPane.add(PermissionPanel.getPricePanel(txtDiscountTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtDiscountTotal, 120);
		rightPane.add(lbExtPrice, null);
		rightPane.add(PermissionPanel.getPricePanel(txtExtPrice), null);
        rightPane.add(
                new JLabel(
                        SalesUtil.getString("UpdateQuoteItemGeneralPane.Taxnuber")),
                        null);
        rightPane.add(taxPane, null);
        // The tax row mirrors the discount row: the rate in the centre, and the tax total with its
        // label on the east edge.
        taxPane.add(PermissionPanel.getPricePanel(txtTaxRate), BorderLayout.CENTER);
        taxPane.add(taxTotalPane, BorderLayout.EAST);
        taxTotalPane.add(
                new JLabel(
                        SalesUtil.getString("UpdateQuoteItemGeneralPane.TotalTax")),
                        BorderLayout.WEST);
        taxTotalPane.add(PermissionPanel.getPricePanel(txtTaxTotal), BorderLayout.CENTER);
        ClientUtil.setPreferredWidth(txtTaxTotal, 120);

        rightPane.add(
                new JLabel(
                        SalesUtil.getString("UpdateQuoteItemGeneralPane.ItemGrandTotal")),
                        null);
		rightPane.add(PermissionPanel.getPricePanel(txtItemGrandTotal), null);

		rightPane.add(lbItemShipVia, null);
        rightPane.add(txtItemShipVia, null);

        // The reference-document list sits near the bottom of the right column, after ship-via and
        // before the private notes.
        rightPane.add(lbRefDoc2, null);
        rightPane.add(txtRefDoc2, null);

		rightPane.add(lbPrivateNotes, null);
		rightPane.add(new JScrollPane(txtPrivateNotes), null);

    }
    
    //把VO设置到PANEL中
    public void setVO(QuoteItemVO vo) {
        // A null item is ignored, leaving whatever the fields already show.
        if(vo==null)
            return;
        txtComments.setText(vo.getQuoteItemComments());
        txtDescription.setText(vo.getDescription());
        txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
        txtDwg.setText(vo.getDwg());
        // Cost, standard cost and unit price use controlled-decimal formatting, while the extended
        // price is always shown with two decimals.
        txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCost()));
        txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
        txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getExtendPrice()));
        txtItemNumber.setText(vo.getPk().getQuoteItemNumber());
        
        // Passes the part number, type and source to the picker in one call instead of setting a
        // text value.
        txtPart.setBB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
        txtPricePerUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getPricePerUnit()));
        txtPrivateNotes.setText(vo.getQuoteItemPrivateNotes());
        txtQtyOrdered.setText(ClientUtil.getNumberString(vo.getQuoteQuantity()));
        txtItemShipVia.setText(vo.getShipVia());
        txtRevision.setText(vo.getRevision());
        txtShipDate.setText(vo.getDelivery());
        txtQuoteNumber.setText(vo.getPk().getQuoteNumber());
        // JComboBox ignores setSelectedItem for a value missing from a non-editable model, so a
        // status that is not among the constructor-built choices leaves the current selection in
        // place.
        txtStatus.setSelectedItem(vo.getStatus());
        // A null tax rate is replaced by "0.0000" before formatting, so the tax field is never
        // left blank.
        txtTaxRate.setText(ClientUtil.getStringNumber(
                vo.getTaxRate()==null?"0.0000":vo.getTaxRate().toString()));
        txtUnit.setText(vo.getUnit());
        // The reference-document list gets its documents, a maximum quantity equal to the quote
        // quantity, and the quantity field itself, which it can read later on.
        txtRefDoc2.setRefDoc(vo.getRefDocTwoes());
        txtRefDoc2.setMaxQty(vo.getQuoteQuantity());
        txtRefDoc2.setTextField(txtQtyOrdered);
    }

    /**
     * Returns true when there are no linked documents or when every document number starts with
     * "S". It stops at the first one that does not: for example, with "S100" and "W200" linked,
     * "W200" triggers the warning message and the method returns false. The check is
     * case-sensitive, so "s100" also fails.
     */
    public boolean checkDate() {
        Set refDocSet = txtRefDoc2.getRefDocs();
        if(refDocSet != null && refDocSet.size() > 0){
        	Iterator it = refDocSet.iterator();
        	while(it.hasNext()){
        		RefdocVO vo = (RefdocVO)it.next();
        		if(!vo.getTorderNumber().startsWith("S")){
                    CommonUI.showMessage(UpdateQuoteItemGeneralPane.this,
                    		SalesUtil.getString("UpdateSalesOrderItemGeneralPane.CanNotLinkToTheOrder"));
        			return false;
        		}
        	}
        }
        return true;
    }
    
    /**
     * 根据quoteNumber得到 stauts
     * @param qtNumber
     */
    private String getQuoteStatusByQuoteNumber(String qtNumber){
        // Looks up the quote by number and returns its status as stored on the server.
        QuoteVO quote;
		try {
			quote = SalesServerActionManager.getInstance().getQuoteById(qtNumber);
			 return  quote.getStatus();
		} catch (ServerActionException e) {
			// Shows the server error to the user and then falls through to the default below.
			ClientUtil.showException(e);
		}
        // Reached only when the server call throws; "NOT REVIEWED" is then what feeds the
        // status-model lookup in the constructor.
        return "NOT REVIEWED";
       
    }
    
    
    
}
