/*
 * Presents one employee check-up record as a wizard step. The constructor places labelled inputs
 * on a four-column, nine-row TableLayoutEx and, when given a CustomCheckUpEmployeeVO, loads its
 * values; beforeLeave writes the inputs back into that VO. Numeric measurements use
 * NumberTextField, the check time uses a JDatePicker, and the employee id and name sit in display
 * fields. With a null VO the inputs stay empty and leaving copies nothing.
 */
package bb.gui.hr.custom;

import bb.common.CustomCheckUpEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWCustomCheckUpEmployeePane extends JPanel implements UpdateStep {
	private JTextField txtId = new DisplayTextField();
	private JTextField txtName = new DisplayTextField();
	private JDatePicker txtCheckTime = new JDatePicker();
	private NumberTextField txtAge = new NumberTextField();
	private NumberTextField txtStature = new NumberTextField();
	private JTextField txtBloodPressure = new JTextField();
	private NumberTextField txtNudeSightLeft = new NumberTextField();
	private NumberTextField txtRectifySightLeft = new NumberTextField();
	private NumberTextField txtNudeSighRight = new NumberTextField();
	private NumberTextField txtRectifySightRight = new NumberTextField();
	private JTextField txtEarNoseTear = new JTextField();
	private JTextField txtEcg = new JTextField();
	private JTextField txtBUltrasonic = new JTextField();
	private JTextField txtRis = new JTextField();
	private JTextField txtClinicaLab = new JTextField();
	private JTextArea txtComment = new JTextArea(5, 5);
	private JTextField txtRecorder = new JTextField();

	/**
	 * Set only when the constructor receives a non-null VO; it is the object that beforeLeave
	 * updates.
	 */
	private CustomCheckUpEmployeeVO vo = null;

	/**
	 * Columns 0 and 2 take labels and columns 1 and 3 take inputs. Rows 0 to 7 hold the field
	 * pairs on both sides, and row 8 holds the comment.
	 */
	TableLayoutEx layout = new TableLayoutEx(new double[] { -2, -1, -2, -1 },
			new double[] { -2, -2, -2, -2, -2, -2, -2, -2, -2 }, 5, 5);

	public UWCustomCheckUpEmployeePane(CustomCheckUpEmployeeVO vo) {
		this.setLayout(layout);
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Id")), "0,0");
		this.add(txtId, "1,0");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Name")), "0,1");
		this.add(txtName, "1,1");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.CheckTime")), "0,2");
		this.add(txtCheckTime, "1,2");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Age")), "0,3");

		this.add(txtAge, "1,3");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Stature")), "0,4");
		this.add(txtStature, "1,4");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.BloodPressure")), "0,5");
		this.add(txtBloodPressure, "1,5");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.NudeSightLeft")), "0,6");
		this.add(txtNudeSightLeft, "1,6");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.RectifySightLeft")), "0,7");
		this.add(txtRectifySightLeft, "1,7");
		// The comment's scroll pane spans columns 1 through 3 of row 8, the full width to the
		// right of its label.
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Comment")), "0,8,l,t");
		this.add(new JScrollPane(txtComment), "1,8,3,8");

		// On the right side, labels go in column 2 and inputs in column 3, rows 0 to 7, from the
		// right-eye sight values down to the recorder.
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.NudeSighRight")), "2,0");
		this.add(txtNudeSighRight, "3,0");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.RectifySightRight")), "2,1");
		this.add(txtRectifySightRight, "3,1");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.EarNoseTear")), "2,2");
		this.add(txtEarNoseTear, "3,2");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Ecg")), "2,3");
		this.add(txtEcg, "3,3");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.BUltrasonic")), "2,4");
		this.add(txtBUltrasonic, "3,4");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Ris")), "2,5");
		this.add(txtRis, "3,5");

		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.ClinicaLab")), "2,6");
		this.add(txtClinicaLab, "3,6");
		this.add(new JLabel(HumanResourceUtil
				.getString("CustomCheckUpDetailUI.Recorder")), "2,7");
		this.add(txtRecorder, "3,7");

		// All values are loaded here rather than in a separate method, so a VO can only be shown
		// through the constructor.
		if (vo != null) {
			this.vo = vo;
			txtId.setText(vo.getEmpId());
			// The age must be non-null here, since toString is called on it directly; stature
			// instead goes through ClientUtil.getNumberString.
			txtAge.setText(vo.getAge().toString());
			txtBloodPressure.setText(vo.getBloodPressure());
			txtBUltrasonic.setText(vo.getbUltrasonic());
			txtCheckTime.setSelectedDate(vo.getCheckTime());
			txtClinicaLab.setText(vo.getClinicaLab());
			txtComment.setText(vo.getComment());
			txtEarNoseTear.setText(vo.getEarNoseTear());
			txtEcg.setText(vo.getEcg());
			txtName.setText(vo.getName());
			txtNudeSighRight.setText(vo.getNudeSighRight());
			txtNudeSightLeft.setText(vo.getNudeSightLeft());
			txtRecorder.setText(vo.getRecorder());
			txtRectifySightLeft.setText(vo.getRectifySightLeft());
			txtRectifySightRight.setText(vo.getRectifySightRight());
			txtRis.setText(vo.getRis());
			txtStature.setText(ClientUtil.getNumberString(vo.getStature()));
		}
	}

	/**
	 * Checks nothing before finishing, because all copying happens in beforeLeave.
	 */
	public boolean beforeFinish() {
		return true;
	}

	/**
	 * The fields are not reloaded when the step becomes active.
	 */
	public void afterActive() {

	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	/**
	 * Age, stature and the sight values are read with getTextNumberZero, so an empty field gives
	 * zero. Always returns true.
	 */
	public boolean beforeLeave() {
		// Without a VO there is nothing to update, and leaving is still allowed.
		if (vo != null) {

			// intValue drops any fraction, so an age typed as 35.7 is stored as 35; stature is cut
			// the same way.
			vo.setAge(this.txtAge.getTextNumberZero().intValue());
			vo.setBloodPressure(txtBloodPressure.getText());
			vo.setbUltrasonic(txtBUltrasonic.getText());
			vo.setCheckTime(txtCheckTime.getSelectedDate());
			vo.setClinicaLab(txtClinicaLab.getText());
			vo.setComment(txtComment.getText());
			vo.setEarNoseTear(txtEarNoseTear.getText());
			vo.setEcg(txtEcg.getText());
			// The id and name are written back from whatever the display fields hold.
			vo.setEmpId(txtId.getText());
			vo.setName(txtName.getText());
			// The four sight values are passed as getTextNumberZero returns them, with no integer
			// conversion.
			vo.setNudeSighRight(txtNudeSighRight.getTextNumberZero());
			vo.setNudeSightLeft(txtNudeSightLeft.getTextNumberZero());
			vo.setRecorder(txtRecorder.getText());
			vo.setRectifySightLeft(txtRectifySightLeft.getTextNumberZero());
			vo.setRectifySightRight(txtRectifySightRight.getTextNumberZero());
			vo
					.setRis(txtRis.getText());
			vo
				.setStature(txtStature.getTextNumberZero().intValue());

		}
		return true;
	}

}
