/*
 * Builds the chart side of a schedule view: time-grid columns for the span minTime to maxTime,
 * work-center capacity bars, a row marker per work order, and sequence bars linked in order. The
 * static gridUnit picks month, day, hour or five-minute cells, and every time-to-pixel conversion
 * below reads it. Grid methods return their columns, but the sequence and load methods look
 * columns up in the network's data box, so the grid must be in that box first. Columns are named
 * "DAY" plus a running index, and their startX divided by the cell width gives that index. Placing
 * a sequence adds one load unit to each work-time column it covers and shows a red overload bar
 * where load exceeds the work center's quantity; removeWorkLoad subtracts the same units.
 */
package bb.gui.man.mps;

import bb.common.WorkCenterVO;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderItemSeqWCLoadResult;
import bb.common.WorkOrderItemWCLoadResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import twaver.DataBoxQuickFinder;
import twaver.Element;

public class ScheduleEngine {
    /**
     * Label and parsing formats. DATEHOUR_FORMAT labels the hour headers of the minute grid,
     * DATE_FORMAT the day headers of the hour grid and the week headers of the day grid.
     * TIME_FORMAT turns "hour:minute" text into a time-of-day value for the work calendar, and
     * YEAR_FORMAT labels month columns.
     */
    public static final SimpleDateFormat DATEHOUR_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat DATE_DAY_FORMAT = new SimpleDateFormat("dd");

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");

    public static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("HH");

    public static final SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy-MM");

    public static final Color COLOR_TIME_LINE_DAY_SEPARATOR = Color.darkGray;

    public static final Color COLOR_WORK_CENTER_CAPACITY = Color.green.darker();

    public static final Color COLOR_WORK_CENTER_LABEL = Color.BLACK;

    public static final Color COLOR_WORK_CENTER_OVERLOAD = Color.red;

    public static final Color COLOR_WORK_ORDER_NUMBER_NORMAL = Color.black;

    /**
     * Used with the red indicator line when a work order's delivery falls before minTime, the left
     * edge of the axis.
     */
    public static final Color COLOR_WORK_ORDER_NUMBER_UNFINISHABLE = Color.red;

    public static final Color COLOR_WORK_ORDER_INDICATOR_LINE_NORMAL = Color.white;

    public static final Color COLOR_WORK_ORDER_INDICATOR_LINE_UNFINISHABLE = Color.red;

    public static final Color COLOR_WORK_ORDER_SEQ_NORMAL = Color.cyan.darker();

    /**
     * Given to a sequence bar whose previous sequence's bar ends to the right of this bar's left
     * edge.
     */
    public static final Color COLOR_WORK_ORDER_SEQ_ERRORSEQ = Color.cyan.brighter();

    /**
     * Columns that have not yet ended take COLOR_WORKDAY, columns ending before nowTime take
     * COLOR_PASS_WORKDAY, and non-work cells and header bars take COLOR_NONWORKDAY.
     */
    public static final Color COLOR_WORKDAY = new Color(250, 250, 134);

    public static final Color COLOR_PASS_WORKDAY = new Color(250, 192, 134);

    public static final Color COLOR_NONWORKDAY = new Color(128, 128, 128);

    /**
     * 86,400,000 ms. The product fits in int before widening, and because the constant is long,
     * expressions such as day * ONE_DAY_TIME are computed in long.
     */
    public static final long ONE_DAY_TIME = 24 * 60 * 60 * 1000;

    /**
     * Grid columns are named this prefix plus a running index across the whole grid (DAY0, DAY1,
     * ...). getDayNodeByNodeSeq finds columns by this name, and workload bar names include it.
     */
    public static final String NODEID_PREFIX = "DAY";

    // 时间单位：H，一小时；D，一天；M，一月
    public static String gridUnit = "H";

    /**
     * Number of hours covered by one hour-scale column. It is the loop step in the hour grid and a
     * divisor in width and distance sums; at 1, each column is one hour.
     */
    private int hourSpend = 1;

    // 时间为分钟时，每格宽像素
    private int gridMinuteWidth = 18;

    // 时间线每格宽像素
    private int gridWidth = 18;

    // 时间为天时，每格表示像素
    private int gridDayWidth = 36;

    // 时间为月时，每格表示像素
    private int gridMonthWidth = 72;

    // 工令序高
    private int gridHeight = 120;

    // 工令序编号高
    private int gridHeightUnfinish = 30;

    /**
     * 负载Bar的高度
     */
    public static final int BAR_HEIGHT = 10;

    /**
     * 工作中心左右间隙
     */
    private static final int workCenterGap = 20;

    /**
     * x轴上日期离刻度的间隙
     */
    private static final int GAP_AXIS_TEXT = 5;

    /**
     * 最小的工令序宽度（如小时为18）
     */
    public static final int WIDTH_MIN_ELEMENT = 18;

    /**
     * 左侧的工令号宽度
     */
    public static final int LABEL_WIDTH_WORK_ORDER = 40;

    /**
     * 现在的时间线宽度
     */
    public static final int WIDTH_NOW_LINE = 4;

    /**
     * 供需网络工作区域
     */
    public Rectangle workArea;

    /**
     * 现在时间线上的Node
     */
    public NowLineNode nowNode;

    /**
     * 开始时问的轴与左侧工令区之间的距离
     */
    private Point originPoint = new Point(30, 0);

    /**
     * Row order matters: a work order's index in this list is the row index handed to its label
     * and sequence nodes, and generalTrySchedule appends to it.
     */
    private List<WorkOrderItemWCLoadResult> data = null;

    /**
     * 工作中心集合
     */
    private Set<WorkCenterVO> workCenters = null;

    /**
     * 现在的时间
     */
    private long nowTime = System.currentTimeMillis();

    /**
     * 日期字符串编码工具
     */
    private DateFormatSymbols sy = new DateFormatSymbols(ClientContext.getLocale());

    /**
     * 星期进制数组 {"", "日", "一", "二", "三", "四", "五", "六"}
     */
    private String[] strWeeks = sy.getShortWeekdays();

    /**
     * 供需网络的时间范围，单位：毫秒
     */
    private long timeScale = 1;

    /**
     * 供需网络类
     */
    private ScheduleNetwork network;

    /**
     *是否显示非工作时间，默认是false，即对非工作日不予以显示
     */
    private boolean showNonWorkTime = false;

    /**
     * 时间横轴上坐标开始时间，用以判断最左端是否过期
     */
    public long minTime;

    /**
     * 时间横轴上坐标结束时间
     */
    public long maxTime;

    /**
     * Starts the axis at the beginning of today and ends it ten days later. workArea gets a
     * placeholder 800x400 size at originPoint until initWorkArea and the grid methods compute the
     * real size. The public minTime and maxTime can be changed before initWorkArea runs.
     */
    public ScheduleEngine(Set<WorkCenterVO> wcs, List<WorkOrderItemWCLoadResult> data, ScheduleNetwork network) {
        this.data = data;
        this.network = network;
        workCenters = wcs;
        workArea = new Rectangle(originPoint.x, originPoint.y, 800, 400);
        nowNode = new NowLineNode(0, 0);
        minTime = ScheduleUtil.getTodayBegin().getTime();
        maxTime = ScheduleUtil.getTodayBegin().getTime() + 10 * ONE_DAY_TIME;
    }

    /**
     * Must run before generalGrid, which reads the timeScale set here to get its day count. The
     * width here is an estimate; each grid method later replaces it with the sum of the columns it
     * actually laid out.
     */
    public void initWorkArea() {
        setTimeScale(maxTime - minTime);
        if (gridUnit.equals("M")) {
            // Month width counts whole 30-day blocks, e.g. 65 days gives 2 * 72 = 144 px; the
            // default 10-day span gives 0 months and width 0.
            workArea.width = (int) (((maxTime - minTime) / ONE_DAY_TIME / 30) * gridMonthWidth);
        } else if (gridUnit.equals("D")) {
            workArea.width = (int) ((maxTime - minTime) / ONE_DAY_TIME * gridDayWidth);//每天步距36；
        } else {
            // Hour scale example: 10 days, gridWidth 18, hourSpend 1 gives 10 * 24 * 18 = 4320 px.
            workArea.width = (int) (((maxTime - minTime) / ONE_DAY_TIME * 24 * gridWidth)) / hourSpend;
        }
        workArea.height = getWorkAearHeight();
    }

    /**
     * Each work center takes its quantity of 10-px bars plus a 20-px gap, and 20 px more is added
     * at the end. For two centers with quantities 3 and 1: 30+20 + 10+20 + 20 = 100 px. This
     * matches the spacing generateWorkCenter uses.
     */
    private int getWorkAearHeight() {
        int workAearHeight = 0;
        for (WorkCenterVO vo : workCenters) {
            workAearHeight += vo.getQty().intValue() * ScheduleEngine.BAR_HEIGHT + ScheduleEngine.workCenterGap;
        }
        workAearHeight += 20;
        return workAearHeight;
    }

    /**
     * 生成网格
     * @return 返回网格
     */
    public Collection<Element> generalGrid() {
        //每天的毫秒数，minTime为24小时的开始时间
        int days = (int) (timeScale / ONE_DAY_TIME);
        // The day count drops any partial day of timeScale. In month mode it is then divided by
        // 30, e.g. 65 days gives 2 month columns. Any unit other than M, D or H falls through to
        // the five-minute grid.
        if (gridUnit.equals("M")) {
            days = days / 30;
            return generalMonthGrid(days);
        } else if (gridUnit.equals("D")) {

            return generalDayGrid(days);

        } else if (gridUnit.equals("H")) {
            return generalHourGrid(days);
        } else {
            return generalMinuteGrid(days);
        }
    }

    /**
     * 处理时间横轴为分钟的刻度
     * @param days  天数
     */
    private Collection<Element> generalMinuteGrid(int days) {
        // Lays out twelve five-minute cells for each hour of each day. virturlLeftOffSet advances
        // for every cell, hidden or not, and becomes startX, so startX / gridMinuteWidth equals
        // the cell's DAY index. x and hourOffSet advance only for visible cells and give
        // realStartX and the drawn position.
        int nodeID = 0;
        int hourOffSet = 0;
        int virturlLeftOffSet = 0; //与网格有现实的坐标偏移量
        int dayOffset = 0;
        int x = originPoint.x;
        Calendar calendar = Calendar.getInstance();
        Date todayTime = null;

        Collection<Element> elements = new ArrayList<Element>();
        for (int day = 0; day < days; day++) {
            long time = minTime + day * ONE_DAY_TIME;
            calendar.setTime(new Date(time));

            dayOffset = 0;//天组节点的宽度总和，new datenode
            Set<BB2WorkPeriod> workPeriodGeneralSet =
                    network.workCalendar.getGeneralWorkDay(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1));
            Set<BB2WorkPeriod> workPeriodExceptionSet =
                    network.workCalendar.getExceptionWorkDay(String.valueOf(time));

            for (int hour = 0; hour < 24; hour = hour + hourSpend) {
                hourOffSet = 0;//小时组节点的宽度总和，new datenode
                // The calendar is set to the start of the hour and moves in 5-minute steps, so each
                // cell is compared by its end time; it is used only for the past/future color and
                // the weekday label.
                calendar.setTimeInMillis(time + hour * 60L * 60 * 1000);
                for (int minute = 0; minute < 60; minute = minute + 5) {
                    DayNode node = new DayNode(gridMinuteWidth, workArea.height);
                    calendar.add(Calendar.MINUTE, 5);
                    if (calendar.getTimeInMillis() < nowTime) {
                        node.putBodyColor(ScheduleEngine.COLOR_PASS_WORKDAY);
                        node.setPassNow(true);
                    } else {
                        node.setPassNow(false);
                        node.putBodyColor(ScheduleEngine.COLOR_WORKDAY);
                    }
                    node.setLocation(x + hourOffSet, originPoint.y);
                    node.setDisplayName(String.valueOf(minute));
                    // Example: hour 2, minute 15 gives start = time + 7,200,000 + 900,000 ms and
                    // end 300,000 ms later.
                    node.setStartTime(time + hour * 60 * 60 * 1000 + minute * 60 * 1000);
                    node.setEndTime(time + hour * 60 * 60 * 1000 + (minute + 5) * 60 * 1000);
                    node.setName(NODEID_PREFIX + nodeID);
                    nodeID++;
                    //能否安排在非工作日
                    try {
                        // Only a time of day is parsed, so the value given to isWorkTime carries
                        // the hour and minute on the format's base date rather than on the grid
                        // day. Both period sets are checked against that same value. If parsing
                        // fails, the current moment is used instead.
                        todayTime = TIME_FORMAT.parse(hour + ":" + minute);
                    } catch (ParseException e) {
                        todayTime = new Date();
                    }
                    // A cell is work time when exactly one of the two sets covers it. A normal
                    // working hour listed in the exceptions becomes non-work, and an hour covered
                    // only by an exception stays work time.
                    if (!network.workCalendar.isWorkTime(workPeriodGeneralSet, todayTime.getTime())) {
                        if (!network.workCalendar.isWorkTime(workPeriodExceptionSet, todayTime.getTime())) {
                            node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                            node.setWorkTime(false);
                            //对非工作时间不显示时，将时间格的宽度设置为0
                            if (!showNonWorkTime) {
                                // A zero-width cell is treated as hidden further on. It does not
                                // advance hourOffSet, it shares realStartX with the next visible
                                // cell, and getDayNodeByRealStartX skips it.
                                node.setWidthSize(0);
                                node.putLabelVisible(false);
                            }
                        }
                    } else {
                        if (network.workCalendar.isWorkTime(workPeriodExceptionSet, todayTime.getTime())) {
                            node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                            node.setWorkTime(false);
                            //对非工作时间不显示时，将时间格的宽度设置为0
                            if (!showNonWorkTime) {
                                node.setWidthSize(0);
                                node.putLabelVisible(false);
                            }
                        }
                    }
                    // startX is the offset as if no cell were hidden; realStartX is the cell's
                    // drawn x. showWorkLoad and removeWorkLoad divide startX by the cell width to
                    // get the DAY index.
                    node.setStartX(virturlLeftOffSet);
                    node.setRealStartX(x + hourOffSet);
                    if (node.getWidth() > 0) {
                        hourOffSet += gridMinuteWidth;
                    }
                    virturlLeftOffSet += gridMinuteWidth;
                    elements.add(node);
                }
                // An hour with no visible cell gets no header and no separator, and takes no
                // width. The header sits 35 px above the work area and spans only the visible
                // cells; the 2-px separator is drawn at its right edge.
                if (hourOffSet > 0) {
                    calendar.setTimeInMillis(time + hour * 60L * 60 * 1000);
                    DateNode node = new DateNode(hourOffSet, gridWidth);
                    node.setLocation(x, workArea.y - 35);
                    node.putLabelPosition(1);
                    node.setName(DATEHOUR_FORMAT.format(new Date(time + hour * 3600 * 1000)) + "  " + strWeeks[calendar
                            .get(Calendar.DAY_OF_WEEK)]);
                    node.putBorderInsets(0);
                    node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                    elements.add(node);
                    NowLineNode daySplitLine = new NowLineNode(WIDTH_NOW_LINE / 2, workArea.height);
                    daySplitLine.putBodyColor(ScheduleEngine.COLOR_TIME_LINE_DAY_SEPARATOR);
                    daySplitLine.setLocation(x + hourOffSet - 1, workArea.y);
                    elements.add(daySplitLine);
                    dayOffset += hourOffSet;
                }
                x = x + hourOffSet;
            }
        }
        // The width becomes the true extent of the visible cells. For example, eight work hours a
        // day over 10 days with non-work hidden gives 10 * 8 * 12 * 18 = 17,280 px, not the full
        // 24-hour figure.
        workArea.width = x - workArea.x;

        return elements;

    }

    /**
     * 根据scale生成网格
     * @param days  天数
     */
    private Collection<Element> generalHourGrid(int days) {
        // Works like the minute grid but with one column per hourSpend step, each named DAY n.
        // startX again counts hidden columns and realStartX does not. One header and one separator
        // are added for each day that has at least one visible column.
        int nodeID = 0;
        int leftOffSet = 0;
        int virturlLeftOffSet = 0; //与网格有现实的坐标偏移量
        int x = originPoint.x;
        long fMinTime = minTime;
        Calendar calendar;
        Date todayTime = null;

        Collection<Element> elements = new ArrayList<Element>();
        for (int day = 0; day < days; day++) {
            long time = fMinTime + day * ONE_DAY_TIME;
            calendar = Calendar.getInstance();
            calendar.setTime(new Date(time));

            leftOffSet = 0;
            Set<BB2WorkPeriod> workPeriodGeneralSet =
                    network.workCalendar.getGeneralWorkDay(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1));
            Set<BB2WorkPeriod> workPeriodExceptionSet = network.workCalendar.getExceptionWorkDay(String.valueOf(time));
            for (int hour = 0; hour < 24; hour = hour + hourSpend) {
                DayNode node = new DayNode(gridWidth, workArea.height);
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                if (calendar.getTimeInMillis() < nowTime) {
                    node.putBodyColor(ScheduleEngine.COLOR_PASS_WORKDAY);
                    node.setPassNow(true);
                } else {
                    node.setPassNow(false);
                    node.putBodyColor(ScheduleEngine.COLOR_WORKDAY);
                }
                node.setLocation(x + leftOffSet, originPoint.y);
                node.setDisplayName(String.valueOf(hour));
                node.setStartTime(time + hour * 60 * 60 * 1000);
                node.setEndTime(time + (hour + 1) * 60 * 60 * 1000);

                // nowNode moves to the column strictly containing nowTime. It is not moved if
                // nowTime falls exactly on a column boundary, or at any other scale, so it stays
                // at (0,0) there.
                if (nowTime < node.getEndTime() && nowTime > node.getStartTime()) {
                    nowNode.setLocation(node.getLocation());
                }
                node.setName(NODEID_PREFIX + nodeID);
                nodeID++;
                //能否安排在非工作日
                try {
                    todayTime = TIME_FORMAT.parse(hour + ":00");
                } catch (ParseException e) {
                    todayTime = new Date();
                }
                if (!network.workCalendar.isWorkTime(workPeriodGeneralSet, todayTime.getTime())) {
                    if (!network.workCalendar.isWorkTime(workPeriodExceptionSet, todayTime.getTime())) {
                        node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                        node.setWorkTime(false);
                        //对非工作时间不显示时，将时间格的宽度设置为0
                        if (!showNonWorkTime) {
                            node.setWidthSize(0);
                            node.putLabelVisible(false);
                        }
                    }
                } else {
                    if (network.workCalendar.isWorkTime(workPeriodExceptionSet, todayTime.getTime())) {
                        node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                        node.setWorkTime(false);
                        //对非工作时间不显示时，将时间格的宽度设置为0
                        if (!showNonWorkTime) {
                            node.setWidthSize(0);
                            node.putLabelVisible(false);
                        }
                    }
                }
                node.setStartX(virturlLeftOffSet);
                node.setRealStartX(x + leftOffSet);
                if (node.getWidth() > 0) {
                    leftOffSet = leftOffSet + gridWidth;
                }
                virturlLeftOffSet = virturlLeftOffSet + gridWidth;
                elements.add(node);
            }

            if (leftOffSet != 0) {
                DateNode node = new DateNode(leftOffSet, gridWidth);
                node.setLocation(x, workArea.y - 35);
                node.putLabelPosition(1);
                // The calendar is set back to the day that was processed, so the label gets the
                // weekday of that day.
                calendar.setTime(new Date(time));
                node.setName(DATE_FORMAT.format(new Date(time)) + "  " + strWeeks[calendar.get(Calendar.DAY_OF_WEEK)]);
                node.putBorderInsets(0);
                node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                elements.add(node);
                NowLineNode daySplitLine = new NowLineNode(WIDTH_NOW_LINE / 2, workArea.height);
                daySplitLine.putBodyColor(ScheduleEngine.COLOR_TIME_LINE_DAY_SEPARATOR);
                daySplitLine.setLocation(x + leftOffSet - 1, workArea.y);
                elements.add(daySplitLine);
            }
            x = x + leftOffSet;

        }
        workArea.width = x - workArea.x;
        return elements;
    }

    /**
     * 处理时间横轴为天的刻度
     * @param days  天数
     */
    private Collection<Element> generalDayGrid(int days) {
        // Lays out one 36-px column for every day. No column is hidden; non-work days are only
        // recolored. A header is added whenever a week block closes, covering the columns since
        // the previous header.
        Collection<Element> elements = new ArrayList<Element>();
        int nodeID = 0;
        int weeklyOffSet = 0;
        int x = originPoint.x;
        Calendar calendar = Calendar.getInstance();
        for (int day = 0; day < days; day++) {
            long time = minTime + day * ONE_DAY_TIME;
            calendar.setTime(new Date(time));
            DayNode node = new DayNode(gridDayWidth, workArea.height);
            node.setLocation(x, originPoint.y);
            // Nothing is hidden at this scale, so startX is day * gridDayWidth when workArea.x
            // equals originPoint.x, and startX / 36 is the column's DAY index.
            node.setStartX(x - workArea.x);
            node.setRealStartX(x);
            node.setDisplayName(strWeeks[calendar.get(Calendar.DAY_OF_WEEK)]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // After the one-day add the calendar holds the column's end, so a day counts as past
            // only once it is fully over.
            if (calendar.getTimeInMillis() < nowTime) {
                node.putBodyColor(ScheduleEngine.COLOR_PASS_WORKDAY);
                node.setPassNow(true);
            } else {
                node.setPassNow(false);
                node.putBodyColor(ScheduleEngine.COLOR_WORKDAY);
            }
            node.setStartTime(time);
            node.setEndTime(time + ONE_DAY_TIME);

            node.setName(NODEID_PREFIX + nodeID);
            nodeID++;
            weeklyOffSet = weeklyOffSet + gridDayWidth;
            x = x + gridDayWidth;
            if (!network.workCalendar.isWorkDay(String.valueOf(time))) {
                node.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                node.setWorkTime(false);
            }
            //是星期六或最后一天输出星期
            if ((calendar.get(Calendar.DAY_OF_WEEK)) == 7 || (day + 1) == days) {
                DateNode weeklyNode = new DateNode(weeklyOffSet, gridWidth);
                weeklyNode.setLocation(x - weeklyOffSet, workArea.y - 35);
                // The label is the current column's day minus (weekday number of the following day
                // - 1) days. For example, it goes back 6 days when the following day is Saturday
                // (7).
                weeklyNode.setName(DATE_FORMAT.format(new Date(time - (calendar.get(Calendar.DAY_OF_WEEK) - 1)
                        * ONE_DAY_TIME)));
                weeklyNode.putBorderInsets(0);
                weeklyNode.putBodyColor(ScheduleEngine.COLOR_NONWORKDAY);
                weeklyNode.putLabelPosition(12);
                weeklyOffSet = 0;
                elements.add(weeklyNode);
            }
            elements.add(node);
        }
        workArea.width = x - workArea.x;
        return elements;
    }

    /**
     * 为月度刻度生成网格
     * @param months  月数
     */
    private Collection<Element> generalMonthGrid(int months) {
        // Month columns start at the first day of the month that contains minTime, not at minTime.
        // Each column's start and end are real calendar month boundaries (28 to 31 days) while its
        // width stays 72 px. No past or non-work coloring is applied.
        Collection<Element> elements = new ArrayList<Element>();
        int nodeID = 0;
        int x = originPoint.x;
        for (int day = 0; day < months; day++) {
            long time = minTime;
            Calendar calendar = Calendar.getInstance();
            // The calendar is rebuilt from the month start on every pass and moved by the loop
            // index, so months do not drift.
            calendar.setTime(ScheduleUtil.getMonthBegin(time));
            calendar.add(Calendar.MONTH, day);
            DayNode node = new DayNode(gridMonthWidth, workArea.height);
            node.putBodyColor(ScheduleEngine.COLOR_WORKDAY);
            node.setLocation(x, originPoint.y);
            node.setStartX(x - workArea.x);
            node.setRealStartX(x);
            node.setStartTime(calendar.getTimeInMillis());
            node.setDisplayName(YEAR_FORMAT.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, 1);
            node.setEndTime(calendar.getTimeInMillis());
            node.setName(NODEID_PREFIX + nodeID);
            nodeID++;
            elements.add(node);
            x = x + gridMonthWidth;
        }
        workArea.width = x - workArea.x;
        return elements;
    }

    /**
     * 生成工令序的左侧指示条
     * @return 返回工令序的左侧指示条
     */
    public Collection<Element> generalWorkOrder() {
        // Gives each work order a one-pixel indicator line across the work area and a hidden
        // number label, with rows starting 4 px below the work area top. Rows whose delivery is on
        // or after minTime are 120 px high with normal colors; earlier deliveries get 30 px rows
        // in red.
        Collection<Element> elements = new ArrayList<Element>();
        int y = workArea.y + 4;
        for (int workOrderIndex = 0; workOrderIndex < data.size(); workOrderIndex++) {
            WorkOrderItemWCLoadResult vo = data.get(workOrderIndex);
            WorkOrderNode node = new WorkOrderNode(workArea.width, 1);
            WorkOrderItemLabelNode leftLabelNode = new WorkOrderItemLabelNode(workOrderIndex);
            node.setLocation(workArea.x, y);
            node.putLabelPosition(4);

            leftLabelNode.setWorkOrderItemWCLoadResult(vo);
            int leftLabelNodeX = workArea.x + 1;
            // With workArea.x 30 the label lands at 30 + 1 - 40 - 5 = -14, in the margin left of
            // the grid.
            leftLabelNode.setLocation(leftLabelNodeX - ScheduleEngine.LABEL_WIDTH_WORK_ORDER - ScheduleEngine.GAP_AXIS_TEXT, y);
            leftLabelNode.setVisible(false);
            elements.add(leftLabelNode);
            // Each row's line is placed at the current y before y moves on, so the chosen height
            // sets where the next row begins.
            if (isExpiryWOI(vo.getDelivery().getTime(), minTime)) {
                y = y + gridHeight;
                node.putBodyColor(COLOR_WORK_ORDER_INDICATOR_LINE_NORMAL);
                leftLabelNode.putLabelColor(COLOR_WORK_ORDER_NUMBER_NORMAL);
            } else {
                y = y + gridHeightUnfinish;
                node.putBodyColor(COLOR_WORK_ORDER_INDICATOR_LINE_UNFINISHABLE);
                leftLabelNode.putLabelColor(COLOR_WORK_ORDER_NUMBER_UNFINISHABLE);
            }
            elements.add(node);
        }
        return elements;
    }

    /**
     * 生成工令序
     * @return 返回生成的工令序
     */
    public Collection<Element> generateWorkOrderSeq() {
        // For each sequence it finds the start time, start column and row. The end is worked out
        // on the work calendar in units of the current cell (getGuidUnitTime), unless both actual
        // dates exist, in which case the actual end is used. Start and end are written back to the
        // sequence. showWorkLoad then sizes the bar and adds its load.
        Vector<Element> elements = new Vector<Element>();
        int leftY = workArea.y;
        for (int workOrderIndex = 0; workOrderIndex < data.size(); workOrderIndex++) {
            WorkOrderItemWCLoadResult workOrderVO = data.get(workOrderIndex);
            boolean finishable = true;
            if (finishable) {
                List<WorkOrderItemSeqWCLoadResult> seqs = workOrderVO.getItems();
                WorkOrderItemSeqNode lastSeqNode = null;
                for (int i = 0; i < seqs.size(); i++) {
                    WorkOrderItemSeqWCLoadResult seq = seqs.get(i);
                    //计算坐标
                    long startTime = ScheduleUtil.getStartTime(seq);
                    seq.setStartDate(new Date(startTime));
                    // getDistanceByTime snaps to whole cells, so this offset can match a column's
                    // startX exactly.
                    int SeqStartX = getDistanceByTime(startTime - minTime);
                    DayNode startDay = getDayNodeByStartX(SeqStartX);
                    Iterator it = network.getDataBox().iterator();
                    int locationY = ScheduleUtil.getWorkOrderItemSeqY(it, startDay, seq.getWorkCenter(), seq.getWorkCenterItem() );

                    // Missing hours count as zero, so the end is the start moved through the work
                    // calendar by nothing.
                    long endTime = ScheduleUtil.addHourWithWorkCalendar(new Date(startTime), seq.getHours() == null ? 0 : seq.getHours().doubleValue(), getGuidUnitTime()).getTime();

                    if (seq.getActualStartDate() != null && seq.getActualEndDate() != null) {
                        endTime = seq.getActualEndDate().getTime();
                    }
                    seq.setEndDate(new Date(endTime));

                    WorkOrderItemSeqNode node = new WorkOrderItemSeqNode(workOrderIndex, i);
                    node.setStartTime(startTime);
                    node.setEndTime(endTime);
                    // 起始天列不在网格内时，超出时间范围的不显示，其余不可移动
                    if (startDay.isNull()) {
                        // A placeholder start column means the start lies outside the grid.
                        // Sequences lying fully outside minTime..maxTime are skipped, and
                        // lastSeqNode is not updated, so the next link joins across the gap;
                        // others are shown but cannot be moved.
                        if (endTime < minTime || startTime > maxTime) {
                            continue;
                        }
                        node.setMoveable(false);
                    }
                    // A sequence that has actually started at or before nowTime is fixed in place.
                    if (seq.getActualStartDate() != null) {
                        if (seq.getActualStartDate().getTime() <= nowTime) {
                            node.setMoveable(false);
                        }
                    }
                    node.setLocation(0, locationY);
                    node.subRange(seq.getCompletePercent());
                    String name = seq.getSeqNumber();
                    node.setDisplayName(name);
                    node.setName(seq.getPk().getWorkOrderNumber() + "." + seq.getPk().getWorkOrderItemNumber() + "." +
                            seq.getSeqNumber());
                    node.setWorkOrderItemWCLoadResult(workOrderVO);
                    node.setWorkOrderItemSeqWCLoadResult(seq);
                    node.putRenderColor(COLOR_WORK_ORDER_SEQ_NORMAL);

                    // Sequences with no positive hours get the "zero.hours" attachment; their bar
                    // still takes at least one cell width.
                    if (seq.getHours() == null || seq.getHours().doubleValue() <= 0) {
                        node.addAttachment("zero.hours");
                    }
                    //计算分割
                    showWorkLoad(node, true);
                    // Only bars the load step accepted are returned and linked. Workload bars made
                    // on the way are added straight to the data box, not to this collection.
                    if (node.isAddBox()) {
                        elements.add(node);
                        if (lastSeqNode != null) {
                            // The overlap test compares the drawn right edge of the previous bar,
                            // including any width added for non-work cells, with this bar's
                            // snapped left edge.
                            if (lastSeqNode.getLocation().x + lastSeqNode.getWidth() > node.getLocation().x) {
                                node.putRenderColor(COLOR_WORK_ORDER_SEQ_ERRORSEQ);
                            }
                            WorkOrderItemSeqLink link = new WorkOrderItemSeqLink(lastSeqNode, node);
                            elements.add(link);
                        }
                        lastSeqNode = node;
                    }
                }
            } else {
                data.remove(workOrderVO);
            }
            if (!finishable) {
                leftY += gridHeightUnfinish;
            } else {
                leftY += gridHeight;
            }
        }
        return elements;
    }

    /**
     * 生成工作中心
     * @return 返回生成的工作中心
     */
    public Collection<Element> generateWorkCenter() {
        // Draws one 10-px capacity bar for each unit of a work center's quantity. Each bar is
        // named with the bare work-center id and labeled id-#n, so every bar of one center has the
        // same name. Null entries are skipped.
        Vector<Element> elements = new Vector<Element>();
        WorkCenterNode workCenterNode;
        Iterator<WorkCenterVO> iterator = workCenters.iterator();
        // yOffset grows before each bar is placed, so the first bar sits at workArea.y + 20. A
        // center of quantity 2 fills +20 and +30, and after the 20-px gap the next center starts
        // at +60.
        int yOffset = 10;
        while (iterator.hasNext()) {
            WorkCenterVO vo = iterator.next();
            if (vo == null) {
                continue;
            }
            // 工作中心MPS能力等于最大并发量
            int workCenterCount = vo.getQty().intValue();

            for (int i = 0; i < workCenterCount; i++) {
                workCenterNode = new WorkCenterNode(workArea.width, ScheduleEngine.BAR_HEIGHT);
                // 工作中心名称
                String WCName = vo.getWorkCenterId() + "-#" + (i + 1);
                workCenterNode.setDisplayName(WCName);
                workCenterNode.setName(vo.getWorkCenterId());

                workCenterNode.putBodyColor(COLOR_WORK_CENTER_CAPACITY);
                workCenterNode.putLabelPosition(4);

                yOffset += ScheduleEngine.BAR_HEIGHT;
                workCenterNode.setLocation(workArea.x, workArea.y + yOffset);
                workCenterNode.setWorkCenter(vo);
                elements.add(workCenterNode);
            }

            yOffset += ScheduleEngine.workCenterGap;
        }
        return elements;
    }

    /**
     * 试排工令：将网络图中尚不存在的工作中心及该工令的工令序加入网络图
     * @return 返回生成结果
     * @throws Exception 捕获的异常
     */
    public Collection<Element> generalTrySchedule(WorkOrderItemWCLoadResult workOrder) throws Exception {
        // Adds a single work order to a network that already exists. Work centers not yet in the
        // data box get bars stacked below the current work area, the order is appended to data,
        // and its sequence bars and links go straight into the data box. Unlike
        // generateWorkOrderSeq, no column load is added.
        Vector<Element> elements = new Vector<Element>();
        List<WorkOrderItemWCLoadResult> l = new ArrayList<WorkOrderItemWCLoadResult>();
        l.add(workOrder);

        WorkCenterNode workCenterNode;
        String WCName;

        // A work center counts as present when any element in the data box has its id as its name,
        // which is the name every capacity bar carries.
        Set<WorkCenterVO> workCenters2 = ScheduleUtil.getWorkCenters(l);
        Iterator<WorkCenterVO> iterator = workCenters2.iterator();
        int yOffset = 0;
        int y = workArea.y + workArea.height;
        while (iterator.hasNext()) {
            WorkCenterVO vo = iterator.next();
            if (vo == null) {
                continue;
            }
            if (network.getDataBox().getElementByName(vo.getWorkCenterId()) != null) {
                continue;
            }
            // 工作中心MPS能力等于最大并发量
            int workCenterCount = vo.getQty().intValue();

            for (int i = 0; i < workCenterCount; i++) {
                workCenterNode = new WorkCenterNode(workArea.width, ScheduleEngine.BAR_HEIGHT);
                // 工作中心名称
                WCName = vo.getWorkCenterId() + "-#" + (i + 1);

                workCenterNode.setDisplayName(WCName);
                workCenterNode.setName(vo.getWorkCenterId());

                workCenterNode.putBodyColor(COLOR_WORK_CENTER_CAPACITY);
                workCenterNode.putLabelPosition(4);
                workCenterNode.setLocation(workArea.x, y + yOffset);
                yOffset += ScheduleEngine.BAR_HEIGHT;
                workCenterNode.setWorkCenter(vo);
                workCenters.add(vo);
                network.getDataBox().addElement(workCenterNode);
            }
            yOffset += ScheduleEngine.workCenterGap;
        }

        // Here yOffset grows after each bar, so the new bars begin exactly at the old bottom edge.
        // The work area grows by the total height added.
        workArea.height += yOffset;

        // Appending before the loop makes data.size() - 1 this order's row index.
        data.add(workOrder);
        List<WorkOrderItemSeqWCLoadResult> seqs = workOrder.getItems();
        WorkOrderItemSeqNode lastSeqNode = null;
        for (int i = 0; i < seqs.size(); i++) {
            WorkOrderItemSeqWCLoadResult seq = seqs.get(i);
            //计算坐标
            long startTime = ScheduleUtil.getStartTime(seq);
            seq.setStartDate(new Date(startTime));
            int SeqStartX = getDistanceByTime(startTime - minTime);
            DayNode startDay = getDayNodeByStartX(SeqStartX);
            Iterator it = network.getDataBox().iterator();
            int locationY = ScheduleUtil.getWorkOrderItemSeqY(it, startDay, seq.getWorkCenter(), seq.getWorkCenterItem() );

            // The end here is the start plus a plain duration from the hours, without the work
            // calendar, unless both actual dates are set.
            long timeLong = ScheduleUtil.getTimeByHour(seq.getHours());
            long endTime = startTime + timeLong;
            if (seq.getActualStartDate() != null && seq.getActualEndDate() != null) {
                endTime = seq.getActualEndDate().getTime();
            }
            seq.setEndDate(new Date(endTime));
            // The row index is data.size() - 1, taken after this work order has been added to
            // data.
            WorkOrderItemSeqNode node = new WorkOrderItemSeqNode(data.size() - 1, i);
            node.setStartTime(startTime);
            node.setEndTime(endTime);
            int width = Math.max(getDistanceByTime(endTime - startTime), getMinWidth());
            node.setLocation(0, locationY);
            // A row position of 0 is taken to mean no row was found, and the bar is fixed in
            // place.
            if (locationY == 0) {
                node.setMoveable(false);
            }
            node.setSize(width, BAR_HEIGHT);
            String name = seq.getSeqNumber();
            node.setDisplayName(name);
            node.setName(seq.getPk().getWorkOrderNumber() + "." + seq.getPk().getWorkOrderItemNumber() + "." +
                    seq.getSeqNumber());
            node.setWorkOrderItemWCLoadResult(workOrder);
            node.setWorkOrderItemSeqWCLoadResult(seq);
            node.putRenderColor(COLOR_WORK_ORDER_SEQ_NORMAL);

            // On a name clash this method shows a message and returns null. Work-center bars,
            // earlier sequence bars and the appended order stay where they were put.
            if (network.getDataBox().getElementByName(node.getName()) != null) {
                ClientUtil.showMessage(null, ManufacturingUtil.getString("ScheduleNetwork.seqNodeHasExist"));
                return null;
            }

            network.getDataBox().addElement(node);
            if (lastSeqNode != null) {
                WorkOrderItemSeqLink link = new WorkOrderItemSeqLink(lastSeqNode, node);
                network.getDataBox().addElement(link);
            }

            lastSeqNode = node;

        }
        // 调整height
        resetDayNodeHeight(workArea.height);

        // The collection returned is always empty on this path; every element was added to the
        // data box directly.
        return elements;
    }

    /**
     * Returns the name of the first sequence of the matching order, in the "work
     * order.item.sequence" form that sequence bars use as their name. Returns "" when no order
     * matches. A matching order must have at least one sequence.
     */
    public String getFirstSeqNodeByWorkorderitem(WorkOrderItemPK pk) {
        List<WorkOrderItemWCLoadResult> list = getData();
        for (WorkOrderItemWCLoadResult l : list) {
            if (l.getPk().equals(pk)) {
                WorkOrderItemSeqWCLoadResult seq = l.getItems().get(0);
                String name = seq.getPk().getWorkOrderNumber() + "." + seq.getPk().getWorkOrderItemNumber() + "." +
                        seq.getSeqNumber();
                return name;
            }
        }
        return "";
    }

    /**
     * 在day node显示和隐藏负载Bar
     */
    public void showWorkLoad(DayNode dayNode, WorkCenterNode workCenterNode) {
        // 空指针：工作中心的名称出现不一致的
        if (workCenterNode == null) {
            System.err.print("work center node is null,why????");
            return;
        }
        // There is one workload bar per work center per column, found by the name "WORKLOAD_" +
        // work-center id + "_" + column name. If the bar exists it is updated in place; otherwise
        // it is created.
        Element element =
                network.getDataBox().getElementByName("WORKLOAD_" + workCenterNode.getWorkCenter().getWorkCenterId() +
                        "_" + dayNode.getName());
        WorkLoadNode wlNode = null;
        // The load is read by the work-center bar's name, which is the work-center id.
        int load = dayNode.getWorkLoad(workCenterNode.getName());
        if (element != null) { // 已经创建
            wlNode = (WorkLoadNode) element;
            // 新延伸到的DayNode和之前的负载显示情况一致
            wlNode.setVisible(false);
            // The bar is shown only when load exceeds quantity, and then in red with the excess as
            // its label. Example: quantity 2, load 3 shows a red "1"; load 2 stays hidden with
            // label "2".
            if (workCenterNode.getWorkCenter().getQty().intValue() < load) {
                wlNode.setDisplayName(String.valueOf(load - workCenterNode.getWorkCenter().getQty().intValue()));
                wlNode.putBodyColor(ScheduleEngine.COLOR_WORK_CENTER_OVERLOAD);
            } else {
                wlNode.putBodyColor(Color.white);
                wlNode.setDisplayName(String.valueOf(load));
            }
            if (load > workCenterNode.getWorkCenter().getQty().intValue()) {
                wlNode.setVisible(true);
            }
        } else {
            // A new bar takes the column's width and sits 10 px below the first capacity bar of
            // its center, on the workload layer.
            wlNode = new WorkLoadNode(dayNode.getWidth(), ScheduleEngine.BAR_HEIGHT);
            wlNode.setVisible(false);
            if (workCenterNode.getWorkCenter().getQty().intValue() < load) { // 负载>当量
                wlNode.setDisplayName(String.valueOf(load - workCenterNode.getWorkCenter().getQty().intValue())); // overload
                wlNode.putBodyColor(ScheduleEngine.COLOR_WORK_CENTER_OVERLOAD); //红色
            } else {
                wlNode.putBodyColor(Color.white);
                wlNode.setDisplayName(String.valueOf(load));
            }
            if (load > workCenterNode.getWorkCenter().getQty().intValue()) // 负载如果无越限，则Bar隐藏
            {
                wlNode.setVisible(true);
            }
            wlNode.setName("WORKLOAD_" + workCenterNode.getWorkCenter().getWorkCenterId() + "_" + dayNode.getName());
            // The x comes from the column's current location, so bars match the grid as laid out
            // when they are created.
            wlNode.setLocation(dayNode.getLocation().x, workCenterNode.getLocation().y + 10);
            wlNode.setLayerID(ScheduleNetwork.workloadLayer.getID());
            wlNode.putLabelVisible(true);
            network.getDataBox().addElement(wlNode);
        }
    }

    /**
     * 分割
     */
    private void setSeqNodeViewWidth(WorkOrderItemSeqNode node, int beginTimeSeq, int crossDays, boolean isFirst) {
        // Walks crossDays columns starting at index beginTimeSeq. Each work-time column gets one
        // load unit for the sequence's work center. Each non-work column inside the span widens
        // the bar and is counted, and a recursive call then covers that many extra columns past
        // the span. Example at hour scale: 3 hours from 11:00 with 12:00 non-work and shown gives
        // load at 11, 13 and 14 and a bar covering four columns. Columns beyond the grid return
        // null and are passed over.
        int addWidthCount = 0;//视图宽度
        int j = 0;
        for (j = 0; j < crossDays; j++) {
            DayNode e = (DayNode) getDayNodeByNodeSeq(beginTimeSeq + j);
            if (e != null && e.isWorkTime()) {
                // 更新workload
                e.addWorkLoad(node.getWorkOrderItemSeqWCLoadResult().getWorkCenter());
                WorkCenterNode workCenterNode =
                        ScheduleUtil.getFirstWorkCenterNodebyName(network.getDataBox().iterator(), node.getWorkOrderItemSeqWCLoadResult().getWorkCenter());
                if (workCenterNode == null) {
                    System.err.println("work center node is null,why????");
                    node.setAddBox(false);
                    return;
                }
                showWorkLoad(e, workCenterNode);
            }

            // If the first column is non-work, the bar moves right by that column's width and the
            // walk starts again one column later. The break stops the rest of this pass from also
            // counting.
            if (isFirst && j == 0 && e != null && !e.isWorkTime()) {//当第一个节点为非工作时间时节点右移
                node.setLocation(node.getLocation().x + e.getWidth(), node.getLocation().y);
                setSeqNodeViewWidth(node, beginTimeSeq + 1, crossDays, true);
                break;
            } else if (e != null && !e.isWorkTime()) {//非工作日
                addWidthCount = addWidthCount + 1;
                node.addWidth(e.getWidth());
                node.addCrossDaysVirturl();
            }
        }
        // j is where this pass stopped, so the extra columns are taken right after the span.
        if (addWidthCount > 0) {
            setSeqNodeViewWidth(node, beginTimeSeq + j, addWidthCount, false);
        }
    }

    /**
     * 更新seq node 信息，包括工作时间限制，更新开始时间结束时间
     */
    public void showWorkLoad(WorkOrderItemSeqNode node, boolean isRecountLocal) { // 更新工令节点信息，包括工作时间限制
        // With isRecountLocal true, the start column comes from the stored start time through
        // startX. Otherwise it comes from the bar's current x, as after a drag. If no column is
        // found the bar is hidden and marked not to be added. For movable bars, the plan start,
        // the work-center row taken from y, and the end (the start of the column under the right
        // edge) are then written back to the sequence.
        DayNode originalDayNode = null;
        if (isRecountLocal) { //根据StartTime更新
            int SeqStartX = getDistanceByTime(node.getStartTime() - minTime);
            originalDayNode = getDayNodeByStartX(SeqStartX);
        } else {
            originalDayNode = getDayNodeByRealStartX(node.getLocation().x);
        }
        if (originalDayNode == null) {
            node.setAddBox(false);
            node.setVisible(false);
            System.err.println("add and show work load error!");
            return;
        }
        // The span from ScheduleUtil.getHours is turned into pixels and kept at one cell or more;
        // getDayNodeAmountByDistance then turns the width into a whole number of columns.
        long realTimeSpend = ScheduleUtil.getHours(node.getStartTime(), node.getEndTime());
        int width = Math.max(getDistanceByTime(realTimeSpend), getMinWidth());
        node.setWidthSize(width);
        node.setActualWidth(width);
        node.setCrossDays(getDayNodeAmountByDistance(width));
        node.setLocation(originalDayNode.getLocation().x, node.getLocation().y);

        ScheduleUtil.autoSuckY(node);//当向下有节点的时候更新Y坐标
        // startX / cell width is the column's DAY index, e.g. startX 180 at hour scale gives
        // DAY10.
        int beginTimeSeq = originalDayNode.getStartX() / getMinWidth();
        setSeqNodeViewWidth(node, beginTimeSeq, node.getCrossDays(), true);//分割

        // The column is looked up again because the splitting step may have moved the bar right
        // past non-work columns. If the bar's x lies outside the grid, it goes back to the
        // original column and the sequence is left unchanged.
        if (node.isAddBox() && node.isMoveable()) {
            DayNode dayNode = getDayNodeByRealStartX(node.getLocation().x);
            if (dayNode == null) {//拖离网络图
                node.setLocation(originalDayNode.getLocation());
                return;
            }
            WorkOrderItemSeqWCLoadResult seq = node.getWorkOrderItemSeqWCLoadResult();
            Date newStartDate = new Date(dayNode.getStartTime());
            DayNode endDayNode = getDayNodeByRealStartX(node.getLocation().x + node.getWidth());
            //设置计划开始时间
            seq.setStartDate(newStartDate);
            int workCenterItem =
                    ScheduleUtil.getWorkCenterItem(network.getDataBox().iterator(), seq.getWorkCenter(), node.getLocation().y);
            seq.setWorkCenterItem(workCenterItem);
            if (endDayNode != null) {
                seq.setEndDate(new Date(endDayNode.getStartTime()));
            }
        }
    }

    /**
     * 移除工令序节点在所跨天列上的负载
     */
    public void removeWorkLoad(WorkOrderItemSeqNode node) {
        // Undoes the load that setSeqNodeViewWidth added. The start column comes from the bar's
        // current x, so this has to run before the bar is moved. It then walks getCrossDaysVirturl
        // columns from there, taking one unit off each work-time column and refreshing its
        // overlay.
        DayNode originalDayNode = getDayNodeByRealStartX(node.getLocation().x);
        if (originalDayNode != null) {
            int StartTimeSeq = originalDayNode.getStartX() / getMinWidth();
            for (int i = 0; i < node.getCrossDaysVirturl(); i++) {
                DayNode startDayNode = (DayNode) getDayNodeByNodeSeq(StartTimeSeq + i);
                if (startDayNode != null && startDayNode.isWorkTime()) {
                    startDayNode.addWorkLoad(node.getWorkOrderItemSeqWCLoadResult().getWorkCenter(), -1);
                    showWorkLoad(startDayNode,
                            ScheduleUtil.getFirstWorkCenterNodebyName(network.getDataBox().iterator(), node.getWorkOrderItemSeqWCLoadResult().getWorkCenter()));
                }
            }
        }
    }

    /**
     * 通过x坐标查找对应的天列
     * @param startX 传入的x坐标
     * @return 返回天列节点
     */
    public DayNode getDayNodeByStartX(int startX) { // get the node by X
        // Needs an exact startX match, which holds for offsets snapped to whole cells. Never
        // returns null: when nothing matches, it returns a one-cell placeholder at originPoint
        // flagged isNull, which callers test.
        int newX = startX;
        DataBoxQuickFinder finder = network.getDataBox().createJavaBeanFinder("startX", DayNode.class);
        DayNode node = (DayNode) finder.findFirst(new Integer(newX));
        if (node == null) {
            node = new DayNode(ScheduleEngine.WIDTH_MIN_ELEMENT, ScheduleEngine.BAR_HEIGHT);
            node.setNull(true);
            node.setLocation(originPoint);
        }
        return node;
    }

    /**
     * 通过x坐标查找对应的天列
     * @param X 传入的x坐标
     * @return 返回天列节点
     */
    public DayNode getDayNodeByRealStartX(int X) { // 根据坐标加载返回天
        // X is rounded down to a whole cell from workArea.x, e.g. X 70 at hour scale gives 40
        // rounded to 36, so the lookup is at 66. Hidden cells share realStartX with the next
        // visible one, so the first cell with positive width is returned. Returns null past the
        // last column.
        int newX = (int) roundOffDistance(X - workArea.x) + workArea.x;//向下取整，为原坐标值所对应天列
        DataBoxQuickFinder finder = network.getDataBox().createJavaBeanFinder("realStartX", DayNode.class);
        List<DayNode> nodeList = finder.find(new Integer(newX));
        if (nodeList == null) {
            return null;
        }
        for (DayNode node : nodeList) {
            if (node.getWidth() > 0) {
                return node;
            }
        }
        return null;//最后一个小时后了
    }

    /**
     * 通过时间获得位置
     * @return 返回起始位置
     */
    public int getLocationBytime(long startTime) {
        int SeqStartX = getDistanceByTime(startTime - minTime);
        DayNode startDay = getDayNodeByStartX(SeqStartX);
        int locationX = startDay.getLocation().x;
        return locationX;
    }

    /**
     * 通过location获得时间
     * @param location 位置
     * @return 返回时间
     */
    public long getTimeByLocation(int location) {
        // Inside the grid this gives the column's start time. Outside it, the time is estimated
        // from the pixel distance to originPoint.x in whole cells.
        DayNode dayNode = getDayNodeByRealStartX(location);
        if (dayNode == null) {
            int distance = location - originPoint.x;
            return getTimeByDistance(distance) + minTime;
        }
        return dayNode.getStartTime();
    }

    /**
     * 通过距离获得时间
     * @param distance 距离
     * @return 返回时间
     */
    public long getTimeByDistance(long distance) {
        // Counts whole cells only: at hour scale 40 px is 2 cells, or 2 hours; at minute scale it
        // is 10 minutes; at day scale 1 day. A month cell counts as 31 days here.
        long one_hours_time = 60 * 60 * 1000;
        if ("M".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return distance / gridMonthWidth * (24l * 31l) * one_hours_time;
        } else if ("D".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return distance / gridDayWidth * 24l * one_hours_time;
        } else if ("H".equals(ScheduleEngine.gridUnit)) {
            return distance / gridWidth * hourSpend * one_hours_time;
        } else {
            return distance / gridMinuteWidth * 5 * 60 * 1000;
        }
    }

    /**
     * 通过时间获得距离
     * @param time 时间
     * @return 返回距离
     */
    public int getDistanceByTime(long time) {
        // Result is always a multiple of the cell width. At hour scale 150 minutes gives 2 * 18 =
        // 36 px; at day scale 30 hours gives 45 px, rounded down to 36.
        long one_hours_time = 60 * 60 * 1000;
        // The long division keeps only whole hours before the value becomes a double, so 59
        // minutes counts as 0 hours. The minute branch below uses the raw milliseconds instead.
        double hours = time / one_hours_time;
        if ("M".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return (int) ((hours / 31.0 / 24) * gridMonthWidth) / gridMonthWidth * gridMonthWidth;
        } else if ("D".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return (int) ((hours / 24) * gridDayWidth) / gridDayWidth * gridDayWidth;
        } else if ("H".equals(ScheduleEngine.gridUnit)) {
            return (int) ((hours / hourSpend) * gridWidth) / gridWidth * gridWidth;
        } else {
            return (int) (time / (5 * 60 * 1000) * gridMinuteWidth) / gridMinuteWidth * gridMinuteWidth;
        }
    }

    /**
     * 时间为分最小时间为5分钟
     */
    private long getGuidUnitTime() {
        // Minutes in one cell of the current scale: 44,640 for a 31-day month, 1,440 for a day, 60
        // for an hour, and 5 otherwise. It is used as the step unit when hours are added on the
        // work calendar.
        long one_minite_time = 1;
        if ("M".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return 31l * 24l * 60l * one_minite_time;
        } else if ("D".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return 24l * 60l * one_minite_time;
        } else if ("H".equals(ScheduleEngine.gridUnit)) {
            return 60l * one_minite_time;
        } else {
            return 5l * one_minite_time;
        }

    }

    /**
     * 将距离向下取整为当前刻度网格宽度的整数倍
     * @param distance 距离
     * @return 返回取整后的距离
     */
    public long roundOffDistance(long distance) {
        // Division rounds toward zero, so a negative distance such as -10 px becomes 0.
        if ("M".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return distance / gridMonthWidth * gridMonthWidth;
        } else if ("D".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return distance / gridDayWidth * gridDayWidth;
        } else if ("H".equals(ScheduleEngine.gridUnit)) {
            return distance / gridWidth * gridWidth;
        } else {
            return distance / gridMinuteWidth * gridMinuteWidth;
        }
    }

    /**
     * 获得最小距离
     * @return 返回最小距离
     */
    public int getMinWidth() {
        // The width of one cell at the current scale. It is also the divisor that turns a column's
        // startX into its DAY index.
        if ("M".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return gridMonthWidth;
        } else if ("D".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            return gridDayWidth;
        } else if ("H".equals(ScheduleEngine.gridUnit)) {
            return gridWidth;
        } else {
            return gridMinuteWidth;
        }
    }

    /**
     * 根据编号获得天列节点
     * @param nodeSeq 天的编号
     * @return 返回天列节点
     */
    public Element getDayNodeByNodeSeq(int nodeSeq) { //其在DataBox中nodeID
        // Returns null for indexes past the last column, which callers check for.
        return network.getDataBox().getElementByName(NODEID_PREFIX + nodeSeq);
    }

    /**
     * 获得天列节点数
     * @param distance 距离
     * @return 返回天列节点数
     */
    public int getDayNodeAmountByDistance(int distance) {
        // Example at hour scale: 50 px gives 50 / 18 = 2 columns.
        int nodeSeq = 0;
        if ("M".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            nodeSeq = distance / gridMonthWidth;
        } else if ("D".equalsIgnoreCase(ScheduleEngine.gridUnit)) {
            nodeSeq = distance / gridDayWidth;
        } else if ("H".equals(ScheduleEngine.gridUnit)) {
            nodeSeq = distance / gridWidth;
        } else {
            nodeSeq = distance / gridMinuteWidth;
        }
        // Never returns less than 1, so a distance inside the first cell counts as one cell. "DAY"
        // name indexes, where node 0 is DAY0, are taken from the start offset directly instead.
        return nodeSeq < 1 ? 1 : nodeSeq;
    }

    /**
     * 调整height
     */
    private void resetDayNodeHeight(int height) {
        // Applies to every column in the data box, so after a try-schedule the grid reaches down
        // over the new work-center bars.
        List<DayNode> list = network.getDataBox().getElementsByType(DayNode.class);
        for (DayNode e : list) {
            e.setHeightSize(height);
        }
    }

    private boolean isExpiryWOI(long deliveryTime, long minTime) { // 比较工令交期，看是不是超期或紧急
        // True when delivery is at or after the axis start, boundary included; such orders get
        // normal colors and full-height rows.
        return deliveryTime >= minTime;
    }

    /**
     * 取得时间坐标轴的刻度单位
     * @return 返回单位
     */
    public static String getTimeScale() {
        // Returns the cell unit (M, D, H or minute), not the millisecond span held in timeScale.
        return gridUnit;
    }

    /**
     * 设置时间坐标点范围
     * @param timeScale 时间坐标点范围
     */
    public void setTimeScale(long timeScale) {
        // Only the generalGrid call made after this reads the span; initWorkArea overwrites it
        // with maxTime - minTime.
        this.timeScale = timeScale;
    }

    /**
     * 设置当前时间坐标轴的刻度单位
     * @param guidUnit 刻度单位
     */
    public static void setTimeScale(String guidUnit) {
        // Static, so the new unit applies to every engine and to all later conversions. Grids
        // already built keep their old cells.
        ScheduleEngine.gridUnit = guidUnit;
    }

    /**
     * 取得工令的参数
     * @return 返回List
     */
    public List<WorkOrderItemWCLoadResult> getData() {
        // The live list, not a copy; positions in it are row indexes, and generalTrySchedule
        // appends to it.
        return data;
    }

    public long getNowTime() {
        // Fixed when the engine is created; past coloring and the now-line use this value.
        return nowTime;
    }

    /**
     *取得showNonWorkTime
     * @return  showNonWorkTime
     */
    public boolean isShowNonWorkTime() {
        return showNonWorkTime;
    }

    /**
     * 设置showNonWorkTime
     * @param showNonWorkTime showNonWorkTime
     */
    public void setShowNonWorkTime(boolean showNonWorkTime) {
        // Takes effect only for grids generated afterwards, and only at the hour and minute
        // scales, where non-work cells can be hidden.
        this.showNonWorkTime = showNonWorkTime;
    }

    /**
     * 重新加载workCenterSet
     * @param workCenterSet workCenterSet
     */
    public void setWorkCenters(Set<WorkCenterVO> workCenterSet) {
        // Replaces the set that sets the work-area height and the capacity bars;
        // generalTrySchedule adds new centers to whichever set is current.
        workCenters = workCenterSet;
    }
}
