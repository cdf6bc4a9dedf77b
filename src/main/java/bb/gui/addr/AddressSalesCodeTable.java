/*
 * Sets up the columns of a sales-code table over BB2Node elements. The table has five columns,
 * each built by createColumn with its own renderer.
 */
package bb.gui.addr;

import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.PercentRenderer;
import bb.gui.swing.renderer.EmployeeRenderer;
import bb.gui.swing.renderer.SalesCodeRenderer;

import java.util.ArrayList;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class AddressSalesCodeTable extends HyperElementTable {
    public AddressSalesCodeTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();        
        attributes.add(this.createColumn("salesCodeId", "ID", new SalesCodeRenderer()));
        attributes.add(this.createColumn("salesCodeName", "Name",new LeftRenderer()));
        attributes.add(this.createColumn("employeeId", "EmployeeId", new EmployeeRenderer()));
        attributes.add(this.createColumn("commissionRate", "CommissionRate", new PercentRenderer()));
        // Comments is the only column allowed to take extra width.
        ElementAttribute column=this.createColumn("comments", "Comments",new LeftRenderer());
        column.setExtraWidthAssignable(true);
        attributes.add(column);        
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();
    }
    /**
     * Builds one column. For example, name "salesCodeId" with i18nKey "ID" gives the column key
     * "bb2.salesCodeId" and the header text from "AddressSalesCodeTable.ID". Every column gets
     * false as the third argument.
     */
    private ElementAttribute createColumn(String name, String i18nKey, TableCellRenderer renderer){
        String i18n = AddressUtil.getString("AddressSalesCodeTable." + i18nKey);
        String columnKey = "bb2." + name;
        return HyperElementTable.createClientProperty(columnKey, i18n, false, renderer);
    }    
}
