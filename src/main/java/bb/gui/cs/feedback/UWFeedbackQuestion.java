/*
 * Edits one feedback question: a read-only question id, English and Chinese question texts, and a
 * table of its answers. The constructor builds the layout in init, then loads the texts and
 * answers from the given FeedbackQuestionVO. The add and update buttons open an AddAnswerPane
 * inside a confirm dialog and put the result into the answers table; delete removes the selected
 * row. beforeLeave writes the texts and the table's full answer list back into the same vo and
 * always lets the user move on.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackAnswerVO;
import bb.common.FeedbackQuestionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Update step for a feedback question and its answers.
 */
public class UWFeedbackQuestion extends JPanel implements UpdateStep{
	
	/**
	 * Question being edited; stays null when the constructor receives null.
	 */
	FeedbackQuestionVO vo = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();	
	BorderLayout mainPaneLayout = new BorderLayout();
	JPanel generalInfoPane = new JPanel();
	JTabbedPane tab = new JTabbedPane();
	
	TableLayout generalPaneLayout = new TableLayout(10,5);
	JLabel jLabel1 = new JLabel();	
	JTextField txtQuestionID = new JTextField();	
	JLabel jLabel2 = new JLabel();
	JScrollPane jScrollPane2 = new JScrollPane();
	JTextArea txtEnDescription = new JTextArea();
	JLabel jLabel3 = new JLabel();
	JScrollPane jScrollPane3 = new JScrollPane();
	JTextArea txtCnDescription = new JTextArea();
	
	JPanel jPanel1 = new JPanel();	
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Holds the answers shown under the Answers tab; its contents replace the question's answers
	 * in beforeLeave.
	 */
	FeedbackQuestionAnswersTable table = new FeedbackQuestionAnswersTable();
	JScrollPane jScrollPane1 = new JScrollPane();
	JPanel jPanel2 = new JPanel();
	FlowLayout flowLayout1 = new FlowLayout();
	JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);
	JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
	JButton btnAdd = new BB2UIButton(IconStore.NEW_ICON);

	public UWFeedbackQuestion(FeedbackQuestionVO vo) {
		// init runs before any data is loaded, so the listeners are registered even when no
		// question is given.
		init();
		if(vo==null){
			return;
		}
		this.vo = vo;
		
		txtQuestionID.setText(vo.getQuestionId());
		txtCnDescription.setText(vo.getQuestionCn());
		txtEnDescription.setText(vo.getQuestionEn());
		// Loads the question's answers into the table as its initial rows.
		table.installTableData(vo.getAnswers());
	}
	
	private void init() {
		this.setLayout(layout);
		
		mainPane.setLayout(mainPaneLayout);
		generalInfoPane.setBorder(ClientUtil.createTitleBorder(BB2Translator.getString("UWFeedbackQuestion.General"),new Insets(3,10,10,10)));
		generalInfoPane.setLayout(generalPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));		
		jLabel1.setText(CustomerServiceUtil.getString("UWFeedbackQuestion.Question"));
		jLabel2.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.ENDescription"));
		txtEnDescription.setEditable(true);
		txtEnDescription.setText("");
		txtEnDescription.setLineWrap(true);
		txtEnDescription.setRows(3);
		txtEnDescription.setWrapStyleWord(true);
		
		jLabel3.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.CNDescription"));
		txtCnDescription.setText("");
		txtCnDescription.setLineWrap(true);
		txtCnDescription.setRows(3);
		txtCnDescription.setWrapStyleWord(true);
		
		// The question id is shown read-only and is never copied back.
		txtQuestionID.setEditable(false);
		txtQuestionID.setText("");
		
		jPanel1.setLayout(borderLayout1);
		jPanel2.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(2);
		btnAdd.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.Add"));
		btnEdit.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.Update"));
		btnRemove.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.Delete"));
		
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		generalInfoPane.add(jLabel1, null);
		generalInfoPane.add(txtQuestionID, null);
		generalInfoPane.add(jLabel2, null);
		generalInfoPane.add(jScrollPane2, null);
		generalInfoPane.add(jLabel3, null);
		generalInfoPane.add(jScrollPane3, null);
		// Each text area is placed in its scroll pane's viewport so long text scrolls within three
		// wrapped rows.
		jScrollPane3.getViewport().add(txtCnDescription, null);
		jScrollPane2.getViewport().add(txtEnDescription, null);
		mainPane.add(tab, BorderLayout.CENTER);		
		tab.add(jPanel1, CustomerServiceUtil.getString("FeedbackQuestionUI.Answers"));
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(btnAdd, null);
		jPanel2.add(btnEdit, null);
		jPanel2.add(btnRemove, null);
		jScrollPane1.getViewport().add(table, null);
		
		btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The new answer pane is told which question it belongs to through the id taken
				// from vo.
				AddAnswerPane answerPane = new AddAnswerPane(true,table);
				answerPane.setQuestionID(vo.getQuestionId());
				int result = JOptionPane.showConfirmDialog(UWFeedbackQuestion.this, answerPane, 
						CustomerServiceUtil.getString("UWFeedbackQuestion.AddAnswer"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
				// Only OK with a non-null answer adds a row; cancel or a null result discards the
				// dialog's input.
				if (result == JOptionPane.OK_OPTION) {
					FeedbackAnswerVO answer = answerPane.getUIData();
					if(answer != null){
						table.addElement(answer);
					}
				}
			}
		});
		
		btnRemove.addActionListener(new ActionListener() {
						
			public void actionPerformed(ActionEvent e) {
				table.deleteSelectedRow();
			}
		});
		
		btnEdit.addActionListener(new ActionListener() {
							
			public void actionPerformed(ActionEvent e) {
				// Edits the object behind the last selected row, loading it into a pane opened in
				// update mode.
				FeedbackAnswerVO answer = (FeedbackAnswerVO)table.getDataBox().getLastSelectedElement().getUserObject();
				AddAnswerPane answerPane = new AddAnswerPane(false,table);
				answerPane.setUIData(answer);
				int result = JOptionPane.showConfirmDialog(UWFeedbackQuestion.this, answerPane, 
						CustomerServiceUtil.getString("UWFeedbackQuestion.UpdateAnswer"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
				if (result == JOptionPane.OK_OPTION) {
					FeedbackAnswerVO vo = answerPane.getUIData();
					// The returned answer is only tested for null; the selected row is then
					// redrawn rather than replaced or re-added.
					if(vo != null){
						table.getDataBox().getLastSelectedElement().updateUI();
					}
				}
			}
		});
		
		// The table receives references to the update and delete buttons; the add button is not
		// handed over.
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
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

	public void doHelp() {
		//do nothing
	}

	public String getDescription() {
		return "";
	}

	public String getTitle() {
		return "";
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Text is trimmed before it is stored, so leading and trailing spaces never reach the
		// record.
		ClientUtil.trimWindowTextFields(this);
		vo.setQuestionCn(txtCnDescription.getText());
		vo.setQuestionEn(txtEnDescription.getText());
		// The answer list is replaced as a whole by every row currently in the table, including
		// edits and deletions.
		vo.setAnswers(table.getAllObject());
		return true;
	}
}
