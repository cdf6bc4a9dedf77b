/*
 * Builds a totals table with ten columns: currency, the current amount, seven past-due aging
 * totals from 1 to 30 days up to over 365 days, and the total balance. Each column reads a
 * "bb2."-prefixed property from BB2Node rows, uses a two-decimal number renderer and takes a bold
 * header from the CustomerStatementUINumberTable resource keys. Every column after the first is
 * painted green. The table also carries a vendor id that its owner sets.
 */
package bb.gui.acc.ap;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class VendorStatementUINumberTable extends HyperElementTable {

    public VendorStatementUINumberTable()
    {
        ArrayList< ElementAttribute > att = new ArrayList <ElementAttribute>( );
        att.add(createColumn("currency", "Currency"));
        att.add(createColumn("current", "Current"));
        att.add(createColumn("due1To30Total", "PastDue30Days"));
        att.add(createColumn("due31To60Total", "PastDue60Days"));
        att.add(createColumn("due61To90Total", "PastDue90Days"));
        att.add(createColumn("due91To120Total", "PastDue120Days"));
        att.add(createColumn("due121To180Total", "PastDue180Days"));
        att.add(createColumn("due181To365Total", "PastDue365Days"));
        att.add(createColumn("due366Total", "PastDue366Days"));
        att.add(createColumn("totalBalance", "StatementTotal"));
        // The columns apply to BB2Node rows; initExtendColumn runs only after they are registered.
        registerElementClassAttributes(BB2Node.class, att);

        initExtendColumn( );
    }

    private ElementAttribute createColumn(String key, String i18n) {
        // Example: key "current" becomes the property "bb2.current", and the header is the
        // resource "CustomerStatementUINumberTable.Current" wrapped in an html bold tag.
        String keyName = "bb2." + key;
        String i18nValue ="<html><b>"+ AccountingUtil.getString("CustomerStatementUINumberTable." + i18n);
        return createClientProperty(keyName, i18nValue, false,new NumberwithTwoRenderer());
    }
    
    /**
     * Paints every column except the first one green.
     */
    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
    {
        // col is the view index, so with the constructor's column order, column 0 is the currency
        // column and keeps the renderer's own background.
        Component render = super.prepareRenderer(renderer, row, col);
        if(col != 0)
        {
            render.setBackground(Color.green);
        }
        return render;
    }

    public void setVendorID(String vendorID) {
        this.vendorID = vendorID;
    }

    public String getVendorID() {
        return vendorID;
    }

    /**
     * Stored by setVendorID and returned by getVendorID; nothing else in this class reads it.
     */
    private String vendorID;
}
