/*
 * Supplies the actions for the logged-off time card list. The constructor builds one
 * ActionListener per link target, and each reads the single selected table row. It takes the
 * WorkOrderItemTimeDetailVO stored as that row's last element and opens the matching employee,
 * work order, work center, part or tool, or work instruction view. Getters hand these listeners to
 * the list UI, while isAddable and isUpdateable both return false.
 */
package bb.gui.man.timecard;

import bb.common.PartPK;
import bb.common.WorkInstructionPK;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.man.wi.WorkInstructionActionManager;
import bb.gui.man.workcenter.WorkCenterActionManager;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class TimeCardLoggedOffActionManager extends AbstractActionManager {

    /**
     * Listeners are created once in the constructor, and the getters return the same instances on
     * every call.
     */
    private ActionListener employeeAction = null;
    private ActionListener woAction = null;
    private ActionListener wcAction = null;
    private ActionListener partAction = null;
    private ActionListener timeAction = null;
    private ActionListener wiAction = null;

    /**
     * The ui parameter is final because the work center listener reads it directly instead of
     * calling getListUI.
     */
    public TimeCardLoggedOffActionManager(final TimeCardLoggedOffListUI ui) {
        super(ui);
        employeeAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                // Acts only when exactly one row is selected; no selection or a multi-row
                // selection does nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
                    // Each row Vector must carry its WorkOrderItemTimeDetailVO as the last
                    // element, or the cast below fails with a ClassCastException.
                    Object o = currentRow.get(currentRow.size() - 1);
                    WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) o;
                    String employeeId = vo.getEmployeeId();
                    // The employee card is opened with the list UI as its parent component.
                    EmployeeActionManager.showEmployeeCard(ui, employeeId);
                }
            }
        };

        woAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
                    Object o = currentRow.get(currentRow.size() - 1);
                    WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) o;
                    String wo = vo.getWorkOrderNumber();
                    WorkOrderActionManager.showWorkOrder(ui,wo);
                }
            }
        };

        wcAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Same single-selection rule as the other listeners, but checked on the list
                // passed to the constructor.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
                    Object o = currentRow.get(currentRow.size() - 1);
                    WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) o;
                    String wc = vo.getWorkCenter();
                    WorkCenterActionManager.showWorkCenter(ui,wc);
                }
            }
        };

        partAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
                    Object o = currentRow.get(currentRow.size() - 1);
                    WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) o;
                    // The part key is built from number and type alone; the part source only
                    // chooses which manager shows it.
                    PartPK pk = new PartPK(vo.getPartNumber(), vo.getPartType());
                    // Parts whose source matches the localized TOOLROOM text, ignoring case, open
                    // in the tool view; any other source opens as a regular part. getPartFrom must
                    // not return null here.
                    if (vo.getPartFrom().equalsIgnoreCase(ManufacturingUtil.getString("TimeCardActionManager.TOOLROOM"))) {
                        ToolActionManager.showTool(ui,pk);
                    } else {
                        PartActionManager.showPart(ui,pk);
                    }
                }
            }
        };

        timeAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {

            }
        };

        wiAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
                    Object o = currentRow.get(currentRow.size() - 1);
                    WorkOrderItemTimeDetailVO vo = (WorkOrderItemTimeDetailVO) o;
                    // A work instruction key needs the part's type, number and source, all copied
                    // from the selected row.
                    WorkInstructionPK pk = new WorkInstructionPK();
                    pk.setPartType(vo.getPartType());
                    pk.setPartNumber(vo.getPartNumber());
                    pk.setPartFrom(vo.getPartFrom());
                    WorkInstructionActionManager.showWorkInstruction(ui,pk);
                }
            }
        };
    }

    /**
     * Wraps a new TimeCardAddPane in an add dialog titled with the LoginTimeCard text.
     */
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new TimeCardAddPane(), ManufacturingUtil.getString("TimeCardActionManager.LoginTimeCard"));
    }

    protected ClientUI getDetailUI(Object o) {
        return null;
    }

    protected ClientUI getEditUI(Object vo) {
        return null;
    }

    protected boolean isAddable() {
        return false;
    }

    protected boolean isUpdateable() {
        return false;
    }

    public ActionListener getEmployeeAction() {
        return employeeAction;
    }

    public ActionListener getWOAction() {
        return woAction;
    }

    public ActionListener getWCAction() {
        return wcAction;
    }

    public ActionListener getPartAction() {
        return partAction;
    }

    public ActionListener getTimeAction() {
        return timeAction;
    }

    public ActionListener getWIAction() {
        return wiAction;
    }
}
