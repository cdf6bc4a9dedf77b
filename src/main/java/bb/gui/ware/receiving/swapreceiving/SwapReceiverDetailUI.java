/*
 * Shows one swap receiver read-only, with general data, vendor address and item panes that setVO
 * fills from a single SwapReceiverVO. The edit button opens the update wizard for the receiver
 * being shown. The lookup and refresh path goes through getLookUpPK and retrieveVO to reload a
 * receiver by number. Printing gets its data from the current VO and its settings from a print
 * setting pane that is created only when first requested.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.Constant;
import bb.common.SwapReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.OrderAddressPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SwapReceiverDetailUI extends ClientUI implements PrintableDetailUI,DetailUI
{
	SwapReceiverVO vo = null;
	JPanel mainPane = new JPanel(new BorderLayout());
	SwapReceiverGeneralPane generalPane = new SwapReceiverGeneralPane();
	SwapReceiverItemsPane itemsPane =	new SwapReceiverItemsPane();
	OrderAddressPane addressPane = new OrderAddressPane(Constant.CVAddressType.VENDOR);

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,lookup|close");
	/**
	 * Stays null until getConcretSettingPane first asks for it.
	 */
	SwapReceiverPrintSettingPane printSettingPane = null;

	public SwapReceiverDetailUI()
	{
		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		JPanel northPane = new JPanel(new BorderLayout());
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		addressPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("SwapShipperDetailUI.Address")));
		northPane.add(generalPane, BorderLayout.NORTH);
		northPane.add(addressPane, BorderLayout.CENTER);
	
		mainPane.add(northPane, BorderLayout.NORTH);
		mainPane.add(itemsPane, BorderLayout.CENTER);
	
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
	
		buttonPane.getUpdateButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Edit opens the wizard for the VO being shown; with no VO set, vo is null, the
				// load fails and nothing opens.
				ClientUI updateUI = SwapReceiverActionManager.createUpdateUI(SwapReceiverDetailUI.this,vo);
				if(updateUI != null)
				{
					updateUI.setVisible();
				}
			}
	
		});
	
		ClientUtil.setupWindow(this);
	}

	public void setVO(SwapReceiverVO vo)
	{
		// A null VO is ignored, so the window keeps showing the previous receiver.
		if( vo != null)
		{
			this.vo = vo;
			// Puts the receiver number into the lookup field, so a refresh without new input
			// reloads this same receiver.
			buttonPane.getLookUpPane().setLookupText(vo.getSwapReceiverNumber());
			generalPane.setVO(vo);
			itemsPane.setVO(vo);
			addressPane.setVO(vo.getVendorAddressInfo());
			setTitle(vo.getSwapReceiverNumber() + " " + GeneralUtil.getProperties());
		}
	}
	
	public bb.gui.print.TemplateGenerator getConcretGenerator()
	{
		// Gets whatever setting pane has been created so far. Before the first
		// getConcretSettingPane call, that is null.
		return new SwapReceiverPrintGenerator(printSettingPane);
	}
	
	public bb.gui.print.PrintSettingPane getConcretSettingPane()
	{
		if (printSettingPane == null)
		{
			printSettingPane = new SwapReceiverPrintSettingPane(this);
		}
		return printSettingPane;
	}
	
	public Object[] getTemplatePrintData()
	{
		// Prints only the receiver currently held, which is null until setVO is given one.
		return new Object[] { vo };
	}


    public Object getLookUpPK(String text)
    {
    	// Passes the typed text through unchanged, so retrieveVO treats it as a receiver number.
    	return text;
    }

    public Object retrieveVO(Object key) throws ServerActionException
    {
    	// Defaults to the shown receiver's number, which needs a VO already set. A non-null key
    	// replaces it with its string form.
    	String swrNumber = vo.getSwapReceiverNumber();
    	if(key != null)
    	  swrNumber = key.toString();
    	
    	return WarehouseServerActionManager.getInstance().getSwapReceiverVO(swrNumber);
    }
}
