/*
 * Builds the general-information form of the RFQ item dialog and moves data between it and a
 * RequestForQuoteItemVO. The owning UpdateRfqItemUI constructs it. init lays out a two-column
 * grid: identification, part, dates, status and comments go on the left, and quantity, pricing,
 * tax, references and private notes go on the right. setVO fills the fields from a value object,
 * and canClosed validates them before the owner copies them back into its VO. The owner reads the
 * fields directly, so they are package-visible. The status combo enters the form only when setVO
 * runs with a non-null VO, and its choices depend on the parent RFQ's status as reported by the
 * server.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.eng.part.PartActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UpdateRfqItemGeneralPane extends JPanel
{
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel();
    TableLayout leftPaneLayout = new TableLayout(10, 0, true);
    TableLayout rightPaneLayout = new TableLayout(10, 0, true);
    JLabel jLabel1 = new JLabel();
    JTextField txtRfqNumber = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtItemNumber = new JTextField();
    JLabel jLabel3 = new JLabel();
    PartEditBrowersPane txtPart = new PartEditBrowersPane();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel5 = new JLabel();
    JTextArea txtDescription = new JTextArea(3, 1);
    JLabel jLabel6 = new JLabel();
    JPanel jPanel2 = new JPanel();
    JLabel jLabel7 = new JLabel();
    JPanel statusPane = new JPanel(new BorderLayout());
    GeneralStatusComboBox txtStatus = new GeneralStatusComboBox();
    JLabel jLabel8 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtComments = new JTextArea();
    JLabel jLabel9 = new JLabel();
    JTextField txtQtyOrdered = new JTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtUnit = new JTextField();
    JLabel lbUnitPrice = new JLabel();
    JPanel discountPane = new JPanel();
    JLabel lbExtPrice = new JLabel();
    JPanel taxPane = new JPanel();
    JLabel jLabel14 = new JLabel();
    JTextField txtRefDoc1 = new JTextField();
    JLabel jLabel15 = new JLabel();
    JTextField txtRefDoc2 = new JTextField();
    JLabel jLabel16 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea txtPrivateNotes = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtRevision = new JTextField();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel17 = new JLabel();
    JTextField txtDwg = new DisplayTextField();
    BorderLayout borderLayout3 = new BorderLayout();
    JDatePicker txtShipDate = new JDatePicker();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel jLabel18 = new JLabel();
    JTextField txtDays = new JTextField();
    JLabel jLabel19 = new JLabel();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtPricePerUnit = new JTextField();
    JPanel discountTotalPane = new JPanel();
    JTextField txtDiscountTotal = new DisplayTextField();
    BorderLayout borderLayout6 = new BorderLayout();
    JLabel lbDiscountTotal = new JLabel();
    DiscountTextField txtDiscount = new DiscountTextField();
    BorderLayout borderLayout7 = new BorderLayout();
    JTextField txtExtPrice = new JTextField();
    JPanel taxTotalPane = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JLabel jLabel21 = new JLabel();
    JTextField txtTaxRate = new JTextField();
    JTextField txtTaxTotal = new DisplayTextField();

    /**
     * setVO never writes this field and confirmAction never reads it, so its text changes only
     * through the price wiring set up in init. The same holds for the discount total, tax total
     * and grand total fields.
     */
    JTextField txtNetPrice=new DisplayTextField("0.0000");
    JTextField txtItemGrandTotal = new DisplayTextField();
    /**
     * Copied from the owner at construction; setVO works from its parameter and does not update
     * this field.
     */
    RequestForQuoteItemVO vo = null;
    /**
     * Gives access to the owner's item pane (language and item table) and to the node used by the
     * duplicate-number check in canClosed.
     */
    UpdateRfqItemUI parent = null;

    /**
     * The owner must have set its itemPane before calling this, because init reads the item pane's
     * VO language for the part field.
     */
    public UpdateRfqItemGeneralPane(UpdateRfqItemUI parent)
    {
        this.parent = parent;
        vo = parent.vo;
        init();
        ClientUtil.setHighlightComponent(txtItemNumber);
    }

    /**
     * Initialize the whole panel.
     */
    private void init()
    {
        // Ties the description, revision and drawing fields to the part browser. Part editing is
        // turned off, and the part browser's language comes from the owning item pane's VO.
        txtPart.bindParentComponent(txtDescription, txtRevision, txtDwg);
        txtPart.setPartFormEnable(false);
        txtPart.setLanguageCode(parent.itemPane.vo.getLanguage());

        // Two columns with a 10-pixel gap; leftPane and rightPane fill them in the order they are
        // added to this panel below.
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);

        jLabel1.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.RFQNumber")); //$NON-NLS-1$
        // Read-only; only setVO puts a value here.
        txtRfqNumber.setEditable(false);

        jLabel2.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.ItemNumber")); //$NON-NLS-1$
        jLabel3.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Part")); //$NON-NLS-1$
        jLabel4.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Revision")); //$NON-NLS-1$
        jLabel5.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Description")); //$NON-NLS-1$

        jLabel6.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.ShipDate")); //$NON-NLS-1$
        jLabel7.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Status")); //$NON-NLS-1$

        jLabel8.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Comments")); //$NON-NLS-1$
        jLabel9.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.QtyOrdered")); //$NON-NLS-1$
        jLabel11.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Unit")); //$NON-NLS-1$
        lbUnitPrice.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.PriceUnit")); //$NON-NLS-1$
        lbExtPrice.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.ExtPrice")); //$NON-NLS-1$

        jLabel14.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.RefDoc1")); //$NON-NLS-1$
        jLabel15.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.RefDoc2")); //$NON-NLS-1$
        jLabel16.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.PrivateNotes")); //$NON-NLS-1$

        txtComments.setLineWrap(true);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);

        txtPrivateNotes.setLineWrap(true);
        txtPrivateNotes.setRows(3);
        txtPrivateNotes.setTabSize(8);
        txtPrivateNotes.setWrapStyleWord(true);
        jPanel1.setLayout(borderLayout1);
        jPanel5.setLayout(borderLayout2);

        jLabel17.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.DWG")); //$NON-NLS-1$

        // Kept narrow and read-only; its text comes from setVO and the part binding made above.
        txtDwg.setPreferredSize(new Dimension(50, 22));
        txtDwg.setEditable(false);
        borderLayout1.setHgap(5);

        borderLayout2.setHgap(5);
        jPanel2.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout4);
        jLabel18.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Days")); //$NON-NLS-1$
        // The "+" label sits west of the days field and the Days label east of it, so the row
        // reads as the ship date followed by "+ N days".
        jLabel19.setText("+");

        txtDays.setPreferredSize(new Dimension(30, 22));
        txtDays.setHorizontalAlignment(SwingConstants.RIGHT);
        borderLayout4.setHgap(3);

        borderLayout3.setHgap(3);
        discountPane.setLayout(borderLayout5);

        discountTotalPane.setLayout(borderLayout6);
        lbDiscountTotal.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Disc")); //$NON-NLS-1$
        txtDiscount.setPreferredSize(new Dimension(60, 22));
        txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);

        borderLayout6.setHgap(5);
        borderLayout5.setHgap(5);
        taxPane.setLayout(borderLayout7);
        taxTotalPane.setLayout(borderLayout8);
        jLabel21.setText(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.Tax")); //$NON-NLS-1$
        txtTaxRate.setPreferredSize(new Dimension(60, 22));
        txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);

        borderLayout8.setHgap(5);
        borderLayout7.setHgap(5);
        this.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString(
                "UpdateRfqItemGeneralPane.GeneralInformation"))); //$NON-NLS-1$
        // Each side is filled with alternating label and field components, so a new row needs its
        // label added immediately before its field to keep the pairs aligned.
        this.add(leftPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtRfqNumber, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtItemNumber, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtPart, null);
        leftPane.add(jLabel4, null);
        leftPane.add(jPanel1, null);
        jPanel1.add(txtRevision, BorderLayout.CENTER);
        jPanel1.add(jPanel5, BorderLayout.EAST);
        jPanel5.add(jLabel17, BorderLayout.WEST);
        jPanel5.add(txtDwg, BorderLayout.CENTER);
        leftPane.add(jLabel5, null);
        // The description's scroll pane is created inline and not kept in a field.
        leftPane.add(new JScrollPane(txtDescription), null);
        txtDescription.setLineWrap(true);
        leftPane.add(jLabel6, null);
        leftPane.add(jPanel2, null);
        jPanel2.add(txtShipDate, BorderLayout.CENTER);
        jPanel2.add(jPanel6, BorderLayout.EAST);
        jPanel6.add(jLabel18, BorderLayout.EAST);
        jPanel6.add(txtDays, BorderLayout.CENTER);
        jPanel6.add(jLabel19, BorderLayout.WEST);
        leftPane.add(jLabel7, null);
        leftPane.add(statusPane, null);
        leftPane.add(jLabel8, null);
        leftPane.add(jScrollPane1, null);
        jScrollPane1.getViewport().add(txtComments, null);
        this.add(rightPane, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtQtyOrdered, null);
        rightPane.add(jLabel11, null);
        rightPane.add(txtUnit, null);

        // Passes all nine price-related fields to ClientUtil at once, in the order quantity, unit
        // price, discount, discount total, net price, extended price, tax rate, tax total, grand
        // total. The call is positional, so that order must be kept.
        ClientUtil.setupPriceInteraction(
            txtQtyOrdered, txtPricePerUnit,
            txtDiscount, txtDiscountTotal,txtNetPrice,txtExtPrice,
            txtTaxRate, txtTaxTotal, txtItemGrandTotal);

        rightPane.add(lbUnitPrice, null);
        // Each price field is placed through PermissionPanel.getCostPanel, so rightPane holds the
        // returned component. The field references are still what setVO and confirmAction read and
        // write.
        rightPane.add(PermissionPanel.getCostPanel(txtPricePerUnit), null);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Discount")), null);
        rightPane.add(discountPane, null);
        discountPane.add(PermissionPanel.getCostPanel(txtDiscount), BorderLayout.CENTER);
        discountPane.add(discountTotalPane, BorderLayout.EAST);
        discountTotalPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.TotalDisc")),
                              BorderLayout.WEST);
        discountTotalPane.add(PermissionPanel.getCostPanel(txtDiscountTotal), BorderLayout.CENTER);

        // This label's text comes from the sales resource bundle through SalesUtil, while the
        // other labels use the purchasing bundle.
        rightPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.NetPrice")));
        rightPane.add(PermissionPanel.getCostPanel(txtNetPrice));

        rightPane.add(lbExtPrice, null);
        rightPane.add(PermissionPanel.getCostPanel(txtExtPrice), null);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.TaxRate")), null);
        rightPane.add(taxPane, null);
        taxPane.add(PermissionPanel.getCostPanel(txtTaxRate), BorderLayout.CENTER);
        taxPane.add(taxTotalPane, BorderLayout.EAST);
        taxTotalPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.TaxTotal")),
                         BorderLayout.WEST);
        taxTotalPane.add(PermissionPanel.getCostPanel(txtTaxTotal), BorderLayout.CENTER);


        // Only the tax total gets its width here; the discount total's width is set in setVO.
        ClientUtil.setPreferredWidth(txtTaxTotal, 120);
        rightPane.add(new JLabel(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.ItemGrandTotal")), null);
        rightPane.add(PermissionPanel.getCostPanel(txtItemGrandTotal), null);

        rightPane.add(jLabel14, null);
        rightPane.add(txtRefDoc1, null);
        rightPane.add(jLabel15, null);
        rightPane.add(txtRefDoc2, null);
        rightPane.add(jLabel16, null);
        rightPane.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(txtPrivateNotes, null);
        // Extended price is display-only. setVO fills it, and confirmAction parses it back into
        // the VO after removing commas.
        txtExtPrice.setEditable(false);
    }

    /**
     * Set the value object.
     * @param vo
     */
    public void setVO(RequestForQuoteItemVO vo)
    {
        // A null VO leaves every field as it is, and the status combo is never added to
        // statusPane.
        if (vo == null)
        {
            return;
        }
        // One server call per setVO. The RFQ's status, the item's current status and the false
        // flag together decide which choices the status combo offers.
        String rfqStatus = getRfqStatusByRfqNumber(vo.getPk().
                getRequestForQuoteNumber());
        DefaultComboBoxModel model = ClientUtil.getStatusComBoxModelByStatus(
                rfqStatus, vo.getStatus(), false);
        // If no model is returned, the combo keeps whatever model it already had.
        if (model != null)
        {
            txtStatus.setModel(model);
        }
        // Only place where the status combo joins the form.
        statusPane.add(txtStatus, BorderLayout.CENTER);
        txtStatus.setSelectedItem(vo.getStatus());

        txtComments.setText(vo.getRfqItemComments());
        // Delay is shown as a plain integer. canClosed checks it, and confirmAction parses it
        // after removing commas.
        txtDays.setText(Integer.toString(vo.getDelay()));
        txtDescription.setText(vo.getDescription());
        // Missing numeric values are replaced by zero strings before formatting, so the later
        // numeric checks and parsing never see empty text from a null field.
        txtDiscount.setText(ClientUtil.getStringNumber(vo.getDiscount() == null
                                                       ? "0.000" :
                                                       vo.getDiscount().
                                                       toString()));
        txtDwg.setText(vo.getDwg());
        // Unlike the other amounts, the extended price uses plain toString without
        // getStringNumber.
        txtExtPrice.setText(vo.getExtentPrice() == null ? "0.000" :
                            vo.getExtentPrice().toString());
        txtItemNumber.setText(vo.getPk().getRequestForQuoteItemNumber());
        txtPart.setBB2Part(vo.getPartNumber(), vo.getPartType(),
                           vo.getPartFrom());
        // A present unit cost is formatted by getNumberStringControlledDecimal, and confirmAction
        // reverses this with getDecimalControlledString. A null unit cost shows "0.000" directly,
        // without that formatting.
        txtPricePerUnit.setText(vo.getCostPerUnit() == null ? "0.000" :
                                ClientUtil.getNumberStringControlledDecimal(
                                        vo.getCostPerUnit()));
        txtPrivateNotes.setText(vo.getRfqItemPrivateNotes());
        txtQtyOrdered.setText(ClientUtil.getStringNumber(vo.getQuantity() == null ?
                "0.000" : vo.getQuantity().toString()));
        txtRefDoc1.setText(vo.getReferenceDoc1());
        txtRefDoc2.setText(vo.getReferenceDoc2());
        txtRevision.setText(vo.getRevision());
        txtShipDate.setSelectedDate(vo.getDateRequired());
        txtRfqNumber.setText(vo.getPk().getRequestForQuoteNumber());

        // Tax rate defaults to four decimals ("0.0000"), where the other amounts default to three.
        txtTaxRate.setText(ClientUtil.getStringNumber(vo.getTaxRate() == null ? "0.0000" :
        	               vo.getTaxRate().toString()));
        txtUnit.setText(vo.getUnit());

        // Runs on every non-null setVO call; a form that never receives a VO keeps the default
        // discount total width.
        ClientUtil.setPreferredWidth(txtDiscountTotal, 120);
    }

    /**
     * On a ServerActionException the error is shown and "NOT APPROVED" is returned. setVO then
     * builds the status choices from that value as if it were the RFQ's real status.
     */
    private String getRfqStatusByRfqNumber(String rfqNumber)
    {
        try
        {
            return PurchasingServerActionManager.getInstance().
                    getRequestForQuoteStatus(
                            rfqNumber);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return "NOT APPROVED";
        }
    }

    /**
     * Can close the parent window?
     */
    boolean canClosed()
    {
        // Trimming first makes a whitespace-only item number count as empty, and it means the
        // numeric checks below see the same trimmed text that confirmAction parses.
        ClientUtil.trimWindowTextFields(this);
        // Checks run in a fixed order and the first failure returns false, so only one problem is
        // reported per OK press. The ClientUtil helpers receive this pane and the field's label
        // text, which names the field for them.
        if (ClientUtil.isNullString(PurchasingUtil.getString(
                "UpdateRfqItemUI.Item"), //$NON-NLS-1$
                                    txtItemNumber, this))
        {
            return false;
        }
        // The part chosen in the part browser must exist; the trailing true is passed through to
        // PartActionManager as given.
        if (!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(),
                                                 txtPart.getPartType(),
                                                 txtPart.getPartFrom(), true))
        {
            return false;
        }
        // A ship date is required. The message and focus are handled here because no helper is
        // used for this field.
        if (txtShipDate.getSelectedDate() == null)
        {
            CommonUI.showMessage(this, PurchasingUtil.getString(
                    "UpdatePurchaseOrderItemGeneralPane.ShipDatecanbeempty")); //$NON-NLS-1$
            txtShipDate.requestFocus();
            return false;
        }
        // The label text, with its trailing colon removed by StringUtil.removeLastColon, names the
        // field for the check. Days must be an integer because confirmAction parses it with
        // Integer.parseInt.
        if (!ClientUtil.isInteger(StringUtil.removeLastColon(PurchasingUtil.
                getString("UpdateRfqItemGeneralPane.Days")),
                                  txtDays, this))
        {
            return false;
        }
        // Quantity, unit price and tax rate must pass isDoubleDigit before confirmAction turns
        // them into numbers.
        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(
                PurchasingUtil.
                getString("UpdatePurchaseOrderItemGeneralPane.QtyOrdered")),
                                      txtQtyOrdered, this))
        {
            return false;
        }
        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(
                PurchasingUtil.
                getString("UpdatePurchaseOrderItemGeneralPane.PriceUnit")),
                                      txtPricePerUnit, this))
        {
            return false;
        }

        if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(
                PurchasingUtil.
                getString("UpdatePurchaseOrderItemGeneralPane.TaxRate")),
                                      txtTaxRate, this))
        {
            return false;
        }
        // Rejects an item number already present in the owning item table's
        // "pk.requestForQuoteItemNumber" column. The owner's node, which is null in add mode, and
        // true are passed to isValueExist.
        if (parent.itemPane.table.isValueExist(
                "pk.requestForQuoteItemNumber",
                txtItemNumber.getText(), parent.node, true))
        {
            CommonUI.showMessage(this, PurchasingUtil.getString(
                    "UpdateRfqItemGeneralPane.RFQitemalreadyexist")); //$NON-NLS-1$
            txtItemNumber.requestFocus();
            return false;
        }
        // Every check passed, so the owner may copy the fields into its VO and close.
        return true;
    }

}
