/*
 * Swing screen for viewing and editing one work order worksheet. setVO copies the worksheet VO
 * into the header fields, shows the sharing controls when the logged-in user's reference ID
 * matches the worksheet's employee ID, then loads the items from the server and builds one
 * WorkSheetItemPane per item. The part and BOM add panes create items on the server, put them in
 * the items set and call saveWorksheet, which writes the header fields and that set back and then
 * clicks refresh. makeWO sends the checked items to the server and opens a tab listing the work
 * orders it returns. The methods share vo, items, itemsResult, panels and the isSort flag, which
 * doSortbyPart sets and setVO consumes.
 */
package bb.gui.wo.wws;

import bb.common.BizboxUserVO;
import bb.common.PartPK;
import bb.common.WorkOrderWorkSheetItemVO;
import bb.common.WorkOrderWorkSheetItemWithRelatedInfoResult;
import bb.common.WorkOrderWorkSheetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.main.MainTabCloseAdapter;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.MaxItemNumberMaker;
import bb.gui.sales.SalesUtil;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.EmployeeBrowserPane;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderListUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class WorkOrderSheetDetailUI extends ClientUI implements DetailUI {
	/**
	 * Header fields: setVO fills them from vo and saveWorksheet copies them back into vo.
	 */
	private CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
	private JTextField txtDescription = new JTextField();
	private JDatePicker txtDueDate = new JDatePicker();
	private DisplayTextField txtSheetID = new DisplayTextField();
	private EmployeeBrowserPane employeeIDPane = new EmployeeBrowserPane();

	private JPanel addPartBomPane = new JPanel();

	private JPanel mainPane = new JPanel();
	private JPanel sheetItemsPane = new JPanel();
	private JPanel topPane = new JPanel(new BorderLayout());
	private AddPartItemPane partAddPane;

	private AddBomItemPane bomAddPane;

	/**
	 * Current worksheet, null until setVO runs; saveWorksheet replaces it with the VO the server
	 * returns after an update.
	 */
	private WorkOrderWorkSheetVO vo;

	/**
	 * The OK button of this pane is reused below as the save button, and its refresh button is
	 * clicked from code after save, delete and sort.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,refresh@false|okWithoutClose,addCancel");
	private BB2UIButton btnMakeWO = new BB2UIButton();
	BB2UIButton btnSelectAll = new BB2UIButton(GeneralUtil.getString("HyperElementTable.SelectAll"));

	JButton btnUnSelectAll = new BB2UIButton(GeneralUtil.getString("HyperElementTable.UnSelectAll"));
	private JButton btnSave = buttonPane.getOkButton();
	/**
	 * Holds the item panes; the select, sort, save and makeWO loops cast every child to
	 * WorkSheetItemPane, so nothing else may be added here. With no children it paints a centered
	 * white placeholder; for a 400 px wide pane and 100 px wide text, x = 200 - 50 = 150.
	 */
	public JPanel sheetItemssPane = new JPanel() {
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			if (getComponentCount() == 0) {
				Color oldColor = g.getColor();
				String text = PurchasingUtil.getString("WorkSheetUI.NoRecords");
				Rectangle2D bounds = g.getFontMetrics(g.getFont()).getStringBounds(text, g);
				g.setColor(Color.white);
				int x = getWidth() / 2 - bounds.getBounds().width / 2;
				int y = getHeight() / 2 - bounds.getBounds().height / 2;
				g.drawString(text, x, y);
				g.setColor(oldColor);
			}
		}
	};
	private JPopupButton sortButton = new JPopupButton(PurchasingUtil.getString("PurchaseWorkSheetUI.Sort"));
	JMenuItem itemMenuPart = new JMenuItem(PurchasingUtil.getString("PurchaseWorkSheetUI.SortbyPart"));
	/**
	 * Item panes in sorted order, filled by doSortbyPart; setVO re-adds these same pane objects
	 * instead of building new ones.
	 */
	WorkSheetItemPane[] panels;
	/**
	 * Items sent to the server on save. It is refilled in setVO, grows in the add panes and shrinks
	 * in deleteItem, so it can differ from the panes shown.
	 */
	private HashSet<WorkOrderWorkSheetItemVO> items = new HashSet<WorkOrderWorkSheetItemVO>();
	/**
	 * Item results from the last setVO load; the part add pane's item number maker iterates it, so
	 * it is read only after a load.
	 */
	private Collection<WorkOrderWorkSheetItemWithRelatedInfoResult> itemsResult = null;
	/**
	 * Display counter passed to each new pane; it is reset before each load, so numbering starts
	 * at one on every refresh.
	 */
	private int itemNum = 0;
	/**
	 * Set by doSortbyPart just before it clicks refresh; setVO clears it once it has re-added the
	 * sorted panes.
	 */
	boolean isSort = false;
	/**
	 * When true, closing the tab skips the save prompt because the answer stays NO_OPTION.
	 */
	boolean isNormalClose = false;
	private JRadioButton jrbPrivate = new JRadioButton(
			PurchasingUtil.getString("AddPurchaseOrderWorkSheetPane.Private"));
	private JRadioButton jrbPublic = new JRadioButton(PurchasingUtil.getString("AddPurchaseOrderWorkSheetPane.Public"));
	private JRadioButton jrbPublicToEvery = new JRadioButton(
			PurchasingUtil.getString("AddPurchaseOrderWorkSheetPane.EveryOne"));
	private JRadioButton jrbPublicToSpecific = new JRadioButton(
			SecurityUtil.getString("UserPasswordEditDialog.UserName"));

	/**
	 * Receiver picker; its receiver text is saved as the user the worksheet is shared with.
	 */
	private ReceiverPickPane txtUser = new ReceiverPickPane(true);

	/**
	 * group1 makes Private and Public exclusive; group2 does the same for Everyone and the
	 * specific user.
	 */
	private ButtonGroup group1 = new ButtonGroup();
	private ButtonGroup group2 = new ButtonGroup();

	private JPanel controlPane = new JPanel();
	JPanel generalPane = new JPanel();

	public WorkOrderSheetDetailUI() {
		init();
		ClientUtil.setHighlightComponent(txtSheetID);
	}

	private void init() {
		// Cancel keeps the tab open and No closes it. Yes saves with no message and no refresh,
		// and the tab closes only if the save succeeded. Any other answer also keeps the tab open.
		addTabCloseListener(new MainTabCloseAdapter() {
			public boolean tabClosing() {
				int answer = JOptionPane.NO_OPTION;
				if (!isNormalClose)
					answer = CommonUI.showWarningConfirm(WorkOrderSheetDetailUI.this,
							WorkOrderUtil.getString("WorkOrderSheetDetailUI.Saveworkorderworksheet"),
							JOptionPane.YES_NO_CANCEL_OPTION);
				if (answer == JOptionPane.CANCEL_OPTION)
					return false;
				if (answer == JOptionPane.NO_OPTION) {
					return true;
				} else if (answer == JOptionPane.YES_OPTION) {
					boolean success = saveWorksheet(false, false);
					if (success) {
						return true;
					} else {
						return false;
					}

				}
				return false;

			}

		});
		employeeIDPane.getTextField().setColumns(10);
		txtSheetID.setColumns(6);

		mainPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(new BorderLayout());
		this.add(mainPane, BorderLayout.CENTER);

		sheetItemsPane.setLayout(new BorderLayout());
		mainPane.add(sheetItemsPane, BorderLayout.CENTER);

		// The scroll pane wraps the item list, with a 10 px unit increment so wheel scrolling is
		// not too slow.
		JScrollPane scroll = new JScrollPane(sheetItemssPane);
		scroll.getVerticalScrollBar().setUnitIncrement(10);
		sheetItemsPane.add(scroll);

		sheetItemssPane.setBorder(new EmptyBorder(10, 10, 0, 10));
		sheetItemssPane.setLayout(new VerticalLayout(10));
		// Gray background so the white placeholder text painted by sheetItemssPane stays readable.
		sheetItemssPane.setBackground(Color.gray);

		mainPane.add(topPane, BorderLayout.NORTH);

		addPartBomPane.setLayout(new BorderLayout());
		topPane.add(addPartBomPane, BorderLayout.CENTER);
		JPanel northPane = new JPanel(new BorderLayout(5, 5));
		northPane.add(generalPane, BorderLayout.CENTER);
		northPane.add(controlPane, BorderLayout.WEST);

		topPane.add(northPane, BorderLayout.NORTH);

		this.add(buttonPane, BorderLayout.SOUTH);

		btnMakeWO.setText(WorkOrderUtil.getString("WorkOrderSheetDetailUI.MakeWO"));
		btnMakeWO.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				makeWO();
			}
		});
		buttonPane.getLeftButtonPane().add(btnMakeWO);

		btnSave.setIcon(IconStore.SAVE_ICON);
		btnSave.setText(WorkOrderUtil.getString("WorkOrderSheetDetailUI.SaveWorkSheet"));
		btnSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A save from the button shows a success message and refreshes, unlike the save
				// done when the tab closes.
				saveWorksheet(true, true);
			}
		});

		sortButton.getPopupMenu().add(itemMenuPart);
		itemMenuPart.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				doSortbyPart();
			}
		});
		buttonPane.getLeftButtonPane().add(sortButton);
		// Ticks the make-WO box on every shown pane; items whose panes are not shown are not
		// affected.
		btnSelectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < sheetItemssPane.getComponentCount(); i++) {
					WorkSheetItemPane itemPane = (WorkSheetItemPane) sheetItemssPane.getComponent(i);
					itemPane.getCbMakeWO().setSelected(true);
				}
			}

		});
		btnUnSelectAll.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				for (int i = 0; i < sheetItemssPane.getComponentCount(); i++) {
					WorkSheetItemPane itemPane = (WorkSheetItemPane) sheetItemssPane.getComponent(i);
					itemPane.getCbMakeWO().setSelected(false);
				}
			}

		});
		buttonPane.getLeftButtonPane().add(btnSelectAll);
		buttonPane.getLeftButtonPane().add(btnUnSelectAll);
		ClientUtil.setupWindow(this);
	}

	/**
	 * Called from setVO only when the current user created the worksheet. It adds components and
	 * listeners only the first time it runs.
	 */
	private void addControlPaneContent() {
		// Returns when the pane already has children, so repeated calls from setVO do not add the
		// radio buttons or their listeners twice.
		if (controlPane.getComponentCount() > 0)
			return;
		controlPane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("PurchaseWorkSheetUI.Control")));

		controlPane.setLayout(new TableLayoutEx(new double[] { -2.0, -2.0, -2.0, -1.0 },
				new double[] { -2.0, -2.0, -2.0 }, 5, 5));
		controlPane.add(jrbPrivate, "0,0");
		controlPane.add(jrbPublic, "0,1");

		controlPane.add(jrbPublicToEvery, "1,1");
		controlPane.add(jrbPublicToSpecific, "1,2");
		controlPane.add(txtUser, "2,2");
		txtUser.getRecieverTextField().setColumns(12);

		// The Everyone and specific-user choices are enabled only while Public is selected; setVO
		// sets the same enabled state when it loads.
		jrbPublic.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				jrbPublicToEvery.setEnabled(jrbPublic.isSelected());
				jrbPublicToSpecific.setEnabled(jrbPublic.isSelected());
			}
		});
		jrbPublicToSpecific.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				txtUser.getButton().setEnabled(jrbPublicToSpecific.isSelected());
			}
		});
		group1.add(jrbPrivate);
		group1.add(jrbPublic);
		group2.add(jrbPublicToEvery);
		group2.add(jrbPublicToSpecific);
	}

	/**
	 * Lays out the general header fields; the control flag is not read here. Called on every
	 * setVO, so it removes and adds the components again each time.
	 */
	private void addGeneralPaneContent(boolean control) {

		double[] rows = { -2.0, -2.0, -2.0 };
		double[] columns = { -2.0, -1.0, -2.0, -1.0 };
		TableLayoutEx layout = new TableLayoutEx(columns, rows, 5, 5);

		// Clears the old components first, because setVO calls this on every load and would
		// otherwise add the labels and fields again.
		generalPane.removeAll();
		generalPane.setLayout(layout);
		generalPane
				.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("WorkOrderSheetDetailUI.GeneralInfomation")));
		generalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderSheetDetailUI.WorkSheet")), "0,0");
		generalPane.add(txtSheetID, "1,0");

		generalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderSheetDetailUI.EmployeeID")), "2,0");
		generalPane.add(employeeIDPane, "3,0");

		generalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderSheetDetailUI.DueDate")), "0,1");
		generalPane.add(txtDueDate, "1,1");

		generalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderSheetDetailUI.Account")), "2,1");
		generalPane.add(txtChartOfAccount, "3,1");

		generalPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderSheetDetailUI.Description")), "0,2");
		generalPane.add(txtDescription, "1,2,3,2");
	}

	protected void doSortbyPart() {
		// Takes a snapshot of the current panes, passes it to ClientUtil.sortPop, then sets isSort
		// and clicks refresh. setVO then lays out these panes and returns early, so items and
		// itemNum keep the values from the previous full load.
		panels = new WorkSheetItemPane[sheetItemssPane.getComponentCount()];
		for (int i = 0; i < sheetItemssPane.getComponentCount(); i++) {
			WorkSheetItemPane itemPane = (WorkSheetItemPane) sheetItemssPane.getComponent(i);
			panels[i] = itemPane;
		}
		ClientUtil.sortPop(panels);
		isSort = true;
		buttonPane.getRefreshButton().doClick();
	}

	/**
	 * Returns true with nothing sent when no worksheet is loaded. Returns false, after pointing at
	 * the receiver field, when a specific user is chosen and enabled but no receiver is entered;
	 * this also keeps the tab open when the save runs from the close listener.
	 */
	protected boolean saveWorksheet(boolean needShowMessage, boolean needRefresh) {
		if (vo == null)
			return true;
		if (jrbPublicToSpecific.isEnabled() && jrbPublicToSpecific.isSelected() && txtUser.getReceiver().isEmpty()) {
			CommonUI.showInputRequied(txtUser.getRecieverTextField(), SecurityUtil.getString("UserPasswordEditDialog.UserName"));
			return false;
		}
		ClientUtil.trimWindowTextFields(this);
		vo.setDescription(txtDescription.getText());

		vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
		vo.setDebitAccount(txtChartOfAccount.getChartOfAccount());
		vo.setDueDate(txtDueDate.getSelectedDate());

		this.vo.setDueDate(txtDueDate.getSelectedDate());
		vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
		vo.setDebitAccount(txtChartOfAccount.getChartOfAccount());
		vo.setDescription(txtDescription.getText());

		// The Everyone flag is stored as it is selected, even while Public is off and the option
		// is disabled.
		this.vo.setPublicToEvery(jrbPublicToEvery.isSelected());
		this.vo.setPublicWorkSheet(jrbPublic.isSelected());
		vo.setPublicToUser(txtUser.getReceiver());

		for (int i = 0; i < sheetItemssPane.getComponentCount(); i++) {
			WorkSheetItemPane itemPane = (WorkSheetItemPane) sheetItemssPane.getComponent(i);
			itemPane.getItemFromUI().getWorkSheetItem();
		}
		// Sends the items set rather than reading items from the panes, so items added by the add
		// panes count even before a refresh shows them.
		vo.setWorkOrderWorkSheetItem(items);
		try {
			vo = WorkOrderServerActionManager.getInstance().updateWorkOrderWorkSheet(vo);

			if (needShowMessage)
				CommonUI.showSuccess(this);
			if (needRefresh)
				buttonPane.getRefreshButton().doClick();
			return true;
		} catch (ServerActionException se) {
			ClientUtil.showException(this, se);
			return false;
		}

	}

	/**
	 * Deletes on the server the item the pane was loaded with, then drops it from items and
	 * refreshes; if the server call fails, items and the panes stay unchanged.
	 */
	protected void deleteItem(WorkSheetItemPane itemPane) {

		WorkOrderWorkSheetItemVO item = itemPane.getItemFromVO().getWorkSheetItem();
		try {
			WorkOrderServerActionManager.getInstance().deleteWorkOrderWorkSheetItem(item);

			items.remove(item);
			buttonPane.getRefreshButton().doClick();

		} catch (ServerActionException se) {
			ClientUtil.showException(this, se);
		}

	}

	/**
	 * Each checked pane must have either a vendor picked from the list (index other than -1) or a
	 * write-in vendor ID. The first checked pane with neither stops the whole action before
	 * anything is sent. Checked items get "Y" and are collected; unchecked items get an empty
	 * flag.
	 */
	protected void makeWO() {
		HashSet<WorkOrderWorkSheetItemVO> list = new HashSet<WorkOrderWorkSheetItemVO>();
		for (int i = 0; i < sheetItemssPane.getComponentCount(); i++) {
			WorkSheetItemPane itemPane = (WorkSheetItemPane) sheetItemssPane.getComponent(i);
			WorkOrderWorkSheetItemVO item = itemPane.getItemFromUI().getWorkSheetItem();
			if (itemPane.isMakeWO()) {
				if (itemPane.getSelectedVendorIndex() == -1 && "".equals(itemPane.getVendorIdWriteIn())) {
					CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderSheetDetailUI.Mustselectavendor"));
					return;
				}
				item.setMakeWo("Y");
				list.add(item);
			} else {
				item.setMakeWo("");
			}
		}
		// temp is the same object as vo, so after this line vo holds only the selected items,
		// including when the list is empty and the method returns. With three panes and two of
		// them checked, two items are sent.
		final WorkOrderWorkSheetVO temp = vo;
		temp.setWorkOrderWorkSheetItem(list);
		if (list.isEmpty()) {
			CommonUI.showMessage(this, WorkOrderUtil.getString("WorkOrderSheetDetailUI.NoSelection"));
			return;
		}
		// The server call and the new tab run inside the action given to WindowUtil.invokeRefresh.
		WindowUtil.invokeRefresh(this, new RefreshAction() {

			@Override
			public void actionPerformed() {
				try {
					final Collection wos = WorkOrderServerActionManager.getInstance().makeWorkOrders(temp);
					// The list screen is fed the returned collection whole: every page query
					// returns all of it, whatever firstIndex and count are, and the total is its
					// size.
					WorkOrderListUI ui = new WorkOrderListUI() {

						@Override
						public Collection queryFromServer(int firstIndex, int count) throws ServerActionException {
							return wos;
						}

						@Override
						public int getTotalCount() throws ServerActionException {
							return wos.size();
						}

					};

					AbstractMainUI.getInstance().showTab(ui);
				} catch (ServerActionException e) {
					ClientUtil.showException(WorkOrderSheetDetailUI.this, e);
				}

			}
		});

	}

	/**
	 * The key argument is ignored; the worksheet is reloaded by the key of the current vo, so
	 * setVO must have run first.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return WorkOrderServerActionManager.getInstance().getWorkOrderWorkSheetByPk(vo.getPk());
	}

	/**
	 * Returns null for any text.
	 */
	public Object getLookUpPK(String text) {
		return null;
	}

	/**
	 * Loads the header, decides whether the control pane is shown, then rebuilds the item panes.
	 * The specific-user radio is selected whenever the worksheet is not shared with everyone, and
	 * the sub-options are enabled only for a public worksheet.
	 */
	public void setVO(WorkOrderWorkSheetVO vo) throws ServerActionException {
		this.vo = vo;
		// Set title;
		setTitle(WorkOrderUtil.getString("WorkOrderSheetDetailUI.WorkOrderWorksheet",
				"" + vo.getPk().getWorkSheetNumber()));
		txtSheetID.setText(vo.getPk().getWorkSheetNumber());
		txtDueDate.setSelectedDate(vo.getDueDate());
		txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
		txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
		txtDescription.setText(vo.getDescription());
		employeeIDPane.setText(vo.getPk().getEmployeeId());
		this.jrbPublic.setSelected(vo.isPublicWorkSheet());
		this.jrbPrivate.setSelected(!vo.isPublicWorkSheet());

		this.jrbPublicToEvery.setSelected(vo.isPublicToEvery());
		this.jrbPublicToSpecific.setSelected(!vo.isPublicToEvery());
		this.txtUser.setText(vo.getPublicToUser());
		
		jrbPublicToEvery.setEnabled(this.vo.isPublicWorkSheet()); 
		jrbPublicToSpecific.setEnabled(this.vo.isPublicWorkSheet());
		txtUser.setEnabled(this.vo.isPublicWorkSheet());
		
		// If looking up the current user fails, the error is shown and user stays null, so the
		// screen is set up as for a worksheet made by someone else.
		BizboxUserVO user = null;
		try {
			user = SecurityServerActionManager.getInstance().getUserBySelf();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		// if created by current employee.
		if (user != null && user.getRefId() != null && user.getRefId().equalsIgnoreCase(vo.getPk().getEmployeeId())) {
			controlPane.setVisible(true);
			addControlPaneContent();
			addGeneralPaneContent(true);
		} else {
			controlPane.setVisible(false);
			addGeneralPaneContent(false);
		}

		// The part and BOM add panes are created on the first load only.
		doAddPartBomPane(vo);

		itemsResult = WorkOrderServerActionManager.getInstance()
				.findWorkOrderWorkSheetItemsByWorkSheetPk(vo.getPk());
		sheetItemssPane.removeAll();
		// With no items, make-WO is disabled and the item list stays empty, so the placeholder
		// text is painted.
		if (itemsResult == null || itemsResult.isEmpty()) {
			btnMakeWO.setEnabled(false);
		} else {
			btnMakeWO.setEnabled(true);
			// The sort path re-adds the sorted panes and returns, skipping the rebuild, the
			// repaint and ClientUtil.setupWindow.
			if (isSort == true && panels != null) {
				sheetItemssPane.removeAll();
				for (int c = 0; c < panels.length; c++) {
					sheetItemssPane.add(panels[c]);
				}
				sheetItemssPane.revalidate();
				isSort = false;
				return;
			}
			// Resets items and the display counter, so three results give panes numbered 1, 2 and
			// 3.
			items.clear();
			itemNum = 0;
			Iterator it = itemsResult.iterator();
			while (it.hasNext()) {
				WorkOrderWorkSheetItemWithRelatedInfoResult item = (WorkOrderWorkSheetItemWithRelatedInfoResult) it
						.next();
				itemNum++;
				WorkSheetItemPane itemPane = new WorkSheetItemPane(this);
				items.add(item.getWorkSheetItem());
				itemPane.setVO(item, itemNum);
				sheetItemssPane.add(itemPane, null);
				ClientUtil.setTextFieldBorderAndTextAreaAction(itemPane);
			}
			repaint();
			ClientUtil.setupWindow(this);
		}
	}

	/**
	 * The anonymous panes capture the vo passed on the first call. Later calls do not rebuild
	 * them, so they keep using that worksheet's key when they create items.
	 */
	private void doAddPartBomPane(final WorkOrderWorkSheetVO vo) {

		if (partAddPane == null) {
			partAddPane = new AddPartItemPane(this, false, false) {
				// Maps each loaded part key to its item number; getMaxItemNumber refills it, and
				// it is used to reject a part that is already on the worksheet.
				HashMap<PartPK, Integer> map = new HashMap<PartPK, Integer>();
				// Scans itemsResult for the highest item number and rebuilds the part map as a
				// side effect. For loaded items numbered 1 and 3 it returns 3;
				// SalesUtil.getNextItemNumber works the new number out from that.
				MaxItemNumberMaker maker = new MaxItemNumberMaker() {
					public int getMaxItemNumber() {
						map.clear();
						Iterator it = itemsResult.iterator();
						int num = 0;
						while (it.hasNext()) {
							WorkOrderWorkSheetItemWithRelatedInfoResult obj = (WorkOrderWorkSheetItemWithRelatedInfoResult) it
									.next();
							if (obj == null)
								continue;
							int num2 = obj.getWorkSheetItem().getPk().getItemNumber();
							num = Math.max(num, num2);
							map.put(obj.getPartBasicInfo().getPartPk(), num2);

						}
						return num;
					}
				};

				public void operationAfterCheck() throws Exception {

					WorkOrderWorkSheetItemWithRelatedInfoResult item = null;

					// Tools and parts are created by different server calls; both take the next
					// item number, which also refreshes the part map.
					if (!isTool()) {
						item = WorkOrderServerActionManager.getInstance().initWorkOrderWorkSheetItemForPart(
								vo.getPk(), SalesUtil.getNextItemNumber(maker), getPartPK(),
								getQuantity());

					} else {// it's a tool
						item = WorkOrderServerActionManager.getInstance().initWorkOrderWorkSheetItemForTool(
								vo.getPk(), SalesUtil.getNextItemNumber(maker), getPartPK(),
								getQuantity());

					}
					if (item != null && item.getPartBasicInfo() != null) {
						// The map reflects itemsResult as of the number lookup above, so a part
						// added since the last load but not yet refreshed is not caught here. The
						// message shows the item number already used.
						if (map.keySet() != null && map.keySet().contains(item.getPartBasicInfo().getPartPk())) {
							CommonUI.showMessage(WorkOrderSheetDetailUI.this,
									WorkOrderUtil.getString("WorkOrderSheetDetailUI.ThePartisexitedinItem") + "  "
											+ map.get(item.getPartBasicInfo().getPartPk()));

							return;
						}
						Set newSt = vo.getWorkOrderWorkSheetItem();
						if (newSt == null)
							newSt = new HashSet();
						// Adds the new item to the set that saveWorksheet sends, then saves and
						// refreshes so it appears.
						items.add(item.getWorkSheetItem());
						saveWorksheet(false, true);
					} else {
						CommonUI.showMessage(WorkOrderSheetDetailUI.this,
								WorkOrderUtil.getString("WorkOrderSheetDetailUI.ThePartorPartsPartBasicInfoisempty"));
					}

				}

			};

			addPartBomPane.add(partAddPane, BorderLayout.CENTER);
		}

		if (bomAddPane == null) {
			bomAddPane = new AddBomItemPane(this) {
				// Unlike the part pane, this maker scans the items set, which grows inside the
				// loop below. The number given to one BOM part is therefore counted when the next
				// part's number is made: with a highest item number of 5 and two parts, the second
				// lookup sees the first part's item as well.
				MaxItemNumberMaker maker = new MaxItemNumberMaker() {
					public int getMaxItemNumber() {
						int num = 0;
						for (WorkOrderWorkSheetItemVO item : items) {

							if (item == null)
								continue;
							int num2 = item.getPk().getItemNumber();
							num = Math.max(num, num2);

						}
						return num;
					}
				};

				public void operationAfterCheck() throws Exception {

					Map map = getSelectedItem();
					Iterator it = map.keySet().iterator();
					while (it.hasNext()) {
						PartPK pk = (PartPK) it.next();
						BigDecimal qty = (BigDecimal) map.get(pk);
						// Rows with no quantity or a quantity of zero or less are skipped, as are
						// parts for which the server returns no item.
						if (qty == null || qty.floatValue() <= 0)
							continue;
						String itemNum = SalesUtil.getNextItemNumber(maker);
						final WorkOrderWorkSheetItemWithRelatedInfoResult item = WorkOrderServerActionManager
								.getInstance().initWorkOrderWorkSheetItemForPart(vo.getPk(), itemNum, pk, qty);
						if (item == null)
							continue;
						items.add(item.getWorkSheetItem());
					}
					// A single save and refresh follows the whole loop, including when no row
					// produced an item.
					saveWorksheet(false, true);
				}

			};
			addPartBomPane.add(bomAddPane, BorderLayout.EAST);

			ClientUtil.setTextFieldBorderAndTextAreaAction(addPartBomPane);
		}
	}

	/**
	 * Lets a caller mark the next tab close as normal, so the save prompt is skipped.
	 */
	public void setNormalClose(boolean isNormalClose) {
		this.isNormalClose = isNormalClose;
	}

}
