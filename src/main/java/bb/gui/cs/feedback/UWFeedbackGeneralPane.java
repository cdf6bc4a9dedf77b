/*
 * Shows and edits the general fields of one customer feedback record as a step of a multi-step
 * update. The constructor builds the form in init and then fills it from the given
 * CustomerFeedbackVO, keeping that same object in vo. beforeLeave trims the text fields and checks
 * any entered part, sales order and incident against the system. Only when none of those checks
 * rejects the input does it copy the edited values back into vo, so a rejected step leaves the
 * record untouched.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWFeedbackGeneralPane extends JPanel implements UpdateStep{

	/**
	 * Set only when the constructor receives a non-null record; beforeLeave writes the edited
	 * values back into this same object.
	 */
	CustomerFeedbackVO vo = null;
	
	TableLayout layout = new TableLayout(10, 5);
	JTextField txtFeedbackNumber = new JTextField();
	JTextField txtDate = new JTextField();
	JTextField txtInvoiceDate = new JTextField();
	/**
	 * Only OPEN and CLOSED are offered, and the box is not editable, so a stored status outside
	 * these two leaves the current selection (OPEN) unchanged when loaded.
	 */
	JComboBox txtStatus = new JComboBox(new String[]{"OPEN","CLOSED"});
	JTextField txtCustomerID = new JTextField();
	JTextField txtShipToID = new JTextField();
	JTextField txtReportBy = new JTextField();
	JTextField txtCustomerEmail = new JTextField();
	JTextField txtOriginalInvoiceNumber = new JTextField();
	JTextField txtOriginalSONumber = new JTextField();
	JTextField txtOriginalWONumber = new JTextField();
	JTextField txtIncidentNumber = new JTextField();
	PartEditBrowersPane txtPart = new PartEditBrowersPane();
	JTextArea txtPartDescription = new JTextArea(3,3);
	
	public UWFeedbackGeneralPane(CustomerFeedbackVO vo) {
		// Any failure while filling the form is shown to the user instead of thrown, so the pane
		// is still created, possibly only partly filled.
		try {
			init();
			// With no record the form stays blank and vo stays null.
			if(vo == null){
				return;
			}
			this.vo = vo;
			
			txtCustomerEmail.setText(vo.getEmail());
			txtCustomerID.setText(vo.getCustomerId());
			// Both dates are formatted for display only; beforeLeave never copies them back.
			txtDate.setText(ClientUtil.getDateLocalString(vo.getContactDate()));
			txtFeedbackNumber.setText(vo.getFeedbackNumber());
			txtIncidentNumber.setText(vo.getCustomerServiceIncidentNumber());
			txtInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getInvoiceDate()));
			txtOriginalInvoiceNumber.setText(vo.getOriginalInvoiceNumber());
			txtOriginalSONumber.setText(vo.getOriginalSalesOrderNumber());
			txtOriginalWONumber.setText(vo.getOriginalWorkOrderNumber());
			txtReportBy.setText(vo.getReportedBy());
			txtShipToID.setText(vo.getShipToId());
			txtStatus.setSelectedItem(vo.getStatus());
			// The part is identified by number and type together, plus where it comes from.
			txtPart.setBB2Part(new PartPK(vo.getPartNumber(),vo.getPartType()), vo.getPartFrom());
			txtPartDescription.setText(vo.getPartDescription());
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init() {
		this.setLayout(layout);
		// Feedback number, contact date and invoice date are read-only and are not written back in
		// beforeLeave.
		txtFeedbackNumber.setEditable(false);
		txtFeedbackNumber.setText("");
		txtDate.setEditable(false);
		txtDate.setText("");
		txtInvoiceDate.setEditable(false);
		txtInvoiceDate.setText("");
		txtCustomerID.setText("");
		txtShipToID.setText("");
		txtReportBy.setText("");
		txtCustomerEmail.setText("");
		txtOriginalInvoiceNumber.setText("");
		txtOriginalSONumber.setText("");
		txtOriginalWONumber.setText("");
		txtIncidentNumber.setText("");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Feedback")), null);
		this.add(txtFeedbackNumber, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Date")), null);
		this.add(txtDate, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.InvoiceDate")), null);
		this.add(txtInvoiceDate, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Status")), null);
		this.add(txtStatus, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.CustomerID")), null);
		this.add(txtCustomerID, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.ShipToID")), null);
		this.add(txtShipToID, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Reportedby")), null);
		this.add(txtReportBy, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.CustomerEmail")), null);
		this.add(txtCustomerEmail, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.OriginalInvoice")), null);
		this.add(txtOriginalInvoiceNumber, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.OriginalSO")), null);
		this.add(txtOriginalSONumber, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.OriginalWO")), null);
		this.add(txtOriginalWONumber, null);
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.CSI")), null);
		this.add(txtIncidentNumber, null);
		this.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Part")), null);
		this.add(txtPart,null);
		this.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Description")), null);
		this.add(txtPartDescription, null);
		// The description is not typed by the user; it is handed to the part pane through
		// bindParentComponent.
		txtPartDescription.setEditable(false);
		txtPart.bindParentComponent(txtPartDescription);
	}	
	
	public void afterActive() {
	}

	public boolean beforeCancel() {
		// Cancelling goes ahead only when the user answers YES to the warning.
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer==JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		// Appends the feedback number of the loaded record to the localized caption.
		return CustomerServiceUtil.getString("UWFeedbackGeneralPane.GeneralInformationof")+" "+ vo.getFeedbackNumber();
	}

	public String getTitle() {
		return CustomerServiceUtil.getString("UWFeedbackGeneralPane.GeneralInformation");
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
		// Trimming first means every check and the copy-back see trimmed text, so " 123 " is
		// checked and stored as "123".
		ClientUtil.trimWindowTextFields(this);
		
		// An empty part number skips the part check, so a blank part is allowed.
		String pn = txtPart.getTxtPartNumber().getText();
		if (pn!= null && !pn.isEmpty()) {
			// The check uses the part number field together with the type and source chosen in the
			// part pane.
			if (!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(),txtPart.getPartType(),txtPart.getPartFrom())) {
				CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.PartNotexistingintheSystem"));
				return false;
			}
		}
		
		
		if(txtOriginalSONumber.getText() != null && !"".equals(txtOriginalSONumber.getText())){
			try {
				// On a server error the message is shown and checking goes on, so that error alone
				// does not keep the user on this step.
				if(!SalesServerActionManager.getInstance().isSalesOrderExist(txtOriginalSONumber.getText())){
					CommonUI.showMessage(this, CustomerServiceUtil.getString("UWFeedbackGeneralPane.SONotexistingintheSystem"));
					return false;
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		// The incident number is checked the same way as the sales order: only when filled, and a
		// server error does not stop the step.
		if(txtIncidentNumber.getText() != null && !"".equals(txtIncidentNumber.getText())){
			try {
				if(!CSServerActionManager.getInstance().isCustomerServiceIncidentExist(txtIncidentNumber.getText())){
					CommonUI.showMessage(this, CustomerServiceUtil.getString("UWFeedbackGeneralPane.CSINotexistingintheSystem"));
					return false;
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		
		// Reached only after every check has passed; the record is then updated field by field
		// from the form.
		vo.setCustomerId(txtCustomerID.getText());
		vo.setEmail(txtCustomerEmail.getText());
		vo.setOriginalInvoiceNumber(txtOriginalInvoiceNumber.getText());
		vo.setOriginalSalesOrderNumber(txtOriginalSONumber.getText());
		vo.setOriginalWorkOrderNumber(txtOriginalWONumber.getText());
		vo.setReportedBy(txtReportBy.getText());
		vo.setShipToId(txtShipToID.getText());
		vo.setStatus(txtStatus.getSelectedItem().toString());
		vo.setCustomerServiceIncidentNumber(txtIncidentNumber.getText());
		// Part number, type and source come from the part pane's own getters.
		vo.setPartNumber(txtPart.getPartNumber());
		vo.setPartType(txtPart.getPartType());
		vo.setPartFrom(txtPart.getPartFrom());
		vo.setPartDescription(txtPartDescription.getText());
		return true;
	}

}
