/*
 * Dialog that emails one customer's statement, or a set of invoices, as a single attachment. The
 * constructor names the attachment and builds the subject from the parent screen's print settings.
 * Then init lays out the form and setData fills in the customer name, attachment label, contact
 * table and the sender's address. Sending checks recipients, sender and Cc in turn, builds a
 * notice from the form and hands it to the server on a background thread. Swing updates from that
 * thread are posted back with invokeLater.
 */
package bb.gui.acc.ar;

import bb.common.BB2AttachFile;
import bb.common.BB2Notice;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.EmployeeCardVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.print.PrintFormatItem;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class CustomerStatementEmailUI extends ClientUI {
	String customerId = "";
	String customerName = "";
	/**
	 * Rendered statement or invoice bytes, sent as the one attachment.
	 */
	byte[] document = null;
	JLabel lbCustomerId = new JLabel(AccountingUtil.getString("CustomerStatementUIInfoPane.BillToID"));
	AddressBrowserPane txtCustomerId = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
	JLabel lbCustomerName = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.CustomerName"));
	JTextField txtCustomerName = new DisplayTextField();

	JLabel lbSubject = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Subject"));
	JTextField txtSubject = new JTextField();
	
	JLabel lbCc = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Cc"));
	JTextField txtCc = new JTextField();
	
	JLabel lbAttatchment = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Attachment"));
	JTextField txtAttatchment = new DisplayTextField();
	
	JLabel lbComments = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.Comments"));
	JLabel lbSendFrom = new JLabel(AccountingUtil.getString("CustomerStatementEmailUI.SendFrom"));
	JTextField txtSendFrom = new JTextField();
	
	private JTextPane txtComments = new JTextPane();
	JPanel northPane = new JPanel(new BorderLayout());
	JPanel centerPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,close");
	
	/**
	 * When false, the attachment field stays blank even though the file is still attached.
	 */
	private boolean isHasAttachment = false;
	/**
	 * True means invoices are being sent rather than a statement; it picks the attachment name and
	 * the subject.
	 */
	private boolean isSelected = false;
	
	// contact info of customer/vendor
	HyperElementTable emailtoTable = new HyperElementTable("/bb/gui/conf/resource/CustomerVendorContactVO.xml") {
		// Clears the rows first, so a refresh replaces the contacts instead of adding them again.
		protected void setData(Object data) {
			Iterator items = ((Collection) data).iterator();
			this.getDataBox().clear();

			while (items.hasNext()) {
				Object o = items.next();
				CustomerVendorContactVO vo = (CustomerVendorContactVO) o;
				BB2Node element = new BB2Node();
				element.setUserObject(vo);
				// Contacts flagged for statement mail are selected by default
				if ( vo.isStatementMail() ) {
						element.putClientProperty("select", true);
						
				} else {
					element.putClientProperty("select", false);
				}
				this.getDataBox().addElement(element);
			}
		}
	};
	
	BB2AttachFile  attachFile = new BB2AttachFile();
	JPanel mainPane = new JPanel(new BorderLayout());
	
	private CustomerStatementUI parent = null;
	/**
	 * A type other than "CUSTOMER" gets a fixed subject string in place of the built title.
	 */
	public CustomerStatementEmailUI(CustomerStatementUI parent, String customerId, byte[] document, String type, boolean isHasAttachment, boolean isSelected) {
		this.parent = parent;
		this.isSelected = isSelected;
		this.isHasAttachment = isHasAttachment;
		this.customerId = customerId;
		this.document = document;
		attachFile.setFile(document);
		// The attachment is named by customer for statements and is a fixed "Invoices" when
		// invoices are sent, with the extension of the parent's print mode.
		String ext = (parent != null && parent.settingPane != null
				&& parent.settingPane.getPrintMode() == PrintFormatItem.XLS_FORMAT) ? ".xls" : ".pdf";
		// For customer "C100" in PDF mode the file is named "C100_statement.pdf"; for invoices it
		// is "Invoices.pdf".
		if (!isSelected)
			attachFile.setFilename(customerId + "_statement" + ext);
		else
			attachFile.setFilename("Invoices" + ext);			
		
		String companyName = CompanySettingServerActionManager.getInstance().getCompanyName();
		// A missing company name becomes empty, so the subject never ends in "null".
		if (companyName == null)
			companyName = "";
		String customerStatementTitle = "";
		// For the detail type the subject is the period's month, a blank, the statement title, a
		// blank and the company name; the other types drop the month.
		if (!isSelected) {
			if (parent != null && parent.settingPane != null && parent.settingPane.getStatementType().equalsIgnoreCase(Constant.StatementType.DetailStatement)) {
				customerStatementTitle += ClientUtil.getMonth(parent.settingPane.getPeriod());
				customerStatementTitle += GeneralUtil.getBlank();
			}
			customerStatementTitle += AccountingUtil.getString("CustomerStatementEmailUI.KCustomerStatement");
			customerStatementTitle += GeneralUtil.getBlank();
			customerStatementTitle += companyName;
			// from customer/vendor
			txtSubject.setText(type.equalsIgnoreCase("CUSTOMER") ? customerStatementTitle
					: AccountingUtil.getString("CustomerStatementEmailUI.FCustomerStatement"));
		} else {

			customerStatementTitle = AccountingUtil.getString("CustomerStatementEmailUI.KCustomerInvoices");
			customerStatementTitle += GeneralUtil.getBlank();
			customerStatementTitle += companyName;
			txtSubject.setText(customerStatementTitle);
		}

		// Layout and data loading come before setupWindow, so the window is sized with its content
		// in place.
		init();
		ClientUtil.setupWindow(this);
	}
	
	private void init() {
		this.setLayout(new BorderLayout());
		this.add(mainPane);
		this.setTitle(AccountingUtil.getString("CustomerStatementEmailUI.SendMailToCustomer"));
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		mainPane.add(northPane, BorderLayout.NORTH);
		mainPane.add(centerPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		
		// Fixes the contact list's preferred height at 300 and keeps the content's width.
		JScrollPane scrollPane = new JScrollPane() {
			public Dimension getPreferredSize() {
				Dimension size = super.getPreferredSize();
				return new Dimension(size.width, 300);
			}
		};
		scrollPane.getViewport().add(emailtoTable);
		northPane.add(new JScrollPane(scrollPane));
		// Make sure the checkbox is enabled
		emailtoTable.setEditable(true);
		
		// -2.0 = preferred size, -1.0 = fill
		JPanel pane = new JPanel(new TableLayoutEx(new double[] { -2.0, -1.0,
				-2.0, -1.0 }, new double[] { -2.0 }, 5, 5));
		pane.add(lbCustomerId, "0,0");
		pane.add(txtCustomerId, "1,0");
		pane.add(lbCustomerName, "2,0");
		pane.add(txtCustomerName, "3,0");
		northPane.add(pane, BorderLayout.NORTH);
		// Four preferred-height rows for sender, subject, Cc and attachment; the comments editor
		// fills what is left.
		double rows[] = {
				-2.0,
				-2.0,
				-2.0,
				-2.0,
				-1.0
		};
		double columns[] = {
				-2.0,-1.0
		};
		centerPane.setLayout(new TableLayoutEx(columns,rows,5,5));
		
		centerPane.add(lbSendFrom, "0,0");
		centerPane.add(txtSendFrom, "1,0");
		centerPane.add(lbSubject, "0,1");
		centerPane.add(txtSubject, "1,1");
		centerPane.add(lbCc, "0,2");
		centerPane.add(txtCc, "1,2");
		centerPane.add(lbAttatchment, "0,3");
		centerPane.add(txtAttatchment, "1,3");
		centerPane.add(lbComments, "0,4");
		centerPane.add(new JScrollPane(txtComments),"1,4");
		
		txtComments.setContentType("text/html");
		txtComments.setMargin(new Insets(10, 10, 10, 10));
		
		buttonPane.getOkButton().setText(AccountingUtil.getString("CustomerStatementEmailUI.Send"));
		// The button is the "okWithoutClose" kind, so the dialog stays open until a send succeeds
		// and disposes it.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				send_mail();
			}
		});
		setData();
		
		// Refresh reloads the contacts from the server, which resets the ticks to each contact's
		// statement-mail flag.
		buttonPane.getRefreshButton().addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent e) {
			 emailtoTable.installTableData(getContactFromVendor(customerId));
			 }
		});
		
		ClientUtil.setRequisiteLabel(lbSendFrom);
	}
	  
	private void setData() {
		txtCustomerId.setText(this.customerId.toUpperCase());
		try
		{
			// If the lookup fails, the exception is shown and the name field stays empty; the
			// dialog still opens.
			this.customerName = AddressServerActionManager.getInstance().getCustomerVendorAddressById(customerId).getName();
			txtCustomerName.setText(this.customerName);
		}catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}		
		
		// The shown attachment name follows the parent's print mode: XLS gives ".xls" and every
		// other mode gives ".pdf".
		if (isHasAttachment && parent != null) {
			if (!isSelected) {
				if (parent.settingPane.getPrintMode() == PrintFormatItem.XLS_FORMAT) {
					txtAttatchment.setText(customerId + "statement.xls");
				} else {
					txtAttatchment.setText(customerId + "statement.pdf");
				}
			} else if(isSelected){
				if (parent.settingPane.getPrintMode() == PrintFormatItem.XLS_FORMAT) {
					txtAttatchment.setText("Invoices.xls");
				} else {
					txtAttatchment.setText("Invoices.pdf");
				}
			}
		}
		emailtoTable.installTableData(getContactFromVendor(customerId));
		
		try{
			// The current employee's email fills both the sender and Cc, so the user gets a copy
			// by default.
			EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeSelf();
			if (vo != null)
			{
				txtSendFrom.setText(vo.getEmail());
				txtCc.setText(vo.getEmail());
			}
		}catch (ServerActionException e)
		{
			ClientUtil.showException(e);
		}
		
	}
	
	/**
	 * Returns the customer's contact set, or null after showing the error when the server call
	 * fails.
	 */
	private Set getContactFromVendor(String addressId) {
		CustomerVendorAddressVO vo;
		try {
			vo = CVAddressActionManager.getAddressVO(this, Constant.CVAddressType.CUSTOMER, addressId);
			return vo.getContacts();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return null;
	}

	/**
	 * Returns the first ticked contact's email, or null after a message when it is invalid or
	 * nothing is ticked.
	 */
	private String getSelectedEmail() {
		for (int i = 0; i < emailtoTable.getRowCount(); i++) {
			if (Boolean.TRUE.equals(emailtoTable.getElementByRowIndex(i).getClientProperty("select"))) {
				String email = (String) emailtoTable.getElementByRowIndex(i).getClientProperty("bb2.email");
				if (StringUtil.isValidEmailAddress(email))
					return email;
				else {
					ClientUtil.showMessage(this, "\""
							+ (String) emailtoTable.getElementByRowIndex(i).getClientProperty("bb2." + PurchasingUtil.getString("EmailUI.name"))
							+ PurchasingUtil.getString("EmailUI.hasnolegalemailaddress"));
					return null;
				}
			}
		}
		ClientUtil.showMessage(this, PurchasingUtil.getString("EmailUI.Pleaseselectcontacttosendemail"));
		return null;
	}
	
	/**
	 * Collects every ticked contact's email; a single invalid address names that contact and
	 * aborts with null, and no ticked rows also gives null after a prompt.
	 */
	private String[] getSelectedEmails() {
		ArrayList<String> emails= new ArrayList<String>();
		for (int i = 0; i < emailtoTable.getRowCount(); i++) {
			if (Boolean.TRUE.equals(emailtoTable.getElementByRowIndex(i).getClientProperty("select"))) {
				String email = (String) emailtoTable.getElementByRowIndex(i).getClientProperty("bb2.email");
				if (StringUtil.isValidEmailAddress(email)) {
					emails.add(email);
				}else{
					ClientUtil.showMessage(this, "\""
						+ (String) emailtoTable.getElementByRowIndex(i).getClientProperty("bb2." + PurchasingUtil.getString("EmailUI.name"))
						+ PurchasingUtil.getString("EmailUI.hasnolegalemailaddress"));
				    	return null;
				}
			}
		}
		
		if(emails.size()<=0){
			ClientUtil.showMessage(this, PurchasingUtil.getString("EmailUI.Pleaseselectcontacttosendemail"));
			return null;
		}else{
			
			return emails.toArray(new String[emails.size()]);
		}
	}

	private BB2Notice getBB2Notice() {
		BB2Notice notice = new BB2Notice();
		notice.setNeedReply(true);
		// Cc is split on ';' as typed; send_mail has already trimmed it and dropped empty entries.
		if(!ClientUtil.isNullObject(txtCc.getText())){
			notice.setCopyTo(txtCc.getText().split(";"));
		}
		notice.setNoticeText(txtComments.getText());
		// Reads the ticked rows again, so recipients match the table at the moment of sending.
		notice.setSentTo(getSelectedEmails());
		notice.setHostName(ClientContext.getServer() + ":" + ClientContext.getPort());
		notice.setSubject(txtSubject.getText());
		// The customer id is carried in the order-number field.
		notice.setOrderNumber(customerId);
		notice.setSendFrom(txtSendFrom.getText());
		// set attachments
		ArrayList<BB2AttachFile> attachFiles = new ArrayList<BB2AttachFile>();
		attachFiles.add(attachFile);
		notice.setAttach(attachFiles);

		return notice;
	}

	/**
	 * Validation order is recipients, then sender, then Cc; the first failure stops the send and
	 * the dialog stays open.
	 */
	private void send_mail() {
		if(getSelectedEmails()==null)
			return;	
		String sendFrom = txtSendFrom.getText();
		if (!StringUtil.isValidEmailAddress(sendFrom, this)) {
			txtSendFrom.requestFocus();
			txtSendFrom.selectAll();
			return;
		}
	    // allow cc email be empty
		String ccEmail= "";
		if(!ClientUtil.isNullObject(txtCc.getText())){
			for(String email: txtCc.getText().split(";")){
				if(!ClientUtil.isNullObject(email.trim())){
					if (!StringUtil.isValidEmailAddress(email.trim(), this)) {
						txtCc.requestFocus();
						// An invalid Cc entry moves focus to the Cc field and leaves the text as
						// typed.
						return;
					}
					ccEmail+=email.trim()+";";
				}
			} 
		} 
		if(!ClientUtil.isNullObject(ccEmail)){
		    ccEmail = ccEmail.substring(0, ccEmail.length()-1);
		    txtCc.setText(ccEmail);
		}
		
		// The notice is built here on the event thread, so all form fields are read before the
		// background thread starts.
		final BB2Notice notice = getBB2Notice();
		Thread t = new Thread() {
			public void run() {
				try {
					
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							WaitingUI.getInstance().setHeadTitle(PurchasingUtil.getString("EmailUI.Sendingemail"));
							WaitingUI.getInstance().setVisible(true);

						}
					});
					
					// Blocking server call, kept off the event thread; each UI change around it is
					// posted with invokeLater.
					CompanySettingServerActionManager.getInstance().sendARStatement(notice);
					
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							WaitingUI.getInstance().setHeadTitle(PurchasingUtil.getString("EmailUI.Savenewcommentstodatabase"));
						}
					});
					
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							WaitingUI.getInstance().setVisible(false);
							CommonUI.showMessage(CustomerStatementEmailUI.this, PurchasingUtil.getString("EmailUI.SendEmailsuccess"));
							// The dialog closes only after success, once the waiting window is
							// hidden and the success message has been shown.
							dispose();
						}
					});
				} catch (final Exception ex) {

					// On failure the waiting window is hidden and the error is shown, while the
					// dialog stays open so the user can retry.
					SwingUtilities.invokeLater(new Runnable() {

						public void run() {
							WaitingUI.getInstance().setVisible(false);
							ClientUtil.showException(CustomerStatementEmailUI.this, ex);
						}
					});

				}

			}
		};
		t.start();
	}

}
