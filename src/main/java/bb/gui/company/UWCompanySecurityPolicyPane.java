/*
 * Edits a company's password policy as one step of an update sequence: whether passwords are
 * encrypted, their lifetime in days and their minimum length. setVO copies the stored values into
 * the three inputs. beforeLeave validates the two numeric fields and writes all three back into
 * that same CompanyVO, so setVO must have been called with a non-null value before the step is
 * left.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStepPane;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Deal with the company security policy 
 */

public class UWCompanySecurityPolicyPane extends UpdateStepPane {
    
    YesNoComboBox txtPasswordEncrypt=new YesNoComboBox();
    JTextField txtPasswordLifetime=new JTextField();
    JTextField txtPasswordMinLength=new JTextField();
    
    JLabel lbEncrypt=new JLabel(CompanySettingsUtil.getString("CompanyEditUISecurityPane.EncryptPassword"));
    JLabel lbLifeTime=new JLabel(CompanySettingsUtil.getString("CompanyEditUISecurityPane.PasswordLifetime"));
    JLabel lbMin=new JLabel(CompanySettingsUtil.getString("CompanyEditUISecurityPane.PasswordMinimumLength"));
    
    JPanel paswPane=new JPanel();
    JPanel pane=new JPanel();
    CompanyVO vo=null;
    
    
    JLabel lbDays=new JLabel(CompanySettingsUtil.getString("CompanyEditUISecurityPane.Days"));
    
    public UWCompanySecurityPolicyPane(){
        setLayout(new BorderLayout());
       paswPane.setLayout(new BorderLayout());
        paswPane.add(txtPasswordLifetime,BorderLayout.CENTER);
        paswPane.add(lbDays,BorderLayout.EAST);
        
        pane.setLayout(new TableLayout());
        pane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil.getString("CompanyEditUISecurityPane.PasswordManagement")));
      pane.add(lbEncrypt,null);
        pane.add(txtPasswordEncrypt,null);
        pane.add(lbLifeTime,null);
        pane.add(paswPane,null);
        pane.add(lbMin,null);
      pane.add(txtPasswordMinLength,null);
      // Wraps the titled border set above in a 10-pixel empty margin. This must follow that
      // setBorder call, because pane.getBorder() supplies the inner border.
      pane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10,10,10,10),pane.getBorder()));
      add(pane);
      
      ClientUtil.setRequisiteLabel(lbMin);
      ClientUtil.setRequisiteLabel(lbLifeTime);
      ClientUtil.setRequisiteLabel(lbEncrypt);
    }
    
    /**
     * A null vo is stored but leaves the inputs unchanged. Numbers become text by string
     * concatenation, so a lifetime of 90 shows as "90".
     */
    public void setVO(CompanyVO vo){
        this.vo=vo;
        if(vo!=null){
           txtPasswordEncrypt.setValue(vo.getPasswordEncrypt());
         txtPasswordLifetime.setText(vo.getPasswordLifetime()+"");
         txtPasswordMinLength.setText(vo.getPasswordMinLength()+"");
        }
    }

    public boolean beforeLeave() {
        // Trimming first lets an entry such as " 30 " pass the integer check and the parse below.
        ClientUtil.trimWindowTextFields(this);
        
        // Each failed check returns false, keeping the user on this step. The VO is left
        // untouched, because nothing is written until both checks pass.
        if(!ClientUtil.isInteger(CompanySettingsUtil.getString("UWCompanyGeneralPane.PasswordLifetime"),txtPasswordLifetime,this,false))return false;
        if(!ClientUtil.isInteger(CompanySettingsUtil.getString("UWCompanyGeneralPane.PasswordMinimumLength"),txtPasswordMinLength,this,false))return false;
        
        vo.setPasswordEncrypt(txtPasswordEncrypt.getValue());
        vo.setPasswordLifetime(Integer.valueOf(txtPasswordLifetime.getText()));
        vo.setPasswordMinLength(Integer.valueOf(txtPasswordMinLength.getText()));
        
        return true;
    }
    
   
}
