/*
 * Shows the details of one on-loan receiver, with actions to edit, print and look up receivers.
 * setVO copies an OnloanReceiverVO into the general pane, the address and comment pane, and the
 * item table. retrieveVO fetches a receiver by lookup text, or by the current receiver number when
 * no key is given, and keeps it as the current vo. The edit button opens an update window through
 * OnloanReceiverActionManager for the current vo. The print hooks need getConcretSettingPane to
 * run before getConcretGenerator, because the generator is built from the setting pane that the
 * first call stores.
 */
package bb.gui.ware.receiving;

import bb.common.Constant;
import bb.common.OnloanReceiverVO;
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

public class OnLoanReceiverUI extends ClientUI implements DetailUI, TemplatePrintableDetailUI {
	BorderLayout borderLayout1 = new BorderLayout();
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	OnloanReceiverUIGeneralPane generalPane = new OnloanReceiverUIGeneralPane();
	OnloanReceiverUITablePane tab = new OnloanReceiverUITablePane();
	JPanel jPanel1 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	OnloanReceiverUICommentPane commentPane = new OnloanReceiverUICommentPane();
	/**
	 * The receiver on display. It stays null until setVO or a successful retrieveVO, and both the
	 * edit button and retrieveVO(null) read it.
	 */
	OnloanReceiverVO vo = null;
	/**
	 * Null until getConcretSettingPane creates it. getConcretGenerator passes on whatever value it
	 * holds at that moment.
	 */
	OnloanReceiverPrintSettingPane settingPane = null;

	public OnLoanReceiverUI() {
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
		this.add(jPanel2, BorderLayout.CENTER);
		jPanel2.add(tab, BorderLayout.CENTER);
		jPanel2.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(generalPane, BorderLayout.NORTH);
		jPanel1.add(commentPane, BorderLayout.SOUTH);
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Nothing is shown when createUpdateUI returns null.
				ClientUI updateUI = OnloanReceiverActionManager.createUpdateUI(OnLoanReceiverUI.this, vo.getReceiverNumber());
				if (updateUI != null) {
					updateUI.setVisible();
				}
			}
		});

	}

	@Override
	public Object retrieveVO(Object lookUpPK) throws ServerActionException {
		String pk = null;
		// A null key reloads the current receiver. Any other key is cast to String, matching
		// getLookUpPK, which returns the lookup text unchanged.
		if (lookUpPK == null)
			pk = vo.getReceiverNumber();
		else
			pk = (String) lookUpPK;
		OnloanReceiverVO tempvo = WarehouseServerActionManager.getInstance().getOnloanReceiver(pk);

		// When the server finds nothing, the current vo stays as it was and null is returned.
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else {
			return null;
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		return text;
	}

	public void setVO(OnloanReceiverVO vo) {
		// A null argument is ignored, so the previous receiver stays on display.
		if (vo == null)
			return;
		this.vo = vo;
		// Puts the receiver number in the lookup field so that lookup and refresh start from the
		// receiver on display.
		windowButtonPane.getLookUpPane().setLookupText(vo.getReceiverNumber());
		// Closed receivers cannot be edited; the button is enabled again for other receivers.
		windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));

		setTitle(WareHouseUtil.getString("ReceiverUI.Title", vo.getReceiverNumber()));
		// Begin generalPane
		generalPane.txtReceiverNumber.setText(vo.getReceiverNumber());
		generalPane.txtBuyer.setText("");
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtChangeOrder.setText(vo.getChangeOrder());
		generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
		generalPane.txtCurrency.setText(vo.getCurrency());
		generalPane.txtDateReceived.setText(ClientUtil.getTimeLocalString(vo.getDateReceived(), false));
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtOnloanNumber.setText(vo.getLnShipperNumber());
		// The on-loan shipper button is disabled when the shipper number is null or blank, and is
		// enabled again by a later setVO with a number.
		generalPane.btnOnloanShipper.setEnabled(ClientUtil.isNotNullString(vo.getLnShipperNumber()));
		generalPane.txtProject.setText(vo.getProjectName());
		generalPane.txtReceivedBy.setText(vo.getReceivedBy());
		generalPane.txtReceiverDate.setText(ClientUtil.getTimeLocalString(vo.getDateReceived(), false));
		generalPane.txtReceiverStatus.setText(vo.getStatus());
		generalPane.txtRequestor.setText(vo.getRequester());
		generalPane.txtShipVia.setText(vo.getShippedVia());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtTrackingNumber.setText(vo.getTracking());
		generalPane.txtRelatedDoc.setText(vo.getRelatedDoc());
		generalPane.txtVendorInvoice.setText(vo.getCusInvoice());
		generalPane.txtVendorShipDate.setText(ClientUtil.getDateLocalString(vo.getCusShipDate()));
		generalPane.txtBuyer.setText(vo.getBuyer());
		// Begin addressPane
		if (vo.getCustomerAddressInfo() != null) {

			// The address fields are written only when address info is present. When it is absent,
			// values from an earlier setVO stay on screen.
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
		commentPane.commentNotePane.setPrivateNote(vo.getPrivateNotes());
		commentPane.commentNotePane.setBP(vo.getBp());
		// Runs after the comments, private note and BP are set, so that the pane layout reflects
		// the new values.
		commentPane.adjustUI();
		// Begin Table Panel
		tab.table.installTableData(vo.getReceiverItem());

	}

	public PrintSettingPane getConcretSettingPane() {

		// Creates a new pane on each call and stores it for the generator.
		settingPane = new OnloanReceiverPrintSettingPane(this);
		return settingPane;
	}

	public TemplateGenerator getConcretGenerator() {

		return new OnloanReceiverPrintGenerator(settingPane);
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The print data is a one-element array holding the current vo, which is null before any
		// receiver is loaded.
		return new Object[] { vo };
	}

	@Override
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.ONLOANRECEIVER;
	}
}
