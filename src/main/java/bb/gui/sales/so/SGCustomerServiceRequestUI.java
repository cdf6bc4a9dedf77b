/*
 * Shows one customer service request as a read-only detail screen and lets the user open an editor
 * for it or reload it from the server. The constructor builds every label and field, then init
 * arranges them in three titled panels stacked vertically above a button bar. setVO keeps the
 * record and copies each of its properties into the matching field. The edit button and retrieveVO
 * with an empty key both read the kept record, so they rely on setVO having run first.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.common.SGCustomerServiceRequestVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CSIBrowsePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.EmailBrowserPane;
import bb.gui.swing.browserpane.SOBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Detail window for one request; the record it displays is held in vo and pushed into the widgets
 * only by setVO.
 */
public class SGCustomerServiceRequestUI extends ClientUI implements
		DetailUI {
	/**
	 * Each label text comes from SalesUtil by resource key; the paired field below it receives the
	 * value in setVO.
	 */
	JLabel lbCSRNumber = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.CSRNumber"));
	JTextField txtCSRNumber = new DisplayTextField();
	JLabel lbServiceType = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.ServiceType"));
	JTextField txtServiceType = new DisplayTextField();
	JLabel lbPriority = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Priority"));
	JTextField txtPriority = new DisplayTextField();
	JLabel lbCustomerID = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.CustomerID"));
	/**
	 * Customer ID uses an address browse pane restricted to customer addresses rather than a plain
	 * text field.
	 */
	AddressBrowserPane txtCustomerID = new AddressBrowserPane(Constant.CVAddressType.CUSTOMER);
	JLabel lbStatus = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Status"));
	JTextField txtStatus = new DisplayTextField();
	JLabel lbLastChangeUser = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.LastChangeUser"));
	JTextField txtLastChangeUser = new DisplayTextField();
	JLabel lbLastChangeDate = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.LastChangeDate"));
	JTextField txtLastChangeDate = new DisplayTextField();
	JLabel lbCSRDate = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.CSRDate"));
	JTextField txtCSRDate = new DisplayTextField();
	JLabel lbRequestor = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Requestor"));
	JTextField txtRequestor = new DisplayTextField();
	JLabel lbPartNumber = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.PartNumber"));
	/**
	 * Part number is filled through setBB2Part with number, part type and source together, not
	 * with setText like the other fields.
	 */
	PartPKPane txtPartNumber = new PartPKPane();
	JLabel lbRevsion = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Revision"));
	JTextField txtRevision = new DisplayTextField();
	JLabel lbDescription = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Description"));
	JTextArea txtDescription = new JTextArea();
	JLabel lbSONumber = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.SONumber"));
	SOBrowserPane txtSONumber = new SOBrowserPane();
	JLabel lbSOItemNumber = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.SOItemNumber"));
	JTextField txtSOItemNumber = new DisplayTextField();
	JLabel lbSerial = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Serial"));
	JTextField txtSerial = new DisplayTextField();
	JLabel lbEquipCondition = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.EquipmentCondition"));
	JTextField txtEquipCondition = new DisplayTextField();

	JLabel lbReqDescription = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.RequireDescription"));
	JTextArea txtReqDescription = new JTextArea();

	JLabel lbRequireDate = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.RequierDate"));
	JTextField txtRequireDate = new DisplayTextField();
	JLabel lbLocation = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Location"));
	JTextField txtLocation = new DisplayTextField();
	JLabel lbContact = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Contact"));
	JTextField txtContact = new DisplayTextField();
	JLabel lbPhone = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Phone"));
	JTextField txtPhone = new DisplayTextField();
	JLabel lbEmail = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Email"));
	EmailBrowserPane txtEmail = new EmailBrowserPane();
	JLabel lbDisposalDescription = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.DisposalDescription"));
	JTextArea txtDisposalDescription = new JTextArea();

	JLabel lbDisposalBy = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.DisposalBy"));
	JTextField txtDisposalBy = new DisplayTextField();
	JLabel lbApproved = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.Approved"));
	JTextField txtApproved = new DisplayTextField();
	JLabel lbApprovedBy = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.ApprovedBy"));
	JTextField txtApprovedBy = new DisplayTextField();
	JLabel lbCSINumber = new JLabel(SalesUtil
			.getString("UWSGCustomerServiceRequestUI.CSINumber"));
	CSIBrowsePane txtCSINumber = new CSIBrowsePane();

	/**
	 * The update button gets its listener in init, and the lookup pane receives the CSR number in
	 * setVO.
	 */
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,lookup|close");

	/**
	 * Six columns hold three label/value pairs side by side across five rows with 5-pixel gaps;
	 * the last row carries the wide request description.
	 */
	TableLayoutEx tablelayout = new TableLayoutEx(
			new double[] { -2, -1, -2, -1, -2, -1 }, new double[] { -2, -2, -2,
					-2, -2 }, 5, 5);
	/**
	 * Four columns give two label/value pairs; this one layout instance is handed to both partPane
	 * and approvePane.
	 */
	TableLayoutEx tablelayout1 = new TableLayoutEx(new double[] { -2, -1, -2,
			-1 }, new double[] { -2, -2, -2, -2, -2 }, 5, 5);
	JPanel mainPane = new JPanel(tablelayout);
	JPanel partPane = new JPanel(tablelayout1);
	JPanel approvePane = new JPanel(tablelayout1);
	JPanel mPane = new JPanel(new VerticalLayout(5));
	/**
	 * Last record passed to setVO; stays null until then, and the edit listener and retrieveVO
	 * read it.
	 */
	SGCustomerServiceRequestVO vo = null;

	public SGCustomerServiceRequestUI() {
		init();
	}

	/**
	 * Fills the window top to bottom: the three panels inside mPane in the centre and the buttons
	 * at the bottom.
	 */
	private void init() {
		this.setLayout(new BorderLayout());
		this.add(mPane);
		mPane.add(mainPane);
		mPane.add(partPane);
		mPane.add(approvePane);
		this.add(buttonPane, BorderLayout.SOUTH);

		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());
		partPane
				.setBorder(ClientUtil
						.createTitleBorder(
								SalesUtil
										.getString("SGCustomerServiceRequestUI.PartRelativeInfomation"),
								new Insets(5, 5, 5, 5)));
		approvePane
				.setBorder(ClientUtil
						.createTitleBorder(
								SalesUtil
										.getString("SGCustomerServiceRequestUI.ApproveRelativeInfomation"),
								new Insets(5, 5, 5, 5)));
		// Placement strings are column,row; the first four rows hold request, customer and status
		// details in three column pairs.
		mainPane.add(lbCSRNumber, "0,0");
		mainPane.add(txtCSRNumber, "1,0");
		mainPane.add(lbCSRDate, "0,1");
		mainPane.add(txtCSRDate, "1,1");
		mainPane.add(lbServiceType, "0,2");
		mainPane.add(txtServiceType, "1,2");
		mainPane.add(lbRequestor, "0,3");
		mainPane.add(txtRequestor, "1,3");

		mainPane.add(lbCustomerID, "2,0");
		mainPane.add(txtCustomerID, "3,0");
		mainPane.add(lbContact, "2,1");
		mainPane.add(txtContact, "3,1");
		mainPane.add(lbPhone, "2,2");
		mainPane.add(txtPhone, "3,2");
		mainPane.add(lbEmail, "2,3");
		mainPane.add(txtEmail, "3,3");

		mainPane.add(lbStatus, "4,0");
		mainPane.add(txtStatus, "5,0");
		mainPane.add(lbPriority, "4,1");
		mainPane.add(txtPriority, "5,1");
		mainPane.add(lbCSINumber, "4,2");
		mainPane.add(txtCSINumber, "5,2");
		mainPane.add(lbRequireDate, "4,3");
		mainPane.add(txtRequireDate, "5,3");

		// Four-number constraints span cells, so the description area runs from column 1 to column
		// 5 of row 4.
		mainPane.add(lbReqDescription, "0,4,l,t");
		txtReqDescription.setRows(3);
		// Borrowing a new JTextField's border makes the text area look like the single-line fields
		// next to it.
		txtReqDescription.setBorder(new JTextField().getBorder());
		txtReqDescription.setEditable(false);
		mainPane.add(txtReqDescription, "1,4,5,4");

		partPane.add(lbPartNumber, "0,0");
		partPane.add(txtPartNumber, "1,0");
		partPane.add(lbRevsion, "0,1");
		partPane.add(txtRevision, "1,1");
		partPane.add(lbSerial, "0,2");
		partPane.add(txtSerial, "1,2");
		// Equipment condition goes to row 4 under the description in row 3, so add order here does
		// not follow screen order.
		partPane.add(lbEquipCondition, "0,4");
		partPane.add(txtEquipCondition, "1,4,3,4");

		partPane.add(lbLocation, "2,0");
		partPane.add(txtLocation, "3,0");
		partPane.add(lbSONumber, "2,1");
		partPane.add(txtSONumber, "3,1");
		partPane.add(lbSOItemNumber, "2,2");
		partPane.add(txtSOItemNumber, "3,2");

		// The part description spans columns 1 to 3 of row 3, across both field columns.
		partPane.add(lbDescription, "0,3,l,t");
		txtDescription.setBorder(new JTextField().getBorder());
		txtDescription.setRows(3);
		txtDescription.setEditable(false);
		partPane.add(txtDescription, "1,3,3,3");

		
		// Approval and disposal fields sit on the left; last-change user and date on the right.
		approvePane.add(lbApprovedBy, "0,0");
		approvePane.add(txtApprovedBy, "1,0");
		approvePane.add(lbApproved, "0,1");
		approvePane.add(txtApproved, "1,1");
		approvePane.add(lbDisposalBy, "0,2");
		approvePane.add(txtDisposalBy, "1,2");
		
		approvePane.add(lbLastChangeUser, "2,0");
		approvePane.add(txtLastChangeUser, "3,0");
		approvePane.add(lbLastChangeDate, "2,1");
		approvePane.add(txtLastChangeDate, "3,1");
		// Disposal description spans columns 1 to 3 of row 3 like the part description.
		approvePane.add(lbDisposalDescription,"0,3,l,t");
		txtDisposalDescription.setBorder(new JTextField().getBorder());
		txtDisposalDescription.setRows(3);
		txtDisposalDescription.setEditable(false);
		approvePane.add(txtDisposalDescription, "1,3,3,3");

		// The editor is opened for the CSR number of the record currently kept in vo; if
		// createUpdateUI returns null, nothing is shown.
		buttonPane.getUpdateButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientUI updateUI = SGCustomerServiceRequestActionManager.createUpdateUI(SGCustomerServiceRequestUI.this, vo.getCsrNumber());
				if (updateUI != null) {
					updateUI.setVisible();
				}
			}
			
		});
	}

	/**
	 * Keeps the record, then overwrites every field, so a second call fully replaces the first
	 * record's display.
	 */
	public void setVO(SGCustomerServiceRequestVO vo) {
		this.vo = vo;
		SGCustomerServiceRequestVO poVo = vo;
		// The title is the localized caption, two spaces, then the CSR number, for example
		// "caption  CSR-7".
		this.setTitle(SalesUtil
				.getString("SGCustomerServiceRequestUI.SGCustomerserviceRuquest")
				+ "  " + poVo.getCsrNumber());
		// Date properties pass through ClientUtil.getDateLocalString so they show in the client's
		// local format.
		txtApproved.setText(ClientUtil.getDateLocalString(poVo.getApproved()));
		txtApprovedBy.setText(poVo.getApprovedBy());
		txtContact.setText(poVo.getContact());
		txtCSINumber.setText(poVo.getCsiNumber());
		txtCSRDate.setText(ClientUtil.getDateLocalString(poVo.getCsrDate()));
		txtCSRNumber.setText(poVo.getCsrNumber());
		txtCustomerID.setText(poVo.getCustID());
		txtDescription.setText(poVo.getDescription());
		txtDisposalBy.setText(poVo.getDisposalBy());
		txtDisposalDescription.setText(poVo.getDisposalDescription());
		txtEmail.setText(poVo.getEmail());
		txtEquipCondition.setText(poVo.getEquipCondition());
		txtLastChangeDate.setText(ClientUtil.getDateLocalString(poVo.getLastChangeDate()));
		txtLastChangeUser.setText(poVo.getLastChangeUser());
		txtLocation.setText(poVo.getLocation());
		txtPartNumber.setBB2Part(poVo.getPartNumber(), poVo.getPartType(), poVo.getPartFrom());
		txtPhone.setText(poVo.getPhone());
		txtPriority.setText(poVo.getPriority());
		txtReqDescription.setText(poVo.getReqDescription());
		txtRequestor.setText(poVo.getRequestor());
		txtRequireDate.setText(ClientUtil.getDateLocalString(poVo.getRequireDate()));
		txtRevision.setText(poVo.getRevsion());
		txtSerial.setText(poVo.getSerial());
		txtServiceType.setText(poVo.getServiceType());
		txtSOItemNumber.setText(poVo.getSalesOrderItemNumber());
		txtSONumber.setText(poVo.getSalesOrderNumber());
		txtStatus.setText(poVo.getStatus());
		// Putting the CSR number into the lookup pane keeps the lookup box in step with the
		// displayed record.
		buttonPane.getLookUpPane().setLookupText(poVo.getCsrNumber());
	}

	/**
	 * The typed lookup string is used unchanged as the key for retrieveVO.
	 */
	@Override
	public Object getLookUpPK(String pk) {
		return pk;
	}

	/**
	 * Chooses the key: a non-empty pk is used as its string form; null or "" falls back to the
	 * kept record, so an empty key reloads the current request.
	 */
	@Override
	public Object retrieveVO(Object pk) throws ServerActionException {
		String csrNumber = "";
		if (pk != null && !pk.toString().isEmpty()) {
			csrNumber = pk.toString();
		} else {
			csrNumber = this.vo.getCsrNumber();
		}
		// This local vo shadows the field; the fetched record is only returned, and the display
		// changes only when it is later passed to setVO.
		SGCustomerServiceRequestVO vo = null;
		vo = SalesServerActionManager.getInstance()
				.getSGCustomerServiceRequest(csrNumber);

		return vo;
	}
}
