/*
 * Shows one scheduled task's settings as a two-column grid of labels and fields, filled from a
 * TaskResult by setVO. The constructor creates every field and then calls init, which places them
 * in the grid. setVO then writes the task's texts into the fields and turns the comma-separated
 * schedule lists into display text. For months and weekdays it uses the static helpers getMonth
 * and getWeek, and for days it uses setDate. setTextFiledEditable switches the schedule,
 * notification, retry, params and comment fields between read-only and editable. A params button
 * can open a TaskParamDialog that writes its result back into the params field.
 */
package bb.gui.company;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.StringUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DescriptionDisplayPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TaskGeneralPane extends JPanel{

	private DisplayTextField txtName;

	private JTextField txtTmin;

	private JTextField txtThrs;

	private JTextField txtTdate;

	private JTextField txtTmonth;

	private JTextField txtTday;

	private DescriptionDisplayPane txtDescription;

	/**
	 * Holds the params format from the task. It is never added to the panel; it only supplies the
	 * seed text for the params dialog when the params field is empty.
	 */
	private DisplayTextField txtTemplateFormat;


	private TaskDetailUI.DisplayWithPassWordTextField txtParams;

	private JTextField txtEmailTo;

	private JTextField txtFailEmailTo;
	
	private JTextField txtNoticeTo;

	private JTextField txtFailNoticeTo;

	/**
	 * Starts at "0" so the field shows a number before setVO fills it from getFailRepeat.
	 */
	private JTextField txtFailRepeat;

	private JTextField txtRepeatDelay;
	private JTextArea txtComments;

	private JTextField txtStartDate;

	private JTextField txtEndDate;
	
	/**
	 * Every field must exist before init runs, because init adds them to the panel.
	 */
	public TaskGeneralPane(){
		txtName = new DisplayTextField();
		txtTmin = new JTextField();
		txtThrs = new JTextField();
		txtTdate = new JTextField();
		// The 40 columns set a preferred width for the month text, which can hold several short
		// month names.
		txtTmonth = new JTextField(40);
		txtTday = new JTextField();
		txtDescription = new DescriptionDisplayPane();
		txtTemplateFormat = new DisplayTextField();
		txtParams = new TaskDetailUI.DisplayWithPassWordTextField();
		txtEmailTo = new JTextField();
		txtFailEmailTo = new JTextField();
		txtNoticeTo = new JTextField();
		txtFailNoticeTo = new JTextField();
		txtFailRepeat = new JTextField("0");
		txtRepeatDelay = new JTextField("0");
		txtComments = new JTextArea(5, 0);
		txtStartDate = new DisplayTextField();
		txtEndDate = new DisplayTextField();
		init();
	}

	public void init(){

		// -2.0 = preferred size, -1.0 = fill remaining space
		setLayout(new TableLayoutEx(new double[] { -2.0,
		        -1.0 }, new double[] { -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0, -2.0,
		        -2.0 }, 10, 5));
		
		// The label sits in column 0 and its field in column 1 of the same row, using rows 0 to 16
		// of the grid.
		add(new JLabel(CompanySettingsUtil.getString("TaskConcretGenerator.Name")), "0,0"); /*任务类型*/
		add(txtName, "1,0");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Description")), "0,1"); /*Description*/
		add(txtDescription, "1,1");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.StartDate")), "0,2");
		add(txtStartDate, "1,2");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.EndDate")), "0,3");
		add(txtEndDate, "1,3");
		
		add(new JLabel( CompanySettingsUtil.getString("TaskGeneralPane.Month")), "0,4");
		add(txtTmonth, "1,4");
		
		add(new JLabel( CompanySettingsUtil.getString("TaskGeneralPane.Date")), "0,5");
		add(txtTdate, "1,5");
		
		add(new JLabel( CompanySettingsUtil.getString("TaskGeneralPane.Day")), "0,6");
		add(txtTday, "1,6");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Hrs")), "0,7");
		add(txtThrs, "1,7");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Min")), "0,8");
		add(txtTmin, "1,8");
		
		JPanel pane = new JPanel();
		pane.setLayout(new BorderLayout());
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Params")), "0,9");
		
		pane.add(txtParams, BorderLayout.CENTER);
		BrowserButton btnPickTool = new BrowserButton(
		        IconStore.PICK_PN_ICON);
		pane.add(btnPickTool, BorderLayout.EAST);
		
		// The button starts disabled, so its listener runs only after the button is enabled.
		btnPickTool.setEnabled(false);
		btnPickTool.addActionListener(new ActionListener() {
			/*
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {
				// Seeds the dialog with the current params text. When isNullObject reports that
				// text as null, it uses the template format text instead.
				TaskParamDialog taskParamDialog = new TaskParamDialog(
				        ClientUtil
				                .isNullObject(txtParams
				                        .getText()) ? txtTemplateFormat
				                .getText()
				                : txtParams.getText());
				taskParamDialog.setTitle(StringUtil
				        .removeLastColon(CompanySettingsUtil
				                .getString("TaskGeneralPane.Params"))); 
				taskParamDialog.setVisible(true);
				// getParam is read straight after setVisible returns, so the field gets the user's
				// choice only if setVisible blocks until the dialog closes.
				txtParams.setText(taskParamDialog
				        .getParam());
			}
		});
		
		
		add(pane, "1,9");
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Emailto")), "0,10");  //Emailto
		add(txtEmailTo, "1,10");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.FailEmailto")), "0,11");  /*FailEmailto*/
		add(txtFailEmailTo, "1,11");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.NoticeReceiver")), "0,12");
		add(txtNoticeTo, "1,12");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.ExceptionNoticeReceiver")), "0,13");
		add(txtFailNoticeTo, "1,13");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.FailRepeat")), "0,14");  	/*FailRepeat*/
		add(txtFailRepeat, "1,14");
		
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.RepeatDelay")), "0,15"); /*RepeatDelay*/
		add(txtRepeatDelay, "1,15");
		
		// The "l,t" constraint aligns the label left and top, so it lines up with the first line
		// of the five-row comments area.
		add(new JLabel(CompanySettingsUtil.getString("TaskGeneralPane.Comments")), "0,16,l,t");
		add(new JScrollPane(txtComments), "1,16");
	}
	
	/**
	 * Toggles only the schedule, notification, retry, params and comments fields. Name,
	 * description, template format and the start and end dates stay as they are.
	 */
	public void setTextFiledEditable(boolean editable){
		txtTdate.setEditable(editable);
		txtTmonth.setEditable(editable);
		txtTday.setEditable(editable);
		txtThrs.setEditable(editable);
		txtTmin.setEditable(editable);
		txtComments.setEditable(editable);
		txtFailEmailTo.setEditable(editable);
		txtFailRepeat.setEditable(editable);
		txtEmailTo.setEditable(editable);
		txtNoticeTo.setEditable(editable);
		txtFailNoticeTo.setEditable(editable);
		txtRepeatDelay.setEditable(editable);
		txtParams.setEditable(editable);
		
	}

	/**
	 * Builds label keys from the task name: "TaskEditPane." plus the name gives the title, and
	 * adding "Dec" gives the description. getName must not return null, because startsWith is
	 * called on it.
	 */
	public void setVO(TaskResult vo){
		txtName.setText(CompanySettingsUtil.getString("TaskEditPane." + vo.getName()));
		txtDescription.setText(CompanySettingsUtil.getString("TaskEditPane." + vo.getName() + "Dec"));
		// Names starting with "Export" get the longer text from the "DetailDec" key. All other
		// names reuse the "Dec" text.
		if(vo.getName().startsWith("Export"))
			txtDescription.setDescription(CompanySettingsUtil.getString("TaskEditPane." + vo.getName() + "DetailDec"));
		else txtDescription.setDescription(CompanySettingsUtil.getString("TaskEditPane." + vo.getName() + "Dec"));
		txtComments.setText(vo.getComments());
		txtTemplateFormat.setText(vo.getParamsFormat());
		txtParams.setText(vo.getParams());
		// Hides the template field when the format is null or only whitespace.
		if(vo.getParamsFormat()==null||vo.getParamsFormat().trim().length()==0)
			txtTemplateFormat.setVisible(false);
		// Unlike months and weekdays, day numbers are shown as numbers and are only normalised, so
		// setDate writes the field itself.
		setDate(vo.getTdate());
		txtTday.setText(getWeek(vo.getTday()));
		txtThrs.setText(vo.getThrs());
		txtTmin.setText(vo.getTmin());
		txtTmonth.setText(getMonth(vo.getTmonth()));
		txtRepeatDelay.setText(Integer.toString(vo.getRepeatDelay()));
		txtFailRepeat.setText(Integer.toString(vo.getFailRepeat()));
		txtEmailTo.setText(vo.getEmailto());
		txtFailEmailTo.setText(vo.getFailEmailto());
		txtNoticeTo.setText(vo.getNoticeReceivers());
		txtFailNoticeTo.setText(vo.getFailNoticeReceivers());
		txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
		txtEndDate.setText(ClientUtil.getDateLocalString(vo.getEndDate()));
	}
	
	/**
	 * Re-joins the comma-separated day numbers after parsing each one as an int. For example, "
	 * 05, 12" becomes "5,12". A null or blank input leaves the field unchanged.
	 */
	private void setDate(String date){
		if(date==null)return;
		date = date.trim();
		if(date.length()==0)return;
		String[] str = date.split(",");
		StringBuffer buffer = new StringBuffer();
		for(int i=0;i<str.length;i++){
			try{
				int monthIndex = Integer.parseInt(str[i].trim());
				buffer.append(monthIndex);
			}
			catch(NumberFormatException e){
				
			}
			// The comma is appended even when parsing fails, so "1,x,3" becomes "1,,3" and the
			// positions of the entries are kept.
			buffer.append(',');
		}
		int strLen = buffer.length();
		// Removes the single trailing comma that the loop always leaves behind.
		if(strLen>0)buffer.delete(strLen-1, strLen);
		txtTdate.setText(buffer.toString());
	}

	/**
	 * Maps 1-based month numbers to the short month names of the client locale. In an English
	 * locale, "1, 3" becomes "Jan,Mar". Null or blank input gives "".
	 */
	public static String getMonth(String month){
		if(month==null)return "";
		month = month.trim();
		if(month.length()==0)return "";
		String[] str = month.split(",");
		StringBuffer buffer = new StringBuffer();
		String[] monthStr = new DateFormatSymbols(ClientContext.getLocale()).getShortMonths();
		for(int i=0;i<str.length;i++){
			try{
				int monthIndex = Integer.parseInt(str[i].trim());
				// Only NumberFormatException is caught, so a number outside the bounds of the
				// short-month array makes the array exception propagate.
				buffer.append(monthStr[monthIndex-1]);
			}
			catch(NumberFormatException e){
				
			}
			buffer.append(',');
		}
		int strLen = buffer.length();
		if(strLen>0)buffer.delete(strLen-1, strLen);
		return buffer.toString();
	}
	
	/**
	 * Maps 1-based weekday numbers to the entries returned by ClientUtil.getWeekDayString. Like
	 * getMonth, it joins them with commas and returns "" for null or blank input.
	 */
	public static String getWeek(String week){
		if(week==null)return "";
		week = week.trim();
		if(week.length()==0)return "";
		String[] str = week.split(",");
		StringBuffer buffer = new StringBuffer();
		String[] weekDay = ClientUtil.getWeekDayString();
		for(int i=0;i<str.length;i++){
			try{
				int monthIndex = Integer.parseInt(str[i].trim());
				// Entry n is read at index n-1. Non-numeric parts leave an empty slot between
				// commas.
				buffer.append(weekDay[monthIndex-1]);
			}
			catch(NumberFormatException e){
				
			}
			buffer.append(',');
		}
		int strLen = buffer.length();
		if(strLen>0)buffer.delete(strLen-1, strLen);
		return  buffer.toString();
	}

	/**
	 * Overrides Component.getName and returns the localized title shown in the name field, not the
	 * raw task name.
	 */
	public String getName() {
		return txtName.getText();
	}

}
