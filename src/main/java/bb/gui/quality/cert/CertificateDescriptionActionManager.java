/*
 * Provides add, detail, edit and delete actions for the certificate description list. It owns a
 * static cnDescription field. The delete path here, the update wizard's finish action and
 * CertificateDescriptionAddPane's add each reset that field to null through clearCnDescription
 * after changing descriptions. createEditUI builds a one-step update wizard. Its finish action
 * sends the edited VO, clears the field and returns the record refetched by id.
 */
package bb.gui.quality.cert;

import bb.common.CertificateDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.HashMap;
import java.util.Vector;

public class CertificateDescriptionActionManager extends AbstractActionManager
{

    /**
     * Static, so one value is shared by every instance and caller. clearCnDescription resets it
     * after each change to descriptions.
     */
    protected static HashMap<String,CertificateDescriptionVO> cnDescription=null;

    public CertificateDescriptionActionManager(CertificateDescriptionListUI ui)
    {
        super(ui);
    }

    protected boolean isDeletable()
    {
        return true;
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new CertificateDescriptionAddPane(), QualityUtil.getString("CertificateDescriptionActionManager.2AddCertificateDescription"));
    }	

    protected void deleteVO(Object o) throws ServerActionException
    {
        QualityServerActionManager.getInstance().deleteCertificateDescription((CertificateDescriptionVO)o);
        // The reset happens only after the server delete returns. If the delete throws, the field
        // is left as it was.
        clearCnDescription();
    }

    protected ClientUI getDetailUI(Object o)
    {
        CertificateDescriptionVO vo=(CertificateDescriptionVO)o;
        CertificateDescriptionUI ui= new CertificateDescriptionUI();
        ui.setVO(vo);
        return ui;
    }    

    protected ClientUI getEditUI(Object o)
    {
        CertificateDescriptionVO vo=(CertificateDescriptionVO)o;
        // Delegates to the static factory by id, with the list screen as parent, so the wizard
        // works on a fresh server copy.
        return createEditUI(this.getListUI(), vo.getId());
    }

    public static void clearCnDescription()
    {
        cnDescription=null;        
    }
    
    /**
     * pk is the description id. If the initial fetch fails, the error is shown against parent and
     * null is returned, so no wizard opens.
     */
    public static ClientUI createEditUI(Component parent, int pk)
    {
        Vector<UpdateStep> steps= new Vector<UpdateStep>();
        try
        {   
            CertificateDescriptionVO vo= QualityServerActionManager.getInstance().findCertificateDescByPk(pk);
            CertificateDescriptionEditUI panel = new CertificateDescriptionEditUI(vo);
            // The single step is the edit panel. Its beforeLeave writes the edited text into the
            // same vo handed to the finish action below.
            steps.add(panel);
            

            
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                public Object submitToServer() throws ServerActionException
                {             
                    QualityServerActionManager.getInstance().updateCertificateDescription((CertificateDescriptionVO)this.vo);  
                    CertificateDescriptionActionManager.clearCnDescription();
                    // The refetch by id returns the server's stored copy for the detail view shown
                    // after finishing.
                    return QualityServerActionManager.getInstance().findCertificateDescByPk(((CertificateDescriptionVO)this.vo).getId());
                }
                
                public ClientUI getDetailUI()
                {
                    return new CertificateDescriptionUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(QualityUtil.getString("CertificateDescriptionActionManager.UpdateTitle"), steps, finishAction);
        }
        catch(ServerActionException e)
        {
           ClientUtil.showException(parent, e);
           return null;
        }
        
    }       
}
