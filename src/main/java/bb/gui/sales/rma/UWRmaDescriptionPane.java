/*
 * Wizard step (UpdateStep) that edits an RMA's comments, private notes and BP text. The
 * constructor copies these three values from the given vo into wrapping text areas inside scroll
 * panes. beforeLeave writes the three texts back into the same vo, so the caller sees the edits
 * through that shared object. Cancelling asks the user to confirm, while finishing and leaving are
 * never blocked.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWRmaDescriptionPane extends JPanel implements UpdateStep{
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
	
	ReturnMaterialAuthorizationVO vo = null;
  
	/**
	 * A null vo leaves the areas empty and makes beforeLeave skip the write-back.
	 */
	public UWRmaDescriptionPane(ReturnMaterialAuthorizationVO vo) {
		try {
			init();
			this.vo = vo;
			
			if (vo != null) {
				this.txtBP.setText(vo.getBp());
				this.txtComments.setText(vo.getRmaComments());
				this.txtPrivateNotes.setText(vo.getRmaPrivateNotes());
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		layout.setColumns(1);
		// One column of three rows gives the comments, notes and BP panels equal shares of the
		// height, with 5 pixels between them.
		layout.setRows(3);
		layout.setVgap(5);
		this.setLayout(layout);
		bpPane.setLayout(borderLayout1);
	  notesPane.setLayout(borderLayout2);
		commentsPane.setLayout(borderLayout3);
		borderLayout3.setVgap(5);
		borderLayout2.setVgap(5);
		borderLayout1.setVgap(5);
		jLabel1.setText(SalesUtil.getString("UWRmaDescriptionPane.Comments"));
		txtComments.setText("");
		txtComments.setLineWrap(true);
		txtComments.setWrapStyleWord(true);
		txtPrivateNotes.setWrapStyleWord(true);
		txtPrivateNotes.setText("");
		txtPrivateNotes.setLineWrap(true);
		jLabel2.setText(SalesUtil.getString("UWRmaDescriptionPane.PrivateNotes"));
		txtBP.setWrapStyleWord(true);
		txtBP.setText("");
		txtBP.setLineWrap(true);
    
    jLabel3.setText(SalesUtil.getString("UWRmaDescriptionPane.BP"));
		 
		
		this.add(commentsPane, null);
		commentsPane.add(jLabel1, BorderLayout.NORTH);
		commentsPane.add(jScrollPane1, BorderLayout.CENTER);
		// Each text area is placed in its scroll pane's viewport, with its label at NORTH of the
		// same panel.
		jScrollPane1.getViewport().add(txtComments, null);
		
		this.add(notesPane, null);
		notesPane.add(jScrollPane2, BorderLayout.CENTER);
		notesPane.add(jLabel2, BorderLayout.NORTH);
		jScrollPane2.getViewport().add(txtPrivateNotes, null);
		  
		this.add(bpPane, null);
		bpPane.add(jScrollPane3, BorderLayout.CENTER);
    bpPane.add(jLabel3, BorderLayout.NORTH);
    jScrollPane3.getViewport().add(txtBP, null);
	}

	public void afterActive() {
	}

	/**
	 * The step is left only when the user answers yes to the cancel warning; any other answer
	 * keeps the wizard open.
	 */
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		return (answer == JOptionPane.YES_OPTION);
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// The header is a localized message filled with the RMA number, so it needs a non-null vo.
		return SalesUtil.getString("UWRmaDescriptionPane.HeaderDescritption",vo.getRmaNumber());
	}

	public String getTitle() {
		return SalesUtil.getString("UWRmaDescriptionPane.ReturnText");
	}

	public void doHelp() {}
	public boolean isCancelable(){return true;}
	public boolean isFinishable(){return true;}

	public boolean beforeLeave() {
		// This runs before the texts are read, so any change ClientUtil.trimWindowTextFields makes
		// to the fields is what reaches the vo.
		ClientUtil.trimWindowTextFields(this);

		if (vo != null) {
			vo.setBp(txtBP.getText());
			vo.setRmaComments(txtComments.getText());
			vo.setRmaPrivateNotes(txtPrivateNotes.getText());
		}
		
		// Always returns true, so this step never blocks leaving, even with a null vo.
		return true;
	}

}
