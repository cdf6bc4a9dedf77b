/*
 * Gives list views of employee training records a table with nine columns, for employee, item
 * number, document name, record type, extension, size, date, description and comments. Each column
 * is built by HyperElementTable.createClientProperty from a bb2 property key, a localized header,
 * a false flag and either a renderer or a boolean. The whole list is registered for BB2Node
 * elements before the extend column is initialised. The class is abstract, so concrete subclasses
 * supply whatever else AbstractListUI requires.
 */
package bb.gui.hr;

import bb.common.EmployeeRecordsVO;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class EmployeeTrainingListUI extends AbstractListUI {

    /**
     * Rows are built from EmployeeRecordsVO objects.
     */
    protected Class getVOClass() {
        return EmployeeRecordsVO.class;
    }
        /**
         * Each column is added to the attribute list in this order before any of them is
         * registered on the table.
         */
        protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList< ElementAttribute > attributes = new ArrayList< ElementAttribute >();
        attributes.add(HyperElementTable.createClientProperty("bb2.employeeId",
                                                              HumanResourceUtil.getString("EmployeeTraningListUI.EmployeeID"),
                                                              false,
                                                              new EmployeeRenderer()));
        // The item-number column uses the download renderer nested in TrainingRecordTable.
        attributes.add(HyperElementTable.createClientProperty("bb2.ii",
                                                              HumanResourceUtil.getString("TrainingRecordTable.ItemID"),
                                                              false,
                                                              new TrainingRecordTable.TrainingRecordDownloadRenderer()));
        // The document-name and extension headers come from the sales resource bundle through
        // SalesUtil, not from the HR bundle.
        attributes.add(HyperElementTable.createClientProperty("bb2.docName",
                                                              SalesUtil.getString("SODocumentTable.DocName"),
                                                              false,
                                                              new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.recordType",
                                                              HumanResourceUtil.getString("HRDocumentTable.recordType"),
                                                              false,
                                                              new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.extension",
                                                              SalesUtil.getString("SODocumentTable.Extension"),
                                                              false,
                                                              new CenteredRenderer()));
        // The document length is shown through a NumberRenderer and the date column through a
        // DateRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.docLength",
                                                              HumanResourceUtil.getString("TrainingRecordTable.Size"),
                                                              false,
                                                              new NumberRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.date",
                                                              HumanResourceUtil.getString("TrainingRecordTable.Date"),
                                                              false,
                                                              new DateRenderer()));
        // The description and comments columns pass a boolean as the last argument instead of a
        // renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                                                              HumanResourceUtil.getString("TrainingRecordTable.Description"),
                                                              false,
                                                              true));
        attributes.add(HyperElementTable.createClientProperty("bb2.comments",
                                                              HumanResourceUtil.getString("TrainingRecordTable.Comment"),
                                                              false,
                                                              true));
        // Registration binds the collected columns to BB2Node elements, so it runs only after the
        // list is complete.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        // initExtendColumn runs after registration, once every column is on the table.
        table.initExtendColumn();
        return table;
    }
}
