/*
 * Network node for one operation of a work-order item on the schedule chart. It holds the
 * operation's load record and its parent item's record, its indices, the start and end times set
 * by scheduling, the cross-day counters and the movable flag. getFullDescriptionMessage builds
 * HTML tooltip text from these records, from a description fetched once from the server, and from
 * the operation's neighbours in the item's list. clone makes the before-edit snapshot used by the
 * edit dialog.
 */
package bb.gui.man.mps;

import bb.common.WorkOrderItemSeqWCLoadResult;
import bb.common.WorkOrderItemWCLoadResult;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;

import java.awt.Color;
import java.awt.Font;
import java.net.URISyntaxException;
import java.util.List;

/**
 * work order item sequence node
 * 
 */
public class WorkOrderItemSeqNode extends SubRangeNode {

	/**
	 * Separator written after the colon in every property line of the tooltip.
	 */
	private static final String CHAR_TAB = " &#9 ";
	private WorkOrderItemWCLoadResult workOrderItemWCLoadResult = null;
	private WorkOrderItemSeqWCLoadResult workOrderItemSeqWCLoadResult = null;
	/**
	 * Server-fetched description, cached after the first call; after a failure it holds the
	 * exception message, so the fetch is not retried.
	 */
	private String description = null;
	private int workOrderIndex = 0;
	private int seqIndex = 0;
	private int actualWidth = 0;

	private int crossDays = 0;// 是一个大于0的数字，则表示结束时间跨天，天数为该数字
	private int crossDaysVirturl = 0;// 在size更新阶段，这个值代表当前的日期
	private boolean isCurrentWorkCenter = false;// 判定当前点击工作中心和这个工序的工作中心是否一致
	private long startTime = 0;// 执行计划后的开始时间
	private long endTime = 0;// 执行计划后的结束时间
	private boolean isMoveable = true;// 标识，在人为改变工序time后，设为false，使该工序不可移动
	private boolean isAddBox = true;

	/**
	 * Always true for this node type.
	 */
	public boolean isAdjustToBottom() {
		return true;
	}

	public WorkOrderItemSeqNode(int workOrderIndex, int seqIndex) {
		this.workOrderIndex = workOrderIndex;
		this.seqIndex = seqIndex;
		this.init();
	}

	public WorkOrderItemSeqNode(Object id, int workOrderIndex, int seqIndex) {
		super(id);
		this.workOrderIndex = workOrderIndex;
		this.seqIndex = seqIndex;
		this.init();
	}

	private void init() {
		this.setImage("-");
		// Every node starts 100 wide and 10 high; addWidth later grows the width.
		this.setSize(100, 10);

		this.putLabelColor(Color.black);
		this.putLabelFont(new Font("Dialog", Font.PLAIN, 9));
		this.putLabelHighlightable(false);
		this.putLabelPosition(1); // Label 的摆放位置
		this.setSubRangeType(2);
		this.setSubRangeColor(new Color(153, 153, 153));

		this.setLayerID(ScheduleNetwork.seqLayer.getID());
		this.putCustomDraw(false);
		this.putCustomDrawFill(true);
		this.putCustomDrawOutline(true);
	}

	/**
	 * Cross day; currently does nothing
	 * 
	 * @param startWidth
	 * @param length
	 */
	public void crossDay(int startWidth, int length) {
	}

	/**
	 * Keeps the height and adds length to the width, e.g. 100 + 20 gives 120; a negative length
	 * shrinks the node.
	 */
	public void addWidth(int length) {
		this.setSize(this.getSize().width + length, this.getSize().height);
	}

	public WorkOrderItemSeqWCLoadResult getWorkOrderItemSeqWCLoadResult() {
		return workOrderItemSeqWCLoadResult;
	}

	public WorkOrderItemWCLoadResult getWorkOrderItemWCLoadResult() {
		return workOrderItemWCLoadResult;
	}

	public void setWorkOrderItemSeqWCLoadResult(
			WorkOrderItemSeqWCLoadResult workOrderItemSeqWCLoadResult) {
		this.workOrderItemSeqWCLoadResult = workOrderItemSeqWCLoadResult;
	}

	public void setWorkOrderItemWCLoadResult(
			WorkOrderItemWCLoadResult workOrderItemWCLoadResult) {
		this.workOrderItemWCLoadResult = workOrderItemWCLoadResult;
	}

	/**
	 * Reads the load record, so the record must be set before the first call.
	 */
	public String getSeqDescription() {
		if (this.description == null) {
			WorkOrderWorkInstructionSequencePK pk = new WorkOrderWorkInstructionSequencePK();
			pk.setWorkOrderNumber(workOrderItemSeqWCLoadResult.getPk()
					.getWorkOrderNumber());
			pk.setWorkOrderItemNumber(workOrderItemSeqWCLoadResult.getPk()
					.getWorkOrderItemNumber());
			pk.setWorkInstructionSequence(workOrderItemSeqWCLoadResult
					.getSeqNumber());
			try {
				this.description = WorkOrderServerActionManager.getInstance()
						.getWOWISeqDescription(pk);
				// render line breaks as HTML
				this.description = ClientUtil.replaceString(this.description,
						"\n", "<br>");
				// render spaces as HTML
				this.description = ClientUtil.replaceString(this.description,
						" ", "&nbsp ");
			} catch (ServerActionException ex) {
				ClientUtil.showException(ex);
				this.description = ex.getMessage();
			}
		}
		return this.description;
	}

	@Override
	public String getToolTipText() {
		return super.getToolTipText();
	}

	/**
	 * get message desc
	 * 
	 * @return message
	 */
	public String getFullDescriptionMessage() {
		// Builds the HTML tooltip. Several raw layout values come first, then the localized lines.
		// The start time shown is the parent item's start date, not the operation's.
		WorkOrderItemSeqWCLoadResult seq = this
				.getWorkOrderItemSeqWCLoadResult();
		StringBuffer text = new StringBuffer();
		text.append("<html>");
		this.getPropertyLine(text, "actualWidth", actualWidth);
		this.getPropertyLine(text, "getWidth", super.getWidth());
		this.getPropertyLine(text, "crossDays", crossDays);
		this.getPropertyLine(text, "crossDaysVirturl", crossDaysVirturl);
		this.getPropertyLine(text, "isCurrentWorkCenter", isCurrentWorkCenter);
		this.getPropertyLine(text, ManufacturingUtil
				.getString("ScheduleLocationManager.Seq"), getSeqID(seq));
		String startTimeText = ClientUtil.getTimeLocalString(
				this.workOrderItemWCLoadResult.getStartDate(), false);
		this.getPropertyLine(text, ManufacturingUtil
				.getString("ScheduleLocationManager.StartTime"), startTimeText);
		// Hours show as a red bold "?" when missing, and in red bold when zero or negative;
		// otherwise they are formatted with four places.
		String hoursText = "<font color='red'><b>?</b></font>";
		if (seq.getHours() != null) {
			hoursText = ClientUtil.getNumberString(seq.getHours(), 4);
			if (seq.getHours().doubleValue() <= 0) {
				hoursText = "<font color='red'><b>" + hoursText + "</b></font>";
			}
		}
		this.getPropertyLine(text, ManufacturingUtil
				.getString("ScheduleLocationManager.Hours"), hoursText);

		// The status is shown as an icon from a classpath image; if the URL cannot become a URI,
		// localized text is used instead.
		try {
			String pendingURL = this.getClass().getResource(
					"/bb/gui/images/pending.gif").toURI()
					.toString();
			String finishURL = this.getClass().getResource(
					"/bb/gui/images/ok.png").toURI().toString();
			this.getPropertyLine(text, ManufacturingUtil
					.getString("ScheduleLocationManager.Status"), seq
					.isFinish() ? "<img src='" + finishURL + "'></img>"
					: "<img src='" + pendingURL + "'></img>");
		} catch (URISyntaxException ex) {
			ex.printStackTrace();
			this.getPropertyLine(text, ManufacturingUtil
					.getString("ScheduleLocationManager.Status"), seq
					.isFinish() ? ManufacturingUtil
					.getString("ScheduleLocationManager.Finished")
					: ManufacturingUtil
							.getString("ScheduleLocationManager.Pending"));
		}

		List<WorkOrderItemSeqWCLoadResult> list = this
				.getWorkOrderItemWCLoadResult().getItems();
		// The neighbours come from the operation's place in its item's list; the ends are labelled
		// Start and End.
		int index = list.indexOf(this.getWorkOrderItemSeqWCLoadResult());
		this.getPropertyLine(text, ManufacturingUtil
				.getString("ScheduleLocationManager.LastSeq"),
				index > 0 ? getSeqID(list.get(index - 1)) : ManufacturingUtil
						.getString("ScheduleLocationManager.Start"));
		this.getPropertyLine(text, ManufacturingUtil
				.getString("ScheduleLocationManager.NextSeq"),
				index < list.size() - 1 ? getSeqID(list.get(index + 1))
						: ManufacturingUtil
								.getString("ScheduleLocationManager.End"));
		text.append("<hr>");
		// Passing a null array writes the description without a colon or values.
		this.getPropertyLine(text, this.getSeqDescription(), (Object[]) null);
		// Closes the tooltip with a rule of 80 dashes.
		for (int i = 0; i < 80; i++) {
			text.append('-');
		}
		text.append("</html>");
		return text.toString();
	}

	/**
	 * Appends the name, then ":", the tab and the comma-joined values, then "<br> ". For example
	 * ("A", 1, 2) gives "A: &#9 1,2<br> ", and a null array gives "A<br> ".
	 */
	private void getPropertyLine(StringBuffer text, String propertyName,
			Object... values) {
		text.append(propertyName);
		if (values != null) {
			text.append(':');
			text.append(CHAR_TAB);
			for (int i = 0; i < values.length; i++) {
				if (i > 0) {
					text.append(',');
					text.append(values[i]);
				} else {
					text.append(values[i]);
				}
			}
		}
		text.append("<br> ");
	}

	public int getWorkOrderIndex() {
		return workOrderIndex;
	}

	public void setWorkOrderIndex(int workOrderIndex) {
		this.workOrderIndex = workOrderIndex;
	}

	public int getSeqIndex() {
		return seqIndex;
	}

	public void setSeqIndex(int seqIndex) {
		this.seqIndex = seqIndex;
	}

	private String getSeqID(WorkOrderItemSeqWCLoadResult seq) {
		return seq.getPk().getWorkOrderNumber() + "."
				+ seq.getPk().getWorkOrderItemNumber() + "."
				+ seq.getSeqNumber();
	}

	public int getActualWidth() {
		return actualWidth;
	}

	public void setActualWidth(int actualWidth) {
		this.actualWidth = actualWidth;
	}

	public int getCrossDays() {
		return crossDays;
	}

	/**
	 * Also resets the virtual day counter to the same value; addCrossDaysVirturl then counts up
	 * from it.
	 */
	public void setCrossDays(int crossDays) {
		this.crossDays = crossDays;
		this.crossDaysVirturl = crossDays;
	}

	public boolean isCurrentWorkCenter() {
		return isCurrentWorkCenter;
	}

	public void setCurrentWorkCenter(boolean isCurrentWorkCenter) {
		this.isCurrentWorkCenter = isCurrentWorkCenter;
	}

	public int getCrossDaysVirturl() {
		return crossDaysVirturl;
	}

	public void addCrossDaysVirturl() {
		this.crossDaysVirturl++;
	}

	public void setCrossDaysVirturl(int crossDaysVirturl) {
		this.crossDaysVirturl = crossDaysVirturl;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public boolean isMoveable() {
		return isMoveable;
	}

	public void setMoveable(boolean isMoveable) {
		this.isMoveable = isMoveable;
	}

	/**
	 * The copy gets the position, widths, cross-day values, work-center flag and name. It shares
	 * the same record objects rather than copies of them. Start time, end time, the movable flag
	 * and isAddBox are not carried over, so the copy has 0, 0, true and true.
	 */
	@Override
	public WorkOrderItemSeqNode clone() {
		WorkOrderItemSeqNode cloneNode = new WorkOrderItemSeqNode(
				this.workOrderIndex, this.seqIndex);
		cloneNode.setLocation(this.getLocation());
		cloneNode.setActualWidth(this.getActualWidth());
		cloneNode.setWidthSize(this.getWidth());
		cloneNode.setCrossDays(this.crossDays);
		cloneNode.setCrossDaysVirturl(this.crossDaysVirturl);
		cloneNode.setCurrentWorkCenter(this.isCurrentWorkCenter);
		cloneNode.setName(this.name);
		cloneNode.setWorkOrderItemSeqWCLoadResult(this
				.getWorkOrderItemSeqWCLoadResult());
		cloneNode.setWorkOrderItemWCLoadResult(this
				.getWorkOrderItemWCLoadResult());
		return cloneNode;
	}

	public boolean isAddBox() {
		return isAddBox;
	}

	public void setAddBox(boolean isAddBox) {
		this.isAddBox = isAddBox;
	}
}
