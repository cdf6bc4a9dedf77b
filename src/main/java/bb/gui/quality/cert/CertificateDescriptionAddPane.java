/*
 * Form for adding one certificate description. A required multi-line text area is checked on add
 * and sent to the server as a new CertificateDescriptionVO. After a successful add, the shared
 * description field is cleared and an optional linked combo box is refreshed. getFollowingUI then
 * opens the edit wizard for the new record, using the id the server returned.
 */
package bb.gui.quality.cert;

import bb.common.CertificateDescriptionVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ComboBoxCertificateDescs;
import bb.gui.swing.TableLayoutEx;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CertificateDescriptionAddPane extends AddActionPane
{
    JLabel jLabel1 = new JLabel();
    JScrollPane desScroll = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    
    /**
     * Set from the server's reply in add and read by getFollowingUI. It stays null if add stops
     * before the server call.
     */
    CertificateDescriptionVO returnvo=null;
    
    
    private ComboBoxCertificateDescs cbCertificateDescription=null;
    
    public CertificateDescriptionAddPane()
    {
        init();
    }

    private void init()
    {
        txtDescription.setRows(3);
        txtDescription.setWrapStyleWord(true);
        txtDescription.setLineWrap(true);
        
        setLayout(new TableLayoutEx(new double[]{-2,-1},new double[]{-2,-2,-2,-2},5,5));

        jLabel1.setText(QualityUtil.getString("CertificateDescriptionAddPane.CertificateDescription"));

        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        desScroll.getViewport().add(txtDescription);
        this.add(jLabel1,"0,0");
        this.add(desScroll,"1,0,1,3");

        ClientUtil.setRequisiteLabel(jLabel1);
    }

    
    public boolean add() throws Exception
    {
        ClientUtil.trimWindowTextFields(this);

        // description must not be null
        if (ClientUtil.isNullString(StringUtil.removeLastColon(QualityUtil.getString("CertificateDescriptionAddPane.CertificateDescription")), txtDescription, this))
            return false;
        
        CertificateDescriptionVO desVO=new CertificateDescriptionVO();
        
        desVO.setDescription(txtDescription.getText());
        
        // The server's reply carries the assigned id, which getFollowingUI needs.
        CertificateDescriptionVO vo=QualityServerActionManager.getInstance().addCertificateDescription(desVO);
        returnvo=vo;
        CertificateDescriptionActionManager.clearCnDescription();
        
        // The combo box is set only through setRefreshComboBox. Without it, no refresh happens.
        if(cbCertificateDescription!=null)
            cbCertificateDescription.refresh();     
        
        return true;        
    }
    
    /**
     * Relies on returnvo from a successful add to know which description to open.
     */
    public ClientUI getFollowingUI() throws Exception
    {
        return CertificateDescriptionActionManager.createEditUI(this, returnvo.getId());
    }
    
    /**
     * Lets a caller pass a description combo box so it reloads right after a new description is
     * added.
     */
    public void setRefreshComboBox(ComboBoxCertificateDescs cbCertificateDescription)
    {
        this.cbCertificateDescription=cbCertificateDescription;
    }    
}
