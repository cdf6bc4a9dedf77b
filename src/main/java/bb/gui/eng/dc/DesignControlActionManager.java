/*
 * Supplies the design control list with its add, detail, edit and open-part actions. Detail and
 * edit both fetch a fresh DesignControlVO from the engineering server by the row's dc number
 * rather than using the list row. Detail wraps the record in a DesignControlUI; edit builds a
 * three-step update wizard. The static showDesignControl and createUpdateUI can be called from
 * outside the list, and the add pane calls createUpdateUI to go straight into editing the record
 * it just created. Server errors are shown to the user, and the method that builds the UI then
 * returns null.
 */
package bb.gui.eng.dc;

import bb.common.DesignControlListResult;
import bb.common.DesignControlVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTable;

/**
 *  This class is used for performing action on BB2DesignControl.
 *
 */
public class DesignControlActionManager extends AbstractActionManager {

    /**
     *  Creates a new DesignControlActionManager
     *
     * @param ui      the UI that calls this action manager
     */
    public DesignControlActionManager(DesignControlListUI ui) {
        // The methods below reach this list again through getListUI(), as the parent for error
        // messages and for reading the table selection.
        super(ui);
    }

    /**
     *  Gets the addUI attribute of the DesignControlActionManager object
     *
     * @return   The addUI value
     */
    protected ClientUI getAddUI() {
        // A new add pane is built on each call, so a result stored by an earlier add does not
        // carry over.
        return AddUI.createAddDialog(new DesignControlAddPane(),
                EngineeringUtil.getString("DesignControlActionManager.AddNewDesignControl"));
    }

    /**
     * Design control can't be removed
     * @throws bb.gui.ServerActionException
     */
    protected void deleteVO(Object o) throws ServerActionException {

    }

    /**
     *  Gets the detailUI attribute of the DesignControlActionManager object
     *
     * @return   The detailUI value
     */
    protected ClientUI getDetailUI(Object o) {
        // The selected row object must be a DesignControlListResult; with no row, null is returned
        // and nothing is shown.
        DesignControlListResult info = (DesignControlListResult) o;
        if (info != null) {
            /**
             * refresh the vo
             */
            DesignControlVO vo = null;
            try {
                // The record is re-read by dc number so the detail view shows current server data,
                // not the values held in the list row.
                vo = EngServerActionManager.getInstance().getDCByDcNumber(info.getDcNumber());
            } catch (ServerActionException e) {
                ClientUtil.showException(this.getListUI(), e);
                // On a server failure the error is shown over the list and no detail UI is
                // returned.
                return null;
            }

            DesignControlUI ui = new DesignControlUI();
            ui.setVO(vo);
            return ui;
        }
        return null;
    }

    /**
     *  Gets the editUI attribute of the DesignControlActionManager object
     *
     * @return   The editUI value
     */
    protected ClientUI getEditUI(Object vo) {
        DesignControlListResult dc = (DesignControlListResult) vo;
        // This uses the same wizard builder the add pane uses, with the list UI as the error
        // parent, so a server failure also yields null here.
        return createUpdateUI(this.getListUI(), dc.getDcNumber());
    }

    /**
     * This is set in the instance initializer below, so it is non-null once construction finishes,
     * and getPartAction returns the same listener every time.
     */
    private ActionListener partAction = null;

    public ActionListener getPartAction() {
        return partAction;
    }

    /**
     *  Opens the part of the single selected design control row
     *
     */
    {
        partAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                JTable table = getListUI().getTable();
                // The action runs only when exactly one row is selected; with none or several
                // selected it does nothing.
                if (table.getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The last cell of the selected row vector holds the DesignControlListResult
                    // itself, which carries the part key.
                    Object o = currentRow.get(currentRow.size() - 1);
                    DesignControlListResult info = (DesignControlListResult) o;
                    PartPK partPK = info.getPartPk();
                    PartActionManager.showPart(getListUI(), partPK);
                }
            }
        };
    }

    /**
     * Show the detail list of given EDC.
     * @param parentWindow
     * @param id
     */
    public static void showDesignControl(Component parentWindow, String id) {
        try {
            DesignControlVO dc = EngServerActionManager.getInstance().getDCByDcNumber(id);
            // A null result means the dc number was not found, so a no-data notice is shown
            // instead of an empty tab.
            if (dc == null) {
                CommonUI.showNoData(parentWindow);
            } else {
                DesignControlUI ui = new DesignControlUI();
                ui.setVO(dc);
                // This opens the detail as a tab in the main window, whereas getDetailUI returns
                // the UI to its caller.
                AbstractMainUI.getInstance().showTab(ui);
            }

        } catch (ServerActionException ex) {
            ClientUtil.showException(parentWindow, ex);
        }
    }

    // create an UpdateWizard for design control

    public static ClientUI createUpdateUI(Component c, String dcNumber) {
        try {
            DesignControlVO vo = EngServerActionManager.getInstance().getDCByDcNumber(dcNumber);
            // The three panes and the finish action all receive the same vo reference, and that
            // object is the one submitToServer sends.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.addElement(new UWDesignControlGeneralPane(vo));
            steps.addElement(new UWDesignControlProjectPane(vo));
            steps.addElement(new UWDesignControlDescriptionPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {

                public Object submitToServer() throws Exception {
                    // This sends the vo given to the finish action's constructor, cast back to a
                    // DesignControlVO.
                    return EngServerActionManager.getInstance().updateDC((DesignControlVO) this.vo);
                }

                public ClientUI getDetailUI() throws Exception {
                    // A blank DesignControlUI is returned; no VO is set on it here.
                    return new DesignControlUI();
                }
            };
            // The dc number is filled into the localized wizard title.
            return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString(
                    "DesignControlActionManager.UpdateEDC",
                    dcNumber),
                    steps, finishAction);
        } catch (ServerActionException ex) {
            ClientUtil.showException(c, ex);
            return null;
        }

    }
}
