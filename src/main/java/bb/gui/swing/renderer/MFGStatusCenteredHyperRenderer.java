/*
 * Renders a work order item's manufacturing status as localized text in a table cell. The text is
 * a hyperlink when the item can be set up now, and a lock icon is added when the item is on hold.
 * isHyperLinkable decides link eligibility from the row node's user object: part number not NA,
 * status OPEN, manufacturing status NOT SETUP, and no hold. actionPerformed handles a click on
 * such a cell. It either sets the item up directly on the server and refreshes the parent, or
 * opens a setup tab, first asking whether manufacture or engineer sets it up when the bill has
 * setup info. Work order items and disassemble work order items follow parallel paths.
 */
package bb.gui.swing.renderer;

import bb.common.BillPK;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.WorkOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.disassembleworkorder.SetupDisassembleWorkOrderItemUI;
import bb.gui.wo.workorder.SetupWorkOrderItemUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class MFGStatusCenteredHyperRenderer extends DefaultHyperRenderer implements CustomRenderer {

    /**
     * Localized labels are fetched once per renderer instance and fill the map built in the
     * constructor.
     */
    private String notSetUp = WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.NotSetUp");
    private String setUp = WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUp");
    private String run = WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Run");
    /**
     * Maps the raw status codes NOT SETUP, SETUP and RUN to their localized labels; a cell value
     * that is not one of these keys looks up null.
     */
    Map<String, String> map = new HashMap<String, String>();

    public MFGStatusCenteredHyperRenderer() {
        super();
        map.put("NOT SETUP", notSetUp);
        map.put("SETUP", setUp);
        map.put("RUN", run);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The parent sets colors, font and base state first, and the text, tooltip and icon set
        // below then override it.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // The same localized label is shown either wrapped as hyperlink HTML or as plain text,
        // depending on whether the row's item can be set up now.
        if (isHyperLinkable(table, row, column)) {
            this.setText(getRendererHtmlText(map.get(value), isSelected));
        } else {
            this.setText(map.get(value));
        }
        this.setToolTipText(map.get(value));

        // show lock sign if there is a hold
        BB2Node node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);
        // One renderer component is reused for every cell, so the icon is cleared for each row;
        // otherwise a lock from a held row would carry over to rows painted after it.
        this.setIcon(null);

        if (node != null && node.getUserObject() instanceof WorkOrderItemVO) {
            WorkOrderItemVO item = (WorkOrderItemVO) node.getUserObject();
            if (item != null) {
                // A non-empty hold string marks the item as held; null and empty both count as no
                // hold.
                if (item.getHold() != null && !item.getHold().isEmpty()) {
                    this.setIcon(IconStore.LOCK_ICON);
                }
                // still a problem if the value of this property does not be reset to false,
                // but at least for the 1st time the icon will show up right
                if (item.getClientProperties().get("hold") != null) {
                    // The property is stored as an Object and cast to Boolean; only true shows the
                    // lock.
                    if ((Boolean) item.getClientProperties().get("hold")) {
                        this.setIcon(IconStore.LOCK_ICON);
                    } 
                }
            }
        } else if (node != null && node.getUserObject() instanceof DisassembleWorkOrderItemVO) {
            DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) node.getUserObject();
            if (item != null) {
                if (item.getHold() != null && !item.getHold().isEmpty()) {
                    this.setIcon(IconStore.LOCK_ICON);
                }
            }
        }

        return this;
    }

    /**
     * Returns true only for a HyperElementTable row whose node holds an eligible item; any other
     * table, a null node or another user object type gives false.
     */
    public boolean isHyperLinkable(JTable table, int row, int column) {
        if (table instanceof HyperElementTable) {
            BB2Node node = (BB2Node) ((HyperElementTable) table).getElementByRowIndex(row);

            if (node != null && node.getUserObject() instanceof WorkOrderItemVO) {
                WorkOrderItemVO item = (WorkOrderItemVO) node.getUserObject();
                // Spaces are stripped from both sides before the case-insensitive compare, so for
                // example Not Set Up becomes NotSetUp, which matches NOTSETUP. Any non-null client
                // hold property blocks the link, even one holding false.
                if (item != null) {
                    // determine if this column is hyperlinkable
                    if (!"NA".equalsIgnoreCase(item.getPartNumber()) && "OPEN".equalsIgnoreCase(item.getStatus())
                            && item.getMfgStatus().replaceAll(" ", "").equalsIgnoreCase("NOT SETUP".replaceAll(" ", ""))
                            //Judge hold
                            && (item.getHold() == null || item.getHold().isEmpty())
                            && item.getClientProperties().get("hold") == null) {
                        return true;
                    }
                }
            } else if (node != null && node.getUserObject() instanceof DisassembleWorkOrderItemVO) {
                DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) node.getUserObject();
                // Same rule as for work order items, minus the client hold property check.
                if (item != null) {
                    // determine if this column is hyperlinkable
                    if (!"NA".equalsIgnoreCase(item.getPartNumber()) && "OPEN".equalsIgnoreCase(item.getStatus())
                            && item.getMfgStatus().replaceAll(" ", "").equalsIgnoreCase("NOT SETUP".replaceAll(" ", ""))
                            // Judge hold
                            && (item.getHold() == null || item.getHold().isEmpty())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Acts on the clicked row's item; an item whose manufacturing status is not NOT SETUP,
     * compared as in isHyperLinkable, is ignored.
     */
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof WorkOrderItemVO) {
            WorkOrderItemVO item = (WorkOrderItemVO) value;
            if (item.getMfgStatus().replaceAll(" ", "").equalsIgnoreCase("NOT SETUP".replaceAll(" ", ""))) {
                // Any ServerActionException from the BOM check, the direct setup or the setup info
                // fetch is shown against parent and ends the action.
                try {
                    // If no bom exist, setup directly;
                    if (!BomActionManager.isBomExistent(new BillPK(item.getPartNumber(), item.getPartType()))
                            || "TOOL ROOM".equals(item.getPartFrom())) {
                        // setup
                        WorkOrderServerActionManager.getInstance().setupWorkOrderItem(item.getPk(), new ArrayList<>());
                        // Direct setup opens no UI, so the parent is refreshed here instead.
                        ClientUtil.invokeRefresh((JComponent) parent, null);
                    } else {
                        String mfgBillSetupInfo = EngServerActionManager.getInstance().getMfgBillSetupInfo(new BillPK(item.getPartNumber(), item.getPartType()));
                        // Null and empty setup info are treated alike: the setup tab opens with
                        // the flag false and no choice is offered.
                        if (mfgBillSetupInfo == null || mfgBillSetupInfo.equals("")) {
                            // setup
                            SetupWorkOrderItemUI ui = new SetupWorkOrderItemUI((JComponent) parent, item, new Boolean(false), mfgBillSetupInfo);
                            AbstractMainUI.getInstance().showTab(ui);
                        } else {
                            // Dialog to choose if manufacture setup the item
                            // by the mfg bill
                            Object[] possibleValues = {WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Manufacture"), WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Engineer")};
                            // The choice dialog defaults to Manufacture; cancelling returns null,
                            // so nothing opens.
                            Object selectedValue = JOptionPane.showInputDialog(null, WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUpBy"), WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUpBy"), JOptionPane.INFORMATION_MESSAGE, null, possibleValues, possibleValues[0]);
                            if (selectedValue != null) {
                                // The flag is true only when the chosen label equals the
                                // Manufacture string; choosing Engineer gives false.
                                boolean isMfg = selectedValue.equals(WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Manufacture")) ? true : false;
                                SetupWorkOrderItemUI ui = new SetupWorkOrderItemUI((JComponent) parent, item, isMfg, mfgBillSetupInfo);
                                AbstractMainUI.getInstance().showTab(ui);
                            }
                        }
                    }
                } catch (ServerActionException se) {
                    ClientUtil.showException(parent, se);
                }
            }
        } else if (value instanceof DisassembleWorkOrderItemVO) {
            DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) value;
            if (item.getMfgStatus().replaceAll(" ", "").equalsIgnoreCase("NOT SETUP".replaceAll(" ", ""))) {
                try {
                    // Unlike work order items, a TOOL ROOM part source does not bypass the BOM
                    // path here.
                    if (!BomActionManager.isBomExistent(new BillPK(item.getPartNumber(), item.getPartType()))) {
                        // setup can not be assigned
                        WorkOrderServerActionManager.getInstance().setupDisassembleWorkOrderItem(item.getPk(), new ArrayList<>());
                        ClientUtil.invokeRefresh((JComponent) parent, null);
                    } else {
                        String mfgBillSetupInfo = EngServerActionManager.getInstance().getMfgBillSetupInfo(new BillPK(item.getPartNumber(), item.getPartType()));
                        if (mfgBillSetupInfo == null || mfgBillSetupInfo.equals("")) {
                            // setup
                            SetupDisassembleWorkOrderItemUI ui = new SetupDisassembleWorkOrderItemUI((JComponent) parent, item, new Boolean(false), mfgBillSetupInfo);
                            AbstractMainUI.getInstance().showTab(ui);
                        } else {
                            // Dialog to choose if manufacture setup the item
                            // by the mfg bill
                            Object[] possibleValues = {WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Manufacture"), WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Engineer")};
                            Object selectedValue = JOptionPane.showInputDialog(null, WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUpBy"), WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.SetUpBy"), JOptionPane.INFORMATION_MESSAGE, null, possibleValues, possibleValues[0]);
                            if (selectedValue != null) {
                                boolean isMfg = selectedValue.equals(WorkOrderUtil.getString("MFGStatusCenteredHyperRenderer.Manufacture")) ? true : false;
                                SetupDisassembleWorkOrderItemUI ui = new SetupDisassembleWorkOrderItemUI((JComponent) parent, item, isMfg, mfgBillSetupInfo);
                                AbstractMainUI.getInstance().showTab(ui);
                            }
                        }
                    }
                } catch (ServerActionException se) {
                    ClientUtil.showException(parent, se);
                }
            }
        }
    }
}
