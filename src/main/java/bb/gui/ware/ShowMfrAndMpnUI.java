/*
 * A window that lists manufacturer name and MPN pairs for one order in a two-column read-only
 * table with help and close buttons. The constructor builds the layout and columns. setData then
 * sets the title, makes sure a given manufacturer and MPN pair is present, and installs the rows
 * into the table.
 */
package bb.gui.ware;

import bb.common.MfrMpnListResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.HeadlessException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class ShowMfrAndMpnUI extends ClientUI {

    JPanel           mainPane   = new JPanel(new BorderLayout());
    HyperElementTable    table = new HyperElementTable();
    ButtonPane       buttonPane = ButtonPaneFactory.createButtonPane("help|close");
    
    /**
     * Builds the content in order: a padded main panel holding the table inside a scroll pane,
     * then the button pane at the bottom. initTable runs before ClientUtil.setupWindow, so the
     * columns exist when the window is set up.
     */
    public ShowMfrAndMpnUI( ClientUI frame ) throws HeadlessException {
    
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        add(mainPane);
        mainPane.add(new JScrollPane(table));
        add(buttonPane, BorderLayout.SOUTH);

        initTable();
        ClientUtil.setupWindow(ShowMfrAndMpnUI.this);
    }

    private void initTable() {
        // Both columns are read-only and bound to the "bb2.mfrName" and "bb2.mpn" client
        // properties of BB2Node rows.
        ArrayList<ElementAttribute> attributes = new ArrayList();
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.mfrName", 
                WareHouseUtil.getString("ShowMfrAndMpnUI.MfgName"), false));
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.mpn", 
                WareHouseUtil.getString("ShowMfrAndMpnUI.Mpn"), false));
        // Attributes are registered before initExtendColumn is called.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
    }
    
    public void setData(Collection<MfrMpnListResult> result,String orderNumber,String mfg,String mpn){
        // The title is a quote mark followed by the order number and a localized suffix.
        setTitle("\"" + orderNumber + WareHouseUtil.getString("ShowMfrAndMpnUI.MfgandMpn"));
        // A null result becomes an empty Vector, so the check below and installTableData always
        // get a collection.
        if(result == null){
            result = new Vector();
        }
        // The pair is checked only when both mfg and mpn count as present according to
        // ClientUtil.isNullObject.
        if(!ClientUtil.isNullObject(mfg) && !ClientUtil.isNullObject(mpn)){
            boolean contain = false;
            for(MfrMpnListResult item : result){
                // Both fields are compared case-insensitively. For example, "acme"/"x1" matches an
                // existing row "ACME"/"X1", so nothing is added.
                if(mpn.equalsIgnoreCase(item.getMpn()) && mfg.equalsIgnoreCase(item.getMfrName())){
                    contain = true;
                    break;
                }
            }
            if(!contain){
                // Appends to the collection the caller passed in, so the caller's own collection
                // gains the extra row.
                result.add(new MfrMpnListResult(mfg, mpn));
            }
        }
        table.installTableData(result);
    }
}
