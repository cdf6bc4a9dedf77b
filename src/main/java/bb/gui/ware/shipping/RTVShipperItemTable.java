/*
 * Builds the grid of return-to-vendor shipper items, where each row is a BB2Node whose user object
 * is an RtvShipperItemVO. The constructor registers one column attribute per property key. It adds
 * a tracking column only when the company setting enables tracking, and a debit memo column only
 * when the table is built as not editable. getDescriptionForRow supplies each row's description
 * text, plus its comments and notes when they are present. beforeRowAdded copies location and
 * tracking data onto a node before it is added, but only while the table is editable.
 */
package bb.gui.ware.shipping;

import bb.common.RtvShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class RTVShipperItemTable extends HyperElementWithDescriptionTable {
    
    /**
     * create a RTVShipperItemTable
     * @param isEditable when false, the debit memo column is shown
     */
    public RTVShipperItemTable(boolean isEditable) {
        // Column attributes are registered in the order of this list, so each conditional entry
        // below shifts the position of every column added after it.
        ArrayList<ElementAttribute> properties = new ArrayList<ElementAttribute>();

        properties.add(createClientProperty("bb2.pk.rtvShipperItemNumber",
                WareHouseUtil.getString("ShipperItemTable.Item"), false, //$NON-NLS-1$
                new CenteredRenderer()));
        // This key, like the price and discount keys below, names a class followed by several
        // fields joined by '+'; the renderer passed with it draws that combined value in one cell.
        properties.add(createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", 
                WareHouseUtil.getString("ShipperItemTable.Part"), false, new BB2PartWithoutPARenderer())); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.partType", 
                AccountingUtil.getString("ARInvoiceItemTable.PartType"),false,new CenteredRenderer())); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.revision", 
                WareHouseUtil.getString("ShipperItemTable.Rev"),false,new RevRenderer())); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.qty",
                WareHouseUtil.getString("RTVShipperItemTable.qty"), false, new RightRenderer())); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.qtyShip",
                WareHouseUtil.getString("ShipperItemTable.QtyShipped"), false, new ColorfulRenderer(Color.RED))); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.serial",
                WareHouseUtil.getString("ShipperItemTable.Serial"), false)); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.unit", 
                WareHouseUtil.getString("ShipperItemTable.Unit"), false, //$NON-NLS-1$
                new CenteredRenderer()));
        properties.add(createClientProperty("bb2.Object:bb.gui.base.ControlledDecimalPriceAndTotal:listPrice+apSub", 
                WareHouseUtil.getString("ShipperItemTable.Price"), false, new CostControlledDecimalRenderer())); //$NON-NLS-1$
        properties.add(createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:discount+taxRate", 
                WareHouseUtil.getString("ShipperItemTable.Discount"), false, new RightRenderer(),false,false,true)); //$NON-NLS-1$
        
        // Locations, and trackings below, are the only columns passed true as the third argument,
        // and they take renderer and editor class names instead of a renderer instance.
        properties.add(createClientProperty("bb2.locations",
                WareHouseUtil.getString("TransferShipperItemsTable.Location"), true, null, MapRenderer.class.getName(), //$NON-NLS-1$
                MapEditor.class.getName()));
        // The tracking column exists only when tracking is enabled, so the column count depends on
        // company settings as well as on the constructor flag.
        if(CompanySettingsUtil.isEnableTracking()) {
            properties.add(createClientProperty("bb2.trackings",
                    QualityUtil.getString("TrackingHomepage.Title"), true, null, MapRenderer.class.getName(), //$NON-NLS-1$
                    MapEditor.class.getName()));
        }
        
        properties.add(createClientProperty("bb2.dateShipped",
                WareHouseUtil.getString("ShipperItemTable.DateReq"), false, new DateRenderer())); //$NON-NLS-1$
        // The constructor flag only decides whether the debit memo column is added.
        if(!isEditable){
            properties.add(createClientProperty("bb2.apNumber", 
                    AccountingUtil.getString("APItemListResult.DebitMemo"), false,new APaymentRenderer())); //$NON-NLS-1$
        }
        properties.add(createClientProperty("bb2.status",
                WareHouseUtil.getString("ShipperItemTable.Status"), false, new StatusRenderer())); //$NON-NLS-1$
        
        // Registration runs once, after every column attribute has been collected;
        // initExtendColumn follows it.
        registerElementClassAttributes(BB2Node.class, properties);
        initExtendColumn();
        
        // This runs whatever value isEditable had, so the constructor flag does not control the
        // table's editable mode.
        this.setEditable(true);
    }
    
    /**
     * Casts the row's user object to RtvShipperItemVO, so a node carrying any other object fails
     * with ClassCastException. The description entry is always put. Comments and notes are put
     * only when ClientUtil.isNullObject rejects them, so a row without them yields a map with just
     * the description key.
     */
    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        RtvShipperItemVO itemVo=(RtvShipperItemVO) node.getUserObject();
        Map<String, String> disMap = new HashMap<String, String>();
        disMap.put(description, itemVo.getDescription());
        if(!ClientUtil.isNullObject(itemVo.getComments()))
            disMap.put(comments, itemVo.getComments());
        if(!ClientUtil.isNullObject(itemVo.getNotes()))
            disMap.put(notes, itemVo.getNotes());
        return disMap;
    }
    
    /**
     * copy and put location and tracking to node before adding node
     */
    @Override
    protected void beforeRowAdded(BB2Node node) {
        // When the table is not editable, nodes are added unchanged, without copied location or
        // tracking data.
        if (!isEditable())
            return;

        // Any failure is shown to the user and swallowed, so this method still returns normally to
        // its caller.
        try {
            ClientUtil.copyAndPutLocAndTraToNode(node, RtvShipperItemVO.class);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }
}
