/*
 * Read-only header grid for a customer feedback record: three label and value column pairs over
 * five rows. setUIData copies the VO's dates, numbers, customer, email, part and incident fields
 * into display fields and browser panes. The incident button opens the incident whose number is in
 * the incident field, so it acts on the value setUIData last wrote there. init must run once in
 * the constructor before any data is set, since it places every field.
 */
package bb.gui.cs.feedback;

import bb.common.BB2Part;
import bb.common.CustomerFeedbackVO;
import bb.gui.ClientUtil;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.cs.incident.IncidentActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.EmailBrowserPane;
import bb.gui.swing.browserpane.InvoiceBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.swing.browserpane.WOBrowserPane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FeedbackUIGeneralPane extends JPanel {
	
	JTextField txtDate = new DisplayTextField();
	JTextField txtInvoiceDate = new DisplayTextField();
	JTextField txtStatus = new StatusTextField();
	JTextField txtFeedbackNumber = new DisplayTextField();
	JTextField txtReportedBy = new DisplayTextField();
	EmailBrowserPane txtCustomerEmail = new EmailBrowserPane();
	AddressBrowserPane txtCustomerID = new AddressBrowserPane();
	AddressBrowserPane txtShipToID = new AddressBrowserPane();
	InvoiceBrowserPane txtOriginalInvoiceNumber =
			new InvoiceBrowserPane();
	SOBrowserPane txtOriginalSONumber = new SOBrowserPane();
	WOBrowserPane txtOriginalWONumber = new WOBrowserPane();
	JButton btnIncidentDetail = new BrowserButton();
	JTextField txtIncidentNumber = new DisplayTextField();
	PartPKPane txtPart = new PartPKPane();
	JTextField txtPartDescription = new DisplayTextField();
	/**
	 * The six column and five row size entries match the "column,row" cells used in init: columns
	 * 0 to 5 and rows 0 to 4.
	 */
	TableLayoutEx layout = new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1},
		new double[]{-2, -2, -2, -2, -2}, 5, 5);
	
	public FeedbackUIGeneralPane() {
		// An exception thrown by init is shown to the user instead of being thrown to the caller,
		// so the pane is still built, maybe only partly laid out.
		try {
			init();
		}
		catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}
	public void setUIData(CustomerFeedbackVO vo) {
				
		// A null VO leaves every field as it was.
		if (vo == null) return;
		
		this.txtCustomerEmail.setText(vo.getEmail());
		this.txtCustomerID.setText(vo.getCustomerId());
		// Both dates are formatted by ClientUtil.getDateLocalString.
		this.txtDate.setText(ClientUtil.getDateLocalString(vo.getContactDate()));
		this.txtFeedbackNumber.setText(vo.getFeedbackNumber());
		this.txtIncidentNumber.setText(vo.getCustomerServiceIncidentNumber());
		this.txtInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getInvoiceDate()));
		this.txtOriginalInvoiceNumber.setText(vo.getOriginalInvoiceNumber());
		this.txtOriginalSONumber.setText(vo.getOriginalSalesOrderNumber());
		this.txtOriginalWONumber.setText(vo.getOriginalWorkOrderNumber());
		this.txtReportedBy.setText(vo.getReportedBy());
		this.txtShipToID.setText(vo.getShipToId());
		this.txtStatus.setText(vo.getStatus());
		// The part is set only for a non-null, non-empty part number, using its number, type and
		// source; otherwise txtPart is not touched.
		if(vo.getPartNumber() != null && !"".equals(vo.getPartNumber()))
			this.txtPart.setBB2Part(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()));
		// The description is written even when no part was set.
		this.txtPartDescription.setText(vo.getPartDescription());
		
		// The incident button is enabled only when the record has an incident number.
		if (vo.getCustomerServiceIncidentNumber() == null ||
				vo.getCustomerServiceIncidentNumber().equalsIgnoreCase("")) {
			this.btnIncidentDetail.setEnabled(false);
		} else {
			this.btnIncidentDetail.setEnabled(true);
		}
		
	}
	private void init() {
		
		this.setLayout(layout);
		
		// Column pair 0 and 1, rows 0 to 4: feedback number, date, invoice date, status and part.
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Feedback")), "0,0");
		this.add(this.txtFeedbackNumber, "1,0");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Date")), "0,1");
		this.add(this.txtDate, "1,1");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.InvoiceDate")), "0,2");
		this.add(this.txtInvoiceDate, "1,2");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Status")), "0,3");
		this.add(this.txtStatus, "1,3");
		
		// The part label and the description label below take their text from the sales strings.
		this.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Part")), "0,4");
		this.add(this.txtPart, "1,4");
		
		// Column pair 2 and 3, rows 0 to 4: customer, ship-to, reported by, email and part
		// description.
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.CustomerID")), "2,0");
		this.add(this.txtCustomerID, "3,0");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.ShipToID")), "2,1");
		this.add(this.txtShipToID, "3,1");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.Reportedby")), "2,2");
		this.add(this.txtReportedBy, "3,2");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.CustomerEmail")), "2,3");
		this.add(this.txtCustomerEmail, "3,3");
		
		this.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Description")), "2,4");
		// The description spans columns 3 to 5 of row 4, which is free because column pair 4 and 5
		// uses only rows 0 to 3.
		this.add(this.txtPartDescription, "3,4,5,4");
		
		// Column pair 4 and 5, rows 0 to 3: original invoice, sales order, work order and
		// incident.
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.OriginalInvoice")), "4,0");
		this.add(this.txtOriginalInvoiceNumber, "5,0");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.OriginalSO")), "4,1");
		this.add(this.txtOriginalSONumber, "5,1");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.OriginalWO")), "4,2");
		this.add(this.txtOriginalWONumber, "5,2");
		
		this.add(new JLabel(CustomerServiceUtil.getString("FeedbackUIGeneralPane.CSI")), "4,3");
		// The incident number fills the centre of a small panel, which is where BorderLayout
		// places a component added with no constraint, and its browse button sits to the east.
		JPanel incidentPane = new JPanel(new BorderLayout());
		incidentPane.add(this.txtIncidentNumber);
		incidentPane.add(this.btnIncidentDetail, java.awt.BorderLayout.EAST);
		this.btnIncidentDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnIncidentDetail_actionPerformed(e);
			}
		});
		this.add(incidentPane, "5,3");
		
	}
	
	/**
	 * Reads the trimmed text of the field rather than the VO, so a button press opens whatever
	 * number setUIData last put there.
	 */
	public void btnIncidentDetail_actionPerformed(ActionEvent e) {
		String incidentNumber =
				this.txtIncidentNumber.getText().trim();
		IncidentActionManager.showIncident(this, incidentNumber);
	}
}
