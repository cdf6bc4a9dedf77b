/*
 * Popup button that lists the manufacturers of one part in a table with a check column; the part
 * is fetched from the server once, in the constructor. Initial values pre-check rows: manufacturer
 * objects match by equals, quote item manufacturers match by part number and a case-insensitive
 * name, and strings match by part number. OK collects the checked rows into the shared collection
 * c, hands it with the parent table to the subclass's setTableValue and hides the popup, while
 * Cancel only hides it.
 */
package bb.gui.sales.ccp;

import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.QuoteItemManufacturerVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CancelButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.picker.PickerUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JTable;

import twaver.ElementAttribute;

public abstract class PartMFGPopupButton extends JPopupButton {
    private PartPK pk = null;
    /**
     * A single collection reused on every OK press, so any caller holding the result of
     * getSelectedObject sees it change later.
     */
    private Collection<PartManufacturerVO> c = new ArrayList<PartManufacturerVO>();
    /**
     * Created during field initialization, before the constructor body installs data into it.
     */
    private HyperElementTable table = createTable();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose");

    public PartMFGPopupButton(PartPK pk, Collection initValue, final JTable parentTable) {
        this.pk = pk;
        getPopupMenu().setLayout(new BorderLayout());
        // The scroll area always asks for 200 by 100 pixels, however many manufacturers the part
        // has.
        JScrollPane sp = new JScrollPane() {
            public Dimension getPreferredSize() {
                return new Dimension(200, 100);
            }
        };
        sp.getViewport().add(table);
        getPopupMenu().add(sp);
        getPopupMenu().add(buttonPane, BorderLayout.SOUTH);

        buttonPane.setBorder(null);
        CancelButton btnCancel = new CancelButton();
        buttonPane.getRightButtonPane().add(btnCancel);

        // getPartMfgFromPartPK returns null when the part is missing or the server call fails.
        table.installTableData(getPartMfgFromPartPK(this.pk));
        // With a null or empty initValue, no row is pre-checked.
        if (initValue != null && !initValue.isEmpty()) {
            Iterator it = initValue.iterator();
            while (it.hasNext()) {
                Object vo = it.next();
                if (vo instanceof PartManufacturerVO) {
                    // Marks only the first equal row for each value, because of the break; later
                    // duplicates stay unchecked.
                    Iterator<BB2Node> itForTable = table.getDataBox().iterator();
                    while (itForTable.hasNext()) {
                        BB2Node node = itForTable.next();
                        PartManufacturerVO userVO = (PartManufacturerVO) node.getUserObject();
                        if (userVO.equals(vo)) {
                            node.putClientProperty("HyperElementTable.Select", true);
                            break;
                        }
                    }
                } else if (vo instanceof QuoteItemManufacturerVO) {
                    Iterator<BB2Node> itForTable = table.getDataBox().iterator();
                    while (itForTable.hasNext()) {
                        BB2Node node = itForTable.next();
                        PartManufacturerVO userVO = (PartManufacturerVO) node.getUserObject();
                        // The part number must match exactly, while the name ignores case, e.g.
                        // "ACME" matches "Acme" when the part numbers are equal.
                        if (userVO.getManufacturerPartNumber().equals(((QuoteItemManufacturerVO) vo).getManufacturerPartNumber()) && ((QuoteItemManufacturerVO) vo).getManufacturerName().equalsIgnoreCase(userVO.getManufacturerName())) {
                            node.putClientProperty("HyperElementTable.Select", true);
                            break;
                        }
                    }
                }  else if (vo instanceof String) {
                    Iterator<BB2Node> itForTable = table.getDataBox().iterator();
                    while (itForTable.hasNext()) {
                        BB2Node node = itForTable.next();
                        PartManufacturerVO userVO = (PartManufacturerVO) node.getUserObject();
                        if (userVO.getManufacturerPartNumber().equals(vo)) {
                            node.putClientProperty("HyperElementTable.Select", true);
                            break;
                        }
                    }
                }
            }
        }

        buttonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Cleared first so repeated OK presses do not pile up rows from earlier
                // selections.
                c.clear();
                Iterator<BB2Node> it = table.getDataBox().iterator();
                while (it.hasNext()) {
                    BB2Node node = it.next();
                    // Only rows whose select property equals Boolean.TRUE count; rows never marked
                    // or holding any other value are left out.
                    if (Boolean.TRUE.equals(node.getClientProperty("HyperElementTable.Select"))) {
                        PartManufacturerVO userVO = (PartManufacturerVO) node.getUserObject();
                        c.add(userVO);
                    }
                }
                // Passes the shared collection itself, the same object that getSelectedObject
                // returns.
                setTableValue(c, parentTable);
                getPopupMenu().setVisible(false);
            }
        });

        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                getPopupMenu().setVisible(false);
            }
        });
    }

    private HyperElementTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // The check column comes first, followed by the part number, ID and name columns.
        ArrayList<ElementAttribute> columns = table.getSelectableAttributes(GeneralUtil.getString("HyperElementTable.Check"), true, false);
        columns.add(PickerUI.createColumn("bb2.manufacturerPartNumber", GeneralUtil.getString("PartMFGPopupButton.MFGPart"), true));
        columns.add(PickerUI.createColumn("bb2.manufacturerId", GeneralUtil.getString("PartMFGPopupButton.ID"), false));
        columns.add(PickerUI.createColumn("bb2.manufacturerName", GeneralUtil.getString("PartMFGPopupButton.Name"), false));
        table.registerElementClassAttributes(BB2Node.class, columns);
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }

    /**
     * Returns null when the part is not found or when the server throws; in the error case the
     * exception is first shown to the user through ClientUtil.
     */
    private Collection<PartManufacturerVO> getPartMfgFromPartPK(PartPK pk) {
        try {
            PartVO vo = EngServerActionManager.getInstance().findPart(pk);
            if (vo == null) {
                return null;
            }
            return vo.getManufacturers();
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return null;
    }

    /**
     * Returns the live collection, which the OK handler fills; it stays empty until OK is pressed.
     */
    public Collection<PartManufacturerVO> getSelectedObject() {
        return c;
    }

    /**
     * Receives the checked manufacturers when OK is pressed.
     */
    public abstract void setTableValue(Object value, JTable parentTable);
}
