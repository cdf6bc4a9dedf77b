/*
 * Defines the list view for employee education records. createTable registers eleven columns that
 * read properties from BB2Node rows and picks a renderer for each. It then copies the table's
 * columns into a groupable column model so that three of them can sit under one shared header. The
 * class is abstract: subclasses supply the server queries, as the education search pane does with
 * an anonymous subclass. getVOClass tells the base list what kind of value object each row
 * carries.
 */
package bb.gui.hr;

import bb.common.EmployeeEducationResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.EmployeeRenderer;

import java.util.ArrayList;

import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * EmployeeEducationListUI is a ListUI to display employee's education information.
 * 
 * @see bb.gui.base.AbstractListUI
 */
public abstract class EmployeeEducationListUI extends AbstractListUI
{
    /**
     * Creates a new EmployeeEducationListUI object.
     */
    public EmployeeEducationListUI()
    {
        super(false);
    }

    /**
     * Returns the class type for this ListUI.
     *
     * @return EmployeeEducationResult.class a class type.
     *
     * @see java.lang.Class
     */
    protected Class getVOClass()
    {
        // The base list uses this class to know the type of result object behind each row.
        return EmployeeEducationResult.class;
    }

    /**
     * Creates a hyper element table.
     *
     * @return The hyper element table.
     *
     * @see bb.gui.swing.HyperElementTable
     */
    protected TTable createTable()
    {
        // Each attribute below pairs a property key read from the row's BB2Node with a localized
        // column title and a renderer. The order in which they are added sets the column index,
        // and the grouping code at the end relies on those indexes.
        HyperElementTable table = new HyperElementTable();
        ArrayList <ElementAttribute> attributes;
        attributes = new ArrayList <ElementAttribute> ();
        // Column 0 is the employee id, drawn with EmployeeRenderer rather than plain centered
        // text.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.employeeId",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.EmployeeID"),
                                                              false,
                                                              new EmployeeRenderer()));
        // Columns 1 to 3 (user name, first name, last name) are the three columns grouped under
        // one header below. Inserting or reordering attributes before them would move other
        // columns into that group.
        attributes.add(HyperElementTable.createClientProperty("bb2.userName",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.userName"),
                                                              false,
                                                              new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.firstName",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.firstName"),
                                                              false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.lastName",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.lastName"),
                                                              false, new CenteredRenderer()));
        // Columns 4 and 5 hold dates, so they use DateRenderer instead of CenteredRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.fromDate",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.fromDate"),
                                                              false,
                                                              new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.toDate",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.toDate"),
                                                              false,
                                                              new DateRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.city",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.city"),
                                                              false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.college",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.college"),
                                                              false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.degree",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.degree"),
                                                              false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.major",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.major"),
                                                              false, new CenteredRenderer()));
        // The last column, description, uses the overload that takes two flags and no renderer,
        // unlike the other ten.
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                                                              HumanResourceUtil.getString("EmployeeEducationListUI.Description"),
                                                              false, true));
        // The loop below copies whatever columns the table holds at this point, so registration
        // and initExtendColumn have to run before it.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        // Grouped headers need a GroupableTableColumnModel. Each existing column is moved across
        // in index order, so index 0 to 10 keep the same meaning in the new model.
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = table.getColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++)
        {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);

        // The header UI is replaced so that the column group added below is painted above its
        // member columns.
        table.getTableHeader().setUI(new GroupableTableHeaderUI());

        // The name group spans model indexes 1, 2 and 3, which are user name, first name and last
        // name as registered above.
        ColumnGroup g_name = new ColumnGroup(HumanResourceUtil.getString("EmployeeListUI.Name"));
        g_name.add(newModel.getColumn(1));
        g_name.add(newModel.getColumn(2));
        g_name.add(newModel.getColumn(3));
        newModel.addColumnGroup(g_name);

        return table;
    }
}
