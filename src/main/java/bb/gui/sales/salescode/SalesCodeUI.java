/*
 * Shows one sales code read-only: setVO fills the display fields, title, lookup text and customer
 * table from a SalesCodeVO, and retrieveVO loads a record from SalesServerActionManager by its id.
 * The stored vo is shared by the update button, retrieveVO(), setVO and the print hooks, so most
 * actions need a record loaded first. For printing, getConcretGenerator passes on the settingPane
 * field, which stays null until getConcretSettingPane has run, so the pane must be requested
 * before the generator.
 */
package bb.gui.sales.salescode;

import bb.common.Constant;
import bb.common.SalesCodeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.SalesCodeCustomerTable;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.EmployeeBrowserPane;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.swing.LabelValueLayout;

public class SalesCodeUI extends ClientUI implements DetailUI,
		PrintableDetailUI {

	private ButtonPane buttonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPane(this);

	private DisplayTextField txtID = new DisplayTextField();
	private DisplayTextField txtName = new DisplayTextField();

	private AddressBrowserPane txtAddressID = new AddressBrowserPane(
			Constant.CVAddressType.VENDOR);

	private DisplayTextField txtAddressName = new DisplayTextField();

	private DisplayTextField txtLastChangeUser = new DisplayTextField();
	private EmployeeBrowserPane txtEmployeeId = new EmployeeBrowserPane();
	private DisplayTextField txtLastChangeDate = new DisplayTextField();
	private DisplayTextField txtCommission = new DisplayTextField();

	private BooleanTextField rbContainTax = new BooleanTextField();
	private JTextAreaLabel txtComments = new JTextAreaLabel();
	private JTabbedPane tab = new JTabbedPane();

	private SalesCodeCustomerTable table = new SalesCodeCustomerTable();

	/**
	 * Holds the pane made by the latest getConcretSettingPane call, which getConcretGenerator then
	 * hands to the print generator.
	 */
	private SalesCodePrintSettingPane settingPane = null;

	/**
	 * The record on display; null until setVO or a successful retrieveVO(key) stores one, while
	 * the update button and retrieveVO() read its id directly.
	 */
	private SalesCodeVO vo = null;

	/**
	 * The layout is built first, so the highlighted components already exist; every field stays
	 * blank until setVO is called.
	 */
	public SalesCodeUI() {
		init();
		ClientUtil.setHighlightComponent(txtCommission);

		ClientUtil.setHighlightComponent(txtID);
		ClientUtil.setupWindow(this);
	}

	private void init() {

		JPanel mainPane = new JPanel(new LabelValueLayout(false));
		JPanel borderPane = new JPanel(new BorderLayout());
		borderPane.add(mainPane, BorderLayout.NORTH);

		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePane.add(buttonPane, BorderLayout.SOUTH);
		tab.add(tablePane, SalesUtil.getString("SalesCodeUI.CustomerInfo"));
		borderPane.add(tab, BorderLayout.CENTER);

		borderPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setBorder(ClientUtil.createTitleBorder("", new Insets(5, 10, 0, 10)));
		setTitle(SalesUtil.getString("SalesCodeUI.Title"));
		add(borderPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.ID")));
		mainPane.add(txtID);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.Name")));
		mainPane.add(txtName);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.Address")));
		mainPane.add(txtAddressID);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.AddressName")));
		mainPane.add(txtAddressName);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.EmployeeID")));
		mainPane.add(txtEmployeeId);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.Commission")));
		mainPane.add(txtCommission);

		// Components go in label-then-value order like the rows above, so these four give one
		// blank row and one row that shows only the check-box caption on the value side.
		mainPane.add(new JLabel(" "));
		mainPane.add(new JLabel(" "));
		mainPane.add(new JLabel(""));
		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.ContainTaxCheckBox")));

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.ContainTax")));
		mainPane.add(rbContainTax);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.Comments")));

		mainPane.add(txtComments);

		mainPane.add(new JLabel(" "));
		mainPane.add(new JLabel(" "));
		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.LastChangeUser")));
		mainPane.add(txtLastChangeUser);

		mainPane.add(new JLabel(SalesUtil.getString("SalesCodeUI.LastChangeDate")));
		mainPane.add(txtLastChangeDate);

		buttonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Opens the update view for the id of the record on display; with no vo loaded
				// this call fails on the null reference.
				ClientUI ui = SalesCodeActionManager.createUpdateUI(SalesCodeUI.this,
						vo.getSalesCodeId());
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		buttonPane.getAddButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Adding does not depend on the current record: it opens an empty SalesCodeAddPane
				// in a new tab.
				ClientUI ui = AddUI.createAddDialog(new SalesCodeAddPane(),
						SalesUtil.getString("SalesOrderHomePage.2AddSalesCode"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	/**
	 * Loads the current record again by the stored id but does not replace vo, unlike
	 * retrieveVO(key).
	 */
	public Object retrieveVO() throws ServerActionException {
		return SalesServerActionManager.getInstance().getSalesCodeByPk(vo.getSalesCodeId());
	}

	/**
	 * A null vo only clears the reference; the fields keep whatever text the previous record left.
	 */
	public void setVO(SalesCodeVO vo) {
		this.vo = vo;
		if (vo != null) {
			buttonPane.getLookUpPane().setLookupText(vo.getSalesCodeId() + "");
			setTitle(SalesUtil.getString("SalesCodeUI.TitleSalesCode") + " "
					+ vo.getSalesCodeName() + " " + SalesUtil.getString("SalesCodeUI.Properties"));
			txtID.setText(vo.getSalesCodeId() + "");
			txtName.setText(vo.getSalesCodeName());

			txtAddressID.setText(vo.getAddressId());
			txtAddressName.setText(vo.getAddressName());

			// The rate is shown with a percent sign here, while the edit pane shows the bare
			// number so that it can be parsed.
			txtCommission.setText(ClientUtil.getNumberString(vo.getCommissionRate(), 2) + "%");
			rbContainTax.setValue(vo.isContainTax());

			txtEmployeeId.setText(vo.getEmployeeId());
			txtLastChangeDate.setText(ClientUtil.getTimeLocalString(vo.getLastChangeDate()));

			txtLastChangeUser.setText(vo.getLastChangeUser());
			txtComments.setText(vo.getComments());

			table.installTableData(vo.getSalesCodeIds());
		}

	}

	/**
	 * A null key reloads by the stored id; any other key is used through toString, so the text
	 * from getLookUpPK works. A found record replaces vo, and a null result leaves vo unchanged
	 * and returns null.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		SalesCodeVO temp;
		if (key == null)
			temp = SalesServerActionManager.getInstance().getSalesCodeByPk(vo.getSalesCodeId());
		else
			temp = SalesServerActionManager.getInstance().getSalesCodeByPk(key.toString());
		if (temp != null) {
			vo = temp;
			return vo;
		} else
			return null;
	}

	/**
	 * The lookup text is passed through unchanged as the key.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}

	public PrintSettingPane getConcretSettingPane() {
		// Each call builds a new pane and overwrites the stored one, so the generator always uses
		// the latest pane.
		return settingPane = new SalesCodePrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new SalesCodePrintGenerator(settingPane);
	}

	public SalesCodeVO getVO() {
		return vo;
	}

	public Object[] getTemplatePrintData() {
		// Supplies the current record as the single print data element, null if none is loaded.
		return new Object[] { vo };
	}

}
