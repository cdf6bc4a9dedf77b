/*
 * Supplies the screens that the service request list opens: a detail view, and a one-step update
 * wizard whose finish action sends the edited request to the server. Adding is switched off.
 * Editing from the list goes by CSR number, so the record is read fresh from the server instead of
 * using the row's copy. That overload also reads the record again after saving and returns it.
 * Server errors while reading a request are shown to the user and end the call without a UI.
 */
package bb.gui.sales.so;

import bb.common.SGCustomerServiceRequestVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SGCustomerServiceRequestActionManager extends AbstractActionManager{

    public SGCustomerServiceRequestActionManager(SGCustomerServiceRequestListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return null;
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // The detail view is filled straight from the list's object, with no further server read.
        SGCustomerServiceRequestVO csVO = (SGCustomerServiceRequestVO) vo;
        SGCustomerServiceRequestUI ui = new SGCustomerServiceRequestUI();
        ui.setVO(csVO);
        return ui;
    }


    protected ClientUI getEditUI(Object vo) throws ServerActionException {

        // Passes the list as parent and only the CSR number, so the edit works on freshly loaded
        // data; a null result means the load failed and its error was already shown.
        return createUpdateUI(getListUI(), ( (SGCustomerServiceRequestVO)vo).getCsrNumber());
    }

    /**
     * If the fetch fails, the error is shown and no UI is opened.
     */
    public static void showCSRDetailUI(Component parent, String csrNumber) {
        // Stays null until the read succeeds; a failure returns before any UI is built.
        SGCustomerServiceRequestVO vo = null;
        try {
            vo = SalesServerActionManager.getInstance().getSGCustomerServiceRequest(csrNumber);

        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return;
        }
        SGCustomerServiceRequestUI ui = new SGCustomerServiceRequestUI();

        ui.setVO(vo);
        // The detail UI opens on its own through setVisible, not as a tab of the list or main
        // window.
        ui.setVisible();

    }

    /**
     * Builds the wizard around the given object; submitting returns that same object, not a new
     * read from the server.
     */
    public static ClientUI createUpdateUI(Component parent, SGCustomerServiceRequestVO vo) throws ServerActionException {

        Vector<UpdateStep> steps = new Vector<UpdateStep> ();

        UWSGCustomerServiceRequestUI pane1 = new UWSGCustomerServiceRequestUI(vo);
        steps.add(pane1);

        // Inside the action, this.vo is the object handed to its constructor, the same one passed
        // to the step pane.
        UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

            public Object submitToServer() throws ServerActionException {
                SalesServerActionManager.getInstance().updateSGCustomerServiceRequest( (
                        SGCustomerServiceRequestVO) this.vo);

                return this.vo;
            }

            // Returns an empty detail UI; no VO is set on it here.
            public ClientUI getDetailUI() {
                return new SGCustomerServiceRequestUI();
            }
            };

        return UpdateUIFactory.createUpdateUI(
                SalesUtil.getString("SGCustomerServiceRequestUI.UpdateSGCustomerServiceRuquest"), steps, finishAction);

    }

    public static ClientUI createUpdateUI(Component parent, String csrNumber) {

        ClientUI ui = null;
        try {
            //getting the service request from the server
            final SGCustomerServiceRequestVO vo = SalesServerActionManager.getInstance().
                    getSGCustomerServiceRequest(csrNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep> ();

            UWSGCustomerServiceRequestUI pane1 = new UWSGCustomerServiceRequestUI(vo);
            steps.add(pane1);


            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

             public Object submitToServer() throws ServerActionException {
                 SalesServerActionManager.getInstance().updateSGCustomerServiceRequest( (
                         SGCustomerServiceRequestVO) this.vo);
                  // Reads the request back by the captured csrNumber after the update, so the
                  // returned object reflects what the server stored rather than the local copy.
                  SGCustomerServiceRequestVO orderVO = SalesServerActionManager.getInstance().getSGCustomerServiceRequest(
                 csrNumber);
                 return orderVO;
             }

             public ClientUI getDetailUI() {
                 return new SGCustomerServiceRequestUI();
             }

         };

            String title = SalesUtil.getString("SGCustomerServiceRequestUI.UpdateSGCustomerServiceRuquest");

            ui = UpdateUIFactory.createUpdateUI(title, steps, finishAction);

        } catch (ServerActionException se) {

            // Callers receive null here; the home page update pane passes that null on as its
            // search result.
            ClientUtil.showException(se);
            return null;
        }

        return ui;

    }

    /**
     * Agrees with getAddUI returning null.
     */
    protected boolean isAddable(){
        return false;
    }


}
