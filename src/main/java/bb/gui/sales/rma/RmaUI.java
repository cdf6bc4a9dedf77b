/*
 * Shows one return material authorization (RMA) in a detail window and drives the actions on it.
 * setVO copies the RMA's fields into the panes of RmaUIContentPane, which this class reaches
 * through their package-private fields. It then sets which buttons are enabled or shown from the
 * RMA's status and its linked numbers. retrieveVO looks the RMA up by number through
 * SalesServerActionManager. The cancel and review actions call the server and then ask for a
 * refresh. The vo field feeds printing, lookup and the update window, so the methods that read it
 * need setVO or retrieveVO(key) to have stored a non-null RMA first.
 */
package bb.gui.sales.rma;

import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class RmaUI
		extends ClientUI
		implements DetailUI, NoticeableUI, PrintableDetailUI {
	ButtonPane windowButtonPane = ButtonPaneFactory.
			createStandardDetailUIButtonPaneWithNotice(this);
	RmaUIContentPane generalPane = new RmaUIContentPane(this);

	/**
	 * Current RMA. It stays null until setVO or retrieveVO(key) stores one, and the listeners read
	 * it at click time, not when they are wired.
	 */
	ReturnMaterialAuthorizationVO vo = null;
	/**
	 * Only getConcretSettingPane creates this. getConcretGenerator passes along whatever is stored
	 * here, so the settings pane must be requested before the generator.
	 */
	RmaPrintSettingPane printSettingPane = null;

	/**
	 * This button sits in the left button area only while the status allows cancelling. setVO sets
	 * its label, icon and mnemonic, and init attaches its listener.
	 */
	private BB2UIButton btnCancel = new BB2UIButton();

	/**
	 * Reads the current RMA again from the server by its number but does not store the result,
	 * unlike retrieveVO(key).
	 */
	public Object retrieveVO() throws ServerActionException {
		return SalesServerActionManager.getInstance().findRmaById(vo.getRmaNumber());
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new RmaPrintSettingPane(this);
		return printSettingPane;
	}


	@Override
	public TemplateGenerator getConcretGenerator() {
		return new RmaPrintGenerator(printSettingPane);
	}

	public RmaUI() {
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setHighlightComponent(generalPane.rmaGeneralPane.txtRmaNumber);
	}

	/**
	 * Passing null only clears vo, and every field keeps its old text. A non-null RMA needs a
	 * non-null status and non-null totals, because both are dereferenced without checks.
	 */
	public void setVO(ReturnMaterialAuthorizationVO vo) {
		this.vo = vo;
		if (vo != null) {
			//Set the look up id
			windowButtonPane.getLookUpPane().setLookupText(vo.getRmaNumber());
			//Disable update button when the RMA is closed;
			if (vo.getStatus().equalsIgnoreCase("CLOSED")) {
				windowButtonPane.getUpdateButton().setEnabled(false);
			}
			setTitle(SalesUtil.getString("RmaUI.Title", vo.getRmaNumber()));
			// The second argument is true only when the status is CANCELLED, compared without
			// regard to case.
			generalPane.rmaGeneralPane.txtRmaNumber.setText(vo.getRmaNumber(),
					"CANCELLED".equalsIgnoreCase(vo.getStatus()));

			generalPane.rmaGeneralPane.txtContact.setText(vo.getContact());
			generalPane.rmaGeneralPane.txtChangeOrder.setText(vo.getChangeOrder());
			generalPane.rmaGeneralPane.txtChangeOrder.setCOComment(vo.getCoComments());
			generalPane.rmaGeneralPane.txtSalesman.setText(vo.getSalesman());

			generalPane.rmaGeneralPane.txtSalesCode.setText(vo.getSalesCodeId());
			generalPane.rmaGeneralPane.txtRequester.setText(vo.getRequester());
			generalPane.rmaGeneralPane.txtProject.setText(vo.getProjectName());
			generalPane.rmaGeneralPane.txtShipVia.setText(vo.getShipVia());
			generalPane.rmaGeneralPane.txtIncoterm.setText(vo.getIncoterm());
			generalPane.rmaGeneralPane.txtIncotermPlacePort.setText(vo.
					getIncotermPlacePort());
			generalPane.rmaGeneralPane.txtInvoiceNumber.setText(vo.getInvoiceNumber());
			generalPane.rmaGeneralPane.txtRmaStatus.setText(vo.getStatus());
			generalPane.rmaGeneralPane.txtApproved.
					setText(ClientUtil.getDateLocalString(vo.getApprovedTime()));
			generalPane.rmaGeneralPane.txtApprovedBy.setText(vo.getApprovedBy());
			generalPane.rmaGeneralPane.txtLanguage.setText(vo.getLanguage());
			generalPane.rmaGeneralPane.txtCurrency.setText(vo.getCurrency());
			// Joins company unit and debit account with a dot, so unit 10 and account 4000 show as
			// 10.4000.
			generalPane.rmaGeneralPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getDebitAccount());
			generalPane.rmaGeneralPane.txtTerms.setText(vo.getTerms());
			generalPane.rmaGeneralPane.txtCarrier.setText(vo.getCarrier());
			generalPane.rmaGeneralPane.txtCarrierAccountNumber.setText(vo.getCarrierAcct());

			generalPane.rmaGeneralPane.txtSalesOrderNumber.setText(vo.getSalesOrderNumber());
			generalPane.rmaGeneralPane.txtCrtvNumber.setText(vo.getCrtvNumber());

			generalPane.shipToPane.setVO(vo.getShipToAddressInfo());
			generalPane.customerPane.setVO(vo.getCustomerAddressInfo());
			generalPane.billToPane.setVO(vo.getBillToAddressInfo());

			generalPane.commentPane.setComments(vo.getRmaComments());
			generalPane.commentPane.setBP(vo.getBp());
			generalPane.commentPane.setPrivateNote(vo.getRmaPrivateNotes());

			generalPane.tablePane.table.installTableData(
					vo.getRmaItem());
			// A null or empty receiver list removes the receiver tab; otherwise the receiver table
			// is filled.
			if (vo.getBb2RmaReceiverItems() == null || vo.getBb2RmaReceiverItems().isEmpty()) {
				generalPane.tablePane.removeReceiverTab();
			} else {
				generalPane.tablePane.receiverTable
						.installTableData(vo.getBb2RmaReceiverItems());
			}
			TotalNumbersPane numberPane = generalPane.totalNumbersPane;
			numberPane.setSubTotal(vo.getSubTotal().toString());
			numberPane.setTax(vo.getTotalTax().toString());
			numberPane.setFreight(vo.getTotalFreight().toString());
			numberPane.setGrantTotal(vo.getGrantTotal().toString());
			setButtonEnableAfterSettingData();
			generalPane.tablePane.rmaDocumentTable.installTableData(vo.
					getRmaDocment());

			// Only OPEN and NOT APPROVED RMAs (case-insensitive) show the cancel button.
			if (vo.getStatus().equalsIgnoreCase("OPEN") ||
			    vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
				btnCancel.setText(BB2Translator.getString("CancelButton.Cancel"));
				btnCancel.setIcon(IconStore.CANCEL_ICON);
				btnCancel.setMnemonic('C');
				// A later setVO cannot add the button twice, because a Swing container first takes
				// a component away from its current parent. Removing a button that is not there
				// does nothing.
				windowButtonPane.getLeftButtonPane().add(btnCancel);
			} else {
				windowButtonPane.getLeftButtonPane().remove(btnCancel);
			}
		}
	}

	/**
	 * Does nothing unless the user picks Yes. On success it clicks the refresh button
	 * programmatically to run the refresh handling. On a ServerActionException it shows the error
	 * and skips the refresh.
	 */
	private void cancelRma() {
		if (CommonUI.showWarningConfirm(RmaUI.this, SalesUtil.getString("RmaUI.SureToCancelThisRma"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			try {
				SalesServerActionManager.getInstance().cancelRMA(vo.getRmaNumber());
				windowButtonPane.getRefreshButton().doClick();
			} catch (ServerActionException e1) {
				ClientUtil.showException(e1);
			}
		}

	}

	/**
	 * Each detail button is enabled only when ClientUtil.isNullObject reports its number as
	 * present, so an absent sales order, invoice or CRTV number leaves that button disabled.
	 */
	private void setButtonEnableAfterSettingData() {
		if (ClientUtil.isNullObject(vo.getSalesOrderNumber())) {
			generalPane.rmaGeneralPane.btnSalesOrderDetail.setEnabled(false);
		} else {
			generalPane.rmaGeneralPane.btnSalesOrderDetail.setEnabled(true);
		}
		if (ClientUtil.isNullObject(vo.getInvoiceNumber())) {
			generalPane.rmaGeneralPane.btnInvoiceDetail.setEnabled(false);
		} else {
			generalPane.rmaGeneralPane.btnInvoiceDetail.setEnabled(true);
		}
		if (vo.getStatus().equalsIgnoreCase("CLOSED")) {
			windowButtonPane.getUpdateButton().setEnabled(false);
		}
		if (ClientUtil.isNullObject(vo.getCrtvNumber())) {
			generalPane.rmaGeneralPane.btnCrtvDetail.setEnabled(false);
		} else {
			generalPane.rmaGeneralPane.btnCrtvDetail.setEnabled(true);
		}
	}

	/**
	 * Puts the content pane in the center at a preferred 900 by 600 and the buttons at the bottom.
	 * It then wires the cancel, update, add and status listeners.
	 */
	private void init() {
		setLayout(new BorderLayout());
		setTitle(SalesUtil.getString("RmaUI.BaseTitle"));

		generalPane.setPreferredSize(new Dimension(900, 600));

		this.add(generalPane, BorderLayout.CENTER);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		btnCancel.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				cancelRma();
			}
		});
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				// Opens the update window for the current RMA number in a main tab, then disposes
				// this detail window.
				ClientUI ui = RmaActionManager.createUpdateUI(RmaUI.this,
						vo.getRmaNumber());
				AbstractMainUI.getInstance().showTab(ui);
				RmaUI.this.dispose();
			}
		});

		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				// The add dialog opens in its own tab and this window stays open.
				ClientUI ui = AddUI.createAddDialog(new RmaAddPane(),
						SalesUtil.getString("RmaActionManager.AddNewRMA"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		generalPane.rmaGeneralPane.txtRmaStatus
				.addActionListener(new ActionListener() {
					@Override
                    public void actionPerformed(ActionEvent e) {
						// Sends the current RMA for review, then refreshes the content pane. A
						// failure is printed and shown in a dialog, and no refresh happens.
						try {
							SalesServerActionManager.getInstance().reviewRma(vo);
							ClientUtil.invokeRefresh(generalPane, null);
						} catch (ServerActionException se) {
							se.printStackTrace();
							CommonUI.showException(RmaUI.this, se);
						}
					}
				});
	}

	@Override
    public Object retrieveVO(Object key) throws ServerActionException {
		// A null key reads the RMA already shown again; any other key is used as an RMA number in
		// its toString form. Only a non-null result replaces vo, so a failed lookup returns null
		// and keeps the current RMA.
		ReturnMaterialAuthorizationVO temp;
		if (key == null) {
			temp = SalesServerActionManager.getInstance().findRmaById(vo.getRmaNumber());
		} else {
			temp = SalesServerActionManager.getInstance().findRmaById(key.toString());
		}
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	@Override
    public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * Get order display name.
	 */
	@Override
    public String getOrderDisplayName() {
		return SalesUtil.getString("RmaUI.DisplayName");
	}

	/**
	 * Get order id.
	 */
	@Override
    public String getOrderID() {
		return vo.getRmaNumber();
	}

	@Override
    public String getModuelType() {
		return "SO";
	}

	@Override
    public Object[] getTemplatePrintData() {
		// Print data is a one-element array holding the current RMA.
		return new Object[] { vo };
	}

}
