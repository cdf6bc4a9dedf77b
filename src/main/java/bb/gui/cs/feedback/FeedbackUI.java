/*
 * Detail view of one customer feedback record. A general info pane sits at the top, with a
 * vertical split below it: the question and answer table above, the customer's comments below.
 * setVO pushes a CustomerFeedbackVO into the lookup text, title, comments, general pane and table.
 * retrieveVO reloads it by feedback number. For printing, getConcretSettingPane creates the
 * settings pane that getConcretGenerator then hands to the generator, so the settings pane must be
 * requested first; the data to print is the held vo.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JTextAreaLabel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class FeedbackUI extends ClientUI implements DetailUI,PrintableDetailUI {

	/**
	 * The record on display, set by setVO, replaced by retrieveVO on a server hit, and used by the
	 * edit handler and by printing.
	 */
	CustomerFeedbackVO vo = null;
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.
			createButtonPane("help,print,refresh@false,edit,add,lookup|close");
	BorderLayout mainPaneLayout = new BorderLayout();
	FeedbackUIGeneralPane generalPane = new FeedbackUIGeneralPane();

	JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	JPanel commentsPane = new JPanel();
	JTextAreaLabel txtCustomerComments = new JTextAreaLabel();

	FeedbackTable table = new FeedbackTable();
	
	/**
	 * Null until getConcretSettingPane is first called; getConcretGenerator passes whatever it
	 * holds.
	 */
	FeedbackPrintSettingPane ui = null;

	public FeedbackUI() {
		init();
		ClientUtil.setHighlightComponent(this.generalPane.txtFeedbackNumber);
		ClientUtil.setupWindow(this);
	}

	public void setVO(CustomerFeedbackVO vo) {

		// A null VO leaves the view as it was.
		if (vo == null) return;

		this.buttonPane.getLookUpPane().setLookupText(vo.getFeedbackNumber());


		this.vo = vo;

		this.setTitle(CustomerServiceUtil.getString("FeedbackUI.Feedback", vo.getFeedbackNumber()));
		// A null comment, or one that trims to "null" in any letter case (for example " NULL "),
		// shows as empty; any other comment is shown untrimmed.
		txtCustomerComments.setText((vo.getComments() == null ||
				"null".equalsIgnoreCase(vo.getComments().trim()) ? "" : vo.getComments()));
		this.generalPane.setUIData(vo);
		// FeedbackQuestionActionManager fills the answer table from the VO.
		FeedbackQuestionActionManager.initFeedbackQuestionTable(vo, this.table);

	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {

		String pk = null;

		if (key == null) {
			// A null key reloads the current record, which requires vo to be set; otherwise the
			// key must be a String feedback number.
			pk = this.vo.getFeedbackNumber();
		}
		else {
			pk = (String) key;
		}

		CustomerFeedbackVO tempvo =
				CSServerActionManager.getInstance().getCustomerFeedbackById(pk);

		// On a miss the old vo is kept and null is returned.
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		}

		return null;

	}

	@Override
	public Object getLookUpPK(String text) {

		// The lookup text is used as the feedback number unchanged.
		return text;
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(this.mainPaneLayout);
		mainPaneLayout.setVgap(3);
		commentsPane.setLayout(new BorderLayout());
		txtCustomerComments.setRows(2);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.add(this.mainPane, BorderLayout.CENTER);
		this.add(this.buttonPane, java.awt.BorderLayout.SOUTH);
		this.mainPane.add(generalPane, java.awt.BorderLayout.NORTH);
		
		this.mainPane.add(split, BorderLayout.CENTER);

		// The table scrolls inside the split's top half, with its borders removed so the split
		// adds no extra frame.
		JScrollPane scroll = new JScrollPane(this.table);
		scroll.setBorder(null);
		split.setBorder(null);
		table.setBorder(null);
		
		split.setTopComponent(scroll);
		split.setBottomComponent(commentsPane);
		// A weight of 0.5 shares resize space equally between the table and the comments.
		split.setResizeWeight(0.5);
		
		commentsPane.add(new JLabel(CustomerServiceUtil.getString("FeedbackUI.CustomerComments")), 
				java.awt.BorderLayout.NORTH);
		commentsPane.add(new JScrollPane(txtCustomerComments), BorderLayout.CENTER);



		// Edit opens an update UI for the held record's feedback number as a new tab.
		buttonPane.getUpdateButton().addActionListener(
				new ActionListener() {
					   public void actionPerformed(ActionEvent e) {
						   ClientUI ui = FeedbackActionManager.
								   createUpdateUI(FeedbackUI.this,FeedbackUI.this.vo.getFeedbackNumber());
						   AbstractMainUI.getInstance().showTab(ui);
					   }
		});
		buttonPane.getAddButton().addActionListener(
				new ActionListener() {
					   public void actionPerformed(ActionEvent e) {
						   ClientUI ui = AddUI.createAddDialog(
								   new FeedbackAddPane(),
								   CustomerServiceUtil.getString("FeedbackUI.2AddFeedback"));
						   AbstractMainUI.getInstance().showTab(ui);
					   }
		});
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Each call builds a new settings pane and replaces the one held before.
		ui = new FeedbackPrintSettingPane(this);
		return ui;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// The generator gets the settings pane from the latest getConcretSettingPane call.
		return new FeedbackPrintGenerator(ui);
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The print template receives a one-element array holding the current record.
		return new Object[] {this.vo};
	}
}
