/*
 * Edits the customer side of a customer service incident as one step of an UpdateStep flow. The
 * constructor builds the form through init and, when given an incident value object, copies its
 * customer, document, serial and part values into the inputs and looks up the part description.
 * beforeLeave trims the text fields and requires a part number that exists and a customer ID that
 * is a customer. Only then does it write every input back into the same object, so the caller sees
 * the edits on the object it passed in. The other UpdateStep callbacks place no limits.
 */
package bb.gui.cs.incident;

import bb.common.BB2Part;
import bb.common.CustomerServiceIncidentVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWIncidentCustomerInfoPane extends JPanel implements UpdateStep{
	/**
	 * Incident being edited; when it is null, nothing is loaded and beforeLeave skips both the
	 * checks and the write-back.
	 */
	CustomerServiceIncidentVO vo = null;
	/**
	 * init runs first; the component fields declared below already exist here because instance
	 * field initializers run before the constructor body.
	 */
	public UWIncidentCustomerInfoPane(CustomerServiceIncidentVO vo){
		init();
		this.vo=vo;
		if (vo!=null){
				this.txtCustomerEmail.setText(vo.getCustomerEmail());
				this.txtCustomerID.setText(vo.getCustomerId());
				this.txtOriginalInvoiceNumber.setText(vo.getOriginalInvoice());
				this.txtOriginalSerialNumber.setText(vo.getSerialNumber());
				this.txtOriginalSONumber.setText(vo.getOriginalSalesOrderNumber());
				this.txtOriginalWONumber.setText(vo.getOriginalWorkOrderNumber());
				this.txtShipperNumber.setText(vo.getOriginalShipperNumber());
				this.txtReportedBy.setText(vo.getReportBy());
				this.txtLocation.setText(vo.getLocation());
				txtPart.setBB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
				txtPartRevision.setText(vo.getRevision());
				// The description is not read from the object but looked up from the same three
				// part values, in the client's language code.
				txtPartDescription.setText(PartActionManager.getPartDescription(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()),ClientContext.getLanguageCode()));
		}
	}
	/**
	 * Places two label and input columns side by side in a one-row, two-column GridLayout; panel2
	 * and pangl3 both use layout2.
	 */
	private void init(){
		panel1.setLayout(layout1);
		layout1.setHgap(10);
		panel2.setLayout(layout2);
		pangl3.setLayout(layout2);
		// Binds the part picker to the description and revision fields.
		txtPart.bindParentComponent(txtPartDescription,txtPartRevision);
		jLabel1.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.CustomerID"));
		this.setLayout(layout);
		jLabel2.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.ReportedBy"));
		jLabel3.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.CustomerEmail"));
		jLabel4.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.OriginalInvoice"));
		jLabel5.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.OriginalSO"));
		jLabel6.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.OriginalWO"));
		jLabel7.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.OriginalSerial"));
		jLabel8.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.PartNumber"));
		jLabel9.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.Revision"));
		jLabel10.setText(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.PartDescription"));
		// The part description area is given three rows.
		txtPartDescription.setRows(3);

		this.add(panel1, java.awt.BorderLayout.CENTER);
		panel1.add(panel2);
		panel1.add(pangl3);
		// Left column: customer ID, location, reporter, email, and the original invoice, sales
		// order and work order; the right column gets shipper, serial and part fields.
		panel2.add(jLabel1, null);
		panel2.add(txtCustomerID, null);
		panel2.add(jlbLocation, null);

		panel2.add(txtLocation, null);
		panel2.add(jLabel2, null);
		panel2.add(txtReportedBy, null);
		panel2.add(jLabel3, null);
		panel2.add(txtCustomerEmail, null);
		panel2.add(jLabel4, null);
		panel2.add(txtOriginalInvoiceNumber, null);

		panel2.add(jLabel5, null);
		panel2.add(txtOriginalSONumber, null);
		panel2.add(jLabel6, null);
		panel2.add(txtOriginalWONumber, null);
		pangl3.add(lbShipperNumber);
		pangl3.add(txtShipperNumber);
		pangl3.add(jLabel7, null);
		pangl3.add(txtOriginalSerialNumber, null);
		pangl3.add(jLabel8, null);
		pangl3.add(txtPart, null);
		pangl3.add(jLabel9, null);
		pangl3.add(txtPartRevision, null);
		pangl3.add(jLabel10, null);
		pangl3.add(txtPartDescription, null);
		// The part number and customer ID labels are marked as required, matching the two inputs
		// beforeLeave insists on.
		ClientUtil.setRequisiteLabel(jLabel8);
		ClientUtil.setRequisiteLabel(jLabel1);
	}
    BorderLayout layout = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    AddressBrowserPickPane txtCustomerID = new AddressBrowserPickPane();
    JLabel jLabel2 = new JLabel();
    JTextField txtReportedBy = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtCustomerEmail = new JTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtOriginalInvoiceNumber = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtOriginalSONumber = new JTextField();
    JLabel  jLabel6 = new JLabel();
    JTextField txtOriginalWONumber = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtOriginalSerialNumber = new JTextField();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JTextField txtPartRevision = new JTextField();
    JLabel jLabel10 = new JLabel();
    JTextAreaLabel txtPartDescription = new JTextAreaLabel();
    PartEditBrowersPane txtPart=new PartEditBrowersPane();
    JLabel jlbLocation = new JLabel(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.Location"));
    JTextField txtLocation = new JTextField();
    JLabel lbShipperNumber= new JLabel(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.OriginalShipperNumber"));
    JTextField txtShipperNumber = new JTextField();
    JPanel panel1 = new JPanel();
    GridLayout layout1 = new GridLayout(1,2);
    JPanel panel2 = new JPanel();
    JPanel pangl3 = new JPanel();
    TableLayout layout2 = new TableLayout(10, 0);

	/**
	 * Nothing happens when the step becomes active; the callbacks that follow always allow
	 * finishing and cancelling.
	 */
	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	/**
	 * Returns false to keep the user on this step when the part or customer check fails.
	 */
	public boolean beforeLeave() {
		// Trimming first means the checks and the saved values both see text without surrounding
		// spaces.
		ClientUtil.trimWindowTextFields(this);
		if(vo!=null){
			// The label text, with its trailing colon removed, is passed to isNullString along
			// with this pane and the typed part number; a true result blocks leaving.
			if(ClientUtil.isNullString(StringUtil.removeLastColon(CustomerServiceUtil.getString("UWIncidentCustomerInfoPane.PartNumber")),txtPart.getTxtPartNumber(),this))
			{
				return false;
			}
            // The part must exist for the picked number, type and from value.
            if (!PartActionManager.isBB2PartExistent(txtPart.getTxtPartNumber(), txtPart.getPartType(), txtPart.getPartFrom(),true))
                return false;		

            // The customer ID must name a customer; this pane is passed as the parent.
            if(!CVAddressActionManager.isCustomer(this,txtCustomerID.getText())){
                return false;
            }
			// Values are written only after all three checks pass, so a failed check leaves the
			// object as it was.
			vo.setCustomerId(txtCustomerID.getText());
			vo.setCustomerEmail(txtCustomerEmail.getText());
			vo.setOriginalInvoice(txtOriginalInvoiceNumber.getText());
			vo.setOriginalSalesOrderNumber(txtOriginalSONumber.getText());
			vo.setSerialNumber(txtOriginalSerialNumber.getText());
			vo.setOriginalWorkOrderNumber(txtOriginalWONumber.getText());
			vo.setReportBy(txtReportedBy.getText());
            vo.setLocation(txtLocation.getText());
			vo.setPartNumber(txtPart.getPartNumber());
			vo.setPartType(txtPart.getPartType());
			vo.setPartFrom(txtPart.getPartFrom());
            vo.setOriginalShipperNumber(txtShipperNumber.getText());
            vo.setRevision(this.txtPartRevision.getText());
		}
		// With no object, leaving is always allowed.
		return true;
	}
}
