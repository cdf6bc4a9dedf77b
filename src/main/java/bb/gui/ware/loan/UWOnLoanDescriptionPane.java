/*
 * Wizard step that edits three free-text fields of an on-loan record: comments, private notes and
 * BP. The constructor copies the record's values into three text areas stacked in a one-column
 * grid. beforeLeave first runs ClientUtil.trimWindowTextFields on the panel, then writes the text
 * back into the same OnLoanVO object, so edits reach that object only when the step is left. Of
 * the remaining step methods, only the cancel check can refuse, and only if the user does not
 * answer Yes.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWOnLoanDescriptionPane
        extends JPanel
        implements UpdateStep{
	
	GridLayout layout = new GridLayout();
  JPanel commentsPane = new JPanel();
  JPanel bpPane = new JPanel();
  JPanel notesPane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtComments = new JTextArea();
  JTextArea txtPrivateNotes = new JTextArea();
  JScrollPane jScrollPane2 = new JScrollPane();
  JLabel jLabel2 = new JLabel();
  JTextArea txtBP = new JTextArea();
  JScrollPane jScrollPane3 = new JScrollPane();
  JLabel jLabel3 = new JLabel();
	OnLoanVO vo = null;
	
	public UWOnLoanDescriptionPane(OnLoanVO vo) {
		try {
		this.vo=vo;
		jbInit();
		// Values are set after jbInit because jbInit clears each text area; set earlier, they
		// would be blanked. A null vo leaves all three areas empty.
		if(vo!=null){
		  txtBP.setText(vo.getBp());
		  txtComments.setText(vo.getLoanComments());
		  txtPrivateNotes.setText(vo.getLoanNotes());
		}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void jbInit() {
		
		// One column and three rows with a 5-pixel vertical gap, so the sections share the height
		// equally in add order: comments, private notes, BP.
		layout.setColumns(1);
    layout.setRows(3);
    layout.setVgap(5);
   	this.setLayout(layout);
    bpPane.setLayout(borderLayout1);
    notesPane.setLayout(borderLayout2);
    commentsPane.setLayout(borderLayout3);

    borderLayout3.setVgap(5);
    borderLayout2.setVgap(5);
    borderLayout1.setVgap(5);
    jLabel1.setText(SalesUtil.getString("UWSalesOrderDescriptionPane.Comments"));
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setWrapStyleWord(true);
    txtPrivateNotes.setWrapStyleWord(true);
    txtPrivateNotes.setText("");
    txtPrivateNotes.setLineWrap(true);
    jLabel2.setText(SalesUtil.getString("UWSalesOrderDescriptionPane.PrivateNotes"));
    txtBP.setWrapStyleWord(true);
    txtBP.setText("");
    txtBP.setLineWrap(true);
    jLabel3.setText(SalesUtil.getString("UWSalesOrderDescriptionPane.BP"));
    this.add(commentsPane, null);
    commentsPane.add(jLabel1, BorderLayout.NORTH);
    commentsPane.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(txtComments, null);
    this.add(notesPane,null);
    notesPane.add(jScrollPane2, BorderLayout.CENTER);
    notesPane.add(jLabel2, BorderLayout.NORTH);
    jScrollPane2.getViewport().add(txtPrivateNotes, null);
    this.add(bpPane,null);
    bpPane.add(jScrollPane3, BorderLayout.CENTER);
    bpPane.add(jLabel3, BorderLayout.NORTH);
    jScrollPane3.getViewport().add(txtBP, null);
		
	}
	
	
	public void afterActive() {
	}
	
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		// Yes is taken as the user confirming the cancel.
		return answer == JOptionPane.YES_OPTION;
	}
	
	public boolean beforeFinish() {
		return true;
	}
	
	public String getDescription() {
		// Appends the loan number and a closing double quote to the bundle text, reading vo
		// without a null check.
		return WareHouseUtil.getString("UWOnLoanDescriptionPane.DescriptionInformationof")+vo.getLoanNumber()+"\"";
		
	}
	
	public String getTitle() {
		return WareHouseUtil.getString("UWOnLoanDescriptionPane.DescriptionInformation");
	}
	
	public void doHelp() {
	}
	
	public boolean isCancelable() {
		return true;
	}
	
	public boolean isFinishable() {
		return true;
	}
	
	public boolean beforeLeave() {

		// Runs before the reads, so whatever it changes in the text fields is what gets stored.
		// With a null vo the text is discarded, and leaving is allowed either way.
		ClientUtil.trimWindowTextFields(this);
		if(vo!=null){
		vo.setBp(txtBP.getText());
		vo.setLoanComments(txtComments.getText());
		vo.setLoanNotes(txtPrivateNotes.getText());
		}
		return true;
	}

}
