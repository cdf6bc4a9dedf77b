/*
 * Shows one feedback question: its ID, English and Chinese descriptions, and a tab holding a table
 * of its answers. setVO copies a FeedbackQuestionVO into the lookup text, title, fields and answer
 * table. retrieveVO fetches a fresh record from the server by question ID and keeps it as the held
 * vo when one is found. The edit button reads the held vo, so setVO or a successful retrieveVO
 * must run before it is pressed. The add button opens a new question dialog that does not depend
 * on the current question.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackQuestionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class FeedbackQuestionUI extends ClientUI implements DetailUI {

	/**
	 * The question on display: set by setVO, replaced by retrieveVO on a server hit, and read by
	 * the edit handler and by retrieveVO when its key is null.
	 */
	FeedbackQuestionVO vo = null;
	BorderLayout layout = new BorderLayout();
	/**
	 * Of these buttons, init attaches listeners only to the edit and add buttons.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.
			createButtonPane("help,refresh,edit,add,lookup|close");
	JPanel mainPane = new JPanel();
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel generalInfoPane = new JPanel();
	JTabbedPane tab = new JTabbedPane();
	JScrollPane jScrollPane1 = new JScrollPane();
	FeedbackQuestionAnswersTable table = new FeedbackQuestionAnswersTable();
	TableLayout generalPaneLayout = new TableLayout(10,5);
	JLabel jLabel1 = new JLabel();
	JTextField txtQuestionID = new JTextField();
	JLabel jLabel2 = new JLabel();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTextAreaLabel txtEnDescription = new JTextAreaLabel();
	JLabel jLabel3 = new JLabel();
	JScrollPane jScrollPane3 = new JScrollPane();
	JTextAreaLabel txtCnDescription = new JTextAreaLabel();

	public FeedbackQuestionUI() {
		init();
	}

	public void setVO(FeedbackQuestionVO vo) {
		// A null VO changes nothing, so the previous question, title and table stay on screen.
		if (vo == null) return;
		// The lookup box shows the current question ID, which getLookUpPK passes on unchanged as
		// the key.
		this.buttonPane.getLookUpPane().setLookupText(vo.getQuestionId());
		this.vo = vo;

		this.setTitle(CustomerServiceUtil.getString("FeedbackQuestionUI.Question",vo.getQuestionId()));
		this.txtQuestionID.setText(vo.getQuestionId());
		this.txtCnDescription.setText(vo.getQuestionCn());
		this.txtEnDescription.setText(vo.getQuestionEn());
		// The answer table is rebuilt from the VO's answer list on every call.
		this.table.installTableData(vo.getAnswers());
		ClientUtil.setupWindow(this);

	}

	private void init() {

		this.setLayout(layout);
		this.mainPane.setLayout(mainPaneLayout);
		this.generalInfoPane.setBorder(
				ClientUtil.createTitleBorder(CustomerServiceUtil.getString("FeedbackQuestionUI.General"),
				new Insets(3, 10, 10, 10)));
		this.generalInfoPane.setLayout(generalPaneLayout);
		this.mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));

		this.jLabel1.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.QuestionID"));

		jLabel2.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.ENDescription"));
		txtEnDescription.setRows(3);

		jLabel3.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.CNDescription"));
		txtCnDescription.setRows(3);

		// The ID is display-only; changes go through the update UI that the edit button opens.
		txtQuestionID.setEditable(false);

		txtQuestionID.setText("");

		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalInfoPane, java.awt.BorderLayout.NORTH);

		// Labels and their scroll panes are added in pairs in the order the general pane lays them
		// out.
		generalInfoPane.add(jLabel1, null);
		generalInfoPane.add(txtQuestionID, null);
		generalInfoPane.add(jLabel2, null);
		generalInfoPane.add(jScrollPane2, null);
		generalInfoPane.add(jLabel3, null);
		generalInfoPane.add(jScrollPane3, null);
		// The text areas sit inside scroll panes, and only the scroll panes are added to the
		// general pane.
		jScrollPane3.getViewport().add(txtCnDescription, null);
		jScrollPane2.getViewport().add(txtEnDescription, null);
		mainPane.add(tab, BorderLayout.CENTER);
		tab.add(jScrollPane1, CustomerServiceUtil.getString("FeedbackQuestionUI.Answers"));
		jScrollPane1.getViewport().add(table, null);



		// Edit opens an update UI for the held question's ID as a new main-window tab.
		buttonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					   public void actionPerformed(ActionEvent e) {
						   ClientUI ui = FeedbackQuestionActionManager.
								   createUpdateUI(FeedbackQuestionUI.this,FeedbackQuestionUI.this.vo.getQuestionId());
						   AbstractMainUI.getInstance().showTab(ui);
					   }
		});
		// Add opens an empty add dialog as a tab, whatever question is shown.
		buttonPane.getAddButton().addActionListener(
				new ActionListener() {
					   public void actionPerformed(ActionEvent e) {
						   ClientUI ui = AddUI.createAddDialog(
								   new FeedbackQuestionAddPane(),
								   CustomerServiceUtil.getString("FeedbackQuestionUI.2AddQuestion"));
						   AbstractMainUI.getInstance().showTab(ui);
					   }
		});
	}


	/**
	 * Reloads a question: a null key means the current question's ID, and any other key must be a
	 * String question ID. It returns null and keeps the old vo when the server finds nothing.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {

		String pk = null;

		if (key == null) {
			pk = this.vo.getQuestionId();
		}
		else {
			// A key that is not a String throws ClassCastException here.
			pk = (String) key;
		}

		FeedbackQuestionVO tempvo =
				CSServerActionManager.getInstance().getQuestionById(pk);

		if (tempvo != null) {
			vo = tempvo;
			return vo;
		}

		return null;
	}

	@Override
	public Object getLookUpPK(String text) {

		return text;
	}
}
