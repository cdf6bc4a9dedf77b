/*
 * Opens and edits debit memos that are fetched by number from the accounting server. showDM passes
 * the number through StringUtil.removeVOID, then loads the memo on a DetailThread into a new
 * DMDetailUI. createUpdateUI builds a four-step update wizard whose finish action sends the edited
 * VO to the server and fetches it again. List actions are routed here: the detail action calls
 * showDM, the edit action builds the wizard, and adding is switched off.
 */
package bb.gui.acc.dm;

import bb.common.AccountsPayableInfoVO;
import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.UWAPDescriptionPane;
import bb.gui.acc.ap.UWAPGeneralPane;
import bb.gui.acc.ap.UWAPItemPane;
import bb.gui.acc.ap.UWAPOverviewPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.DetailThread;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class DMActionManager extends AbstractActionManager {
    public DMActionManager(DMListUI listUI) {
        super(listUI);
    }
    public static void showDM(Component comp , String dmNumber) {
        // Declared final so the anonymous DetailThread can capture the cleaned number.
        final String dm = StringUtil.removeVOID(dmNumber);
        new DetailThread(comp , new DMDetailUI()) {
            // The lookup runs through DetailThread, which passes the result to the DMDetailUI
            // given to its constructor.
            public Object queryFromServer() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findDMByPk(dm);
            }
        }.execute();
    }
    
    protected ClientUI getDetailUI(Object voObject) throws ServerActionException {
        AccountsPayableInfoVO vo = (AccountsPayableInfoVO) voObject;
        // showDM opens the detail window itself, so null is returned instead of a UI.
        DMActionManager.showDM(getListUI() , vo.getApNumber());
        return null;
    }
    
    protected ClientUI getEditUI(Object voObject) throws ServerActionException {
        AccountsPayableInfoVO vo = (AccountsPayableInfoVO) voObject;
        return createUpdateUI(getListUI() , vo.getApNumber());
    }
    /**
     * Debit memos cannot be added from this list: getAddUI returns null and isAddable returns
     * false.
     */
    protected ClientUI getAddUI() {
        return null;
    }
    
    protected boolean isAddable() {
        return false;
    }

    public static ClientUI createUpdateUI(Component comp, final String dmNumber){
        try{
            // The fetch runs on the calling thread. If it or any later server call throws
            // ServerActionException, the error is shown against comp and the method returns null.
            AccountsPayableVO vo = AccountingServerActionManager.getInstance().findDMByPk(dmNumber);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            UWAPOverviewPane pane1 = new UWAPOverviewPane(vo, true);
            UWAPGeneralPane pane2 = new UWAPGeneralPane(vo, true);
            UWAPItemPane pane3 = new UWAPItemPane(vo, true);
            UWAPDescriptionPane pane4 = new UWAPDescriptionPane(vo);
            // The general and item panes must already exist here, because the overview pane is
            // given them as callback objects.
            pane1.setCallbackObject(pane2, pane3);

            steps.add(pane1);
            steps.add(pane2);
            steps.add(pane3);
            steps.add(pane4);

            // After the update, the memo is fetched again by the same dmNumber, so the detail UI
            // shows what the server stored.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, comp) {
                public Object submitToServer() throws ServerActionException {
                    AccountingServerActionManager.getInstance().updateDebitMemo((AccountsPayableVO) this.vo);
                    return AccountingServerActionManager.getInstance().findDMByPk(dmNumber);
                }

                public ClientUI getDetailUI(){
                    return new DMDetailUI();
                }
            };
            // The AP update message key is reused for the title, filled in with dmNumber.
            return UpdateUIFactory.createUpdateUI(AccountingUtil.getString("APActionManager.UpdateMessage",dmNumber), steps, finishAction);
        }catch(ServerActionException e){
            ClientUtil.showException(comp, e); 
        }
        return null;
    }
}
