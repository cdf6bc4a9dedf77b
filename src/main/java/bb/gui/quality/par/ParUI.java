/*
 * Shows one preventive action request in a tabbed detail window and supplies the detail lookup and
 * print hooks for it. setVO copies the record into the general pane and into the condition,
 * proposed action and close-out tabs, and loads its items into the table on the first tab.
 * retrieveVO only fetches from the server and stores the result. The update and add buttons open
 * other views through AbstractMainUI, and the print hooks pass the window to a
 * PARPrintSettingPane, which then goes to a ParPrintGenerator.
 */
package bb.gui.quality.par;

import bb.common.BB2Part;
import bb.common.PreventiveActionRequestVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class ParUI extends ClientUI implements DetailUI ,PrintableDetailUI{

	BorderLayout borderLayout1 = new BorderLayout();
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
	JPanel mainPane = new JPanel();
	BorderLayout mainPaneLayout = new BorderLayout();
	ParUIGeneralPane generalPane = new ParUIGeneralPane();
	
	JTabbedPane tab = new JTabbedPane();
	ParUIConditionPane conditionPane = new ParUIConditionPane();
	ParUICloseOutPane closeOutPane = new ParUICloseOutPane();
	ParUIProposedActionPane proposedActionPane = new ParUIProposedActionPane();
	JScrollPane jScrollPane1 = new JScrollPane();
	ParUIItemTable table = new ParUIItemTable();
	/**
	 * Current record; it stays null until setVO or a successful retrieveVO, and both the update
	 * button and getTemplatePrintData read it.
	 */
	PreventiveActionRequestVO vo = null;
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	//for print. 
	PARPrintSettingPane printSettingPane = null;
	
	public ParUI() {
		init();
		ClientUtil.setHighlightComponent(generalPane.txtParNumber);
		ClientUtil.setupWindow(this);
	}
	
	private void init(){
		setTitle(QualityUtil.getString("ParUI.Title"));
		this.setLayout(borderLayout1);
		mainPane.setLayout(mainPaneLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPaneLayout.setHgap(10);
		mainPaneLayout.setVgap(10);
		jPanel1.setLayout(borderLayout2);
				
		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalPane, BorderLayout.NORTH);
		mainPane.add(tab, BorderLayout.CENTER);
		
		tab.add(jPanel1, QualityUtil.getString("ParUI.Items"));
		tab.add(conditionPane, QualityUtil.getString("ParUI.Condition"));
		tab.add(proposedActionPane, QualityUtil.getString("ParUI.ProposedAction"));
		tab.add(closeOutPane, QualityUtil.getString("ParUI.CloseOut"));
		jPanel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(table, null);		
		
		//action for command buttons.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Uses the PAR number of the record on display, so vo must already be set.
				ClientUI ui = ParActionManager.createUpdateUI(ParUI.this,vo.getParNumber());
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
		
		windowButtonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				ClientUI ui = AddUI.createAddDialog(new ParAddPane(), QualityUtil.getString("ParActionManager.AddNewPAR"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	//For: PrintableDetailUI.
	public PrintSettingPane getConcretSettingPane() {
		// Creates a new pane on each call and stores it so getConcretGenerator can pass the same
		// one on; getConcretGenerator has to run after this, because until then the field is null.
		printSettingPane = new PARPrintSettingPane(this);
		return printSettingPane;
	}
	//For: PrintableDetailUI.
	public TemplateGenerator getConcretGenerator() {
		return new ParPrintGenerator(printSettingPane);
	}
	
	//for: DetailUI.
	public Object retrieveVO(Object keyObject) throws ServerActionException {
		String pk = null;
		// A null key means reload the record already shown, using its PAR number.
		if(keyObject == null){
			pk = vo.getParNumber();
		}else{
			pk = (String)keyObject;
		}
		PreventiveActionRequestVO tempvo = QualityServerActionManager.getInstance().findPARByPk(pk);
		// Only a found record replaces vo; on a miss the old record stays and null is returned.
		// Neither branch refreshes the fields, which is setVO's job.
		if(tempvo != null){
			vo = tempvo;
			return vo;
		}else{
			return null;
		}
	}
	//for: DetailUI
	public Object getLookUpPK(String key) {
		// The typed lookup text is used unchanged as the primary key.
		return key;
	}
	
	public void setVO(PreventiveActionRequestVO tempvo) {
		vo = tempvo;
		// A null record clears vo but leaves every field showing its previous value.
		if(vo != null){
			windowButtonPane.getLookUpPane().setLookupText(vo.getParNumber());
			// The check ignores case, so a status of "closed" or "CLOSED" disables update and any
			// other status enables it.
			windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));//when vo is closed, update button should be disabled.
			setTitle(QualityUtil.getString("ParUI.PARProperties", vo.getParNumber()));
			conditionPane.txtAcknowledgedBy.setText(vo.getAcknowledgedBy());
			proposedActionPane.txtApprovedBy.setText(vo.getApprovedBy());
			closeOutPane.txtCloseOutBy.setText(vo.getClosedOutApproval());
			closeOutPane.txtCloseOutDate.setText(ClientUtil.getDateLocalString(vo.getClosedOutDate()));
			conditionPane.txtNotedBy.setText(vo.getNotedBy());
			proposedActionPane.txtProposedBy.setText(vo.getProposedBy());
			proposedActionPane.txtProposedAction.setText(vo.getProposedAction());
			closeOutPane.txtComments.setText(vo.getClosedOutComments());
			conditionPane.txtCondition.setText(vo.getConditionDescription());
			closeOutPane.txtPrivateNotes.setText(vo.getClosedOutPrivateNotes());
			
			generalPane.txtParNumber.setText(vo.getParNumber());
			generalPane.txtID.setText(vo.getDepartmentId());
			generalPane.txtName.setText(vo.getDepartmentName());
			generalPane.txtDueDate.setText(ClientUtil.getDateLocalString(vo.getDueDate()));
			generalPane.txtEnteredBy.setText(vo.getEnteredBy());
			generalPane.txtEnteredDate.setText(ClientUtil.getDateLocalString(vo.getDateEntered()));
			String partNumber = vo.getPartNumber();
			// The part is set only for a non-blank number; for null or a value such as "  " the
			// part field keeps what it showed before.
			if(partNumber != null && partNumber.trim().length() > 0){
				generalPane.txtPartNumber.setBB2Part(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()));
			}
			generalPane.txtStatus.setText(vo.getStatus());
			generalPane.txtDescription.setText(vo.getDescription());
			
			//special, for attached items.
			table.installTableData(vo.getPreventiveActionRequestItems());
		}
	}

	public Object[] getTemplatePrintData() {
		// One-element array holding the current record, which may be null.
		return new Object[]{vo};
	}
}
