/*
 * Produces the PDF and Excel printouts of one transfer receiver by filling the hooks of
 * TemplateGenerator with header fields, addresses, an incoterm block, an item table and comments.
 * The receiver record is taken from the settings pane once, when the generator is built. The
 * pane's two Yes/No choices decide, in both outputs, whether comments and private notes are
 * printed, both for each item row and for the receiver as a whole. The same nine-column item table
 * definition from getArributes backs the PDF table and the spreadsheet rows.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class TransferReceiverPrintGenerator extends TemplateGenerator {


  /**
   * Receiver record read in the constructor from the settings pane; every output method takes its
   * values from here.
   */
  TransferReceiverVO vo = null;

  /**
   * Settings pane whose comments and private-notes choices are read again at each print step, so
   * their values at print time are the ones that count.
   */
  TransferReceiverPrintSettingPane receiverPrintSettingPane = null;

  protected TransferReceiverPrintGenerator(TransferReceiverPrintSettingPane ui) {
    super();
    receiverPrintSettingPane = ui;
    // The cast expects the pane's data to already be a TransferReceiverVO, so the pane must have
    // loaded it (checkInputAndGetData) before this generator is made.
    vo = (TransferReceiverVO) receiverPrintSettingPane.getData();
  }

  
  protected void addItemTable(Document document) throws Exception {

    // When the item list is null or empty the table is skipped entirely, and the PDF has no item
    // section.
    if (vo.getTransferReceiverItems() != null && vo.getTransferReceiverItems().size() > 0) {
      HyperElementTable table = createTable();
      table.installTableData(vo.getTransferReceiverItems());

      ItextTableBuilder builder = new ItextTableBuilder(document, table);
      
      // The two options tie the pane's Yes/No choices to the "bb2.itemComments" and
      // "bb2.itemPrivateNotes" keys, which share the "bb2." prefix of the column keys in
      // getArributes; LinkedHashSet keeps comments ahead of notes.
      LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
      option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintComments.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemComments"), "bb2.itemComments"));
      option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));

      builder.setPrintOption(option);

      PdfPTable itemsTable = builder.getItextTable();
      // Leaves 10 points of space between the content above and the item table.
      itemsTable.setSpacingBefore(10);
      document.add(itemsTable);
    }
  }


  /**
   * Returns true unconditionally, so the base template's rotation is requested for every print of
   * this form.
   */
  protected boolean shouldRotate() {
    return true;

  }

  
  protected boolean isPrintCO() {
    return true;

  }

  protected String getHeadTableTitle() {
    // Two spaces separate the localized label from the number, giving the label, then "  ", then
    // the receiver number.
    return WareHouseUtil.getString("TransferReceiverGeneralPane.TransferReceiverNumber") + "  " + vo.getTransferReceiverNumber();
  }


  /**
   * Builds six label/value pairs in alternating order: received date formatted as local time,
   * received by, shipper number, currency, tracking, and the status converted to its display text.
   */
  protected ArrayList<String> getHeardTableData() {
    ArrayList<String> result = new ArrayList<String>();
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
    result.add(ClientUtil.getTimeLocalString(vo.getReceivedDate()));
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
    result.add(vo.getReceivedBy());
    
    result.add(WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber"));
    result.add(vo.getTransferShipperNumber());

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
    result.add(vo.getCurrency());
    
    result.add(WareHouseUtil.getString("TransferShipperGeneralPane.Tracking"));
    result.add(vo.getTracking());

    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));
    result.add(StatusTextField.getShowingText(vo.getStatus()));

    
    return result;
  }


  protected ArrayList<Object> getAddressTableData() {
    // The order is from label, from id, to label, to id, then the from and to address details, so
    // the ids and the detail blocks each come as a from/to pair.
    ArrayList<Object> result = new ArrayList<Object>();

    // from address
    result.add(WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"));
    result.add(vo.getFromAddressId());
    // to address
    result.add(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"));
    result.add(vo.getToAddressId());

    result.add(vo.getFromAddressInfo());
    result.add(vo.getToAddressInfo());

    return result;
  }

  protected ArrayList<String> getIncotermInfo() {
    // Four label/value pairs: incoterm, place or port, ship via and carrier.
    ArrayList<String> list = new ArrayList<String>();
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Incoterm"));
    list.add(vo.getIncoterm());
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.IncotermPlacePort"));
    list.add(vo.getIncotermPlacePort());
    list.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
    list.add(vo.getShipVia());
    list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Carrier"));
    list.add(vo.getCarrier());

    return list;
  }


  protected void addDescription(Document document) throws Exception {

    // Passes the receiver-level comments and private notes, each with its print flag from the
    // pane, to the inherited overload; the two trailing arguments are fixed at false.
    addDescription(document, receiverPrintSettingPane.txtPrintComments.getValue(), vo.getReceiverComments(), receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), vo.getReceiverPrivateNotes(), false, false);

  }

  public void addXLSData(WritableWorkbook workbook) throws Exception {


    // The sheet is named after the receiver number and inserted as the first sheet.
    WritableSheet sheet = workbook.createSheet(vo.getTransferReceiverNumber(), 0);

    HyperElementTable table = createTable();
    table.installTableData(vo.getTransferReceiverItems());

    // Nine widths, one per column from getArributes (item, part number, part type, shipped,
    // received, average cost, standard cost, location, status). A column added there gets no width
    // here unless this array grows too.
    int[] width = new int[] {
        5, 11, 20, 10, 10, 10, 10, 10, 6 };
    for (int i = 0; i < width.length; i++) {
      sheet.setColumnView(i, width[i]);
    }

    // Index of the last table column, so 9 columns give 8; it is passed to the header and incoterm
    // writers as the rightmost column.
    int maxColumn = table.getColumnCount() - 1;
    int row = 0;

    // Each writer returns the next free row, so the header block, the incoterm block and the table
    // stack downward; the increment leaves one blank row before the table.
    row = printBasicXlsData(sheet, maxColumn);
    row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShipVia());
    row++;

    LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
    
    // The same two item options as the PDF path, here labelled with the sales item comment
    // strings.
    option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintComments.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.itemComments"));
    option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));

    
    // Writes the item table from column 0 at the current row and returns the row after it.
    row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this, option);

   
    row++; // move down one row

    printCommentsAndNotes(row, vo.getReceiverComments(), vo.getReceiverPrivateNotes(), receiverPrintSettingPane.txtPrintComments.getValue(), receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), sheet);

  }

  /**
   * Writes each requested block as a label in column 0 and its text in column 1, one row per
   * block. With row 20 and both flags set, comments go on row 20, notes on row 21, and 22 is
   * returned; with both flags off nothing is written and 20 comes back.
   */
  private int printCommentsAndNotes(int row, String comments, String notes, boolean printComments, boolean printNotes, WritableSheet sheet) throws Exception {
    if (printComments) {
      Label l = new Label(0, row, GeneralUtil.getString("General.CommentsColon"));
      sheet.addCell(l);
      l = new Label(1, row, comments);
      sheet.addCell(l);
      row++;
    }

    if (printNotes) {
      Label l = new Label(0, row, GeneralUtil.getString("General.PrivateNotesColon"));
      sheet.addCell(l);
      l = new Label(1, row, notes);
      sheet.addCell(l);
      row++;
    }

    return row;

  }

  


  /**
   * Builds a fresh table on each call, so the PDF and spreadsheet paths share no column or data
   * state.
   */
  private HyperElementTable createTable() {
    HyperElementTable table = new HyperElementTable();
    table.registerElementClassAttributes(getArributes());
    table.initExtendColumn();
    return table;
  }

  /**
   * Column keys are property paths under the "bb2." prefix, and the item number is read through
   * "pk". Quantities use the number renderer, and both costs use the cost-controlled decimal
   * renderer.
   */
  private ArrayList<ElementAttribute> getArributes() {
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

    String prefix = "bb2.";

    attributes.add(HyperElementTable.createClientProperty(prefix + "pk.transferReceiverItemNumber", GeneralUtil.getString("General.Item"), false, new CenteredRenderer())); // #
    attributes.add(HyperElementTable.createClientProperty(prefix + "partNumber", WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty(prefix + "partType", WareHouseUtil.getString("PartOnhandResult.PartType"), false, new CenteredRenderer()));
    
    attributes.add(HyperElementTable.createClientProperty(prefix + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new NumberRenderer()));
    attributes.add(HyperElementTable.createClientProperty(prefix + "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new NumberRenderer()));

    attributes.add(HyperElementTable.createClientProperty(prefix + "avgCost", GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
    attributes.add(HyperElementTable.createClientProperty(prefix + "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));

    attributes.add(HyperElementTable.createClientProperty(prefix + "location", WareHouseUtil.getString("TransferShipperItemsTable.Location"), false, true));

    attributes.add(HyperElementTable.createClientProperty(prefix + "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
    

    return attributes;
  }


}
