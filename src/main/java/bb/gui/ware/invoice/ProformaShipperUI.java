/*
 * Detail window for one proforma invoice record. setVO copies the record into the general,
 * address, comments and item/box table panes, and it enables update and finishing only while the
 * record is open. The button handlers pass this window to the update wizard, the finish and
 * export-check dialogs and the part label tab. retrieveVO reloads the vo field from the warehouse
 * server by number. For printing, getConcretSettingPane creates the InvoicePrintSettingPane,
 * getConcretGenerator hands that pane to a new InvoicePrintGenerator, and getTemplatePrintData
 * supplies the record.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Detail window for one proforma shipper (proforma invoice): its general data, addresses, items
 * and packing boxes, with update, finishing, export-data check, part labels and printing.
 */
public class ProformaShipperUI extends ClientUI implements DetailUI, NoticeableUI, PrintableDetailUI {
	/**
	 * Standard detail button pane with notice support; its update button, lookup pane and left
	 * button area are used below.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);

	InvoiceUIGeneralPane generalPane = new InvoiceUIGeneralPane();

	InvoiceUIAddressPane addressPane = new InvoiceUIAddressPane();

	InvoiceUITablePane tablePane = new InvoiceUITablePane(this);

	CommentNotePane commentsPane = new CommentNotePane("ProformaShipperBP.xml", true);

	BB2UIButton btnFinished = new BB2UIButton(WareHouseUtil.getString("ProformaShipperUI.Finished"));

	BB2UIButton btnCheckExportData = new BB2UIButton(WareHouseUtil.getString("ProformaShipperUI.CheckExportData"));

	BB2UIButton btnPartLabel = new BB2UIButton(WareHouseUtil.getString("ProformaShipperUI.PartLabel"));

	/**
	 * Stays null until setVO or retrieveVO supplies a record.
	 */
	ProformaInvoiceVO vo = null;

	/**
	 * Set only by getConcretSettingPane, so getConcretGenerator must be called after it.
	 */
	InvoicePrintSettingPane printSettingPane = null;

	public ProformaShipperUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(WareHouseUtil.getString("ProformaShipperUI.BaseTitle"));
		JPanel mainPane = new JPanel(new BorderLayout());
		JPanel upperPane = new JPanel(new BorderLayout());
		upperPane.add(generalPane, BorderLayout.NORTH);
		upperPane.add(addressPane, BorderLayout.CENTER);
		mainPane.add(upperPane, BorderLayout.NORTH);
		mainPane.add(tablePane, BorderLayout.CENTER);
		mainPane.add(commentsPane, BorderLayout.SOUTH);
		// The preferred size covers only the main area; the button pane adds its own height below
		// it in the BorderLayout.
		mainPane.setPreferredSize(new Dimension(900, 600));
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getLeftButtonPane().add(btnFinished);
		windowButtonPane.getLeftButtonPane().add(btnCheckExportData);
		windowButtonPane.getLeftButtonPane().add(btnPartLabel);

		// Switches to the update wizard of this proforma shipper and closes this window.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The update UI is found by the current record's number, so vo must be set before
				// this button is used.
				ClientUI ui = InvoiceActionManager.createUpdateUI(ProformaShipperUI.this,
						vo.getPfInvoiceNumber(), false);
				// If no update UI comes back, this window stays open; otherwise the new tab is
				// shown before this window is disposed.
				if (ui != null) {
					AbstractMainUI.getInstance().showTab(ui);
					ProformaShipperUI.this.dispose();
				}
			}
		});
		btnFinished.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new FinishedPFOptionDialog(ProformaShipperUI.this).setVisible(true);
			}
		});
		btnCheckExportData.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new PFCheckExportDataDialog(ProformaShipperUI.this).setVisible(true);
			}
		});
		btnPartLabel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(new ProformaShipperPartLabelUI(ProformaShipperUI.this));
			}
		});
	}

	public void setVO(ProformaInvoiceVO vo) {
		this.vo = vo;
		// A null record is stored, but the panes, title and buttons keep showing the previous
		// record.
		if (vo == null) {
			return;
		}
		windowButtonPane.getLookUpPane().setLookupText(vo.getPfInvoiceNumber());
		// Only an open proforma shipper can be updated or finished.
		boolean closed = "CLOSED".equalsIgnoreCase(vo.getStatus()) || "FINISHED".equalsIgnoreCase(vo.getStatus());
		// For example, a status of "Finished" matches regardless of case and disables both
		// buttons; a null status matches neither value and leaves them enabled.
		windowButtonPane.getUpdateButton().setEnabled(!closed);
		btnFinished.setEnabled(!closed);
		setTitle(WareHouseUtil.getString("ProformaShipperUI.Title", vo.getPfInvoiceNumber()));

		generalPane.txtInvoiceNumber.setText(vo.getPfInvoiceNumber());
		generalPane.txtStatus.setText(vo.getStatus());
		generalPane.txtContact.setText(vo.getContact());
		generalPane.txtCurrency.setText(vo.getCurrency());
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.txtIncotermPlace.setText(vo.getIncotermPlacePort());
		generalPane.txtShipVia.setText(vo.getShipVia());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
		generalPane.txtTracking.setText(vo.getTracking());
		generalPane.txtShipped.setText(ClientUtil.getDateLocalString(vo.getShipped()));
		generalPane.txtShippedBy.setText(vo.getShippedBy());
		generalPane.txtDateShipped.setText(ClientUtil.getDateLocalString(vo.getDateShipped()));
		generalPane.txtBillOfLading.setText(vo.getBillOfLading());
		generalPane.txtContainer.setText(vo.getContainerNumber());
		generalPane.txtContainerSeal.setText(vo.getContainerSealNumber());
		generalPane.txtShippingMark.setText(vo.getShippingMark());
		generalPane.txtShipFromID.setText(vo.getShipFromId());

		addressPane.customerPane.setVO(vo.getCustomerAddressInfo());
		addressPane.billToPane.setVO(vo.getBillToAddressInfo());
		addressPane.shipToPane.setVO(vo.getShipToAddressInfo());

		commentsPane.setComments(vo.getComments());
		commentsPane.setBP(vo.getBp());
		commentsPane.setPrivateNote(vo.getNotes());

		// Items and packing boxes go into two tables of the same table pane; each amount is shown
		// as a string with two decimals.
		tablePane.table.installTableData(vo.getProformaInvoiceItems());
		tablePane.boxTable.installTableData(vo.getPackingBoxes());
		tablePane.totalPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getArSub()));
		tablePane.totalPane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getArTax()));
		tablePane.totalPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getArFreight()));
		tablePane.totalPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getArTotal()));
	}

	/**
	 * As setVO, and with selectBoxTab the packing box tab is brought forward.
	 */
	public void setVO(ProformaInvoiceVO vo, boolean selectBoxTab) {
		setVO(vo);
		if (selectBoxTab) {
			tablePane.tab.setSelectedComponent(tablePane.boxInfoPane);
		}
	}

	/**
	 * A null key reloads the proforma shipper shown; otherwise the key's text is its number. vo
	 * is replaced only when a record is found.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key reads the number from vo, so the first load needs a non-null key.
		String pfNumber = key == null ? vo.getPfInvoiceNumber() : key.toString();
		ProformaInvoiceVO temp = WarehouseServerActionManager.getInstance().getPFInvoiceByPFNumber(pfNumber);
		// The panes are not refilled here; only the field changes, and showing the new record
		// takes a separate setVO call.
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	public Object getLookUpPK(String text) {
		// The lookup text is used as the key without change, and retrieveVO turns it back into the
		// number with toString.
		return text;
	}

	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new InvoicePrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		// Uses the pane from the latest getConcretSettingPane call; each new print setup replaces
		// it.
		return new InvoicePrintGenerator(printSettingPane);
	}

	public Object[] getTemplatePrintData() {
		// One-element array holding the current record.
		return new Object[] { vo };
	}

	public String getOrderDisplayName() {
		return WareHouseUtil.getString("ProformaShipperUI.DisplayName");
	}

	public String getOrderID() {
		// Needs vo to be set.
		return vo.getPfInvoiceNumber();
	}

	public String getModuelType() {
		return "SO";
	}
}
