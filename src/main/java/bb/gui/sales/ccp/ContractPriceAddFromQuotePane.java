/*
 * Shows quote-derived candidate items in a checkable table and, when Add is pressed, turns each
 * checked row into a contract price item and sends them all to the sales server in one call. Each
 * row's customer must already be on the contract. Highlighted rows ask the user whether to take
 * the quote's price and discount or keep the contract's current ones, and quote values are
 * converted by exchange rate when currencies differ. After a successful save the pane closes and
 * refreshes both the parent item list and its contract window.
 */
package bb.gui.sales.ccp;

import bb.common.CPItemFromQuoteResult;
import bb.common.ContractPriceCustomerPK;
import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.CancelButton;
import bb.gui.swing.renderer.MfgPartEditor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ContractPriceAddFromQuotePane extends ClientUI {
	/**
	 * Built through the overridable factory method below while fields are initialized, which is
	 * before the constructor body runs.
	 */
	ContractPriceAddFromQuoteTable checkTable = getContractPriceAddFromQuoteTable();
	JPanel mainPane = new JPanel();
	AddButton btnAdd = new AddButton();
	JPanel buttonPane = new JPanel();

	/**
	 * Supplies the contract record (parent.ui.vo), the quote number for item comments, and the
	 * refresh targets after a save.
	 */
	ContractPriceItemListUI parent;
	String contractName = "";



	public ContractPriceAddFromQuotePane(ContractPriceItemListUI parent,String contractName) {
		this.contractName=contractName;
		this.parent=parent;
		init();
		ClientUtil.setupWindow(this);

	}

	/**
	 * Hook for the table; an override runs during field initialization, so it must not rely on
	 * fields of a subclass.
	 */
	public  ContractPriceAddFromQuoteTable getContractPriceAddFromQuoteTable(){
		return new  ContractPriceAddFromQuoteTable();
	}
	private void init() {
		setTitle(SalesUtil.getString("ContractPriceAddFromQuotePane.AddContractPriceItemsfromQuote"));
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttonPane.add(btnAdd);
		buttonPane.add(new CancelButton());

		mainPane.setLayout(new BorderLayout());
		mainPane.add(new JScrollPane(checkTable), BorderLayout.CENTER);
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Every checked row is cast to CPItemFromQuoteResult.
				Collection checked = checkTable.getSelectedObjects();
				Iterator it = checked.iterator();
				ArrayList<ContractPriceItemVO> list = new ArrayList();
				while (it.hasNext()) {
					CPItemFromQuoteResult result = (CPItemFromQuoteResult) it.next();
					ContractPriceItemVO vo = new ContractPriceItemVO();

					// The customer key takes the contract number from the loaded contract record,
					// while the item key below reads it from the general pane's number field.
					ContractPriceCustomerPK customerPK = new ContractPriceCustomerPK(parent.ui.vo.getContractNumber(),result.getCustomerID());
					boolean isCustomerExist= false;
					try {
						isCustomerExist = SalesServerActionManager.getInstance().isContractPriceCustomerExistent(customerPK);
						// A single row whose customer is not on the contract ends the whole
						// action, and nothing collected so far is sent.
						if(!isCustomerExist){
							CommonUI.showMessage(ContractPriceAddFromQuotePane.this,SalesUtil.getString("ContractPriceAddFromQuotePane.addcustomerfirst"));
							return;
						}
					} catch (ServerActionException e1) {
						ClientUtil.showException(e1);
					}
					ContractPriceItemPK partPK = new ContractPriceItemPK(parent.ui.generalPane.txtNumber.getText(),result.getPartNumber(),result.getPartType(),result.getPartFrom());
					vo.setPk(partPK);
					vo.setContractName(contractName);
					vo.setBb2ListPrice(result.getQuoteListPrice());
					vo.setDescription(result.getDescription());
					vo.setMfgPartNumber(MfgPartEditor.getStringFromCollection(result.getMfgPartNumbers()));

					try {
						//get exchange rate today
						java.math.BigDecimal exchange = CompanySettingServerActionManager.getInstance().getCurrencyExchangeRate(new Date(),parent.ui.vo.getCurrency());
						// Decimal places for a converted list price; a converted discount always
						// uses 4.
						int length=CompanySettingsUtil.getDecimalLength();

						// Rows that are not highlighted keep the contract's current discount and
						// list price without asking.
						if(!result.isHighlight()){
							//if not the items with different price type
							vo.setDiscount(result.getCpiDiscount());
							vo.setListPrice(result.getCpiListPrice());

						}else{
							//trigger highlight to remind the end user to  choose one  item 
							String message = SalesUtil.getString("QuoteItemHighLightRenderer.chose",result.getPartNumber());
							int selection = JOptionPane.showConfirmDialog(ContractPriceAddFromQuotePane.this,
									message,SalesUtil.getString("QuoteItemHighLightRenderer.SelectanOption"),
									JOptionPane.YES_NO_OPTION);
							//set value to cpi by user 's selection ( choose the new one)
							if(JOptionPane.YES_OPTION==selection){

								// Compares the row's contract price currency with the contract's
								// own currency, not with the quote currency.
								if (result.getCpiCurrency().equalsIgnoreCase(parent.ui.vo.getCurrency())) {
									//CP 's currency same with the separate quote 
									vo.setDiscount(result.getQuoteDiscount());
									vo.setListPrice(result.getQuoteListPrice());
								} else {
									//CP 's currency differs from the separate quote
									//trigger exchange calculate ( To CP  's currency)
									java.math.BigDecimal disExc=result.getQuoteDiscount().divide(result.getExchange(),4, BigDecimal.ROUND_HALF_UP).multiply(exchange).setScale(4,
											BigDecimal.ROUND_HALF_UP);
									// For example, list price 100 at rate 4 with today's rate 0.5
									// and length 2 gives 25.00 * 0.5 = 12.500, rounded to 12.50.
									java.math.BigDecimal priceExc = result.getQuoteListPrice().divide(result.getExchange(), length, BigDecimal.ROUND_HALF_UP).multiply(exchange).setScale(length,
											BigDecimal.ROUND_HALF_UP);;
									vo.setDiscount(disExc);
									vo.setListPrice(priceExc);
								}


							}else if(JOptionPane.NO_OPTION==selection){
								//set the original cp 's value
								vo.setDiscount(result.getCpiDiscount());
								vo.setListPrice(result.getCpiListPrice());
							}else{
								//dialog closed ---  do nothing
								return;
							}

						}
					} catch (ServerActionException e2) {
						ClientUtil.showException(e2);
						// If today's exchange rate cannot be fetched, the whole batch is
						// abandoned, even for rows that do not need conversion.
						return;
					}
					
					// Each item's comment records the quote number, the current user name and the
					// local time.
					vo.setComments(SalesUtil.getString("QuoteItemHighLightRenderer.comment", new String[]{parent.getQuoteNumber(),
							ClientContext.getUserName(),ClientUtil.getCurrentLocalTime()
						}));
					list.add(vo);
				}
				try {
					// The list is empty here when no row was checked.
					if(list==null||list.size()==0){
						CommonUI.showMessage(ContractPriceAddFromQuotePane.this,SalesUtil.getString("ContractPriceAddFromQuotePane.PleasecheckItemfirst"));
						return;
					}
					// All items go to the server in one call; on failure the pane stays open.
					SalesServerActionManager.getInstance().addContractPriceItems(list);
				} catch (ServerActionException e1) {
					ClientUtil.showException(ContractPriceAddFromQuotePane.this,e1);
					return;
				}

				// The pane closes once the server call succeeds, and then both the item list and
				// the owning contract window are refreshed.
				ContractPriceAddFromQuotePane.this.dispose();
				//refresh the list
				parent.refresh();
				ContractPriceUI ui = parent.ui;
				//refresh the ContractPriceUI  's details list
				if(ui != null){
					// Clicks the contract window's refresh button, so its details reload through
					// that button's own handler.
					ui.windowButtonPane.getRefreshButton().doClick();
				}
			}
		});
	}
}
