/*
 * Read-only tab that shows one subcompany's fields and lets the user edit or delete it through
 * MulticomUtil. setVO copies the VO into display fields and remembers it. The edit and delete
 * buttons and retrieveVO all act on that remembered VO: until setVO has been given one, the
 * buttons do nothing and retrieveVO shows the no-data message. A successful delete refreshes the
 * structure management view and then closes this tab.
 */
package bb.gui.acc.multicom;

import bb.common.SubcompanyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.swing.LabelValueLayout;

/**
 * Read-only detail tab of a subcompany, with update, delete and a connection test.
 */
public class SubcompanyUI extends ClientUI implements DetailUI {

	/**
	 * The lookup pane of this button set is emptied in the constructor.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,delete|close");

	private DisplayTextField txtID = new DisplayTextField();

	private DisplayTextField txtName = new DisplayTextField();

	private DisplayTextField txtOwershipPercent = new DisplayTextField();

	private DisplayTextField txtGroup = new DisplayTextField();

	private DisplayTextField txtIpAddress = new DisplayTextField();

	private DisplayTextField txtPort = new DisplayTextField();

	private DisplayTextField txtSystem = new DisplayTextField();

	private DisplayTextField txtUser = new DisplayTextField();

	private DisplayTextField txtLocation = new DisplayTextField();

	private DisplayTextField txtContactPerson = new DisplayTextField();

	private JTextArea txtDescription = new JTextArea();

	private SubcompanyVO vo = null;

	public SubcompanyUI() {
		setLayout(new BorderLayout());
		// Rows are built by addLine as label then value, in the order of these calls.
		JPanel mainPane = new JPanel(new LabelValueLayout());
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.ID"), txtID);
		addLine(mainPane, AccountingUtil.getString("SubcompanyUI.Name"), txtName);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.Percent"), txtOwershipPercent);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.Group"), txtGroup);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.IP"), txtIpAddress);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.Port"), txtPort);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.System"), txtSystem);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.User"), txtUser);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.Location"), txtLocation);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.Contact"), txtContactPerson);
		txtDescription.setRows(4);
		// The description is made read-only to match the display fields around it.
		txtDescription.setEditable(false);
		txtDescription.setLineWrap(true);
		addLine(mainPane, AccountingUtil.getString("AddCompanyPane.Description"), new JScrollPane(txtDescription));
		mainPane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("SubcompanyUI.Subcompany")));
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		buttonPane.getLookUpPane().removeAll();
		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (vo != null) {
					// The update pane gets the remembered VO; this tab's fields are not set again
					// here.
					MulticomUtil.showSubcompanyUpdateUI(SubcompanyUI.this, vo);
				}
			}
		});
		buttonPane.getDeleteButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only when deleteSubcompany returns true is the structure view refreshed and the
				// tab closed; otherwise the tab stays open.
				if (vo != null && MulticomUtil.deleteSubcompany(SubcompanyUI.this, vo)) {
					StructureManagementUI.getInstance().refresh();
					dispose();
				}
			}
		});
	}

	/**
	 * Adds two children, the label and then the component, so each label sits just before its
	 * value in add order.
	 */
	private void addLine(JPanel pane, String labelText, java.awt.Component com) {
		pane.add(new JLabel(labelText));
		pane.add(com);
	}

	public void setVO(SubcompanyVO vo) {
		this.vo = vo;
		// A null VO clears only the remembered VO; the fields keep their old text, but the buttons
		// stop acting.
		if (vo == null) {
			return;
		}
		// The title appends the address ID, which is also the ID shown and the key retrieveVO
		// reads by.
		setTitle(AccountingUtil.getString("SubcompanyUI.Subcompany") + " " + vo.getAddressID());
		txtID.setText(vo.getAddressID());
		txtName.setText(vo.getCompanyName());
		// The percent gets a "%" suffix, e.g. a Float of 51 shows as "51.0%"; a null percent shows
		// as empty.
		txtOwershipPercent.setText(vo.getOwnershipPercent() == null ? "" : vo.getOwnershipPercent() + "%");
		txtGroup.setText(vo.getGroup());
		txtIpAddress.setText(vo.getIpAddress());
		txtPort.setText(vo.getPort());
		txtSystem.setText(vo.getSystem());
		txtUser.setText(vo.getAccessUserName());
		txtLocation.setText(vo.getServerLocation());
		txtContactPerson.setText(vo.getContactPerson());
		txtDescription.setText(vo.getDescription());
	}

	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * The argument is ignored; the subcompany shown is read again.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// Nothing is read when no subcompany has been set.
		if (vo == null) {
			CommonUI.showNoData(this);
			return null;
		}
		// The subcompany is read again by the address ID of the one shown.
		return CompanySettingServerActionManager.getInstance().getSubcompanyById(vo.getAddressID());
	}
}
