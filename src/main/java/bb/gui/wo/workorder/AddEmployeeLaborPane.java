/*
 * Lets the user record an employee's labor against the work order item held by the edit UI,
 * entering the employee, hourly rate, hours, start time and comments. Typing in the rate or hours
 * field recalculates the displayed total at once. On add, the hours are laid out from the start
 * time and may be split into consecutive segments at a day boundary. Each segment is saved as its
 * own labor record, and that record's on and off times are then written back. The edit UI is
 * refreshed once all segments are saved.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Util;
import bb.common.EmployeeLaborAgent;
import bb.common.WorkOrderItemTimeDetailVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AddEmployeeLaborPane extends AddActionPane{
	
	private JTextArea txtComments = new JTextArea();
	private NumberTextField txtRateperHour = new NumberTextField();
	private NumberTextField txtHours = new NumberTextField();
	private WorkOrderItemTimeEditUI edtilUI;
	private DisplayTextField txtTotal = new DisplayTextField();
	EmployeePickerPane employeePane = new EmployeePickerPane();
	/**
	 * Prefilled with the current time; add() parses it with ClientUtil.DATE_FORMAT_DATE_AND_TIME,
	 * so the text must stay in that format.
	 */
	private JTextField txtOnTime = new JTextField (ClientUtil.getTimeLocalString( new Date(),false));
	
	public AddEmployeeLaborPane(WorkOrderItemTimeEditUI edtilUI){
		this.edtilUI = edtilUI;
		setLayout(new TableLayout());
		
		JLabel lbEm = new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.EmployeeID"));
		add(lbEm);
		
		ClientUtil.setRequisiteLabel(lbEm);
 
		add(employeePane);
		
		
		JLabel lbRate = new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.RateperHour"));
		add(lbRate);
		ClientUtil.setRequisiteLabel(lbRate);
		add(txtRateperHour);
		
		JLabel lbHour = new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.Hours"));
		add(lbHour);
		ClientUtil.setRequisiteLabel(lbHour);
		add(txtHours);
		
		JLabel lbOnTime = new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.OnTime"));
		ClientUtil.setRequisiteLabel(lbOnTime);
		add(lbOnTime);
		add( txtOnTime );
		
		add(txtTotal);
		add(new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.Total")));
		add(txtTotal);
		
		add(new JLabel(WorkOrderUtil.getString("AddEmployeelaborPane.Comments")));
		
		txtComments.setLineWrap(true);
		txtComments.setRows(5);
		add(new JScrollPane(txtComments));
		
		// Any edit to rate or hours recalculates the total, including clearing a field.
		txtRateperHour.getDocument().addDocumentListener(new DocumentListener(){
			
			public void changedUpdate(DocumentEvent e) {
				doCalculate();
			}
			public void insertUpdate(DocumentEvent e) {
				doCalculate();
			}
			public void removeUpdate(DocumentEvent e) {
				doCalculate();
			}
		});
		
		txtHours.getDocument().addDocumentListener(new DocumentListener(){
			
			public void changedUpdate(DocumentEvent e) {
				doCalculate();
			}
			public void insertUpdate(DocumentEvent e) {
				doCalculate();
			}
			public void removeUpdate(DocumentEvent e) {
				doCalculate();
			}
		});
		
	}
	
	/**
	 * Multiplies rate by hours and rounds half up to four decimals, so 12.5 times 3 gives 37.5000;
	 * both fields are read through getTextNumberZero.
	 */
	protected void doCalculate(){
		BigDecimal rate = txtRateperHour.getTextNumberZero();
		BigDecimal hour = txtHours.getTextNumberZero();
		BigDecimal total = rate.multiply(hour).setScale(4, BigDecimal.ROUND_HALF_UP);
		txtTotal.setText(total);
	}

	/**
	 * Checks employee, hours and rate in that order and stops at the first failure, then parses
	 * the start time; each failure returns false before anything is saved.
	 */
	public boolean add() throws Exception {
		if( !ClientUtil.isNullString(WorkOrderUtil.getString("AddEmployeelaborPane.EmployeeID"),employeePane.getTextField(),this)){
			return false;
		}
		
		if( !ClientUtil.isDoubleDigit(WorkOrderUtil.getString("AddEmployeelaborPane.Hours"),txtHours,this)){
			return false;
		}
		
		if( !ClientUtil.isDoubleDigit(WorkOrderUtil.getString("AddEmployeelaborPane.RateperHour"),txtRateperHour,this)){
			return false;
		}
		
		Date onTime = new Date();
		
		try {
			onTime =  ClientUtil.DATE_FORMAT_DATE_AND_TIME.parse( txtOnTime.getText().trim());
		} catch (ParseException ex) {
			CommonUI.showMessage( this , WorkOrderUtil.getString("AddEmployeelaborPane.InvalidOnTime"));
			txtOnTime.requestFocus();
			return false;
		}
		
		Date offTime = onTime;
		
		// The end time is the start plus the hours in milliseconds, so 2.5 hours adds 9000000 ms;
		// a null result leaves the end equal to the start.
		Date newDate = BB2Util.getDateTimeAdd(onTime, (int)(txtHours.getTextNumberZero().doubleValue()*60*60*1000) );
		
		if( newDate != null)
			offTime = newDate;
		
		BigDecimal totalHus = txtHours.getTextNumberZero();
		
		

		//判断是否跨天
		if( offTime.after( BB2Util.getDateWithMinTime( BB2Util.getDateAddDay(onTime, 1) ) ) ){
			// Declining the split cancels the whole add; accepting caps the first segment at the
			// boundary computed from onTime plus one day, and the loop records the rest.
			boolean yesOrNo = CommonUI.showYesNoConfirm( this , ManufacturingUtil.getString("AddEmployeeLaborPane.DivideHours") );
			if( !yesOrNo )
				return false;
			
			offTime = BB2Util.getDateWithMinTime( BB2Util.getDateAddDay(onTime, 1) );			
		}
		
		// Each pass saves one segment and subtracts its hours from totalHus. For example, 30 hours
		// from 20:00 with a midnight boundary gives 4 hours first, leaving 26; the next segment
		// then spans a full day, and the last covers the remaining 2.
		do{
			long dayMinu = offTime.getTime() - onTime.getTime();
			
			// A zero or negative span ends the loop without saving, so zero hours records nothing
			// but add() still returns true.
			if( dayMinu <= 0 )
				break;

			BigDecimal hrs = BigDecimal.valueOf ( dayMinu / 3600000.0 );
			
			EmployeeLaborAgent agent = new EmployeeLaborAgent();
			
			agent.setEmployeeId( employeePane.getText().toUpperCase());
			agent.setWorkOrderItemNumber(edtilUI.getVo().getWoItemPk().getWorkOrderItemNumber());
			agent.setWorkOrderNumber(edtilUI.getVo().getWoItemPk().getWorkOrderNumber());
			agent.setComments(txtComments.getText().trim());
			agent.setHours(hrs);
			agent.setCost(txtRateperHour.getTextNumberZero());
			
			// The new id is used to reload the record so its on and off times can be set; the
			// times are written only by this second update.
			long id = WorkOrderServerActionManager.getInstance().addEmployeeLabor(agent);
			
			WorkOrderItemTimeDetailVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderItemTimeDetailByPk(id);
			vo.setTimeOn(onTime);
			vo.setTimeOff(offTime);
			
			WorkOrderServerActionManager.getInstance().updateWorkOrderItemTimeDetail(vo);
			
			totalHus = totalHus.subtract(hrs);
			
			// the next segment starts where this one ended
			onTime = BB2Util.getDateWithMinTime( offTime );

			// More than 24 hours left means another full-day segment; otherwise the last segment
			// ends after the remaining hours.
			if( totalHus.compareTo(new BigDecimal(24)) > 0 ){
				offTime = BB2Util.getDateWithMinTime( BB2Util.getDateAddDay(onTime, 1) );
			} else {
				offTime = BB2Util.getDateTimeAdd( onTime , totalHus.multiply(new BigDecimal(3600000)).intValue() );
			}

		}while(totalHus.compareTo(BigDecimal.ZERO)>0);

		edtilUI.refresh();
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {		
		return null;
	}

}
