/*
 * Lets the user receive the items of an on-loan shipper into inventory and create a receiver from
 * them. setVO fills the header fields from a ReceivingResult and builds one OnLoanReceiveItemPane
 * per receiving item. It also groups those panes by part in itemPanes. The first time the window
 * is shown, it offers to copy the order's freight. The OK button builds a ReceiverAgent from the
 * header fields and item panes, sends it to WarehouseServerActionManager.makeOnloanReceiver, opens
 * a follow-up window and then closes this one. setVO must run before the window is shown or OK is
 * pressed, because the freight prompt, getAgent and retrieveVO all read the stored result.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.OnloanReceiverListResult;
import bb.common.OnloanReceiverVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.common.ReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;
import bb.gui.swing.browserpane.ShipperBrowserPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverActionManager;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverListResultListUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class OnLoanReceiveUI extends ClientUI implements DetailUI
{

	JPanel mainPane = new JPanel();
	/**
	 * The OK button of this pane gets a new label and its receive action in init.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okwithoutclose,addCancel");
	BorderLayout mainPaneLayout = new BorderLayout();
	// -2.0 = preferred size, -1.0 = fill
	double[] rows =
	{ -2.0 };
	/**
	 * Ten columns for the five label and field pairs of the top header row, placed at columns 0 to
	 * 9 in init. Only the last column, which holds the customer name, stretches.
	 */
	double[] columns =
	{ -2.0, -2.0, -2.0, -2.0,
			-2.0, -2.0, -2.0, -2.0, -2.0,
			-1.0 };
	TableLayoutEx generalInfoPaneLayout = new TableLayoutEx(columns, rows);
	double[] rows1 =
	{ -2.0 };
	/**
	 * Six columns for the three label and field pairs of the lower header row. Each field sits in
	 * a fill column (1, 3, 5), so the three fields share the spare width.
	 */
	double[] columns1 =
	{ -2.0, -1.0, -2.0, -1.0, -2.0,
			-1.0 };
	TableLayoutEx generalInfoPaneLayout1 = new TableLayoutEx(columns1, rows1, 5, 0);
	JPanel generalInfoPane = new JPanel(new BorderLayout(0, 10));
	JPanel centerPane = new JPanel();
	BorderLayout centerPaneLayout = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	DisplayTextField txtChangeOrder = new DisplayTextField();
	ShipperBrowserPane txtOnloanShiperNumber = new ShipperBrowserPane();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	DisplayTextField txtCustomerName = new DisplayTextField();
	AddressBrowserPane txtCustomer = new AddressBrowserPane(Constant.CVAddressType.ALL);
	JLabel jLabel6 = new JLabel();
	JTextField txtDebitAccount = new JTextField();
	JScrollPane scroll = new JScrollPane();
	JPanel pane = new JPanel();
	VerticalLayout paneLayout = new VerticalLayout(5);
	private ReceivingResult result = null;
	JLabel lbSep = new JLabel();
	JLabel lbCustomerShipper = new JLabel();
	JTextField txtCustomerShipper = new JTextField();
	JLabel lbShipDate = new JLabel();
	JDatePicker txtShipDate = new JDatePicker();
	JLabel lbInvoiceNumber = new JLabel();
	JTextField txtInvoiceNumber = new JTextField();
	JLabel lbInvoiceDate = new JLabel();
	JDatePicker txtInvoiceDate = new JDatePicker();
	JLabel lbFreight = new JLabel(WareHouseUtil.getString("RmaReceiveUI.Freight"));
	/**
	 * getAgent validates this text and parses it, after removing commas, as the freight sent with
	 * the receiver.
	 */
	JTextField txtFreight = new JTextField("0.0000");
	/**
	 * Maps each part, keyed by part pk and part source, to the item panes for that part, in item
	 * order. setVO rebuilds it, so items that map to an equal key share one list.
	 */
	HashMap<BB2Part, ArrayList> itemPanes = new HashMap<BB2Part, ArrayList>();
	/**
	 * Null means a new receiver is being made. When set, a successful receive opens the update
	 * window for this receiver instead of showing the new results.
	 */
	private String receiverNumber;
	/**
	 * Limits the freight prompt to a single time for this window. It is cleared only once a result
	 * exists, so a show before setVO does not use it up.
	 */
	private boolean isFirstTimeSetUpFreight = true;

	public OnLoanReceiveUI()
	{
		init();
		ClientUtil.setupWindow(this);
		addComponentListener(new ComponentAdapter()
		{

			public void componentShown(ComponentEvent e)
			{
				if (result != null && isFirstTimeSetUpFreight)
				{
					isFirstTimeSetUpFreight = false;
					// compareTo is used instead of equals so that the scale is ignored. For
					// example, 0.00 counts as no freight, while 12.5 counts as freight.
					boolean hasFreight = result.getFreight().compareTo(BigDecimal.ZERO) != 0;
					if (hasFreight)
					{
						String freight = ClientUtil.getNumberString(result.getFreight(), 2);
						String text = result.getOrderNumber() + " " + WareHouseUtil.getString("PurchaseOrderReceiveUI.freightis") + " "
								+ freight + WareHouseUtil.getString("PurchaseOrderReceiveUI.Useit");
						int answer = CommonUI.showWarningConfirm(OnLoanReceiveUI.this, text, JOptionPane.YES_NO_OPTION);
						if (answer == JOptionPane.YES_OPTION)
						{
							// The freight field is overwritten only on a yes answer. Otherwise it
							// keeps what the user typed, which starts as "0.0000".
							txtFreight.setText(freight);
						}
					}
				}
			}
		});
	}

	/**
	 * Fills the UI from the given receiving result and creates one item pane
	 * per receiving item.
	 * 
	 * @param result
	 */
	public void setVO(ReceivingResult result)
	{
		// A null argument is ignored and the previously shown order stays in place.
		if (result == null)
			return;
		this.result = result;
		setTitle(WareHouseUtil.getString("OnLoanReceiveUI.RecieveOnloanShipper", result.getOrderNumber()));
		txtChangeOrder.setText(result.getChangeOrder());
		txtCustomer.setText(result.getVendorId());
		txtCustomerName.setText(result.getVendorName());
		txtDebitAccount.setText(result.getDebitAccount());
		txtOnloanShiperNumber.setText(result.getOrderNumber());

		Collection items = result.getReceivingItems();
		// Clears earlier item panes from the layout and from itemPanes.
		pane.removeAll();
		itemPanes.clear();
		for (Iterator it = items.iterator(); it.hasNext();)
		{
			ReceivingItemResult item = (ReceivingItemResult) it.next();
			OnLoanReceiveItemPane itemPane = new OnLoanReceiveItemPane();
			ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
			itemPane.setUIData(item);
			// Panes whose items build equal BB2Part keys are added to the same list rather than
			// replacing each other.
			BB2Part part = new BB2Part(item.getPartPk(), item.getPartFrom());
			if (itemPanes.get(part) == null)
			{
				ArrayList list = new ArrayList();
				list.add(itemPane);
				itemPanes.put(part, list);
			} else
			{
				itemPanes.get(part).add(itemPane);
			}
			// The child order of pane follows the item order. getAgent casts every child to
			// OnLoanReceiveItemPane, which holds because setVO adds nothing else.
			pane.add(itemPane);
		}
		// Needed after removeAll and add so that the layout picks up the new set of item panes.
		pane.revalidate();
		ClientUtil.scrollOnTop(scroll);
		WindowUtil.setBackground(scroll);
	}

	public void setReceiverNumber(String receiverNumber)
	{
		// Only panes that already exist receive the number. Panes that a later setVO creates do
		// not get it, so call this after setVO.
		this.receiverNumber = receiverNumber;
		for (int i = 0; i < pane.getComponentCount(); i++)
		{
			if (pane.getComponent(i) instanceof OnLoanReceiveItemPane)
			{
				((OnLoanReceiveItemPane) pane.getComponent(i)).setReceiverNumber(receiverNumber);
			}
		}
	}

	// set up the ReceiverAgent value object from the UI
	private ReceiverAgent getAgent()
	{
		// Trimming comes first so that both the freight check and the values copied below see text
		// without surrounding blanks.
		ClientUtil.trimWindowTextFields(this);
		// A null return tells the OK handler to stop without sending anything to the server.
		if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("RmaReceiveUI.Freight"), txtFreight, this))
			return null;

		ReceiverAgent agent = new ReceiverAgent();
		// Depends on setVO having stored a result. Without it this line fails.
		agent.setOrderNumber(this.result.getOrderNumber());
		// The received date is the current time from BB2TimeFactory, not a value the user enters.
		agent.setReceivedDate(BB2TimeFactory.getBB2Time());
		agent.setWareHouse("INVENTORY");
		agent.setVendorShipperNumber(txtCustomerShipper.getText());
		agent.setVendorShipDate(txtShipDate.getSelectedDate());
		agent.setVendorInvoice(txtInvoiceNumber.getText());
		// Sets the vendor invoice date from the invoice date picker.
		agent.setVendorInvoiceDate(txtInvoiceDate.getSelectedDate());
		// Commas are removed before parsing, so "1,250.50" becomes "1250.50" before it reaches
		// ClientUtil.getStringNumber and BigDecimal.
		agent.setFreight(new BigDecimal(ClientUtil.getStringNumber(txtFreight.getText().replaceAll(",", ""))));

		// Holds only the items that pass the filter below. The caller reports "no items" when this
		// set ends up empty.
		Set<ReceiverItemAgent> items = new HashSet<ReceiverItemAgent>();
		for (int i = 0; i < this.pane.getComponentCount(); i++)
		{
			OnLoanReceiveItemPane itemPane = (OnLoanReceiveItemPane) this.pane.getComponent(i);
			ReceiverItemAgent item = itemPane.getItemFromUI();
			// skip entries without received-to details or with a received qty of 0
			if (!item.getReceivedToDetails().isEmpty() && item.getTotalReceivedQty().compareTo(new BigDecimal(0)) != 0)
				items.add(item);
		}
		agent.setItems(items);

		return agent;
	}

	/**
	 * init ui.
	 */
	private void init()
	{

		// init language
		this.lbCustomerShipper.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerShipper"));
		this.lbInvoiceDate.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerInvoiceDate"));
		this.lbInvoiceNumber.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerInvoiceDM"));
		this.lbShipDate.setText(WareHouseUtil.getString("RmaReceiveUI.CustomerShipperDate"));

		// Sets a 5-pixel horizontal gap between the cells of the top header row.
		generalInfoPaneLayout.setHGap(5);
		mainPane.setLayout(mainPaneLayout);
		centerPane.setLayout(centerPaneLayout);

		JPanel generalCenterPane = new JPanel();
		generalCenterPane.setLayout(generalInfoPaneLayout);
		JPanel generalSouthPane = new JPanel(generalInfoPaneLayout1);

		generalInfoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RmaReceiveUI.Generalnformation")));
		jLabel1.setText(WareHouseUtil.getString("RmaReceiveUI.CO"));
		jLabel2.setText(WareHouseUtil.getString("OnLoanReceiveUI.OnloanShipper"));
		txtChangeOrder.setColumns(4);

		jLabel3.setText(AddressUtil.getString("CVAddressHomePageSearchPane.AddressID"));
		jLabel4.setText(AddressUtil.getString("CVAddressHomePageSearchPane.Name"));

		jLabel6.setText(WareHouseUtil.getString("RmaReceiveUI.DebitAccount"));
		txtDebitAccount.setEditable(false);
		txtDebitAccount.setText("");

		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPaneLayout.setVgap(5);
		centerPaneLayout.setVgap(3);
		pane.setLayout(paneLayout);
		pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
		pane.setBackground(Color.gray);

		lbSep.setText("");

		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		mainPane.add(centerPane, BorderLayout.CENTER);
		centerPane.add(scroll, BorderLayout.CENTER);
		centerPane.add(lbSep, BorderLayout.NORTH);
		scroll.getViewport().add(pane, null);
		// Makes each scroll-arrow step move 10 pixels through the item panes.
		scroll.getVerticalScrollBar().setUnitIncrement(10);

		generalInfoPane.add(generalCenterPane, BorderLayout.CENTER);
		generalInfoPane.add(generalSouthPane, BorderLayout.SOUTH);

		generalCenterPane.add(jLabel2, "0,0");
		generalCenterPane.add(txtOnloanShiperNumber, "1,0");

		generalCenterPane.add(jLabel1, "2,0");
		generalCenterPane.add(txtChangeOrder, "3,0");

		generalCenterPane.add(jLabel6, "4,0");
		generalCenterPane.add(txtDebitAccount, "5,0");

		generalCenterPane.add(jLabel3, "6,0");
		generalCenterPane.add(txtCustomer, "7,0");

		generalCenterPane.add(jLabel4, "8,0");
		generalCenterPane.add(txtCustomerName, "9,0");

		generalSouthPane.add(lbShipDate, "0,0");
		generalSouthPane.add(txtShipDate, "1,0");
		generalSouthPane.add(lbCustomerShipper, "2,0");
		generalSouthPane.add(txtCustomerShipper, "3,0");
		generalSouthPane.add(lbFreight, "4,0");
		generalSouthPane.add(txtFreight, "5,0");

		buttonPane.getOkButton().setText(WareHouseUtil.getString("RmaReceiveUI.2Receive"));

		// Moving the pointer onto OK takes focus away from any field being edited before the click
		// happens.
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
				// Disabled so that repeated clicks cannot start a second receive. The finally
				// block enables it again on every exit, including the early returns and a server
				// exception.
				buttonPane.getOkButton().setEnabled(false);
				try
				{
					ReceiverAgent agent = getAgent();
					if (agent == null)
						return;
					// The set is empty when every item pane had no received-to details or a total
					// received quantity of zero.
					if (agent.getItems().isEmpty())
					{
						CommonUI.showMessage(OnLoanReceiveUI.this, WareHouseUtil.getString("RmaReceiveUI.NOItemstoreceive"));
						return;
					}
					Collection<OnloanReceiverListResult> result = WarehouseServerActionManager.getInstance().makeOnloanReceiver(agent);
					// For a new receiver, exactly one result opens that receiver's detail window,
					// and any other result is shown in a list.
					if (receiverNumber == null)
					{
						if (result != null && result.size() == 1)
						{
							OnloanReceiverVO receiver = WarehouseServerActionManager.getInstance().getOnloanReceiver(
									result.iterator().next().getReceiverNumber());
							OnLoanReceiverUI ui = new OnLoanReceiverUI();
							ui.setVO(receiver);
							AbstractMainUI.getInstance().showTab(ui);
						} else
						{
							// The list window is fed from the collection already in memory.
							// queryFromServer ignores the paging arguments and returns all
							// results, and the total count is the collection size.
							RMAReceiverListResultListUI ui = new RMAReceiverListResultListUI()
							{

								@Override
								public int getTotalCount() throws ServerActionException
								{
									return result.size();
								}

								@Override
								public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
								{
									return result;
								}
							};
							ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
							ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
							AbstractMainUI.getInstance().showTab(ui);

						}
					} else
					{
						RMAReceiverActionManager.createUpdateUI(OnLoanReceiveUI.this, receiverNumber);
					}
					// Reached only after the server call succeeds. On a ServerActionException the
					// window stays open with its input so the user can try again.
					dispose();
				} catch (ServerActionException se)
				{
					ClientUtil.showException(OnLoanReceiveUI.this, se);
					return;
				} finally
				{
					buttonPane.getOkButton().setEnabled(true);
				}
			}
		});
	}

	/**
	 * Returns no key. retrieveVO ignores its argument and reloads by the order number of the
	 * stored result, so setVO must have run first.
	 */
	@Override
	public Object getLookUpPK(String text)
	{
		return null;
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException
	{
		return WarehouseServerActionManager.getInstance().getOnloanReceivingResult(result.getOrderNumber());
	}

	/**
	 * Returns the map held by this window itself, so callers see and change the same lists that
	 * setVO builds.
	 */
	public HashMap<BB2Part, ArrayList> getItemPanes()
	{
		return itemPanes;
	}
}
