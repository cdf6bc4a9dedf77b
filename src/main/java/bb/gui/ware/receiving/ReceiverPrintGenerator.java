/*
 * Builds the printed receiver document from one ReceiverVO, both as a PDF (through iText) and as
 * an Excel sheet (through jxl), by overriding the content hooks of TemplateGenerator. The
 * constructor takes the receiver either directly or from the data the settings pane collected.
 * Each hook reads that single receiver: the header title and label/value rows, the vendor address
 * block, the incoterm rows, the description block, and the item table with its totals. createTable
 * defines the item columns once, and both the PDF and the XLS paths use it. The choices in
 * ReceiverPrintSettingPane decide which optional item details and description parts appear.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverVO;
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
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class ReceiverPrintGenerator
    extends TemplateGenerator {

  /**
   * The receiver being printed. It is fixed by the constructor, and every content method reads
   * from it.
   */
  ReceiverVO vo = null;
  ReceiverPrintSettingPane receiverPrintSettingPane = null;


  /**
   * Passes a null receiver, so the receiver comes from ui.getData(). The pane's
   * checkInputAndGetData must therefore already have stored a single ReceiverVO there, not the
   * collection of numbers it stores in multi-receiver mode, or the cast fails.
   */
  protected ReceiverPrintGenerator(ReceiverPrintSettingPane ui) {
    this(null, ui);
  }

  protected void addCustomInfo(PdfWriter writer, Document document) throws
      Exception {
    super.addCustomInfo(writer, document);

  }

  /**
   * An explicit receiver takes precedence, and the pane's data is used only when none is given.
   * The pane is kept in either case because the item and description output read its choices.
   */
  protected ReceiverPrintGenerator(ReceiverVO receiver,
                                   ReceiverPrintSettingPane ui) {
    receiverPrintSettingPane = ui;
    if (receiver == null) {
      vo = (ReceiverVO) ui.getData();
    }
    else {
      vo = receiver;
    }

  }


  /**
   * When the receiver has no items, or the item list is null, nothing is added: neither the item
   * table nor the totals block below it.
   */
  protected void addItemTable(Document document) throws Exception {
    if (vo.getReceiverItem() != null && vo.getReceiverItem().size() > 0) {
      HyperElementTable table = createTable();
      table.installTableData(vo.getReceiverItem());

      ItextTableBuilder builder = new ItextTableBuilder(document, table);
      LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption> ();

      // Sends the manufacturer choice and the MPN checkbox state to the builder, together with the
      // node attribute keys for the manufacturer name and the part number.
      option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintMFG.getValue(), receiverPrintSettingPane.txtPrintMPN.isSelected(),
                                     "bb2.receiverItemManufacturer",
                                     "manufacturerName",
                                     "ManufacturerPartNumber"));

      // Registers the pane's yes/no comments choice, with its label and the item attribute key, so
      // the builder can include item comments.
      option.add(new PrintItemOption(receiverPrintSettingPane.txtPrintComments.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemComments"), "bb2.comments"));

      option.add(new PrintItemOption(receiverPrintSettingPane.
          txtPrintPrivateNotes.getValue(),
                                     PurchasingUtil.getString(
          "PurchaseOrderPrintGenerator.ItemPrivateNotes"),
                                     "bb2.privateNotes"));

      builder.setPrintOption(option);
      PdfPTable itemsTable = builder.getItextTable();

      itemsTable.setSpacingBefore(10);
      // There are 13 relative widths, one for each of the 13 columns built by createTable and in
      // the same order, so adding or removing a column there means changing this array too. The
      // widths sum to 118, which gives the description column 35/118, about 30% of the table.
      itemsTable.setWidths(new float[] {5, 10, 35, 6, 6, 6, 6, 6, 6, 10, 6, 8,8});
      document.add(itemsTable);
      // Builds a two-column label/amount block, right-aligned and 30% of the page width, that sits
      // under the items.
      PdfPTable totalTable = new PdfPTable(2);
      totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
      totalTable.setWidthPercentage(30);
      // These two cells are reused for every totals row, and each row sets their phrase again
      // before calling addCell.
      PdfPCell cell = new PdfPCell();
      PdfPCell cell2 = new PdfPCell();

      //Default for fields
      cell.setBorderWidth(0);
      cell.setBorderWidthTop(1);
      cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

      cell2.setBorderWidth(0);
      cell2.setBorderWidthTop(1);
      cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);

      //SubTotal
      cell.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.SUBTOTAL") + " ",
                                       PrintConstant.VALUE_FONT_8));
      cell2.setPhrase(
          getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(vo.getSubTotal()))+"\n", PrintConstant.VALUE_FONT_8));
      totalTable.addCell(cell);
      totalTable.addCell(cell2);

      // The top border is cleared after the subtotal row, so only that first row has a rule above
      // it.
      cell.setBorderWidthTop(0);
      cell2.setBorderWidthTop(0);

      //Tax
      if (BigDecimal.ZERO.compareTo(vo.getTotalTax()) < 0) {
        cell.setPhrase(getPhraseFromText(WareHouseUtil.getString("ReceiverPrintGenerator.TAX") + " ",
                PrintConstant.VALUE_FONT_8));
        cell2.setPhrase(
                getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalTax()))+"\n", PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        totalTable.addCell(cell2);
      }


      //Discount
      if (BigDecimal.ZERO.compareTo(vo.getTotalDiscount()) < 0) {
        cell.setPhrase(getPhraseFromText(WareHouseUtil.getString(
            "ReceiverPrintGenerator.DISCOUNT") + " ", PrintConstant.VALUE_FONT_8));
        cell2.setPhrase(
            getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalDiscount()))+"\n", PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        totalTable.addCell(cell2);

      }


      //Freight
      if (BigDecimal.ZERO.compareTo(vo.getTotalFreight()) < 0) {
        cell.setPhrase(getPhraseFromText(WareHouseUtil.getString(
            "ReceiverPrintGenerator.FREIGHT") + " ",  PrintConstant.VALUE_FONT_8));
        cell2.setPhrase(
            getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalFreight())+"\n", PrintConstant.VALUE_FONT_8));
        totalTable.addCell(cell);
        totalTable.addCell(cell2);
      }

      //Grand total
      cell.setPhrase(
          getPhraseFromText(WareHouseUtil.getString(
                "ReceiverPrintGenerator.GRANDTOTAL") + "(" + vo.getCurrency() +
                            "): ", PrintConstant.VALUE_FONT));
      // The grand total uses the larger VALUE_FONT, and its label carries the currency, for
      // example "(USD): ".
      cell2.setPhrase(getPhraseFromText(PermissionPanel.getCost(
          ClientUtil.getNumberStringWithTwoDigits(vo.getGrantTotal()))+"\n",
                                        PrintConstant.VALUE_FONT));
      totalTable.addCell(cell);
      totalTable.addCell(cell2);
      // A 60:50 ratio gives the label column about 55% of the block's width.
      totalTable.setWidths(new int[] { 60,50 });
      document.add(totalTable);

    }

  }

  protected boolean shouldRotate() {
    return true;
  }

  /**
   * Joins the receiver label and number with the change-order label and its formatted value,
   * separated by fixed runs of spaces.
   */
  protected String getHeadTableTitle() {
    return WareHouseUtil.getString("ReceiverUIGeneralPane.Receiver")+
        "  " +
        vo.getReceiverNumber() +
        "   " +
        WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder") +
        "  " +
        StringUtil.getChangeOrder(vo.getChangeOrder());
  }

  /**
   * Entries alternate label then value, eight pairs in all. The received date is formatted with
   * its time, while the vendor invoice date is formatted as a date only.
   */
  protected ArrayList<String> getHeardTableData() {
    ArrayList<String> result = new ArrayList<String> ();
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
    result.add(ClientUtil.getTimeLocalString(vo.getDateReceived()));
    result.add(WareHouseUtil.getString("ReceiverPrintGenerator.VendorInvoice"));
    result.add(vo.getVendorInvoice());
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
    result.add(vo.getReceivedBy());
    result.add(WareHouseUtil.getString("ReceiverPrintGenerator.VendorInvoiceDate"));
    result.add(ClientUtil.getDateLocalString(vo.getVendorInvoiceDate()));
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.PO"));
    result.add(vo.getPurchaseOrderNumber());
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
    result.add(vo.getCurrency());
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
    result.add(vo.getBuyer());
    result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));
    result.add(StatusTextField.getShowingText(vo.getStatus()));



    return result;
  }

  /**
   * Six positional entries: the FROM label, the vendor id, two empty strings, the vendor address
   * info and a trailing null. Keep this count and order when editing.
   */
  protected ArrayList<Object> getAddressTableData() {
    ArrayList<Object> result = new ArrayList<Object> ();

    result.add(WareHouseUtil.getString("ReceiverPrintGenerator.FROM"));
    result.add(vo.getVendorId());
    result.add("");
    result.add("");
    result.add(vo.getVendorAddressInfo());
    result.add(null);

    return result;
  }

  /**
   * Four label/value pairs: incoterm, place/port, ship-via and carrier.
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
    // Combines the pane's comments, private-notes, acknowledgment and certificate choices with the
    // receiver's own comments and private notes for the base description block.
    addDescription(document, this.receiverPrintSettingPane.txtPrintComments.getValue(), vo.getComments(),
    	this.receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), vo.getPrivateNotes(),
    	this.receiverPrintSettingPane.txtAcknowledgmentRequired.getValue(), this.receiverPrintSettingPane.txtCertificateRequired.getValue());
  }

  protected boolean isPrintCO() {
    return true;
  }

@Override
public void addXLSData(WritableWorkbook workbook) throws Exception {
	// The sheet is named after the receiver number and inserted first, at index 0.
	WritableSheet sheet = workbook.createSheet(vo.getReceiverNumber(), 0);
	
	HyperElementTable table = createTable();
	
	// This is the zero-based index of the last column; with 13 columns it is 12, and it bounds the
	// header, incoterm and totals rows.
	int maxColumn = table.getColumnCount()-1;	
	int row = printBasicXlsData(sheet, maxColumn);
	
	// Each helper returns the next row to write, and that value is passed on so the sections stack
	// without overlapping.
	row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShippedVia());
	
	table.installTableData(vo.getReceiverItem());
	
	// The pre-increment makes the item table start one row past the row where the incoterm section
	// ended.
	row = XlsPrintUtil.addTableToSheet(sheet, ++row, table, this);
	
	row = printTotal(sheet, row, maxColumn, vo.getSubTotal(), vo.getTotalTax(), vo.getTotalFreight(), vo.getTotalDiscount(), vo.getCurrency());
	
}



	/**
	 * Declares the 13 item columns, each keyed by an attribute of BB2Node elements and given its
	 * header text and, for most columns, a renderer. This column order is the order of the PDF
	 * widths array and sets the XLS column count.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute> ();
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pk.receiverItemNumber",
				WareHouseUtil.getString("ReceiverItemTable.ID"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.partNumber",
				WareHouseUtil.getString("ReceiverItemTable.Part"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description",
				WareHouseUtil.getString("ReceiverItemTable.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity",
				WareHouseUtil.getString("ReceiverItemTable.POQty"), false,
				new bb.gui.swing.NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.bb2PoRecQty",
				WareHouseUtil.getString("ReceiverItemTable.PORec"), false,
				new bb.gui.swing.NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityReceived",
				WareHouseUtil.getString("ReceiverItemTable.QtyRec"), false,
				new bb.gui.swing.NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.locations",
				WareHouseUtil.getString("ReceiverItemTable.Location"), false,
				new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityTraced",
				WareHouseUtil.getString("ReceiverItemTable.QtyTraced"),
				false));
		attributes
				.add(HyperElementTable.createClientProperty("bb2.discount",
						WareHouseUtil
								.getString("ReceiverItemTable.Disc"), false,
						new bb.gui.swing.NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit",
				WareHouseUtil.getString("ReceiverPrintGenerator.CostUnit"),
				false, new bb.gui.swing.CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.taxRate",
				WareHouseUtil.getString("ReceiverPrintGenerator.TaxRate"),
				false, new bb.gui.swing.NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice",
				WareHouseUtil
						.getString("ReceiverItemTable.ExtPrice"),
				false, new CostNumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.status",
				WareHouseUtil.getString("ReceiverItemTable.POStatus"),
				false, new StatusRenderer()));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		
		return table;
	}

}
