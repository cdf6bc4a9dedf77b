/*
 * Produces the PDF printout and the spreadsheet export for one RTV shipper. The shipper value
 * object is taken from the settings pane when the generator is constructed. The base
 * TemplateGenerator calls the overridden hooks for the header title, the header label/value list,
 * the address and incoterm data, the description block and the item table; shouldRotate and
 * isPrintCO both return true. The PDF item table and the XLS sheet each build a fresh
 * HyperElementTable through createTable, and its price columns depend on the pane's SO cost
 * choice.
 */
package bb.gui.ware.shipping;

import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.StatusRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class RTVShipperPrintGenerator extends TemplateGenerator {
    /**
     * Read once from the pane's data in the constructor, so the pane's data must already be
     * loaded, and later changes to it are not seen here.
     */
    private RtvShipperVO vo=null;
    private RTVShipperPrintSettingPane settingPane=null;
    
    protected RTVShipperPrintGenerator(RTVShipperPrintSettingPane ui){
        this.settingPane=ui;
        vo=(RtvShipperVO) settingPane.getData();
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        // With a null or empty item list, no item table is added to the document at all.
        if (vo.getRtvShipperItems() != null && vo.getRtvShipperItems().size() > 0) {
            HyperElementTable table = createTable();
            table.installTableData(vo.getRtvShipperItems());
            ItextTableBuilder generator =new ItextTableBuilder(document,table);
            // LinkedHashSet keeps insertion order, so the comments option comes before the private
            // notes option. Each option pairs the pane's yes/no choice with a label and the row
            // property key it prints.
            LinkedHashSet<PrintItemOption> option=new LinkedHashSet<PrintItemOption>();
            option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(),PurchasingUtil.getString
                    ("PurchaseOrderPrintGenerator.ItemComments"),"bb2.comments"));
            option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(),PurchasingUtil.getString
                    ("PurchaseOrderPrintGenerator.ItemPrivateNotes"),"bb2.notes"));
            generator.setPrintOption(option);
            PdfPTable itemsTable = generator.getItextTable();
            // Adds ten points of space above the item table, separating it from the content before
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
        // Joins the parts with fixed gaps: shipper label, two spaces, shipper number, three
        // spaces, CO label, two spaces, formatted change order.
        return WareHouseUtil.getString("ShipperUIGeneralPane.Shipper") + "  " + vo.getRtvShipperNumber() + "   "
        +WareHouseUtil.getString("ShipperUIGeneralPane.CO") + "  " + StringUtil.getChangeOrder(vo.getChangeOrder());
    }

    @Override
    protected ArrayList<String> getHeardTableData() {
        ArrayList<String> result=new ArrayList<String>();
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipDate"));
        result.add(ClientUtil.getTimeLocalString(vo.getShippedDate()));
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
        result.add(vo.getSalesman());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.VendorID"));
        result.add(vo.getVendorId());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.RTV"));
        result.add(vo.getRtvNumber());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerPO"));
        result.add("");
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Terms"));
        result.add(vo.getTerms());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy"));
        result.add(vo.getShippedBy());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Status"));
        result.add(GeneralUtil.getString("GeneralStatusComboBox." + vo.getStatus()));
        return result;
    }

    @Override
    protected ArrayList<Object> getAddressTableData() {
        // Six entries in fixed order: the TO label and bill-to id, the ship label and ship-to id,
        // then the bill-to and ship-to address info.
        ArrayList<Object> result=new ArrayList<Object>();
        result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
        result.add(vo.getBilltoId());
        result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
        result.add(vo.getShipToId());
        result.add( vo.getBillToAddressInfo());
        result.add( vo.getShipToAddressInfo());
        return result;
    }

    @Override
    protected ArrayList<String> getIncotermInfo() {
        // Four label/value pairs: incoterm, incoterm place or port, ship via and carrier.
        ArrayList<String> list=new ArrayList<String>();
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
        // Passes the pane's yes/no choices for comments, private notes, acknowledgment and
        // certificate, together with the shipper's own comments and notes, to the inherited
        // overload.
        addDescription(document,settingPane.txtPrintComments.getValue(),vo.getComments(),
                settingPane.txtPrintPrivateNotes.getValue(),vo.getNotes(),settingPane.txtAcknowledgmentRequired.getValue(),
                settingPane.txtCertificateRequired.getValue());
    }
    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the shipper number and placed first in the workbook.
        WritableSheet sheet =workbook.createSheet(vo.getRtvShipperNumber(), 0);
        HyperElementTable table=createTable();
        table.installTableData(vo.getRtvShipperItems());
        // Only the first nine columns get a fixed width. createTable yields seven columns without
        // SO cost and ten with it, so in that case the tenth column keeps the default width.
        int[] width={5,11,20,10,10,10,10,10,6};
        for(int i=0;i<width.length;i++){
            sheet.setColumnView(i, width[i]);
        }
        // Index of the last column: 6 for seven columns, 9 for ten. The header and total helpers
        // span up to this index.
        int maxColumn=table.getColumnCount() - 1;
        int row=0;
         //print header
        row=printBasicXlsData(sheet,maxColumn);
        //print Incoterm
        row=printIncoterm(sheet,row,maxColumn,vo.getIncoterm(),vo.getIncotermPlacePort(),vo.getCarrier(),
                vo.getShipVia());
        row++;
        //print table
        row=XlsPrintUtil.addTableToSheet(sheet,0, row, table,true,this);
        //print total
        if(PermissionPanel.haveCostPermission()){
            row++;
            row=printTotal(sheet,row,maxColumn,vo.getApTotal(),vo.getApTax(),
                    vo.getApFreight(),vo.getApDiscount(),vo.getCurrency());
        }
    }
    
    /**
     * Builds a new table on each call. List price, paid and unit columns appear only when the
     * pane's SO cost option is yes.
     */
    private HyperElementTable createTable(){
        HyperElementTable table=new HyperElementTable();
        ArrayList<ElementAttribute> properties = new ArrayList<ElementAttribute>();

        properties.add(HyperElementTable.createClientProperty("bb2.pk.rtvShipperItemNumber",
                WareHouseUtil.getString("ShipperPrintGenerator.Item"), false)); //$NON-NLS-1$
        properties.add(HyperElementTable.createClientProperty("bb2.partNumber", WareHouseUtil.getString("ShipperPrintGenerator.partNumber"),false)); //$NON-NLS-1$
        properties.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ShipperPrintGenerator.description"),false)); //$NON-NLS-1$
        properties.add(HyperElementTable.createClientProperty("bb2.qty", WareHouseUtil.getString("ShipperPrintGenerator.soQuantity"),false,new NumberRenderer())); //$NON-NLS-1$
        properties.add(HyperElementTable.createClientProperty("bb2.qtyShip", WareHouseUtil.getString("ShipperPrintGenerator.quantityShip"),false,new NumberRenderer())); //$NON-NLS-1$

        if(settingPane.txtSOCost.getValue()){
            properties.add(HyperElementTable.createClientProperty("bb2.listPrice", WareHouseUtil.getString("ShipperPrintGenerator.listPrice"),false,new CostControlledDecimalRenderer())); //$NON-NLS-1$
            properties.add(HyperElementTable.createClientProperty("bb2.paid", WareHouseUtil.getString("ShipperPrintGenerator.Paid"), false,new CostNumberwithTwoRenderer())); //$NON-NLS-1$
            properties.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("ShipperItemTable.Unit"),false)); //$NON-NLS-1$
        }
        properties.add(HyperElementTable.createClientProperty("bb2.serial", WareHouseUtil.getString("ShipperPrintGenerator.serialNumber"),false)); //$NON-NLS-1$
        
        properties.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("ShipperItemTable.Status"), false,new StatusRenderer())); //$NON-NLS-1$

        table.registerElementClassAttributes(BB2Node.class, properties);
        return table;
    }
}
