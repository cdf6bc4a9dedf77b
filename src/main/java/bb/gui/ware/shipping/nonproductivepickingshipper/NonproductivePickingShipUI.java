/*
 * Screen for shipping the items of one nonproductive picking. setVO stores the ShippingResult in
 * the result field, fills the header fields and builds one item pane per shipping item. getAgent
 * later reads those panes back into a ShipperAgent, keeping only items that have details and a
 * nonzero shipped total. The OK button submits that agent to the warehouse server, opens a
 * parts-issued search pane for the new shipper and closes the screen. setVO must run before OK,
 * getAgent or retrieveVO, because all three read result's order number.
 */
package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.common.CompanyVO;
import bb.common.ShipperAgent;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.common.ShippingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.NonproductivePickingBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;


public class NonproductivePickingShipUI extends ClientUI implements DetailUI
{
	/**
	 * The OK button that the listeners below attach to comes from this button pane.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory
		.createButtonPane("help,refresh|okWithoutClose,addCancel");

	/**
	 * Null until setVO receives a non-null result; getAgent and retrieveVO dereference it.
	 */
	private ShippingResult result = null;

	private NonproductivePickingBrowserPane txtPickingNumber = new NonproductivePickingBrowserPane();

	private JTextField txtName = new DisplayTextField();

	private JTextField txtID = new DisplayTextField();

	private JPanel itemsPane = new JPanel(new VerticalLayout(5));
	/**
	 * Unlike the display fields above, the picker field is editable, and getAgent sends its text
	 * as the agent's carrier.
	 */
	private JTextField txtPicker = new JTextField();

	public NonproductivePickingShipUI()
	{
		init();
		ClientUtil.setupWindow(this);
	}

	private void init()
	{
		JPanel generalInfoPane = new JPanel(new TableLayoutEx(4, 1, 5, 5));
		generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil
				.getString("OnLoanShipUI.General"), new Insets(0, 10, 7, 10)));

		// Labels and fields alternate along a single row, at positions "0,0" through "7,0".
		generalInfoPane.add(new JLabel(WareHouseUtil
				.getString("UWNonproductivePickingGeneralPane.NPNumber")),
				"0,0");

		generalInfoPane.add(txtPickingNumber, "1,0");
		generalInfoPane.add(new JLabel(WareHouseUtil
				.getString("NonproductivePickingShipUI.DepartmentId")), "2,0");
		generalInfoPane.add(txtID, "3,0");
		generalInfoPane.add(new JLabel(WareHouseUtil
				.getString("NonproductivePickingShipUI.DepartmentName")),
				"4,0");
		generalInfoPane.add(txtName, "5,0");
		
		// If the settings call fails, the error is shown and company stays null, so the
		// picker label below is shown as not required.
		CompanyVO company = null;
		try
		{
			company = CompanySettingServerActionManager.getInstance().getCompanySettings();
		}
		catch (ServerActionException e)
		{
			ClientUtil.showException(this, e);
		}
		// The picker label is marked as required only when the company setting demands a picker;
		// the field itself is added the same way in both cases.
		if(company != null && company.isNeedPickerforIssuingWO())
		{
			generalInfoPane.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.picker"))),"6,0");
		}
		else
		{
			generalInfoPane.add(new JLabel(WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.picker")),"6,0");
		}
		generalInfoPane.add(txtPicker, "7,0");

		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));

		itemsPane.setBackground(Color.gray);
		itemsPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		mainPane.add(new JScrollPane(itemsPane), BorderLayout.CENTER);

		this.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		// Hovering over OK moves focus onto it, so any text field being edited loses focus before
		// the click is handled.
		buttonPane.getOkButton().addMouseListener(new MouseAdapter()
		{

			public void mouseEntered(MouseEvent e)
			{
				buttonPane.getOkButton().requestFocus();
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				// OK is disabled during submission. The finally block re-enables it on every path,
				// including the early returns for no items or a missing picker.
				buttonPane.getOkButton().setEnabled(false);
				try
				{
					ShipperAgent agent = getAgent();

					// If no item has a nonzero shipped quantity, only a message is shown and
					// nothing is sent to the server.
					if (agent.getItems().isEmpty())
					{
						CommonUI.showMessage(NonproductivePickingShipUI.this,WareHouseUtil
										.getString("OnLoanShipUI.NoItemstoShip"));
						return;
					}
					// The company settings are fetched again at click time rather than reused from
					// init, so the current picker requirement is what gets enforced.
					CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
					if(company.isNeedPickerforIssuingWO()&&(txtPicker.getText() == null||"".equals(txtPicker.getText())))
					{
						CommonUI.showMessage(NonproductivePickingShipUI.this,WareHouseUtil.getString("WorkOrderIssueUI.PickerCannotbeempty"));
						return;
					}
					// The server returns the new shipper's number. The parts-issued pane is built
					// from that number and the picking number, and its search is run before this
					// screen closes.
					int orderNumber = WarehouseServerActionManager.getInstance()
							.makeNonproductivePickingShipper(agent);
					NonproductivePickingHomePagePartsIssuedPane p = new NonproductivePickingHomePagePartsIssuedPane(
							orderNumber + "", result.getOrderNumber(), null, null, null);
					p.getSearchButton().doClick();
					dispose();
				}
				catch (ServerActionException se)
				{
					// On a server error the screen stays open with its input intact, so the user
					// can retry.
					CommonUI.showException(NonproductivePickingShipUI.this, se);
					return;
				}
				finally
				{
					buttonPane.getOkButton().setEnabled(true);
				}

			}
		});
	}

	/**
	 * A null result is ignored and leaves the screen unchanged. Calling this again, as the
	 * refresh button does, replaces the item panes.
	 */
	public void setVO(ShippingResult result)
	{
		if (result == null)
			return;
		this.result = result;

		// The tab title is formatted from the picking's order number.
		setTitle(WareHouseUtil.getString("NonproductivePickingShipUI.ShipNonproductivePicking",
				result.getOrderNumber()));
		txtID.setText(result.getCustomerId());
		txtName.setText(result.getCustomerName());
		txtPickingNumber.setText(result.getOrderNumber());

		Collection items = result.getShippingItems();
		// Old item panes are cleared first, so repeated calls do not stack duplicate panes.
		itemsPane.removeAll();
		Iterator it = items.iterator();
		while (it.hasNext())
		{
			ShippingItemResult item = (ShippingItemResult) it.next();
			NonproductivePickingShipItemPane itemPane = new NonproductivePickingShipItemPane();
			itemPane.setUIData(item);
			itemsPane.add(itemPane);
		}
		// Revalidating makes the layout pick up the newly added children.
		itemsPane.revalidate();
	}

	public ShipperAgent getAgent()
	{
		// Text fields are trimmed before any value is read from them.
		ClientUtil.trimWindowTextFields(this);
		ShipperAgent agent = new ShipperAgent();
		agent.setOrderNumber(result.getOrderNumber());
		agent.setCarrier(txtPicker.getText());
		// A HashSet is used, so the order of the item panes is not kept in the agent.
		Set<ShipperItemAgent> items = new HashSet<ShipperItemAgent>();
		for (int i = 0; i < itemsPane.getComponentCount(); ++i)
		{
			// The cast holds because setVO adds nothing to itemsPane except
			// NonproductivePickingShipItemPane instances.
			NonproductivePickingShipItemPane itemPane = (NonproductivePickingShipItemPane) itemsPane
					.getComponent(i);
			ShipperItemAgent item = itemPane.getItemFromUI();
			// The zero test uses compareTo rather than equals, so a shipped total of 0.00 is also
			// skipped, while BigDecimal.equals would treat it as different from 0.
			if (!item.getShipperItemDetails().isEmpty()
					&& item.getTotalShippedQty().compareTo(new BigDecimal(0)) != 0)
				items.add(item);
		}

		agent.setItems(items);

		agent.refresh();
		return agent;
	}

	/**
	 * This screen has no lookup key and returns null for any input.
	 */
	public Object getLookUpPK(String str)
	{
		return null;
	}

	/**
	 * The key argument is ignored; the shipping result is reloaded by the order number of the
	 * current result.
	 */
	public Object retrieveVO(Object key) throws ServerActionException
	{
		return WarehouseServerActionManager.getInstance()
				.getNonproductivePickingShippingResult(result.getOrderNumber());
	}
}
