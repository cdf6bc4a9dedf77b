/*
 * Shows and edits the result section of one inspection report: good and reject quantities, reject
 * reason, result text, inspector and date. The editable flag, fixed at construction, decides
 * whether a read-only area and text field or an editable area and date picker are placed for the
 * result and date, and whether the other four fields accept input. setVO copies the report into
 * the fields and keeps that report; getVO validates both quantities and, only on success, writes
 * every field back into the kept report. setVO must therefore run before getVO.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportVO;
import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class InspectionReportResultPane extends JPanel
{
	private DisplayTextField txtGoodQty = new DisplayTextField();
	private DisplayTextField txtRejectQty = new DisplayTextField();
	private DisplayTextField txtRejectReason = new DisplayTextField();
	private JTextArea txtInspectionResult = new JTextArea();
	private DisplayTextField txtInspector = new DisplayTextField();
	private DisplayTextField txtInspectionReportDate = new DisplayTextField();
	
	/**
	 * Edit-mode counterparts for date and result; they are placed and filled only when editable is
	 * true.
	 */
	private JDatePicker txtEditInspectionReportDate = new JDatePicker();
	private JTextArea txtEditInspectionResult = new JTextArea();
	
	private InspectionReportVO vo;
	
	/**
	 * init reads this flag, so the constructor assigns it before calling init.
	 */
	private boolean editable = false;
		
	public InspectionReportResultPane(boolean editable)
	{
		this.editable = editable;
		init();
	}
	
	private void init()
	{				
		txtEditInspectionResult.setLineWrap(true);
		txtEditInspectionResult.setWrapStyleWord(true);
		txtEditInspectionResult.setRows(2);
		
		txtInspectionResult.setEditable(false);
		txtInspectionResult.setLineWrap(true);
		txtInspectionResult.setWrapStyleWord(true);
		txtInspectionResult.setRows(2);
		
		// Ten columns alternating label and field widths, three rows, gaps of 5; constraints are
		// "column,row" or "firstColumn,firstRow,lastColumn,lastRow" spans.
		setLayout(new TableLayoutEx(new double[]{-2,-1,-2,-1,-2,-1,-2,-1,-2,-1}, new double[]{-2,-2,-2},5,5));
		add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.GoodQty")), "0,0");
		add(txtGoodQty, "1,0");		
		add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.RejectQty")), "2,0");
		add(txtRejectQty, "3,0");
		add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.RejectReason")), "4,0");
		// The reject reason spans columns 5 through 9, filling the rest of the first row.
		add(txtRejectReason, "5,0,9,0");
				
		add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.InspectionResult")), "0,1");		
		// The result area spans columns 1 to 7 across rows 1 and 2, leaving columns 8 and 9 for
		// inspector and date.
		if (editable)
			add(new JScrollPane(txtEditInspectionResult), "1,1,7,2");
		else
			add(new JScrollPane(txtInspectionResult), "1,1,7,2");		
		add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.Inspector")), "8,1");
		add(txtInspector, "9,1");
		add(new JLabel(ManufacturingUtil.getString("InspectionReportUI.InspectionReportDate")), "8,2");
		if (editable)
			add(txtEditInspectionReportDate, "9,2");
		else
			add(txtInspectionReportDate, "9,2");
		
		txtGoodQty.setEditable(editable);
		txtRejectQty.setEditable(editable);		
		txtRejectReason.setEditable(editable);
		txtInspector.setEditable(editable);
	}
	
	/**
	 * The report must be non-null; it is dereferenced at once and kept for getVO to write into.
	 */
	public void setVO(InspectionReportVO vo)
	{
		this.vo = vo;
		txtGoodQty.setText(vo.getGoodQty());
		txtRejectQty.setText(vo.getRejectQty());
		txtRejectReason.setText(vo.getRejectReason());
		if (editable)
			txtEditInspectionResult.setText(vo.getInspectionResult());
		else
			txtInspectionResult.setText(vo.getInspectionResult());
		txtInspector.setText(vo.getInspector());
		if (editable)
			txtEditInspectionReportDate.setSelectedDate(vo.getInspectionReportDate());
		else
			txtInspectionReportDate.setText(vo.getInspectionReportDate());
	}
	
	/**
	 * Returns whether the input passed validation rather than a report; on true the kept report
	 * has been updated in place.
	 */
	public boolean getVO()
	{
		// Trimming first means both the quantity checks and the stored values see text without
		// surrounding spaces.
		ClientUtil.trimWindowTextFields(this);
		// The && stops at the first failing quantity, so reject quantity is checked only when good
		// quantity passes, and on failure nothing is written.
		if (ClientUtil.isDoubleDigit(ManufacturingUtil.getString("InspectionReportUI.GoodQty"), txtGoodQty, this) &&
			ClientUtil.isDoubleDigit(ManufacturingUtil.getString("InspectionReportUI.RejectQty"), txtRejectQty, this))
		{
			vo.setGoodQty(new BigDecimal(ClientUtil.getStringNumber(txtGoodQty.getText())));
			vo.setRejectQty(new BigDecimal(ClientUtil.getStringNumber(txtRejectQty.getText())));
			vo.setRejectReason(txtRejectReason.getText());
			// Result text and date are read from the edit-mode components, which only an editable
			// pane places and fills.
			vo.setInspectionResult(txtEditInspectionResult.getText());
			vo.setInspector(txtInspector.getText());
			vo.setInspectionReportDate(txtEditInspectionReportDate.getSelectedDate());
			return true;
		}
		return false;
	}
}
