/*
 * Sets up the columns of a contacts table over BB2Node elements. Each column is bound to a "bb2."
 * property with a header translated by AddressUtil. Two constructor flags decide which extra
 * columns exist. With both flags true there are 14 columns: one select column, seven contact
 * columns, five mail-flag columns and the comments column. With both flags false there are 8.
 */
package bb.gui.addr;

import bb.gui.base.BB2Node;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RadioCellEditor;
import bb.gui.swing.RadioCellRenderer;
import bb.gui.swing.renderer.EmailRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class AddressContactsTable extends HyperElementTable {
    /**
     * check adds a leading Select column that uses the radio renderer and editor. It is the only
     * column created with true as the third argument.
     */
    public AddressContactsTable(boolean isCVAddress, boolean check) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        
        if(check){
            attributes.add(HyperElementTable.createClientProperty("HyperElementTable.Select", AddressUtil.getString("AddressContactsTable.Select"), true, Boolean.class, RadioCellRenderer.class.getName(), RadioCellEditor.class.getName()));
        }
        
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.item", AddressUtil.getString("AddressContactsTable.Item"), false, new
                    CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.name", AddressUtil.getString("AddressContactsTable.Name"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.title", AddressUtil.getString("AddressEmailTable.Title"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.phone", AddressUtil.getString("AddressContactsTable.Phone"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.mobile", AddressUtil.getString("AddressContactsTable.Mobile"), false,
                    true));
        attributes.add(HyperElementTable.createClientProperty("bb2.fax", AddressUtil.getString("AddressContactsTable.Fax"), false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.Email", AddressUtil.getString("AddressContactsTable.Email"), false,
                    new EmailRenderer()));
        // Customer/vendor addresses get five boolean mail-preference columns, drawn by
        // BooleanRenderer, between Email and Comments.
        if (isCVAddress){
            attributes.add(HyperElementTable.createClientProperty("bb2.soMail",AddressUtil.getString("AddressContactsTable.SO"), false, new BooleanRenderer()));
                attributes.add(HyperElementTable.createClientProperty("bb2.poMail",AddressUtil.getString("AddressContactsTable.PO"), false, new BooleanRenderer()));
                attributes.add(HyperElementTable.createClientProperty("bb2.accountingMail",AddressUtil.getString("AddressContactsTable.Acc"), false, new BooleanRenderer()));
                attributes.add(HyperElementTable.createClientProperty("bb2.rfqMail",AddressUtil.getString("AddressContactsTable.RFQ"), false, new BooleanRenderer()));
                attributes.add(HyperElementTable.createClientProperty("bb2.statementMail",AddressUtil.getString("AddressContactsTable.Statement"), false, new BooleanRenderer()));
        }
        
        attributes.add(HyperElementTable.createClientProperty("bb2.comments", AddressUtil.getString("AddressContactsTable.Comments"),
                    false, true));
                    
        // Registering the list binds these columns to BB2Node elements, so the list has to be
        // complete before this call.
        this.registerElementClassAttributes(BB2Node.class, attributes);
        
       
        // initExtendColumn runs after registration, and editing is then switched on for the whole
        // table.
        this.initExtendColumn();
        this.setEditable(true);
    }
}
