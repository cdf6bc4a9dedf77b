/*
 * Prints an RMA receiver as a rotated PDF and as an XLS sheet by filling the TemplateGenerator
 * hooks from one RMAReceiverVO. The VO and the print flags both come from the
 * RMAReceiverPrintSettingPane given to the constructor. createTable defines the item columns once,
 * and both addItemTable and addXLSData use it. Both the column set and the PDF width arrays branch
 * on isFromR2, so a column added there needs a matching width added here.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.RMAReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class RMAReceiverPrintGenerator extends TemplateGenerator {
  /**
   * Receiver being printed, taken from the settings pane when the generator is built; every hook
   * reads from it.
   */
  RMAReceiverVO vo = null;
  RMAReceiverPrintSettingPane receiverPrintSettingPane=null;
  
  protected RMAReceiverPrintGenerator(RMAReceiverPrintSettingPane ui) {
    this.receiverPrintSettingPane=ui;
    // The cast requires the pane's data to be an RMAReceiverVO. checkInputAndGetData stores one in
    // data when it returns true.
    vo = (RMAReceiverVO)this.receiverPrintSettingPane.getData();
  }
   
  protected void addItemTable(Document document) throws Exception {
    
    // A null or empty item list returns before anything is added, so the totals block is skipped
    // as well as the item table.
    if (vo.getItems() == null || vo.getItems().size() <= 0)
      return;
    HyperElementTable table = createTable();
    table.installTableData(vo.getItems());

    // create table
    ItextTableBuilder builder = new ItextTableBuilder(document, table);
    // The comments and private-notes flags from the settings pane are passed to the builder with
    // the item keys bb2.comments and bb2.notes. A LinkedHashSet keeps them in the order they were
    // added.
    LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
    option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintComments.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemComments"), "bb2.comments"));
    option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"), "bb2.notes"));
    builder.setPrintOption(option);
    PdfPTable itemsTable = builder.getItextTable();

    itemsTable.setSpacingBefore(10f);
    // Each width array must have as many entries as createTable has columns: 11 without the
    // traced-quantity column, 12 with it. The values are relative weights, so the description
    // column gets 30 of 98 or 30 of 106.
    if (isFromR2()) {
      // width of each cell
      itemsTable.setWidths(new float[] { 5f, 10f, 30f, 8f, 8f, 8f, 8f, 6f, 6f, 8f, 8f });
    }
    else {
      itemsTable.setWidths(new float[] { 5f, 10f, 30f, 8f, 8f, 8f, 8f, 6f, 6f, 8f, 8f, 8f });
    }
    document.add(itemsTable);

    // total table
    PdfPTable t = new PdfPTable(2);

    t.setHorizontalAlignment(Element.ALIGN_RIGHT);
    t.setWidthPercentage(30f);

    // The same two cell objects are refilled for every row instead of being created per row.
    PdfPCell c1 = new PdfPCell();
    PdfPCell c2 = new PdfPCell();
    c1.setBorderWidth(0);
    // Only the subtotal row is built with a 1pt top border, which draws a rule above the totals.
    c1.setBorderWidthTop(1f);
    c1.setHorizontalAlignment(Element.ALIGN_RIGHT);
    c2.setBorderWidth(0);
    c2.setBorderWidthTop(1f);
    c2.setHorizontalAlignment(Element.ALIGN_RIGHT);

    c1.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.SUBTOTAL") + " ", PrintConstant.VALUE_FONT_8));
    c2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCmSub())) + "\n", PrintConstant.VALUE_FONT_8));
    t.addCell(c1);
    t.addCell(c2);

    // The following rows are built with no top border.
    c1.setBorderWidthTop(0f);
    c2.setBorderWidthTop(0f);
    // The tax, discount and freight rows appear only when the amount is strictly above zero. For
    // example, a tax of 0.00 gives compareTo equal to 0, so no tax row is printed, and negative
    // amounts are also skipped.
    if (BigDecimal.ZERO.compareTo(vo.getCmTax()) < 0) {
      c1.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.TAX") + " ", PrintConstant.VALUE_FONT_8));
      c2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCmTax())) + "\n", PrintConstant.VALUE_FONT_8));
      t.addCell(c1);
      t.addCell(c2);
    }

    if (BigDecimal.ZERO.compareTo(vo.getCmDisc()) < 0) {
      c1.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.DISCOUNT") + " ", PrintConstant.VALUE_FONT_8));
      c2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCmDisc())) + "\n", PrintConstant.VALUE_FONT_8));
      t.addCell(c1);
      t.addCell(c2);
    }

    if (BigDecimal.ZERO.compareTo(vo.getCmFreight()) < 0) {
      c1.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.FREIGHT") + " ", PrintConstant.VALUE_FONT_8));
      // Freight is formatted to two digits but, unlike the other amounts, is not passed through
      // PermissionPanel.getPrice.
      c2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getCmFreight()) + "\n", PrintConstant.VALUE_FONT_8));
      t.addCell(c1);
      t.addCell(c2);
    }
    // The grand-total row uses the larger VALUE_FONT and puts the currency code in its label, for
    // example "(USD): ".
    c1.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.GRANDTOTAL") + "(" + vo.getCurrency() + "): ", PrintConstant.VALUE_FONT));
    c2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getCmTotal())) + "\n", PrintConstant.VALUE_FONT));
    t.addCell(c1);
    t.addCell(c2);
    // These are relative column widths, so the label column takes 60/110 of the block's 30% width.
    t.setWidths(new int[] { 60, 50 });
    document.add(t);
  }

  protected boolean shouldRotate() {
    return true;
  }
  protected boolean isPrintCO() {
    return true;
  }

  /**
   * The title joins the receiver label and number with the change-order label and the value
   * formatted by StringUtil.getChangeOrder.
   */
  protected String getHeadTableTitle() {
    return WareHouseUtil.getString("RMAReceiverUIGeneralPane.RMAReceiver") + "  " + vo.getReceiverNumber() + "   " + WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder") + "  " + StringUtil.getChangeOrder(vo.getChangeOrder());
  }

  /**
   * Builds alternating label/value entries, six pairs in all. The PO-keyed label is paired with
   * the RMA number.
   */
  protected ArrayList<String> getHeardTableData() {
    ArrayList<String> result = new ArrayList<String>();
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
    result.add(ClientUtil.getTimeLocalString(vo.getDateReceived()));

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
    result.add(vo.getReceivedBy());

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.PO"));
    result.add(vo.getRmaNumber());

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
    result.add(vo.getCurrency());

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
    result.add(vo.getBuyor());

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));
    result.add(vo.getStatus());

    return result;
  }

  /**
   * Holds six entries: the FROM label, the customer id, two empty strings, the customer address
   * info and a trailing null, in the order the base class reads them.
   */
  protected ArrayList<Object> getAddressTableData() {
    ArrayList<Object> result = new ArrayList<Object>();
    result.add(WareHouseUtil.getString("ReceiverPrintGenerator.FROM"));
    result.add(vo.getCustID());
    result.add("");
    result.add("");
    result.add(vo.getCustomerAddressInfo());
    result.add(null);
    return result;
  }
  
  /**
   * Builds four label/value pairs: incoterm, place or port, ship via and carrier.
   */
  protected ArrayList<String> getIncotermInfo() {
    ArrayList<String> list = new ArrayList<String>();
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Incoterm"));
    list.add(vo.getIncoterm());
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.IncotermPlacePort"));
    list.add(vo.getIncotermPlacePort());
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ShipVia"));
    list.add(vo.getShippedVia());
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Carrier"));
    list.add(vo.getCarrier());
    return list;
  }

  protected void addDescription(Document document) throws Exception {
    // Passes the pane's print flags together with the VO's comments and notes to the base
    // implementation.
    addDescription(document, receiverPrintSettingPane.txtPrintComments.getValue(), vo.getComments(), receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), vo.getNotes(), 
        receiverPrintSettingPane.txtAcknowledgmentRequired.getValue(), receiverPrintSettingPane.txtCertificateRequired.getValue());
  }

  public void addXLSData(WritableWorkbook workbook) throws Exception {
    // The sheet is named after the receiver number and inserted at index 0.
    WritableSheet sheet = workbook.createSheet(vo.getReceiverNumber(), 0);
    HyperElementTable table = createTable();
    // maxColumn is the zero-based last column index. With 12 columns it is 11.
    int maxColumn = table.getColumnCount() - 1;

    int row = printBasicXlsData(sheet, maxColumn);
    
    // The incoterm block is written only when isFromR2 is false, which matches the traced-quantity
    // column in createTable.
    if (!isFromR2()) {
      row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShippedVia());
    }

    table.installTableData(vo.getItems());

    // Advancing the row leaves one empty row between the header block and the item table.
    row++;
    row = XlsPrintUtil.addTableToSheet(sheet, row, table, this);
    // vo.getCmSub() is passed in the first amount slot and vo.getCmTotal() in the last.
    row = printTotal(sheet, row, maxColumn, vo.getCmSub(), vo.getCmTax(), vo.getCmFreight(), vo.getCmTotal(), vo.getCurrency());
  }

  /**
   * Columns are registered for BB2Node in print order, each keyed by a bb2 property path with its
   * own renderer. The received-quantity column is drawn in red, and the part column uses the
   * renderer for the part number, type and source.
   */
  private HyperElementTable createTable() {
    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.pk.itemNumber", WareHouseUtil.getString("ReceiverItemTable.ID"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ReceiverItemTable.Part"), false, new BB2PartWithoutPARenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ReceiverItemTable.Description"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("ReceiverItemTable.POQty"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.cmRcvd", WareHouseUtil.getString("ReceiverItemTable.PORec"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.quantityRcv", WareHouseUtil.getString("ReceiverItemTable.QtyRec"), false, new ColorfulRenderer(Color.RED)));
    attributes.add(HyperElementTable.createClientProperty("bb2.price", WareHouseUtil.getString("ReceiverItemTable.CostUnit"), false, new PriceControlledDecimalRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.taxr", WareHouseUtil.getString("ReceiverItemTable.Tax"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.discount", WareHouseUtil.getString("ReceiverItemTable.Disc"), false, new RightRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.cmNet", WareHouseUtil.getString("ReceiverItemTable.ExtPrice"), false, new PriceNumberwithTwoRenderer()));
    
    if (!isFromR2()) {
      // Traced quantity is the only optional column, which is why the PDF has two width arrays.
      attributes.add(HyperElementTable.createClientProperty("bb2.quantityTraced", WareHouseUtil.getString("ReceiverItemTable.QtyTraced"), false, new RightRenderer()));
    }
    attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("ReceiverItemTable.POStatus"), false, new StatusRenderer()));
    table.registerElementClassAttributes(BB2Node.class, attributes);
    return table;
  }

  /**
   * Returns false here, so the traced column and the XLS incoterm block are included. The method
   * is public and can be overridden.
   */
  public boolean isFromR2() {
    return false;
  }
  
  public RMAReceiverVO getVo() {
    return vo;
  }

}
