/*
 * A checkable table of a part's manufacturers, with ID, quality, rating, preferred PO/SO, part
 * number, revision and name columns. initData loads rows from the engineering server for INVENTORY
 * parts and from the manufacturing server's tool manufacturers otherwise. In multi-select mode it
 * pre-checks rows whose manufacturer item number matches one of the item's manufacturers. Each
 * row's check state lives on its BB2Node under the "HyperElementTable.Select" client property,
 * which setRowChecked writes and getCheckedData reads back. Subclasses supply the item's
 * manufacturers, their item numbers and the row-to-item conversion.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.renderer.MfrRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import twaver.ElementAttribute;

public abstract class MfgTable<V, E> extends HyperElementTable {

    /**
     * Client-property key of the manufacturer item number; a row's value under this key is matched
     * against getItemMfgII when pre-checking.
     */
    private static String II = "bb2.pk.manufacturerItem";
    private static String MFG = "bb2.manufacturerName";
    private static String MPN = "bb2.manufacturerPartNumber";
    private V itemVo;
    /**
     * Chooses single- or multi-select columns in the constructor and turns off pre-checking in
     * initData when true.
     */
    private boolean singleSelected;

    public MfgTable(boolean singleSelected) {
        super();
        this.singleSelected = singleSelected;
        ArrayList<ElementAttribute> attributes;
        if (singleSelected) {
            attributes = getSingleSelectableAttributes(SalesUtil.getString("ItemMfgTable.MFG"), true, false);
        } else {
            attributes = getSelectableAttributes(SalesUtil.getString("ItemMfgTable.MFG"), true, false);
        }

        attributes.add(createClientProperty("bb2.manufacturerId",
                SalesUtil.getString("ItemMfgTable.ID"), false,
                new MfrRenderer()));
        attributes.add(createClientProperty("bb2.qualityCode", SalesUtil.getString("ItemMfgTable.Q"),
                false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.ratingCode", SalesUtil.getString("ItemMfgTable.R"),
                false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.preferredPo", SalesUtil.getString("ItemMfgTable.P"),
                false, new BooleanRenderer()));
        attributes.add(createClientProperty("bb2.preferredSo", SalesUtil.getString("ItemMfgTable.S"),
                false, new BooleanRenderer()));
        attributes.add(createClientProperty(
                "bb2.manufacturerPartNumber",
                SalesUtil.getString("ItemMfgTable.MPN"), false, new CenteredRenderer()));
        attributes.add(createClientProperty(
                "bb2.manufacturerPartRev",
                SalesUtil.getString("ItemMfgTable.MpnRev"), false, new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.manufacturerName",
                SalesUtil.getString("ItemMfgTable.Name"),
                false, true));

        // The columns apply to BB2Node rows, which is why every row accessor below casts to
        // BB2Node.
        registerElementClassAttributes(BB2Node.class, attributes);

        setEditable(true);
        initExtendColumn();
    }

    /**
     * init table data
     * 
     * @param part
     */
    public void initData(BB2Part part) {
        initData(part, null);
    }

    /**
     * 初始化mfg table数据,带itemVo
     * 
     * @param part
     * @param itemVo
     */
    public void initData(BB2Part part, V itemVo) {
        // if itemvo is specified, save it
        if (itemVo != null) {
            this.itemVo = itemVo;
        }

        // A missing part or part origin returns before any load, leaving the existing rows as they
        // are.
        if (ClientUtil.isNullObject(part) || ClientUtil.isNullObject(part.getPartFrom())) {
            return;
        }
        try {
            Collection result;
            if ("INVENTORY".equals(part.getPartFrom())) { // part
                result = EngServerActionManager.getInstance().findPartManufacturersByPartPk(
                        part.getPartPk());
            } else { // tool
                result = ManServerActionManager.getInstance().findToolManufacturersByPartPk(
                        part.getPartPk());
            }
            installTableData(result);
            // check the rows matching the item's mfgs
            if (itemVo != null && !singleSelected) {
                Collection<E> itemMfgs = getItemMfgs();
                if (itemMfgs == null || itemMfgs.isEmpty()) {
                    return;
                }
                Iterator<E> it = itemMfgs.iterator();
                while (it.hasNext()) {
                    E itemMfg = it.next();
                    for (int row = 0; row < getRowCount(); row++) {
                        // The row value is boxed to Short for the comparison. A row with no item
                        // number reads as 0, so it matches an item manufacturer whose number is 0.
                        if (getItemMfgII(itemMfg).equals(getRowPropertyII(row))) {
                            // check-mark
                            setRowChecked(row);
                            // Only the first matching row is checked for each item manufacturer.
                            break;
                        }
                    }
                }
            }
        } catch (ServerActionException e) {
            // A server failure is shown to the user and not rethrown.
            ClientUtil.showException(this, e);
        }
    }

    /**
     * item mfgs of the checked rows
     */
    public Set<E> getCheckedData() {
        // The set merges duplicates according to the item manufacturer type's own equals and
        // hashCode.
        HashSet<E> itemMfgs = new HashSet<E>();
        for (int row = 0; row < getRowCount(); row++) {
            if (isRowChecked(row)) {
                // checked
                E itemMfg = convertPartMfgToItemMfg(row);
                // Rows the subclass cannot convert, signalled by a null result, are left out.
                if (itemMfg != null) {
                    itemMfgs.add(itemMfg);
                }
            }
        }
        return itemMfgs;
    }

    public abstract Collection<E> getItemMfgs();

    public abstract Short getItemMfgII(E itemMfg);

    /**
     * convert the row's part mfg to an item mfg
     * 
     * @param row
     */
    protected abstract E convertPartMfgToItemMfg(int row);

    protected short getRowPropertyII(int row) {
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        // The property is parsed through its string form: a stored 3 becomes "3" and then 3, while
        // a missing one becomes "0" and then 0.
        return Short.valueOf(node.getClientProperty(II) == null ? "0" : node.getClientProperty(II)
                .toString());
    }

    protected String getRowPropertyMfg(int row) {
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        return (String) node.getClientProperty(MFG);
    }

    protected String getRowPropertyMpn(int row) {
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        return (String) node.getClientProperty(MPN);
    }

    private void setRowChecked(int row) {
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        node.putClientProperty("HyperElementTable.Select", true);
        // The node is refreshed so the new check mark is drawn.
        node.updateUI();
    }

    private boolean isRowChecked(int row) {
        BB2Node node = (BB2Node) getElementByRowIndex(row);
        Boolean selected = (Boolean) node.getClientProperty("HyperElementTable.Select");
        // A row never checked has no property and reads as unchecked.
        return selected == null ? false : selected;
    }

    public V getItemVo() {
        return itemVo;
    }

}
