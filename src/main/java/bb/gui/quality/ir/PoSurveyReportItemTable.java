/*
 * Sets up the item table for a PO survey report, with twelve client-property columns on each row.
 * The received and qualified quantities and the inspection text columns can be edited only when
 * the constructor gets true. A property-change listener on the data box keeps qualified ≤ received
 * ≤ ordered for edits: when an edit breaks this, it shows a message and puts the old value back.
 * The isUpdate flag is shared between these checks and the write-back, so a change that arrives
 * during a check is ignored.
 */
package bb.gui.quality.ir;

import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class PoSurveyReportItemTable extends HyperElementTable {
    /**
     * Set while a listener branch runs, including its own write-back of the old value; any
     * property change that arrives while it is true returns at once.
     */
    boolean isUpdate = false;
    public PoSurveyReportItemTable() {
        // The default is read-only: every column's edit flag is false and the table itself is not
        // editable.
        this(false);
    }
    public PoSurveyReportItemTable(boolean editable) {
        ArrayList<ElementAttribute> ats = new ArrayList<ElementAttribute>();

        // Each key is this prefix plus a property name; the listener below builds the same keys,
        // so the two must change together.
        final String str = "bb2.";
        //item
        ats.add(createClientProperty(str + "pk.srItemNumber", QualityUtil
                .getString("RfqItemMfrTable.Item"), false));


        ats.add(HyperElementTable.createClientProperty(str + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                QualityUtil.getString("RfqItemMfrTable.partNumber"), false, new BB2PartRenderer()));

        //description
        ats.add(HyperElementTable.createClientProperty(str + "description",
                QualityUtil.getString("RfqItemMfrTable.description"), false,
                true));

        //unit
        ats.add(HyperElementTable.createClientProperty(str + "unit",
                QualityUtil.getString("RfqItemMfrTable.unit"), false));

        //Quantity Ordered
        ats.add(HyperElementTable.createClientProperty(str + "quantityOrdered",
                QualityUtil.getString("RfqItemMfrTable.quantityOrdered")
                , false
                , new NumberRenderer()));
        //Quantity Received
        ats.add(HyperElementTable.createClientProperty(str +
                "quantityReceived",
                QualityUtil.getString("RfqItemMfrTable.quantityReceived")
                , editable
                , new NumberRenderer()));
        //Quantity Qualified
        ats.add(HyperElementTable.createClientProperty(str + "quantityQualified",
                QualityUtil.getString("RfqItemMfrTable.quantityQualified")
                , editable,
                new NumberRenderer()));

        //DWG
        ats.add(HyperElementTable.createClientProperty(str + "dwg",
                QualityUtil.getString("RfqItemMfrTable.dwg")
                , editable
                ));

        //material specification
        ats.add(HyperElementTable.createClientProperty(str +
                "specification",
                QualityUtil.getString("RfqItemMfrTable.Specification")
                , editable
                , true
                ));
        //test report
        ats.add(HyperElementTable.createClientProperty(str +
                "testReport",
                QualityUtil.getString("PoSurveyReportItemTable.testReport")
                , editable
                , true
                ));
        //pack condition
        ats.add(HyperElementTable.createClientProperty(str +
                "packCondition",
                QualityUtil.getString("RfqItemMfrTable.PackCondition")
                , editable
                , true
                ));

        //sr result
        ats.add(HyperElementTable.createClientProperty(str +
                "srResult",
                QualityUtil.getString("RfqItemMfrTable.SrResult")
                , editable
                ));


        registerElementClassAttributes(ats);
        initExtendColumn();
        this.setEditable(editable);

        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                if(isUpdate)
                    return;
               final String str = "bb2.";
               String name = TWaverUtil.getPropertyName(evt);
               // The source is cast to BB2Node, so rows put into this table need to be BB2Node
               // elements.
               BB2Node node = (BB2Node)evt.getSource();
               if(name.equals(str+"quantityReceived")){
                   // Example: with ordered 10, a new received value of 12 gives compareTo 1, so
                   // the message shows and the previous value is restored; a new value of 10 gives
                   // 0 and is kept.
                   isUpdate = true;
                   // The quantities are read as BigDecimal; an empty new value skips the check,
                   // and an empty ordered quantity throws a NullPointerException in compareTo.
                   BigDecimal qty = (BigDecimal)node.getClientProperty(str
                           + "quantityOrdered");
                   BigDecimal qr = (BigDecimal)evt.getNewValue();
                   if(qr != null && qr.compareTo(qty) > 0){
                       CommonUI.showMessage(PoSurveyReportItemTable.this,
                        QualityUtil
                        .getString("PoSurveyReportItemTable.QuantityReceivedCantbeBiggerthanQuantityOrdered"));
                       BigDecimal oldQr = (BigDecimal)evt.getOldValue();
                       // If this write raises another change event, isUpdate, still true here,
                       // makes the listener skip it.
                       node.putClientProperty(str + "quantityReceived", oldQr);
                   }
                   isUpdate = false;
               }else if(name.equals(str+"quantityQualified")){
                   isUpdate = true;
                   BigDecimal qr = (BigDecimal)node.getClientProperty(str + "quantityReceived");
                   BigDecimal qq = (BigDecimal)evt.getNewValue();
                   // Unlike the received check, a missing received value also skips this check.
                   // Example: received 4 with qualified 5 is rejected and reverted, while received
                   // 4 with qualified 4 is kept.
                   if(qq != null && qr != null && qq.compareTo(qr) > 0){
                       CommonUI.showMessage(PoSurveyReportItemTable.this,
                        QualityUtil
                        .getString("PoSurveyReportItemTable.QuantityQualifiedCantbeBiggerthanQuantityReceived"));
                       BigDecimal oldQr = (BigDecimal)evt.getOldValue();
                       node.putClientProperty(str + "quantityQualified", oldQr);
                   }
                   isUpdate = false;
               }
            }
        });
    }
}
