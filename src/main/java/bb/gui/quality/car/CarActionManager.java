/*
 * Action manager behind the CAR list. It builds the add, detail and edit UIs for corrective action
 * requests and deletes them. It also offers listeners that open the part or the department address
 * of the selected row. Detail and update UIs refetch the record by CAR number from the quality
 * server instead of using the list row object. The update UI is a four-step wizard whose steps
 * share one record; its finish action sends that record to updateCar and then shows a CarUI.
 */
package bb.gui.quality.car;

import bb.common.CorrectiveActionRequestVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class CarActionManager extends AbstractActionManager {

    public CarActionManager(CarListUI ui) {
        super(ui);

        // Acts only when exactly one row is selected. The row's last column holds the
        // CorrectiveActionRequestVO, whose part number and type form the PartPK.
        partAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    CorrectiveActionRequestVO info = (CorrectiveActionRequestVO) o;
                    PartActionManager.showPart(ui, new PartPK(info.getPartNumber(), info.getPartType()));
                }
            }
        };

        // Uses the same single-selection rule, then opens the customer/vendor address for the
        // record's department ID.
        vendorAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (getListUI().getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    Object o = currentRow.get(currentRow.size() - 1);
                    CorrectiveActionRequestVO info = (CorrectiveActionRequestVO) o;
                    CVAddressActionManager.showCustomerVendorAddress(ui, info.getDepartmentId(), false);
                }
            }
        };
    }

    /**
     * Both fields are assigned in the constructor. Their null initializers run before the
     * constructor body, so they don't overwrite those assignments.
     */
    private ActionListener partAction = null;
    private ActionListener vendorAction = null;

    public ActionListener getPartAction() {
        return partAction;
    }

    public ActionListener getVendorAction() {
        return vendorAction;
    }

    /**
     * Add dialog wrapping a CarAddPane; after adding, that pane supplies the update wizard as its
     * following UI.
     */
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new CarAddPane(), QualityUtil.getString("CarActionManager.AddNewCAR"));
    }

    public void deleteVO(Object o) throws ServerActionException {
        QualityServerActionManager.getInstance().deleteCar((CorrectiveActionRequestVO) o);
    }

    /**
     * Refetches the full record by CAR number. Returns null after a no-data message when the
     * server has none, or after showing an error.
     */
    protected ClientUI getDetailUI(Object o) {
        CorrectiveActionRequestVO infoVO = (CorrectiveActionRequestVO) o;
        try {
            CorrectiveActionRequestVO vo = QualityServerActionManager.getInstance().findCarByPk(infoVO.getCarNumber());
            if (vo == null) {
                CommonUI.showNoData(getListUI());
                return null;
            }
            CarUI ui = new CarUI();
            ui.setVO(vo);
            return ui;
        } catch (Exception ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

    /**
     * Delegates to createUpdateUI with the list UI as parent, so not-found and error handling
     * match the static path.
     */
    protected ClientUI getEditUI(Object vo) {
        CorrectiveActionRequestVO car = (CorrectiveActionRequestVO) vo;
        return createUpdateUI(this.getListUI(), car.getCarNumber());
    }

    /**
     * Opens the CAR as a main-window tab, or shows a no-data message when the number is unknown.
     * Server errors are printed and shown.
     */
    public static void showCar(Component parentComp, String carNumber) {
        try {
            CorrectiveActionRequestVO vo = QualityServerActionManager.getInstance().findCarByPk(carNumber);
            if (vo == null) {
                CommonUI.showNoData(parentComp);
            } else {
                CarUI ui = new CarUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
        	e.printStackTrace();
            CommonUI.showException(parentComp, e);
        }

    }

    /**
     * Returns null when the CAR doesn't exist or the lookup fails.
     */
    public static ClientUI createUpdateUI(Component parent, String carNumber) {
        try {
            CorrectiveActionRequestVO vo = QualityServerActionManager.getInstance().findCarByPk(carNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            if (vo == null)
                return null;

            // Step order is the wizard order. Every step receives the same vo, so edits made in
            // each step build up on one object that is submitted at finish.
            steps.add(new UWCarGeneralPane(vo));
            steps.add(new UWCarConditionPane(vo));
            steps.add(new UWCarProposedActionPane(vo));
            steps.add(new UWCarCloseOutPane(vo));

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws ServerActionException {
                    // this.vo is the record handed to the finish action above, carrying the
                    // changes from all steps.
                    return QualityServerActionManager.getInstance().updateCar((CorrectiveActionRequestVO) this.vo);
                };

                public ClientUI getDetailUI() {
                    return new CarUI();
                };
            };

            return UpdateUIFactory.createUpdateUI(QualityUtil.getString("CarActionManager.UpdateCAR0", carNumber), steps, finishAction);
        } catch (ServerActionException se) {
        	se.printStackTrace();
            CommonUI.showException(parent, se);
            return null;
        }

    }
}
