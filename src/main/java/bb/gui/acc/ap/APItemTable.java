/*
 * Builds a table of payable line items whose columns depend on three flags: editable, print and
 * DM. Each column binds a BB2Node property path to a localized header, an editable flag and a
 * renderer. The list is registered for BB2Node, and each row also gets a map of description,
 * comments and notes. DM mode relabels the received-quantity columns as shipped quantities and the
 * receiver column as an RTV shipper.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.ReceiverRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import twaver.ElementAttribute;

public class APItemTable extends HyperElementWithDescriptionTable {
    /**
     * Field initializers run before the constructor body, so the DM branch below replaces these
     * labels before any column uses them.
     */
    String recQty = AccountingUtil.getString("APInvoiceUIReceiverItemTable.RecQty");
    String qtyRec = AccountingUtil.getString("APInvoiceUIReceiverItemTable.QtyRec");
    public APItemTable(boolean isEditable, boolean isPrint, boolean isDM) {
        if(isDM) {
            recQty = AccountingUtil.getString("APInvoiceUIReceiverItemTable.ShippedQty");
            qtyRec = AccountingUtil.getString("APInvoiceUIReceiverItemTable.QtyShipped");
        }

        List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Columns appear in the order they are added. The arguments are property path, header,
        // editable flag and renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.apItemNumber",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Item"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        // The part type column appears only on screen, not in print.
        if (!isPrint) {
            attributes.add(HyperElementTable.createClientProperty("bb2.partType",
                                                                  WareHouseUtil.getString("ReceiverItemTable.Type"), false, new CenteredRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.revision",
                                                              PurchasingUtil.getString("PurchaseOrderItemsTable.Rev"), false, new RevRenderer()));
        // The description column is added only for print. On screen, getDescriptionForRow also
        // supplies the description.
        if (isPrint) {
            attributes.add(HyperElementTable.createClientProperty("bb2.Description",
                                                                  PurchasingUtil.getString("PurchaseOrderItemsTable.Description"), false));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Qty"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.poRecQty",
                                                              recQty, false, new RightRenderer()));
        // Received quantity is the only quantity column that follows isEditable. It is drawn with
        // a red renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.qtyReceived",
                                                              qtyRec,
                                                              isEditable, new ColorfulRenderer(Color.RED)));
        attributes.add(HyperElementTable.createClientProperty("bb2.unit",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Unit"), false, new CenteredRenderer()));
        // Unit cost and tax rate are editable only when isEditable is true. Discount and extended
        // price are always read-only.
        attributes.add(HyperElementTable.createClientProperty("bb2.cost",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.CostUnit"), isEditable, new ControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.taxRate",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Tax"), isEditable, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.discount",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Disc"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.apNet",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.ExtPrice"), false, new NumberwithTwoRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.condition",
                                                              AccountingUtil.getString("APInvoiceUIReceiverItemTable.Condition"), false));
        // The manufacturer and MPN column renders a collection with a text-area renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):accountsPayableItemManufacturer",
                                                              SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"), false, new twaver.table.renderer.TextAreaRenderer(), true, false, true));
        if (!isPrint) {
            // Both reference-document columns are editable whatever isEditable is. The first gets
            // its renderer and editor as class-name strings with an "@false" suffix. The second
            // gets a renderer instance and a plain editor class name.
            attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1:refDocOnes",
                                                                  AccountingUtil.getString("APInvoiceUIReceiverItemTable.RefDoc1"), true, null,BB2RefdocRenderer.class.getName()+"@false",BB2RefDocEditor.class.getName()+"@false"));
            attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2:refDocTwoes",
                                                                  AccountingUtil.getString("APInvoiceUIReceiverItemTable.RefDoc2"), true, null,new BB2RefdocRenderer(),BB2RefDocEditor.class.getName()));
          }
          // Only the screen layouts get the receiver and account columns. Non-DM labels the
          // receiver column as a receiver, DM labels it as an RTV shipper, and print gets neither
          // column.
          if (!isDM && !isPrint) {
              attributes.add(HyperElementTable.createClientProperty("bb2.receiverNumber",
                                                                  AccountingUtil.getString("Generailedger.Receiver"), false, new ReceiverRenderer()));
              attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber",
                                                                  AccountingUtil.getString("APItemListResult.ACCT"), false, new ChartOfAccountRenderer()));
          }else if(isDM && !isPrint){
              attributes.add(HyperElementTable.createClientProperty("bb2.receiverNumber",
                                                                  WareHouseUtil.getString("RtvShipperListResult.RTVShipper"), false, new ReceiverRenderer()));
              attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber",
                                                                  AccountingUtil.getString("APItemListResult.ACCT"), false, new ChartOfAccountRenderer()));
          }

            // Status is always the last column. The screen layout has 19 columns and the print
            // layout has 15: print drops type, both reference documents, receiver and account, and
            // adds description.
            attributes.add(HyperElementTable.createClientProperty("bb2.status",
                                                                  AccountingUtil.getString("APInvoiceUIReceiverItemTable.PayableStatus"), false, new StatusRenderer()));

        // Columns are registered before initExtendColumn runs. The table is marked editable as a
        // whole, and the per-column flags above decide which cells can actually be changed.
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();
        this.setEditable(true);
    }

    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // Each row's user object must be an AccountsPayableItemVO, or the cast fails.
        AccountsPayableItemVO itemVo=(AccountsPayableItemVO)node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        // The description is always put, even if it is null. Comments and notes are added only
        // when ClientUtil.isNullObject says they are present.
        result.put(description, itemVo.getDescription());
        if(!ClientUtil.isNullObject(itemVo.getComments())){
            result.put(comments, itemVo.getComments());
        }
        if(!ClientUtil.isNullObject(itemVo.getNotes())){
            result.put(notes, itemVo.getNotes());
        }
        return result;
    }
}
