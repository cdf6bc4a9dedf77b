/*
 * Edits the items of a customer feedback and the customer's comments. The constructor builds the
 * layout, then fills the comments from the record and the table through
 * FeedbackQuestionActionManager.initFeedbackQuestionTable. beforeLeave saves the table rows to the
 * server, sending those already in the record as updates and the rest as additions. The record's
 * item list is replaced only when both server calls succeed.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.common.FeedbackItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

/**
 * Update step for the feedback items and the customer comments.
 */
public class UWFeedbackQuestionPane extends JPanel implements UpdateStep{

	CustomerFeedbackVO vo = null;
	
	BorderLayout layout = new BorderLayout();
	JPanel tablePane = new JPanel(new BorderLayout());
	JPanel jPanel1 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	FlowLayout buttonLayout = new FlowLayout(FlowLayout.RIGHT,0,0);
	JPanel buttonPane = new JPanel(buttonLayout);
	BorderLayout borderLayout1 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTextArea txtCustomerComments = new JTextArea();
	FeedbackTable table = new FeedbackTable();

	public UWFeedbackQuestionPane(CustomerFeedbackVO vo) {
		// The record must be non-null, because its comments are read straight after init.
		init();
		this.vo = vo;
		txtCustomerComments.setText(vo.getComments());
		FeedbackQuestionActionManager.initFeedbackQuestionTable(vo,table);
	}

	private void init() {
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		this.setLayout(layout);
		layout.setVgap(3);
		jPanel1.setLayout(borderLayout1);
		jLabel1.setText(CustomerServiceUtil.getString("UWFeedbackQuestionPane.CustomerComments"));
		txtCustomerComments.setText("");
		txtCustomerComments.setLineWrap(true);
		txtCustomerComments.setRows(3);
		txtCustomerComments.setWrapStyleWord(true);
		borderLayout1.setVgap(3);
		this.add(tablePane, BorderLayout.CENTER);
		tablePane.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(table, null);
		this.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jLabel1, BorderLayout.NORTH);
		jPanel1.add(jScrollPane2, BorderLayout.CENTER);
		jScrollPane2.getViewport().add(txtCustomerComments, null);
		table.setEditable(true);
	}	
	
	public void afterActive() {
	}

	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer==JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		return "";
	}

	public String getTitle() {
		return "";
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
		ClientUtil.trimWindowTextFields(this);
		vo.setComments(txtCustomerComments.getText());
		// Every row in the table, old and new, is sent on to the split below.
		ArrayList result = table.getAllObjectToList();
		try {
			ArrayList<FeedbackItemVO> updateList = new ArrayList<FeedbackItemVO>();
			ArrayList<FeedbackItemVO> addList = new ArrayList<FeedbackItemVO>();
			for(Object o : result){
				FeedbackItemVO item = (FeedbackItemVO)o;
				// Membership uses the item's equality against the record's current list; for
				// example with three rows of which two were already in the record, two go to
				// update and one to add.
				if(vo.getFeedbackItems().contains(item)){
					updateList.add(item);
				}else{
					addList.add(item);
				}			
			}

			if(!updateList.isEmpty()){
				// Updates are sent with the feedback number; additions below are sent without it.
				CSServerActionManager.getInstance().updateCustomerFeedbackItem(updateList,vo.getFeedbackNumber());
			}

			if(!addList.isEmpty()){
				CSServerActionManager.getInstance().addCustomerFeedbackItem(addList);
			}
			
		} catch (ServerActionException e) {			
			// A server failure keeps the user on this step, but the comments were already written
			// into vo above.
			ClientUtil.showException(this, e);					
			return false;
		}
		// The record's items are replaced with the table contents only after both server calls
		// have gone through.
		vo.setFeedbackItems(table.getAllObject());
		return true;
	}
}
