/*
 * Print options dialog for a quality group user. It prefills customer ID and name from the parent
 * detail view's record and the language from the client locale. checkInputAndGetData then resolves
 * which record to print and stores it in data for the generator. The file name is the customer ID
 * text, and the language combo picks the print locale.
 */
package bb.gui.quality.qg;

import bb.common.QualityGroupPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class QgUserPrintSettingPane extends PrintSettingPane{
	TableLayout layout = new TableLayout();
	JLabel lbQGUSername = new JLabel();
	JLabel lbQGUSerId = new JLabel();
	JLabel lbLanguage = new JLabel();
	JTextField txtQGUSername = new JTextField();
	JTextField txtQGUSerId = new JTextField();
	LanguageComboBox txtLanguage = new LanguageComboBox();
	QgUserUI parent = null;
	
	public QgUserPrintSettingPane(QgUserUI parent){
		this.parent =parent ;
		// A failure while laying out is only shown, and the fields are still filled from the
		// parent's record afterward.
		try{
			  jinit();
		}
		catch(Exception ex){
            ClientUtil.showException(this, ex);
		}
		
		txtQGUSername.setText(parent.vo.getPk().getUserName());
		txtQGUSerId.setText(parent.vo.getPk().getAddId());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}
	
	void jinit(){
		this.setLayout(layout);
		lbLanguage.setText(QualityUtil.getString("QgUserPrintSettingPane.Language"));
		lbQGUSername.setText(QualityUtil.getString("QgUserPrintSettingPane.Name"));
		lbQGUSerId.setText(QualityUtil.getString("QgUserPrintSettingPane.CustomerID"));
		
		this.add(lbQGUSerId);
		this.add(txtQGUSerId);
		this.add(lbQGUSername);
		this.add(txtQGUSername);
		this.add(lbLanguage);
		this.add(txtLanguage);
	}

	
	public boolean checkInputAndGetData() throws Exception{
		ClientUtil.trimWindowTextFields(this);
	      // If the name field still matches the parent's record, ignoring case, that record is
	      // reused without a server call, even when the ID field was changed. Otherwise both
	      // fields form a key that is looked up on the server, and a null result shows a not-found
	      // message and returns false.
	      if(parent.vo.getPk().getUserName().equalsIgnoreCase(txtQGUSername.getText()))
	      {
	          data = parent.vo;
	          return true;
	      }
	      else
	      {
	    	  QualityGroupPK pk = new QualityGroupPK(txtQGUSerId.getText(), txtQGUSername.getText());
	    	  data = QualityServerActionManager.getInstance().findQualityGroupByPk(pk);
	      }

	      if (data != null)
	          return true;
	  else {
	      CommonUI.showMessage(this,QualityUtil.getString("QgUserPrintSettingPane.CustomerID")
	                         + txtQGUSerId.getText() +
	                           QualityUtil.getString("UWQgUserGeneralPane.doesnotexist"));
	          return false;
	  }
	}
	
	
	public String getPrintFileName(){
		return txtQGUSerId.getText();
	}
	
    public Locale getSelectedLocale(){
        return txtLanguage.getSelectedLocale();
    }
    
    public String getPrintDialogTitle(){
        return QualityUtil.getString("QgUserPrintSettingPane.QgUserPrint");
    }
    
}
