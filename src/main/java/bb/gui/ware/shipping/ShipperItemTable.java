/*
 * Builds the item grid shown inside a shipper, one BB2Node per item with a ShipperItemVO as its
 * user object. The constructor registers the columns in display order. The tracking columns and
 * the unbilled GL columns appear only when company settings turn them on. The table also supplies
 * each row's description, comments, notes and serial text, and opens an item detail tab from the
 * item column. It blocks deleting UNBILLED rows, and in editable mode it copies location and
 * tracking data onto a node before the row is added.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ControlledDecimalPriceAndTotal;
import bb.gui.base.QtyAndQty;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

public class ShipperItemTable extends HyperElementWithDescriptionTable
{
    public ShipperItemTable(boolean isEditable)
    {
        // Columns appear in the order they are added, so the optional columns shift every column
        // after them.
        ArrayList<ElementAttribute> attributes=new ArrayList<ElementAttribute>();
        // The item number column uses the renderer below, whose action opens the item in its own
        // tab.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.shipperItemNumber",
                WareHouseUtil.getString("ShipperItemTable.Item"), false, new ShipperItemDetailRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("ShipperItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType",
                AccountingUtil.getString("ARInvoiceItemTable.PartType"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil
                .getString("ShipperItemTable.Rev"), false, new RevRenderer()));
        // Shows the sales order quantity and the shipped quantity together in one QtyAndQty cell;
        // the next column does the same for the quantity shipped and the back-ordered quantity.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:soQuantity+bb2SoShippedQty", WareHouseUtil
                .getString("ReceiverItemTable.SOShipped"), false, QtyAndQty.class, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:quantityShip+bb2BackOrderQty", WareHouseUtil
                .getString("ShipperItemTable.BackOrdered"), false, QtyAndQty.class, new RightRenderer()));
        // Locations and, below, trackings are the editable columns when isEditable, each using the
        // map renderer and editor given by class name.
        attributes.add(HyperElementTable.createClientProperty("bb2.locations", WareHouseUtil
                .getString("ReceiverItemTable.Location"), isEditable, null, MapRenderer.class.getName(), MapEditor.class.getName()));

        // The tracking column is added only when the company setting enables tracking.
        if(CompanySettingsUtil.isEnableTracking())
        {
            attributes.add(HyperElementTable.createClientProperty("bb2.trackings", QualityUtil
                    .getString("TrackingHomepage.Title"), isEditable, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        }

        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
                .getString("ShipperItemTable.Unit"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal:listPrice+arNet", WareHouseUtil
                .getString("ShipperItemTable.Price"), false, ControlledDecimalPriceAndTotal.class, new PriceControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate", WareHouseUtil
                .getString("ShipperItemTable.Discount"), false, new RightRenderer(),false,false,true));
        attributes.add(HyperElementTable.createClientProperty("bb2.dateShipped", WareHouseUtil
                .getString("ShipperItemTable.DateReq"), false, new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):shipperItemManufacturer",SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"),
                false,new TextAreaRenderer(),true,false,true));
        // Both reference document columns are marked editable whatever isEditable is. This one
        // gives its renderer and editor by class name with an "@false" suffix, while the next one
        // passes a renderer instance.
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1:refDocOnes", WareHouseUtil
                .getString("ShipperItemTable.RefDoc"), true, null, BB2RefdocRenderer.class.getName()+"@false", BB2RefDocEditor.class.getName()+"@false"));
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes", WareHouseUtil
                .getString("ShipperItemTable.RefDoc"), true, null, new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));
        // The unbilled and offset unbilled GL number columns are added only when the company
        // setting reports unbilled mode.
        if(CompanySettingsUtil.isUnbilled())
        {
            attributes.add(HyperElementTable.createClientProperty("bb2.glNumber", WareHouseUtil
                    .getString("ShipperItemTable.UnbilledGLNumber"), false, new GeneralLedgerRenderer()));
            attributes.add(HyperElementTable.createClientProperty("bb2.offsetUnbilledGLNumber", WareHouseUtil
                    .getString("ShipperItemTable.OffsetUnbilledGLNumber"), false, new GeneralLedgerRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.invoiceNumber", WareHouseUtil
                .getString("ShipperItemTable.InvoiceNumber"), false, new InvoiceRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil
                .getString("ShipperItemTable.Status"), false, new StatusRenderer()));
        // The whole list is registered at once for BB2Node rows, so every column must be added
        // before this call.
        registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();
        // The table stays editable so that the reference document buttons open their documents.
        this.setEditable(true);
    }
 
    /**
     * The description is always put, even when it is null. Comments, private notes and serial
     * numbers are put only when ClientUtil.isNullObject says they are not null. The keys
     * description, comments, notes and serials come from the parent class.
     */
    public Map<String,String> getDescriptionForRow(BB2Node node)
    {
        ShipperItemVO itemVo=(ShipperItemVO) node.getUserObject();
        Map<String,String> result=new HashMap<String,String>();
        result.put(description,itemVo.getDescription());
        if(!ClientUtil.isNullObject(itemVo.getShipperItemComments()))
        {
            result.put(comments, itemVo.getShipperItemComments());
        }
        if(!ClientUtil.isNullObject(itemVo.getShipperItemPrivateNotes()))
        {
            result.put(notes, itemVo.getShipperItemPrivateNotes());
        }   
        if(!ClientUtil.isNullObject(itemVo.getSerialNumber()))
        {
            result.put(serials, itemVo.getSerialNumber());
        }
        return result;
    }
    
    /**
     * Renderer for the item column; clicking a cell opens that item's detail window.
     */
    public static class ShipperItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer
    {
        /*
         * (non-Javadoc)
         * 
         * @see bb.gui.swing.renderer.CustomRenderer#actionPerformed(java.awt.Component, java.lang.Object)
         */
        public void actionPerformed(Component parent, Object value)
        {
            // The cell value must be a ShipperItemVO; each click builds a new ShipperItemUI and
            // shows it as a tab of the main window.
            ShipperItemVO item=(ShipperItemVO)value;
            ShipperItemUI ui=new ShipperItemUI();
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    protected boolean isRowDeleteable(BB2Node node)
    {
        ShipperItemVO itemVo=(ShipperItemVO) node.getUserObject();
        // The match is exact and case-sensitive: only a status of exactly UNBILLED blocks
        // deletion, and every other status allows it.
        if(itemVo.getStatus().equals("UNBILLED"))
        {
            return false;
        }
        return true;
    }  
    @Override
    protected void beforeRowAdded(BB2Node node)
    {
        // Read-only tables skip the copy, so nodes added there keep their data unchanged.
        if (!isEditable()) { return; }
        try
        {
            // Copies location and tracking data onto the node, using ShipperItemVO as the class;
            // any failure is shown to the user and the method returns normally.
            ClientUtil.copyAndPutLocAndTraToNode(node, ShipperItemVO.class);
        }
        catch (Exception e)
        {
            ClientUtil.showException(e);
        }
    }
}
