/*
 * Detail window for one swap order, built from a general pane, a vendor address pane, an items
 * pane and a standard button pane with notices. setVO pushes a loaded order into every pane and
 * decides whether the Cancel button is shown. Approval and cancellation are sent to the purchasing
 * server and followed by a click on Refresh so the window reloads the order. Printing uses a
 * lazily created settings pane and a generator that reads its data from that pane.
 */
package bb.gui.pur.swap;

import bb.common.Constant;
import bb.common.SwapOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.NoticeableUI;
import bb.gui.base.OrderAddressPane;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SwapOrderUI extends ClientUI implements PrintableDetailUI, DetailUI,NoticeableUI{
	/**
	 * Package-visible so the print settings pane can read it; it stays null until setVO receives a
	 * non-null order.
	 */
	SwapOrderVO vo = null;
	
	private SwapOrderGeneralPane generalPane = new SwapOrderGeneralPane();
	private OrderAddressPane orderAddressPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);
	private SwapOrderItemsPane itemsPane = new SwapOrderItemsPane();
	private ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPaneWithNotice(this);
	private JPanel mainPane = new JPanel(new BorderLayout());

	/**
	 * Created on the first getConcretSettingPane call and reused afterwards, so print choices
	 * persist between prints of this window.
	 */
	private SwapOrderPrintSettingPane settingPane = null;
	/**
	 * A single button instance is added to or removed from the left button pane as the order's
	 * status changes.
	 */
	private BB2UIButton btnCancel = new BB2UIButton();
	
	public SwapOrderUI() {
		super();
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		
		buttonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// The update action manager may return null, in which case no update window is
				// shown.
				ClientUI updateUI = SwapOrderActionManager.createUpdateUI(SwapOrderUI.this, vo);
				if(updateUI != null) {
					updateUI.setVisible();
				}
			}
		});
		
		buttonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				AddUI.createAddDialog(new SwapOrderAddPane(), PurchasingUtil.getString("SwapOrderActionManager.AddSwapOrder")).setVisible();
			}
		});

		// The north pane holds the general pane on top and the address grid below it, and the
		// items pane fills the rest of the main pane.
		JPanel northPane = new JPanel(new BorderLayout());
		JPanel addressPane = new JPanel(new GridLayout(1, 2));
		
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		orderAddressPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("SwapOrderUI.Address")));
		
		northPane.add(generalPane, BorderLayout.NORTH);
		northPane.add(addressPane);
		
		addressPane.add(orderAddressPane);
		
		mainPane.add(northPane, BorderLayout.NORTH);
		mainPane.add(itemsPane);
		
		// swap order approval
		generalPane.getStatusPane().addActionListener(new ActionListener(){
			// Approval is sent for the current order, then Refresh is clicked so the new status is
			// loaded; server errors are shown in a dialog instead of being thrown.
			public void actionPerformed(ActionEvent e){
				try{
					PurchasingServerActionManager.getInstance().approvalSwapOrder(vo);
					buttonPane.getRefreshButton().doClick();
				}catch(ServerActionException ex){
					ClientUtil.showException(SwapOrderUI.this, ex);
				}
			}
		});

		btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelSwap();
			}
		});
	}

	/**
	 * A null order is ignored and the window keeps showing the previous one.
	 */
	public void setVO(SwapOrderVO vo) {
		if(vo != null){
			this.vo = vo;
			buttonPane.getLookUpPane().setLookupText(vo.getSwapOrderNumber());
			generalPane.setVO(vo);
		
			orderAddressPane.setVO(vo.getVendorAddressInfo());
			itemsPane.setVO(vo);
			setTitle(vo.getSwapOrderNumber()+GeneralUtil.getProperties());
			// Only orders whose status is OPEN or NOT APPROVED (case-insensitive) can be
			// cancelled. Adding the same button again moves it within the same container rather
			// than duplicating it, because Swing removes a component from its old parent first.
			if(vo.getStatus().equalsIgnoreCase("OPEN")								
					||vo.getStatus().equalsIgnoreCase("NOT APPROVED")) {
				btnCancel.setText(BB2Translator.getString("CancelButton.Cancel"));
				btnCancel.setIcon(IconStore.CANCEL_ICON);
				btnCancel.setMnemonic('C');
				buttonPane.getLeftButtonPane().add(btnCancel);
			} else {
				buttonPane.getLeftButtonPane().remove(btnCancel);
			}
		}
	}
	/**
	 * Asks for confirmation, and only a Yes answer sends the cancel request by swap number and
	 * then refreshes the window.
	 */
	private void cancelSwap() {
		if(CommonUI.showWarningConfirm(this,PurchasingUtil.getString("SwapOrderUI.SureToCancelThisSwap"), JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
			try {
				PurchasingServerActionManager.getInstance().cancelSwap(vo.getSwapOrderNumber());
				buttonPane.getRefreshButton().doClick();
			} catch (ServerActionException e1) {
				ClientUtil.showException(e1);
			}
		}
	}
	public TemplateGenerator getConcretGenerator() {
		// The generator reads its order from the settings pane, so getConcretSettingPane must have
		// created that pane and its data must be set before this call.
		return new SwapOrderPrintGenerator(settingPane);
	}
	
	public PrintSettingPane getConcretSettingPane() {
		if(settingPane == null) {
			settingPane = new SwapOrderPrintSettingPane(this);
		}
		return settingPane;
	}
	
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}

	/**
	 * The argument is not used; the key is whatever text is currently in the lookup field.
	 */
	public Object getLookUpPK(String pk) {
		return buttonPane.getLookUpPane().getTextField().getText();
	}
	
	/**
	 * A null key falls back to reloading the order currently shown, by its swap number.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		String swoNumber = null;
		if(key != null) {
			swoNumber = key.toString();
		} else {
			swoNumber = vo.getSwapOrderNumber();
		}
		return PurchasingServerActionManager.getInstance().getSwapOrderVOBySwapNumber(swoNumber);
	}

	public String getOrderDisplayName() {
		return PurchasingUtil.getString("SwapOrderHomePage.Title");
	}

	public String getOrderID() {
		if(vo != null) return vo.getSwapOrderNumber();
		else return null;
	}

	public String getModuelType() {
		return "PO";
	}
}
