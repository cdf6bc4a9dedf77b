/*
 * Edits a payment term as a wizard step: the ID, term name, day count and comments are loaded from
 * a TermVO, and beforeLeave validates them before writing them back into that same object. The
 * term name held at construction is kept in a field so that a rename can be checked with the
 * server. The rename is refused while the server reports the old name as used. After a successful
 * leave, the term cache in TermActionmanager is cleared.
 */
package bb.gui.company;

import bb.common.TermVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWTermUI extends JPanel implements UpdateStep{
	 JPanel mainPane = new JPanel();
	 JLabel lbID = new JLabel();
	 JTextField txtID = new DisplayTextField();
	 JLabel lbTerm = new JLabel();
	 JLabel lbDays = new JLabel();
	 JTextField txtDays = new JTextField();
	 JLabel lbComments = new JLabel();
	 JTextArea txtComments = new JTextArea();
	 JTextField txtTermValue = new JTextField();
	 	//panel layout
	 TableLayout layout= new TableLayout(5,5);
	 TableLayoutEx tablelayout =  new TableLayoutEx(new double []{-1,-2,-1,-2} ,new double []{-2} ,5,0);
	 
	 TermVO vo = null;
	 /**
	  * Holds the term name as loaded, before any edit. It is the key for the in-use lookup and the
	  * value restored when a rename is refused.
	  */
	 private String termValue = "";
	 
	 public UWTermUI(TermVO vo){
		 super();
		 this.vo = vo;
		 // Captured before the text field is filled, so it keeps the stored name whatever the user
		 // later types.
		 this.termValue = this.vo.getTermValue();
		 init();
		 txtID.setText(vo.getIi().toString());
		 // Replaces the "0" default that init writes. getDays and getIi must be non-null, since
		 // toString is called on them.
		 txtDays.setText(vo.getDays().toString());
		 txtTermValue.setText(vo.getTermValue());
		 txtComments.setText(vo.getComments());
		 
	 }

	@Override
	public Dimension getPreferredSize() {
		Dimension s=super.getPreferredSize();
		// The width is fixed at 200, while the height still follows the layout.
		return new Dimension(200,s.height);
	}
	 
	 private void init(){
		 lbID.setText(CompanySettingsUtil.getString("TermListUI.ID")+GeneralUtil.getColon());
		 lbTerm.setText(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("TermUI.Term")));
		 lbDays.setText(CompanySettingsUtil.getString("TermUI.days"));
		 lbComments.setText(CompanySettingsUtil.getString("TermUI.Comments"));
		 txtDays.setText("0");
		 txtComments.setRows(3);
		 mainPane.setLayout(layout);
		 mainPane.add(lbID,null);
		 mainPane.add(txtID,null);
		 mainPane.add(lbTerm,null);
		 mainPane.add(txtTermValue,null);
		 // days with label
		 JPanel daysPane = new JPanel(new BorderLayout());
		 daysPane.add(txtDays);
		 daysPane.add(lbDays, BorderLayout.EAST);
		 
		 // The days row builds its own required-field label inline, because lbDays serves as the
		 // unit text beside the field.
		 mainPane.add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("AddTermPane.Days")+GeneralUtil.getString("General.Colon"))));
		 mainPane.add(daysPane);
		 
		 mainPane.add(lbComments,null);
		 mainPane.add(new JScrollPane(txtComments),null);
		 this.setLayout(new BorderLayout());
		 this.add(mainPane,BorderLayout.CENTER);
	 }
	@Override
	public void afterActive() {
		
	}

	public boolean beforeCancel(){
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}
	@Override
	public boolean beforeFinish() {
		return true;
	}
	
	public String getDescription(){
	     return EngineeringUtil.getString("UWPartFirstPane.Description");
	}

	public String getTitle(){
		return EngineeringUtil.getString("UWPartFirstPane.Title");
	}
	
	@Override
	public void doHelp() {
		
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}
	
	@Override
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		 // This local shadows the field: termValue is the typed name, and this.termValue is the
		 // stored one.
		 String termValue = txtTermValue.getText();
		 if(termValue.isEmpty()) {
			 CommonUI.showInputRequied(txtTermValue, CompanySettingsUtil.getString("TermUI.Term"));
			 return false;
		 }
			// The comparison ignores case, so changing "Net30" to "NET30" skips the server check
			// and the new casing is saved.
			if (!termValue.equalsIgnoreCase(this.termValue)) {
				try{
						// if the term value change check the termvalue if used before will not allow user change it.
						String termUsed = CompanySettingServerActionManager
								.getInstance().getTermUsed(this.termValue);
						if (termUsed != null && !termUsed.isEmpty()) {
							CommonUI.showMessage(this,
									TermActionmanager.getTermUsedStr(
											termUsed, this.termValue));
							// reset the textfield back for the term
							txtTermValue.setText(this.termValue);
							// The field has already been reset to the stored name, so leaving
							// again without edits passes this branch.
							return false;
						}
						
				} catch (ServerActionException e) {
					ClientUtil.showException(e);
					return false;
				}
			
			}
		// days is not an integer
		 if (!ClientUtil.isInteger(CompanySettingsUtil.getString("TermUI.days"),
				 txtDays, this)){
		        return false;
		 } 
	        try{
		        // The parse is guarded on its own, apart from the integer check; a failure shows
		        // an invalid-entry message and keeps the step open.
		        vo.setDays(new Integer(ClientUtil.getStringNumber(txtDays.getText())));
	        }catch(NumberFormatException e){
	        	CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry")
	                + " " + StringUtil.removeLastColon(CompanySettingsUtil.getString("TermUI.days")));
	        	return false;
	        }
	     
	        vo.setComments(txtComments.getText());
	        vo.setTermValue(termValue);
	        // Runs only after vo has been fully updated.
	        TermActionmanager.clearCache();
	        return true;
	 }
	 
	 
}
