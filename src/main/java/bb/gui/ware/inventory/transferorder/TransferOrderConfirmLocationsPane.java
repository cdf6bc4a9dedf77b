/*
 * Panel that lists a transfer order's items with item number, part, and from and to locations. The
 * two location columns are set up with PartLocationsEditor as their cell editor. The constructor
 * builds the table first, then installs the order's items into it, then wraps it in a scroll pane.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderVO;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.editor.PartLocationsEditor;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;

public class TransferOrderConfirmLocationsPane extends JPanel
{
    private TransferOrderVO vo;

    private HyperElementTable table;

    public TransferOrderConfirmLocationsPane(TransferOrderVO vo)
    {
        this.vo = vo;
        // Must run before installTableData, because table is null until initTable assigns it.
        initTable();
        // vo must be non-null here; the rows come straight from its item collection.
        table.installTableData(vo.getTransferOrderItems());
        setLayout(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    private void initTable()
    {
        table = new HyperElementTable();

        ArrayList<ElementAttribute> attrs = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        // The item number is read from the nested pk object of each row, hence the dotted path.
        attrs.add(HyperElementTable.createClientProperty(prefix + "pk.transferOrderItemNumber",
                GeneralUtil.getString("General.Item"), false));
        attrs.add(HyperElementTable.createClientProperty(prefix
                + "Object:bb.common.BB2Part:partNumber+partType+partFrom", getI18NString("PartNumber"), false));
        attrs.add(HyperElementTable.createClientProperty(prefix + "fromLocation",
                getI18NString("FromLocation"), true, CenteredRenderer.class.getName(),
                PartLocationsEditor.class.getName(), 10));
        attrs.add(HyperElementTable.createClientProperty(prefix + "toLocation",
                getI18NString("ToLocation"), true, CenteredRenderer.class.getName(),
                PartLocationsEditor.class.getName(), 10));
        table.registerElementClassAttributes(BB2Node.class, attrs);
        table.initExtendColumn();
        table.setEditable(true);
    }

    /**
     * Prefixes the resource key, so "FromLocation" is looked up as
     * "TransferOrderItemsTable.FromLocation".
     */
    private String getI18NString(String key)
    {
        return WareHouseUtil.getString("TransferOrderItemsTable." + key);
    }
}
