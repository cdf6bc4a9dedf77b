/*
 * A receiving window for one work order. setVO fills the read-only header and builds one
 * WorkOrderReceiveItemPane per receiving item in a scrolling vertical panel, and registers each
 * part number with the search tab. When OK is pressed, checkRev asks the user to confirm any
 * non-current part revisions. getAgent then gathers the panes that have quantities into a
 * ReceiverAgent, which is sent to the warehouse server. On success the resulting work order opens
 * in a new tab and this window is disposed. The fields result and partFrom, set by setVO, are read
 * later by getAgent, the detail buttons and retrieveVO.
 */
package bb.gui.ware.receiving;

import bb.common.CompanyVO;
import bb.common.ReceiverAgent;
import bb.common.ReceiverItemAgent;
import bb.common.ReceivingItemResult;
import bb.common.ReceivingResult;
import bb.common.WorkOrderVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.gl.GLCategoryComboBox;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountBrowserPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.ReceiverSearchPartTabPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.workorder.WorkOrderActionManager;
import bb.gui.wo.workorder.WorkOrderUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Title: WorkOrderReceiveUI
 * Description: WorkOrderReceive detail information showing
 */

public class WorkOrderReceiveUI extends ClientUI implements DetailUI {
	JPanel mainPane = new JPanel();

	/**
	 * The OK button does not close the window on its own: the listener added in init disposes it
	 * only after a successful receive.
	 */
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|okWithoutClose,addCancel");

	double rows[] = { -2, -2 };
	/**
	 * There are two rows and six columns, holding label/field pairs for order, vendor or receive
	 * date, and debit account. Components are placed in init by "column,row" strings such as
	 * "3,0".
	 */
	double columns[] = { -2, -2, -2, -1, -2, -1 };

	TableLayoutEx generalInfoPaneLayout = new TableLayoutEx(columns, rows, 10, 2);

	JPanel generalInfoPane = new JPanel(generalInfoPaneLayout);
	JPanel centerPane = new JPanel();

	BorderLayout centerPaneLayout = new BorderLayout();

	JLabel jLabel1 = new JLabel();
	JPanel orderPane = new JPanel();
	JLabel jLabel2 = new JLabel();

	JTextField txtChangeOrder = new JTextField();
	BorderLayout borderLayout4 = new BorderLayout();
	JTextField txtWONumber = new JTextField();
	JButton btnWODetail = new BrowserButton();

	JLabel jLabel3 = new JLabel();

	JPanel customerPane = new JPanel();

	JLabel jLabel4 = new JLabel();

	JTextField txtVendorName = new JTextField();

	BorderLayout borderLayout5 = new BorderLayout();

	JTextField txtVendorID = new JTextField();

	JButton btnCustomerDetail = new BrowserButton();

	JLabel jLabel6 = new JLabel();

	CompanyUnitAccountBrowserPane txtChartOfAccount = new CompanyUnitAccountBrowserPane();

	JLabel lbReceiveDate = new JLabel(WareHouseUtil.getString("WorkOrderReceiveUI.ReceiveDate"));
	JDatePicker txtReceiveDate = new JDatePicker();

	JScrollPane scroll = new JScrollPane();

	JPanel pane = new JPanel();

	VerticalLayout paneLayout = new VerticalLayout(5);

	/**
	 * This stays null until setVO receives a non-null result; the detail buttons check for that.
	 */
	private ReceivingResult result = null;

	/**
	 * This is taken from the first item that setVO sees and is only set while still null. A later
	 * setVO call keeps the value from the earlier one.
	 */
	String partFrom = null;

	JLabel lbSep = new JLabel();

	/**
	 * This is created in init as a subclass whose height matches the help button.
	 */
	ReceiverSearchPartTabPane searchPane;

	GLCategoryComboBox txtGLCategory = new GLCategoryComboBox(false, false);

	/**
	 * Production order receiver
	 */
	public WorkOrderReceiveUI() {
		init();
	}

	public void setVO(ReceivingResult result) {
		// A null result only lays out the window and leaves every field empty.
		if (result == null) {
			ClientUtil.setupWindow(this);
			return;
		}

		this.result = result;

		this.setTitle(WareHouseUtil.getString("WorkOrderReceiveUI.ReceiveWorkOrder") + result.getOrderNumber() + "'");

		this.txtChangeOrder.setText(result.getChangeOrder());
		this.txtVendorID.setText(result.getVendorId());

		// The name is prefixed with " - " so it reads as a suffix to the vendor ID in the same
		// row. A null or blank name gives empty text.
		if (result.getVendorName() != null && !result.getVendorName().trim().isEmpty()) {
			this.txtVendorName.setText(" - " + result.getVendorName());
		} else {
			this.txtVendorName.setText("");
		}

		// The debit account is shown as unit and account joined by a dot, for example unit "01"
		// and account "1400" give "01.1400".
		this.txtChartOfAccount.setText(result.getCompanyUnitId() + "." + result.getDebitAccount());
		this.txtWONumber.setText(result.getOrderNumber());

		// The search list and item panel are cleared first, so a repeated setVO rebuilds them
		// instead of appending duplicates.
		searchPane.clearPart();

		pane.removeAll();

		/* Fill the part information */

		Collection<ReceivingItemResult> items = result.getReceivingItems();
		for (Iterator<ReceivingItemResult> it = items.iterator(); it.hasNext();) {
			ReceivingItemResult item = it.next();
			if (partFrom == null) {
				partFrom = item.getPartFrom();
			}
			WorkOrderReceiveItemPane itemPane = new WorkOrderReceiveItemPane();
			ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
			itemPane.setUIData(item);
			pane.add(itemPane);
			// Part numbers are added in the same order as the panes, one per item.
			searchPane.addPart(item.getPartPk().getPartNumber());
		}

		// The container was already laid out, so its children changed after layout and it has to
		// be revalidated before the new panes appear.
		pane.revalidate();

		ClientUtil.scrollOnTop(scroll);
		WindowUtil.setBackground(this.scroll);
		ClientUtil.setupWindow(this);
	}

	/**
	 * This skips panes with no item, no received-to details or a zero total. compareTo treats 0.00
	 * as zero, whereas equals would not. For every other pane, a non-null result from
	 * checkPartRevision prompts the user, and one "No" stops the whole receive with false.
	 */
	public boolean checkRev() {
		for (int i = 0; i < pane.getComponentCount(); i++) {

			// The cast relies on pane holding only item panes, as setVO fills it.
			WorkOrderReceiveItemPane itemPane = (WorkOrderReceiveItemPane) pane.getComponent(i);
			ReceiverItemAgent item = itemPane.getItemFromUI();
			if (item == null || item.getReceivedToDetails().isEmpty() || item.getTotalReceivedQty().compareTo(new BigDecimal(0)) == 0) {
				continue;
			}
			String[] itemAndPartNumber = itemPane.checkPartRevision();
			if (itemAndPartNumber != null) {
				boolean option = CommonUI.showYesNoConfirm(this, WareHouseUtil.getString("WorkOrderReceiveUI.PartRevisionnotcurrent", itemAndPartNumber));
				if (!option) {
					return false;
				}
			}
		}
		return true;
	}

	public ReceiverAgent getAgent() {
		// Text fields are trimmed before any value is read into the agent.
		ClientUtil.trimWindowTextFields(this);

		ReceiverAgent agent = new ReceiverAgent();

		agent.setOrderNumber(result.getOrderNumber());
		agent.setReceivedDate(txtReceiveDate.getSelectedDate());

		// The warehouse is left unset when no item supplied a partFrom.
		if (partFrom != null) {
			agent.setWareHouse(partFrom);
		}

		// This uses the same filter as checkRev, so it may yield an empty set. The OK handler
		// reports that case and keeps the window open.
		Set<ReceiverItemAgent> items = new HashSet<ReceiverItemAgent>();

		for (int i = 0; i < pane.getComponentCount(); i++) {

			WorkOrderReceiveItemPane itemPane = (WorkOrderReceiveItemPane) pane.getComponent(i);
			ReceiverItemAgent item = itemPane.getItemFromUI();
			if (item == null || item.getReceivedToDetails().isEmpty() || item.getTotalReceivedQty().compareTo(new BigDecimal(0)) == 0) {
				continue;
			}
			items.add(item);
		}
		agent.setItems(items);
		agent.refresh();

		return agent;
	}

	private void init() {

		this.setLayout(new BorderLayout());

		// The int constructor is chosen here (zero columns). This field gives the GL category its
		// own sequence field, which setSequence updates.
		txtGLCategory.setGLSeqTextField(new JTextField(new Integer(0)));

		// Forcing the help button's height lets the search tab sit in the button row without
		// making that row taller.
		searchPane = new ReceiverSearchPartTabPane(scroll, pane) {

			@Override
			public Dimension getPreferredSize() {
				Dimension oldSize = super.getPreferredSize();
				int height = buttonPane.getHelpButton().getPreferredSize().height;
				Dimension newSize = new Dimension(oldSize.width, height);
				return newSize;
			}
		};
		// The search pane is placed on the button pane's left side.
		buttonPane.getLeftButtonPane().add(searchPane);

		mainPane.setLayout(new BorderLayout(0, 5));
		centerPane.setLayout(centerPaneLayout);

		Border border = ClientUtil.createTitleBorder(WareHouseUtil.getString("WorkOrderReceiveUI.GeneralInformation"),
				new Insets(3, 10, 0, 10));
		generalInfoPane.setBorder(border);

		jLabel1.setText(WareHouseUtil.getString("WorkOrderReceiveUI.CO"));
		jLabel2.setText(WareHouseUtil.getString("WorkOrderReceiveUI.WO"));

		txtChangeOrder.setEditable(false);
		txtChangeOrder.setText("");

		orderPane.setLayout(borderLayout4);
		btnWODetail.setText("");
		btnWODetail.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnWODetail_actionPerformed(e);
			}
		});
		txtWONumber.setEditable(false);
		txtWONumber.setText("");

		jLabel3.setText(WareHouseUtil.getString("WorkOrderReceiveUI.VendorID"));
		jLabel4.setText(WareHouseUtil.getString("WorkOrderReceiveUI.VendorName"));

		txtVendorName.setEditable(false);
		txtVendorName.setText("");
		customerPane.setLayout(borderLayout5);

		btnCustomerDetail.setText("");
		btnCustomerDetail.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnCustomerDetail_actionPerformed(e);
			}
		});
		txtVendorID.setEditable(false);
		txtVendorID.setText("");

		jLabel6.setText(WareHouseUtil.getString("WorkOrderReceiveUI.DebitAccount"));
		txtChartOfAccount.setText("");
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		centerPaneLayout.setVgap(3);
		pane.setLayout(paneLayout);
		pane.setBackground(Color.gray);
		pane.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));
		lbSep.setText("");

		scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(generalInfoPane, BorderLayout.NORTH);
		mainPane.add(centerPane, BorderLayout.CENTER);
		centerPane.add(scroll, BorderLayout.CENTER);
		// An empty label acts as a spacer above the scroll pane, together with the vertical gap of
		// 3.
		centerPane.add(lbSep, BorderLayout.NORTH);
		scroll.getViewport().add(pane, null);
		// Each arrow or wheel step scrolls 10 pixels instead of the default step.
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		generalInfoPane.add(jLabel2, "0,0");
		generalInfoPane.add(orderPane, "1,0");
		generalInfoPane.add(jLabel1, "0,1");
		generalInfoPane.add(txtChangeOrder, "1,1");

		// Both the vendor and receive date have 2 width.
		generalInfoPane.add(jLabel3, "2,0");
		generalInfoPane.add(customerPane, "3,0");
		generalInfoPane.add(lbReceiveDate, "2,1");
		generalInfoPane.add(txtReceiveDate, "3,1");

		// Both the debit account have 2 width
		generalInfoPane.add(jLabel6, "4,0");
		generalInfoPane.add(txtChartOfAccount, "5,0");
		// An empty label fills the cell under the debit account label.
		generalInfoPane.add(new JLabel(""), "4,1");

		orderPane.add(txtWONumber, BorderLayout.CENTER);
		orderPane.add(btnWODetail, BorderLayout.EAST);
		customerPane.add(txtVendorID, BorderLayout.WEST);
		customerPane.add(txtVendorName, BorderLayout.CENTER);
		customerPane.add(btnCustomerDetail, BorderLayout.EAST);

		buttonPane.getOkButton().setText(WareHouseUtil.getString("WorkOrderReceiveUI.2Receive"));

		// When the mouse enters, move the focus onto the button.
		buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				buttonPane.getOkButton().requestFocus();
			}
		});

		/* Update the GL sequence when the receive date changes */
		txtReceiveDate.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				changeSequence();
			}
		});

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The revision check runs before the button is disabled, so declining leaves it
				// usable.
				if (!checkRev()) {
					return;
				}
				// The button is disabled to block a second submission while the server call runs.
				// The finally block re-enables it on every path, including the early returns.
				buttonPane.getOkButton().setEnabled(false);
				ReceiverAgent agent = getAgent();
				try {
					if (agent.getItems().isEmpty()) {
						CommonUI.showMessage(WorkOrderReceiveUI.this, WareHouseUtil.getString("WorkOrderReceiveUI.NOItemstoreceive"));
						return; // do not close
					}
					// The company setting decides whether a GL entry is made. If it is, the GL
					// sequence is refreshed for the chosen receive date before sending.
					CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
					if (co.isMakeGLWhenReceivingWO()) {
						txtGLCategory.setTransactionDate(txtReceiveDate.getDate());
						txtGLCategory.setSequence();

						if (CompanySettingsUtil.setChinaAccountSummary()) {
							String text = CommonUI.getInputText(WorkOrderReceiveUI.this, WareHouseUtil.getString("WorkOrderReceiveUI.InputGLSummary"), "");
							// Cancelling the summary prompt returns null and aborts. An empty
							// string is still accepted as a summary.
							if (text == null) {
								return; // do not close
							}
							agent.setGlSummary(text);
						}

					}
					// The server returns the work order number. The order is reloaded by that
					// number and shown in a new main tab.
					String woNumber = WarehouseServerActionManager.getInstance().makeWorkOrderReceiver(agent);
					WorkOrderVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(woNumber);
					WorkOrderUI ui = new WorkOrderUI();
					ui.setVO(vo);
					AbstractMainUI.getInstance().showTab(ui);
					// Disposal happens only here, after every server step has succeeded.
					WorkOrderReceiveUI.this.dispose();
				} catch (ServerActionException se) {
					// Server errors are shown with this window as parent; any other exception uses
					// the plain form.
					ClientUtil.showException(WorkOrderReceiveUI.this, se);
					return; // do not close
				} catch (Exception ex) {
					ClientUtil.showException(ex);
					return; // do not close.
				} finally {
					buttonPane.getOkButton().setEnabled(true);
				}
			}
		});
	}

	public void btnWODetail_actionPerformed(ActionEvent e) {
		// The button does nothing until setVO has supplied a result.
		if (result == null) {
			return;
		}
		String woNubmer = result.getOrderNumber();
		WorkOrderActionManager.showWorkOrder(this, woNubmer);
	}

	public void btnCustomerDetail_actionPerformed(ActionEvent e) {
		if (result == null) {
			return;
		}
		String addrId = result.getVendorId();
		CVAddressActionManager.showCustomerVendorAddress(this, addrId, false);
	}

	public Object getLookUpPK(String text) {
		// Look-up by text is not supported, so it always returns null.
		return null;
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		// The key is ignored, and the data is reloaded by the order number of the current result.
		ReceivingResult vo = WarehouseServerActionManager.getInstance().getWorkOrderReceivingResult(result.getOrderNumber());
		return vo;
	}

	/**
	 * Errors are shown instead of thrown, because this runs from the receive date's item listener.
	 */
	public void changeSequence() {
		try {
			txtGLCategory.setTransactionDate(txtReceiveDate.getDate());
			txtGLCategory.setSequence();
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

}
