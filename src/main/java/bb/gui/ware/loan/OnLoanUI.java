/*
 * A read-only detail window for one on-loan record, which loads the record from the warehouse
 * server and spreads it over the general pane, its tables and its tabs. retrieveVO fetches the
 * record by loan number and stores it in the shared vo field. setVO copies that record into the
 * widgets, fetches the shipper and receiver rows, and adjusts which tabs and buttons are
 * available. The update, review and print hooks all read the same vo, so each of them needs a
 * record to be set first. Printing must call getConcretSettingPane before getConcretGenerator,
 * because the generator is built from the setting pane that the first call stores.
 */
package bb.gui.ware.loan;

import bb.common.Constant;
import bb.common.LnShipperItemListResult;
import bb.common.OnLoanVO;
import bb.common.OnloanReceiverItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.base.UpdateableUI;
import bb.gui.man.ManufacturingUtil;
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
import java.util.Collection;

import javax.swing.BorderFactory;

public class OnLoanUI extends ClientUI implements UpdateableUI,
		TemplatePrintableDetailUI {

	BorderLayout layout = new BorderLayout();
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
	BorderLayout buttonPaneLayout = new BorderLayout();
	OnLoanVO vo = null;
	OnLoanUIGeneralPane generalPane = new OnLoanUIGeneralPane();
	OnLoanPrintSettingPane settingPane;
	OnloanDocumentPane docPane = null;

	public OnLoanUI() {
		init();
		ClientUtil.setHighlightComponent(generalPane.txtLoanNumber);
		ClientUtil.setupWindow(this);
	}

	/**
	 * A null key reloads the record already shown, so vo must be non-null in that case. A null
	 * reply from the server leaves vo unchanged and returns null.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String pk = null;
		if (key == null) {
			pk = vo.getLoanNumber();
		} else {
			pk = (String) key;
		}

		OnLoanVO tempvo = WarehouseServerActionManager.getInstance().getOnLoanByLoanNumber(pk);
		if (tempvo != null)
		{
			vo = tempvo;
			return vo;
		} else
			return null;
	}

	/**
	 * The typed lookup text is used as the key exactly as entered, with no conversion.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * A null argument only clears the field; the widgets keep whatever values they showed before.
	 */
	public void setVO(OnLoanVO vo) {
		this.vo = vo;
		if (vo != null) {
			windowButtonPane.getLookUpPane().setLookupText(vo.getLoanNumber());
			setTitle(vo.getLoanNumber() + " " + WareHouseUtil.getString("OnLoanUI.Properties"));
			
			generalPane.txtLoanNumber.setText(vo.getLoanNumber());
			generalPane.txtSaleman.setText(vo.getSalesman());
			generalPane.txtRequester.setText(vo.getRequestor());
			generalPane.txtProject.setText(vo.getProject());
			generalPane.txtShipVia.setText(vo.getShipVia());
			generalPane.txtCustomerPO.setText(vo.getCustomerPo());
			generalPane.txtIncoterm.setText(vo.getIncoterm());
			generalPane.txtIncotermPlacePort.setText(vo.getIncotermPlacePort());
			generalPane.txtCarrier.setText(vo.getCarrier());
			generalPane.txtCarrierAccount.setText(vo.getCarrierAcct());
			generalPane.txtSalesOrderDate.setText(ClientUtil.getDateLocalString(vo.getLoanDate()));
			generalPane.txtChangeOrder.setText(vo.getChangeOrder());
			
			generalPane.statusPane.setText(vo.getStatus());
			generalPane.txtReviewedBy.setText(vo.getReviewedBy());
			generalPane.txtReviewDate.setText(ClientUtil.getDateLocalString(vo.getReviewed()));
			generalPane.txtRefSO.setText(vo.getSgSo());
			generalPane.txtContact.setText(vo.getContact());
			generalPane.txtLanguage.setText(vo.getLanguage());
			generalPane.txtCurrency.setText(vo.getCurrency());
			generalPane.txtTerms.setText(vo.getTerms());
			generalPane.txtCompanyUnit.setText(vo.getCompanyUnitId());

			generalPane.customerPane.setVO(vo.getCustomerAddressInfo());
			generalPane.billToPane.setVO(vo.getBillToAddressInfo());
			generalPane.shipToPane.setVO(vo.getShipToAddressInfo());
			generalPane.commentPane.setComments(vo.getLoanComments());
			generalPane.commentPane.setPrivateNote(vo.getLoanNotes());
			generalPane.commentPane.setBP(vo.getBp());
			generalPane.lowerPane.itemTable.installTableData(vo.getOnLoanItems());
			Collection<LnShipperItemListResult> shipperList = null;
			try {
				// Passes 0 and Integer.MAX_VALUE as the range arguments. A null or empty result
				// removes the shipper tab. A server error is shown to the user, and the tab is
				// left as it was.
				shipperList = WarehouseServerActionManager.getInstance().findLnShipperItemListResultsByLnNumber(vo.getLoanNumber(), 0, Integer.MAX_VALUE);
				if (shipperList != null && !shipperList.isEmpty())
					generalPane.lowerPane.shipperTable.installTableData(shipperList);
				else
					generalPane.lowerPane.tab.remove(generalPane.lowerPane.shipperPane);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			
			Collection<OnloanReceiverItemListResult> receiverList = null;
			try {
				// Works the same way as the shipper lookup above, but for the receiver tab.
				receiverList = WarehouseServerActionManager.getInstance().findOnloanReceiverItemListResultsByLnNumber(vo.getLoanNumber(), 0, Integer.MAX_VALUE);
				if (receiverList != null && !receiverList.isEmpty())
					generalPane.lowerPane.receiverTable.installTableData(receiverList);
				else
					generalPane.lowerPane.tab.remove(generalPane.lowerPane.receiverPane);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			
			// On-loan records never show the transaction tab, so it is removed on every load.
			generalPane.lowerPane.tab.remove(generalPane.lowerPane.transactionPane);
						
			// A new document pane and tab are added on every call. The previous document tab, if
			// any, is removed first so only one document tab is shown.
			if (docPane != null)
				generalPane.lowerPane.tab.remove(docPane);
			docPane = new OnloanDocumentPane(vo);
			generalPane.lowerPane.tab.addTab(ManufacturingUtil.getString("OnloanUI.Document"), docPane);
			docPane.getTable().installTableData(vo.getOnLoanDocuments());
			TotalNumbersPane pane = generalPane.lowerPane.totalNumbersPane;
			// Each total is read with toString(), so the record must carry non-null subtotal, tax,
			// freight and total amounts.
			pane.setSubTotal(vo.getArSub().toString());
			pane.setTax(vo.getArTax().toString());
			pane.setFreight(vo.getArFreight().toString());
			pane.setGrantTotal(vo.getArTotal().toString());

			// This must run after vo is assigned, because it reads the incoterm and the status of
			// the new record.
			setUIComponentPropertiesAfterSettingData();
		}
	}

	private void init() {
		this.setLayout(layout);
		generalPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		this.add(generalPane, BorderLayout.CENTER);

		this.add(windowButtonPane, BorderLayout.SOUTH);
		// The status pane works as a review trigger. If the review fails, the record is not
		// refreshed.
		generalPane.statusPane.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				try{
					// Review the on-loan record, then reload it
					WarehouseServerActionManager.getInstance().reviewOnLoan(vo);
					// The refresh is done by clicking the button pane's refresh button, so the
					// reload takes the same path as a manual refresh.
					windowButtonPane.getRefreshButton().doClick();
				}
				catch(ServerActionException ex){
					ClientUtil.showException(OnLoanUI.this, ex);
				}
			}
		});
	}

	/**
	 * The incoterm browser is enabled only when an incoterm is present. Update is disabled for a
	 * CLOSED status, compared without regard to case, and enabled again for any other. Status must
	 * be non-null.
	 */
	void setUIComponentPropertiesAfterSettingData() {
		generalPane.btnIncoterm.setEnabled(vo.getIncoterm() != null
				&& !vo.getIncoterm().equals(""));
		windowButtonPane.getUpdateButton().setEnabled(!vo.getStatus().equalsIgnoreCase("CLOSED"));
	}
	/**
	 * Each call builds a new setting pane and keeps it in settingPane for getConcretGenerator. If
	 * the generator is requested first, it receives null.
	 */
	public PrintSettingPane getConcretSettingPane(){
		return settingPane = new OnLoanPrintSettingPane(this);
	}
	public TemplateGenerator getConcretGenerator(){
		return new OnLoanPrintGenerator(settingPane);
	}
	@Override
	public ClientUI getAddUI(){
		return OnLoanActionManager.createAddUI();
	}
	@Override
	public ClientUI getUpdateUI(){
		// The update window is opened for the loan number of the current vo, which must be
		// non-null.
		return OnLoanActionManager.createUpdateUI(this, vo.getLoanNumber());
	}
	@Override
	public Object[] getTemplatePrintData() {
		// The template receives a one-element array that holds the current record.
		return new Object[]{vo};
	}

	@Override
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.ONLOAN;
	}
}
