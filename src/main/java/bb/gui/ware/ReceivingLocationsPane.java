/*
 * Shows a received order item's part as a table of warehouse locations and lets the user split the
 * newly received quantity across them. setUIData loads the item, fills the on-hand and on-demand
 * summaries, and adds one row for each stored part or tool location. Each row is a BB2Node whose
 * client properties hold location, on-hand, average cost and new quantity under the static keys. A
 * property-change listener on the table's data box checks each nonzero new-quantity edit against
 * the quantities of this pane and of recPane.orderPane, and sets a rejected row back to zero.
 * getReceiverItemSetails turns the accepted rows into receiver detail agents, and the shared
 * isUpdate flag keeps the listener from checking the values it writes back itself.
 */
package bb.gui.ware;

import bb.common.BB2Part;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.PartOnhandVO;
import bb.common.PartPK;
import bb.common.PartVO;
import bb.common.ReceiverItemDetailAgent;
import bb.common.ReceivingItemResult;
import bb.common.ToolOnhandVO;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.browserpane.OnDemandBrowserPane;
import bb.gui.swing.browserpane.OnHandBrowserPane;
import bb.gui.ware.receiving.OnLoanReceiveItemPane;
import bb.gui.ware.receiving.OnLoanReceiveUI;
import bb.gui.ware.receiving.PurchaseOrderReceiveItemPane;
import bb.gui.ware.receiving.PurchaseOrderReceiveUI;
import bb.gui.ware.receiving.RmaReceiveItemPane;
import bb.gui.ware.receiving.RmaReceiveUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.ElementAttribute;
import twaver.table.TElementTable;

@SuppressWarnings("serial")
public class ReceivingLocationsPane extends JPanel implements IAddPartOnhandUI {
	/**
	 * Each override only returns what the superclass gives, so the table draws, edits and sizes as
	 * a plain HyperElementTable.
	 */
	HyperElementTable table = new HyperElementTable() {

		@Override
		public Component prepareEditor(TableCellEditor editor, int row, int column) {
			 Component c = super.prepareEditor(editor, row, column); 		       
			 return c; 
		}
		  
		@Override
		public Component prepareRenderer(TableCellRenderer renderer,int row, int col) {
			  Component c = super.prepareRenderer(renderer, row, col); 
			  return c; 
		      
		}
		    
		@Override
		public Dimension getPreferredSize() {
			Dimension d = super.getPreferredSize();
		    return d; 
		}
	};

	/**
	 * One row of five cells, which init fills from "0,0" to "4,0" with the button pane, the
	 * on-hand label and pane, and the on-demand label and pane.
	 */
	JPanel topPane = new JPanel(new TableLayoutEx(new double[] {
			-2.0, -2.0, -1.0, -2.0,
			-1.0 }, new double[] { -2.0 }, 5, 5));

	JLabel lbOnhand = new JLabel();
	OnHandBrowserPane txtOnhand = new OnHandBrowserPane();

	JLabel lbOnDemand = new JLabel(WareHouseUtil.getString("ReceivingLocationsPane.TotalOnDemand"));
	OnDemandBrowserPane txtOnDemand = new OnDemandBrowserPane();

	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 1));
	JPanel optionPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 1));
	AddButton btnAddLocation = new AddButton();
	/**
	 * Item loaded by setUIData; the edit listener, btnAddLocation_actionPerformed and
	 * checkOneLocationContainTwoParts all read it, so a row must not be edited before it is set.
	 */
	ReceivingItemResult vo = null;
	/**
	 * qty and qtyReceived are copied from the item and feed the remaining-quantity check at the
	 * end of the edit listener.
	 */
	BigDecimal qty = null;
	BigDecimal qtyReceived = null;
	boolean canReceiveAll;
	/**
	 * When true, negative and nonzero quantities are allowed where other receipts only take
	 * positive ones, and the minimum shown in range messages is not clamped to zero.
	 */
	boolean isWO;
	ReceivingToPane recPane;
	/**
	 * Set true around the listener's own write-backs so that those changes return at once. The
	 * on-hand rollback does not set it, so a nonzero old value restored there is checked again.
	 */
	private boolean isUpdate = false;
	/**
	 * Assigned after init(), but it is only read inside the edit listener, so it is in place
	 * before any edit arrives.
	 */
	private boolean needIR = true;
	private boolean needTracking = true;

	public ReceivingLocationsPane(boolean isWO, ReceivingToPane recPane) {
		this(isWO, recPane, true, true);
	}

	public ReceivingLocationsPane(boolean isWO, ReceivingToPane recPane, boolean needIR) {
		this(isWO, recPane, needIR, true);
	}

	/**
	 * initTable must run before init, because init puts the table in its scroll pane and adds
	 * listeners to the table's data box.
	 */
	public ReceivingLocationsPane(boolean isWO, ReceivingToPane recPane, boolean needIR, boolean needTracking) {
		this.recPane = recPane;
		this.isWO = isWO;
		this.needTracking = needTracking;
		initTable();

		init();

		this.needIR = needIR;
	}

	/**
	 * A null item is ignored and leaves the earlier state as it was. Elements of getPartLocations
	 * that are neither PartOnhandVO nor ToolOnhandVO add no row.
	 */
	public void setUIData(ReceivingItemResult item) {
		if (item == null)
			return;
		this.vo = item;
		this.qty = item.getQuantity();
		this.qtyReceived = item.getQuantityReceived();
		this.canReceiveAll = item.isItemReceivableAll();

		txtOnhand.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()), item.getTotalOnhand());
		txtOnDemand.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()), item.getTotalOnDemand());
		table.putClientProperty("partPk", this.vo.getPartPk());
		
		// The new-quantity editor becomes a tracking-number editor only when tracking is on for
		// the company, the item is traceable and this pane was built with needTracking.
		if (CompanySettingServerActionManager.getInstance().isEnableTracking() && vo.isTraceable()
				&& needTracking) {
			table.getColumnByName(NEW_QUANTITY).setCellEditor(new TrackingNumberEditor(true, true));
		}

		table.setGridColor(Color.LIGHT_GRAY);
		for (Object o : item.getPartLocations()) {
			if (o instanceof PartOnhandVO) {
				// This local vo hides the field of the same name inside the loop.
				PartOnhandVO vo = (PartOnhandVO) o;
				addLocation(vo.getPk().getLocation(), vo.getOnHandQuantity(), vo.getAverageCost());
			}
			if (o instanceof ToolOnhandVO) {
				ToolOnhandVO vo = (ToolOnhandVO) o;
				addLocation(vo.getPk().getLocation(), vo.getOnHandQuantity(), vo.getAverageCost());
			}
		}
	}

	/**
	 * Gives back the location of the first row in the data box, turned into text by concatenation,
	 * so a row without a location yields "null". The method returns a real null only when the
	 * table has no rows.
	 */
	public String getFirtFindLocation() {
		for (Iterator i = table.getDataBox().getAllElements().iterator(); i.hasNext();) {
			Object o = i.next();
			BB2Node node = (BB2Node) o;
			return node.getClientProperty(LOCATION) + "";
		}
		return null;
	}

	/**
	 * Rows with a null quantity are skipped. A work order keeps any nonzero quantity, and other
	 * receipts keep only positive ones, so -2 is kept when isWO and dropped otherwise. The
	 * tracking log comes from the "agnets" property set by the tracking editor.
	 */
	public Collection<ReceiverItemDetailAgent> getReceiverItemDetails() {
		List<ReceiverItemDetailAgent> list = new ArrayList<ReceiverItemDetailAgent>();
		for (Object o : table.getDataBox().getAllElements()) {
			BB2Node node = (BB2Node) o;
			BigDecimal qtyRec = (BigDecimal) node.getClientProperty(NEW_QUANTITY);
			if (qtyRec != null) {
				boolean canReceive = (isWO && qtyRec.compareTo(BigDecimal.ZERO)!=0)|| (!isWO && qtyRec.compareTo(BigDecimal.ZERO) > 0);
				if (canReceive) {
					ReceiverItemDetailAgent detail = new ReceiverItemDetailAgent();
					detail.setReceivedQty(qtyRec);
					detail.setLocation((String) node.getClientProperty(LOCATION));
					detail.setTrackingLog((Set) node.getClientProperty("agnets"));
					list.add(detail);
				}
			}
		}
		return list;
	}

	/**
	 * Adds up the new quantity of every row. elementAdded and addLocation give each row ZERO, so
	 * the sum never meets a missing value from rows added here.
	 */
	public BigDecimal getNewRecQty() {
		BigDecimal result = BigDecimal.ZERO;
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node element = (BB2Node) it.next();

			result = result.add((BigDecimal) element.getClientProperty(NEW_QUANTITY));
		}
		return result;
	}

	/**
	 * Same sum as getNewRecQty but skips the given node, compared by identity.
	 */
	public BigDecimal getNewRecQtyExcept(BB2Node node) {
		BigDecimal result = BigDecimal.ZERO;
		Iterator it = table.getDataBox().iterator();
		while (it.hasNext()) {
			BB2Node element = (BB2Node) it.next();
			if (node == element) {
				continue;
			}

			result = result.add((BigDecimal) element.getClientProperty(NEW_QUANTITY));
		}
		return result;
	}

	private void init() {
		lbOnhand.setText(WareHouseUtil.getString("ReceivingLocationsPane.TotalOnHand"));
		btnAddLocation.setText(WareHouseUtil.getString("ReceivingLocationsPane.2AddLocation"));
		setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("ReceivingLocationsPane.WarehouseLocations"),
				new Insets(0, 0, 0, 0)));

		this.setLayout(new BorderLayout());
		this.add(topPane, BorderLayout.NORTH);

		JPanel tableParent = new JPanel(new BorderLayout());
		// The preferred height is fixed at 150 pixels whatever the row count, so the table scrolls
		// instead of growing the pane.
		JScrollPane scroll = new JScrollPane() {
			public Dimension getPreferredSize() {
				Dimension d = super.getPreferredSize();
				d.height = 150;
				return d;
			}
		};

		scroll.getViewport().add(table);

		tableParent.add(scroll, BorderLayout.CENTER);
		this.add(tableParent, BorderLayout.CENTER);

		btnAddLocation.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				btnAddLocaiton_actionPerformed(e);
			}
		});

		buttonPane.add(optionPane);
		buttonPane.add(btnAddLocation);

		topPane.add(buttonPane, "0,0");

		topPane.add(lbOnhand, "1,0");
		topPane.add(txtOnhand, "2,0");

		topPane.add(lbOnDemand, "3,0");
		topPane.add(txtOnDemand, "4,0");

		// Every row added, including one that already carries a quantity, starts with a new
		// quantity of zero.
		table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
			public void elementAdded(DataBoxEvent e) {
				e.getElement().putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
			};
		});

		// Client-property changes reach this listener under the name "CP:" plus the key. Only
		// nonzero new quantities are checked, in this order: branch prefix, on-hand, work-order
		// issue, IR number, total range, sign, and remaining quantity. Each rejection shows a
		// message and returns.
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equalsIgnoreCase("CP:" + NEW_QUANTITY)
						&& ((BigDecimal) evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0) {

					if (isUpdate) {
						return;
					}

					BB2Node node = (BB2Node) evt.getSource();
					BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
					boolean canContinue = true;
					// With branch warehouses, every row with a nonzero quantity must share its
					// location's first character, compared without case. For example, "A12" and
					// "a07" pass, while "A12" and "B03" are refused. An empty location on either
					// side skips the comparison.
					if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
						for (Object o : table.getDataBox().getAllElements()) {
							BB2Node item = (BB2Node) o;
							if (node == item)
								continue;
							if (item.getClientProperty(NEW_QUANTITY) != null
									&& BigDecimal.ZERO.compareTo(((BigDecimal) item.getClientProperty(NEW_QUANTITY))) != 0) {
								String itemLocation = (String) item.getClientProperty(LOCATION);
								String location = (String) node.getClientProperty(LOCATION);
								if (!location.isEmpty() && !itemLocation.isEmpty()) {
									if (!location.substring(0, 1).equalsIgnoreCase(itemLocation.substring(0, 1))) {
										canContinue = false;
										break;
									}
								}
							}
						}
					}

					BigDecimal oldValue = (BigDecimal) evt.getOldValue();
					String displayName = table.getColumnByName(NEW_QUANTITY).getDisplayName();
					BigDecimal onHand = (BigDecimal) node.getClientProperty(ONHAND_QUANTITY);

					if (!canContinue) {
						CommonUI.showMessage(table,  GeneralUtil.getString("General.Invalid") +  GeneralUtil.getBlank() + displayName);
						isUpdate = true;
						node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
						node.putClientProperty("agnets", null);
						isUpdate = false;
						return;
					}

					// A new quantity that would take a location below zero on hand is put back to
					// the old value. No further checks run after that.
					if (qtyNew.add(onHand).compareTo(BigDecimal.ZERO) < 0) {
						CommonUI.showMessage(table,  GeneralUtil.getString("General.Invalid") +  GeneralUtil.getBlank() + displayName);
						node.putClientProperty(NEW_QUANTITY, oldValue);
						return;
					}

					// A work-order item that is not receivable, or whose minimum and maximum are
					// both zero, must be issued before it can be received.
					if (isWO && (!vo.isItemReceivable() || (vo.getMaxReceived().compareTo(BigDecimal.ZERO) == 0 && vo.getMinReceived().compareTo(BigDecimal.ZERO) == 0))) {
						CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.IssueBeforeReceive"), true);
						isUpdate = true;
						node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
						node.putClientProperty("agnets", null);
						isUpdate = false;
						return;
					}
					// The event fires after the value is stored, so getNewRecQty already includes
					// qtyNew, and otherQty is everything except this edit.
					BigDecimal totalNewRecQty = getNewRecQty().add(recPane.orderPane.getNewRecQty());
					// Both limits are rounded half-up to four places, matching the four decimals
					// in the range message.
					BigDecimal maxReceived = vo.getMaxReceived().setScale(4, BigDecimal.ROUND_HALF_UP);
					BigDecimal minReceived = vo.getMinReceived().setScale(4, BigDecimal.ROUND_HALF_UP);
					BigDecimal otherQty = totalNewRecQty.subtract(qtyNew);
					// Receiving is blocked when the company requires an IR number, the item has
					// none, its quantity is positive, the part or tool is not exempt from
					// inspection and the new quantity is positive. If the settings lookup fails,
					// the error is shown and the edit goes on to the next checks.
					if (needIR) {
						try {
							CompanyVO co = CompanySettingServerActionManager.getInstance().getCompanySettings();
							if (co.isReceiveNeedIr()
									&& ClientUtil.isNullObject(vo.getIrNumber())
									&& vo.getQuantity().compareTo(BigDecimal.ZERO) > 0
									&& !Constant.IRType.ExemptingFromInspection.equals(getIrType(vo.getPartPk(), vo.getPartFrom()))
									&& qtyNew.compareTo(BigDecimal.ZERO) > 0) {
								CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.IRNumberRequired"), true);
								isUpdate = true;
								node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
								node.putClientProperty("agnets", null);
								isUpdate = false;
								return;
							}
						} catch (ServerActionException e1) {
							ClientUtil.showException(e1);
						}
					}
					// qty checking
					if (totalNewRecQty.compareTo(minReceived) < 0 || totalNewRecQty.compareTo(maxReceived) > 0) {
						BigDecimal minQty = minReceived.subtract(otherQty);
						if (minQty.compareTo(BigDecimal.ZERO) < 0 && (!isWO))
							minQty = BigDecimal.ZERO;
						CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.TheTotalReceiveQtyShouldbetween",
								new Object[] { ClientUtil.getNumberString(minQty, 4),
										ClientUtil.getNumberString(maxReceived.subtract(otherQty), 4) }), true);

						isUpdate = true;
						node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
						node.putClientProperty("agnets", null);
						isUpdate = false;
						return;
					}

					if (!isWO && qtyNew.compareTo(BigDecimal.ZERO) < 0) {
						CommonUI.showMessage(table,  WareHouseUtil.getString("ReceivingLocationsPane.Invalideinput"), true);
						isUpdate = true;
						node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
						node.putClientProperty("agnets", null);
						isUpdate = false;
						return;
					}
					// Starts from what is still open on the order line, takes off the order pane's
					// new quantity, then takes off every other row here. For example, qty 10,
					// received 3, order pane 0 and other rows 2 give 5.
					BigDecimal temQty = qty.subtract(qtyReceived).subtract(recPane.orderPane.getNewRecQty());
					for (Iterator i = table.getDataBox().iterator(); i.hasNext();) {
						BB2Node element = (BB2Node) i.next();
						if (!element.equals(node))
							temQty = temQty.subtract((BigDecimal) element.getClientProperty(NEW_QUANTITY));
					}
					// When the item cannot be fully received, the edit must leave something open.
					// With 5 open, an edit of 5 is refused and an edit of 4 is kept.
					if (!canReceiveAll) {
						if (temQty.compareTo(qtyNew) <= 0) {
							CommonUI.showMessage(table, WareHouseUtil.getString("ReceivingLocationsPane.CanNotReceiveAllBecauseWOItemisnotissuedout",
									new String[] { vo.getOrderNumber(), vo.getOrderItemNumber() }), true);

							isUpdate = true;
							node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
							node.putClientProperty("agnets", null);
							isUpdate = false;
							return;
						}
					}
				}

			}

		});

		ClientUtil.setupWindow(this);
	}

	/**
	 * ClientUtil.addLocation asks for a location, using this pane as its IAddPartOnhandUI. A
	 * non-null result goes to the four-argument addLocation, which copies it to the other item
	 * panes of the same part.
	 */
	public void btnAddLocaiton_actionPerformed(ActionEvent e) {
		BB2Part part = new BB2Part(vo.getPartPk(), vo.getPartFrom());
		String location = ClientUtil.addLocation(this, ReceivingLocationsPane.this, part, this.table);
		if (location != null) {
			addLocation(part, location, BigDecimal.ZERO, BigDecimal.ZERO);
		}
	}

	/**
	 * Matches without case against each row's property; a row without that property never matches.
	 */
	private boolean isValueExist(String property, String value) {
		for (Object node : table.getDataBox().getAllElements()) {
			Object tempValue = ((Element) node).getClientProperty(property);
			if (value.equalsIgnoreCase((String) tempValue)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true when the warning setting is off, when the location holds nothing, or when every
	 * record there is this item's own part number and type, compared without case.
	 */
	@Override
	public boolean checkOneLocationContainTwoParts(String location) {
		try {
			CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
			if (company.isWarningWhenTwoPartInOneLocation()) {
				Collection<PartOnhandVO> result = WarehouseServerActionManager.getInstance().findPartOnHandByLocation(location);
				if (result != null && result.size() > 0) {
					// Returns at the first on-hand record that belongs to a different part number
					// or type. The user's answer (Yes means go on) decides the result. If the
					// server fails, the location is refused.
					for (PartOnhandVO other : result) {
						if (!other.getPk().getPartNumber().equalsIgnoreCase(vo.getPartPk().getPartNumber())
								|| !other.getPk().getPartType().equalsIgnoreCase(vo.getPartPk().getPartType())) {
							if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(this,
									EngineeringUtil.getString("UpdatePartOnHandUI.TwoPartInOneLocation", new String[] { other.getPk().getLocation(),
											other.getPk().getPartNumber() + "." + other.getPk().getPartType() })
									, JOptionPane.YES_NO_OPTION)) {
								return true;
							} else {
								return false;
							}
						}
					}
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
			return false;
		}
		return true;
	}

	@Override
	public String getLocationKey() {
		return null;
	}

	/**
	 * A new row starts like one from addLocation: on-hand, cost and new quantity are all zero.
	 */
	@Override
	public BB2Node getNewNode(String location) {
		BB2Node node = new BB2Node();
		node.putClientProperty(LOCATION, location);
		node.putClientProperty(ONHAND_QUANTITY, BigDecimal.ZERO);
		node.putClientProperty(AVERAGE_COST, BigDecimal.ZERO);
		node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
		return node;
	}

	@Override
	public boolean hasBB2Prefix() {
		return true;
	}

	/**
	 * Columns in order are location, on-hand, an optional average cost, the new quantity and a
	 * receive-gap text column. Only the new-quantity column is created editable.
	 */
	private void initTable() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		ElementAttribute attribute = HyperElementTable.createClientProperty(LOCATION, WareHouseUtil.getString("QaTable.Location"), false);
		attribute.setRowPackParticipable(true);
		attribute.setExtraWidthAssignable(true);
		attributes.add(attribute);

		attribute = HyperElementTable.createClientProperty(ONHAND_QUANTITY,
				WareHouseUtil.getString("ReceivingLocationsPane.OnHand"), false, BigDecimal.class, new NumberWithoutTailZeroRenderer());
		attribute.setRowPackParticipable(true);
		attributes.add(attribute);
		
		// The cost column appears only when costs are kept apart per warehouse, but every row
		// still stores an average cost.
		if(CompanySettingServerActionManager.getInstance().isSeparateCostBetweenWarehouse()){
			attributes.add(HyperElementTable.createClientProperty(AVERAGE_COST, EngineeringUtil.getString("PartOnhandUITable.AverageCost"),
					false, BigDecimal.class, new CostControlledDecimalRenderer()));
		}
		
		attribute = HyperElementTable.createClientProperty(NEW_QUANTITY, WareHouseUtil.getString("ReceivingLocationsPane.NewQtyRec"), true,
				BigDecimal.class, new RightRenderer());
		attribute.setRowPackParticipable(true);
		attributes.add(attribute);

		attribute = HyperElementTable.createClientProperty("bb2.text:" + WareHouseUtil.getString("ReceivingLocationsPane.ReceiveGap"),
				WareHouseUtil.getString("ReceivingLocationsPane.ReceiveGap"), false, new CenteredHyperRenderer());
		attributes.add(attribute);
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.setElementClass(BB2Node.class);
		table.initExtendColumn();
		table.setEditable(true);

		table.setFont(FontStyle.getInstance().getLargeFont());

		table.setRowHeight(40);
		// Puts this pane on the table under TrackingNumberDialog.PARENT, so code that holds only
		// the table can reach the pane.
		table.putClientProperty(TrackingNumberDialog.PARENT, this);
	}

	/**
	 * Adds one row to this pane's table with a zero new quantity, which elementAdded then sets
	 * again.
	 */
	public void addLocation(String location, BigDecimal onHand, BigDecimal avgCost) {

		BB2Node node = new BB2Node();

		node.putClientProperty(LOCATION, location);
		node.putClientProperty(ONHAND_QUANTITY, onHand);
		node.putClientProperty(AVERAGE_COST, avgCost);

		node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);
		table.getDataBox().addElement(node);
	}

	/**
	 * Adds nothing to this table. It looks up the enclosing receive window, and for
	 * purchase-order, RMA or on-loan receiving it finds every item pane of the same part. When
	 * there is more than one, it adds a new row with zero new quantity to each of the other panes'
	 * tables. Any other window type does nothing.
	 */
	public void addLocation(BB2Part part, String location, BigDecimal onHand, BigDecimal avgCost) {

		BB2Node node = new BB2Node();
		ClientUI ui = ClientUtil.getClientUIForComponent(this);
		if (ui instanceof PurchaseOrderReceiveUI) {
			PurchaseOrderReceiveUI pui = (PurchaseOrderReceiveUI) ui;
			ArrayList list = pui.getItemPanes().get(part);
			if (list.size() > 1) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					PurchaseOrderReceiveItemPane itemPane = (PurchaseOrderReceiveItemPane) it.next();
					TElementTable ttable = itemPane.getReceiveTable();
					if (ttable == this.table) {
						continue;
					}
					node = new BB2Node();

					node.putClientProperty(LOCATION, location);
					node.putClientProperty(ONHAND_QUANTITY, onHand);
					node.putClientProperty(AVERAGE_COST, avgCost);

					node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);

					ttable.getDataBox().addElement(node);
				}
			}
		} else if (ui instanceof RmaReceiveUI) {
			RmaReceiveUI pui = (RmaReceiveUI) ui;
			ArrayList list = pui.getItemPanes().get(part);
			if (list.size() > 1) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					RmaReceiveItemPane itemPane = (RmaReceiveItemPane) it.next();
					TElementTable ttable = itemPane.getRmaTable();
					if (ttable == this.table) {
						continue;
					}
					node = new BB2Node();

					node.putClientProperty(LOCATION, location);
					node.putClientProperty(ONHAND_QUANTITY, onHand);
					node.putClientProperty(AVERAGE_COST, avgCost);

					node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);

					ttable.getDataBox().addElement(node);
				}
			}
		} else if (ui instanceof OnLoanReceiveUI) {
			OnLoanReceiveUI pui = (OnLoanReceiveUI) ui;
			ArrayList list = pui.getItemPanes().get(part);
			if (list.size() > 1) {
				for (Iterator it = list.iterator(); it.hasNext();) {
					OnLoanReceiveItemPane itemPane = (OnLoanReceiveItemPane) it.next();
					TElementTable ttable = itemPane.getOnLoanTable();
					if (ttable == this.table) {
						continue;
					}
					node = new BB2Node();

					node.putClientProperty(LOCATION, location);
					node.putClientProperty(ONHAND_QUANTITY, onHand);
					node.putClientProperty(AVERAGE_COST, avgCost);

					node.putClientProperty(NEW_QUANTITY, BigDecimal.ZERO);

					ttable.getDataBox().addElement(node);
				}
			}
		}
	}

	/**
	 * These keys name the row client properties and also the table columns built in initTable, so
	 * a change to one must match the other.
	 */
	public static String LOCATION = "pk.location";
	public static String ONHAND_QUANTITY = "onHandQuantity";
	public static String AVERAGE_COST = "averageCost";
	public static String NEW_QUANTITY = "newQtyRec";

	public boolean isNeedIR() {
		return needIR;
	}
	
	/**
	 * Inventory parts are read from the engineering service and all others as tools from the
	 * manufacturing service. On a server error it shows the error and returns null, which the IR
	 * check treats as not exempt.
	 */
	private String getIrType(PartPK partPk, String partFrom) {
		try {
			if ("INVENTORY".equals(partFrom)) {
				PartVO part = EngServerActionManager.getInstance().findPart(partPk);
				return part.getIrType();
			} else {
				ToolVO tool = ManServerActionManager.getInstance().getToolByPk(partPk);
				return tool.getIrType();
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		return null;
	}
}
