/*
 * Shows one employee's general details as an editable form step and writes the edits back into the
 * same CustomEmployeeVO. The constructor builds the grid through initUI and then copies each VO
 * property into its control. beforeLeave first checks the job category id against the server. Only
 * if that check passes does it copy every control except the id back into the VO. The VO passed in
 * is the state shared with the caller, so edits reach it only when beforeLeave returns true; with
 * a null VO the form starts empty and nothing is written back.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWCustomEmployeePane extends JPanel implements UpdateStep
{
	/**
	 * Filled from the VO's id in the constructor but never copied back in beforeLeave, so this
	 * step never changes the VO's id.
	 */
	private JTextField txtId = new DisplayTextField();

	private JTextField txtName = new JTextField();

	private JTextField txtUnit = new JTextField();

	private CustomDepartmentComboBox txtDepartment = new CustomDepartmentComboBox();

	private JTextField txtCardId = new JTextField();

	private JDatePicker txtBirthDate = new JDatePicker();

	private JTextField txtNativePlace = new JTextField();

	private PolityVisageComboBox txtPolityVisage = new PolityVisageComboBox();

	private EducationComboBox txtEducation = new EducationComboBox();

	private JTextField txtDegree = new JTextField();

	private JTextField txtSpecialty = new JTextField();

	private JTextField txtGraduateSchool = new JTextField();

	private JDatePicker txtGraduateDate = new JDatePicker();

	private JDatePicker txtEnterSchool = new JDatePicker();

	private JTextField txtEnglishAbility = new JTextField();

	private JTextField txtSpecialTitle = new JTextField();

	private JTextField txtSpecialWork = new JTextField();

	private JTextField txtWorkType = new JTextField();

	private JTextField txtWorkTypeAfter = new JTextField();

	private JDatePicker txtWorkTime = new JDatePicker();

	private JDatePicker txtToCompanyTime = new JDatePicker();

	private JDatePicker txtToPositionTime = new JDatePicker();

	private JTextField txtOriginalPosition = new JTextField();

	private JTextField txtPosition = new JTextField();

	private JTextField txtCurrentPosition = new JTextField();

	private JTextField txtPositionLevel = new JTextField();

	private JTextField txtCurrentPositionLevel = new JTextField();

	private JTextField txtSource = new JTextField();

	private JDatePicker txtTransferDate = new JDatePicker();

	private JTextArea txtComments = new JTextArea(3, 3);

	/**
	 * initUI does not place this control on the panel; it only carries the work comments loaded
	 * from the VO back into the VO in beforeLeave.
	 */
	private JTextField txtWorkComments = new JTextField();

	/**
	 * Like txtWorkComments, this control is not placed on the panel and only carries the loaded
	 * train comments back into the VO.
	 */
	private JTextField txtTrainComments = new JTextField();

	private GenderComboBox txtGender = new GenderComboBox();

	/**
	 * Holds the job category id; beforeLeave looks up any non-blank value on the server before the
	 * step may be left.
	 */
	private CustomJobCategoryPickPane txtJobId = new CustomJobCategoryPickPane();

	/**
	 * Set only when the constructor receives a non-null VO; while it stays null, beforeLeave
	 * validates but writes nothing.
	 */
	private CustomEmployeeVO vo = null;

	/**
	 * Constructor（构建窗口调用）
	 * 
	 */
	public UWCustomEmployeePane(CustomEmployeeVO vo)
	{
		// The grid is built before any values are set. The layout field is already initialised
		// here even though it is declared below the constructor, because all field initialisers
		// run before the constructor body.
		initUI();
		if (vo != null)
		{
			this.vo = vo;
			// An empty unit, as judged by ClientUtil.isNullObject, is replaced by the localized
			// default unit text. beforeLeave then saves that default unless the user changes it.
			if(ClientUtil.isNullObject(vo.getUnit()))
				txtUnit.setText(HumanResourceUtil.getString("UWCustomEmployeePane.engineerunit"));
			else
				txtUnit.setText(vo.getUnit());
			
			txtId.setText(vo.getId());
			txtDepartment.setSelectedItem(vo.getDepartment());
			txtName.setText(vo.getName());
			txtCardId.setText(vo.getCardId());
			txtBirthDate.setSelectedDate(vo.getBirthDate());
			txtNativePlace.setText(vo.getNativePlace());
			txtPolityVisage.setSelectedItem(vo.getPolityVisage());
			txtEducation.setSelectedItem(vo.getEducation());
			txtDegree.setText(vo.getDegree());
			txtSpecialty.setText(vo.getSpecialty());
			txtGraduateSchool.setText(vo.getGraduateSchool());
			txtGraduateDate.setSelectedDate(vo.getGraduateDate());
			txtEnterSchool.setSelectedDate(vo.getEnterSchool());
			txtEnglishAbility.setText(vo.getEnglishAbility());
			txtSpecialTitle.setText(vo.getSpecialTitle());
			txtSpecialWork.setText(vo.getSpecialWork());
			txtWorkType.setText(vo.getWorkType());
			txtWorkTypeAfter.setText(vo.getWorkTypeAfter());
			txtWorkTime.setSelectedDate(vo.getWorkTime());
			txtToCompanyTime.setSelectedDate(vo.getToCompanyTime());
			txtToPositionTime.setSelectedDate(vo.getToPositionTime());
			txtOriginalPosition.setText(vo.getOriginalPosition());
			txtPosition.setText(vo.getPosition());
			txtCurrentPosition.setText(vo.getCurrentPosition());
			txtPositionLevel.setText(vo.getPositionLevel());
			txtCurrentPositionLevel.setText(vo.getCurrentPositionLevel());
			txtSource.setText(vo.getSource());
			txtTransferDate.setSelectedDate(vo.getTransferDate());
			txtComments.setText(vo.getComments());
			txtWorkComments.setText(vo.getWorkComments());
			txtTrainComments.setText(vo.getTrainComments());
			
			txtGender.setSelectedItem(vo.getGender());
			txtJobId.setText(vo.getJobId());
		}
	}

	/**
	 * Eight columns form four label/control pairs, and ten rows are declared. initUI fills rows 0
	 * to 7 with fields and row 8 with the comments, and leaves row 9 empty.
	 */
	private TableLayoutEx layout = new TableLayoutEx(new double[]
	{ -2, -1, -2, -1, -2, -1, -2, -1 }, new double[]
	{ -2, -2, -2, -2, -2, -2, -2, -2, -2, -2 }, 5, 5);

	private void initUI()
	{
		// Each constraint is "column,row": every label sits in an even column with its control in
		// the odd column to its right, e.g. the Name label at 0,1 and txtName at 1,1.
		this.setLayout(layout);

		// 0、1列
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Id")), "0,0");
		this.add(txtId, "1,0");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Name")), "0,1");
		this.add(txtName, "1,1");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Gender")), "0,2");
		this.add(txtGender, "1,2");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Department")), "0,3");
		this.add(txtDepartment, "1,3");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.CardId")), "0,4");
		this.add(txtCardId, "1,4");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.BirthDate")), "0,5");
		this.add(txtBirthDate, "1,5");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.NativePlace")), "0,6");
		this.add(txtNativePlace, "1,6");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.PolityVisage")), "0,7");
		this.add(txtPolityVisage, "1,7");
		
		// 2、3列
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Education")), "2,0");
		this.add(txtEducation, "3,0");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Degree")), "2,1");
		this.add(txtDegree, "3,1");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Specialty")), "2,2");
		this.add(txtSpecialty, "3,2");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.GraduateSchool")), "2,3");
		this.add(txtGraduateSchool, "3,3");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.GraduateDate")), "2,4");
		this.add(txtGraduateDate, "3,4");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.EnterSchool")), "2,5");
		this.add(txtEnterSchool, "3,5");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.EnglishAbility")), "2,6");
		this.add(txtEnglishAbility, "3,6");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.SpecialTitle")), "2,7");
		this.add(txtSpecialTitle, "3,7");
		
		// 4、5列
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.SpecialWork")), "4,0");
		this.add(txtSpecialWork, "5,0");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.WorkType")), "4,1");
		this.add(txtWorkType, "5,1");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.WorkTypeAfter")), "4,2");
		this.add(txtWorkTypeAfter, "5,2");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.WorkTime")), "4,3");
		this.add(txtWorkTime, "5,3");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.ToCompanyTime")), "4,4");
		this.add(txtToCompanyTime, "5,4");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.ToPositionTime")), "4,5");
		this.add(txtToPositionTime, "5,5");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.OriginalPosition")), "4,6");
		this.add(txtOriginalPosition, "5,6");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Position")), "4,7");
		this.add(txtPosition, "5,7");
		
		// 6、7列
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.CurrentPosition")), "6,0");
		this.add(txtCurrentPosition, "7,0");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.PositionLevel")), "6,1");
		this.add(txtPositionLevel, "7,1");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.CurrentPositionLevel")), "6,2");
		this.add(txtCurrentPositionLevel, "7,2");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Source")), "6,3");
		this.add(txtSource, "7,3");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.TransferDate")), "6,4");
		this.add(txtTransferDate, "7,4");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Unit")), "6,5");
		this.add(txtUnit, "7,5");
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.JobID")), "6,6");
		// The last pair ends at row 6, so cells 6,7 and 7,7 stay empty.
		this.add(txtJobId, "7,6");
		
		// 8行
		this.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.Comments")), "0,8,l,t");
		// The comments scroll pane spans columns 1 through 7 of row 8, the full width to the right
		// of its label at 0,8.
		this.add(new JScrollPane(txtComments), "1,8,7,8");
	}
	
	/**
	 * The step can always be cancelled or finished; neither answer depends on what was entered.
	 */
	public boolean isCancelable()
	{
		return true;
	}

	public boolean isFinishable()
	{
		return true;
	}

	public void afterActive()
	{
	}

	/**
	 * Returns true without saving anything; this class updates the VO only in beforeLeave.
	 */
	public boolean beforeFinish()
	{
		return true;
	}

	public void doHelp()
	{
	}

	/**
	 * Decides whether the step may be left. A blank job id passes with no server call, and a
	 * non-blank one must exist on the server. Example: "  " trims to "" and passes; "X1" passes
	 * only if isCustomJobCategoryExist returns true, otherwise a not-exist message naming the job
	 * id field appears and false keeps the user on this step.
	 */
	public boolean beforeLeave()
	{
		try
		{
			String id = txtJobId.getText();
			// The || short-circuits, so the server is asked only when the trimmed id is not empty.
			boolean b = "".equals(id.trim()) || HRServerActionManager.getInstance().isCustomJobCategoryExist(id);
			if (!b)
			{
				// 数据不存在
				CommonUI.showNotExist(this, HumanResourceUtil.getString("CustomEmployeeDetailUIGeneralPane.JobID"));
				return false;
			}
		}
		catch (Exception e)
		{
			// A failed server check is reported and the user stays on this step.
			ClientUtil.showException(e);
			return false;
		}

		// Reached only after the job id check passed.
		if (vo != null)
		{
			vo.setBirthDate(txtBirthDate.getSelectedDate());
			vo.setCardId(txtCardId.getText());
			vo.setComments(txtComments.getText());
			vo.setCurrentPosition(txtCurrentPosition.getText());
			vo.setCurrentPositionLevel(txtCurrentPositionLevel.getText());
			vo.setDegree(txtDegree.getText());
			// Department is stored as the empty string when no item is selected; otherwise the
			// selected item's toString is stored.
			vo.setDepartment(txtDepartment.getSelectedItem() == null ? "" : txtDepartment.getSelectedItem().toString());
			vo.setEducation(txtEducation.getSelectedItem().toString());
			vo.setEnglishAbility(txtEnglishAbility.getText());
			vo.setEnterSchool(txtEnterSchool.getSelectedDate());
			vo.setGraduateDate(txtGraduateDate.getSelectedDate());
			vo.setGraduateSchool(txtGraduateSchool.getText());
			vo.setNativePlace(txtNativePlace.getText());
			vo.setOriginalPosition(txtOriginalPosition.getText());
			vo.setPolityVisage(txtPolityVisage.getSelectedItem().toString());
			vo.setPosition(txtPosition.getText());
			vo.setPositionLevel(txtPositionLevel.getText());
			vo.setSource(txtSource.getText());
			vo.setSpecialTitle(txtSpecialTitle.getText());
			vo.setSpecialty(txtSpecialty.getText());
			vo.setSpecialWork(txtSpecialWork.getText());
			vo.setToCompanyTime(txtToCompanyTime.getSelectedDate());
			vo.setToPositionTime(txtToPositionTime.getSelectedDate());
			// These hidden controls still hold the text loaded in the constructor, so that text is
			// what gets written back here.
			vo.setTrainComments(txtTrainComments.getText());
			vo.setTransferDate(txtTransferDate.getSelectedDate());
			vo.setUnit(txtUnit.getText());
			vo.setWorkComments(txtWorkComments.getText());
			vo.setWorkTime(txtWorkTime.getSelectedDate());
			vo.setWorkType(txtWorkType.getText());
			vo.setWorkTypeAfter(txtWorkTypeAfter.getText());
			vo.setGender(txtGender.getSelectedItem().toString());
			vo.setName(txtName.getText());
			vo.setJobId(txtJobId.getText());
		}
		// Returning true lets the step be left once the VO, if any, has been updated.
		return true;
	}
}
