package bb.gui.pur.po;

import bb.common.PurchaseOrderItemVO;
import bb.common.PurchaseOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

/**
 * Detail window for one purchase order: fills the general pane and its item table from a
 * PurchaseOrderVO and wires update, add and printing. A manufacturing purchase order (isMPO) is
 * read from and added through the manufacturing server.
 */
public class PurchaseOrderUI extends ClientUI implements DetailUI, NoticeableUI, PrintableDetailUI {

	/** True for a manufacturing purchase order window. */
	boolean isMPO = false;

	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);

	CopyButton btnCopy = new CopyButton();

	PurchaseOrderUIGeneralPane generalPane;

	/**
	 * Stays null until setVO or retrieveVO supplies a record.
	 */
	PurchaseOrderVO vo = null;

	/**
	 * Set only by getConcretSettingPane, so getConcretGenerator must be called after it.
	 */
	PurchaseOrderPrintSettingPane printSettingPane = null;

	public PurchaseOrderUI() {
		this(false);
	}

	public PurchaseOrderUI(boolean isMPO) {
		// isMPO must be set before the general pane is built, because its layout reads it.
		this.isMPO = isMPO;
		generalPane = new PurchaseOrderUIGeneralPane(this);
		init();
		ClientUtil.setupWindow(this);
	}

	public PurchaseOrderVO getVO() {
		return vo;
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(PurchasingUtil.getString("PurchaseOrderUI.Title"));
		generalPane.setPreferredSize(new Dimension(900, 600));
		add(generalPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getLeftButtonPane().add(btnCopy);
		// Copies the order shown into a new order in its add window.
		btnCopy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(AddUI.createAddDialog(new CopyToNewPOPane(vo),
						PurchasingUtil.getString("PurchaseOrderUI.CopyToNewPO")));
			}
		});
		// Switches to the update wizard of this order and closes this window.
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = PurchaseOrderActionManager.createUpdateUI(PurchaseOrderUI.this,
						vo.getPurchaseOrderNumber());
				if (ui != null) {
					AbstractMainUI.getInstance().showTab(ui);
					PurchaseOrderUI.this.dispose();
				}
			}
		});
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(PurchaseOrderActionManager.getAddUI(isMPO));
			}
		});
		// The status button approves the order, as the PO check list's approve link does.
		generalPane.statusPane.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				approvePO();
			}
		});
	}

	/**
	 * Only a user whose employee has a PO approval record may approve; after approval the window
	 * refreshes to show the new status.
	 */
	private void approvePO() {
		try {
			if (PurchasingServerActionManager.getInstance().getPurchaseOrderApprovalByEmployeeId(
					SecurityServerActionManager.getInstance().getUserBySelf().getRefId()) == null) {
				CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderListUI.YouhavenorighttoapprovePO"));
				return;
			}
			PurchasingServerActionManager.getInstance().approvePurchaseOrder(vo);
			windowButtonPane.getRefreshButton().doClick();
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * A null vo leaves every field as it was.
	 */
	public void setVO(PurchaseOrderVO vo) {
		this.vo = vo;
		if (vo == null) {
			return;
		}
		windowButtonPane.getLookUpPane().setLookupText(vo.getPurchaseOrderNumber());
		// A closed order cannot be updated.
		windowButtonPane.getUpdateButton().setEnabled(!"CLOSED".equalsIgnoreCase(vo.getStatus()));
		setTitle(vo.getPurchaseOrderNumber() + " " + PurchasingUtil.getString("PurchaseOrderUI.Properties"));

		generalPane.txtPONumber.setText(vo.getPurchaseOrderNumber());
		generalPane.txtDate.setText(vo.getPoDate());
		generalPane.statusPane.setText(vo.getStatus());
		generalPane.txVendortSo.setText(vo.getVendorSalesOrder());
		generalPane.txtBuyer.setText(vo.getBuyer());
		generalPane.txtBuyerGroup.setText(vo.getBuyerGroup());
		generalPane.txtRequester.setText(vo.getRequester());
		generalPane.txtProject.setText(vo.getProjectName());
		generalPane.txtContact.setText(vo.getContact());
		generalPane.txtIncoterm.setText(vo.getIncoterm());
		generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
		generalPane.txtCarrier.setText(vo.getCarrier());
		generalPane.txtCarrierAccount.setText(vo.getCarrierAccount());
		generalPane.txtLanguage.setText(vo.getLanguage());
		generalPane.txtCurrency.setText(vo.getCurrency());
		// Shown as unit and account joined by a dot, e.g. "10.4000".
		generalPane.txtChartOfAccount.setText(vo.getCompanyUnitId() + "." + vo.getDebitAccount());
		generalPane.txtTerms.setText(vo.getTerms());
		generalPane.txtChangeOrder.setText(vo.getChangeOrder());
		generalPane.txtChangeOrder.setCOComment(vo.getCoComments());
		generalPane.txtApprovedBy.setText(vo.getApprovedBy());
		generalPane.txtApprovedDate.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
		generalPane.txtAcknowledgement.setText(vo.getVendorAcknowledge());
		generalPane.txtContractDate.setText(ClientUtil.getDateLocalString(vo.getContractDate()));
		generalPane.txtRelateDoc.setText(vo.getRelatedDoc());
		generalPane.txtPORequestNumber.setText(vo.getPoRequestionNumber());
		generalPane.txtBudgetAmount.setText(vo.getBudgetAmount() == null ? "" : vo.getBudgetAmount().toString());
		generalPane.txtPurchaseMethod.setText(vo.getPurchaseMethod());
		generalPane.txtType.setText(vo.getPoType());
		generalPane.txtSubmitDate.setText(ClientUtil.getDateLocalString(vo.getSubmitDate()));
		generalPane.txtPrepay.setText(vo.getApPrepay() == null ? "" : vo.getApPrepay().toString());
		generalPane.txtApPrepayApply.setText(vo.getAppNumber());

		generalPane.vendorPane.setVO(vo.getVendorAddressInfo());
		generalPane.billToPane.setVO(vo.getBillToAddressInfo());
		generalPane.shipToPane.setVO(vo.getShipToAddressInfo());
		generalPane.commentsPane.setComments(vo.getPurchaseOrderComments());

		generalPane.lowerPane.setVO(vo);
		generalPane.lowerPane.itemTable.installTableData(vo.getPurchaseOrderItem());
		TotalNumbersPane numberPane = generalPane.lowerPane.totalNumbersPane;
		// A PO keeps only its grand total: the items' extended prices and taxes, and the rest
		// as freight.
		BigDecimal subTotal = BigDecimal.ZERO;
		BigDecimal tax = BigDecimal.ZERO;
		for (PurchaseOrderItemVO item : vo.getPurchaseOrderItem()) {
			subTotal = subTotal.add(item.getApNet());
			tax = tax.add(item.getItemTotalTax());
		}
		BigDecimal grantTotal = vo.getGrantTotal() == null ? BigDecimal.ZERO : vo.getGrantTotal();
		numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(subTotal));
		numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(tax));
		numberPane.setFreight(ClientUtil.getNumberStringWithTwoDigits(grantTotal.subtract(subTotal).subtract(tax)));
		numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(grantTotal));
	}

	/**
	 * A null key reloads the order shown; otherwise the key's text is the order number.
	 * Manufacturing orders are read from the manufacturing server. vo is replaced only when a
	 * record is found.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String poNumber = key == null ? vo.getPurchaseOrderNumber() : key.toString();
		PurchaseOrderVO temp;
		if (isMPO) {
			temp = ManServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
		} else {
			temp = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(poNumber);
		}
		if (temp != null) {
			vo = temp;
			return vo;
		}
		return null;
	}

	public Object getLookUpPK(String text) {
		return text;
	}

	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new PurchaseOrderPrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new PurchaseOrderPrintGenerator(printSettingPane);
	}

	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

	public String getOrderDisplayName() {
		return PurchasingUtil.getString("PurchaseOrderUI.DisplayName");
	}

	public String getOrderID() {
		return vo.getPurchaseOrderNumber();
	}

	public String getModuelType() {
		return "PO";
	}
}
