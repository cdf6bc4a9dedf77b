/*
 * Detail window for one vendor contract price. setVO copies the contract into the general pane. It
 * then builds two paged list views, for items and for vendors, whose counts and page queries are
 * keyed by the contract number, places them as tabs and loads them. The update button swaps this
 * window for an edit UI, and the add button opens an add dialog. For printing,
 * getConcretSettingPane creates the setting pane and getConcretGenerator hands that same pane to
 * the generator, so the two must be called in that order.
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JPanel;

public class VendorContractPriceUI extends ClientUI implements DetailUI,PrintableDetailUI,VendorContractPriceUIInterface{

    BorderLayout layout = new BorderLayout();
    VendorContractPriceUIGeneralPane generalPane = null;

    VendorContractPriceVO vo = null;
    
    VendorContractPriceItemListUI itemUI = null;
    VendorContractPriceVendorListUI vendorUI = null;
    
    /**
     * The standard detail buttons: this class adds listeners to update and add, and setVO writes
     * the lookup text.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

    /**
     * Assigned only in getConcretSettingPane and read in getConcretGenerator.
     */
    VendorContractPricePrintSettingPane settingPane;
    
    public VendorContractPriceUI() {
    	// init must run first because it creates generalPane, which the highlight call uses.
    	init();
    	ClientUtil.setHighlightComponent(generalPane.txtNumber);
        
        ClientUtil.setupWindow(this);        
    }

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return settingPane = new VendorContractPricePrintSettingPane(this);
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		return new VendorContractPricePrintGenerator(settingPane, 
				(HyperElementTable)itemUI.createTable(),
				(HyperElementTable)vendorUI.createTable());
	}

    public Object retrieveVO() throws ServerActionException {
		return SalesServerActionManager.getInstance().getContractPriceById(vo.getContractNumber());
	}
    
    /**
     * A null argument clears the field and leaves the panes and tabs as they were.
     */
    public void setVO(VendorContractPriceVO vo){
    	this.vo = vo;
    	
    	if(vo != null){
    		windowButtonPane.getLookUpPane().setLookupText(vo.getContractNumber());
    		
    		generalPane.txtCurrency.setText(vo.getCurrency());
    		generalPane.txtDescription.setText(vo.getDescription());
    		generalPane.txtName.setText(vo.getContractName());
    		generalPane.txtNumber.setText(vo.getContractNumber());
    		generalPane.txtStatus.setText(vo.getStatus());
    		generalPane.txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
    		generalPane.txtExpireDate.setText(ClientUtil.getDateLocalString(vo.getExpireDate()));
    		
    		// The anonymous overrides capture the vo parameter, so the list views keep querying
    		// this contract even if retrieveVO later replaces the field.
    		itemUI = new VendorContractPriceItemListUI(this){

				@Override
				public int getTotalCount() throws ServerActionException {
					return PurchasingServerActionManager.getInstance().getVendorContractItemsCountByContractNumber(vo.getContractNumber());
				}

				@Override
				public Collection queryFromServer(int firstIndex, int length)
						throws ServerActionException {
					return PurchasingServerActionManager.getInstance().findVendorContractItemsByContractNumber(vo.getContractNumber(),firstIndex,length);
				}
    		};
    		// Clearing the tabs first makes repeated calls replace the two tabs rather than add
    		// more.
    		generalPane.tab.removeAll();
    		JPanel itemPane = itemUI.getMainPaneWithoutTitle();
            generalPane.tab.add(itemPane,SalesUtil.getString("ContractPriceUI.ContractItems"));

    		vendorUI = new VendorContractPriceVendorListUI(this) {
				@Override
				public int getTotalCount() throws ServerActionException {
					return PurchasingServerActionManager.getInstance().getContractVendorsCountByContractNumber(vo.getContractNumber());
				}

				@Override
				public Collection queryFromServer(int firstIndex, int length)
						throws ServerActionException {
					return PurchasingServerActionManager.getInstance().findContractVendorsByContractNumber(vo.getContractNumber(),firstIndex,length);
				}
			};
            JPanel customerPane = vendorUI.getMainPaneWithoutTitle();
            generalPane.tab.add(customerPane,PurchasingUtil.getString("VendorContractPriceUI.Vendors"));
            
            validate();
            repaint();
            
            // Each list loads in its own try, so a failure in the items list still lets the vendor
            // list load, and each error is shown to the user.
            try{
            	itemUI.initData();
            }catch(Exception e){
            	e.printStackTrace();
            	CommonUI.showException(this, e);
            }
            
            try {
				vendorUI.initData();
			} catch (Exception e) {
				e.printStackTrace();
				CommonUI.showException(this, e);
			}
    		
            // A closed contract cannot be sent to the edit UI from this window.
            if("CLOSED".equals(vo.getStatus()))
            	windowButtonPane.getUpdateButton().setEnabled(false);
    	}
    }
    
    private void init(){
        generalPane = new VendorContractPriceUIGeneralPane();
        
        this.setLayout(layout);
        this.setTitle(PurchasingUtil.getString("VendorContractPriceUI.Title"));
        this.add(generalPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);        

        windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// The window is disposed before the fetch. If the fetch throws, the error is shown
				// and the edit UI still receives null.
				VendorContractPriceUI.this.dispose();
				VendorContractPriceGeneralEditUI ui = new VendorContractPriceGeneralEditUI();

				VendorContractPriceVO cvpVO = null;
				try{
					cvpVO = PurchasingServerActionManager.getInstance().getVendorContractPriceById(vo.getContractNumber());
				}catch(Exception ex){
					ClientUtil.showException(ex);
				}
				ui.setVO(cvpVO);
				AbstractMainUI.getInstance().showTab(ui);
			}
        });
    
        windowButtonPane.getAddButton().addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI.createAddDialog(new VendorContractPriceAddPane(), SalesUtil.getString("ContractPriceActionManager.AddNewContractPrice"));
				AbstractMainUI.getInstance().showTab(ui);
			}
        });    
    }


	/**
	 * A null key reloads the current contract; otherwise the key's string form is the contract
	 * number. The field changes only when a contract is found. On a miss, null is returned and the
	 * previous VO is kept. The panes are not refreshed here.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		
		VendorContractPriceVO temp;
		
		if(key == null)
			temp = PurchasingServerActionManager.getInstance().getVendorContractPriceById(vo.getContractNumber());
		else
			temp = PurchasingServerActionManager.getInstance().getVendorContractPriceById(key.toString());

		if(temp != null){
			vo = temp;
			
			return this.vo;
		}
		
		return null;
	}

	@Override
	public Object getLookUpPK(String text) {
		return text;
	}

	@Override
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}

	@Override
	public VendorContractPriceVO getVo() {
		return vo;
	}
}
