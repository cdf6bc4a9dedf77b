/*
 * Shows the part lines of one disassemble work order item in a table with BOM and received cost
 * totals, and links to issuing, receiving, editing and related BOM screens. setVO fills the title,
 * button states, cost fields, general pane and table from a
 * DisassembleWorkOrderItemPartDetailResult. Every button handler, menu item and retrieveVO later
 * reads keys from that stored result, so setVO must run with a non-null value before any of them
 * is used. The table renderer colours cells by their position in the list that
 * getPartDetailTableAttributes builds. Printing uses the setting pane and generator pair that the
 * PrintableDetailUI methods return.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BillPK;
import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderItemPartDetailItemResult;
import bb.common.DisassembleWorkOrderItemPartDetailResult;
import bb.common.DisassembleWorkOrderReceivingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.swing.renderer.WorkOrderPartIssueDetailRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.receiving.DisassembleWorkOrderReceiveUI;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.DisassembleWorkOrderItemActionManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.VisibleFilter;

public class DisassembleWorkOrderItemPartDetailUI extends ClientUI implements DetailUI,
		PrintableDetailUI
{
	JPanel mainPane = new JPanel(new BorderLayout());

	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit|close");

	private DisplayTextField txtIssuedAvgCost = new DisplayTextField();

	private DisplayTextField txtBOMAvgCost = new DisplayTextField();

	private DisplayTextField txtBOMStdCost = new DisplayTextField();

	HyperElementTable table = getPartDetailTable();

	JPanel tablePane = new JPanel(new BorderLayout());

	JButton btnIssue = new BB2UIButton(WareHouseUtil.getString("WorkOrderIssueUI.2IssueParts"));

	/**
	 * Receives the same result object in setVO and sits above the table.
	 */
	DisassembleWorkOrderItemPartDetailGeneralPane generalPane = new DisassembleWorkOrderItemPartDetailGeneralPane();

	/**
	 * Field initializers run in the order they are written, so the three cost text fields must be
	 * declared above this line. Otherwise createTotalPane would add null components.
	 */
	JPanel totalPane = createTotalPane();

	/**
	 * Holds the last non-null value passed to setVO. It is null until then, and every action that
	 * reads it depends on it being set.
	 */
	DisassembleWorkOrderItemPartDetailResult result;

	/**
	 * Set only by getConcretSettingPane and read by getConcretGenerator, so the setting pane must
	 * be requested first or the generator receives null.
	 */
	DisassembleWorkOrderItemPartDetailUIPrintSettingPane settingPane = null;

	private JButton btnReceive = new BB2UIButton(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.Receive"));

	private boolean hasFilter = false;

	/**
	 * Passed to the print generator together with hasFilter. It reads each row's user object as an
	 * item result.
	 */
	VisibleFilter visibleFilter = new VisibleFilter()
	{
		@Override
		public boolean isVisible(Element node)
		{
			DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
					.getUserObject();
			return true;
		}
	};

	/**
	 * Builds the layout and wires the listeners only. No data is shown until setVO is called.
	 */
	public DisassembleWorkOrderItemPartDetailUI()
	{
		init();
		ClientUtil.setupWindow(this);

	}

	/**
	 * Lays out one row of label and value pairs, with the labels in the even columns and the value
	 * fields in the odd ones. The two BOM cost values are wrapped in PermissionPanel under
	 * VIEW_INVENTORY_COST.
	 */
	private JPanel createTotalPane()
	{

		TableLayoutEx layout = new TableLayoutEx(
				new double[]
				{ -2, -1, -2, -1, -2, -1 },
				new double[] { -2 },
				5,
				5);

		JPanel mainPane = new JPanel(layout);

		mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderUIGeneralPane.BOMAvgCost")), "0,0");
		mainPane.add(new PermissionPanel("VIEW_INVENTORY_COST", txtBOMAvgCost), "1,0");

		mainPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailUI.BOMStdCost")),
				"2,0");
		mainPane.add(new PermissionPanel("VIEW_INVENTORY_COST", txtBOMStdCost), "3,0");

		mainPane.add(new JLabel("ReceivedAvgCost"), "4,0");
		mainPane.add(txtIssuedAvgCost, "5,0");

		return mainPane;
	}

	private void init()
	{

		// Insets the content ten pixels on the left and right, and not at the top or bottom.
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		// Added without a constraint, so BorderLayout places the table pane in the centre, under
		// the general pane.
		mainPane.add(tablePane);
		mainPane.add(generalPane, BorderLayout.NORTH);

		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePane.add(totalPane, BorderLayout.SOUTH);

		buttonPane.getLeftButtonPane().add(btnIssue);
		buttonPane.getLeftButtonPane().add(btnReceive);

		buttonPane.getLeftButtonPane().add(new RelateButton());

		btnIssue.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// The issuing record is looked up by the work order number alone, not by the
					// item number. If it returns null the click does nothing and shows no message.
					DisassembleWorkOrderIssuingResult issresult = WarehouseServerActionManager
							.getInstance()
							.getDisassembleWorkOrderItemIssuingResult(
									result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber());
					if (issresult != null)
					{

						DisassembleWorkOrderItemActionManager
								.showDisassembleWorkOrderIssueUI(
										DisassembleWorkOrderItemPartDetailUI.this,
										issresult.getOrderNumber());

					}
				}
				catch (ServerActionException se)
				{
					ClientUtil.showException(DisassembleWorkOrderItemPartDetailUI.this, se);
				}
			}
		});

		btnReceive.addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Each failure case below stops with its own message: no receiving record,
					// order on hold, or a null or empty list of items to receive. Only a record
					// that passes all three opens the receive tab with this screen as its parent.
					DisassembleWorkOrderReceivingResult vo = WarehouseServerActionManager
							.getInstance()
							.getDisassembleWorkOrderReceivingResult(
									result.getDisassembleWorkOrderItemPk(), false);
					if (vo == null)
					{
						CommonUI.showNoData(DisassembleWorkOrderItemPartDetailUI.this);
						return;
					}
					if (vo.isHold())
					{
						CommonUI.showMessage(DisassembleWorkOrderItemPartDetailUI.this, WareHouseUtil
								.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
						return;
					}
					if ((vo.getDisassembleWorkOrderReceivingItems() == null)
							|| vo.getDisassembleWorkOrderReceivingItems().isEmpty())
					{
						CommonUI.showMessage(DisassembleWorkOrderItemPartDetailUI.this, WareHouseUtil
								.getString("ReceivingHomeReceiveFromWOPane.NoRecordstoreceive"));
						return;
					}
					else
					{
						DisassembleWorkOrderReceiveUI ui = new DisassembleWorkOrderReceiveUI(
								DisassembleWorkOrderItemPartDetailUI.this);
						ui.setVO(vo);
						AbstractMainUI.getInstance().showTab(ui);

					}

				}
				catch (ServerActionException se)
				{
					ClientUtil.showException(DisassembleWorkOrderItemPartDetailUI.this, se);
				}
			}
		});

		buttonPane.getUpdateButton().addActionListener(new ActionListener()
		{

			@Override
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					DisassembleWorkOrderItemPartDetailEditUI ui = new DisassembleWorkOrderItemPartDetailEditUI();
					// The edit tab gets a fresh copy from the server rather than this screen's
					// result object, so it starts from the current server state.
					DisassembleWorkOrderItemPartDetailResult newResult = WorkOrderServerActionManager
							.getInstance().getDwoPartDetailResult(
									result.getDisassembleWorkOrderItemPk());
					ui.setVO(newResult);
					AbstractMainUI.getInstance().showTab(ui);
				}
				catch (ServerActionException e1)
				{
					ClientUtil.showException(DisassembleWorkOrderItemPartDetailUI.this, e1);
				}
			}
		});

	}

	public void setVO(DisassembleWorkOrderItemPartDetailResult result)
	{
		// A null argument is ignored, so the screen keeps showing whatever it showed before.
		if (result == null)
		{
			return;
		}

		this.result = result;
		// The title joins order and item numbers with a dot, so order 100, item 2 gives "100.2"
		// followed by two spaces and the localized part detail label.
		setTitle(result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderNumber() + "."
				+ result.getDisassembleWorkOrderItemPk().getDisassembleWorkOrderItemNumber()
				+ "  "
				+ WorkOrderUtil.getString("WorkOrderItemPartDetailUI.PartDetail"));
		String status = result.getStatus();
		// A closed order disables issue, receive and edit. Any other status enables them
		// again, so reusing the screen for another order restores them.
		boolean open = !status.equalsIgnoreCase("CLOSED");
		btnReceive.setEnabled(open);
		btnIssue.setEnabled(open);
		buttonPane.getUpdateButton().setEnabled(open);
		// The field labelled as received average cost is filled from getReceivedCost, even though
		// its variable name says issued.
		txtBOMAvgCost.setText(ClientUtil.getNumberString(result.getBomCost()));
		txtIssuedAvgCost.setText(ClientUtil.getNumberString(result.getReceivedCost()));
		txtBOMStdCost.setText(ClientUtil.getNumberString(result.getBomStdCost()));

		generalPane.setVO(result);
		// The table shows result.getItems() as rows. The prepareRenderer override below casts each
		// row's user object to an item result.
		table.installTableData(result.getItems());
	}

	@Override
	public PrintSettingPane getConcretSettingPane()
	{
		// Each call creates a new setting pane and stores it for the next getConcretGenerator
		// call.
		return settingPane = new DisassembleWorkOrderItemPartDetailUIPrintSettingPane(this);
	}

	@Override
	public TemplateGenerator getConcretGenerator()
	{
		return new DisassembleWorkOrderItemPartDetailUIPrintGenerator(settingPane, hasFilter,
				visibleFilter);
	}

	/**
	 * A popup button whose four menu items each open a BOM view for the header part of the stored
	 * result. Each item builds its BillPK at click time, so it always uses the result from the
	 * latest setVO.
	 */
	class RelateButton extends JPopupButton
	{
		public RelateButton()
		{
			init();
		}

		private void init()
		{
			JMenuItem OnHandMenuItem = new JMenuItem(
					EngineeringUtil.getString("BomUI.OnHand"),

					IconStore.BB2UIBUTTON_ICON);
			OnHandMenuItem.setMnemonic('O');
			OnHandMenuItem.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					// On-hand and shortage views get a key built from part number and part type.
					// The sales part list and BOM cost views below pass the part key to the BillPK
					// constructor whole.
					BomActionManager.showBomOnHand(DisassembleWorkOrderItemPartDetailUI.this,
							new BillPK(result.getPartPk().getPartNumber(),
									result.getPartPk().getPartType()));
				}
			});
			getPopupMenu().add(OnHandMenuItem);

			JMenuItem shortageMenuItem = new JMenuItem(
					EngineeringUtil.getString("BomUI.Shortages"),

					IconStore.BB2UIBUTTON_ICON);
			shortageMenuItem.setMnemonic('S');
			shortageMenuItem.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					BomActionManager.showBomShortage(DisassembleWorkOrderItemPartDetailUI.this,
							new BillPK(result.getPartPk().getPartNumber(), result.getPartPk()
									.getPartType()));
				}
			});
			getPopupMenu().add(shortageMenuItem);

			JMenuItem salesPartListMenuItem = new JMenuItem(
					EngineeringUtil.getString("BomUI.Sales_Part_List"),

					IconStore.BB2UIBUTTON_ICON);
			salesPartListMenuItem.setMnemonic('L');
			salesPartListMenuItem.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					BomActionManager.showSalesPartList(DisassembleWorkOrderItemPartDetailUI.this,
							new BillPK(result.getPartPk()));
				}
			});
			getPopupMenu().add(salesPartListMenuItem);

			JMenuItem bOMbyCostMenuItem = new JMenuItem(
					EngineeringUtil.getString("BomUI.BOMCOST"),

					IconStore.BB2UIBUTTON_ICON);
			bOMbyCostMenuItem.setMnemonic('B');
			bOMbyCostMenuItem.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					BomActionManager.showBOMbyCost(DisassembleWorkOrderItemPartDetailUI.this,
							new BillPK(result.getPartPk()));
				}
			});
			getPopupMenu().add(bOMbyCostMenuItem);
			setMnemonic('R');
			setIcon(IconStore.BB2UIBUTTON_ICON);
			setText(EngineeringUtil
					.getString("PartUIWhereUsedPopupButton.Button.Related_Informations"));
		}
	}

	public HyperElementTable getPartDetailTable()
	{
		HyperElementTable partDetailTable = new HyperElementTable()
		{
			@Override
			public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
			{
				Component component = super.prepareRenderer(renderer, row, col);
				// Reads the row through the outer table field, which holds this same table once
				// the field initializer has finished, and rendering only happens after that.
				BB2Node node = (BB2Node) DisassembleWorkOrderItemPartDetailUI.this.table.getElementByRowIndex(row);
				DisassembleWorkOrderItemPartDetailItemResult result = (DisassembleWorkOrderItemPartDetailItemResult) node
						.getUserObject();

				int columnIndexAdjustment = 0;
				boolean checkColumnVisible = getCheckColumn().isVisible();

				// a visible check column shifts all data columns one to the right
				if (checkColumnVisible)
				{
					columnIndexAdjustment++;
				}

				// Column offsets count positions in the list built by
				// getPartDetailTableAttributes, starting at 0. Offset 5 is the quantity attribute.
				// Inserting, removing or reordering an attribute ahead of 5 or 17 moves these
				// highlights onto another column.
				if (col == (5 + columnIndexAdjustment)
						&& result.getQuantity().compareTo(result.getReceivedQuantity()) != 0)
				{
					// A selected row keeps its selection colour, so a quantity mismatch is marked
					// only on unselected rows.
					if (!node.isSelected())
					{
						component.setBackground(ColorStore.BACKGROUND_HIGHLIGHT_FIELD);
					}

				}

				// Offset 17 is the received cost attribute, which is in the list only when the
				// user has cost permission. That is why the same permission is checked here. For
				// example, with the check column visible and a cost of 0.00, column 18 gets the
				// warning background even on a selected row. A null cost is never marked.
				if (col == (17 + columnIndexAdjustment)
						&& result.getCost() != null
						&& result.getCost().compareTo(BigDecimal.ZERO) == 0
						&& PermissionPanel.haveCostPermission())
				{
					component.setBackground(ColorStore.BACKGROUND_WARNING_FIELD);
				}
				return component;
			}
		};

		// Passes false, so the received cost column cannot be edited on this screen.
		partDetailTable.registerElementClassAttributes(getPartDetailTableAttributes(false));
		partDetailTable.initExtendColumn();
		partDetailTable.setEditable(true);
		return partDetailTable;
	}

	/**
	 * Builds the column list in display order, and the renderer offsets above depend on that
	 * order. isEdit only changes whether the received cost column can be edited. The received
	 * locations column is editable in both cases and uses the map renderer and editor by class
	 * name.
	 */
	public static ArrayList<ElementAttribute> getPartDetailTableAttributes(boolean isEdit)
	{

		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable
				.createClientProperty("bb2.receiveVo.pk.itemNumber",
						WorkOrderUtil.getString("WOPartDetail.itemNumber"), false,
						new CenteredRenderer()));
		att.add(HyperElementTable.createClientProperty(
				"bb2.Object:bb.common.BB2Part:partPk+partFrom",
				WorkOrderUtil.getString("WOPartDetail.partNum"), false,
				new BB2PartWithoutPARenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.receiveVo.partType",
				WorkOrderUtil.getString("SetupWOItem.Type"), false, new CenteredRenderer()));
		ElementAttribute elementAttribute = HyperElementTable
				.createClientProperty("bb2.description",
						WorkOrderUtil.getString("WOPartDetail.Description"), false);
		elementAttribute.setExtraWidthAssignable(true);
		att.add(elementAttribute);

		elementAttribute = HyperElementTable.createClientProperty("bb2.receiveVo.comments",
				WorkOrderUtil.getString("WOPartDetail.Comments"), false);
		elementAttribute.setExtraWidthAssignable(true);
		att.add(elementAttribute);

		att.add(HyperElementTable.createClientProperty("bb2.quantity",
				WorkOrderUtil.getString("WOPartDetail.Qty"), false, new RightRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.receivedQuantity",
				WorkOrderUtil.getString("DWOPartDetail.AsmQty"), false, new RightRenderer()));

		att.add(HyperElementTable
				.createClientProperty("bb2.receiveVo.locations",
						WorkOrderUtil.getString("WOPartDetail.ReceivedLocation"), true,
						null, MapRenderer.class.getName(), MapEditor.class.getName()));
		att.add(HyperElementTable.createClientProperty("bb2.onhand",
				WorkOrderUtil.getString("WOPartDetail.OnHand"), false, new OnHandRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.onorder",
				WorkOrderUtil.getString("WOPartDetail.OnOrder"), false, new OnOrderRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.ondemand",
				WorkOrderUtil.getString("WOPartDetail.OnDemand"), false, new OnDemandRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.dateReceived",
				AccountingUtil.getString("ReceiverInfoVO.DateReceived"), false,
				new DateRenderer()));

		att.add(HyperElementTable
				.createClientProperty("bb2.receiveVo.lastDate",
						WorkOrderUtil.getString("WOPartDetail.LastDate"), false,
						new TimeWithoutTimeZoneRenderer()));

		att.add(HyperElementTable
				.createClientProperty("bb2.serial",
						WorkOrderUtil.getString("WOPartDetail.Serial"), false));
		att.add(HyperElementTable.createClientProperty("bb2.lot",
				WorkOrderUtil.getString("WOPartDetail.Lot"), false));
		att.add(HyperElementTable.createClientProperty("bb2.ref",
				WorkOrderUtil.getString("WOPartDetail.Ref"), false, new SingleRefDocRenderer()));

		att.add(HyperElementTable.createClientProperty("bb2.avgCost",
				WorkOrderUtil.getString("WOPartDetail.Cost"), false,
				new CostControlledDecimalRenderer()));

		// Without cost permission this column is left out, so the standard cost and detail columns
		// each move one position to the left.
		if (PermissionPanel.haveCostPermission())
		{
			att.add(HyperElementTable.createClientProperty("bb2.cost",
					WorkOrderUtil.getString("DWOPartDetail.ReceivedAvgCostPerUnit"), isEdit,
					new CostControlledDecimalRenderer()));
		}
		att.add(HyperElementTable.createClientProperty("bb2.stdCost",
				WorkOrderUtil.getString("WOPartDetail.StdCost"), false,
				new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.I18n:workorder:WOPartDetail.Detail",
				WorkOrderUtil.getString("WOPartDetail.Detail"), false,
				new WorkOrderPartIssueDetailRenderer()));

		return att;

	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException
	{
		// The key argument is ignored. The item is reloaded using the key of the result already
		// held, so setVO must have run first.
		return WorkOrderServerActionManager.getInstance().getDwoPartDetailResult(
				result.getDisassembleWorkOrderItemPk());
	}

	@Override
	public Object getLookUpPK(String text)
	{
		return null;
	}

	@Override
	public Object[] getTemplatePrintData()
	{
		// The print template receives the whole stored result as its only data object, or null if
		// setVO has never received a value.
		return new Object[] { result };
	}

	public HyperElementTable getTable()
	{
		return table;
	}

	public JPanel getGeneralPane()
	{
		return generalPane;
	}

}
