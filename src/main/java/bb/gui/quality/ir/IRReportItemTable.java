/*
 * A table of report items whose columns bind to "bb2."-prefixed client properties of each row
 * node. The received and qualified quantities and the later check columns follow the constructor's
 * editable flag, and the first five columns are never editable. A data-box listener enforces
 * received ≤ ordered and qualified ≤ received. When a new value breaks its bound, the listener
 * shows a message and writes the old value back. The shared isUpdate flag stops that write-back,
 * which fires the listener again, from being checked a second time.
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

public class IRReportItemTable extends HyperElementTable {

    /**
     * True only while the listener is handling a quantity change.
     */
    boolean isUpdate = false;

    public IRReportItemTable() {
        // The no-argument table is read-only.
        this(false);
    }

    public IRReportItemTable(boolean editable) {
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        // Every column key and every key the listener compares starts with this prefix.
        String prefix = "bb2.";
        attributes.add(createClientProperty(prefix + "pk.srItemNumber",
                                            QualityUtil.getString("RfqItemMfrTable.Item"), false));
        attributes.add(createClientProperty(prefix + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
                                            QualityUtil.getString("RfqItemMfrTable.partNumber"), false,
                                            new BB2PartRenderer()));
        attributes.add(createClientProperty(prefix + "description",
                                            QualityUtil.getString("RfqItemMfrTable.description"), false,
                                            true));
        attributes.add(createClientProperty(prefix + "unit",
                                            QualityUtil.getString("RfqItemMfrTable.unit"), false));
        attributes.add(createClientProperty(prefix + "quantityOrdered",
                                            QualityUtil.getString("RfqItemMfrTable.quantityOrdered"), false,
                                            new NumberRenderer()));
        // Received and qualified quantities use NumberRenderer and are editable only when the flag
        // is set.
        attributes.add(createClientProperty(prefix + "quantityReceived",
                                            QualityUtil.getString(
"RfqItemMfrTable.quantityReceived"), editable, new NumberRenderer()));
        attributes.add(createClientProperty(prefix + "quantityQualified",
                                            QualityUtil.getString(
"RfqItemMfrTable.quantityQualified"), editable, new NumberRenderer()));
        attributes.add(createClientProperty(prefix + "dwg",
                                            QualityUtil.getString("RfqItemMfrTable.dwg"), editable));
        attributes.add(createClientProperty(prefix + "specification",
                                            QualityUtil.getString("RfqItemMfrTable.Specification"), editable,
                                            true));
        attributes.add(createClientProperty(prefix + "testReport",
                                            QualityUtil.getString("PoSurveyReportItemTable.testReport"), editable,
                                            true));
        attributes.add(createClientProperty(prefix + "packCondition",
                                            QualityUtil.getString("RfqItemMfrTable.PackCondition"), editable,
                                            true));
        attributes.add(createClientProperty(prefix + "srResult",
                                            QualityUtil.getString("RfqItemMfrTable.SrResult"), editable));

        // Attributes are registered before initExtendColumn and setEditable run.
        registerElementClassAttributes(attributes);
        initExtendColumn();
        setEditable(editable);

        // Reject received/qualified quantities that exceed their upper bound and restore the old value
        getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // putClientProperty below fires this listener again. Returning while the flag is
                // set prevents a second message and a recursive check.
                if (isUpdate) {
                    return;
                }
                String prefix = "bb2.";
                String propertyName = TWaverUtil.getPropertyName(evt);
                BB2Node node = (BB2Node)evt.getSource();
                if (propertyName.equals(prefix + "quantityReceived")) {
                    isUpdate = true;
                    // Example: ordered 10 and a new received value of 12 give compareTo > 0, so
                    // the message is shown and the old value, say 8, is restored. Because
                    // compareTo ignores scale, 10.00 against 10 counts as equal and is allowed.
                    BigDecimal qty = (BigDecimal) node.getClientProperty(prefix + "quantityOrdered");
                    BigDecimal qr = (BigDecimal) (evt.getNewValue());
                    // The check is skipped if either quantity is null.
                    if (qr != null && qty != null && qr.compareTo(qty) > 0) {
                        CommonUI.showMessage(IRReportItemTable.this,
                                             QualityUtil.getString("PoSurveyReportItemTable.QuantityReceivedCantbeBiggerthanQuantityOrdered"));

                        // When the old value was null, the property is reset to null.
                        BigDecimal oldQr = (BigDecimal) (evt.getOldValue());
                        node.putClientProperty(prefix + "quantityReceived", oldQr);
                    }
                    // The flag is cleared so later user edits are checked again.
                    isUpdate = false;
                } else if (propertyName.equals(prefix + "quantityQualified")) {
                    isUpdate = true;
                    // Qualified is compared with the row's current received value. Qualified 6
                    // against received 5 is rejected, and 5 is allowed.
                    BigDecimal qr = (BigDecimal) node.getClientProperty(prefix + "quantityReceived");
                    BigDecimal qq = (BigDecimal) (evt.getNewValue());
                    if (qq != null && qr != null && qq.compareTo(qr) > 0) {
                        CommonUI.showMessage(IRReportItemTable.this,
                                             QualityUtil.getString("PoSurveyReportItemTable.QuantityQualifiedCantbeBiggerthanQuantityReceived"));
                        BigDecimal oldQr = (BigDecimal) (evt.getOldValue());
                        node.putClientProperty(prefix + "quantityQualified", oldQr);
                    }
                    isUpdate = false;
                }
            }

        });

    }

}
