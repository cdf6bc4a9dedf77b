/*
 * Defines the item grid of an RMA. The constructor registers one column per item property for
 * BB2Node rows, adds the extend column, and strikes through rows whose item status is CANCELLED.
 * Each row's user object is a ReturnMaterialAuthorizationItemVO. getDescriptionForRow turns that
 * object into the description, comment and note texts the parent table shows for the row. The
 * item-number column opens a read-only RmaItemUI tab when activated.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.NCRRenderer;
import bb.gui.swing.renderer.RevRenderer;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class RmaItemsTable extends HyperElementWithDescriptionTable {
    public RmaItemsTable() {
        ArrayList<ElementAttribute> adList = new ArrayList<ElementAttribute>();
        // Each entry binds a property path on the row object to a localized header, a boolean
        // third argument and a renderer.
        adList.add(HyperElementTable.createClientProperty("bb2.pk.rmaItemNumber", SalesUtil.getString("RmaItemsTable.Item"), false, new RmaItemDetailRenderer()));
        // The path names a BB2Part built from three row properties, partNumber, partType and
        // partFrom, so a single column shows the full part.
        adList.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", SalesUtil.getString("RmaItemsTable.Part"), false, new BB2PartWithoutPARenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.partType", SalesUtil.getString("RmaItemsTable.Type"), false, new CenteredRenderer()));
        // The Rev and DWG headers reuse the sales-order item table's text keys.
        adList.add(HyperElementTable.createClientProperty("bb2.revision", SalesUtil.getString("SalesOrderItemsTable.Rev"), false, new RevRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.dwg", SalesUtil.getString("SalesOrderItemsTable.DWG"), false, new DwgRenderer()));
        // Quantity gets true as its third argument unconditionally. Price per unit and discount
        // get PermissionPanel.havePricePermission() instead, evaluated once when the table is
        // built.
        adList.add(HyperElementTable.createClientProperty("bb2.quantity", SalesUtil.getString("RmaItemsTable.Qty"), true, new RightRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.receivedQuantity", SalesUtil.getString("RmaItemsTable.Rec"), false, new RightRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.unit", SalesUtil.getString("RmaItemsTable.Unit"), false, new CenteredRenderer()));
        // The editor spec is the editor class name, then "@true|", then the company decimal
        // length. For example, a setting of 4 yields the class name followed by "@true|4".
        adList.add(HyperElementTable.createClientProperty("bb2.costPerUnit", SalesUtil.getString("RmaItemsTable.PriceUnit"), PermissionPanel.havePricePermission(), BigDecimal.class, new PriceControlledDecimalRenderer(), 
                BB2BigDecimalEditor.class.getName() + "@true|" + CompanySettingsUtil.getDecimalLength()));
        adList.add(HyperElementTable.createClientProperty("bb2.discount", SalesUtil.getString("RmaItemsTable.Disc"), PermissionPanel.havePricePermission(), new PriceControlledDecimalRenderer()));
        // Current and standard cost use the cost-controlled renderer, but cost-when-sold uses the
        // price-controlled one.
        adList.add(HyperElementTable.createClientProperty("bb2.currentCost", SalesUtil.getString("RmaItemsTable.CurrentCost"), false, new CostControlledDecimalRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.currentStdCost", SalesUtil.getString("RmaItemsTable.CurrentStdCost"), false, new CostControlledDecimalRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.salesCost", SalesUtil.getString("RmaItemsTable.CostWhenSold"), false, new PriceControlledDecimalRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.extendPrice", SalesUtil.getString("RmaItemsTable.ExtendedPrice"), false, new PriceNumberwithTwoRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.delivery", SalesUtil.getString("RmaItemsTable.DateReq"), false, new DateRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.ncrNumber", SalesUtil.getString("RmaItemsTable.NCRNumber"), false, new NCRRenderer()));
        adList.add(HyperElementTable.createClientProperty("bb2.status", SalesUtil.getString("RmaItemsTable.Status"), false, new StatusRenderer()));
        // All columns apply to BB2Node rows. getDescriptionForRow relies on those nodes carrying
        // item VOs.
        registerElementClassAttributes(BB2Node.class, adList);   
        
        initExtendColumn();
        StrikethroughFilter strikethroughFilter = new StrikethroughFilter() {

            public boolean needStrikethrough(Object vo) {
                // Non-item rows and null are never struck. The status is compared ignoring case,
                // so "Cancelled" also counts.
                if( vo instanceof ReturnMaterialAuthorizationItemVO ){
                    ReturnMaterialAuthorizationItemVO rmaVO = (ReturnMaterialAuthorizationItemVO)vo;
                    if(rmaVO != null) {
                        if( "CANCELLED".equalsIgnoreCase( rmaVO.getStatus() )){
                            return true;
                        }
                    }
                } 
                return false;
            }
        };         
        this.setStrikethroughFilter(strikethroughFilter); 
    }
    
    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // The cast is unchecked: a user object of another type throws ClassCastException, and a
        // null one throws on getDescription.
        ReturnMaterialAuthorizationItemVO itemVo = (ReturnMaterialAuthorizationItemVO) node.getUserObject();
        Map<String, String> map = new HashMap<String, String>();
        // The description is always put, even when null. Comments and notes are only added when
        // ClientUtil.isNullObject reports them present.
        map.put(description, itemVo.getDescription());
        //Add comments and notes
        if (!ClientUtil.isNullObject(itemVo.getRmaItemComments())) {
            map.put(comments, itemVo.getRmaItemComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getRmaItemPrivateNotes())) {
            map.put(notes, itemVo.getRmaItemPrivateNotes());
        }
        return map;
    }   
    /**
     * Renderer for the item-number column. When activated with the row's item VO, it opens that
     * item in a new read-only RmaItemUI tab of the main window.
     */
    public static class RmaItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {

        public void actionPerformed(Component parent, Object value) {
            ReturnMaterialAuthorizationItemVO item = (ReturnMaterialAuthorizationItemVO) value;
            RmaItemUI itemUI = new RmaItemUI();
            itemUI.setVO(item);
            AbstractMainUI.getInstance().showTab(itemUI);
        }    
    }   
}
