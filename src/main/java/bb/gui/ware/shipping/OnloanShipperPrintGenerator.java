/*
 * Prints one on-loan shipper as a PDF through iText and as an Excel sheet through jxl by filling
 * the hooks of TemplateGenerator. The VO comes from the print setting pane once, in the
 * constructor. The pane's txtPrintComments, txtPrintPrivateNotes, acknowledgment and certificate
 * values are read at print time to decide what text is included. The header, address and incoterm
 * hooks return flat positional lists of labels and values. The PDF and XLS item tables both come
 * from the private createTable, so both outputs have the same thirteen columns.
 */
package bb.gui.ware.shipping;

import bb.common.OnloanShipperVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ControlledDecimalPriceAndTotal;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class OnloanShipperPrintGenerator extends TemplateGenerator{
    private OnloanShipperVO vo = null;
    private OnloanShipperPrintSettingPane settingPane = null;

    /**
     * vo is captured once. If the pane's data object is replaced later, this generator still
     * prints the old one.
     */
    protected OnloanShipperPrintGenerator(OnloanShipperPrintSettingPane ui){
        this.settingPane = ui;
        vo =(OnloanShipperVO)ui.getData();
    }
    @Override
    protected void addItemTable(Document document) throws Exception {
        // When the item list is null or empty, the whole item table is skipped, so no header-only
        // table is printed.
        if(vo.getOnloanShipperItems()!=null&&vo.getOnloanShipperItems().size()>0){
            HyperElementTable table = createTable();
            table.installTableData(vo.getOnloanShipperItems());
            ItextTableBuilder builder = new ItextTableBuilder(document, table);
            LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
            // Each option pairs a print-setting value with a label and an item property key.
            // Description and item comments are both controlled by the comments setting, and
            // private notes by their own setting. LinkedHashSet keeps them in this order.
            option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), BB2Translator.getString("PartDescription"), "bb2.description"));
            option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemComments"), "bb2.shipperItemComments"));
            option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"), "bb2.shipperItemPrivateNotes"));
            builder.setPrintOption(option);
            PdfPTable itemsTable = builder.getItextTable();
            // Adds 10 points of space above the items table, separating it from the content above
            // it.
            itemsTable.setSpacingBefore(10f);
            document.add(itemsTable);
        }
    }

    @Override
    protected boolean shouldRotate() {
        return true;
    }
    @Override
    protected boolean isPrintCO() {
        return true;
    }
    @Override
    protected String getHeadTableTitle() {
        // Builds the title from the shipper label and number, then the CO label and the change
        // order formatted by StringUtil.getChangeOrder, separated by fixed runs of spaces.
        return WareHouseUtil.getString("ShipperUIGeneralPane.Shipper")+"  "+vo.getLnShipperNumber()+"   "
                +WareHouseUtil.getString("ShipperUIGeneralPane.CO")+"  "+ StringUtil.getChangeOrder(vo.getChangeOrder());
    }

    @Override
    protected ArrayList<String> getHeardTableData() {
        // The list alternates label and value. Customer PO is always printed with an empty value.
        // The two empty strings at the end add a tenth, blank pair, for 20 entries in all.
        ArrayList<String> result = new ArrayList<String>();
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipDate"));
        result.add(ClientUtil.getTimeLocalString(vo.getShippedDate()));
        result.add(WareHouseUtil.getString("ShipperUIPane.Lender"));
        result.add(vo.getSalesman());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerID"));
        result.add(vo.getCustomerId());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.OnLoan"));
        result.add(vo.getLoanNumber());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerPO"));
        result.add("");
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Terms"));
        result.add(vo.getTerms());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy"));
        result.add(vo.getShippedBy());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Status"));
        result.add(StatusTextField.getShowingText(vo.getStatus()));
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.TrackingNumber"));
        result.add(vo.getTracking());
        result.add("");
        result.add("");
        return result;
    }

    @Override
    protected ArrayList<Object> getAddressTableData() {
        // The order matters: the bill-to label and id, the ship-to label and id, then the bill-to
        // and ship-to address info.
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
        result.add(vo.getBillToId());
        result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
        result.add(vo.getShipToId());
        result.add(vo.getBillToAddressInfo());
        result.add(vo.getShipToAddressInfo());
        return result;
    }

    @Override
    protected ArrayList<String> getIncotermInfo() {
        // Four label/value pairs: incoterm, place or port, ship via, carrier.
        ArrayList<String> list = new ArrayList<String>();
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm"));
        list.add(vo.getIncoterm());
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.IncotermPlacePort"));
        list.add(vo.getIncotermPlacePort());
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
        list.add(vo.getShipVia());
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier"));
        list.add(vo.getCarrier());
        return list;
    }

    @Override
    protected void addDescription(Document document) throws Exception {
        // Each text block is passed together with its print setting, followed by the
        // acknowledgment-required and certificate-required flags.
        addDescription(document, settingPane.txtPrintComments.getValue(),
                vo.getShipperComments(), settingPane.txtPrintPrivateNotes.getValue(), vo.getShipperPrivateNotes(),
                settingPane.txtAcknowledgmentRequired.getValue(), settingPane.txtCertificateRequired.getValue());
    }

    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the shipper number and inserted as the first sheet.
        WritableSheet sheet = workbook.createSheet(vo.getLnShipperNumber(), 0);
        HyperElementTable table = createTable();
        table.installTableData(vo.getOnloanShipperItems());
        // These twelve widths, in characters, apply to columns 0 to 11. The item table has 13
        // columns, so the last column, status, keeps the default width.
        int[] width = {5, 11, 10, 10, 15, 10, 10, 10, 6, 15, 15, 15};
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }
        // With 13 columns this is 12. It is passed to the header, incoterm and total writers as
        // the last column index.
        int maxColumn = table.getColumnCount() - 1;
        int row = 0;
        // Each writer returns the next free row, so row is threaded through the calls. The
        // increments leave one blank row before the item table and one before the totals.
        row = printBasicXlsData(sheet, maxColumn);
        row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShipVia());

        row++;
        row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this);
        // Totals are written only for users with cost permission. Other users get an item table
        // with no totals.
        if(PermissionPanel.haveCostPermission()){
            row++;
            row = printTotal(sheet, row, maxColumn, vo.getArTotal(), vo.getArTax(), vo.getArFreight(), vo.getArDiscount(), vo.getCurrency());
        }
    }
    /**
     * Item columns shared by the PDF and XLS output. Item number is read through the "pk." path,
     * unlike the other keys.
     */
    private HyperElementTable createTable(){
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.lnShipperItemNumber", WareHouseUtil.getString("ShipperItemTable.Item"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ShipperItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType", AccountingUtil.getString("ARInvoiceItemTable.PartType"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil.getString("ShipperItemTable.Rev"), false, new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.loanQuantity", WareHouseUtil.getString("ShipperItemTable.loanQuantity"), false, new RightRenderer()));
        // Shipped and received quantities are both drawn in red.
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityShip", WareHouseUtil.getString("ShipperItemTable.QtyShipped"), false, new ColorfulRenderer(Color.RED)));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityRec", WareHouseUtil.getString("ShipperItemTable.QtyRec"), false, new ColorfulRenderer(Color.RED)));
        attributes.add(HyperElementTable.createClientProperty("bb2.serialNumber", WareHouseUtil.getString("ShipperItemTable.Serial"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("ShipperItemTable.Unit"), false, new CenteredRenderer()));
        // The price column joins listPrice and paid into a ControlledDecimalPriceAndTotal. The
        // class is given explicitly, and the value is shown with the cost-controlled renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal:listPrice+paid", WareHouseUtil.getString("ShipperItemTable.Price"), false, ControlledDecimalPriceAndTotal.class, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate", WareHouseUtil.getString("ShipperItemTable.Discount"), false, new RightRenderer(), false, false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.dateShipped", WareHouseUtil.getString("ShipperItemTable.DateReq"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("ShipperItemTable.Status"), false, new StatusRenderer()));
        table.registerElementClassAttributes(BB2Node.class, attributes);
        return table;
    }
}
