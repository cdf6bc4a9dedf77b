/*
 * Connects the incident list screen to the incident views and to the part, tool and customer
 * screens they reference. Each selected table row keeps its result object in its last cell, and
 * the part and customer listeners and the detail and edit hooks read the incident number, part
 * origin or customer id from that object. Detail and the static showIncident both reload the
 * incident from the server by number before filling an IncidentUI. createUpdateUI builds a
 * three-step update wizard whose finish action saves the incident and fetches it back, and
 * IncidentAddPane calls it once a new incident exists.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentItemListResult;
import bb.common.CustomerServiceIncidentListResult;
import bb.common.CustomerServiceIncidentVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class IncidentActionManager extends AbstractActionManager {

    /**
     * Opens the part or tool record of the selected row; it is created in the constructor because
     * it reads the list UI passed there.
     */
    ActionListener partAction = null;

    ActionListener customerAction = null;

    public IncidentActionManager(AbstractListUI ui) {
        super(ui);

        partAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // Acts only when exactly one row is selected; with none or several rows the click
                // does nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The row's last cell holds the result object behind the row, not a displayed
                    // value.
                    Object o = currentRow.get(currentRow.size() - 1);

                    // Rows backed by any other result type, such as item rows, are ignored here.
                    if (!(o instanceof CustomerServiceIncidentListResult)) {
                        return;
                    }

                    CustomerServiceIncidentListResult vo = (CustomerServiceIncidentListResult)o;
                    String partFrom = vo.getPartFrom();

                    // The part origin decides the screen, matched case-insensitively: INVENTORY
                    // opens the part and TOOL ROOM opens the tool, both keyed by number and type;
                    // a null or any other origin opens nothing.
                    if (partFrom != null && partFrom.equalsIgnoreCase("INVENTORY")) {
                        PartActionManager.showPart(ui, new PartPK(vo.getPartNumber(), vo.getPartType()));
                    }
                    else if (partFrom != null && partFrom.equalsIgnoreCase("TOOL ROOM")) {
                        ToolActionManager.showTool(ui, new PartPK(vo.getPartNumber(), vo.getPartType()));
                    }
                }
            }

        };

        customerAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    String customerID = "";

                    // Item rows and incident rows each carry their own customer id getter.
                    if (o instanceof CustomerServiceIncidentItemListResult) {
                        customerID = ((CustomerServiceIncidentItemListResult) o).getCustomerId();
                    }
                    else {
                        customerID = ((CustomerServiceIncidentListResult) o).getCustomerId();
                    }

                    // A null id skips the address screen.
                    if (customerID != null) {
                        CVAddressActionManager.showCustomerVendorAddress(ui, customerID, false);
                    }
                }
            }

        };
    }

    /**
     * Takes the incident number from either row type and reloads the full incident from the
     * server. It returns null when the server finds nothing, and when the lookup throws it shows
     * the error first and then returns null.
     */
    public ClientUI getDetailUI(Object o) {
        String csiNumber = "";

        if (o instanceof CustomerServiceIncidentItemListResult) {
            csiNumber = ((CustomerServiceIncidentItemListResult) o).getCsiNumber();
        }
        else {
            csiNumber = ((CustomerServiceIncidentListResult) o).getCsiNumber();
        }

        if (o != null) {
            IncidentUI ui = new IncidentUI();

            try {
                CustomerServiceIncidentVO vo = CSServerActionManager.getInstance().findIncidentByPk(csiNumber);

                if (vo == null) {
                    return null;
                }

                ui.setVO(vo);
                return ui;
            } catch (Exception e) {
                ClientUtil.showException(e);
                return null;
            }
        }

        return null;
    }

    public ClientUI getAddUI() {
        // The add dialog wraps a fresh IncidentAddPane and takes its title from the localized
        // resources.
        return AddUI.createAddDialog(new IncidentAddPane(), CustomerServiceUtil.getString("IncidentActionManager.AddNewIncident"));
    }

    /**
     * Edit does not reuse the row's data; it rebuilds the update wizard from the incident number,
     * so the server copy is what gets edited.
     */
    protected ClientUI getEditUI(Object o) {
        String csiNumber = "";

        if (o instanceof CustomerServiceIncidentItemListResult) {
            csiNumber = ((CustomerServiceIncidentItemListResult) o).getCsiNumber();
        }
        else {
            csiNumber = ((CustomerServiceIncidentListResult) o).getCsiNumber();
        }

        return createUpdateUI(getListUI(), csiNumber);
    }

    protected void deleteVO(Object o) throws ServerActionException {

    }

    public ActionListener getPartAction() {
        return partAction;
    }

    public ActionListener getCustomerAction() {
        return customerAction;
    }

    /**
     * Unlike getDetailUI, this shows a message naming the number when no incident is found, and it
     * opens the found incident in a tab of the main window instead of returning it.
     */
    public static void showIncident(Component parentComp, String incidentNumber) {
        try {
            CustomerServiceIncidentVO vo = CSServerActionManager.getInstance().findIncidentByPk(incidentNumber);

            if (vo == null) {
                CommonUI.showMessage(parentComp, CustomerServiceUtil.getString("IncidentActionManager.NoIncidentfound", incidentNumber));
            }
            else {
                IncidentUI ui = new IncidentUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    /**
     * Loads the incident once. The general, customer-info and item-table step panes, in that
     * order, each receive that same object, and the finish action later submits it.
     */
    public static ClientUI createUpdateUI(Component parent, String csiNumber) {
        try {
            CustomerServiceIncidentVO vo = CSServerActionManager.getInstance().findIncidentByPk(csiNumber);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWIncidentGeneralPane(vo));
            steps.add(new UWIncidentCustomerInfoPane(vo));
            steps.add(new UWIncidentItemTablePane(vo));

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                // Saves the incident and then reads it back by its number, so the result holds the
                // stored state rather than the edited copy.
                public Object submitToServer() throws ServerActionException {
                    CSServerActionManager.getInstance().updateIncident((CustomerServiceIncidentVO) this.vo);
                    return CSServerActionManager.getInstance().findIncidentByPk(((CustomerServiceIncidentVO) this.vo).getIncidentNumber());
                }

                public ClientUI getDetailUI() {
                    return new IncidentUI();
                }

            };
            // The title is the localized update label, a space and the incident number.
            return UpdateUIFactory.createUpdateUI(CustomerServiceUtil.getString("IncidentActionManager.UpdateIncident") + " " + csiNumber, steps, finishAction);
        } catch (ServerActionException se) {
            ClientUtil.showException(parent, se);
            return null;
        }
    }

}
