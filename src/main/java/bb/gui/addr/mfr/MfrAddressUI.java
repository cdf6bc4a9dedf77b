/*
 * Detail window for one manufacturer address: a General tab, a Contacts tab, a footer with
 * creation and last-change details, and a button bar with lookup, update, add and a button listing
 * the manufacturer's parts. setVO copies a record into every widget and sets the state of the
 * delete/reactivate button and the Update button. retrieveVO fetches a record from the server but
 * only stores it. For printing, getConcretSettingPane creates the settings pane on first use, and
 * getConcretGenerator then builds the PDF generator from that pane, so the pane must be requested
 * before the generator.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUIContactsPane;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class MfrAddressUI extends ClientUI implements DetailUI,
		PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPane(this);

	MfrAddressUIGeneralPane generalPane = new MfrAddressUIGeneralPane(this);

	AddressUIContactsPane contactsPane = new AddressUIContactsPane(false);

	/**
	 * Record currently shown. It is null until setVO or retrieveVO sets it, and the button
	 * listeners read it at click time.
	 */
	ManufacturerAddressVO vo = null;

	/**
	 * Created lazily by getConcretSettingPane and then kept, so the checkbox and language choices
	 * persist between prints from this window.
	 */
	MfrAddressPrintSettingPane printSettingPane = null;

	private JTextField txtCreateDate = new DisplayTextField();

	private JTextField txtOrigin = new DisplayTextField();

	private JTextField txtLastChanged = new DisplayTextField();

	private JTextField txtLastChangedBy = new DisplayTextField();

	public MfrAddressUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key reloads the record already shown by its ID, which needs vo to be set;
		// otherwise the key is cast to the ID string.
		String pk = null;
		if (key == null)
			pk = vo.getId();
		else
			pk = (String) key;
		ManufacturerAddressVO tempvo = AddressServerActionManager
				.getInstance().getManufacturerAddressById(pk);
		// On a miss the previous record is kept and null is returned. On a hit only the field
		// changes; the widgets are updated only when setVO is called.
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else {
			return null;
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		// The typed text is used unchanged as the key, and retrieveVO treats a non-null key as the
		// manufacturer ID string.
		return text;
	}

	/**
	 * Passing null fills nothing: the widgets keep the previous record's values, and only the
	 * delete button is reset to the delete icon and tooltip.
	 */
	public void setVO(ManufacturerAddressVO vo) {
		this.vo = vo;
		if (vo != null) {
			windowButtonPane.getLookUpPane().setLookupText(vo.getId());
			String[] params = { vo.getName(), vo.getId() };
			// The title is filled from the name and the ID, in that order of parameters.
			String title = AddressUtil.getString("MfrInfoUI.NewTitle", params);
			setTitle(title);

			// The ID field receives the record's deleted flag along with the text.
			generalPane.txtID.setText(vo.getId(), vo.isDeleted());
			generalPane.txtName.setText(vo.getName());
			generalPane.txtAddress.setText(vo.getAddressOne());
			generalPane.txtAddress2.setText(vo.getAddressTwo());
			generalPane.txtCity.setText(vo.getCity());
			generalPane.txtState.setText(vo.getState());
			generalPane.txtZip.setText(vo.getZip());
			generalPane.txtCountry.setText(vo.getCountry());
			generalPane.txtWebsite.setText(vo.getWebSite());
			generalPane.txtOfficePhone.setText(vo.getPhone());
			generalPane.txtOfficePhone2.setText(vo.getPhone2());
			generalPane.txtOfficeEmail.setText(vo.getEmail());
			generalPane.btnEmail.setEmail(vo.getEmail());
			generalPane.txtOfficeFax.setText(vo.getFax());
			generalPane.txtComments.setText(vo.getComments());

			// With no multi descriptions the multi pane is swapped out for the plain main pane; with
			// them it is put back beside the main pane.
			if (vo.getMultiDescription().isEmpty()) {
				generalPane.dataPane.removeAll();
				generalPane.dataPane.setLayout(new BorderLayout());
				generalPane.dataPane.add(generalPane.mainPane);
				generalPane.dataPane.revalidate();
			} else {
				generalPane.dataPane.setLayout(new GridLayout(1, 2));
				generalPane.dataPane.add(generalPane.multipane);
				generalPane.dataPane.revalidate();
				// setItems appends, so the items of the record shown before are cleared first.
				generalPane.multipane.itemPane.removeAll();
				generalPane.multipane.setItems(vo.getMultiDescription());
			}

			contactsPane.getTable().installTableData(vo.getContacts());

			txtCreateDate.setText(ClientUtil.getTimeLocalString(vo.getADate()));
			txtOrigin.setText(vo.getOrigin());
			txtLastChanged.setText(ClientUtil.getTimeLocalString(vo
					.getLastChangeDate()));
			txtLastChangedBy.setText(vo.getLastChangeUser());

		}

		// A deleted record shows the reactivate icon and disables Update; a null or active record
		// shows the delete icon, and an active record enables Update.
		if (vo == null || !vo.isDeleted()) {
			// Update is enabled only when a record exists; with null it keeps whatever state it
			// had.
			if (vo != null)
				windowButtonPane.getUpdateButton().setEnabled(true);
			generalPane.btnDelete.setIcon(IconStore.DELETE_ICON);
			generalPane.btnDelete.setToolTipText(AddressUtil
					.getString("CVAddressUI.InactivethisID"));

		} else {
			generalPane.btnDelete.setIcon(IconStore.RESET_ICON);
			generalPane.btnDelete.setToolTipText(AddressUtil
					.getString("CVAddressUI.ActivethisID"));
			windowButtonPane.getUpdateButton().setEnabled(false);
		}
	}

	private void init() {
		// Builds the widget tree once: tabs in the centre, the audit footer below them, and the
		// button pane at the bottom of the window. Record data arrives later through setVO.
		JPanel mainPane = new JPanel();
		JTabbedPane tabPane = new JTabbedPane();
		BB2UIButton btnAllParts = new BB2UIButton();

		this.setLayout(new BorderLayout());
		mainPane.setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		setTitle(AddressUtil.getString("MfrInfoUI.DefaultTitle"));

		this.add(mainPane, BorderLayout.CENTER);

		// add main pane
		mainPane.add(tabPane, BorderLayout.CENTER);

		// add create date, origin, last changed date and last change by
		JPanel lastChangedPane = new JPanel(new TableLayoutEx(new double[] {
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0 },
				new double[] { -2.0 }, 10, 10));
		// Eight columns in one row hold four label/field pairs. Each "col,row" constraint places
		// one component, so labels take the even columns and each field the odd column after its
		// label.
		lastChangedPane.add(new JLabel(AddressUtil
				.getString("CVAddressUI.CreateDate")), "0,0");
		lastChangedPane.add(txtCreateDate, "1,0");
		lastChangedPane.add(new JLabel(AddressUtil
				.getString("CVAddressUI.Origin")), "2,0");
		lastChangedPane.add(txtOrigin, "3,0");
		lastChangedPane.add(new JLabel(AddressUtil
				.getString("CVAddressUI.Lastchanged")), "4,0");
		lastChangedPane.add(txtLastChanged, "5,0");
		lastChangedPane.add(new JLabel(AddressUtil
				.getString("CVAddressUI.By")), "6,0");
		lastChangedPane.add(txtLastChangedBy, "7,0");
		mainPane.add(lastChangedPane, BorderLayout.SOUTH);

		// add general pane
		tabPane.add(generalPane, AddressUtil
				.getString("MfrInfoUI.General"));

		// add contacts pane
		tabPane.add(contactsPane, AddressUtil
				.getString("MfrInfoUI.Contacts"));

		this.add(windowButtonPane, BorderLayout.SOUTH);
		// The parts button is placed in the left part of the standard button pane.
		windowButtonPane.getLeftButtonPane().add(btnAllParts);

		btnAllParts.setText(AddressUtil
				.getString("MfrInfoUIGeneralPane.HeaderButton"));

		btnAllParts.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// vo is read when the button is clicked, not when the listener was built, so it
				// refers to the record shown at that moment, which may be null.
				MfrAddressActionManager.showPartsOfMfrInfo(MfrAddressUI.this,
						vo);
			}
		});

		// modify info dialog
		windowButtonPane.getUpdateButton().addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Opens an update tab keyed by the shown record's ID; setVO enables this
						// button only for a non-deleted record.
						AbstractMainUI.getInstance().showTab(
								MfrAddressActionManager.createUpdateUI(
										MfrAddressUI.this, vo.getId()));
					}
				});
		// new Mfr info dialog
		windowButtonPane.getAddButton().addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// Each click builds a fresh add pane and dialog and shows it as a tab; the
						// current record is not used.
						ClientUI ui = AddUI
								.createAddDialog(
										new MfrAddressAddPane(),
										AddressUtil
												.getString("MfrInfoUIGeneralPane.2AddManufacturer"));
						AbstractMainUI.getInstance().showTab(ui);
					}
				});

	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		if (printSettingPane == null)
			printSettingPane = new MfrAddressPrintSettingPane(this);
		return printSettingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Passes the field rather than calling getConcretSettingPane, so the pane must already
		// exist; the generator reads the pane's data in its constructor.
		return new MfrAddressPrintGenerator(printSettingPane);
	}

	public void refresh() {
		// Refresh is done by clicking the refresh button programmatically, so it runs the
		// listeners attached to that button.
		windowButtonPane.getRefreshButton().doClick();
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The print data is a one-element array holding the shown record, even when that record is
		// null.
		return new Object[] { vo };
	}
}
