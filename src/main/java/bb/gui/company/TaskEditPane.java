/*
 * Builds a form for creating or editing a scheduled task: which task to run, when it repeats, its
 * parameters, its email and notice receivers, retry settings and comments. A caller fills it from
 * a TaskResult with setVO, checks the input with checkVO, and reads the result back as a new
 * TaskVO with getVO. The schedule row swaps between a month grid, a day-of-month grid and a
 * weekday grid as the time range combo changes; the daily range shows none of them. The task list
 * is loaded once from the server into obj, and its order is matched to the name combo by position.
 */
package bb.gui.company;

import bb.common.BB2Task;
import bb.common.TaskVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.message.notice.ReceiverPickPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DescriptionDisplayPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UnderlineBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormatSymbols;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class TaskEditPane extends JPanel {
	/**
	 * The four range constants equal the positions of the items in cmbTimeRange, so the combo's
	 * selected index can be switched on directly.
	 */
	private static final int TIMERANGE_YEAR = 0;
	private static final int TIMERANGE_MONTHLY = 1;
	private static final int TIMERANGE_WEEKLY = 2;
	private static final int TIMERANGE_DAYS = 3;
	private SchedulerTaskComboBox cmbScheduleName = new SchedulerTaskComboBox();
	/**
	 * The task being edited; getVO only reads its Ii value from it, and every other field is taken
	 * from the widgets.
	 */
	private TaskResult vo;
	private DescriptionDisplayPane txtDescription = new DescriptionDisplayPane();// 显示描述
	private JComboBox cmbTimeRange = new JComboBox(new String[] {
			CompanySettingsUtil.getString("TaskGeneralPane.Year"),
			CompanySettingsUtil.getString("TaskEditPane.Monthly"),
			CompanySettingsUtil.getString("TaskEditPane.Weekly"),
			CompanySettingsUtil.getString("TaskEditPane.Daily") });
	private JPanel monthPane = new JPanel();
	private JPanel weekPane = new JPanel();
	/**
	 * The grid currently placed in cell 1,3; it starts as weekPane, which has not been added yet,
	 * so the first remove in changeTimeRange does nothing.
	 */
	private JPanel chooseDayPane = weekPane;
	/**
	 * In these three arrays, box index is value minus one: month 1..12, day of month 1..31,
	 * weekday 1..7.
	 */
	private JCheckBox[] cbMonth = new JCheckBox[12];
	private JCheckBox[] cbDate = new JCheckBox[31];
	private JCheckBox[] cbDay = new JCheckBox[7];
	private DisplayTextField txtTemplateFormat = new DisplayTextField();// 模板参数
	private TaskDetailUI.DisplayWithPassWordTextField txtParams = new TaskDetailUI.DisplayWithPassWordTextField(); // 执行参数，用于执行任务相关

	private JTextField txtEmailTo = new JTextField();// Email目标地址
	private JTextField txtFailEmailTo = new JTextField();//失败邮件目标地址
	private JTextField txtFailRepeat = new JTextField("0");// 失败重复数
	private JTextField txtRepeatDelay = new JTextField("0");// 重复延期
	private JTextArea txtComments = new JTextArea(5, 0);// 备注
	private BrowserButton btnPickTool = new BrowserButton(IconStore.PICK_PN_ICON); //选择模板参数的按钮
	private JButton btSelectAll = new JButton(CompanySettingsUtil.getString("TaskGeneralPane.SelectAll"));//全选
	private JButton btNone = new JButton(CompanySettingsUtil.getString("TaskGeneralPane.None"));//全不选
	private JPanel selectNonePane = new JPanel();
	private JLabel lbTimeRangeDes = new JLabel();

	private TaskTimeHrMinsPane monPane = new TaskTimeHrMinsPane();//每年模式的日期
	private TaskTimeHrMinsPane minsPane = new TaskTimeHrMinsPane();//分钟
	private TaskTimeHrMinsPane hourPane = new TaskTimeHrMinsPane();//小时
	/**
	 * Tasks from the server in the order the name combo is expected to show them; a combo index is
	 * used directly as an index here, and obj stays null if loading fails.
	 */
	private Object[] obj;
    
	private JPanel yearPane;

	private JDatePicker txtStartDate= new JDatePicker();//开始日期
	private JDatePicker txtEndDate= new JDatePicker();//结束日期
    
	private JPanel noticePane = new JPanel();
	private JPanel mainPane = new JPanel();
	private JCheckBox cbNotice = new JCheckBox();
	private ReceiverPickPane txtNoticeR = new ReceiverPickPane();
    private ReceiverPickPane txtNoticeFailureR = new ReceiverPickPane();
    
    private  boolean forAdd = false;//是否是新建
    private JLabel tipLabel = new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.SplitBy"));
    
	public TaskEditPane() {
		setLayout(new BorderLayout());
		init();
		ClientUtil.setupWindow(this);
	}
	
	/**
	 * When forAdd is true the task name stays selectable, and setVO refreshes template data from
	 * the chosen task.
	 */
	public TaskEditPane(boolean forAdd) {
		this.forAdd = forAdd;
		setLayout(new BorderLayout());
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		double[] col = { -2.0, -1.0 };
		double[] row = { -2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -2.0,
				-2.0, -1.0, };
		// Replaces the BorderLayout set by the constructor; cells are given as "column,row", and
		// row 3 is left empty here because changeTimeRange fills it with the current day grid.
		setLayout(new TableLayoutEx(col, row, 5, 5));

		// add the Name
		add(new JLabel(CompanySettingsUtil.getString("TaskConcretGenerator.Name")), "0,0");
		// add the Name combox
		add(cmbScheduleName, "1,0");

		// Add scheduleName description
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Description")), "0,1");
		add(txtDescription, "1,1");
		
		// Build the year pane
		initYearPane();
		// Add period timeRange
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.TimeRange")), "0,2"); //$NON-NLS-1$
		add(cmbTimeRange, "1,2");
		// add the Time
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Time")), "0,4"); //$NON-NLS-1$
		JPanel hrMinsPane = new JPanel(new GridLayout(1, 2, 10, 10));
		hourPane.setText(CompanySettingsUtil.getString("TaskGeneralPane.Hour")); //$NON-NLS-1$
		hourPane.setComboBoxValue(TaskTimeHrMinsPane.HOUR);
		minsPane.setText(CompanySettingsUtil.getString("TaskGeneralPane.Mins")); //$NON-NLS-1$
		minsPane.setComboBoxValue(TaskTimeHrMinsPane.MINUTE);
		hrMinsPane.add(hourPane, BorderLayout.WEST);
		hrMinsPane.add(minsPane, BorderLayout.EAST);
		add(hrMinsPane, "1,4");
        
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.StartDate")), "0,5"); //开始日期
        add(txtStartDate, "1,5");
        
        add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.EndDate")), "0,6"); //结束日期
        add(txtEndDate, "1,6");
        
        
		// Add templateFormat
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.TemplateFormat")), "0,7"); //$NON-NLS-1$
		add(txtTemplateFormat, "1,7");
        
		// add params
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Params")), "0,8"); //$NON-NLS-1$
		JPanel pane = new JPanel();
		pane.setLayout(new BorderLayout());
		pane.add(txtParams, BorderLayout.CENTER);
		pane.add(btnPickTool, BorderLayout.EAST);
		add(pane, "1,8");

		// add Email to
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Emailto")), "0,9"); //$NON-NLS-1$
		add(txtEmailTo, "1,9");
		
		// add failEmail to
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.FailEmailto")), "0,10"); //$NON-NLS-1$
		add(txtFailEmailTo, "1,10");
		
		// Send notice
        add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.SendNotice")), "0,11");//发送通知
		add(noticePane, "1,11");

		noticePane.setLayout(new BorderLayout());
		noticePane.add(mainPane, BorderLayout.CENTER);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		mainPane.setLayout(new TableLayout());
        mainPane.add(cbNotice, null);
		mainPane.add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Checkthistosendnotice")), null);//checkthis选择，
		mainPane.add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.NoticeReceiver")), null);//接受者
		mainPane.add(txtNoticeR, null);
		// Both receiver pickers start disabled to match the unchecked notice box;
		// setNoticePaneEdit and setVO change them later.
		txtNoticeR.getButton().setEnabled(false);
		txtNoticeFailureR.getButton().setEnabled(false);
		mainPane.add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.ExceptionNoticeReceiver")), null);//失败接受者
		mainPane.add(txtNoticeFailureR, null);
		mainPane.setBorder(BorderFactory.createLineBorder(Color.gray, 2));
		cbNotice.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				setNoticePaneEdit(cbNotice.isSelected());
			}
		});
		// add failRepeat
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.FailRepeat")), "0,12"); // 失败重复数
		add(txtFailRepeat, "1,12");

		// add repeat delay
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.RepeatDelay")), "0,13"); //重复延期
		add(txtRepeatDelay, "1,13");

		// add comments
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Comments")), "0,14"); //$NON-NLS-1$
		add(new JScrollPane(txtComments), "1,14");
		btnPickTool.setEnabled(false);
		
		
		//设置提示
		tipLabel.setBackground(Color.yellow);//改变面板颜色
		tipLabel.setOpaque(true);
		tipLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		// Each time the field gains focus, the split-by hint pops up 25 px right of and 25 px
		// above it, then hides after 3 s. A new popup and a new thread are made on every focus
		// gain.
		txtFailEmailTo.addFocusListener(new FocusListener(){
			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {

				final int x = txtFailEmailTo.getLocationOnScreen().x + 25;
				final int y = txtFailEmailTo.getLocationOnScreen().y - 25;

				

				Popup p = PopupFactory.getSharedInstance().getPopup(
						txtFailEmailTo, tipLabel, x, y);
				p.show();
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							sleep(3000);
                            // The hide is handed back to the event thread with invokeLater,
                            // because the 3 s wait runs on a background thread.
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    if (p != null) {
                                        try {
                                            p.hide();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });

						} catch (Exception e) {
						}
					}
				};
				thread.start();
			}
		});
		
		// Same 3 s hint popup as for the failure email field, anchored to this field.
		txtEmailTo.addFocusListener(new FocusListener(){
			@Override
			public void focusLost(FocusEvent e) {
			}

			@Override
			public void focusGained(FocusEvent e) {

				final int x = txtEmailTo.getLocationOnScreen().x + 25;
				final int y = txtEmailTo.getLocationOnScreen().y - 25;

				

				Popup p = PopupFactory.getSharedInstance().getPopup(
						txtEmailTo, tipLabel, x, y);
				p.show();
				Thread thread = new Thread() {
					@Override
					public void run() {
						try {
							sleep(3000);
                            SwingUtilities.invokeLater(new Runnable() {
                                @Override
                                public void run() {
                                    if (p != null) {
                                        try {
                                            p.hide();
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });

						} catch (Exception e) {
						}
					}
				};
				thread.start();
			}
		});
		
		// Order matters: initPane builds the grids and selectNonePane, and initData fills obj. The
		// default index is set before initAction attaches the combo listener, so changeTimeRange
		// is called directly to show the monthly grid.
		initPane();
		initData();
		cmbTimeRange.setSelectedIndex(1);
		changeTimeRange(TIMERANGE_MONTHLY);
		initAction();
	}

	/**
	 * Builds the yearly grid: 12 month boxes in a 2 x 6 grid plus monPane for the day of month.
	 * getShortMonths gives 13 names, the last one empty, so only the first 12 are used.
	 */
	private JPanel initYearPane() {
		yearPane = new JPanel(new BorderLayout());
		yearPane.setBorder(UnderlineBorder.INSTANCE);
		JPanel monthForYearPane = new JPanel();
		monthForYearPane.setLayout(new GridLayout(2, 6, 5, 0));
		String[] monthStr = new DateFormatSymbols(ClientContext.getLocale()).getShortMonths();
		for (int i = 0; i < 12; i++) {
			cbMonth[i] = new JCheckBox(monthStr[i] + CompanySettingsUtil.getString("TaskEditPane.Colon")); //$NON-NLS-1$
			cbMonth[i].setHorizontalTextPosition(SwingConstants.LEFT);
			cbMonth[i].setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			monthForYearPane.add(cbMonth[i]);
		}
		yearPane.add(monthForYearPane, BorderLayout.CENTER);

		monPane.setText(CompanySettingsUtil.getString("TaskEditPane.Date")); //$NON-NLS-1$
		monPane.setComboBoxValue(TaskTimeHrMinsPane.DATE);
		JPanel pane = new JPanel(new GridLayout(1, 2, 10, 10));
		pane.add(monPane, BorderLayout.EAST);
		yearPane.add(pane, BorderLayout.SOUTH);

		return yearPane;
	}

	private void initPane() {
		// Both buttons get the same width; they are not focusable, so clicking them leaves focus
		// in the field being edited.
		btNone.setPreferredSize(btSelectAll.getPreferredSize());
		btSelectAll.setFocusable(false);
		btNone.setFocusable(false);
		selectNonePane.setLayout(new TableLayoutEx(new double[] {
				-1.0, -2.0,
				-2.0 }, new double[] { -2.0 }));
		selectNonePane.add(lbTimeRangeDes, "0,0");
		selectNonePane.add(btSelectAll, "1,0");
		selectNonePane.add(btNone, "2,0");
		monthPane.setLayout(new BorderLayout());
		monthPane.setBorder(UnderlineBorder.INSTANCE);
		JPanel dayForMonthPane = new JPanel();
		// Zero rows means rows are added as needed: 31 boxes in 7 columns give 5 rows. Labels are
		// zero-padded, so day 5 shows "05" followed by the colon text.
		dayForMonthPane.setLayout(new GridLayout(0, 7, 5, 0));
		// Add day checkBox
		for (int i = 1; i <= 31; i++) {
			cbDate[i - 1] = new JCheckBox(((i < 10) ? "0" : "") //$NON-NLS-1$ //$NON-NLS-2$
					+ Integer.toString(i) + CompanySettingsUtil.getString("TaskEditPane.Colon")); //$NON-NLS-1$
			cbDate[i - 1].setHorizontalTextPosition(SwingConstants.LEFT);
			cbDate[i - 1].setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			dayForMonthPane.add(cbDate[i - 1]);
		}
		monthPane.add(dayForMonthPane, BorderLayout.CENTER);

		weekPane.setLayout(new BorderLayout());
		weekPane.setBorder(UnderlineBorder.INSTANCE);
		JPanel dayForWeekPane = new JPanel();
		dayForWeekPane.setLayout(new GridLayout(2, 4));
		// Add day checkBox
		
		String[] weekDay = ClientUtil.getWeekDayString();
	    
		for (int i = 0; i < 7; i++) {
			cbDay[i] = new JCheckBox(weekDay[i] +
					CompanySettingsUtil.getString("TaskEditPane.Colon")); //$NON-NLS-1$
			cbDay[i].setHorizontalTextPosition(SwingConstants.LEFT);
			cbDay[i].setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
			dayForWeekPane.add(cbDay[i]);
		}
		weekPane.add(dayForWeekPane, BorderLayout.CENTER);
	}

	private void initAction() {
		btnPickTool.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				// The dialog starts from the current params, or from the template format when
				// ClientUtil.isNullObject judges the params text. Its result is read right after
				// setVisible returns and overwrites txtParams.
				TaskParamDialog taskParamDialog = new TaskParamDialog(
						ClientUtil.isNullObject(txtParams.getText()) ? txtTemplateFormat
								.getText()
								: txtParams.getText());
			    taskParamDialog.setTitle(StringUtil
				.removeLastColon(CompanySettingsUtil
						.getString("TaskGeneralPane.Params"))); //$NON-NLS-1$
				taskParamDialog.setVisible(true);
				txtParams.setText(taskParamDialog.getParam());
			}
		});
		// Reacts to every item event, both deselect and select; changeTimeRange can safely run
		// twice for the same index.
		cmbTimeRange.addItemListener(new ItemListener() {
			@Override
            public void itemStateChanged(ItemEvent e) {
				changeTimeRange(cmbTimeRange.getSelectedIndex());
			}
		});
		// Ticks every box of the grid the current range shows; in daily mode there is no grid, so
		// it returns unchanged.
		btSelectAll.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				JCheckBox[] checkBox = null;
				switch (cmbTimeRange.getSelectedIndex()) {
				case TIMERANGE_YEAR:
					checkBox = cbMonth;
					break;
				case TIMERANGE_MONTHLY:
					checkBox = cbDate;
					break;
				case TIMERANGE_WEEKLY:
					checkBox = cbDay;
					break;
				default:
					return;
				}
				for (int i = 0; i < checkBox.length; i++) {
					checkBox[i].setSelected(true);
				}
			}
		});
		// Unticks every box of the shown grid, with the same daily-mode exit as select-all.
		btNone.addActionListener(new ActionListener() {
			@Override
            public void actionPerformed(ActionEvent e) {
				JCheckBox[] checkBox = null;
				switch (cmbTimeRange.getSelectedIndex()) {
				case TIMERANGE_YEAR:
					checkBox = cbMonth;
					break;
				case TIMERANGE_MONTHLY:
					checkBox = cbDate;
					break;
				case TIMERANGE_WEEKLY:
					checkBox = cbDay;
					break;
				default:
					return;
				}
				for (int i = 0; i < checkBox.length; i++) {
					checkBox[i].setSelected(false);
				}
			}
		});
	}
	
	private void initData(){
		try {
			// The map's values are copied into obj in the map's own iteration order. The combo
			// listener is attached only when loading succeeds, which keeps setTemplateFormat from
			// running with a null obj.
			Map<String, BB2Task> bb2Task = CompanySettingServerActionManager
					.getInstance().getAllTasksList();
			obj = bb2Task.values().toArray();
			cmbScheduleName.addItemListener(new ItemListener(){
				@Override
                public void itemStateChanged(ItemEvent e) {
					setTemplateFormat();
				}
			});
			} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
	
	/**
	 * Shows the selected task's description and template format. The summary key is
	 * "TaskEditPane." + name + "Dec". Tasks whose name starts with "Export" take their detail text
	 * from the "DetailDec" key; all others reuse the "Dec" text. An index outside obj, such as -1
	 * when nothing is selected, changes nothing.
	 */
	private void setTemplateFormat(){
		int row = cmbScheduleName.getSelectedIndex();
		
		if(row >= 0 && row < obj.length){
			txtDescription.setText(CompanySettingsUtil
					.getString("TaskEditPane." +((BB2Task) obj[row])
							.getName() + "Dec"));
			if(((BB2Task) obj[row]).getName().startsWith("Export")){
				txtDescription.setDescription(CompanySettingsUtil
						.getString("TaskEditPane." +((BB2Task) obj[row])
								.getName() + "DetailDec"));
			}else{
			txtDescription.setDescription(CompanySettingsUtil
					.getString("TaskEditPane." +((BB2Task) obj[row])
							.getName() + "Dec"));
			}
			String params = ((BB2Task) obj[row]).getParams();
			txtTemplateFormat.setText(params);
			// The parameter picker is usable only when the task defines a template; old params are
			// cleared because they belonged to the previous task.
			btnPickTool.setEnabled(params != null && !params.isEmpty());
			txtParams.setText("");
		}
	}

	/**
	 * Takes the old grid out of cell 1,3 and puts in the one for the new range. selectNonePane is
	 * added to each new grid, and since a Swing component has only one parent, this moves it away
	 * from the old one. The daily range returns early, leaving cell 1,3 empty.
	 */
	private void changeTimeRange(int timeRange) {
		remove(chooseDayPane);
		switch (timeRange) {
		case TIMERANGE_YEAR:
			chooseDayPane = yearPane;
			lbTimeRangeDes.setText(CompanySettingsUtil
							.getString("TaskGeneralPane.Year")); //$NON-NLS-1$
			break;
		case TIMERANGE_MONTHLY:
			chooseDayPane = monthPane;
			lbTimeRangeDes.setText(CompanySettingsUtil
					.getString("TaskEditPane.Monthly")); //$NON-NLS-1$
			break;
		case TIMERANGE_WEEKLY:
			chooseDayPane = weekPane;
			lbTimeRangeDes.setText(CompanySettingsUtil
					.getString("TaskEditPane.Weekly")); //$NON-NLS-1$
			break;
		case TIMERANGE_DAYS:
			// repaint and validate refresh the layout after the remove, even though nothing takes
			// the grid's place.
			repaint();
			validate();
			return;
		default:
			break;
		}
		add(chooseDayPane, "1,3");
		chooseDayPane.add(selectNonePane, BorderLayout.NORTH);
		repaint();
		validate();
	}

	/**
	 * Must pass before getVO is called, since getVO parses the retry fields with no catch. The
	 * delay is checked first, then the retry count, and checking stops at the first failure. A
	 * task with a template also needs non-empty params.
	 */
	public boolean checkVO() {
		if (isNumber(txtRepeatDelay,
				CompanySettingsUtil.getString("TaskGeneralPane.RepeatDelayError")) //$NON-NLS-1$
				&& isNumber(
						txtFailRepeat,CompanySettingsUtil
								.getString("TaskGeneralPane.FailRepeatError")
								)) {
			if (!txtTemplateFormat.getText().isEmpty() && txtParams
					.getText().isEmpty()) {
				CommonUI.showInputRequied(
						txtParams, CompanySettingsUtil
								.getString("TaskGeneralPane.Params")
								);
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Accepts only a trimmed, non-negative int: " 3 " passes, while "-1", "abc" and values beyond
	 * int range fail. On failure it selects and focuses the field, shows errorText, and returns
	 * false.
	 */
	private boolean isNumber(JTextComponent text, String errorText) {
		String number = text.getText();
		if (number != null) {
			try {
				number = number.trim();
				int value = Integer.parseInt(number);
				if (value >= 0) {
					return true;
				}
			} catch (NumberFormatException e) {
			}
		}
		text.selectAll();
		text.grabFocus();
		ClientUtil.showMessage(this, errorText);
		return false;
	}

	/**
	 * Editing an existing task (forAdd false) locks the task name. The getParamsFormat, getTmonth,
	 * getTdate and getTday values are dereferenced directly, so they must not be null.
	 */
	public void setVO(TaskResult vo) {
		this.vo = vo;
		if(!forAdd){
			cmbScheduleName.setEnabled(false);
		}
		cmbScheduleName.setSelectedItem(vo.getName());
		txtDescription.setText(CompanySettingsUtil
				.getString("TaskEditPane." + vo.getName() + "Dec"));
		txtDescription.setDescription(CompanySettingsUtil
				.getString("TaskEditPane." + vo.getName() + "DetailDec"));
		String paramsFormat = vo.getParamsFormat();
		txtTemplateFormat.setText(paramsFormat);
		btnPickTool.setEnabled(!paramsFormat.isEmpty());
		txtParams.setText(vo.getParams());
		txtEmailTo.setText(vo.getEmailto());
		txtFailEmailTo.setText(vo.getFailEmailto());
		cbNotice.setSelected(vo.isSendNotice());
		txtNoticeR.setText(vo.getNoticeReceivers());
		txtNoticeFailureR.setText(vo.getFailNoticeReceivers());
		setNoticePaneEdit(vo.isSendNotice());
		txtFailRepeat.setText(Integer.toString(vo.getFailRepeat()));
		txtRepeatDelay.setText(Integer.toString(vo.getRepeatDelay()));
		txtComments.setText(vo.getComments());
		hourPane.setValue(vo.getThrs());
		minsPane.setValue(vo.getTmin());
		txtStartDate.setSelectedDate(vo.getStartDate());
		txtEndDate.setSelectedDate(vo.getEndDate());
		// Values outside 1..12, including the 0 that parseToInt leaves for bad entries, are
		// skipped rather than indexed.
		int[] monthSelect = parseToInt(vo.getTmonth());
		if (monthSelect != null) {
			for (int i = 0; i < monthSelect.length; i++) {
				if (monthSelect[i] <= 12 && monthSelect[i] > 0) {
					cbMonth[monthSelect[i] - 1].setSelected(true);
				}
			}
		}
		// The tdate string serves two purposes: it is the day value for yearly mode and the list
		// of ticked dates for monthly mode.
		monPane.setValue(vo.getTdate());
		int[] dateSelect = parseToInt(vo.getTdate());
		if (dateSelect != null) {
			for (int i = 0; i < dateSelect.length; i++) {
				if (dateSelect[i] <= cbDate.length && dateSelect[i] > 0) {
					cbDate[dateSelect[i] - 1].setSelected(true);
				}
			}
		}
		int[] daySelect = parseToInt(vo.getTday());
		if (daySelect != null) {
			for (int i = 0; i < daySelect.length; i++) {
				if ((daySelect[i] - 1) < cbDay.length && (daySelect[i] - 1) >= 0)
					cbDay[daySelect[i] - 1].setSelected(true);
			}
		}
		// Picks the range by what the task holds, in priority order: months, then dates, then
		// weekdays, else daily. For example, tmonth "" and tdate "1,15" select monthly with 01 and
		// 15 ticked. Since initAction has run, a changed index also swaps the grid through the
		// listener.
		if (monthSelect != null && monthSelect.length > 0) {
			cmbTimeRange.setSelectedIndex(0);
		} else if (dateSelect != null && dateSelect.length > 0) {
			cmbTimeRange.setSelectedIndex(1);
		} else if (daySelect != null && daySelect.length > 0) {
			cmbTimeRange.setSelectedIndex(2);
		} else {
			cmbTimeRange.setSelectedIndex(3);
		}
		if(forAdd)
		{
			// For a new task this reloads the template from the selected task, which also clears
			// the params just copied from vo.
			setTemplateFormat();
		}else{
			btnPickTool.setEnabled(!txtTemplateFormat.getText().isEmpty());
		}
		
	}

	/**
	 * Splits a comma list into ints: "3, x,5" gives [3,0,5], because a failed entry keeps the
	 * default 0. Blank input gives null, and a null string is not accepted.
	 */
	private int[] parseToInt(String str) {
		if (str.trim().length() == 0) {
			return null;
		}
		String[] value = str.split(","); //$NON-NLS-1$
		int[] itemSelect = new int[value.length];
		for (int i = 0; i < value.length; i++) {
			try {
				itemSelect[i] = Integer.parseInt(value[i].trim());
			} catch (NumberFormatException e) {
			}
		}
		return itemSelect;
	}

	/**
	 * Builds a new TaskVO from the widgets. Only the field for the current range is filled with a
	 * comma list of ticked values, while the others keep TaskVO's defaults. The name and
	 * description come from obj at the combo's index.
	 */
	public TaskVO getVO() {
		TaskVO vo = new TaskVO();
		if (this.vo != null)
			vo.setIi(this.vo.getIi());
		int index = cmbScheduleName.getSelectedIndex();
		if(obj!=null){
		vo.setName(((BB2Task) obj[index]).getName());
		vo.setDescription(((BB2Task) obj[index]).getDescription());
		}
		else{
			cmbScheduleName.setSelectedItem(vo.getName());
			txtDescription.setText(vo.getDescription());
		}
		vo.setComments(txtComments.getText());
		vo.setParams(txtParams.getText());
		vo.setThrs(hourPane.getValue());
		vo.setTmin(minsPane.getValue());
		vo.setStartDate(txtStartDate.getDate());
		vo.setEndDate(txtEndDate.getDate());
		StringBuffer bufferTime = new StringBuffer();
		if (bufferTime.length() > 0)
			bufferTime.deleteCharAt(bufferTime.length() - 1);
		bufferTime.delete(0, bufferTime.length());
		// Each ticked box adds its value and a comma, and the last comma is then dropped: January
		// and March ticked give "1,3". Yearly mode also stores monPane's day as tdate.
		switch (cmbTimeRange.getSelectedIndex()) {
		case TIMERANGE_YEAR:
			for (int i = 0; i < cbMonth.length; i++) {
				if (cbMonth[i].isSelected()) {
					bufferTime.append(i + 1);
					bufferTime.append(',');
				}
			}
			if (bufferTime.length() > 0)
				bufferTime.deleteCharAt(bufferTime.length() - 1);
			vo.setTmonth(bufferTime.toString());
			vo.setTdate(monPane.getValue());
			break;
		case TIMERANGE_MONTHLY:
			for (int i = 0; i < cbDate.length; i++) {
				if (cbDate[i].isSelected()) {
					bufferTime.append(i + 1);
					bufferTime.append(',');
				}
			}
			if (bufferTime.length() > 0)
				bufferTime.deleteCharAt(bufferTime.length() - 1);
			vo.setTdate(bufferTime.toString());
			break;
		case TIMERANGE_WEEKLY:
			for (int i = 0; i < cbDay.length; i++) {
				if (cbDay[i].isSelected()) {
					bufferTime.append(i + 1);
					bufferTime.append(',');
				}
			}
			vo.setTday(bufferTime.toString());
			if (bufferTime.length() > 0)
				bufferTime.deleteCharAt(bufferTime.length() - 1);
			// The weekday list is stored again after its last comma is dropped, so this is the
			// value that remains.
			vo.setTday(bufferTime.toString());
			break;
		case TIMERANGE_DAYS:
			break;
		}
		// parseInt here relies on checkVO having already accepted both fields.
		vo.setFailRepeat(Integer.parseInt(txtFailRepeat.getText().trim()));
		vo.setRepeatDelay(Integer.parseInt(txtRepeatDelay.getText().trim()));
		vo.setEmailto(txtEmailTo.getText());
		vo.setFailEmailto(txtFailEmailTo.getText());
		vo.setSendNotice(cbNotice.isSelected());
		vo.setNoticeReceivers(txtNoticeR.getReceiver());
		vo.setFailNoticeReceivers(txtNoticeFailureR.getReceiver());
		vo.setNeedLog(true);
		return vo;
	}
	
	/**
	 * Keeps the layout's preferred height but always asks for a width of 600.
	 */
	@Override
	public Dimension getPreferredSize() {
		Dimension preferred = super.getPreferredSize();
		preferred.width = 600; 
		return preferred;
	}
	/**
	 * Enables both receiver picker buttons only while the send-notice box is ticked; the typed
	 * receivers are kept either way.
	 */
	private void setNoticePaneEdit(boolean isSelected) {
		txtNoticeR.getButton().setEnabled(isSelected);
		txtNoticeFailureR.getButton().setEnabled(isSelected);
	}
}
