package bb.gui.hr;

import bb.common.BB2Util;
import bb.common.EmployeeCardVO;
import bb.common.EmployeeHomeVO;
import bb.common.VO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.HRServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.text.SimpleDateFormat;
import java.util.Collection;

/**
 * Provide the itext printing document for the certain UI object panel.
 */
public class EmployeePrintGenerator extends TemplateGenerator {

	/**
	 * The parent panel
	 */
	private EmployeePrintSettingPane parent = null;
	
	/**
	 * the VO of employee
	 */
	VO vo = null;
	
	/**
	 * true - the home info
	 * false - the general info
	 */
	private boolean isHomeInfo = false;


	/**
	 * Reads the data from the parent once, so later changes to the pane's data are not seen by
	 * this generator.
	 */
	public EmployeePrintGenerator(EmployeePrintSettingPane parent) {
		// set the parent
		this.parent = parent;
		
		// The data is held as the generic VO type; addCustomInfo casts it to EmployeeHomeVO or
		// EmployeeCardVO depending on isHomeInfo, so any other VO type here would fail at that
		// cast.
		vo = (VO) parent.getData();
		
		// Decides the whole layout: a home VO prints only the home information page, anything else
		// prints the general card plus the sections ticked on the parent pane.
		isHomeInfo = vo instanceof EmployeeHomeVO;
	}
	
	/**
	 * Rotating the page gives the wide multi-column tables of the later sections more room across
	 * the sheet.
	 */
	@Override
	protected boolean shouldRotate() {
		return true;
	}
	
	/**
	 * Add the general employee table
	 * 
	 * @param document
	 * @throws Exception
	 */
	protected void addGeneralTable(Document document) throws Exception {
		// get the vo
		EmployeeCardVO vo = (EmployeeCardVO) parent.getData();

		// the title box

		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromTextUnderline(HumanResourceUtil
				.getString("EmployeePrintGenerator.General"),
				PrintConstant.TITLE_FONT));

		// general infomation content

		// the general table
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		// Relative widths, so 20 and 70 split the page as about 22% and 78%; the array length must
		// match the two columns.
		table.setWidths(new int[] { 20, 70 });
		// the general table cell
		PdfPCell cell = new PdfPCell();

		// the nest table
		PdfPTable nest = new PdfPTable(1);
		// The nested one-column table becomes the left cell of the outer table, holding the
		// picture above the status label.
		table.addCell(nest);

		// add the image

		if (vo.getPicture() != null) {
			// get the image from vo
			Image image = Image.getInstance(BB2Util.getImageIconFromByteArray(
					vo.getPicture()).getImage(), null);

			// the picture cell
			PdfPCell picCell = new PdfPCell();

			// The image is added as an element rather than passed to the cell constructor, so it
			// scales to the cell width and the padding below applies around it.
			picCell.addElement(image);
			picCell.setPadding(15f);

			nest.addCell(picCell);
		} else {
			// if there is no image, add an empty cell
			nest.addCell("");
		}
		// add the status cell
		
		// the padding
		cell.setPadding(5);
		cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
		

		// The status is turned into a resource key by removing all spaces, so a status like "On
		// Leave" looks up "EmployeeStatusComboBox.OnLeave"; a null status throws here before
		// anything is added to the document.
		cell.setPhrase(getPhraseFromText(HumanResourceUtil
				.getString("EmployeeStatusComboBox."
						+ vo.getStatus().replaceAll(" ", "")),
				PrintConstant.COLUMN_FONT));
		
		nest.addCell(cell);

		// add the global info table
		
		// the employee info table
		PdfPTable infoTable = new PdfPTable(2);
		infoTable.setWidths(new int[] { 50, 50 });
		// The info table fills the wide right column of the outer table; its two equal columns
		// hold label and value pairs, and every label cell must be followed by its value cell or
		// the pairs shift.
		table.addCell(infoTable);

		// the fixed height
		cell.setFixedHeight(20);

		// ID
		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeIDNumber")),
				PrintConstant.COLUMN_FONT));

		// addCell takes a copy of the cell's current state, which is why the same cell object can
		// be reused with a new phrase for each label.
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getId(), PrintConstant.VALUE_FONT));

		// last name

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeLastName")),
				PrintConstant.COLUMN_FONT));

		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getLastName(),
				PrintConstant.VALUE_FONT));

		// first name

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeFirstName")),
				PrintConstant.COLUMN_FONT));

		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getFirstName(),
				PrintConstant.VALUE_FONT));

		// birthDay

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.Birthday")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		// Birth date and transfer date go through the client's local date string, while start and
		// terminated dates use the fixed yyyy-MM-dd pattern below.
		infoTable.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo
				.getBirthDate()), PrintConstant.VALUE_FONT));

		// gender

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.Gender")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		String gender = "";
		if (vo.isGender())
			gender = StringUtil.removeLastColon(HumanResourceUtil
					.getString("EmployeePrintGenerator.Male"));
		else
			gender = StringUtil.removeLastColon(HumanResourceUtil
					.getString("EmployeePrintGenerator.Female"));
		infoTable.addCell(getPhraseFromText(gender, PrintConstant.VALUE_FONT));

		// work address

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeWorkAddress")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getWorkAddress(),
				PrintConstant.VALUE_FONT));

		// department

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeDepartment")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getDepartment(),
				PrintConstant.VALUE_FONT));

		// phone

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeePhone")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getPhone(),
				PrintConstant.VALUE_FONT));

		// extension

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeExtension")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getExtension(),
				PrintConstant.VALUE_FONT));

		// mobile

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeMobile")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getMobile(),
				PrintConstant.VALUE_FONT));

		// email

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeEmail")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getEmail(),
				PrintConstant.VALUE_FONT));

		// start date

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeStartDate")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		// A fixed yyyy-MM-dd pattern, so a start date of 5 March 2010 prints as 2010-03-05
		// regardless of locale; a null start date makes format throw.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		infoTable.addCell(getPhraseFromText(df.format(vo.getStartDate()),
				PrintConstant.VALUE_FONT));
		
		// The terminated row is only printed when a date exists, so active employees have one row
		// fewer and the pairs still stay aligned.
		if(vo.getTerminatedDate()!=null){
		// terminated date

			cell.setPhrase(getPhraseFromText(StringUtil
					.removeLastColon(HumanResourceUtil
							.getString("EmployeePrintGenerator.EmployeeTerminatedDate")),
					PrintConstant.COLUMN_FONT));
			infoTable.addCell(cell);			
			infoTable.addCell(getPhraseFromText(df.format(vo.getTerminatedDate()),
					PrintConstant.VALUE_FONT));
		
		}
		

		// user name

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.EmployeeSystemUserName")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(vo.getUserName(),
				PrintConstant.VALUE_FONT));

		// status

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.Status")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		infoTable.addCell(getPhraseFromText(HumanResourceUtil
				.getString("EmployeeStatusComboBox."
						+ vo.getStatus().replaceAll(" ", "")),
				PrintConstant.VALUE_FONT));

		// security level

		cell.setPhrase(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeePrintGenerator.SecurityLevel")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(cell);
		// The security level becomes a resource key the same way as the status, with spaces
		// removed; a null level throws.
		infoTable.addCell(getPhraseFromText(
				HumanResourceUtil.getString("UWEmployeeGeneralPane."
						+ vo.getSecurityLevel().replaceAll(" ", "")),
				PrintConstant.VALUE_FONT));

		// birth place

		infoTable.addCell(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.BirthPlace")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(getPhraseFromText(vo.getBirthPlace(),
				PrintConstant.VALUE_FONT));
		// education

		infoTable.addCell(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.Education")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(getPhraseFromText(vo.getEducation(),
				PrintConstant.VALUE_FONT));

		// source
		infoTable.addCell(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.Source")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(getPhraseFromText(vo.getSource(),
				PrintConstant.VALUE_FONT));

		// transfer date

		infoTable.addCell(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.TransferDate")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(getPhraseFromText(ClientUtil.getDateLocalString(vo
				.getTransferDate()), PrintConstant.VALUE_FONT));
		
		// comments

		infoTable.addCell(getPhraseFromText(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUIGeneralPane.Comments")),
				PrintConstant.COLUMN_FONT));
		infoTable.addCell(getPhraseFromText(vo.getComments(),
				PrintConstant.VALUE_FONT));
		
	

		// Spacing is set before adding to the document, since it is read when the element is laid
		// out.
		title.setSpacingAfter(8f);
		table.setSpacingAfter(10f);

		// add the table
		document.add(title);
		document.add(table);
	}
	
	/**
	 * Add the home information table.
	 * @param document
	 * @param home
	 * @throws DocumentException
	 */
	protected void InformationTable(Document document,EmployeeHomeVO home) throws DocumentException{
		// the title box

		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromTextUnderline(HumanResourceUtil
				.getString("EmployeePrintGenerator.HomeInformation"),
				PrintConstant.TITLE_FONT));

		// the table
		
		PdfPTable pt = new PdfPTable(2);
		pt.setWidthPercentage(100);		
			
		pt.setWidths(new int[]{50,50});
		
		PdfPCell cell = new PdfPCell();
		
		// A fixed 20 point height on label cells means long values in the value column may be cut
		// to that height only if the row is limited by the label; rows still grow with the value
		// cells.
		cell.setFixedHeight(20);
		
		
		//add each content into the table
		
		// id
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.ID")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getId(), PrintConstant.VALUE_FONT));
		
		// home address
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.HomeAddress")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getHomeAddress(), PrintConstant.VALUE_FONT));
		
		// address one
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.Address1")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getAddressOne(), PrintConstant.VALUE_FONT));
		
		// address two
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.Address2")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getAddressTwo(), PrintConstant.VALUE_FONT));
		
		// city
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.City")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getCity(), PrintConstant.VALUE_FONT));
		
		// state
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.State")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getState(), PrintConstant.VALUE_FONT));
		
		// zip
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.Zip")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getZip(), PrintConstant.VALUE_FONT));
		
		// country
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.Country")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getCountry(), PrintConstant.VALUE_FONT));
		
		
		// home phone
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.HomePhone")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getHomePhone(), PrintConstant.VALUE_FONT));
		
		// emergency contact
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.EmergencyContact")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getEmergencyContact(), PrintConstant.VALUE_FONT));
		
		// spouse name
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.SpouseName")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getSpouseName(), PrintConstant.VALUE_FONT));
		
		// comment
		cell.setPhrase(getPhraseFromText(
				StringUtil.removeLastColon(HumanResourceUtil.getString("EmployeePrintGenerator.Comment")),
				PrintConstant.COLUMN_FONT));
		pt.addCell(cell);
		pt.addCell(getPhraseFromText(
				home.getComment(), PrintConstant.VALUE_FONT));
		
		title.setSpacingAfter(8f);
		pt.setSpacingAfter(10f);
		
		// Each section after the first starts on its own page.
		document.newPage();
		// add the table
		document.add(title);
		document.add(pt);
	}

	/**
	 * Add the training record table.
	 * @param document
	 * @param train
	 * @throws Exception
	 */
	protected void addItemTable(Document document, Collection train)
			throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromTextUnderline(HumanResourceUtil
				.getString("EmployeePrintGenerator.TrainingRecord"),
				PrintConstant.TITLE_FONT));

		// build the table from server data builder

		// the training record table
		TrainingRecordTable trt = new TrainingRecordTable();
		// The server collection is loaded into a table model first; ItextTableBuilder then reads
		// its columns and rows to build the PDF table.
		trt.installTableData(train);

		// get the table

		ItextTableBuilder builder = new ItextTableBuilder(document, trt);

		PdfPTable table = builder.getItextTable();
		table.setWidthPercentage(100);

		title.setSpacingAfter(8f);

		document.newPage();
		// add the table
		document.add(title);
		document.add(table);

	}
	
	
	/**
	 * Add the job experience table.
	 * 
	 * @param document
	 * @param job
	 * @throws Exception
	 */
	protected void addJobTable(Document document, Collection job)
			throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromTextUnderline(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUITrainingRecordPane.WorkExperience")),
				PrintConstant.TITLE_FONT));

		// build the table from server data builder

		// the job experience table
		JobExperienceTable trt = new JobExperienceTable();
		trt.installTableData(job);

		// get the table

		ItextTableBuilder builder = new ItextTableBuilder(document, trt);

		PdfPTable table = builder.getItextTable();
		table.setWidthPercentage(100);

		title.setSpacingAfter(8f);

		document.newPage();
		// add the table
		document.add(title);
		document.add(table);

	}
	
	
	/**
	 * Add the education experience table.
	 * @param document
	 * @param education
	 * @throws Exception
	 */
	protected void addEducationTable(Document document, Collection education)
			throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromTextUnderline(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUITrainingRecordPane.EducationExperience")),
				PrintConstant.TITLE_FONT));

		// build the table from server data builder

		// the education experience table
		EducationExperienceTable trt = new EducationExperienceTable();
		trt.installTableData(education);

		// get the table

		ItextTableBuilder builder = new ItextTableBuilder(document, trt);

		PdfPTable table = builder.getItextTable();
		table.setWidthPercentage(100);

		// Education and training titles use 9 points of spacing instead of the 8 used by the other
		// sections.
		title.setSpacingAfter(9f);

		document.newPage();
		// add the table
		document.add(title);
		document.add(table);

	}
	
	
	/**
	 * Add the training table.
	 * @param document
	 * @param education
	 * @throws Exception
	 */
	protected void addTrainingTable(Document document, Collection education)
			throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromTextUnderline(StringUtil
				.removeLastColon(HumanResourceUtil
						.getString("EmployeeUITrainingRecordPane.Training")),
				PrintConstant.TITLE_FONT));

		// build the table from server data builder

		// the training table
		TrainingTable trt = new TrainingTable();
		trt.installTableData(education);

		// get the table

		ItextTableBuilder builder = new ItextTableBuilder(document, trt);

		PdfPTable table = builder.getItextTable();
		table.setWidthPercentage(100);

		title.setSpacingAfter(9f);

		document.newPage();
		// add the table
		document.add(title);
		document.add(table);

	}

	/**
	 * Order of sections on paper follows the order of these calls: general card, home, training
	 * record, education, work experience, training.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// add the head table
		addHeadTable(writer,document);
		

		// get the id number
		String id = isHomeInfo? ((EmployeeHomeVO)vo).getId():((EmployeeCardVO)vo).getId();
		

		
		// if home info only
		if(isHomeInfo) {			
			// get the home information
			EmployeeHomeVO home = HRServerActionManager.getInstance().getEmployeeHomeByPk(id);
					
			// No home record means the section is skipped entirely, with no empty page.
			if (home != null) {
				InformationTable(document, home);
			}
			// A home VO prints nothing else, so the section checkboxes on the parent are ignored
			// in this mode.
			return;
		}
		
		
		// add the generole table
		addGeneralTable(document);
		
		// if the home infomation is allowed to display
		if (parent.cbHomeInfo.isSelected()) {

			// get the home information
			EmployeeHomeVO home = HRServerActionManager.getInstance().getEmployeeHomeByPk(
					id);

			if (home != null) {
				InformationTable(document, home);
			}

		}
		
		// if the training record is allowed to display
		if (parent.cbTrainingRecord.isSelected()) {
			// get the training record VOs
			
			
			Collection train = HRServerActionManager.getInstance()
					.getEmployeeRecordsOfEmployee(id);

			// build the table
			addItemTable(document, train);
		}
		
		// if the education experience is allowed to display
		if(parent.cbEducationExperience.isSelected()){
			// get the education collection
			Collection education = HRServerActionManager.getInstance().getEEByEmployeeId(id);
			
			// The collection from the server is passed on without a null check, so the table model
			// receives whatever the server returns.
			addEducationTable(document,education);
		}


		
		// if the work experience is allowed to display
		if(parent.cbWorkExperience.isSelected()){
			// get the work experience collection
			Collection job = HRServerActionManager.getInstance().getEWEByEmployeeId(id);
			
			addJobTable(document,job);

		}
		
		// if the training is allowed to display
		if(parent.cbTraining.isSelected()){
			// get the training collection
			Collection training = HRServerActionManager.getInstance().getEmployeeTrainingById(id);;
			
			addTrainingTable(document,training);

		}
				

	}

}
