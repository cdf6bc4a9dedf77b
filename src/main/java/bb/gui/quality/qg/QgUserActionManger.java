/*
 * Supplies the list actions for quality group users. A static builder creates an update wizard,
 * and add, detail and delete hooks serve the list UI passed to the constructor. The server calls
 * here go through the QualityServerActionManager singleton, and records travel as QualityGroupVO
 * objects.
 */
package bb.gui.quality.qg;

import bb.common.QualityGroupPK;
import bb.common.QualityGroupVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * QGUser 的相关操作
 * 
 */

public class QgUserActionManger extends AbstractActionManager{
    public QgUserActionManger(AbstractListUI parent){
        super(parent);
    }
    
    /**
     * Returns null when pk is null, or when loading or building fails; a failure is shown over
     * parent instead of being thrown. The record is read fresh from the server by its key and
     * shown in a one-step wizard.
     */
    public static ClientUI createUpdateQualityGroupUserUI (Component parent, final QualityGroupPK pk){
        
        if (pk!=null){
            try{
                QualityGroupVO vo=QualityServerActionManager.getInstance().findQualityGroupByPk(pk);
                
                Vector<UpdateStep> steps = new Vector<UpdateStep>();
                steps.addElement(new UWQgUserGeneralPane(vo));
                UpdateFinishAction finishAction=new AbstractFinishAction(vo,parent){
                    @Override
                    public Object submitToServer() throws ServerActionException {
                        // The address is checked again at submit time, so a customer deactivated
                        // while the wizard was open gets a message, no update is sent, and null is
                        // returned instead of the update result.
                        if(AddressServerActionManager.getInstance().isAddressDeleted(pk.getAddId())) {
                            CommonUI.showMessage(AbstractMainUI.getInstance(), QualityUtil.getString("QgUserAddPane.CustomerIDisinactive"));
                            return null;
                        }
                        else{
                            return QualityServerActionManager.getInstance().updateQualityGroup((QualityGroupVO)vo);
                        }
                    }
                    @Override
                    public ClientUI getDetailUI(){
                        return new QgUserUI();
                    }
                    };
                return UpdateUIFactory.createUpdateUI(QualityUtil.getString("UWQgUserGeneralPane.UpdatePart", pk.getUserName()), steps,finishAction);
            }
            catch(Exception e){
                ClientUtil.showException(parent, e);
            }
        }
        return null;
    }

    protected ClientUI getAddUI(){
    	final QgUserAddPane qgAddPane=new QgUserAddPane();
    	return AddUI.createAddDialog(qgAddPane
    			,QualityUtil.getString("QgUserHomepage.AddQGUser"));
    	
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        QgUserUI qguui=new QgUserUI();
        qguui.setVO((QualityGroupVO)vo);
        return qguui;
    }

    protected boolean isDeletable() {
        return true;
    }

    /**
     * Updating is switched off for the list, so the update wizard is reached through
     * createUpdateQualityGroupUserUI, which QgUserAddPane opens after a successful add.
     */
    protected boolean isUpdateable() {
        return false;
    }


    protected void deleteVO(Object vo) throws ServerActionException {
        QualityServerActionManager.getInstance().deleteQualityGroup((QualityGroupVO)vo);
    }


}
