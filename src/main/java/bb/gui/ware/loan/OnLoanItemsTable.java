/*
 * Defines the columns of a table of loan items held in BB2Node rows, each carrying an
 * OnLoanItemVO. The constructor builds the column list and registers it for BB2Node.
 * getDescriptionForRow supplies the text shown under each row. The item-number column uses
 * OnLoanItemDetailRenderer so that clicking it opens that item in an OnLoanItemUI tab.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.QtyAndQty;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.editor.ControlledDecimalEditor;
import bb.gui.swing.editor.QtyAndQtyEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.renderer.TextAreaRenderer;

public class OnLoanItemsTable extends HyperElementWithDescriptionTable {
    public OnLoanItemsTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The item-number column is linked to OnLoanItemDetailRenderer, whose actionPerformed
        // receives the row's OnLoanItemVO.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.loanItemNumber", WareHouseUtil.getString("OnLoanItemsTable.Item"), false,
                new OnLoanItemDetailRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("OnLoanItemsTable.Part"), false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partType", WareHouseUtil.getString("OnLoanItemsTable.Type"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil.getString("OnLoanItemsTable.Rev"), false, new RevRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.dwg", WareHouseUtil.getString("OnLoanItemsTable.DWG"), false, new DwgRenderer()));
        // One column shows loan and shipped quantity together through QtyAndQty and is editable.
        // Its editor descriptor is built by concatenation as
        // "bb.gui.swing.editor.QtyAndQtyEditor@true|false|loanQuantity|shippedQuantity".
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.QtyAndQty:loanQuantity+shippedQuantity",
                WareHouseUtil.getString("OnLoanItemsTable.QtyQtyShipped"),
                true,
                QtyAndQty.class,
                new RightRenderer(),
                QtyAndQtyEditor.class.getName() + "@" + true + "|" + false + "|" + "loanQuantity" + "|" + "shippedQuantity"));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil.getString("OnLoanItemsTable.Unit"), false, new CenteredRenderer()));
        // Price per unit is editable only when the user has cost permission. Apart from this
        // column, only the two QtyAndQty columns are created with the editable flag set.
        boolean editable = true;
        if (!PermissionPanel.haveCostPermission()) {
            editable = false;
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.pricePerUnit", WareHouseUtil.getString("OnLoanItemsTable.PriceUnit"), editable, BigDecimal.class,
                new CostControlledDecimalRenderer(), ControlledDecimalEditor.class.getName()));
        // Extended price and discount share one QtyAndQty column whose editor descriptor names
        // arNet and discount in that order. This is the only column marked to take part in row
        // packing.
        ElementAttribute att = HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.QtyAndQty:arNet+discount", WareHouseUtil.getString("OnLoanItemsTable.ExtPriceDisc"), true, QtyAndQty.class, new RightRenderer(), QtyAndQtyEditor.class.getName()
                + "@" + true + "|" + false + "|" + "arNet" + "|" + "discount");
        att.setRowPackParticipable(true);
        attributes.add(att);
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.DeliveryDate(java.util.Date,java.lang.Integer,java.lang.String):delivery+delay+$true",
                WareHouseUtil.getString("OnLoanItemsTable.Delivery"), false, new CenteredRenderer()));
        // The second reference document column comes before the first, which is the reverse of the
        // order on the item form.
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2", WareHouseUtil.getString("OnLoanItemsTable.RefDoc2"), false, new SingleRefDocRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1", WareHouseUtil.getString("OnLoanItemsTable.RefDoc1"), false, new SingleRefDocRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.MfgAndMpn(java.lang.String,java.lang.String):mfg+mpn",
                SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"), false, new TextAreaRenderer(), true, false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("OnLoanItemsTable.Status"), false, new StatusRenderer()));

        // All columns are collected before being registered for BB2Node, and the extend column is
        // set up only after registration.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }

    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // Every row's user object is cast to OnLoanItemVO, so a node holding any other type throws
        // ClassCastException here.
        OnLoanItemVO itemVo = (OnLoanItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        // The description is always put into the map, even when it is null. Comments and notes are
        // added only when ClientUtil.isNullObject says they hold a value.
        result.put(description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getItemComments())) {
            result.put(comments, itemVo.getItemComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getItemNotes())) {
            result.put(notes, itemVo.getItemNotes());
        }
        return result;
    }

    public static class OnLoanItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {

        // Opens the clicked loan item in its own tab
        public void actionPerformed(Component parent, Object value) {
            // Every click builds a new OnLoanItemUI, fills it through setVO and hands it to the
            // main window as a tab.
            OnLoanItemVO item = (OnLoanItemVO) value;
            OnLoanItemUI ui = new OnLoanItemUI();
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }

    }

}
