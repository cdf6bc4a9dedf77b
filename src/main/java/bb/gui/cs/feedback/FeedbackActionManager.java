/*
 * Connects the feedback list screen to its add, detail and edit screens. Adding opens a dialog
 * around FeedbackAddPane, and viewing wraps the chosen CustomerFeedbackVO in a FeedbackUI. Editing
 * reloads the feedback from the server by number and builds a two-step update wizard, a general
 * pane and then a question pane. The wizard's finish action saves through CSServerActionManager
 * and reloads the saved record. Server errors are printed and shown to the user, and
 * createUpdateUI then returns null.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class FeedbackActionManager extends AbstractActionManager {

    public FeedbackActionManager(AbstractListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new FeedbackAddPane(), CustomerServiceUtil.getString("FeedbackActionManager.AddFeedback"));
    }

    protected ClientUI getDetailUI(Object object) {
        CustomerFeedbackVO vo = (CustomerFeedbackVO)object;
        FeedbackUI ui = new FeedbackUI();
        ui.setVO(vo);
        return ui;
    }

    protected ClientUI getEditUI(Object object) {
        CustomerFeedbackVO vo = (CustomerFeedbackVO)object;
        return createUpdateUI(getListUI(), vo.getFeedbackNumber());
    }

    protected void deleteVO(Object object) throws ServerActionException {
    }

    /**
     * Opens the feedback with the given number as a tab in the main window, or tells the user it
     * does not exist when the server returns null.
     */
    static public void showFeedback(Component parent, String cfbNumber) {
        try {
            CustomerFeedbackVO vo = CSServerActionManager.getInstance().getCustomerFeedbackById(cfbNumber);
            if (vo == null)
                CommonUI.showMessage(parent, CustomerServiceUtil.getString("FeedbackActionManager.Feedback") + cfbNumber + CustomerServiceUtil.getString("FeedbackActionManager.doesnotexist"));
            else {
                FeedbackUI ui = new FeedbackUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
        catch (ServerActionException e) {
            e.printStackTrace();
            CommonUI.showException(parent, e);
        }
    }

    static public ClientUI createUpdateUI(Component parent, String cfbNumber) {
        try {
            // The feedback is fetched again by number rather than taken from the list row, so the
            // wizard edits the server's current copy.
            CustomerFeedbackVO vo = CSServerActionManager.getInstance().getCustomerFeedbackById(cfbNumber);
            final Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWFeedbackGeneralPane(vo));
            steps.add(new UWFeedbackQuestionPane(vo));
            final UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
                public Object submitToServer() throws Exception {
                    // Saves the edited VO, then fetches it again by the returned number so the
                    // result matches what the server stored.
                    CustomerFeedbackVO vo = CSServerActionManager.getInstance().updateCustomerFeedback((CustomerFeedbackVO)this.vo);
                    return CSServerActionManager.getInstance().getCustomerFeedbackById(vo.getFeedbackNumber());
                }

                public ClientUI getDetailUI() throws Exception {
                    FeedbackUI ui = new FeedbackUI();
                    return ui;
                }

            };
            // The title is the translated prefix, then the feedback number, then a closing double
            // quote.
            return UpdateUIFactory.createUpdateUI(CustomerServiceUtil.getString("FeedbackActionManager.UpdateFeedback") + cfbNumber + "\"", steps, finishAction);
        }
        catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
        }
        return null;
    }

}
