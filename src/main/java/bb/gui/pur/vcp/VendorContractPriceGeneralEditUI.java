/*
 * Edits the general fields of an existing vendor contract price in a window. setVO copies a value
 * object into the form, and the OK button runs confirmAction. confirmAction checks the dates,
 * writes the form back onto that same object and sends it to the purchasing server. When the
 * server call succeeds it opens the detail view for the string the server returns and closes this
 * window. setVO must be called first, because confirmAction does nothing while no object is held.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class VendorContractPriceGeneralEditUI extends ClientUI {
	BorderLayout layout = new BorderLayout();
	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|okWithoutClose,addCancel");
	JLabel jLabel4 = new JLabel();
	JTextField txtContractName = new JTextField();
	JDatePicker txtExpireDate = new JDatePicker();
	JDatePicker txtStartDate = new JDatePicker();
	/**
	 * The status choice is limited to the two values given here, and confirmAction stores the
	 * selected one as a string.
	 */
	GeneralStatusComboBox txtStatus = new GeneralStatusComboBox(new String[] {
			"OPEN", "CLOSED" });
	JScrollPane jScrollPane1 = new JScrollPane();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JTextField txtContractNumber = new JTextField();
	JPanel mainPane = new JPanel();
	JLabel jLabel7 = new JLabel();
	JComboBox txtCurrency = new CurrencyComboBox(false);
	JTextArea txtDescription = new JTextArea();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel6 = new JLabel();
	TableLayout mainPaneLayout = new TableLayout(10, 10, true);
	JLabel jLabel5 = new JLabel();

	/**
	 * This stays null until setVO receives a non-null object. confirmAction edits this same
	 * instance in place rather than a copy.
	 */
	private VendorContractPriceVO vo = null;

	/**
	 * If init throws, the stack trace is printed and the window is still created, though it may be
	 * only partly built.
	 */
	public VendorContractPriceGeneralEditUI() {
		super();
		try {
			init();
			ClientUtil.setupWindow(this);
			ClientUtil.setUpdateHighlightBorder(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(2, 10, 0, 10));
		jLabel5.setText(SalesUtil.getString("ContractPriceAddPane.StartDate"));
		jLabel6.setText(SalesUtil
				.getString("ContractPriceGeneralEditUI.ExpireDate"));
		jLabel2.setText(SalesUtil
				.getString("ContractPriceGeneralEditUI.ContractName"));
		txtDescription.setRows(3);
		txtDescription.setWrapStyleWord(true);
		txtDescription.setVerifyInputWhenFocusTarget(true);
		txtDescription.setText("");
		txtDescription.setLineWrap(true);
		jLabel7.setText(SalesUtil
				.getString("ContractPriceGeneralEditUI.Description"));
		mainPane.setLayout(mainPaneLayout);

		// The contract number is shown but cannot be typed into, so confirmAction writes back the
		// value that setVO put there.
		txtContractNumber.setEditable(false);
		jLabel3.setText(SalesUtil.getString("ContractPriceGeneralEditUI.Status"));
		jLabel1.setText(SalesUtil
				.getString("ContractPriceGeneralEditUI.ContractNumber"));
		jLabel4.setText(SalesUtil
				.getString("ContractPriceGeneralEditUI.Currency"));
		this.setLayout(layout);
		// This replaces the empty border set at the start of init, so the 5/10 insets are the ones
		// actually used.
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
		add(buttonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		// Labels and fields are added in pairs, in the order they should appear on screen.
		mainPane.add(jLabel1, null);
		mainPane.add(txtContractNumber, null);
		mainPane.add(jLabel2, null);
		mainPane.add(txtContractName, null);
		mainPane.add(jLabel3, null);
		mainPane.add(txtStatus, null);
		mainPane.add(jLabel4, null);
		mainPane.add(txtCurrency, null);
		mainPane.add(jLabel5, null);
		mainPane.add(txtStartDate, null);
		mainPane.add(jLabel6, null);
		mainPane.add(txtExpireDate, null);
		mainPane.add(jLabel7, null);
		mainPane.add(jScrollPane1, null);
		// The three-row description area sits in the scroll pane's viewport, so longer text
		// scrolls instead of growing the form.
		jScrollPane1.getViewport().add(txtDescription, null);
		// Only the OK button is given a listener here, and it routes every click to confirmAction.
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				confirmAction();
			}
		});
	}

	/**
	 * A null argument is ignored and leaves the form and any earlier object unchanged. The title
	 * is a localized prefix, then the contract number, then a closing quote.
	 */
	public void setVO(VendorContractPriceVO vo) {
		if (vo == null)
			return;
		this.vo = vo;
		setTitle(SalesUtil
				.getString("ContractPriceGeneralEditUI.GeneralInformationof")
				+ vo.getContractNumber() + "'");
		txtContractName.setText(vo.getContractName());
		txtContractNumber.setText(vo.getContractNumber());
		txtCurrency.setSelectedItem(vo.getCurrency());
		txtDescription.setText(vo.getDescription());
		txtExpireDate.setSelectedDate(vo.getExpireDate());
		txtStartDate.setSelectedDate(vo.getStartDate());
		txtStatus.setSelectedItem(vo.getStatus());
	}

	/**
	 * Each check that fails shows a message, moves focus to the field at fault and returns before
	 * the object is touched. The object is changed only after every check passes.
	 */
	public void confirmAction() {
		if (vo == null) {
			return;
		}
		// Fields are trimmed before any value is read, so stray spaces are not validated or saved.
		ClientUtil.trimWindowTextFields(this);

		if (txtStartDate.getSelectedDate() == null) {
			CommonUI
					.showMessage(
							this,
							SalesUtil
									.getString("ContractPriceGeneralEditUI.StartDateRequired"));
			txtStartDate.requestFocus();
			return;
		}
		if (txtExpireDate.getSelectedDate() == null) {
			CommonUI
					.showMessage(
							this,
							SalesUtil
									.getString("ContractPriceGeneralEditUI.ExpireDateRequired"));
			txtExpireDate.requestFocus();
			return;
		}
		// Only an expire date earlier than the start date is refused. For example, a start on the
		// 10th with an expiry on the 9th fails, while the same day for both passes.
		if (txtExpireDate.getSelectedDate().compareTo(
				txtStartDate.getSelectedDate()) < 0) {
			CommonUI
					.showMessage(
							this,
							SalesUtil
									.getString("ContractPriceGeneralEditUI.ExpireDateMustafterStartDate"));
			txtExpireDate.requestFocus();
			return;
		}
		// All form values are copied onto the held object before the server call. If the update
		// then throws, the object already carries the edited values.
		vo.setContractName(txtContractName.getText());
		// This relies on the currency and status combos having a selection, since toString is
		// called on the selected item directly.
		vo.setCurrency(txtCurrency.getSelectedItem().toString());
		vo.setDescription(txtDescription.getText());
		vo.setExpireDate(txtExpireDate.getSelectedDate());
		vo.setStartDate(txtStartDate.getSelectedDate());
		vo.setStatus(txtStatus.getSelectedItem().toString());
		vo.setContractNumber(txtContractNumber.getText());
		String cp = null;
		// On success the detail view opens for the returned string before this window is disposed.
		// On a ServerActionException the error is shown and the window stays open, so the user can
		// try again.
		try {
			cp = PurchasingServerActionManager.getInstance()
					.updateVendorContractPrice(vo);
			this.showDetailUI(cp);
			this.dispose();
		} catch (ServerActionException se) {
			ClientUtil.showException(se);
		}
	}

	/**
	 * Hands the detail display to VendorContractPriceActionManager, with this window as the
	 * parent.
	 */
	public void showDetailUI(String cp) {
		VendorContractPriceActionManager.showDetailUI(this, cp);
	};
}
