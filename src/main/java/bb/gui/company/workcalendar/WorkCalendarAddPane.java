/*
 * Edits one work-calendar entry in a four-row label-and-field form: date, day, time period and
 * comment. setVO fills the fields from a WorkCalendarVO, and getVO builds a new one from them,
 * turning the comma-separated period text into a set and back again. add sends the built VO to the
 * server through updateWorkCalendar and reports success unless that call throws.
 */
package bb.gui.company.workcalendar;

import bb.common.WorkCalendarVO;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class WorkCalendarAddPane extends AddActionPane{
	private JDatePicker txtDate;
	private JTextField txtDay;
	private JTextField txtTimePeriod;
	private JTextField txtComment;

	public WorkCalendarAddPane(){
		txtDate = new JDatePicker();
		txtDay = new JTextField();
		txtTimePeriod = new JTextField();
		txtComment = new JTextField();
		init();
	}

	public void init(){
		// Cells are then addressed as "column,row", so labels sit in column 0 and fields in column
		// 1, one row per field.
		setLayout(new TableLayoutEx(new double[]{-2.0, -1.0},
			new double[]{-2.0, -2.0, -2.0, -2.0}));
		add(new JLabel(CompanySettingsUtil.getString("WorkCalendarAddPane.Date")), "0,0");
		add(txtDate, "1,0");

		add(new JLabel(CompanySettingsUtil.getString("WorkCalendarAddPane.Day")), "0,1");
		add(txtDay, "1,1");

		add(new JLabel(CompanySettingsUtil.getString("WorkCalendarAddPane.TimePeriod")), "0,2");
		add(txtTimePeriod, "1,2");

		add(new JLabel(CompanySettingsUtil.getString("WorkCalendarAddPane.Comment")), "0,3");
		add(txtComment, "1,3");
	}

	public boolean add() throws Exception{
		ManServerActionManager.getInstance().updateWorkCalendar(getVO());
		return true;
	}

	public ClientUI getFollowingUI() throws Exception{
		return null;
	}

	public void setVO(WorkCalendarVO vo){
		// The VO holds the date as epoch milliseconds, which is wrapped in a Date here and turned
		// back with getTime in getVO.
		txtDate.setSelectedDate(new Date(vo.getWorkDate()));
		txtDay.setText(vo.getDay());
		txtTimePeriod.setText(setToString(vo.getTimePeriod()));
		txtComment.setText(vo.getComment());
	}

	public WorkCalendarVO getVO(){
		WorkCalendarVO vo = new WorkCalendarVO();
		vo.setWorkDate(txtDate.getDate().getTime());
		vo.setComment(txtComment.getText());
		vo.setDay(txtDay.getText());
		vo.setTimePeriod(stringToSet(txtTimePeriod.getText()));
		return vo;
	}

	/**
	 * StringTokenizer skips empty pieces and the set drops repeats, so "a,,b,a" gives {a, b}.
	 * Tokens are not trimmed.
	 */
	private Set stringToSet(String str){
		StringTokenizer token = new StringTokenizer(str, ",");
		Set<String> set = new HashSet<String>();
		while(token.hasMoreElements()){
			set.add(token.nextToken());
		}
		return set;
	}

	private String setToString(Set set){
		if ( set == null ){
			return "";
		}
		// A null set gives empty text and null members are skipped. A comma goes only between
		// written members, and the HashSet order need not match the order the text was typed in.
		Object[] obj = set.toArray();
		StringBuffer stringBuffer = new StringBuffer();
		for (int i=0;i<obj.length;i++){
			if (obj[i]!=null){
				if (stringBuffer.length() > 0){
					stringBuffer.append(",");
				}
				stringBuffer.append(obj[i]);
			}
		}
		return stringBuffer.toString();
	}
}
