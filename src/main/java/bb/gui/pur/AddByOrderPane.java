/*
 * Panel where the user types a work order item, sales order or quote number and picks parts from
 * it for purchasing. Pressing Enter or the go button runs check, which may switch the type combo
 * from the number's first letter. It then validates the number and loads the order from the server
 * into partDetailVO, soVO or qtVO. showSelectUI then opens a selection tab built from the loaded
 * object. When the user confirms checked parts there, the tab's callback hands them to the
 * abstract checkFinished, which subclasses implement, and closes the tab.
 */
package bb.gui.pur;

import bb.common.BB2Part;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemPartDetailResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.bom.BomTreeSelectUI;
import bb.gui.pur.ws.SelectPartFromOrderUI;
import bb.gui.pur.ws.SelectPartFromWoiDetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BrowserButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class AddByOrderPane extends JPanel {
	JPanel mainPane = new JPanel();
	JPanel pickPartPane = new JPanel();
	JPanel partPane = new JPanel();
	JTextField txtWoiNumber = new JTextField(8);
	JButton btnGotoWoi = new BrowserButton(IconStore.GOTO_ICON);
	Component parent = null;//use for show message
	BomTreeSelectUI selectUI = null;
	/**
	 * These hold the result of the latest check; showSelectUI reads only the one matching the
	 * selected order type.
	 */
	WorkOrderItemPartDetailResult partDetailVO = null;
	QuoteVO qtVO = null;
	SalesOrderVO soVO = null;
	OrderTypeComboBox cbOrderType = new OrderTypeComboBox();
	public AddByOrderPane(Component parent) {
		this.parent = parent;
		init();
		WindowUtil.setBackgroundColor(this,ColorStore.BACKGROUND_ADD_PANE);
	}
	private void init() {
		setLayout(new BorderLayout());
		setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("AddByOrderPane.2AddbyOrder"),new Insets(0,5,5,5)));
		add(mainPane,BorderLayout.CENTER);
		mainPane.setLayout(new BorderLayout());
		mainPane.add(partPane,BorderLayout.SOUTH);
		// Two rows: the order-type combo on top, and the number field with its go button below.
		partPane.setLayout(new GridLayout(2,1));
		JLabel lbOrderType = new JLabel(PurchasingUtil.getString("AddByOrderPane.2AddBy"));
		JPanel orderTypePane = new JPanel(new BorderLayout(5,5));
		orderTypePane.add(lbOrderType);
		orderTypePane.add(cbOrderType,BorderLayout.EAST);
		partPane.add(orderTypePane);
		partPane.add(pickPartPane,null);
		
		JPanel bomPane = new JPanel(new BorderLayout());
		bomPane.add(txtWoiNumber,BorderLayout.CENTER);
		pickPartPane.setLayout(new BorderLayout());
		pickPartPane.add(bomPane,BorderLayout.CENTER);
		pickPartPane.add(btnGotoWoi,BorderLayout.EAST);
		btnGotoWoi.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				doGoToWoiDetail();
			}			
		});
		btnGotoWoi.setToolTipText(PurchasingUtil.getString("AddByWoiPartDetailPane.ClickShowWoiDetail"));
		
		// Enter pressed anywhere in mainPane triggers btnGotoWoi, so it follows the same
		// check-then-select path as a click.
		ClientUtil.setupEnterKey(mainPane,btnGotoWoi);
	}
	
	private void doGoToWoiDetail() {
		// The selection tab opens only when the number validated and its order data loaded.
		if(check()){
			showSelectUI();
		}
	}
	
	private boolean check(){
		// Both are cleared so that after an SO check only soVO is set, and after a quote check
		// only qtVO, which the soVO-or-qtVO choice in showSelectUI relies on.
		qtVO = null;
		soVO = null;
		String orderNumber = txtWoiNumber.getText();
		// The prefix match is case sensitive and only overrides the combo: "S1001" selects SO,
		// while "1001" or "s1001" keeps whatever type the user chose.
		if(orderNumber.startsWith("W"))
			cbOrderType.setSelectedItem("WOI");
		else if(orderNumber.startsWith("S"))
			cbOrderType.setSelectedItem("SO");
		else if(orderNumber.startsWith("Q"))
			cbOrderType.setSelectedItem("QUOTE");
		
		// Any selection other than WOI or SO, which here means QUOTE, is validated as a quote.
		if(cbOrderType.getSelectedItem().toString().equals("WOI"))
			return checkWOI();
		else if(cbOrderType.getSelectedItem().toString().equals("SO"))
			return checkSO();
		else
			return  checkQuote();
		
		
	}
	/**
	 * Check SO
	 * @return true if check success
	 */
	private boolean checkSO(){
		soVO = null;
		// Trims every text field in this panel's window first, so the empty check and the server
		// lookup see the number without surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		String soNumber = txtWoiNumber.getText().trim();
		if (soNumber.isEmpty()) {
			CommonUI.showInputRequied(txtWoiNumber, SalesUtil.getString("SGCustomerServiceRequestListUI.SONumber"));
			txtWoiNumber.requestFocus();
    		return false;
		}
		try {
			// Existence is checked separately, so a missing order gets its own message before the
			// full order is fetched.
			boolean exist = SalesServerActionManager.getInstance().isSalesOrderExist(soNumber); 
			if (!exist) {
				CommonUI.showMessage(parent, SalesUtil.getString("AddByOrderPane.SalesOrderdoesnotexist",soNumber));
				txtWoiNumber.selectAll();
				txtWoiNumber.requestFocus();
				return false;
			}
			soVO = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
			if (soVO == null)
				return false;
			
			// Items whose part number is "NA" are removed in place from the loaded order's item
			// list, so the selection tab never offers them; the order passes only if at least one
			// item remains.
			Iterator<SalesOrderItemVO> it = soVO.getSalesOrderItems().iterator();
			while(it.hasNext()){
				SalesOrderItemVO item =  it.next();
				if(item.getPartNumber().equals("NA")){
					it.remove();
				}
				
			}
			
				if (!soVO.getSalesOrderItems().isEmpty())
					return true;
			CommonUI.showMessage(this, PurchasingUtil.getString("AddByOrderPane.SOhasnopart", soNumber));
			return false;
        }catch(Exception e){
        	ClientUtil.showException(e);
        	return false;
        }
	}
	/**
	 * check Quote
	 * @return true if check success
	 */
	private boolean checkQuote(){
		qtVO = null;
		ClientUtil.trimWindowTextFields(this);
		String quoteNumber = txtWoiNumber.getText().trim();
		// Unlike the SO path, an empty quote number does not move focus back to the field.
		if (quoteNumber.isEmpty()) {
			CommonUI.showInputRequied(txtWoiNumber, SalesUtil.getString("SalesOrderPrintGenerator.Quote"));
    		return false;
		}
		try {
			boolean exist = SalesServerActionManager.getInstance().isQuoteExist(quoteNumber); 
			if (!exist) {
				CommonUI.showMessage(parent, SalesUtil.getString("QuoteHomePageLookupSearchPane.NoQuotewithnumber0found",quoteNumber));
				txtWoiNumber.selectAll();
				txtWoiNumber.requestFocus();
				return false;
			}
			qtVO = SalesServerActionManager.getInstance().getQuoteById(quoteNumber);
			if (qtVO == null)
				return false;
			
			// Uses the same "NA" filtering as for sales orders: the quote passes only if an item
			// with another part number is left.
			Iterator<QuoteItemVO> it = qtVO.getQuoteItems().iterator();
			while(it.hasNext()){
				QuoteItemVO item =  it.next();
				if(item.getPartNumber().equals("NA")){
					it.remove();
				}
				
			}
			
				if (!qtVO.getQuoteItems().isEmpty())
					return true;
			
			CommonUI.showMessage(parent, PurchasingUtil.getString("QuoteHomePageLookupSearchPane.Quotehasnopart", quoteNumber));
			return false;
		}catch(Exception e){
			ClientUtil.showException(e);
			return false;
		}
	}
	
	/**
	 * check WOI
	 * @return true if check success
	 */
	private boolean checkWOI(){
		partDetailVO = null;
		ClientUtil.trimWindowTextFields(this);
		String woi = txtWoiNumber.getText().trim();
		// A WOI number must contain a dot separating work order and item, otherwise
		// getWorkOrderItemPK could not split it.
		if(!woi.contains(".")) {
			CommonUI.showMessage(parent, PurchasingUtil.getString("AddByWoiPartDetailPane.InvalidWoiFormat"));
    		txtWoiNumber.requestFocus();
    		return false;
		}
		WorkOrderItemPK pk = getWorkOrderItemPK();
		//call server check if wo and woi exist
		try {
			boolean exist = WorkOrderServerActionManager.getInstance().isWorkOrderItemExist(pk); 
			if (!exist) {
				CommonUI.showMessage(parent, PurchasingUtil.getString("AddByWoiPartDetailPane.WoiNotExist", woi));
				txtWoiNumber.selectAll();
				txtWoiNumber.requestFocus();
				return false;
			}
			//call server get part detail information
			partDetailVO = WorkOrderServerActionManager.getInstance().getPartDetailResultNoNA(pk);
			// A null result and an empty item list both fail the check with the same message.
			if (partDetailVO == null || partDetailVO.getItems().isEmpty()) {
				CommonUI.showMessage(parent, PurchasingUtil.getString("AddByWoiPartDetailPane.WoiHasNoPartDetail", woi));
				txtWoiNumber.selectAll();
				txtWoiNumber.requestFocus();
				return false;
			}
			return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
		// Reached only after a ServerActionException, so the selection UI is not opened.
		return false;
	}
	
	/**
	 * 从用户界面的Text获取WOI的信息组装成WorkOrderItemPK
	 * @return WorkOrderItemPK
	 */
	public WorkOrderItemPK getWorkOrderItemPK(){
		ClientUtil.trimWindowTextFields(this);
		String woi = txtWoiNumber.getText().trim();
		// Splits at the first dot: "W100.3" gives work order "W100" and item "3", and "W1.2.3"
		// gives "W1" and "2.3". With no dot, substring(0, -1) throws, so callers must check for a
		// dot first.
		String woNumber = woi.substring(0,woi.indexOf("."));
		String woiNumber = woi.substring(woi.indexOf(".")+1);
		WorkOrderItemPK pk = new WorkOrderItemPK(woNumber,woiNumber);
		return pk;
	}
	
	/**
	 * 显示采购零件选择界面
	 */
	private void showSelectUI(){
		// The combo holds plain Strings, so equals against "WOI" works directly on the selected
		// Object.
		if(cbOrderType.getSelectedItem().equals("WOI"))
		{
			ActionListener callback = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The event source is a button inside the selection tab; its enclosing
					// ClientUI is the tab opened below, cast back to read the checked parts.
					JComponent button = (JComponent) e.getSource();
					ClientUI window = ClientUtil.getClientUIForComponent(button);
					//get these data to add to po.
					SelectPartFromWoiDetailUI selectUI = (SelectPartFromWoiDetailUI) window;
					LinkedHashMap<BB2Part, BigDecimal> items = selectUI.getCheckedItems();
					// With nothing checked the tab stays open after the message, so the user can
					// choose again.
					if (items == null || items.isEmpty()) {
						CommonUI.showMessage(selectUI, GeneralUtil.getString("General.NoItemSelected"));
					}else{
						try {
							// The tab is disposed only after checkFinished returns normally; if it
							// throws, the error is shown and the tab stays open with its
							// selection.
							checkFinished(items,selectUI.getCheckedRefdoc());
							selectUI.dispose();
						} catch (Exception ex) {
							ClientUtil.showException(ex);
						}
					}
				}
			};
			
			// Built from partDetailVO, which checkWOI has just set to a non-null result with
			// items.
			SelectPartFromWoiDetailUI selectUI = new SelectPartFromWoiDetailUI(partDetailVO,callback);
			AbstractMainUI.getInstance().showTab(selectUI);
		}else{
			ActionListener callback = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					JComponent button = (JComponent) e.getSource();
					ClientUI window = ClientUtil.getClientUIForComponent(button);
					//get these data to add to po.
					SelectPartFromOrderUI selectUI = (SelectPartFromOrderUI) window;
					LinkedHashMap<BB2Part, BigDecimal> items = selectUI.getCheckedItems();
					if (items == null || items.isEmpty()) {
						CommonUI.showMessage(selectUI, GeneralUtil.getString("General.NoItemSelected"));
					}else{
						try {
							checkFinished(items,selectUI.getCheckedRefdoc());
							selectUI.dispose();
						} catch (Exception ex) {
							ClientUtil.showException(ex);
						}
					}
				}
			};
			
			// Passes the raw type code, "SO" or "QUOTE", and whichever of soVO or qtVO the latest
			// check loaded; check cleared both first, so only the current one is non-null.
			SelectPartFromOrderUI selectUI = new SelectPartFromOrderUI(callback,cbOrderType.getSelectedItem().toString(),soVO!=null?soVO:qtVO);
			AbstractMainUI.getInstance().showTab(selectUI);
			
		
		}
	}
	/**
	 * Called after the selected items have been confirmed in the selection UI.
	 * @param items
	 * @param checkedRefdoc
	 * @throws Exception 
	 */
	public abstract void checkFinished(LinkedHashMap<BB2Part, BigDecimal> items,LinkedHashMap<BB2Part, HashMap> checkedRefdoc) throws Exception;
	/**
	 * These three accessors forward to the selectUI field, not to the selection tabs that
	 * showSelectUI keeps in local variables.
	 */
	public Map getSelectedItem(){
		return selectUI.getSelectedItem();
	}
	public LinkedHashMap<BB2Part, BigDecimal> getSelectedBB2PartItem(){
		return selectUI.getSelectedBB2PartItem();
	}
	public LinkedHashMap<BB2Part, String> getSelectedBB2Replacement(){
		return selectUI.getSelectedBB2Replacement();
	}
	
	public BomTreeSelectUI getSelectUI(){
		return selectUI;
	}
	/**
	 * The title reuses the work order item part-detail pane's translation key.
	 */
	public String getTitle() {
		return PurchasingUtil.getString("AddByWoiPartDetailPane.Title");
	}
	/**
	 * The combo's items stay the raw codes that check and showSelectUI compare against; the
	 * renderer changes only the text shown.
	 */
	public static class OrderTypeComboBox extends JComboBox {
		public OrderTypeComboBox() {
			super(new String[] { "WOI", "QUOTE", "SO",
					 });
			setRenderer(new DefaultListCellRenderer() {
				@Override
				public Component getListCellRendererComponent(
						final JList list, final Object value,
						final int index, final boolean isSelected,
						final boolean cellHasFocus) {
					super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
					// Display text comes from the key "AddByOrderPane.OrderTypeComboBox." plus the
					// upper-cased code, e.g. "AddByOrderPane.OrderTypeComboBox.QUOTE".
					setText(getI18NString(value.toString().toUpperCase()));
			
					return this;
				}
	
			});
		}
	
		private String getI18NString(final String key) {
			return PurchasingUtil.getString("AddByOrderPane.OrderTypeComboBox." + key);
		}
	}
}
