/*
 * Shows a work order item as a lazily loaded tree of the work orders it references, either with
 * schedule and status columns or with issued and non-issued part cost columns. setRoot adds the
 * starting node. When a row with a non-empty status is expanded, the LazyLoader asks the work
 * order server for its referenced work order items and its issued parts. coverObject turns each
 * WorkOrderItemVO or WorkOrderItemIssueVO into a WorkOrderItemListResult row object.
 * getTableAttributes picks the columns from isShowCost and isPrint, and setGroupHead then groups
 * the cost columns by fixed position. Server queries use the parent UI's date range only when its
 * date type is ISSUEDATE; otherwise both dates stay null.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.BB2PartInventoryResult;
import bb.common.PartPK;
import bb.common.RefdocElement;
import bb.common.RefdocVO;
import bb.common.WorkOrderItemIssueVO;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.base.WiSeqAndWC;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.PartPrintPartTypeRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TDataBox;
import twaver.VisibleFilter;
import twaver.tree.LazyLoader;

public class WorkOrderCostTreeTable extends HyperTTreeTable {
	/**
	 * This is the table's own data box, cached in init. Every node is added both under its parent
	 * element and to this box.
	 */
	private TDataBox box;

	/**
	 * Decides the cost column set, the grouped header, whether child rows are named by part
	 * number, and whether issue rows are loaded at all.
	 */
	public boolean isShowCost = false;

	/**
	 * Both dates go to both server queries. They stay null unless filterDate copies them from the
	 * parent.
	 */
	private Date fromDate = null;

	private Date toDate = null;

	private WorkOrderCostUI parent;
		
	/**
	 * When true, the work order number column is left out. Only the boolean constructor sets it,
	 * and it must do so before getTableAttributes runs.
	 */
	private boolean isPrint = false;
	
	/**
	 * Used when detail is hidden. It keeps work order rows, which have a non-empty status, and
	 * hides issue rows, whose status coverObject sets to "".
	 */
	private VisibleFilter filter = new VisibleFilter() {
		public boolean isVisible(Element element) {
			return hasRefdoc1(element);
		}
	};

	/**
	 * parent must be assigned before filterDate, which reads its fields. isShowCost must be set
	 * before init, because setGroupHead and the lazy loader read the field.
	 */
	public WorkOrderCostTreeTable(boolean isShowCost, WorkOrderCostUI parent) {
		this.parent = parent;
		filterDate();
		this.isShowCost = isShowCost;
		registerElementClassAttributes(BB2Node.class,
				getTableAttributes(isShowCost));
		init();
	}

	public WorkOrderCostTreeTable() {
		this(false);
	}
	
	/**
	 * Used without a parent UI, so the dates stay null and the cost columns are never shown.
	 */
	public WorkOrderCostTreeTable(boolean isPrint) {
		this.isPrint = isPrint;
		isShowCost = false;
		registerElementClassAttributes(BB2Node.class,
		getTableAttributes(false));
		init();
	}

	public void setRoot(WorkOrderItemListResult result) {
		BB2Node node = new BB2Node();
		node.setUserObject(result);
		node.setName(result.getWoItemPk().getWorkOrderNumber() + "."
				+ result.getWoItemPk().getWorkOrderItemNumber());
		// The node goes straight into the box with no parent, so it becomes a root element.
		box.addElement(node);
		packColumns();
		// 把所有有下层的父WO全部展开
		expandAllNode();
		// Expanding every node first runs the lazy loader through the whole reachable hierarchy.
		// Collapsing afterwards leaves those children loaded but starts the tree closed.
		getTree().collapseAll();

	}

	public void showDetail(boolean showDetail) {
		if (showDetail) {
			// remove filter
			removeVisibleFilter(filter);
			expandAllNode();
		} else {
			// add filter
			removeVisibleFilter(filter);
			addVisibleFilter(filter);
		}
	}

	private void expandAllNode() {
		// The cast holds because every element this class adds is a BB2Node.
		List<BB2Node> nodes = (List<BB2Node>) getDataBox().getRootElements();
		for (BB2Node node : nodes)
			expandNode(node);
	}

	private void expandNode(BB2Node node) {
		getTree().expandAll(node);
		// Children exist here only because expandAll just made the loader fetch them. The
		// recursion goes as deep as the work order hierarchy.
		Iterator<BB2Node> it = node.children();
		while (it.hasNext()) {
			BB2Node child = it.next();
			expandNode(child);
		}
	}

	private void init() {
		// The box is cached first because the loader's addChildren calls add to it.
		box = getDataBox();
		getTree().setRootVisible(false);
		this.setElementIconGenerator();
		setElementClass(BB2Node.class);
		setRowHeight(20);
		this.initExtendColumn();
		// This runs after the columns are registered, because setGroupHead copies the column model
		// that already exists.
		setGroupHead();
		getColumnByName("table.column.tree").setDisplayName(
				WorkOrderUtil.getString("WorkOrderItemListResult.tree"));
		getTree().setLazyLoader(new LazyLoader() {
			public void load(Element element) {
				// Only work order rows load children. Other rows are just marked loaded, so they
				// are never fetched again.
				if (hasRefdoc1(element)) {
					Set<RefdocElement> refDoc = new HashSet<RefdocElement>();
					WorkOrderItemPK woItemPk = null;
					try {
						refDoc = (Set<RefdocElement>) ReflectUtil
								.getObjectBeanValue(element.getUserObject(),
										"refDoc1");
						woItemPk = (WorkOrderItemPK) ReflectUtil
								.getObjectBeanValue(element.getUserObject(),
										"woItemPk");
						// Issued parts are fetched for the item itself within the date range. The
						// referenced sub work orders are then fetched one at a time.
						Collection<WorkOrderItemIssueVO> issueList = WorkOrderServerActionManager.getInstance()
								.findWorkOrderItemWithWipIssues(woItemPk,
										fromDate, toDate);

						// Reflection may return a null set. In that case only issue rows, if any,
						// are added.
						if (refDoc != null) {
							for (RefdocElement ref : refDoc) {
								WorkOrderItemVO wo = WorkOrderServerActionManager
										.getInstance()
										.getWorkOrderItemWithWIById(
												new WorkOrderItemPK(ref
														.getOrderNumber(), ref
														.getItemNumber()),
												fromDate, toDate);
								if (isShowCost == true) {
									for (Iterator<WorkOrderItemIssueVO> it = issueList
											.iterator(); it.hasNext();) {
										WorkOrderItemIssueVO issueVO = it
												.next();
										if (wo == null)
											continue;
										if (issueVO.getPartNumber().equals(
												wo.getPartNumber())
												&& issueVO.getPartType()
														.equals(
																wo
																		.getPartType())) {
											wo
													.setDescription(issueVO
															.getDescription());
											wo.setWoDisc(issueVO.getInWip());
											// A sub work order that produces the same part number
											// and part type as an issue takes that issue's
											// description and in-WIP quantity, and the issue is
											// dropped through the iterator. For example, an issue
											// for part A of type M and a sub work order making A
											// of type M end up as one row, not two.
											it.remove();
										}
									}
								}
								addChildren(wo, element);
							}
						}
						if (isShowCost == true) {
							// Issues that matched no sub work order become leaf rows under the
							// element.
							addChildren(issueList, element);
						}
					} catch (Exception e) {
						ClientUtil.showException(e);
						e.printStackTrace();
					}

				} else {
					element.putClientProperty("isLoaded", Boolean.TRUE);
				}

			}

			public boolean isLoaded(Element element) {
				// Only the presence of the property counts, so both the FALSE set by addChildren
				// and the TRUE set above mean loaded.
				return (element.getClientProperty("isLoaded") != null);
			}

			public boolean isLeaf(Element element) {
				return !hasRefdoc1(element);
			}
		});

	}

	private void setGroupHead() {
		if (isShowCost == true) {
			// The existing columns are moved into a groupable model so that the new header UI can
			// draw a group title above each set.
			GroupableTableColumnModel newModel = new GroupableTableColumnModel();
			TableColumnModel oldModel = super.getColumnModel();
			for (int i = 0; i < oldModel.getColumnCount(); i++) {
				newModel.addColumn(oldModel.getColumn(i));
			}
			super.setColumnModel(newModel);
			super.getTableHeader().setUI(new GroupableTableHeaderUI());

			// Group the issued columns
			ColumnGroup g_name = new ColumnGroup(WorkOrderUtil
					.getString("WorkOrderItemListResult.issue"));
			// Add the columns to the group
			g_name.add(newModel.getColumn(9));
			g_name.add(newModel.getColumn(7));
			g_name.add(newModel.getColumn(8));
			newModel.addColumnGroup(g_name);

			// Group the non-issued columns
			ColumnGroup g_name2 = new ColumnGroup(WorkOrderUtil
					.getString("WorkOrderItemListResult.nonIssue"));
			// Add the columns to the group
			g_name2.add(newModel.getColumn(12));
			g_name2.add(newModel.getColumn(10));
			g_name2.add(newModel.getColumn(11));
			newModel.addColumnGroup(g_name2);
		}
	}

	private boolean hasRefdoc1(Element element) {
		try {
			// The check is on status alone. A null status throws inside the try, so after the
			// exception is shown the method returns false and the element is treated as a leaf.
			String status = (String) ReflectUtil.getObjectBeanValue(element
					.getUserObject(), "status");
			return !status.equalsIgnoreCase("") ? true : false;
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		return false;
	}

	private void addChildren(Collection<WorkOrderItemIssueVO> issusList,
			Element element) {
		BB2Node node;
		WorkOrderItemListResult result;
		for (WorkOrderItemIssueVO issue : issusList) {
			node = new BB2Node();
			result = coverObject(issue);
			node.setUserObject(result);
			node.setName(result.getPartPk().getPartNumber());
			element.addChild(node);
			box.addElement(node);
		}
		// The FALSE value is enough for isLoaded, which only checks whether the property exists.
		element.putClientProperty("isLoaded", Boolean.FALSE);
	}

	private void addChildren(WorkOrderItemVO vo, Element element) {
		if (vo == null)
			return;
		BB2Node node = new BB2Node();
		WorkOrderItemListResult result = coverObject(vo);
		node.setUserObject(result);
		// In cost mode a sub work order is named by the part it produces, as issue rows are.
		// Otherwise it is named "order.item", as the root is.
		if (isShowCost == true) {
			node.setName(vo.getPartNumber());
		} else {
			node.setName(vo.getPk().getWorkOrderNumber() + "."
					+ vo.getPk().getWorkOrderItemNumber());
		}

		element.addChild(node);
		box.addElement(node);
		element.putClientProperty("isLoaded", Boolean.FALSE);
	}

	/**
	 * Returns null for any type other than the two handled, and addChildren(WorkOrderItemVO) does
	 * not expect that.
	 */
	private WorkOrderItemListResult coverObject(Object inVo) {
		if (inVo instanceof WorkOrderItemVO) {
			WorkOrderItemVO vo = (WorkOrderItemVO) inVo;
			WorkOrderItemListResult result = new WorkOrderItemListResult();
			result.setWoItemPk(vo.getPk());
			result.setPartPk(new PartPK(vo.getPartNumber(), vo.getPartType()));
			result.setPartFrom(vo.getPartFrom());
			result.setPartDesc(vo.getDescription());
			result.setQty(vo.getQuantity());
			// Work order rows carry no non-issue quantity, unit cost or part average cost. Their
			// totals come from woTotal and woSub instead.
			result.setNonIssueQty(BigDecimal.ZERO);
			result.setAsm(vo.getQuantityAsm());
			result.setCostPerUnit(BigDecimal.ZERO);
			try {
				BB2PartInventoryResult inventory = WarehouseServerActionManager
						.getInstance().getInventoryByBB2Part(
								new BB2Part(vo.getPartNumber(),
										vo.getPartType(), vo.getPartFrom()));
				// If the inventory lookup fails, the exception is shown and wowiPartAvgCost is
				// left unset.
				result.setWowiPartAvgCost(inventory.getAvgcost());
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			result.setPartAvgCost(BigDecimal.ZERO);
			result.setTotalNonIssueCost(vo.getWoTotal());
			result.setTotalIssuedCost(vo.getWoSub());
			result.setStartDate(vo.getStartDate());
			result.setDueDate(vo.getDateRequired());
			// The copied status is non-empty for a work order, which makes the row expandable and
			// keeps it visible under the filter.
			result.setStatus(vo.getStatus());
			result.setMfgStatus(vo.getMfgStatus());
			result.setWowiCurrentInstrucationSeq(vo
					.getWowiCurrentInstrucationSeq());
			result.setWowiCurrentInstrucationSeqWC(vo
					.getWowiCurrentInstrucationSeqWC());
			result.setWowiCurrentInstrucationSeqWCDesc(vo
					.getWowiCurrentInstrucationSeqWCDesc());
			result.setSetId(vo.getSetId());
			result.setInWIPQty(vo.getWoDisc());
			// The ref doc ones become refDoc1, which the lazy loader reads to find the next level
			// of work orders.
			result.setRefDoc1(getRefdocElement(vo.getRefDocOnes(), true));
			result.setRefDoc2(getRefdocElement(vo.getRefDocTwoes(), false));
			return result;
		} else if (inVo instanceof WorkOrderItemIssueVO) {
			WorkOrderItemIssueVO vo = (WorkOrderItemIssueVO) inVo;
			WorkOrderItemListResult result = new WorkOrderItemListResult();
			result
					.setWoItemPk(new WorkOrderItemPK(
							vo.getPk().getWorkOrderNumber(), vo.getPk()
									.getWorkOrderItemNumber()));
			result.setPartPk(new PartPK(vo.getPartNumber(), vo.getPartType()));
			result.setPartFrom(vo.getPartFrom());
			result.setQty(vo.getQuantity());
			result.setAsm(vo.getIssueQuantity());
			// Worked example: quantity 10, issued 4, cost 2.50 and average cost 3.00 give asm 4,
			// non-issue quantity 6, issued cost 10.00 and non-issue cost 18.00.
			result.setNonIssueQty(vo.getQuantity().subtract(
					vo.getIssueQuantity()));
			result.setCostPerUnit(vo.getCost());
			result.setPartAvgCost(vo.getPartAvgCost());
			result
					.setTotalIssuedCost(vo.getIssueQuantity().multiply(
							vo.getCost()));

			BigDecimal nonIssueCost = vo.getPartAvgCost().multiply(
					vo.getQuantity().subtract(vo.getIssueQuantity()));
			result.setTotalNonIssueCost(nonIssueCost);
			result.setStatus("");
			// An issued quantity of zero or less gives NONISSUE, and anything above zero gives
			// ISSUED.
			String mfStatus = vo.getIssueQuantity().compareTo(BigDecimal.ZERO) <= 0 ? "NONISSUE"
					: "ISSUED";
			result.setMfgStatus(mfStatus);
			result.setInWIPQty(vo.getInWip());
			
			result.setPartDesc(vo.getDescription());
			
			return result;
		}
		return null;
	}

	/**
	 * For ref doc ones the forder and fitem numbers are copied, and for the others the torder and
	 * titem numbers. The set is iterated directly, so it must not be null.
	 */
	@SuppressWarnings("unchecked")
	private Set<RefdocElement> getRefdocElement(Set<RefdocVO> set,
			boolean isRefdocOne) {
		Set<RefdocElement> result = new HashSet<RefdocElement>();
		for (RefdocVO vo : set) {
			RefdocElement element = new RefdocElement();
			if (isRefdocOne) {
				element.setOrderNumber(vo.getForderNumber());
				element.setItemNumber(vo.getFitemNumber());
			} else {
				element.setOrderNumber(vo.getTorderNumber());
				element.setItemNumber(vo.getTitemNumber());
			}
			element.setQty(vo.getQty());
			result.add(element);
		}
		return result;
	}

	/**
	 * Columns come out in list order. A shared head comes first, then either the cost columns
	 * (quantity, costs, issued set, non-issued set, in-WIP, vendor) or the plain columns (WI
	 * sequence, vendor, quantity, assembled), then a shared tail of project, dates and statuses.
	 */
	private List<ElementAttribute> getTableAttributes(boolean isShowCast) {
		List<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		if(!isPrint){
			attributes
					.add(HyperElementTable.createClientProperty("bb2.woItemPk",
							WorkOrderUtil
									.getString("WorkOrderItemListResult.WONumberItem"),
							false, new WORenderer()));
		}
		
		attributes
		.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.common.BB2Part:partPk+partFrom",
						WorkOrderUtil
								.getString("WorkOrderItemListResult.PartNumber"),
						false, new PartPrintPartTypeRenderer()));
		

		attributes.add(HyperElementTable.createClientProperty(
				"bb2.partDesc", WorkOrderUtil
						.getString("WorkOrderItemListResult.Description"),
				false, true));

		if (isShowCast == true) {

			attributes.add(HyperElementTable.createClientProperty("bb2.qty",
					WorkOrderUtil.getString("WorkOrderItemListResult.Qty"),
					false, new RightRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.wowiPartAvgCost", WorkOrderUtil
							.getString("WorkOrderItemListResult.wowiPartAvgCost"),
							false, new ControlledDecimalRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.totalCost", WorkOrderUtil
							.getString("WorkOrderItemListResult.TotalCost"),
					false, new NumberwithTwoRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty("bb2.asm",
					WorkOrderUtil
							.getString("WOItemPartDetailNotIssue.IssuedQty"),
					false, new ZeroToEmptyRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit",
					WorkOrderUtil
							.getString("WorkOrderItemListResult.costPerUnit"),
					false, new ControlledDecimalRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.totalIssuedCost", WorkOrderUtil
							.getString("WorkOrderItemListResult.IssuedCost"),
					false, new NumberwithTwoRenderer()));
			
			attributes
			.add(HyperElementTable
					.createClientProperty(
							"bb2.nonIssueQty",
							WorkOrderUtil
							.getString("WorkOrderItemListResult.nonIssueQty"),
					false, new ZeroToEmptyRenderer()));
			
			attributes
			.add(HyperElementTable
					.createClientProperty(
							"bb2.partAvgCost",
							WorkOrderUtil
							.getString("WorkOrderItemListResult.partAvgCost"),
					false, new ControlledDecimalRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.totalNonIssueCost", WorkOrderUtil
							.getString("WorkOrderItemListResult.NonIssuedCost"),
					false, new NumberwithTwoRenderer()));
			
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.inWIPQty", WorkOrderUtil
							.getString("WorkOrderItemListResult.inWIPQty"),
					false, new InWipRenderer()));
			
			
			attributes
					.add(HyperElementTable
							.createClientProperty(
									"bb2.vendorId",
									WorkOrderUtil
											.getString("WorkOrderItemListResult.Vendor"),
									false, new VendorRenderer()));
			
		} else {
			// One column bundles mfgStatus, the current instruction sequence, its WC and setId
			// into a WiSeqAndWC value, drawn by WorkOrderItemWIRenderer.
			attributes
			.add(HyperElementTable
					.createClientProperty(
							"bb2.Object:bb.gui.base.WiSeqAndWC:mfgStatus+wowiCurrentInstrucationSeq+wowiCurrentInstrucationSeqWC+setId",
							WorkOrderUtil
									.getString("WorkOrderItemsTable.WiSeqAndWC"),
							false, new WorkOrderItemWIRenderer(),
							false, true, false));
			
			attributes
					.add(HyperElementTable
							.createClientProperty(
									"bb2.vendorId",
									WorkOrderUtil
											.getString("WorkOrderItemListResult.Vendor"),
									false, new VendorRenderer()));

			attributes.add(HyperElementTable.createClientProperty("bb2.qty",
					WorkOrderUtil.getString("WOItemPartDetailNotIssue.Qty"),
					false, new NumberRenderer()));

			attributes.add(HyperElementTable.createClientProperty("bb2.asm",
					WorkOrderUtil.getString("WorkOrderItemListResult.QtyAsm"),
					false, new NumberRenderer()));
		}

		attributes.add(HyperElementTable.createClientProperty(
				"bb2.project", WorkOrderUtil
						.getString("WorkOrderItemListResult.Project"),
						false, new LeftRenderer()));
		
		

		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.startDate",
						WorkOrderUtil
								.getString("WorkOrderItemListResult.StartDate"),
						false, new DateRenderer()));

		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.dueDate",
						WorkOrderUtil
								.getString("WorkOrderItemListResult.DueDate"),
						false, new DateRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.status",
				WorkOrderUtil.getString("WorkOrderItemListResult.Status"),
				false, new StatusRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty("bb2.mfgStatus",
				WorkOrderUtil.getString("WorkOrderItemListResult.MFGStatus"),
				false, new StatusRenderer()));
		
		
		
		
		
		return attributes;
	}

	/**
	 * Turns the WI sequence cell into a link that opens the WI view for that row's work order
	 * item.
	 */
	public static class WorkOrderItemWIRenderer extends DefaultHyperRenderer
	        implements CustomRenderer
	{

		public WorkOrderItemWIRenderer()
		{
		    super();
		    setHorizontalAlignment(SwingConstants.CENTER);
		    setVerticalAlignment(SwingConstants.TOP);
		    // Doubles the renderer's current height and keeps its width.
		    setSize((int)getSize().getWidth(), (int)(getSize().getHeight()*2));
		}


		public void actionPerformed(Component parent, Object value) {
			final WorkOrderItemListResult item = (WorkOrderItemListResult) value;
			final WorkOrderItemPK pk = item.getWoItemPk();
			WorkOrderActionManager.showWorkOrderWI(ClientUtil
					.getClientUIForComponent(parent), pk);
		}

		public boolean isHyperLinkable(JTable table, int row, int column) {
			final BB2Node node = (BB2Node) ((WorkOrderCostTreeTable) table)
					.getElementByRowIndex(row);
			// Rows with status NOT APPROVED never link, whatever the cell holds.
			String status = (String) node.getClientProperty("bb2.status");
			if ("NOT APPROVED".equals(status))
				return false;

			final Object value = table.getValueAt(row, column);

			if (value instanceof String) {
				String s = (String) value;
				// A "/" placeholder is not linkable, while any other string is. A WiSeqAndWC links
				// only when its text is not null-like according to ClientUtil.isNullObject, and
				// every other value type returns false.
				return !s.equals("/");
			}

			if (value instanceof WiSeqAndWC) {
				return !ClientUtil.isNullObject(value.toString());
			}
			return false;
		}
	}

	private void filterDate() {
		// The comparison ignores case. parent must not be null, which is why only the constructor
		// that takes a UI calls this.
		if (!ClientUtil.isNullObject(parent.dateType)
				&& parent.dateType.equalsIgnoreCase("ISSUEDATE")) {
			fromDate = parent.fromDate;
			toDate = parent.toDate;
		}

	}

	/**
	 * Blanks BigDecimal zeros in the cost quantity columns, except in the cases the checks below
	 * keep visible. Values that are not BigDecimal keep the text set by the superclass. The column
	 * checks use view indices.
	 */
	public static class ZeroToEmptyRenderer extends
	DefaultTableCellRenderer {

		public ZeroToEmptyRenderer() {
			setHorizontalAlignment(SwingConstants.RIGHT);
		}
		
		 public ZeroToEmptyRenderer(String decimal) {
				setHorizontalAlignment(SwingConstants.RIGHT);
			}
		
		@Override
		public Component getTableCellRendererComponent(
				JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			
			BB2Node node = (BB2Node) ((WorkOrderCostTreeTable) table).getElementByRowIndex(row);
			String status = (String) node.getClientProperty("bb2.status");
			
			  // Issue rows (empty status) keep zero visible in columns 7 and 10
			  if((column==7||column==10)&&status.equals("")){
				  final Object s = table.getValueAt(row, column);
					if (s instanceof BigDecimal) {
						final BigDecimal number = (BigDecimal) s;
						if (number.compareTo(BigDecimal.ZERO)==0) {
								setText(ClientUtil.getStringFromObject(number));
						} 
						return this;
				   }
			   }
			  
			  // Work order rows keep a zero visible in column 5.
			  if(column==5&&!status.equals("")){
				  final Object s = table.getValueAt(row, column);
					if (s instanceof BigDecimal) {
						final BigDecimal number = (BigDecimal) s;
						if (number.compareTo(BigDecimal.ZERO)==0) {
								setText(ClientUtil.getStringFromObject(number));
						} 
						return this;
				   }
			  }
			  // Otherwise 0 is shown as an empty cell, and a value such as 3.5 is formatted by
			  // ClientUtil.getStringFromObject.
			  final Object v = table.getValueAt(row, column);
				if (v instanceof BigDecimal) {
					final BigDecimal number = (BigDecimal) v;
					if (number.compareTo(BigDecimal.ZERO)==0) {
							setText("");
					} else
						setText(ClientUtil.getStringFromObject(number));
			   }
			
			  return this;
				
		}
		
	}
	

	
}
