/*
 * Builds and fills a Swing panel for viewing and editing one accounts-receivable invoice item,
 * laid out as two side-by-side columns of labelled fields. The left column holds the invoice and
 * item identity, part, revision, description, ship date, status and comments. The right column
 * holds quantities, unit and cost, the pricing chain (price, discount, net, extended, tax, grand
 * total), two reference-document lists and private notes. The constructor builds the layout
 * through init. A caller then loads an AccountsReceivableItemVO with setVO, may relabel the first
 * field with isCMPane, and calls checkData before reading values, which returns false at the first
 * numeric field that fails.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemVO;
import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.DiscountTextField;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2RefDocListPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UpdateARItemGeneralPane extends JPanel
{
   /**
    * Lazily created by getPanel; it holds the cost label and cost field and sits to the right of
    * the unit field.
    */
   private JPanel panel;

   /**
    * Given two columns and a 10-pixel gap in init, so leftPane and rightPane each take half the
    * width.
    */
   GridLayout layout = new GridLayout();
   JPanel leftPane = new JPanel();
   JPanel rightPane = new JPanel();
   TableLayout leftPaneLayout = new TableLayout(10, 0, true);
   TableLayout rightPaneLayout = new TableLayout(10, 0, true);
   JLabel jLabel1 = new JLabel();
   JTextField txtSONumber = new DisplayTextField();
   JLabel jLabel2 = new JLabel();
   JTextField txtItemNumber = new JTextField();
   JLabel jLabel3 = new JLabel();
   PartPKPane txtPart = new PartPKPane();
   JLabel jLabel4 = new JLabel();
   JPanel jPanel1 = new JPanel();
   JLabel jLabel5 = new JLabel();
   JTextArea txtDescription = new JTextArea(3, 1);
   JLabel jLabel6 = new JLabel();
   JPanel jPanel2 = new JPanel();
   JLabel jLabel7 = new JLabel();
   /**
    * Starts with only OPEN and CLOSED; setVO swaps in a one-entry model when the item is
    * cancelled.
    */
   JComboBox txtStatus = new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED"});
   JLabel jLabel8 = new JLabel();
   JTextArea txtComments = new JTextArea();

   JLabel jLabel9 = new JLabel();
   NumberTextField txtQtyOrdered = new NumberTextField();
   JLabel jLabel10 = new JLabel();
   NumberTextField txtQtyShipped = new NumberTextField();
   JLabel jLabel11 = new JLabel();
   JPanel unitPane = new JPanel();
   JTextField txtUnit = new JTextField();
   JLabel lbPriceUnit = new JLabel();
   JPanel discountPane = new JPanel();
   JLabel lbExtPrice = new JLabel();
   JPanel taxPane = new JPanel();
   JLabel jLabel14 = new JLabel();
   BB2RefDocListPane txtRefDoc1 = new BB2RefDocListPane(true);
   JLabel jLabel15 = new JLabel();
   BB2RefDocListPane txtRefDoc2 = new BB2RefDocListPane(false);
   JLabel jLabel16 = new JLabel();
   JTextArea txtPrivateNotes = new JTextArea();
   BorderLayout borderLayout1 = new BorderLayout();
   JTextField txtRevision = new JTextField();
   BorderLayout borderLayout3 = new BorderLayout();
   JDatePicker txtShipDate = new JDatePicker();
   BorderLayout borderLayout5 = new BorderLayout();
   NumberTextField txtPricePerUnit = new NumberTextField();
   JPanel discountTotalPane = new JPanel();
   BorderLayout borderLayout6 = new BorderLayout();
   JLabel jLabel20 = new JLabel();
   DiscountTextField txtDiscount = new DiscountTextField();
   NumberTextField txtDiscountTotal = new NumberTextField();
   BorderLayout borderLayout7 = new BorderLayout();
   NumberDisplayTextField txtExtPrice = new NumberDisplayTextField();
   NumberTextField txtNetPrice = new NumberTextField();
   JPanel taxTotalPane = new JPanel();
   BorderLayout borderLayout8 = new BorderLayout();
   JLabel jLabel21 = new JLabel();
   NumberTextField txtTaxRate = new NumberTextField();
   NumberTextField txtTaxTotal = new NumberTextField();
   NumberTextField txtItemGrandTotal = new NumberTextField();
   /**
    * Its text comes from the same resource key that checkData uses to name the cost field, so both
    * show the same wording.
    */
   JLabel lbCost = new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.Cost"));
   NumberTextField txtCost = new NumberTextField();

   /**
    * Builds every component first, then marks the item-number field as the highlighted component.
    */
   public UpdateARItemGeneralPane()
   {
      init();
      ClientUtil.setHighlightComponent(txtItemNumber);
   }

   /**
    * Each column is filled by adding a label and then its field or sub-panel, one pair after
    * another. Inserting a new row means adding both parts at the matching point in that sequence.
    * Fields that need a companion (revision, ship date, unit, discount, tax) are wrapped in
    * BorderLayout sub-panels so that they take one slot in the column.
    */
   private void init()
   {
      layout.setColumns(2);
      layout.setHgap(10);
      this.setLayout(layout);
      leftPane.setLayout(leftPaneLayout);
      rightPane.setLayout(rightPaneLayout);
      jLabel1.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice")); //$NON-NLS-1$
      txtSONumber.setEditable(false);
      jLabel2.setText(AccountingUtil.getString("UpdateARItemGeneralPane.ItemNumber")); //$NON-NLS-1$
      jLabel3.setText(AccountingUtil.getString("UpdateARItemGeneralPane.PartNumber")); //$NON-NLS-1$
      jLabel4.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Revision")); //$NON-NLS-1$
      jLabel5.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Description")); //$NON-NLS-1$
      jLabel6.setText(AccountingUtil.getString("UpdateARItemGeneralPane.ShipDate")); //$NON-NLS-1$
      jLabel7.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Status")); //$NON-NLS-1$
      jLabel8.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Comments")); //$NON-NLS-1$

      jLabel9.setText(AccountingUtil.getString("UpdateARItemGeneralPane.QtyOrdered")); //$NON-NLS-1$
      jLabel10.setText(AccountingUtil.getString("UpdateARItemGeneralPane.QtyShipped")); //$NON-NLS-1$
      jLabel11.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Unit")); //$NON-NLS-1$
      txtUnit.setColumns(5);
      lbPriceUnit.setText(AccountingUtil.getString("UpdateARItemGeneralPane.PriceUnit")); //$NON-NLS-1$
      lbExtPrice.setText(AccountingUtil.getString("UpdateARItemGeneralPane.ExtPrice")); //$NON-NLS-1$
      jLabel14.setText(AccountingUtil.getString("UpdateARItemGeneralPane.RefDoc1")); //$NON-NLS-1$
      jLabel15.setText(AccountingUtil.getString("UpdateARItemGeneralPane.RefDoc2")); //$NON-NLS-1$
      jLabel16.setText(AccountingUtil.getString("UpdateARItemGeneralPane.PrivateNotes")); //$NON-NLS-1$
      txtComments.setLineWrap(true);
      txtComments.setRows(3);
      txtComments.setWrapStyleWord(true);
      txtPrivateNotes.setLineWrap(true);
      txtPrivateNotes.setRows(3);
      txtPrivateNotes.setTabSize(8);
      txtPrivateNotes.setWrapStyleWord(true);
      jPanel1.setLayout(borderLayout1);
      borderLayout1.setHgap(5);
      jPanel2.setLayout(borderLayout3);
      borderLayout3.setHgap(3);
      discountPane.setLayout(borderLayout5);
      discountTotalPane.setLayout(borderLayout6);
      jLabel20.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Discount")); //$NON-NLS-1$
      txtDiscount.setPreferredSize(new Dimension(60, 22));
      txtDiscount.setHorizontalAlignment(SwingConstants.RIGHT);
      txtCost.setColumns(10);
      borderLayout6.setHgap(5);
      borderLayout5.setHgap(5);
      taxPane.setLayout(borderLayout7);
      taxTotalPane.setLayout(borderLayout8);
      jLabel21.setText(AccountingUtil.getString("UpdateARItemGeneralPane.Tax")); //$NON-NLS-1$
      txtTaxRate.setPreferredSize(new Dimension(60, 22));
      txtTaxRate.setHorizontalAlignment(SwingConstants.RIGHT);
      borderLayout8.setHgap(5);
      borderLayout7.setHgap(5);
      this.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.GeneralInformation"), new Insets(3, 10, 10, 10)));//$NON-NLS-1$
      add(leftPane, null);
      leftPane.add(jLabel1, null);
      leftPane.add(txtSONumber, null);
      leftPane.add(jLabel2, null);
      leftPane.add(txtItemNumber, null);
      leftPane.add(jLabel3, null);
      leftPane.add(txtPart, null);
      leftPane.add(jLabel4, null);
      leftPane.add(jPanel1, null);
      jPanel1.add(txtRevision, BorderLayout.CENTER);
      leftPane.add(jLabel5, null);
      leftPane.add(new JScrollPane(txtDescription), null);
      txtDescription.setLineWrap(true);
      txtDescription.setWrapStyleWord(true);
      leftPane.add(jLabel6, null);
      leftPane.add(jPanel2, null);
      jPanel2.add(txtShipDate, BorderLayout.CENTER);
      leftPane.add(jLabel7, null);
      leftPane.add(txtStatus, null);
      leftPane.add(jLabel8, null);
      leftPane.add(new JScrollPane(txtComments), null);
      add(rightPane, null);
      rightPane.add(jLabel9, null);
      rightPane.add(txtQtyOrdered, null);
      rightPane.add(jLabel10, null);
      rightPane.add(txtQtyShipped, null);
      rightPane.add(jLabel11, null);
      // This first call to getPanel creates the panel with lbCost at WEST. txtCost, added without
      // a constraint, lands in BorderLayout's default CENTER.
      getPanel().add(txtCost);
      BorderLayout borderLayout = new BorderLayout();
      borderLayout.setHgap(5);
      unitPane.setLayout(borderLayout);
      unitPane.add(txtUnit, BorderLayout.CENTER);
      rightPane.add(unitPane, null);
      // Puts the label-plus-cost panel east of the unit field, so unit and cost share one row.
      unitPane.add(getPanel(), BorderLayout.EAST);
      rightPane.add(lbPriceUnit, null);
      rightPane.add(txtPricePerUnit, null);
      rightPane.add(new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.Discount")), null); //$NON-NLS-1$
      rightPane.add(discountPane, null);
      // The discount row holds the discount entry in CENTER and a "total discount" label plus
      // field in EAST. The tax row below is built the same way.
      discountPane.add(txtDiscount, BorderLayout.CENTER);
      discountPane.add(discountTotalPane, BorderLayout.EAST);
      discountTotalPane.add(new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.TotalDisc")), BorderLayout.WEST); //$NON-NLS-1$
      discountTotalPane.add(txtDiscountTotal, BorderLayout.CENTER);
      // Fixes the discount-total width at 80 pixels so the EAST panel doesn't collapse beside the
      // stretching discount field.
      ClientUtil.setPreferredWidth(txtDiscountTotal, 80);
      rightPane.add(new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.NetPrice")), null);//$NON-NLS-1$
      rightPane.add(txtNetPrice, null);
      rightPane.add(lbExtPrice, null);
      rightPane.add(txtExtPrice, null);
      rightPane.add(new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.TaxRate")), null); //$NON-NLS-1$
      rightPane.add(taxPane, null);
      taxPane.add(txtTaxRate, BorderLayout.CENTER);
      taxPane.add(taxTotalPane, BorderLayout.EAST);
      taxTotalPane.add(new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.TotalTax")), BorderLayout.WEST); //$NON-NLS-1$
      taxTotalPane.add(txtTaxTotal, BorderLayout.CENTER);
      ClientUtil.setPreferredWidth(txtTaxTotal, 80);
      rightPane.add(new JLabel(AccountingUtil.getString("UpdateARItemGeneralPane.ItemGrandTotal")), null); //$NON-NLS-1$
      rightPane.add(txtItemGrandTotal, null);
      rightPane.add(jLabel14, null);
      rightPane.add(txtRefDoc1, null);
      rightPane.add(jLabel15, null);
      rightPane.add(txtRefDoc2, null);
      txtRefDoc1.removeBtnPane();
      txtRefDoc2.removeBtnPane();
      rightPane.add(jLabel16, null);
      rightPane.add(new JScrollPane(txtPrivateNotes), null);

      // Hands the quantity-ordered field and the whole pricing chain to a shared helper. It runs
      // last so that every field passed in has already been created and placed. Quantity shipped
      // is not part of this chain.
      ClientUtil.setupPriceInteraction(txtQtyOrdered, txtPricePerUnit, txtDiscount, txtDiscountTotal, txtNetPrice, txtExtPrice, txtTaxRate, txtTaxTotal, txtItemGrandTotal);
   }

   /**
    * A null VO returns at once and leaves every field as it was. Both reference-document panes get
    * the same invoice number and item number. Their maximum is the ordered quantity, and they are
    * tied to txtQtyOrdered.
    */
   public void setVO(AccountsReceivableItemVO vo)
   {
      if (vo == null)
         return;

      txtRefDoc1.setOrderNumber(vo.getPk().getInvoiceNumber(), vo.getPk().getInvoiceItemNumber());
      txtRefDoc2.setOrderNumber(vo.getPk().getInvoiceNumber(), vo.getPk().getInvoiceItemNumber());

      txtRefDoc1.setMaxQty(vo.getQtyOrdered());
      txtRefDoc2.setMaxQty(vo.getQtyOrdered());
      txtRefDoc1.setTextField(txtQtyOrdered);
      txtRefDoc2.setTextField(txtQtyOrdered);

      txtComments.setText(vo.getInvoiceComments());
      txtDescription.setText(vo.getDescription());
      txtDiscount.setText(vo.getDiscount());
      txtExtPrice.setText(vo.getArNet());
      txtItemNumber.setText(vo.getPk().getInvoiceItemNumber());
      txtPart.setBB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
      txtRevision.setText(vo.getRevision());
      // A null list price shows "0.000". Any other value is formatted by
      // getNumberStringControlledDecimal.
      txtPricePerUnit.setText(vo.getListPrice() == null ? "0.000" : ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
      txtPrivateNotes.setText(vo.getInvoicePrivateNotes());
      // Null quantities become "0.000" before ClientUtil.getStringNumber formats them, so the
      // fields never receive null.
      txtQtyOrdered.setText(ClientUtil.getStringNumber(vo.getQtyOrdered() == null ? "0.000" : vo.getQtyOrdered().toString()));
      txtQtyShipped.setText(ClientUtil.getStringNumber(vo.getQtyShipped() == null ? "0.000" : vo.getQtyShipped().toString()));
      txtRefDoc1.setRefDoc(vo.getRefDocOnes());
      txtRefDoc2.setRefDoc(vo.getRefDocTwoes());
      txtRevision.setText(vo.getRevision());
      // Average cost follows the same rule as list price: null shows "0.000", otherwise a
      // controlled-decimal string.
      txtCost.setText(vo.getAvgCost() == null ? "0.000" : ClientUtil.getNumberStringControlledDecimal(vo.getAvgCost()));

      // A missing ship date is replaced by BB2TimeFactory.getBB2Time(), so the date picker always
      // has a date selected.
      Date date = vo.getDateShipped();
      if (date == null)
      {
         date = BB2TimeFactory.getBB2Time();
      }
      txtShipDate.setSelectedDate(date);
      txtSONumber.setText(vo.getPk().getInvoiceNumber());

      // The default model has no CANCELLED entry, so a cancelled item (matched in any letter case)
      // gets a model whose only choice is CANCELLED. That also removes OPEN and CLOSED from the
      // choices.
      if ("CANCELLED".equalsIgnoreCase(vo.getStatus()))
      {
         txtStatus.setModel(new DefaultComboBoxModel<String>(new String[] {"CANCELLED"}));
      }
      txtStatus.setSelectedItem(vo.getStatus());
      // Tax rate defaults to four decimal places ("0.0000"), where quantities and prices use
      // three.
      txtTaxRate.setText(ClientUtil.getStringNumber(vo.getTaxRate() == null ? "0.0000" : vo.getTaxRate().toString()));
      txtUnit.setText(vo.getUnit());

   }

   /**
    * Replaces the first label's text with the ARInvoiceUIGeneralPane.cm resource string. Because
    * init sets the invoice label, call this after construction for it to stick.
    */
   public void isCMPane()
   {
      jLabel1.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.cm")); //$NON-NLS-1$
   }

   /**
    * Creates the panel, with a 5-pixel gap and lbCost at WEST, only on the first call. Later calls
    * return the same instance, which init relies on when it adds txtCost and then places the
    * panel.
    */
   protected JPanel getPanel()
   {
      if (panel == null)
      {
         panel = new JPanel();
         BorderLayout borderLayout = new BorderLayout();
         borderLayout.setHgap(5);
         panel.setLayout(borderLayout);
         panel.add(lbCost, BorderLayout.WEST);
      }
      return panel;
   }

   /**
    * Trims every text field in this panel first, so the checks and any later reads see the trimmed
    * values. The checks run in order: cost, price per unit, discount, tax rate. The first failure
    * returns false and the rest are skipped. Each field is named by its label text with the last
    * colon removed.
    */
   public boolean checkData()
   {
      ClientUtil.trimWindowTextFields(this);
      if (! ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AccountingUtil.getString("UpdateARItemGeneralPane.Cost")), txtCost, this)) //$NON-NLS-1$
         return false;
      if (! ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AccountingUtil.getString("UpdateARItemGeneralPane.PriceUnit")), txtPricePerUnit, this)) //$NON-NLS-1$
         return false;
      // Discount alone uses the longer form, passing two flags plus BigDecimal.ZERO and 100 (TEN ×
      // TEN) as bounds. The other three checks use the short form.
      if (! ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AccountingUtil.getString("UpdateARItemGeneralPane.Discount")), txtDiscount, this, false, true, BigDecimal.ZERO, BigDecimal.TEN.multiply(BigDecimal.TEN))) //$NON-NLS-1$
         return false;
      if (! ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AccountingUtil.getString("UpdateARItemGeneralPane.TaxRate")), txtTaxRate, this)) //$NON-NLS-1$
         return false;

      // Reached only when all four numeric fields pass.
      return true;
   }


}
