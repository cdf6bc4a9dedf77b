/*
 * Read-only detail window for one RMA receiver record. setVO copies an RMAReceiverVO into the
 * general pane, the customer address and comment pane, and the item table with its totals, and
 * keeps that record in vo. retrieveVO loads a record from the warehouse server by receiver number
 * and replaces vo only when the server returns one. The held vo is shared by the edit button,
 * reloading, print data and getParentVO. For printing, getConcretSettingPane must run before
 * getConcretGenerator, because the generator is built from the setting pane that call stores.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.Constant;
import bb.common.RMAReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class RMAReceiverUI extends ClientUI implements DetailUI, TemplatePrintableDetailUI, RMAReceiverPrintSettingUI {

	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * The edit listener below is attached to this pane's update button, and setVO enables or
	 * disables that button for each record.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");

	JPanel jPanel2 = new JPanel();

	BorderLayout borderLayout2 = new BorderLayout();

	RMAReceiverUIGeneralPane generalPane = new RMAReceiverUIGeneralPane();

	RMAReceiverUITablePane tab = new RMAReceiverUITablePane();

	JPanel jPanel1 = new JPanel();

	BorderLayout borderLayout3 = new BorderLayout();

	RMAReceiverUICommentPane commentPane = new RMAReceiverUICommentPane();

	/**
	 * Null until setVO or a successful retrieveVO. The edit listener and retrieveVO(null) read the
	 * receiver number from it, so a record must be loaded before either runs.
	 */
	RMAReceiverVO vo = null;

	/**
	 * Set only by getConcretSettingPane; getConcretGenerator passes whatever is stored here,
	 * including null if no setting pane was made yet.
	 */
	RMAReceiverPrintSettingPane settingPane = null;

	public RMAReceiverUI() {
		// The layout must exist before setupWindow is called, so init comes first.
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setHighlightComponent(generalPane.txtReceiverNumber);
	}

	private void init() {
		this.setTitle(WareHouseUtil.getString("ReceiverUI.OldTitle"));
		this.setLayout(borderLayout1);
		jPanel2.setLayout(borderLayout2);
		jPanel2.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		borderLayout2.setHgap(10);
		borderLayout2.setVgap(0);
		jPanel1.setLayout(borderLayout3);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		this.add(jPanel2, java.awt.BorderLayout.CENTER);
		jPanel2.add(tab, BorderLayout.CENTER);
		jPanel2.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(generalPane, BorderLayout.NORTH);
		jPanel1.add(commentPane, BorderLayout.SOUTH);

		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Opens the update screen for the receiver currently shown and displays it as a
				// tab of the main window.
				ClientUI ui = RMAReceiverActionManager.createUpdateUI(RMAReceiverUI.this, vo.getReceiverNumber());
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	/**
	 * A null key means reload the record already shown, using its receiver number; any other key
	 * must be a String, such as the lookup text passed through getLookUpPK. If the server returns
	 * null, vo keeps the previous record and null is returned. This method does not refresh the
	 * panes; it only returns and stores the record.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = null;
		if (key == null) {
			pk = vo.getReceiverNumber();
		} else {
			pk = (String) key;
		}
		RMAReceiverVO tempvo = WarehouseServerActionManager.getInstance().getRMAReceiver(pk);
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		}
		return null;
	}

	public Object getLookUpPK(String text) {
		// The lookup text is used unchanged as the receiver number that retrieveVO casts back to
		// String.
		return text;
	}

	public void setVO(RMAReceiverVO vo) {
		// A null record leaves the window and the held vo exactly as they were.
		if (vo == null) {
			return;
		}
		this.vo = vo;
		this.windowButtonPane.getLookUpPane().setLookupText(vo.getReceiverNumber());

		// Editing is turned off for closed receivers and turned back on for any other record.
		this.windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));

		setTitle(WareHouseUtil.getString("ReceiverUI.Title", vo.getReceiverNumber()));

		generalPane.txtReceiverNumber.setText(vo.getReceiverNumber());
		generalPane.txtBuyer.setText(vo.getBuyor());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtChangeOrder.setText(vo.getChangeOrder());
		generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
		generalPane.txtCurrency.setText(vo.getCurrency());
		// Both this field and txtReceiverDate below are filled from getDateReceived, so the two
		// show the same value.
		generalPane.txtDateReceived.setText(ClientUtil.getTimeLocalString(vo.getDateReceived(), false));

		// Company unit and debit account are joined with a dot; for example, unit 01 and account
		// 4000 display as 01.4000.
		generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getDebitAccount());
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtRMANumber.setText(vo.getRmaNumber());
		// The RMA browse button is turned off when the number is null or blank, since it would
		// have nothing to open; like the update button, it is re-enabled otherwise.
		generalPane.btnRMA.setEnabled(ClientUtil.isNotNullString(vo.getRmaNumber()));
		generalPane.txtProject.setText(vo.getProject());
		generalPane.txtReceivedBy.setText(vo.getReceivedBy());
		generalPane.txtReceiverDate.setText(ClientUtil.getTimeLocalString(vo.getDateReceived(), false));
		generalPane.txtReceiverStatus.setText(vo.getStatus());
		generalPane.txtRequestor.setText(vo.getRequestor());
		generalPane.txtShipVia.setText(vo.getShippedVia());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtTrackingNumber.setText(vo.getTracking());
		generalPane.txtRelatedDoc.setText(vo.getReldoc());

		// The fields named for a vendor show the customer debit memo, its date, its total to two
		// decimals, and the customer ship date and shipper.
		generalPane.txtVendorInvoice.setText(vo.getCustomerDm());
		generalPane.txtVendorInvoiceDate.setText(ClientUtil.getDateLocalString(vo.getCustomerDmDate()));
		generalPane.txtVendorInvoiceTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo.getCustomerDmTotal()));
		generalPane.txtVendorShipDate.setText(ClientUtil.getDateLocalString(vo.getCustomerShipperDate()));
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtVendorShipper.setText(vo.getCustomerShipper());

		// The overridden setText in the general pane replaces a null or empty memo number with the
		// red make-credit-memo text. The addActionListener call below depends on that text, so it
		// must come after this call.
		generalPane.txtCM.setText(vo.getCreditMemoNumber(), WareHouseUtil.getString("RMAReceiverUI.2MakeCM"));
		// The button is disabled only when there is no credit memo and the status is CLOSED. A
		// closed receiver with memo CM1 can still browse it, and an open receiver with no memo can
		// still make one.
		this.generalPane.txtCM.setButtonEnable(!(ClientUtil.isNullObject(vo.getCreditMemoNumber()) && "CLOSED".equalsIgnoreCase(vo.getStatus())));
		// Attaches the browse listener when a memo number is shown, and the make-memo listener
		// when the placeholder is shown and the pane allows making a new one.
		generalPane.txtCM.addActionListener(generalPane.browserAction, generalPane.addAction);

		// If the record has no address info, the address fields are not touched and keep whatever
		// they showed before.
		if (vo.getCustomerAddressInfo() != null) {
			commentPane.addressPane.txtAddress.setText(vo.getCustomerAddressInfo().getAddress());
			commentPane.addressPane.txtAddress2.setText(vo.getCustomerAddressInfo().getAddress2());
			commentPane.addressPane.txtCity.setText(vo.getCustomerAddressInfo().getCity());
			commentPane.addressPane.txtCountry.setText(vo.getCustomerAddressInfo().getCountry());
			commentPane.addressPane.txtID.setText(vo.getCustomerAddressInfo().getId());
			commentPane.addressPane.txtState.setText(vo.getCustomerAddressInfo().getState());
			commentPane.addressPane.txtZip.setText(vo.getCustomerAddressInfo().getZip());
			commentPane.addressPane.txtName.setText(vo.getCustomerAddressInfo().getName());
		}
		commentPane.commentNotePane.setComments(vo.getComments());
		commentPane.commentNotePane.setPrivateNote(vo.getNotes());
		commentPane.commentNotePane.setBP(vo.getBp());
		// Runs after the comments and notes are set, because adjustUI decides the layout from
		// whether the comment and note pane is empty.
		commentPane.adjustUI();

		tab.table.installTableData(vo.getItems());

		// The totals are read from the credit-memo amounts of the record and shown as their
		// toString text.
		tab.totalNumbersPane.setSubTotal(vo.getCmSub().toString());
		tab.totalNumbersPane.setTax(vo.getCmTax().toString());
		tab.totalNumbersPane.setFreight(vo.getCmFreight().toString());
		tab.totalNumbersPane.setGrantTotal(vo.getCmTotal().toString());
	}

	public PrintSettingPane getConcretSettingPane() {
		// Builds a new setting pane on every call and keeps it in settingPane for the generator.
		this.settingPane = new RMAReceiverPrintSettingPane(this);
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new RMAReceiverPrintGenerator(settingPane);
	}

	public Object[] getTemplatePrintData() {
		// Printing receives a single-element array holding the record currently held.
		return new Object[] { vo };
	}

	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.RMARECEIVER;
	}

	/**
	 * Returns the held record, which is null until one has been loaded.
	 */
	public RMAReceiverVO getParentVO() {
		return vo;
	}
}
