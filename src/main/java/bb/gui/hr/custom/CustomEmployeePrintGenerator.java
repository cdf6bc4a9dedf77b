/*
 * Writes one employee's record into a jxl workbook as a single sheet. The sheet is named after the
 * employee ID and placed first. The employee value object is taken from the parent detail screen
 * when the generator is built, and addXLSData reads only that object. The sheet runs down from row
 * 2: a title, a company/record line, three rows of label/value pairs over columns 0 to 12, a
 * work-experience section with one row per entry, work comments, a training section with one row
 * per entry, and training comments. A row counter advances through the sections. Within the pair
 * rows, a column counter is reset to 0 at the start of each row.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeTrainVO;
import bb.common.CustomEmployeeVO;
import bb.common.CustomEmployeeWorkExperienceVO;
import bb.gui.ClientUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.print.TemplateGenerator;

import java.util.Iterator;
import java.util.Set;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class CustomEmployeePrintGenerator extends TemplateGenerator {

	/**
	 * The parent is kept, but only its vo field is read, and only in the constructor.
	 */
	CustomEmployeeDetailUI parent = null;
	CustomEmployeeVO vo = null;

	public CustomEmployeePrintGenerator(CustomEmployeeDetailUI parent) {
		this.parent = parent;
		// Only the reference is captured here. If the parent later assigns a different object to
		// its vo field, this generator still prints the one it took.
		vo = parent.vo;
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// jxl write errors from addCell and mergeCells are not caught here; they pass to the
		// caller through the declared Exception.
		WritableSheet sheet = workbook.createSheet(vo.getId(), 0);
		Label label;
		// Rows 0 and 1 are left empty. The title sits in row 2 and spans columns 0 to 11.
		int row = 2;
		label = new Label(0, row, HumanResourceUtil
				.getString("CustomEmployeePrintGenerator.Title"),
				getFontBorderCenter12());
		sheet.addCell(label);
		sheet.mergeCells(0, row, 11, row);

		row++;
		label = new Label(0, row, HumanResourceUtil
				.getString("CustomEmployeePrintGenerator.CompanyName"),
				getFont8());
		sheet.addCell(label);
		sheet.mergeCells(0, row, 4, row);
		// The record-ID label takes merged columns 9 to 11, on the same row as the company name at
		// 0 to 4.
		label = new Label(9, row, HumanResourceUtil
				.getString("CustomEmployeePrintGenerator.RecordID"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(9, row, 11, row);

		row++;
		int column = 0;
		// The column++ pattern writes at the current column and then advances. In this row it
		// gives label/value pairs at 0/1, 2/3, 4/5, 6/7, 8/9 and 10/11.
		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.Name"),
				getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, vo.getName(), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.Gender"),
				getFont8());
		sheet.addCell(label);
		// Any gender code other than "F", including an empty or null one, prints as male.
		label = new Label(column++, row, "F".equals(vo.getGender()) ? "女" : "男",
				getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.BirthDate"),
				getFont8());
		sheet.addCell(label);
		// Dates are turned into text with ClientUtil.getDateLocalString, both here and in every
		// section below.
		label = new Label(column++, row, ClientUtil.getDateLocalString(vo
				.getBirthDate()), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.Education"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getEducation(), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.Degree"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getDegree(), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.WorkType"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getWorkType(), getFont8());
		sheet.addCell(label);

		// The work-type value written at column 11 is merged with column 12 so the row reaches the
		// full width.
		sheet.mergeCells(11, row, 12, row);

		row++;
		column = 0;
		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.Department"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getDepartment(), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.SpecialTitle"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getSpecialTitle(), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.SpecialWork"),
				getFont8());
		sheet.addCell(label);
		// The value is written at the current column, 5, without advancing. The merge then
		// advances twice: Java evaluates the arguments left to right, so this is merge(5, 6) and
		// column ends at 7.
		label = new Label(column, row, vo.getSpecialWork(), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(column++, row, column++, row);

		// Same pattern for the label: it is written at 7, merged over 7 to 8, and column moves to
		// 9. The work-time value then lands at 9, the to-company label at 10 and its value at 11.
		label = new Label(column, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.WorkTime"),
				getFont8());
		sheet.addCell(label);
		sheet.mergeCells(column++, row, column++, row);
		label = new Label(column++, row, ClientUtil.getDateLocalString(vo
				.getWorkTime()), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.ToCompanyTime"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, ClientUtil.getDateLocalString(vo
				.getToCompanyTime()), getFont8());
		sheet.addCell(label);

		// Merges 11 and 12 in this row, where the value above was written in 11. Moving any cell in
		// the row shifts these positions.
		sheet.mergeCells(11, row, 12, row);

		row++;
		column = 0;
		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.GraduateSchool"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getGraduateSchool(), getFont8());
		sheet.addCell(label);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.Specialty"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getSpecialty(), getFont8());
		sheet.addCell(label);

		// Row trace: school label/value at 0/1, specialty at 2/3, enter-school label at 4, its
		// value at 5 merged to 6, graduate-date label at 7, its value at 8 merged to 9, English
		// label/value at 10/11.
		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.EnterSchool"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column, row, ClientUtil.getDateLocalString(vo
				.getEnterSchool()), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(column++, row, column++, row);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.GraduateDate"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column, row, ClientUtil.getDateLocalString(vo
				.getGraduateDate()), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(column++, row, column++, row);

		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.EnglishAbility"),
				getFont8());
		sheet.addCell(label);
		label = new Label(column++, row, vo.getEnglishAbility(), getFont8());
		sheet.addCell(label);

		sheet.mergeCells(11, row, 12, row);

		// The reset of column here is not used afterwards. The section headers below use fixed
		// column numbers.
		row++;
		column = 0;
		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUI.WorkExperience"),
				getFontBoldCenter10());
		sheet.addCell(label);
		sheet.mergeCells(0, row, 12, row);

		row++;
		// The header spans are 0 for the index, 1 to 3 for the from-date, 4 to 8 for the job
		// title, 9 to 11 for the company and 12 for the authenticator. The data rows in the loop
		// repeat these same merges.
		label = new Label(0, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.ii"), getFont8());
		sheet.addCell(label);
		label = new Label(1, row, HumanResourceUtil
				.getString("ExperienceTable.fromDate"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(1, row, 3, row);
		label = new Label(4, row, HumanResourceUtil
				.getString("ExperienceTable.jobTitle"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(4, row, 8, row);
		label = new Label(9, row, HumanResourceUtil
				.getString("ExperienceTable.companyName"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(9, row, 11, row);
		label = new Label(12, row, HumanResourceUtil
				.getString("ExperienceTable.authenticator"), getFont8());
		sheet.addCell(label);

		// Rows follow the set's own iteration order. The printed index comes from each entry's
		// key, not from its position in the set. An empty set leaves no data rows, so the
		// work-comments row comes right after the header. A null set throws a NullPointerException
		// at the iterator call.
		Set workExperienceSet = vo.getEmployeeWorkExperience();
		Iterator<CustomEmployeeWorkExperienceVO> it = workExperienceSet
				.iterator();
		while (it.hasNext()) {
			// row is advanced before each entry is written, so the first entry sits one row below
			// the header.
			row++;
			CustomEmployeeWorkExperienceVO experienceVO = it
					.next();
			label = new Label(0, row, experienceVO.getPk().getIi() + "",
					getFont8());
			sheet.addCell(label);

			label = new Label(1, row, ClientUtil.getDateLocalString(experienceVO
					.getFromDate()), getFont8());
			sheet.addCell(label);
			sheet.mergeCells(1, row, 3, row);

			label = new Label(4, row, experienceVO.getJobTitle(), getFont8());
			sheet.addCell(label);
			sheet.mergeCells(4, row, 8, row);

			label = new Label(9, row, experienceVO.getCompanyName(), getFont8());
			sheet.addCell(label);
			sheet.mergeCells(9, row, 11, row);

			label = new Label(12, row, experienceVO.getAuthenticator(),
					getFont8());
			sheet.addCell(label);
		}

		// The work comments use the full width: the label at 0 and the value merged over 1 to 12.
		row++;
		label = new Label(0, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.WorkComments"),
				getFont8());
		sheet.addCell(label);
		label = new Label(1, row, vo.getWorkComments(), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(1, row, 12, row);

		row++;
		column = 0;
		label = new Label(column++, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUI.TrainRecord"),
				getFontBoldCenter10());
		sheet.addCell(label);
		sheet.mergeCells(0, row, 12, row);

		row++;
		// Training header spans: 0 index, 1 to 2 title, 3 train date, 4 to 5 place, 6 to 7
		// speaker. Columns 8 to 12 each hold one field: result, certificate name, certification
		// ID, expiry date and recorder.
		label = new Label(0, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.ii"), getFont8());
		sheet.addCell(label);
		label = new Label(1, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.title"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(1, row, 2, row);

		label = new Label(3, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.trainDate"), getFont8());
		sheet.addCell(label);

		label = new Label(4, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.place"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(4, row, 5, row);

		label = new Label(6, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.speaker"), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(6, row, 7, row);

		label = new Label(8, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.result"), getFont8());
		sheet.addCell(label);
		label = new Label(9, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.certificateName"),
				getFont8());
		sheet.addCell(label);

		label = new Label(10, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.certificationId"),
				getFont8());
		sheet.addCell(label);
		label = new Label(11, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.expireDate"), getFont8());
		sheet.addCell(label);
		label = new Label(12, row, HumanResourceUtil
				.getString("CustomEmployeeTrainTable.recorder"), getFont8());
		sheet.addCell(label);

		// Same pattern as the work-experience loop: rows follow the set's iteration order, and
		// each entry's index comes from its key. A null set would throw here as well.
		Iterator<CustomEmployeeTrainVO> iter = vo.getEmployeeTrain().iterator();
		while (iter.hasNext()) {
			row++;
			CustomEmployeeTrainVO trainingVo = iter
					.next();
			label = new Label(0, row, trainingVo.getPk().getIi() + "",
					getFont8());
			sheet.addCell(label);

			label = new Label(1, row, trainingVo.getTitle(), getFont8());
			sheet.addCell(label);
			sheet.mergeCells(1, row, 2, row);

			label = new Label(3, row, ClientUtil.getDateLocalString(trainingVo
					.getTrainDate()), getFont8());
			sheet.addCell(label);

			label = new Label(4, row, trainingVo.getPlace(), getFont8());
			sheet.addCell(label);
			sheet.mergeCells(4, row, 5, row);

			label = new Label(6, row, trainingVo.getSpeaker(), getFont8());
			sheet.addCell(label);
			sheet.mergeCells(6, row, 7, row);

			label = new Label(8, row, trainingVo.getResult(), getFont8());
			sheet.addCell(label);
			label = new Label(9, row, trainingVo.getCertificateName(),
					getFont8());
			sheet.addCell(label);

			label = new Label(10, row, trainingVo.getCertificationId(),
					getFont8());
			sheet.addCell(label);
			label = new Label(11, row, ClientUtil
					.getDateLocalString(trainingVo.getExpireDate()), getFont8());
			sheet.addCell(label);
			label = new Label(12, row, trainingVo.getRecorder(), getFont8());
			sheet.addCell(label);
		}
		// The training-comments row is always written, even when there are no training entries. It
		// goes directly below the last data row or below the header.
		row++;
		label = new Label(0, row, HumanResourceUtil
				.getString("CustomEmployeeDetailUIGeneralPane.TrainComments"),
				getFont8());
		sheet.addCell(label);
		label = new Label(1, row, vo.getTrainComments(), getFont8());
		sheet.addCell(label);
		sheet.mergeCells(1, row, 12, row);
	}

}
