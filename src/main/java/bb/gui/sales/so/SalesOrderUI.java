/*
 * Shows one sales order read-only and offers the actions around it. setVO copies the header
 * fields, addresses, comments, item rows and totals into the general pane. retrieveVO fetches a
 * record by order number from the sales server. The buttons open copy, add and update windows
 * built from the current vo, and the status field triggers a server review followed by a refresh.
 * Printing takes three steps: getConcretSettingPane creates and remembers the setting pane,
 * getConcretGenerator builds a generator on that pane, and getTemplatePrintData hands over the
 * current order.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Detail window for one sales order: fills the general pane, its item table and totals from a
 * SalesOrderVO and wires update, add and printing.
 */
public class SalesOrderUI extends ClientUI implements DetailUI, NoticeableUI, PrintableDetailUI {
	/**
	 * Built from this window during field initialisation, so it already exists when init adds the
	 * copy buttons to its left button pane.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);

	CopyButton btnCopy = new CopyButton();

	/**
	 * Same button type as btnCopy; init gives it its own copy-to-PO caption.
	 */
	CopyButton btnCopyToPO = new CopyButton();

	SalesOrderUIGeneralPane generalPane = new SalesOrderUIGeneralPane();

	/**
	 * Stays null until setVO or retrieveVO supplies a record.
	 */
	SalesOrderVO vo = null;

	/**
	 * Set only by getConcretSettingPane, so getConcretGenerator must be called after it.
	 */
	SalesOrderPrintSettingPane printSettingPane = null;

	public SalesOrderUI() {
		// init must run first, because it adds generalPane to the window; the highlight then
		// points at that pane's order number field.
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setHighlightComponent(generalPane.txtSONumber.getTextField());
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(SalesUtil.getString("SalesOrderUI.BaseTitle"));
		generalPane.setPreferredSize(new Dimension(900, 600));
		add(generalPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		btnCopyToPO.setText(SalesUtil.getString("SalesOrderUI.CopyToPO"));
		windowButtonPane.getLeftButtonPane().add(btnCopy);
		windowButtonPane.getLeftButtonPane().add(btnCopyToPO);
		// Copies the order shown into a new order, or into a PO, each in its add window.
		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// vo is read when the button is clicked, so the copy uses whatever record setVO or
				// a refresh last stored.
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new CopyToNewSOPane(vo),
						SalesUtil.getString("SalesOrderUI.CopyToNewSO")));
			}
		});
		btnCopyToPO.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Only the order number, not the whole record, is passed to the PO copy pane.
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new CopyToPOPane(vo.getSalesOrderNumber()),
						SalesUtil.getString("SalesOrderUI.CopyToPO")));
			}
		});
		// Switches to the update wizard of this order and closes this window.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = SalesOrderActionManager.createUpdateUI(SalesOrderUI.this,
						vo.getSalesOrderNumber());
				// A null result leaves this window open; this window is disposed only after an
				// update window has been created and shown.
				if (ui != null) {
					AbstractMainUI.getInstance().showTab(ui);
					SalesOrderUI.this.dispose();
				}
			}
		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new SalesOrderAddPane(),
						SalesUtil.getString("SalesOrderActionManager.AddNewSalesOrder")));
			}
		});
		// The status button reviews the order, as the SO check list's review link does.
		generalPane.txtStatus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					SalesServerActionManager.getInstance().reviewSalesOrder(vo);
					// Refresh runs only after a successful review, reloading the order so the new
					// status and reviewer show. On a server error the message is shown and no
					// refresh happens.
					windowButtonPane.getRefreshButton().doClick();
				} catch (ServerActionException ex) {
					ClientUtil.showException(SalesOrderUI.this, ex);
				}
			}
		});
	}

	public void setVO(SalesOrderVO vo) {
		// vo is stored before the null check, so a null argument clears the record while the
		// fields keep their old text.
		this.vo = vo;
		if (vo == null) {
			return;
		}
		windowButtonPane.getLookUpPane().setLookupText(vo.getSalesOrderNumber());
		// A closed order cannot be updated.
		windowButtonPane.getUpdateButton().setEnabled(!"CLOSED".equalsIgnoreCase(vo.getStatus()));
		setTitle(SalesUtil.getString("SalesOrderUI.Title", vo.getSalesOrderNumber()));

		generalPane.txtSONumber.setText(vo.getSalesOrderNumber());
		// The order date is shown as a local date string, while the review date below is shown as
		// a local time string.
		generalPane.txtSalesOrderDate.setText(ClientUtil.getDateLocalString(vo.getSalesOrderDate()));
		generalPane.txtStatus.setText(vo.getStatus());
		generalPane.txtCustomerPO.setText(vo.getCustomerPo());
		generalPane.txtContact.setText(vo.getContact());
		generalPane.txtReviewedBy.setText(vo.getReviewedBy());
		generalPane.txtReviewDate.setText(ClientUtil.getTimeLocalString(vo.getReviewedDate()));
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtRequester.setText(vo.getRequester());
		generalPane.txtSaleman.setText(vo.getSalesman());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtCurrency.setText(vo.getCurrency());
		generalPane.txtProject.setText(vo.getProjectName());
		generalPane.txtChangeOrder.setText(vo.getChangeOrder());
		generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
		// Shown as unit and account joined by a dot, e.g. "10.4000".
		generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getCreditAccount());
		generalPane.txtRefSO.setText(vo.getReferenceSalesOrder());
		generalPane.txtRelateDoc.setText(vo.getRelatedDocument());
		generalPane.txtArPrepayApply.setText(vo.getArpNumber());

		// Each address pane and the comments pane receive their part of the record; the comments
		// pane also receives the value of getBp.
		generalPane.customerPane.setVO(vo.getCustomerAddressInfo());
		generalPane.billToPane.setVO(vo.getBillToAddressInfo());
		generalPane.shipToPane.setVO(vo.getShipToAddressInfo());
		generalPane.commentsPane.setComments(vo.getSalesOrderComments());
		generalPane.commentsPane.setBP(vo.getBp());
		generalPane.commentsPane.setPrivateNote(vo.getSalesOrderPrivateNotes());

		generalPane.lowerPane.setVO(vo);
		generalPane.lowerPane.opinionPane.setVO(vo);
		// The item table is reloaded with the order's items every time a record is set.
		generalPane.lowerPane.itemTable.installTableData(vo.getSalesOrderItems());
		TotalNumbersPane numberPane = generalPane.lowerPane.totalNumbersPane;
		// Each total is formatted with two decimal digits by ClientUtil.
		numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getSubTotal()));
		numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalTax()));
		numberPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(vo.getTotalFreight()));
		numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(vo.getGrantTotal()));
	}

	/**
	 * A null key reloads the order shown; otherwise the key's text is the order number. vo is
	 * replaced only when a record is found.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key needs a record that is already loaded, because the order number is then read
		// from vo.
		String soNumber = key == null ? vo.getSalesOrderNumber() : key.toString();
		SalesOrderVO temp = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	public Object getLookUpPK(String text) {
		// The lookup text is used unchanged as the key, so retrieveVO receives the typed order
		// number.
		return text;
	}

	public PrintSettingPane getConcretSettingPane() {
		// Every call builds and stores a new pane, replacing any earlier one.
		printSettingPane = new SalesOrderPrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		// Uses the pane stored by the last getConcretSettingPane call. The generator then takes
		// its record from that pane or from this window's vo.
		return new SalesOrderPrintGenerator(printSettingPane);
	}

	public Object[] getTemplatePrintData() {
		// A one-element array holding the current order.
		return new Object[] { vo };
	}

	public String getOrderDisplayName() {
		return SalesUtil.getString("SalesOrderUI.DisplayName");
	}

	public String getOrderID() {
		return vo.getSalesOrderNumber();
	}

	public String getModuelType() {
		// Fixed module code for sales orders.
		return "SO";
	}
}
