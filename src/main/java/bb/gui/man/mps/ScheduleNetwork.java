/*
 * Displays a Gantt-style production schedule on a TWaver network canvas, with a ScheduleEngine
 * supplying the elements for eight ordered layers from work centers and work order load results.
 * reloadAll2 clears and refills the data box whenever the date range, time scale, work center
 * filter or non-work-time toggle changes. Dragging happens in two steps: a selection change
 * snapshots clones of the selected movable sequence nodes, and a finished move swaps each clone's
 * workload for the node's new one and recolors overlapping neighbours. Property listeners keep
 * dragged nodes inside their work center band and enable the save button, and saveData sends every
 * sequence's dates to the server. The row and column headers follow the canvas zoom and size.
 */
package bb.gui.man.mps;

import bb.common.BB2Part;
import bb.common.WorkCenterAgent;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemSeqWCLoadResult;
import bb.common.WorkOrderItemWCLoadResult;
import bb.common.WorkOrderWorkInstructionSequenceDateAgent;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.equipment.DatePeriodComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PrintButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import twaver.DataBoxSelectionEvent;
import twaver.DataBoxSelectionListener;
import twaver.DataBoxSelectionModel;
import twaver.Element;
import twaver.Layer;
import twaver.Link;
import twaver.MovableFilter;
import twaver.Node;
import twaver.PopupMenuGenerator;
import twaver.ResizableNode;
import twaver.SelectableFilter;
import twaver.TUIManager;
import twaver.TView;
import twaver.TWaverUtil;
import twaver.ZoomListener;
import twaver.network.InteractionEvent;
import twaver.network.InteractionListener;
import twaver.network.NetworkToolBarFactory;
import twaver.network.TNetwork;

public class ScheduleNetwork extends TNetwork
{
	/**
	 * Toolbar key registered in the static block below; initToolbar asks NetworkToolBarFactory for
	 * a toolbar by this same name, so the registration must happen first.
	 */
	public static final String TOOLBAR_NAME_MPS = "mps.network.toolbar";
	public static final float UNACTIVE_ELEMENT_ALPHA = 0.2F;
	/**
	 * Attachment name bound to LockAttachment in the static block; updateLockAttachment adds or
	 * removes it on sequence nodes that cannot be moved.
	 */
	public static final String LOCK_ATTACHMENT_NAME = "mps.seq.lock";
	/**
	 * Name under which ZeroHourAttachment is registered, so elements can refer to that attachment
	 * by string.
	 */
	public static final String ATTACHMENT_NAME_ZERO_HOURS = "zero.hours";
	static
	{
		// Registers the standard TWaver buttons for this toolbar key once per class load, before
		// any instance calls initToolbar.
		NetworkToolBarFactory.registerToolbar(TOOLBAR_NAME_MPS, new String[]
		{ "Selection", "FullScreen",
		   "ExportImage", "ZoomIn",
		   "ZoomOut", "ZoomReset",
		   "Magnifier" });

		// Registering by name lets addAttachment(LOCK_ATTACHMENT_NAME) resolve to the
		// LockAttachment class.
		TUIManager.registerAttachment(LOCK_ATTACHMENT_NAME, LockAttachment.class);
		TUIManager.registerAttachment(ATTACHMENT_NAME_ZERO_HOURS, ZeroHourAttachment.class);
	}

	/**
	 * The layers are static, so every ScheduleNetwork instance adds the same Layer objects to its
	 * own data box.
	 */
	public static Layer indicatorLayer;
	public static Layer seqLayer;
	public static Layer dayLayer;
	public static Layer workOrderLayer;
	public static Layer workcenterLayer;
	public static Layer nowLineLayer;
	public static Layer workloadLayer;
	public static Layer workOrderItemSeqLinkLayer;
	/**
	 * Layers are created once at class load; their stacking order is set later by initNetwork, not
	 * here.
	 */
	static
	{
		indicatorLayer = new Layer("indicators");
		seqLayer = new Layer("seqs");
		dayLayer = new Layer("days");
		workOrderLayer = new Layer("workOrders");
		workcenterLayer = new Layer("workCenter");
		nowLineLayer = new Layer("nowtimeLine");
		workloadLayer = new Layer("workloadLayer");
		workOrderItemSeqLinkLayer = new Layer("WorkOrderItemSeqLink");

	}

	/**
	 * Clone of a sequence node as it was before the current drag, taken from processingElements in
	 * processMove and used to remove the old workload from the engine.
	 */
	private WorkOrderItemSeqNode orignalNode = null;
	/**
	 * Clones of the selected movable sequence nodes, in filterSeqNode order; processMove pairs
	 * them by index with the currently selected nodes, so both lists must come from the same
	 * selection.
	 */
	private List<WorkOrderItemSeqNode> processingElements = new ArrayList<WorkOrderItemSeqNode>();
	private ScheduleEngine engine = null;
	/**
	 * Row header that receives the work order labels through copyWorkorderLable; its width is 100
	 * pixels scaled by the zoom.
	 */
	private RightSideFreeze row = new RightSideFreeze(this);
	/**
	 * Column header that receives the day and time labels through copyDaytime; its height is 39
	 * pixels scaled by the zoom.
	 */
	private RightSideFreeze top = new RightSideFreeze(this);
	/**
	 * Full work center set from construction; workCenterFilter hands it back to the engine when
	 * the filter is unchecked.
	 */
	private Set<WorkCenterVO> workCenters = null;
	/**
	 * Shared popup filled by generalMenu and returned by the popup generator only when exactly one
	 * sequence node is selected.
	 */
	private JPopupMenu menu = new JPopupMenu();
	public BB2Calendar workCalendar = null;
	/**
	 * Selected at start; while it is selected, dragged sequence nodes are also clamped
	 * horizontally to their work center band and workCenterShapeBg highlights that band.
	 */
	public JToggleButton btnLock = new JToggleButton();
	private JToggleButton chkShowNonWorkTime = new JToggleButton(TWaverUtil
			.getIcon("/bb/gui/images/ledOnIcon.gif"), true);
	/**
	 * While selected, hovering over a selected sequence node shows the scissor cursor and the
	 * pointer's percentage position along the node.
	 */
	private JToggleButton btnScissor = new JToggleButton("Scissor seq");
	/**
	 * Its enabled state doubles as the unsaved-changes flag read by isNeedSave: moves and
	 * deletions enable it and a successful saveData disables it.
	 */
	public BB2UIButton btnSave = new BB2UIButton();
	private PrintButton btnExportExcel = new PrintButton();
	private JPanel commandPane = new JPanel(new BorderLayout());
	private ScheduleWOInfoPane woToolTipPane = new ScheduleWOInfoPane();
	/**
	 * Set by the setLayout override whatever manager is passed; initWorkArea writes centerHeight
	 * on it, so it must be set before reloadAll runs.
	 */
	private ScheduleLayout layout;
	private JLabel scaleLabel = new JLabel();
	/**
	 * Item strings are compared case-insensitively in btnGotoClick and in the combo listener; any
	 * value that matches none of the first three falls into the minute branch.
	 */
	private DatePeriodComboBox ganttCombo = new DatePeriodComboBox(new String[]
	{ "MINUTE", "HOUR", "DAY", "MONTH" });
	/**
	 * Public date range; btnGotoClick copies it into engine.minTime and engine.maxTime.
	 */
	public JDatePicker txtFromDate = new JDatePicker();
	public JDatePicker txtToDate = new JDatePicker();
	private BB2UIButton btnGoto = new BB2UIButton();
	private BB2UIButton btnGotoRight = new BB2UIButton();
	private BB2UIButton btnGotoLeft = new BB2UIButton();
	/**
	 * Work order number typed by the user for btnInsScheduleClick.
	 */
	private JTextField txtWorkOrder = new JTextField(7);
	private BB2UIButton btnInsSchedule = new BB2UIButton();
	/**
	 * Lists one "number.item" entry per work order item after a leading blank entry; selecting one
	 * highlights that item's sequence chain.
	 */
	private JComboBox workOrderCombo = new JComboBox();

	private bb.gui.man.mps.ScheduleMoreActionPopup moreAction = new ScheduleMoreActionPopup(
			bb.gui.man.ManufacturingUtil.getString("ScheduleNetwork.moreActions"),
			this);
	/**
	 * One highlight node reused across reloads; reloadAll2 adds it back after clearing the data
	 * box, and the location listener places or resets it.
	 */
	private final SeqsMoveAreaNode workCenterShapeBg = new SeqsMoveAreaNode();

	public ScheduleNetwork(Set<WorkCenterVO> workCenters,
			List<WorkOrderItemWCLoadResult> workOrderItem, BB2Calendar workCalendar)
	{
		// The combo model is built straight from the load results passed in, before the engine
		// exists.
		this.workOrderCombo.setModel(this.getWorkOrderModel(workOrderItem));
		this.engine = new ScheduleEngine(workCenters, workOrderItem, this);
		// The engine's time range comes from the calendar before initToolbar, which copies minTime
		// and maxTime into the two date pickers.
		this.engine.maxTime = workCalendar.getEndDate().getTime();
		this.engine.minTime = workCalendar.getBeginDate().getTime();
		// initNetwork registers the listeners and layers before reloadAll adds any element, so the
		// first fill already runs through the filters.
		this.initNetwork();

		this.initToolbar();
		this.workCenters = workCenters;
		this.workCalendar = workCalendar;

		// First fill of the data box; it needs engine and layout to be set, because initWorkArea
		// uses both.
		this.reloadAll();

		this.generalMenu();
		// The two header components become the scroll pane's row and column headers so they scroll
		// along with the canvas.
		this.getCanvasScrollPane().setRowHeaderView(row);
		this.getCanvasScrollPane().setColumnHeaderView(top);
		row.setPreferredSize(new Dimension(100, this.getCanvasSize().height));
		top.setPreferredSize(new Dimension(this.getCanvasSize().width, 39));

		// The menu is offered only when exactly one element is selected and it is a sequence node,
		// so every menu action can cast the last selected element to WorkOrderItemSeqNode.
		setPopupMenuGenerator(new PopupMenuGenerator()
		{
			public JPopupMenu generate(TView view, MouseEvent e)
			{
				// With two selected elements, for example, the size is 2 and no menu appears.
				if (view.getDataBox().getSelectionModel().size() != 1) return null;
				Element element = view.getDataBox().getLastSelectedElement();
				if (element instanceof WorkOrderItemSeqNode)
				{
					return menu;
				}
				else
					return null;
			}
		});

	}

	private void initNetwork()
	{
		// Right-clicking does not change the selection, so the popup generator judges the
		// selection that existed before the click.
		this.setSelectableOnRightClick(false);
		// Layers go in at fixed positions 0 through 7 in this order, and that order decides how
		// they stack in the data box.
		this.getDataBox().getLayerModel().addLayer(0, dayLayer);
		this.getDataBox().getLayerModel().addLayer(1, workOrderLayer);
		this.getDataBox().getLayerModel().addLayer(2, indicatorLayer);
		this.getDataBox().getLayerModel().addLayer(3, nowLineLayer);
		this.getDataBox().getLayerModel().addLayer(4, workcenterLayer);
		this.getDataBox().getLayerModel().addLayer(5, seqLayer);
		this.getDataBox().getLayerModel().addLayer(6, workloadLayer);
		this.getDataBox().getLayerModel().addLayer(7, workOrderItemSeqLinkLayer);

		// Keeps both headers at the canvas zoom; at zoom 1.5 the row header becomes 150 pixels
		// wide and the top header (int)(39 * 1.5) = 58 pixels high.
		this.getZoomer().addZoomListener(new ZoomListener()
		{
			public void zoomChanged(double oldZoom, double newZoom)
			{
				double zoom = getZoom();
				top.getZoomer().setZoom(zoom);
				row.getZoomer().setZoom(zoom);
				row.setPreferredSize(new Dimension((int) (100 * zoom), getCanvasSize().height));
				top
						.setPreferredSize(new Dimension(getCanvasSize().width, (int) (39 * zoom)));
			}
		});

		// Background elements such as days, work orders, work centers, workload, the move area,
		// the now line and date labels can never be selected, so selection and dragging only reach
		// the other element types.
		this.addSelectableFilter(new SelectableFilter()
		{
			public boolean isSelectable(Element element)
			{
				return !(element instanceof DayNode) && !(element instanceof WorkOrderNode)
						&& !(element instanceof WorkCenterNode)
						&& !(element instanceof WorkLoadNode)
						&& !(element instanceof SeqsMoveAreaNode)
						&& !(element instanceof NowLineNode)
						&& !(element instanceof DateNode);
			}
		});

		// When a sequence node's selection state changes, the info pane shows its work order, and
		// a node that cannot be moved gets its lock attachment added or removed to match.
		this.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("selected"))
				{
					Object o = evt.getSource();
					if (o instanceof WorkOrderItemSeqNode)
					{
						WorkOrderItemSeqNode clickedSeqNode = (WorkOrderItemSeqNode) o;
						setWoDescriptionMessage(clickedSeqNode);
						if (!clickedSeqNode.isMoveable())
						{
							updateLockAttachment((Element) o);
						}
					}
				}
			}
		});

		// Double-clicking a sequence node opens its edit dialog; double-clicking a link selects
		// the whole chain through it.
		this.addElementDoubleClickedActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Object o = e.getSource();
				if (o instanceof WorkOrderItemSeqNode)
				{
					popupWindow();
				}
				else if (o instanceof WorkOrderItemSeqLink)
				{
					WorkOrderItemSeqLink link = (WorkOrderItemSeqLink) o;
					// The walk goes backward from the link's source and forward from its target,
					// so every predecessor and successor ends up selected.
					selectedNodes(link.getFrom(), false);
					selectedNodes(link.getTo(), true);
				}
			}
		});

		// Any move of a sequence or indicator node marks the schedule as unsaved.
		this.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("location"))
				{
					Object o = evt.getSource();
					if (o instanceof WorkOrderItemSeqNode || o instanceof IndicatorNode)
						btnSave.setEnabled(true);
				}
			}
		});

		// Keeps a dragged sequence node inside its work center band; the setLocation calls here
		// raise another location event, which finds the node in bounds and changes nothing more.
		this.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName().equals("location"))
				{
					if (evt.getSource() instanceof WorkOrderItemSeqNode)
					{
						WorkOrderItemSeqNode node = (WorkOrderItemSeqNode) evt
								.getSource();
						Point2D.Double newLocation = (Point2D.Double) evt.getNewValue();
						ResizableNode workCenterShape = ScheduleUtil
								.getWorkCenterTogetherShape(ScheduleNetwork.this, node);

						// Vertical clamping always applies; for a band at y 200 with height 40, a
						// node dropped at y 260 is put back to y 240.
						if (newLocation.getY() < workCenterShape.getLocation().getY())
						{
							node.setLocation(newLocation.getX(), workCenterShape
									.getLocation().getY());
						}
						if (newLocation.getY() > workCenterShape.getLocation().getY()
								+ workCenterShape.getHeight())
						{
							node.setLocation(newLocation.getX(), workCenterShape
									.getLocation().getY()
									+ workCenterShape.getHeight());
						}

						// Horizontal clamping applies only in lock mode; for a band at x 100 with
						// width 500, an 80-wide node dropped at x 560 ends at 640, past 600, so it
						// is moved to x 520.
						if (btnLock.isSelected())
						{
							// The highlight is the band plus one node height, so a node clamped
							// with its top on the band's bottom edge is still covered.
							workCenterShapeBg.setVisible(true);
							workCenterShapeBg.setLocation(workCenterShape.getLocation());
							workCenterShapeBg.setWidthSize((workCenterShape.getWidth()));
							workCenterShapeBg.setHeightSize(workCenterShape.getHeight()
									+ node.getHeight());
							if (node.getLocation().getX() <= workCenterShape
									.getLocation().getX())
							{
								node.setLocation(workCenterShape.getLocation().getX(),
										node.getLocation().getY());
							}
							if (node.getLocation().getX() + node.getWidth() >= workCenterShape
									.getLocation().getX()
									+ workCenterShape.getWidth())
							{
								node.setLocation(workCenterShape.getLocation().getX()
										+ workCenterShape.getWidth() - node.getWidth(),
										node.getLocation().getY());
							}
						}
						else
							workCenterShapeBg.reset();
					}
				}

			}
		});
		// A finished move updates the workload and overlap colors through processMove.
		this.addInteractionListener(new InteractionListener()
		{
			public void interactionPerformed(InteractionEvent e)
			{
				// interaction type 3: elements were moved
				if (e.getType() == 3)
				{
					processMove();
				}
			}
		});
		// Every selection change takes a fresh snapshot, so the clones hold the positions from
		// before the drag that follows.
		this.getDataBox().getSelectionModel().addDataBoxSelectionListener(
				new DataBoxSelectionListener()
				{
					public void selectionChanged(DataBoxSelectionEvent e)
					{
						processPress();
					}
				});

		// Only the chain of the last selected sequence node keeps visible links: all links are
		// hidden, then successors and predecessors are shown again.
		this.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (evt.getPropertyName() == "selected")
				{
					Object o = getDataBox().getLastSelectedElement();
					if (o instanceof WorkOrderItemSeqNode)
					{
						hiddenAllLinks();
						WorkOrderItemSeqNode seqNode = (WorkOrderItemSeqNode) o;
						showNodeAllLinks(seqNode, true);
						showNodeAllLinks(seqNode, false);
					}
				}
			}
		});

		// Locked sequence nodes cannot be dragged; other elements pass this filter and are limited
		// only by the selectable filter.
		this.addMovableFilter(new MovableFilter()
		{
			public boolean isMovable(Element element)
			{
				if (element instanceof WorkOrderItemSeqNode)
				{
					WorkOrderItemSeqNode e = (WorkOrderItemSeqNode) element;
					if (!e.isMoveable()) return false;
				}
				return true;
			}
		});

		// Sets the cursor as the pointer hovers: scissor over a selected node in scissor mode,
		// move over movable nodes, and default over locked ones.
		getCanvas().addMouseMotionListener(new MouseAdapter()
		{
			public void mouseMoved(MouseEvent e)
			{
				Element element = getElementPhysicalAt(e.getPoint());
				if (element instanceof WorkOrderItemSeqNode)
				{
					WorkOrderItemSeqNode seqNode = (WorkOrderItemSeqNode) element;
					if (btnScissor.isSelected() && element.isSelected())
					{
						getCanvas().setCursor(getCustomCursor());

						// For a node at x 100 that is 200 wide, a pointer at x 150 gives 0.25, and
						// 25 is passed to the formatter for the tooltip.
						double scissorPercent = (e.getPoint().getX() - element
								.getLocation().getX())
								/ element.getWidth();
						element.setToolTipText("<html><BR>  "
								+ ClientUtil
										.getNumberStringWithTwoDigitsWithEmpty(scissorPercent * 100)
								+ "%</html>  ");
					}
					else if (seqNode.isMoveable())
						getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
					else
						getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});
		// The bottom strip puts the scale label above the command pane that holds the work order
		// info pane.
		JPanel panel = new JPanel(new BorderLayout());
		scaleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		scaleLabel.setVerticalAlignment(SwingConstants.TOP);
		scaleLabel.setBorder(null);
		scaleLabel.setBackground(Color.WHITE);
		commandPane.add(woToolTipPane, BorderLayout.CENTER);
		commandPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		panel.setBorder(null);
		panel.add(scaleLabel, BorderLayout.CENTER);
		panel.setBackground(Color.WHITE);
		panel.add(commandPane, BorderLayout.SOUTH);
		// Added at child index 0 with the SOUTH constraint handed to the custom layout.
		add(panel, BorderLayout.SOUTH, 0);
	}

	private void initToolbar()
	{
		// Starts from the buttons registered under TOOLBAR_NAME_MPS and adds this view's own
		// controls after them.
		JToolBar bar = NetworkToolBarFactory.getToolBar(TOOLBAR_NAME_MPS, this);

		btnLock.setIcon(TWaverUtil.getImageIcon("/bb/gui/images/lock_small.png"));
		// Lock mode is on at start, so horizontal clamping applies from the first drag.
		btnLock.setSelected(true);
		bar.add(btnLock);
		bar.add(btnExportExcel);

		// Starts unselected; this class passes the state to the engine only from the click
		// listener below.
		chkShowNonWorkTime.setSelected(false);
		chkShowNonWorkTime.setToolTipText(ManufacturingUtil
				.getString("ScheduleNetwork.showNonWorkTime"));
		bar.add(chkShowNonWorkTime);

		// Passes the new state to the engine, swaps the LED icon (off icon while selected) and
		// rebuilds the whole view.
		chkShowNonWorkTime.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				JToggleButton button = (JToggleButton) e.getSource();
				engine.setShowNonWorkTime(button.isSelected());
				if (button.isSelected())
				{
					button.setIcon(TWaverUtil.getIcon("/bb/gui/images/ledOffIcon.gif"));
				}
				else
				{
					button.setIcon(TWaverUtil.getIcon("/bb/gui/images/ledOnIcon.gif"));
				}
				reloadAll();
			}
		});

		btnSave.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				saveData();
			}
		});
		// Stays disabled until a move, a deletion or a location change marks the data as changed.
		btnSave.setEnabled(false);
		btnSave.setIcon(IconStore.SAVE_ICON);
		bar.add(btnSave);

		// Choosing a scale sets the To date to the From date plus one span and reloads: one year
		// for MONTH, one month for DAY, seven days for HOUR, and one day otherwise.
		ganttCombo.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				Date fromDate = txtFromDate.getDate();
				// With an empty From date nothing changes, neither the To date nor the view.
				if (fromDate != null)
				{
					String selectedGanttCombo = (String) ganttCombo.getSelectedItem();
					Calendar fromDateCalendar = Calendar.getInstance();
					fromDateCalendar.setTime(fromDate);
					if ("MONTH".equalsIgnoreCase(selectedGanttCombo))
					{
						fromDateCalendar.add(Calendar.YEAR, 1);
					}
					else if ("DAY".equalsIgnoreCase(selectedGanttCombo))
					{
						fromDateCalendar.add(Calendar.MONTH, 1);
					}
					else if ("HOUR".equalsIgnoreCase(selectedGanttCombo))
					{
						fromDateCalendar.add(Calendar.DAY_OF_YEAR, 7);
					}
					else
					{
						fromDateCalendar.add(Calendar.DAY_OF_YEAR, 1);
					}
					txtToDate.setSelectedDate(fromDateCalendar.getTime());
					btnGotoClick();
				}
			}
		});
		// The pickers start at the calendar range that the constructor put into the engine.
		txtFromDate.setSelectedDate(new Date(engine.minTime));
		txtToDate.setSelectedDate(new Date(engine.maxTime));

		btnGoto.setIcon(ClientUtil.getIcon("goto.gif"));
		btnGoto.setToolTipText(ManufacturingUtil
				.getString("ScheduleNetwork.reviewPeriodWorkLoad"));
		btnGoto.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnGotoClick();
			}
		});

		btnGotoLeft.setIcon(ClientUtil.getIcon("next.gif"));
		// Moves the end of the range later by one scale step.
		btnGotoLeft.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				addDayWithDayNode(true);
			}
		});
		btnGotoRight.setIcon(ClientUtil.getIcon("prev.gif"));
		// Moves the start of the range earlier by one scale step.
		btnGotoRight.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				addDayWithDayNode(false);
			}
		});

		btnInsSchedule.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnInsScheduleClick();
			}
		});

		// Picking a work order item selects and shows its sequence chain.
		workOrderCombo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				workOrderComboChanged((String) workOrderCombo.getSelectedItem());
			}
		});

		// Pressing Enter in either date field acts like the goto button.
		ClientUtil.setupEnterKey((JComponent) txtFromDate.getEditor(), btnGoto);
		ClientUtil.setupEnterKey(txtToDate, btnGoto);

		JPanel rightPane = new JPanel();
		rightPane.add(ganttCombo);
		rightPane.add(btnGotoRight);
		rightPane.add(txtFromDate);
		rightPane.add(new JLabel("~"));
		rightPane.add(txtToDate);
		rightPane.add(btnGotoLeft);
		rightPane.add(btnGoto);
		rightPane.add(new JLabel("|"));
		rightPane.add(workOrderCombo);
		rightPane.add(txtWorkOrder);
		btnInsSchedule.setToolTipText(ManufacturingUtil
				.getString("ScheduleNetwork.trySchedule"));
		btnInsSchedule.setIcon(TWaverUtil.getIcon("/bb/gui/images/add.gif"));
		rightPane.add(btnInsSchedule);

		rightPane.add(moreAction);
		bar.add(rightPane);
		this.setToolbar(bar);
	}

	private void btnInsScheduleClick()
	{
		WorkCenterAgent agent = new WorkCenterAgent("J2310", true);
		// An empty work order field stops the trial here.
		if (ClientUtil
				.isNullString(
						"WorkOrder",
						txtWorkOrder, this))
		{
			return;
		}
		agent.setWorkOrder(txtWorkOrder.getText());
		try
		{
			// Loads the work order's load results from the server; a null or empty result changes
			// nothing.
			List<WorkOrderItemWCLoadResult> data = ManServerActionManager
					.getInstance().getWorkOrderItemWCLoadResults(agent);
			if (data != null && !data.isEmpty())
			{
				// Only the first load result is used for the trial schedule.
				engine.generalTrySchedule(data.get(0));
				// The trial adds rows, so the row header is copied again and resized to the new
				// canvas height.
				row.copyWorkorderLable();
				row.setPreferredSize(new Dimension(100, this.getCanvasSize().height));
			}
		}
		catch (Exception e)
		{
			// Any failure, whether server or engine, is shown to the user and the view is left as
			// it is.
			ClientUtil.showException(this, e);
		}
	}

	/**
	 * Counter for trial item numbers; "00" is prefixed by string concatenation, so the first calls
	 * give "000", "001", and the eleventh gives "0010".
	 */
	private int tempOrderItem = 0;

	public void btnTryScheduleClick(BB2Part part, BigDecimal qty, String seqID)
	{
		// Builds a trial work order item for a part and quantity from the part's work instruction
		// sequences, schedules it through the engine and refreshes the header and combo.
		WorkOrderItemWCLoadResult result = new WorkOrderItemWCLoadResult();

		List<WorkOrderItemSeqWCLoadResult> items = new ArrayList();
		WorkOrderItemPK pk = new WorkOrderItemPK("TEMPW001", "00" + (tempOrderItem++));
		result.setPk(pk);
		result.setItems(items);
		result.setQty(qty);
		result.setPart(part);

		try
		{
			WorkInstructionVO wi = ManServerActionManager.getInstance()
					.getWorkInstructionByPart(part, seqID);
			// With no work instruction or no sequences nothing is drawn, though the counter has
			// already advanced.
			if (wi == null || wi.getSequences().size() == 0)
			{
				return;
			}
			Set<WorkInstructionSequenceVO> seqSet = wi.getSequences();
			for (WorkInstructionSequenceVO seqVO : seqSet)
			{
				WorkOrderItemSeqWCLoadResult item = new WorkOrderItemSeqWCLoadResult();
				item.setWorkCenter(seqVO.getWorkCenter());
				item.setSeqNumber(seqVO.getPk().getSequenceNumber());
				item.setPk(pk);
				// Each sequence's hours are computed from the sequence and the requested quantity.
				item
						.setHours(ScheduleUtil.getHoursBySeq(seqVO, qty));

				items.add(item);
			}
			engine.generalTrySchedule(result);
			row.copyWorkorderLable();
			row.setPreferredSize(new Dimension(100, this.getCanvasSize().height));
			// The combo is rebuilt from the engine's data so the trial item can be picked.
			workOrderCombo.setModel(getWorkOrderModel(engine.getData()));

		}
		catch (Exception e)
		{
			ClientUtil.showException(this, e);
		}
	}

	private void workOrderComboChanged(String workOrderItem)
	{
		// The blank first entry has no dot, gets -1 from indexOf, and is ignored.
		if (workOrderItem.indexOf(".") > 0)
		{
			List<Element> list = getDataBox().getElementsByType(WorkOrderItemSeqNode.class);
			for (Element e : list)
			{

				// The first sequence node whose name starts with the selected "number.item" string
				// is used; its chain is selected in both directions.
				if (e != null && e.getName().startsWith(workOrderItem))
				{
					hiddenAllLinks();
					selectedNodes((Node) e, true);
					selectedNodes((Node) e, false);
					return;
				}

			}
		}
	}

	private void addDayWithDayNode(boolean isLeft)
	{
		// Going back moves the From date earlier and going forward moves the To date later, by 480
		// hours (20 days) at month scale, 168 hours at day scale, 24 at hour scale and 1 hour
		// otherwise.
		if (isLeft==false)
		{
			if ("M".equals(ScheduleEngine.getTimeScale()))
			{
				txtFromDate.setSelectedDate(ScheduleUtil
						.addHour(txtFromDate.getDate(), -60 * 8));
			}
			else if ("D".equals(ScheduleEngine.getTimeScale()))
			{
				txtFromDate.setSelectedDate(ScheduleUtil.addHour(txtFromDate
						.getDate(), -7 * 24));
			}
			else if ("H".equals(ScheduleEngine.getTimeScale()))
			{
				txtFromDate.setSelectedDate(ScheduleUtil.addHour(txtFromDate
						.getDate(), -1 * 24));
			}
			else
			{
				txtFromDate.setSelectedDate(ScheduleUtil.addHour(txtFromDate
						.getDate(), -1));
			}
		}
		else
		{
			if ("M".equals(ScheduleEngine.getTimeScale()))
			{
				txtToDate.setSelectedDate(ScheduleUtil.addHour(txtToDate
						.getDate(), 60 * 8));
			}
			else if ("D".equals(ScheduleEngine.getTimeScale()))
			{
				txtToDate.setSelectedDate(ScheduleUtil.addHour(
						txtToDate.getDate(), 7 * 24));
			}
			else if ("H".equals(ScheduleEngine.getTimeScale()))
			{
				txtToDate.setSelectedDate(ScheduleUtil.addHour(txtToDate
						.getDate(), 1 * 24));
			}
			else
			{
				txtToDate.setSelectedDate(ScheduleUtil.addHour(txtToDate
						.getDate(), 1));
			}

		}
		// Reloads with the widened range and the current combo scale.
		btnGotoClick();
		if(isLeft==false)
		{
			// Scrolls to the edge where the added time now appears: the left end for an earlier
			// start and the right end for a later end.
			this.getCanvasScrollPane().getHorizontalScrollBar().setValue(0);
		}
		else
		{
			this.getCanvasScrollPane().getHorizontalScrollBar().setValue(this.getCanvasScrollPane().getHorizontalScrollBar().getMaximum());
		}
	}
	
	private void btnGotoClick()
	{
		Date fromDate = txtFromDate.getDate();
		Date toDate = txtToDate.getDate();
		// A From date is required; without a To date the previous maxTime is kept.
		if (fromDate != null)
		{
			long startTime = fromDate.getTime();
			engine.minTime = startTime;
			if (toDate != null)
			{
				long endTime = toDate.getTime();
				engine.maxTime = endTime;
			}

			// The scale code is set through a static method, and addDayWithDayNode reads it back
			// the same way.
			String selectedGanttCombo = (String) ganttCombo.getSelectedItem();
			
			if ("MONTH".equalsIgnoreCase(selectedGanttCombo))
			{
				ScheduleEngine.setTimeScale("M");
				// The non-work-time toggle can only be used at the hour and minute scales.
				chkShowNonWorkTime.setEnabled(false);
			}
			else if ("DAY".equalsIgnoreCase(selectedGanttCombo))
			{
				ScheduleEngine.setTimeScale("D");
				chkShowNonWorkTime.setEnabled(false);
			}
			else if ("HOUR".equalsIgnoreCase(selectedGanttCombo))
			{
				ScheduleEngine.setTimeScale("H");
				chkShowNonWorkTime.setEnabled(true);
			}
			else
			{
				ScheduleEngine.setTimeScale("Minute");
				chkShowNonWorkTime.setEnabled(true);
			}
			this.reloadAll();
		}
	}

	private void reloadAll()
	{
		// Single entry point for rebuilding; every refresh path in this class goes through here.
		this.reloadAll2();
	}

	private void reloadAll2()
	{
		// Captured before clear removes it, so the same chain can be shown again after the
		// rebuild.
		Element node = getDataBox().getLastSelectedElement();
		// Resets the engine's work area and the layout's center height before new elements are
		// generated.
		initWorkArea();
		getDataBox().clear();
		Collection<Element> elements = engine.generalGrid();
		Iterator<Element> it = elements.iterator();
		while (it.hasNext())
		{
			Element element = it.next();
			getDataBox().addElement(element);
		}

		// The collection returned by generalGrid is reused as a buffer for the work center and
		// sequence batches.
		elements.clear();
		elements.addAll(engine.generateWorkCenter());
		it = elements.iterator();
		while (it.hasNext())
		{
			Element element = it.next();
			getDataBox().addElement(element);
		}

		elements.clear();
		elements.addAll(engine.generateWorkOrderSeq());
		it = elements.iterator();
		while (it.hasNext())
		{
			Element element = it.next();
			getDataBox().addElement(element);
		}
		// The shared highlight node must be re-added because clear removed it.
		this.getDataBox().addElement(workCenterShapeBg);

		if (node != null && node instanceof WorkOrderItemSeqNode)
		{
			// Elements are rebuilt, so the old node is looked up by name; if none matches,
			// showNodeAllLinks returns at its null check.
			Node lastTimeNode = (Node) getDataBox().getElementByName(node.getName());
			showNodeAllLinks(lastTimeNode, true);
			showNodeAllLinks(lastTimeNode, false);
		}
		// Headers copy from the rebuilt canvas and go back to their unzoomed sizes of 100 and 39
		// pixels.
		row.copyWorkorderLable();
		top.copyDaytime();
		row.setPreferredSize(new Dimension(100, getCanvasSize().height));
		top.setPreferredSize(new Dimension(getCanvasSize().width, 39));
	}

	public boolean saveData()
	{
		// Collects one date agent for every sequence item of every work order item the engine
		// holds, including items whose dates deleteWorkOrder cleared, which are sent as nulls.
		java.util.ArrayList<WorkOrderWorkInstructionSequenceDateAgent> seqData = new java.util.ArrayList<WorkOrderWorkInstructionSequenceDateAgent>();
		for (int workOrderIndex = 0; workOrderIndex < this.engine.getData().size(); workOrderIndex++)
		{
			WorkOrderItemWCLoadResult workOrderVO = this.engine.getData().get(
					workOrderIndex);
			for (WorkOrderItemSeqWCLoadResult seq : workOrderVO.getItems())
			{
				// The key combines the item's work order number and item number with the sequence
				// number.
				WorkOrderWorkInstructionSequencePK pk = new WorkOrderWorkInstructionSequencePK();
				pk.setWorkOrderNumber(seq.getPk().getWorkOrderNumber());
				pk.setWorkOrderItemNumber(seq.getPk().getWorkOrderItemNumber());
				pk.setWorkInstructionSequence(seq.getSeqNumber());

				WorkOrderWorkInstructionSequenceDateAgent seqAgent = new WorkOrderWorkInstructionSequenceDateAgent();
				seqAgent.setPk(pk);
				seqAgent.setEndDate(seq.getEndDate());
				seqAgent.setStartDate(seq.getStartDate());
				seqAgent.setActualStartDate(seq.getActualStartDate());
				seqAgent.setActualEndDate(seq.getActualEndDate());
				seqAgent.setCompletePercent(seq.getCompletePercent());
				seqAgent.setWorkCenterItem(seq.getWorkCenterItem());
				seqData.add(seqAgent);
			}

		}

		try
		{
			WorkOrderServerActionManager.getInstance().saveWoItemSeqStartDate(seqData);
		}
		catch (ServerActionException ex)
		{
			// On a server error the message is shown, false is returned and save stays enabled so
			// the user can retry.
			ClientUtil.showException(this, ex);
			return false;
		}
		this.btnSave.setEnabled(false);

		return true;
	}

	private void processPress()
	{
		// Snapshot of the selection before any drag; with nothing selected it stays empty.
		processingElements.clear();
		Element selectedElement = this.getDataBox().getLastSelectedElement();
		if (selectedElement != null)
		{
			DataBoxSelectionModel model = this.getDataBox().getSelectionModel();
			List<WorkOrderItemSeqNode> list = this.filterSeqNode(model
					.getAllSelectedElement());
			for (WorkOrderItemSeqNode node : list)
			{
				// Clones keep the node's pre-drag position for processMove to remove the old
				// workload.
				this.processingElements.add(node.clone());
			}
		}
	}

	private void processMove()
	{
		// For each moved node, the workload at its old position is removed, the workload at its
		// new position is added, and overlaps with its neighbours are recolored.
		DataBoxSelectionModel model = this.getDataBox().getSelectionModel();
		List<WorkOrderItemSeqNode> list = this.filterSeqNode(model
				.getAllSelectedElement());
		int i = 0;
		for (WorkOrderItemSeqNode thisNode : list)
		{
			// Pairs the i-th selected node with the i-th clone, which works because both lists
			// come from filterSeqNode over the same selection.
			orignalNode = processingElements.get(i++);
			if (!thisNode.isMoveable())
				return;
			if (orignalNode != null)
			{
				engine.removeWorkLoad(orignalNode);
			}
			engine.showWorkLoad(thisNode, false);
			checkSeqNode(thisNode);
		}
		// The snapshot is taken again so a second drag without reselecting subtracts workload from
		// this new position.
		this.processingElements.clear();
		for (WorkOrderItemSeqNode node : list)
		{
			processingElements.add(node.clone());
		}
	}

	private void selectedNodes(Node node, boolean isLinkTo)
	{
		// Selects the node and raises it, then follows links one way; for chain A→B→C, a call on B
		// with isLinkTo true selects B and then C.
		List<Link> list = node.getAllLinks();
		if (list == null)
		{
			return;
		}

		node.setSelected(true);
		getDataBox().sendToTop(node);
		for (Link l : list)
		{
			// Following only links whose target is another node walks to successors; the false
			// branch walks to predecessors through link sources.
			if (isLinkTo == true && !l.getTo().equals(node))
			{
				selectedNodes(l.getTo(), isLinkTo);
			}

			if (isLinkTo == false && !l.getFrom().equals(node))
			{
				selectedNodes(l.getFrom(), isLinkTo);
			}
		}

	}

	private void deleteNodes(WorkOrderItemSeqNode node, boolean isLinkTo)
	{

		// Nodes and links are only hidden, not removed from the data box; neighbours are cast to
		// WorkOrderItemSeqNode as the walk goes.
		node.setVisible(false);
		List<Link> list = node.getAllLinks();
		if (list == null)
		{
			return;
		}

		for (Link l : list)
		{
			l.setVisible(false);

			if (isLinkTo == true && !l.getTo().equals(node))
			{
				deleteNodes((WorkOrderItemSeqNode) l.getTo(), isLinkTo);
			}

			if (isLinkTo == false && !l.getFrom().equals(node))
			{
				deleteNodes((WorkOrderItemSeqNode) l.getFrom(), isLinkTo);
			}
		}

	}

	private void showNodeAllLinks(Node node, boolean isLinkTo)
	{
		// A null node, such as a failed name lookup after a reload, ends the walk without effect.
		if (node == null)
		{
			return;
		}

		List<Link> list = node.getAllLinks();
		if (list == null)
		{
			return;
		}

		for (Link l : list)
		{
			l.setVisible(true);
			if (isLinkTo == true && !l.getTo().equals(node))
			{
				showNodeAllLinks(l.getTo(), isLinkTo);
			}
			if (isLinkTo == false && !l.getFrom().equals(node))
			{
				showNodeAllLinks(l.getFrom(), isLinkTo);
			}
		}
		// The node is raised after its links so it draws above them.
		getDataBox().sendToTop(node);
	}

	private void hiddenAllLinks()
	{
		// Hides every sequence link in the data box, so callers can then show only one chain.
		List<Link> list = getDataBox().getElementsByType(WorkOrderItemSeqLink.class);
		if (list == null)
		{
			return;
		}
		for (Link l : list)
		{
			l.setVisible(false);
		}
	}

	public Node getNodeWithLink(Node node, boolean isNext)
	{
		// Returns the first neighbour found in the given direction; for B with links A→B and B→C,
		// isNext false gives A and true gives C.
		List<Link> list = node.getAllLinks();
		if (list == null)
		{
			return null;
		}
		for (Link l : list)
		{
			if (isNext == true && !l.getTo().equals(node))
			{
				return l.getTo();
			}
			if (isNext == false && !l.getFrom().equals(node))
			{
				return l.getFrom();
			}
		}
		return null;
	}

	public void checkSeqNode(Node node)
	{
		// Colors the node as an error when its predecessor ends past its start, and colors the
		// successor as an error when the node ends past the successor's start.
		Node previousNode = getNodeWithLink(node, false);
		Node nextNode = getNodeWithLink(node, true);
		// A predecessor at x 100 that is 80 wide ends at 180; a node starting at x 170 overlaps it
		// and gets the error color.
		if (previousNode != null
				&& previousNode.getLocation().getX() + previousNode.getWidth() > node
						.getLocation().getX())
		{
			node.putRenderColor(ScheduleEngine.COLOR_WORK_ORDER_SEQ_ERRORSEQ);
		}
		else
			node.putRenderColor(ScheduleEngine.COLOR_WORK_ORDER_SEQ_NORMAL);

		// The successor is recolored only when one exists; a chain end leaves nothing to update.
		if (nextNode != null
				&& node.getLocation().getX() + node.getWidth() > nextNode.getLocation()
						.getX())
		{
			nextNode.putRenderColor(ScheduleEngine.COLOR_WORK_ORDER_SEQ_ERRORSEQ);
		}
		else if (nextNode != null)
		{
			nextNode.putRenderColor(ScheduleEngine.COLOR_WORK_ORDER_SEQ_NORMAL);
		}
	}

	private void generalMenu()
	{
		// Four actions for the single selected sequence node: edit, auto-schedule, show only its
		// work order's work centers, and delete its work order.
		JMenuItem itemMenu = new JMenuItem(ManufacturingUtil
				.getString("ScheduleNetwork.EditProperty"));
		JMenuItem autoScheduleMenu = new JMenuItem(ManufacturingUtil
				.getString("ScheduleNetwork.AutoSchedule"));
		JCheckBoxMenuItem onlyShowItMenu = new JCheckBoxMenuItem(ManufacturingUtil
				.getString("ScheduleNetwork.OnlyShowTheWorkOrder"));
		JMenuItem deleteWorkOrderMenu = new JMenuItem(ManufacturingUtil
				.getString("ScheduleNetwork.deleteWorkOrder"));
		menu.add(itemMenu);
		menu.add(autoScheduleMenu);
		menu.add(onlyShowItMenu);
		menu.add(deleteWorkOrderMenu);
		itemMenu.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				popupWindow();
			}
		});
		autoScheduleMenu.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				autoSchedule();
			}
		});
		onlyShowItMenu.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				workCenterFilter(((JCheckBoxMenuItem) e.getSource()).isSelected());
			}
		});
		deleteWorkOrderMenu.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				deleteWorkOrder();
			}
		});

	}

	private void popupWindow()
	{
		// Builds the edit dialog for the last selected node; the popup generator and the
		// double-click check make sure it is a sequence node.
		WorkOrderItemSeqNode node = (WorkOrderItemSeqNode) getDataBox()
				.getLastSelectedElement();
		WorkOrderItemSeqEditDialog dlg = new WorkOrderItemSeqEditDialog(
				this, node);
	}

	private void autoSchedule()
	{
		// Starts auto-scheduling from the last selected node.
		AutoSchedule as = new AutoSchedule(this,
				(Node) getDataBox().getLastSelectedElement());
	}

	/**
	 * When checked, the engine is limited to the work centers of the selected node's work order;
	 * if the lookup fails, the error is shown and the engine keeps its work centers. When
	 * unchecked, the full set from construction is restored.
	 */
	private void workCenterFilter(boolean checked)
	{
		if (checked)
		{
			WorkOrderItemSeqNode node = (WorkOrderItemSeqNode) getDataBox()
					.getLastSelectedElement();
			// A one-element list limits getWorkCenters to this node's work order item.
			List list = new ArrayList();
			list.add(node.getWorkOrderItemWCLoadResult());
			Set<WorkCenterVO> workCenterSet = null;
			try
			{
				workCenterSet = ScheduleUtil
						.getWorkCenters(list);
			}
			catch (ServerActionException e)
			{
				ClientUtil.showException(this, e);
				return;
			}
			engine.setWorkCenters(workCenterSet);
			reloadAll();
		}
		else
		{
			engine.setWorkCenters(workCenters);
			reloadAll();
		}
	}

	private void deleteWorkOrder()
	{
		// Hides the chain through the node in both directions, marks the data unsaved, and clears
		// the scheduling fields of every sequence item of the node's work order item.
		WorkOrderItemSeqNode node = (WorkOrderItemSeqNode) getDataBox()
				.getLastSelectedElement();
		deleteNodes(node, true);
		deleteNodes(node, false);
		this.btnSave.setEnabled(true);

		List<WorkOrderItemSeqWCLoadResult> list = node.getWorkOrderItemWCLoadResult()
				.getItems();
		for (WorkOrderItemSeqWCLoadResult result : list)
		{
			// Dates go to null, completion to 0 and the work center item to 0, and saveData later
			// sends these cleared values.
			result.setActualEndDate(null);
			result.setActualStartDate(null);
			result.setStartDate(null);
			result.setEndDate(null);
			result.setCompletePercent(0.0D);
			result.setFinish(false);
			result.setWorkCenterItem(0);
		}
	}

	private List<WorkOrderItemSeqNode> filterSeqNode(List list)
	{
		// Keeps only movable sequence nodes, in input order; other elements or an empty input give
		// an empty or shorter list.
		List<WorkOrderItemSeqNode> list2 = new ArrayList<WorkOrderItemSeqNode>();
		for (Object o : list)
		{
			if (o instanceof WorkOrderItemSeqNode)
			{
				WorkOrderItemSeqNode node = (WorkOrderItemSeqNode) o;
				if (node.isMoveable())
				{
					list2.add(node);
				}
			}
		}
		return list2;
	}

	private void setWoDescriptionMessage(WorkOrderItemSeqNode node)
	{
		// Fills the info pane from the node's work order item: "number.item",
		// "partNumber/partType", start, delivery, quantity and status.
		WorkOrderItemWCLoadResult seq = node.getWorkOrderItemWCLoadResult();

		WorkOrderItemPK woPK = seq.getPk();
		BB2Part partPK = seq.getPart();

		String wo = woPK.getWorkOrderNumber() + '.' + woPK.getWorkOrderItemNumber();
		String part = partPK.getPartNumber() + '/' + partPK.getPartType();
		String startTimeText = ClientUtil.getTimeLocalString(seq.getStartDate(), false);
		String deliveryTime = ClientUtil.getTimeLocalString(seq.getDelivery(), false);
		String qty = ClientUtil.getNumberString(seq.getQty());
		// Finishable items show the finished label; all others show active.
		String statusText = seq.isFinishable() ? ManufacturingUtil
				.getString("ScheduleLocationManager.Finished") : ManufacturingUtil
				.getString("ScheduleLocationManager.Active");
		String commentary = seq.getDescription();
		// The description is wrapped in HTML tags so the pane renders it as HTML.
		commentary = "<HTML>" + commentary + "</HTML>";

		woToolTipPane.setVO(wo, part, startTimeText, deliveryTime, qty, statusText,
				commentary);
	}

	public boolean isNeedSave()
	{
		// True while the save button is enabled, that is, after a change that has not been saved
		// yet.
		return btnSave.isEnabled();
	}

	private void initWorkArea()
	{
		engine.initWorkArea();
		// The center height is set to 800 on every reload, whatever it was before.
		layout.centerHeight = 800;

	}

	public ScheduleEngine getScheduleEngine()
	{
		return engine;
	}

	private void updateLockAttachment(Element node)
	{
		// Called only for locked nodes: the lock attachment is shown while selected and removed
		// when deselected.
		if (node.isSelected())
			node.addAttachment(LOCK_ATTACHMENT_NAME);
		else
			node.removeAttachment(LOCK_ATTACHMENT_NAME);
	}

	@Override
	public void setLayout(LayoutManager mgr)
	{
		// The argument is ignored: every call installs a new ScheduleLayout and keeps it in the
		// layout field for initWorkArea.
		super.setLayout(layout = new ScheduleLayout());
	}

	private Cursor getCustomCursor()
	{
		// A new scissor cursor with hotspot (1, 1) is built on each call, and mouseMoved calls it
		// on every move in scissor mode.
		Toolkit tk = this.getToolkit();
		return tk.createCustomCursor(TWaverUtil.getImage("/bb/gui/images/scissor.gif"),
				new Point(1, 1), "scissor");
	}

	private DefaultComboBoxModel getWorkOrderModel(List<WorkOrderItemWCLoadResult> list)
	{
		// The blank first entry lets the combo start with no work order item chosen; duplicate
		// keys are kept.
		Vector v = new Vector();
		v.add("");
		for (WorkOrderItemWCLoadResult result : list)
		{
			v.add(result.getPk().getWorkOrderNumber() + "."
					+ result.getPk().getWorkOrderItemNumber());
		}

		return new DefaultComboBoxModel(v);
	}
}
