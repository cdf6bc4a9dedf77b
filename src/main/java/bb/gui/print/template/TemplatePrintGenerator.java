/*
 * Fills print templates with data from a name-to-object bean map and produces either an Excel
 * workbook or a PDF. The constructors build that map from the caller's data, adding the company
 * address, company settings, a print time and any values typed into an input dialog. Depending on
 * the template's extension, they either parse the XML page configuration or scan the Excel
 * template for input placeholders. generateXls writes the template bytes to the temp directory,
 * expands loop blocks, table blocks and single placeholder cells in the first sheet, then writes
 * and opens the result. generatePDF hands off to the base generator, which calls back into
 * addCustomInfo, the margin getters and getPageSize.
 */
package bb.gui.print.template;

import bb.common.CompanyVO;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.PrintTemplateVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPRow;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.Toolkit;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import jxl.Cell;
import jxl.Range;
import jxl.Workbook;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import twaver.TWaverUtil;

public class TemplatePrintGenerator extends TemplateGenerator {

	/**
	 * Key under which the map of values typed into the input dialog is stored in the bean map.
	 */
	public static final String INPUT_PRINT_DATA="InputData@";
	/**
	 * Raw template contents: written to temp files for Excel output and parsed as XML for PDF
	 * output.
	 */
	private byte[] templateBytes = null;
	/**
	 * Base name of the generated workbook in the temp directory.
	 */
	private String key = "";
	private Component parent;
	/**
	 * Map that placeholders are resolved against, keyed by simple class name, class name plus
	 * "List", entries of passed maps, and the fixed keys added by the constructors.
	 */
	private HashMap<String, Object> beans = new HashMap<String, Object>();

	/**
	 * True between a table_start row and its table_end row during the cell scan; rows in between
	 * are collected rather than resolved.
	 */
	private boolean tableStart = false;
	/**
	 * Row indexes of the current table block, first the table_start row and last the table_end
	 * row; addTable reads only those two ends and then clears the list.
	 */
	private ArrayList tableRows = new ArrayList();
	/**
	 * Second sheet of the template when present; a numeric placeholder such as {#3} is replaced by
	 * the text in column A of row 3 of this sheet.
	 */
	private WritableSheet propertySheet = null;
	private PrintTemplateVO ptvo = null;

	private CustomerVendorAddressInfoVO companyAddress = null; 
	/**
	 * Static, so shared by every generator; keyed by client language code and emptied through
	 * clearCache.
	 */
	private static Map<String,CustomerVendorAddressInfoVO> addressCache = new HashMap<String,CustomerVendorAddressInfoVO>();
	private static String CompanyAddress = "CompanyAddress";
	private static String CompanyVO = "CompanyVO";
	
	static {
		// The cache manager is given clearCache by name, so renaming that method would break this
		// registration.
		CacheManager.registerCache(TemplatePrintGenerator.class, "clearCache");
	}

	/**
	 * Static and therefore shared by all instances; both constructors clear it, and it is handed
	 * to every findCell call for loop markers.
	 */
	public static HashMap<String, HashSet<Cell>> foundCells = new HashMap<String, HashSet<Cell>>();
	
	/**
	 * Builds the bean map from an array of data objects. A list of Invoice objects is stored under
	 * "InvoiceList", a lone Customer under "Customer", and a Map is merged entry by entry. Null
	 * elements and empty collections add nothing.
	 */
	public TemplatePrintGenerator(Component parent, String key, Object[] datas, PrintTemplateVO ptvo) {
		this.parent = parent;
		this.key = key;
		this.ptvo = ptvo;
		templateBytes = ptvo.getFile();
		companyAddress = getCustomerVendorAddressInfoVO();
		CompanyVO co=null;
		if (datas != null && datas.length != 0) {
			for (Object o : datas) {
				if (o != null) {
					if (o instanceof Collection<?>) {
						Collection c = (Collection)o;
						Iterator it = c.iterator();
						if (it.hasNext()) {
							Object obj = it.next();
							String simpleName = obj.getClass().getSimpleName();
							// Only the first element's class names the key, so a mixed collection
							// is named after its first item; a later array element with the same
							// key replaces an earlier one.
							beans.put(simpleName + "List", o);
						}
					} else if (o instanceof Map<?, ?>) {
						// Map entries may overwrite keys already set from earlier array elements.
						beans.putAll((Map) o);
					} else {
						String simpleName = o.getClass().getSimpleName();
						beans.put(simpleName, o);
					}
				}
			}
		}
		if(companyAddress!=null)
		beans.put(CompanyAddress,companyAddress);
		// A PrintTime supplied by the caller is kept rather than replaced.
		if (beans.get("PrintTime")==null)
			beans.put("PrintTime",new PrintTime());
		try {
			// Settings fetch and template parsing share one try block, so a failed fetch skips
			// parsing and leaves co null, which is still stored under CompanyVO below.
			co=CompanySettingServerActionManager.getInstance().getCompanySettings();
			if(ptvo.getFileName().endsWith("xml"))
			{
				// XML templates yield the PDF page configuration, while xls templates instead
				// prompt the user for input values.
				pdfPrintPageConfig = PDFPrintElementPaser.getPDFPrintPageConfig(parent, ptvo.getFile(), beans);
			}
			else if(ptvo.getFileName().endsWith("xls"))
			{
				getExcelInputData();
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		beans.put(CompanyVO,co);
		// Cleared after parsing, so a fresh generation never sees cells matched by an earlier one.
		foundCells.clear();
		// Stored after getExcelInputData so the map already holds whatever the user typed.
		beans.put(INPUT_PRINT_DATA, inputDatas);
	}

	/**
	 * Uses the caller's map itself as the bean map, so the address, print time and input data
	 * added here become visible to the caller. Unlike the array constructor, company settings are
	 * not stored.
	 */
	public TemplatePrintGenerator(Component parent, String key, HashMap<String, Object> beans, PrintTemplateVO ptvo) {
		this.parent = parent;
		this.key = key;
		this.ptvo = ptvo;
		templateBytes = ptvo.getFile();
		companyAddress = getCustomerVendorAddressInfoVO();
		if (companyAddress != null) {
			if (beans == null)
				beans = new HashMap<String, Object>();
			beans.put(CompanyAddress,companyAddress);
		}
		if (beans.get("PrintTime")==null)
			beans.put("PrintTime",new PrintTime());

		if(ptvo.getFileName().endsWith("xml"))
		{
			try {
				pdfPrintPageConfig = PDFPrintElementPaser.getPDFPrintPageConfig(parent, ptvo.getFile(), beans);
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
		else if(ptvo.getFileName().endsWith("xls"))
		{
			getExcelInputData();
		}
		foundCells.clear();
		beans.put(INPUT_PRINT_DATA, inputDatas);
		// The field is assigned last; until here it holds its empty initial map, while page-config
		// parsing works on the parameter map.
		this.beans = beans;
	}
	
	/**
	 * Field initializers run before constructor bodies, so this map exists when getExcelInputData
	 * fills it.
	 */
	private HashMap inputDatas = new HashMap();
	/**
	 * Scans every cell of the first sheet for {#...} placeholders and asks TemplatePrintUtils
	 * which ones are input-data keys. Each distinct key gets a labelled text field in a yes/no
	 * dialog. The LinkedHashMap keeps first-seen order and drops duplicate keys. Values are copied
	 * into inputDatas only on Yes; No leaves it empty.
	 */
	private void getExcelInputData()
	{
		try {
			String templateFileName = ClientUtil.getTempDir() + File.separatorChar + ptvo.getFileName();
			File templateFile = getFileFromBytes(templateBytes, templateFileName);
			LinkedHashMap<String, JTextField> map = new LinkedHashMap<String, JTextField>();
			WritableSheet sheet = getSheet(templateFile);
			int rows = sheet.getRows();
			int columns = sheet.getColumns();
			for (int row = 0; row < rows; row++) {
				for (int column = 0; column < columns; column++) {
					ArrayList<String> results = new ArrayList<String>();
					String text = getTemplateCellCentont(sheet.getCell(column, row));

					// Matches "{#" followed by characters other than '{' or '#' up to a closing
					// brace; "Total {#amount} {#tax}" yields "{#amount}" and "{#tax}".
					String regex = "\\{#[^\\{#]*\\}";
					Pattern p = Pattern.compile(regex);
					Matcher m = p.matcher(text);
					while (m.find()) {
						results.add(m.group());
					}
					
					for (String t : results) {
						// Strips the markers, so "{#amount}" becomes "amount".
						String key = t.replace("{#", "").replace("}", "");
						String inputDataKey = TemplatePrintUtils.getInputDataKey(key);
						if(inputDataKey!=null&&!"".equals(inputDataKey))
						{
							JTextField textField = new JTextField();
							map.put(inputDataKey, textField);
						}
					}
				}
			}
			// When the template has no input keys, no dialog is shown.
			if(map.size()==0)
				return;
			
			Iterator it = map.keySet().iterator();
			Object[] message = new Object[1];
			JPanel pane = new JPanel(new TableLayout());
			
			while (it.hasNext()) {
				String key = (String) it.next();
				String lableStr = key;
				pane.add(new JLabel(lableStr));
				pane.add(map.get(key));
			}
			message[0] = pane;
			int answer = JOptionPane.showConfirmDialog(ClientUtil.getClientUIForComponent(null), message,"Input Data", JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION){
				it = map.keySet().iterator();
				while (it.hasNext()) {
					String key = (String) it.next();
					JTextField textField = map.get(key);
					inputDatas.put(key, textField.getText());
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		
	}
	
	/**
	 * Adds a value only when the key is absent or mapped to null; existing values are never
	 * replaced.
	 */
	public void setBean(String key, Object value)
	{
		if(beans.get(key)==null)
			beans.put(key, value);
	}
	
	/**
	 * Writes the template bytes into the temp directory under the template's file name,
	 * overwriting any earlier file of that name, then expands and opens it. Errors are shown to
	 * the user instead of being thrown.
	 */
	public void generateXls() {
		String templateFileName = ClientUtil.getTempDir() + File.separatorChar + ptvo.getFileName();
		File templateFile = getFileFromBytes(templateBytes, templateFileName);
		try {
			createAndOpenFileFromTemplate(templateFile);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Reads the whole file in 1000-byte chunks. Returns null for a null file, or on an I/O error
	 * after printing the stack trace.
	 */
	public static byte[] getBytesFromFile(File f) {
		if (f == null) {
			return null;
		}
		try {
			FileInputStream stream = new FileInputStream(f);
			ByteArrayOutputStream out = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			try {
				while ((n = stream.read(b)) != -1)
					out.write(b, 0, n);
			} finally {
				stream.close();
			}
			out.close();
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The File is returned even when writing failed; the error is only printed.
	 */
	public static File getFileFromBytes(byte[] bytes, String outputFile) {
		BufferedOutputStream stream = null;
		File file = null;
		try {
			file = new File(outputFile);
			FileOutputStream fstream = new FileOutputStream(file);
			stream = new BufferedOutputStream(fstream);
			stream.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return file;
	}

	public File createAndOpenFileFromTemplate(File file) throws Exception {
		return createAndOpenFileFromTemplate(file, true);
	}
	
	/**
	 * Copies the file into a writable workbook backed by an in-memory stream that is not written
	 * here, so reading the returned sheet never changes the file. Any read error is reported as
	 * "should be xls file".
	 */
	private WritableSheet getSheet(File file) throws Exception
	{
		Workbook rwb = null;
		WritableWorkbook workbook = null;
		try {
			rwb = Workbook.getWorkbook(file);
		} catch (Exception ex) {
			throw new Exception("should be xls file");
		}
		workbook = Workbook.createWorkbook(new ByteArrayOutputStream(), rwb);
		rwb.close();
		WritableSheet sheet = workbook.getSheet(0);
		return sheet;
	}

	/**
	 * Output goes to the temp directory as key plus ".xls". The template is copied into a writable
	 * workbook aimed at that file. Loop blocks in the first sheet are expanded, then rows are
	 * scanned for table blocks and placeholders. Every sheet but the first is dropped, the
	 * workbook is written, and it is opened when requested.
	 */
	public File createAndOpenFileFromTemplate(File file, boolean open) throws Exception {
		String fileName = ClientUtil.getTempDir() + File.separatorChar + key + ".xls";
		Workbook rwb = null;
		WritableWorkbook workbook = null;
		File newFile = new File(fileName);
		boolean generated = false;
		try {
			try {
				rwb = Workbook.getWorkbook(file);
			} catch (Exception ex) {
				throw new Exception("should be xls file");
			}
			workbook = Workbook.createWorkbook(newFile, rwb);
			WritableSheet sheet = workbook.getSheet(0);
			
			if (workbook.getSheets().length >= 2) {
				// Read only for numeric placeholder lookups; it is removed with the other extra
				// sheets before writing.
				propertySheet = workbook.getSheet(1);
			}

			int startRowColumn = 0;
			Cell startLoopCell = null;
			Cell endLoopCell = null;
			// Each pass expands one loop block: the rows between the loop_start and loop_end
			// markers are copied below loop_end once per group of eachtime items, then the
			// template rows are removed. The loop stops when no start marker is left.
			while ((startLoopCell = TemplatePrintUtils.findCell(sheet, "{#loop_start,",foundCells)) != null ) {//from here loop through
				endLoopCell = TemplatePrintUtils.findCell(sheet, "{#loop_end}",foundCells);
				if(endLoopCell == null)
					throw new Exception("Loop format error");
				
				int loop_start_row = startLoopCell.getRow();
				int loop_end_row = endLoopCell.getRow();
				
				String text = startLoopCell.getContents();
				// fordata names the bean path of the collection, eachtime the number of items per
				// copy, and pagination whether page breaks are added.
				String forData = TemplatePrintUtils.getPropertyValue(text,"fordata");
				
				String eachTimeStr = TemplatePrintUtils.getPropertyValue(text,"eachtime");
				if (eachTimeStr!=null && !ClientUtil.isInteger(eachTimeStr, false))
					throw new Exception("Loop format error");
				
				String paginationText = TemplatePrintUtils.getPropertyValue(text,"pagination");
				boolean pagination = paginationText!=null && paginationText.equalsIgnoreCase("true");
				
				// The fordata path must resolve to a Collection; the cast relies on that.
				Collection c = (Collection) TemplatePrintUtils.getPropertyValue(forData,null,beans);
				int size = c.size();
				// Without eachtime, all items go into one pass: five items give eachTime 5, and an
				// empty collection gives eachTime 1.
				int eachTime = eachTimeStr==null?Math.max(size, 1):Integer.valueOf(eachTimeStr);
				int currentRow = loop_end_row+1;  //the loop will copy and insert the loop rows after the template row, default through loop end
				
				// Number of loop passes minus one, since the for runs 0..loop_size inclusive.
				// Example: size 10, eachtime 4 gives 10/4 = 2, so three passes covering items 0-3,
				// 4-7 and 8-9; size 8, eachtime 4 gives 8/4-1 = 1, so two passes. An empty
				// collection with no eachtime gives -1, so no pass runs.
				int loop_size = (size%eachTime==0)?(size/eachTime-1):(size/eachTime);
				int lastCurrentRow = 0;    // the previous row which copied and inserted 
				for(int i = 0; i <= loop_size; i++)
				{
					HashMap<String,String> conditions = new HashMap<String, String>();
					// Item index range for this pass; with eachTime 4, pass i = 1 covers items 4
					// to 7.
					conditions.put("from", (i*eachTime)+"");
					conditions.put("to",((i+1)*eachTime-1)+"");
					currentRow = TemplatePrintUtils.copyAndInsertRows(sheet, loop_start_row+1, loop_end_row, currentRow,new TableStartCell(),forData,conditions,beans);
					// lastCurrentRow starts at 0, so the first break falls at row 0 and each later
					// break at the row where the previous copy ended.
					if(pagination)
						sheet.addRowPageBreak(lastCurrentRow);
					
					lastCurrentRow = currentRow;
				}
				if(pagination)sheet.addRowPageBreak(loop_end_row+1);
				// Removing rows loop_start to loop_end - 1 deletes the start marker and the body;
				// the end-marker row then shifts up to loop_start, so the second call removes it,
				// and the copies below move up accordingly.
				removeRows(sheet, loop_start_row, loop_end_row - 1, -1);  //delete the template
				removeRows(sheet, loop_start_row, loop_start_row, -1);      //delete the loop_start row
			}
			

			// getRows and getColumns are read on every iteration because table expansion inserts
			// and removes rows during the scan.
			for (int j = 0; j < sheet.getRows(); j++) {   //addTable--copyRows--parseCellAndResetValue loop--to the end
				for (int i = 0; i < sheet.getColumns(); i++) {
					WritableCell cell = sheet.getWritableCell(i, j);
					String text = getTemplateCellCentont(cell);
					// Records the table_start row and its column, then sets i to the column count
					// to skip the rest of the row.
					if (text.contains("{#table_start,data:")) {
						tableRows.add(j);
						tableStart = true;
						startRowColumn = i;
						i = sheet.getColumns();
					} else if (text.contains("{#table_end}")) {
						i = sheet.getColumns();
						tableStart = false;
						tableRows.add(j);
						// addTable returns the row index to resume from, and the outer loop then
						// increments it.
						int ii = addTable(sheet, startRowColumn);
						j = ii;
					} else {
						// Inside a table, the row index is added once per cell, so tableRows holds
						// duplicates; addTable uses only its first and last entries.
						if (!tableStart)
							parseCellAndResetValue(sheet, cell);
						else
							tableRows.add(j);
					}
				}
			}
			// Removes sheets from the last one backwards so the indexes still to be removed stay
			// valid.
			for (int i = workbook.getSheets().length - 1; i > 0; i--) {
				workbook.removeSheet(i);
			}
			workbook.write();
			generated = true;
		} finally {
			if (workbook != null)
				workbook.close();
			if (rwb != null)
				rwb.close();
			// The file is opened from the finally block, only when generation finished.
			if (open && generated) {
				ClientUtil.openFile(parent, fileName);
			}
		}
		return newFile;
	}

	private void parseUserDefineObject() {

	}

	private void parseCellAndResetValue(WritableSheet sheet, WritableCell cell) throws Exception {
		parseCellAndResetValue(sheet, cell, null);
	}

	private void parseCellAndResetValue(WritableSheet sheet, WritableCell cell, Object o) throws Exception {
		parseCellAndResetValue(sheet, cell, cell.getColumn(), cell.getRow(), o);
	}

	/**
	 * Resolves the placeholders of a template cell and writes the result at column and row, which
	 * differ from the cell's own position when rows are being copied. obj is the context object
	 * for property lookups. A lone placeholder filling the whole cell keeps its value's type. A
	 * placeholder inside other text, or several placeholders, produces a text cell.
	 */
	private void parseCellAndResetValue(WritableSheet sheet, WritableCell cell, int column, int row, Object obj)
			throws Exception {
		ArrayList<String> results = new ArrayList<String>();
		String text = getTemplateCellCentont(cell);

		String regex = "\\{#[^\\{#]*\\}";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);
		while (m.find()) {
			results.add(m.group());
		}

		if (results.isEmpty()) {
			return;
		} else if (results.size() == 1) {
			String t = results.iterator().next();
			if(t.startsWith("{#define")){
				
			}
			String key = t.replace("{#", "").replace("}", "");
			// Text after '&' holds options; only the part before it names the property, so
			// "{#items&code+name}" looks up "items".
			if (key.contains("&"))
				key = key.substring(0, key.indexOf("&"));
			Object o =TemplatePrintUtils.getPropertyValue(key, obj,beans);
			o = (o == null ? "" : o);
			if (t.equals(text)) {
				if (o instanceof Number) {
					// Numbers are converted through their string form into a double for a numeric
					// cell.
					double number = Double.valueOf(o.toString());
					jxl.write.Number n = new jxl.write.Number(column, row, number);
					TemplatePrintUtils.copyCellFormat(cell, n);
					sheet.addCell(n);
				} else if (o instanceof Date) {

					// Dates are written with a yyyy-MM-dd format before the template cell's format
					// is copied onto them.
					jxl.write.DateFormat df = new jxl.write.DateFormat("yyyy-MM-dd");
					jxl.write.WritableCellFormat wcfDF = new jxl.write.WritableCellFormat(df);
					Date date = (Date)o;
					jxl.write.DateTime d = new jxl.write.DateTime(column, row, date, wcfDF);
					TemplatePrintUtils.copyCellFormat(cell, d);
					sheet.addCell(d);

				} else if (o instanceof byte[]) {
					// A blank label replaces the placeholder text while keeping the cell format
					// under the image.
					Label l = new Label(column, row, "");
					TemplatePrintUtils.copyCellFormat(cell, l);
					sheet.addCell(l);
					ImageIcon image = new ImageIcon(Toolkit.getDefaultToolkit().createImage((byte[]) o));

					int width = 1;
					int height = 1;
					Range[] rs = sheet.getMergedCells();
					// The image spans the merged range whose top-left is this cell; a merged B2:D5
					// gives width 3 and height 4, and otherwise it covers one cell.
					for (Range r : rs) {
						if (r.getTopLeft().getRow() == row && r.getTopLeft().getColumn() == column) {
							width = r.getBottomRight().getColumn() - r.getTopLeft().getColumn() + 1;
							height = r.getBottomRight().getRow() - r.getTopLeft().getRow() + 1;
							break;
						}
					}

					jxl.write.WritableImage wi = new jxl.write.WritableImage(column, row, width, height, TWaverUtil
							.getByteArrayFromImage(image.getImage(), "png"));
					sheet.addImage(wi);
					return;
				} else if (o instanceof Collection) {
					// Options split on '+' name getters called on each element.
					// "{#items&code+name}" gives paras [code, name], so each element becomes
					// "code.name" and elements are joined with ';'. A single option without '+'
					// leaves paras null, and elements use toString.
					String[] paras = null;
					String pStr = t.replace("{#", "").replace("}", "");
					if (pStr.contains("&")) {
						if (pStr.length() > (pStr.indexOf("&") + 1)) {
							String strPara = pStr.substring(pStr.indexOf("&") + 1);
							if (strPara.contains("+")) {
								paras = strPara.split("\\+");
							}
						}
					}

					Collection set = (Collection)o;
					if (set == null)
						return;

					String cellText = "";
					for (Object vo : set) {
						cellText += getSetString(vo, paras) + ";";
					}

					if (cellText != null && !cellText.equals("")) {
						// Drops the trailing ';' left by the join.
						cellText = cellText.substring(0, cellText.length() - 1);
					}

					Label l = new Label(column, row, cellText);
					TemplatePrintUtils.copyCellFormat(cell, l);

					sheet.addCell(l);
					return;
				} else {
					Label l = new Label(column, row, o.toString());
					TemplatePrintUtils.copyCellFormat(cell, l);
					sheet.addCell(l);
				}
			} else {
				// Embedded placeholder: "No. {#id}" with id 7 becomes "No. 7", and a null value
				// becomes an empty string.
				String str = o.toString();

				Label l = new Label(column, row, text.replace(t, str));
				TemplatePrintUtils.copyCellFormat(cell, l);

				sheet.addCell(l);
			}
		} else {
			// Here the whole text inside the markers, including any '&' part, is the lookup key,
			// and every value is written as plain text.
			Iterator<String> it = results.iterator();
			while (it.hasNext()) {
				String t = it.next();
				String key = t.replace("{#", "").replace("}", "");

				Object o = TemplatePrintUtils.getPropertyValue(key, obj,beans);
				o = (o == null ? "" : o);

				text = text.replace(t, o.toString());
			}
			Label l = new Label(column, row, text);
			TemplatePrintUtils.copyCellFormat(cell, l);

			sheet.addCell(l);

		}

	}

	/**
	 * Joins getter results with '.'; for paras [code, name] and an element with code A1 and name
	 * Bolt, the result is "A1.Bolt".
	 */
	private String getSetString(Object obj, String[] paras) {
		if (paras == null || paras.length < 1) {
			return obj.toString();
		}
		String str = "";
		for (int i = 0; i < paras.length; i++) {
			str += getParaValue(obj, paras[i]) + ".";
		}
		if (str.length() > 0)
			str = str.substring(0, str.length() - 1);
		return str;
	}

	/**
	 * Builds the getter name by upper-casing the first letter, so "code" becomes getCode, with
	 * isCode tried when no such getter exists. The value is turned into text by
	 * ClientUtil.getStringFromObject.
	 */
	private String getParaValue(Object obj, String para) {
		if (para == null || para.equals("")) {
			return "";
		}
		String str = "";

		Class clazz = obj.getClass();
		String parameter = para.substring(0, 1).toUpperCase();
		if (para.length() >= 2) {
			parameter += para.substring(1);
		}
		Method m = null;
		try {
			m = clazz.getMethod("get" + parameter, null);
		} catch (SecurityException e) {
			ClientUtil.showException(e);
		} catch (NoSuchMethodException e) {
			try {
				m = clazz.getMethod("is" + parameter, null);
			} catch (Exception e1) {
				ClientUtil.showException(e1);
			}
		}

		Object object = null;
		try {
			object = m.invoke(obj, null);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
		str = ClientUtil.getStringFromObject(object);
		return str;
	}

	/**
	 * Expands one table block. The startRow marker carries data, headrows, from and to; header
	 * rows follow up to labelRow; the template rows run from labelRow + 1 to endRow - 1. Example
	 * with headrows 1, startRow 5 and endRow 9: template rows 7 and 8 are copied from row 10 for
	 * three items, reaching row 16. Rows 7-9 and 5 are then removed, and the method returns 11, so
	 * the scan continues at row 12, the first row after the table.
	 */
	private int addTable(WritableSheet sheet, int startRowColumn) {
		if (tableRows == null || tableRows.isEmpty())
			return 0;
		int startRow = (Integer) tableRows.get(0);
		int endRow = (Integer) tableRows.get(tableRows.size() - 1);
		int currentRow = endRow + 1;
		String content = getTemplateCellCentont(sheet.getCell(startRowColumn, startRow));

		String headerRowsStr = TemplatePrintUtils.getPropertyValue(content, "headrows");
		int headerRows = 1;
		if (headerRowsStr != null && ClientUtil.isInteger(headerRowsStr, false))
			headerRows = Integer.valueOf(headerRowsStr);

		int labelRow = startRow + headerRows;
		String key = TemplatePrintUtils.getPropertyValue(content, "data");
		String from = TemplatePrintUtils.getPropertyValue(content, "from");
		String to = TemplatePrintUtils.getPropertyValue(content, "to");
		int intFrom = -1;
		// Item indexes start at 0; without from or to, every item is copied.
		int intTo = Integer.MAX_VALUE;
		if (from != null && !"".equals(from)) {
			intFrom = Integer.valueOf(from);
		}
		if (to != null && !"".equals(to)) {
			intTo = Integer.valueOf(to);
		}
		
		Object o = TemplatePrintUtils.getPropertyValue(key, null,beans);
		if (o instanceof Collection) {
			Collection c = (Collection)o;
			Iterator iter = c.iterator();
			int count = 0;
			while (iter.hasNext()) {
				Object subObject = iter.next();
				if (count >= intFrom && count <= intTo) {
					currentRow = copyRows(sheet, endRow - labelRow - 1, currentRow, labelRow + 1, subObject);
				}
				count++;
			}
			count--;
			// Padding applies only when the last item index lies within from..to. With to 9 and
			// six items, count is 5, so 9 - 6 + 1 = 4 empty copies are appended, filling rows for
			// indexes 0 to 9.
			if (c.size() - 1 >= intFrom && c.size() - 1 <= intTo) {
				if (to != null && !"".equals(to)) {// fill the table
					if (count < intTo) {
						for (int i = 0; i < intTo - (c.size()) + 1; i++) {
							currentRow = TemplatePrintUtils.copyAndInsertRows(sheet, labelRow+1, endRow, currentRow, new EmptyParseCell(),null,null,beans);
						}
					}
				}
			}
			removeRows(sheet, labelRow + 1, endRow, -1);
			removeRows(sheet, startRow, startRow, -1);
		} else {
			// When data does not resolve to a Collection, the template and marker rows are removed
			// and no rows are copied.
			removeRows(sheet, labelRow + 1, endRow, -1);
			removeRows(sheet, startRow, startRow, -1);
		}

		tableRows.clear();
		return currentRow - (endRow - startRow + 1);
	}

	/**
	 * For each of the given number of template rows, inserts a row at currentRow, copies the
	 * source row's height, cells, formats and any merged ranges starting in that row. A second
	 * pass then resolves each source cell's placeholders into the new row, with subObject as
	 * context. Source rows lie above currentRow, so the insertions do not shift them. On error,
	 * the message is shown and the row reached so far is returned.
	 */
	private int copyRows(WritableSheet sheet, int rows, int currentRow, int copySourceStartRow, Object subObject) {
		try {
			for (int i = 0; i < rows; i++) {
				sheet.insertRow(currentRow);
				sheet.setRowView(currentRow, sheet.getRowView(copySourceStartRow + i));
				for (int j = 0; j < sheet.getColumns(); j++) {

					WritableCell cell = sheet.getWritableCell(j, copySourceStartRow + i);

					WritableCell deepCell = cell.copyTo(j, currentRow);
					TemplatePrintUtils.copyCellFormat(cell, deepCell);
					sheet.addCell(deepCell);
					
					Range[] rs = sheet.getMergedCells();
					for (Range r : rs) {
						if (r.getTopLeft().getRow() == copySourceStartRow + i
								&& r.getTopLeft().getColumn() == j) {
							// The merge keeps the source range's width and height; a source merge
							// spanning columns 2-4 over one row becomes columns 2-4 of the new
							// row.
							sheet.mergeCells(j, currentRow, j
									+ r.getBottomRight().getColumn() - r.getTopLeft().getColumn(), currentRow + r
									.getBottomRight().getRow() - r.getTopLeft().getRow());
							break;
						}
					}
				}
				
				for (int j = 0; j < sheet.getColumns(); j++) {
					WritableCell cell = sheet.getWritableCell(j, copySourceStartRow + i);
					parseCellAndResetValue(sheet, cell, j, currentRow, subObject);
				}

				currentRow++;

			}
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
		return currentRow;
	}

	/**
	 * Removes rows from the bottom up so the indexes of rows not yet removed do not shift;
	 * excludeRow is kept, and callers here pass -1.
	 */
	private void removeRows(WritableSheet sheet, int startRow, int endRow, int excludeRow) {
		for (int i = endRow; i >= startRow; i--) {
			if (i != excludeRow)
				sheet.removeRow(i);
		}
	}

	/**
	 * Without a property sheet, returns the cell text unchanged. With one, {#3} becomes
	 * {#customer.name} when cell A3 of that sheet holds customer.name; empty lookups and
	 * non-numeric placeholders are left as they are.
	 */
	private String getTemplateCellCentont(Cell cell) {
		String text = cell.getContents();
		if (propertySheet == null)
			return text;
		String regex = "\\{#[^\\{#]*\\}";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(text);
		ArrayList<String> results = new ArrayList<String>();
		while (m.find()) {
			results.add(m.group());
		}
		if (results.isEmpty())
			return text;
		Iterator<String> it = results.iterator();
		while (it.hasNext()) {
			String t = it.next();
			String key = t.replace("{#", "").replace("}", "");
			if (ClientUtil.isInteger(key, false)) {
				String property = propertySheet.getCell(0, Integer.valueOf(key) - 1).getContents();
				if (property != null && !property.isEmpty()) {
					text = text.replace(t, "{#" + property + "}");
				}
			}
		}
		return text;
	}

	/**
	 * Cached per client language. Nothing is fetched when the company id is empty, and null
	 * results are not cached, so the next call fetches again. Server errors are printed and null
	 * is returned.
	 */
	public static CustomerVendorAddressInfoVO getCustomerVendorAddressInfoVO() {
		CustomerVendorAddressInfoVO vo = addressCache.get(ClientContext.getLanguageCode());
		if (vo == null) {
			try {
				String companyId = CompanySettingServerActionManager.getInstance().getCompanySettings().getId();
				if ("".equalsIgnoreCase(companyId) == false) {
					vo = CVAddressActionManager.getCustomerVendorAddressInfoVO(companyId, ClientContext.getLanguageCode());
					if (vo != null) {
						addressCache.put(ClientContext.getLanguageCode(), vo);
					}	
				}
			} catch (ServerActionException e) {
				e.printStackTrace();
			}
		}
		return vo;
	}

	public static void clearCache() {
		addressCache.clear();
	}
	
	/**
	 * The base generate call drives the PDF build, calling back into addCustomInfo, getPageSize
	 * and the margin getters.
	 */
	public void generatePDF() {
		try {
			generate(parent, false, false);
		} catch (Exception e) {
			ClientUtil.showException(parent,e);
		}
	}
	public static void main(String[] args) {
		generatePDFFromPDFTemplate();
	}

	/**
	 * Stamps a PDF read from a fixed local path. It adds two info entries, sets every form field
	 * to "value", draws text and a two-cell table on the last page, and flattens the form. It then
	 * copies the first stamped page into a second file and opens the stamped bytes as a temporary
	 * PDF.
	 */
	public static void generatePDFFromPDFTemplate() {
		try {
			String TemplatePDF = "C:\\Users\\jdoe\\Desktop\\pdf\\test\\PdfTemplate.pdf";

			// read the template and stamp it into the buffer
			PdfReader reader = new PdfReader(TemplatePDF);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PdfStamper stamper = new PdfStamper(reader, baos);

			// Set more information
			HashMap info = reader.getInfo();
			info.put("A", "A");
			info.put("B", "B");
			stamper.setMoreInfo(info);

			// Update the field information
			AcroFields form = stamper.getAcroFields();
			HashMap map = form.getFields();
			Iterator it = map.keySet().iterator();
			while (it.hasNext()) {
				String field = (String) it.next();
				AcroFields.Item item = (AcroFields.Item) map.get(field);
				form.setField(field, "value");
			}

			// Add new text to the page
			PdfContentByte cb = stamper.getOverContent(reader.getNumberOfPages());
			// A 100 by 100 template placed at the page origin, with its text starting at x 10, y
			// 40.
			PdfTemplate header = cb.createTemplate(100, 100);
			cb.addTemplate(header, 0, 0);
			header.beginText();
			header.setTextMatrix(10, 10 + 30);
			TemplateGenerator.showText(header, "x axxxxxx",false,12,PrintConstant.BASE_FONT_COURIER_EN);
			header.endText();

			// add a table to the page
			PdfPTable table = new PdfPTable(2);
			table.setTotalWidth(220);
			table.setWidths(new int[] { 110, 110 });
			table.addCell(new PdfPCell(new Phrase("1111")));
			table.addCell(new PdfPCell(new Phrase("2222")));
			// Writes the table's rows and columns with the table's top-left corner at x 40, y 60
			// on the page.
			table.writeSelectedRows(0, 2, 0, 2, 40, 60, cb);

			PdfPRow row = table.getRow(0);
			// Wrapping the row exposes its protected cell array through getCells.
			MyPdfPRow myRow = new MyPdfPRow(row);
			PdfPCell[] cells = myRow.getCells();
			for (int i = 0; i < cells.length; i++) {
				PdfPCell cell = cells[i];
				Chunk chunk = (Chunk) cell.getPhrase().getChunks().get(0);

			}

			// Flattening turns the filled fields into plain page content.
			stamper.setFormFlattening(true);
			reader.close();
			stamper.close();
			stamper.close();
			FileOutputStream fos = new FileOutputStream("C:\\Users\\jdoe\\Desktop\\pdf\\test\\Pdftest.pdf");
			Document doc = new Document();
			PdfCopy pdfCopy = new PdfCopy(doc, fos);
			doc.open();
			// The stamped bytes are read again so their first page can be copied into the new
			// document.
			PdfImportedPage impPage = pdfCopy.getImportedPage(new PdfReader(baos.toByteArray()), 1);
			pdfCopy.addPage(impPage);
			doc.close();

			ClientUtil.createAndOpenFile(null, "test", "pdf", baos.toByteArray());
		} catch (Exception e) {
			ClientUtil.showException(null,e);
		}

	}

	/**
	 * Subclass that exists only to reach PdfPRow's protected cell array; getCells returns that
	 * inherited array itself.
	 */
	public static class MyPdfPRow extends PdfPRow {

		public MyPdfPRow(PdfPCell[] cells) {
			super(cells);
		}

		public MyPdfPRow(PdfPRow row) {
			super(row);
		}

		public PdfPCell[] getCells() {
			return cells;
		}

	}

	/**
	 * Page size and margins from the XML template; set by the constructors, or lazily by
	 * getMarinTop and getPageSize.
	 */
	PDFPrintPageConfig pdfPrintPageConfig = null;
	
	@Override
	protected void addCustomInfo(PdfWriter writer,Document document) throws Exception {
		ByteArrayInputStream is = new ByteArrayInputStream(templateBytes); 
	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// do not resolve external entities from the template
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		org.w3c.dom.Document doc = builder.parse(is);
		NodeList nodes = doc.getElementsByTagName("Root");
		
		beans.put("PDF", writer);
		beans.put("PageConfig", pdfPrintPageConfig);
		int length = nodes.getLength();
		
		ArrayList<PDFPrintElement> printElements = new ArrayList<PDFPrintElement>();
		for(int i = 0; i < length; i++){
			Element node = (Element)nodes.item(i);
			NodeList nodelist = node.getElementsByTagName("Text");
			for(int j=0;j<nodelist.getLength();j++){
				Element element = (Element)nodelist.item(j);
				PDFPrintElement pdfPrintElement = PDFPrintElementPaser.createPDFPrintElement(beans, element);
				printElements.add(pdfPrintElement);
			}
			
			nodelist = node.getElementsByTagName("Table");
			for(int j=0;j<nodelist.getLength();j++){
				Element element = (Element)nodelist.item(j);
				PDFPrintElement pdfPrintElement = PDFPrintElementPaser.createPDFPrintElement(beans, element);
				printElements.add(pdfPrintElement);
			}
			
			nodelist = node.getElementsByTagName("Input");
			for(int j=0;j<nodelist.getLength();j++){
				Element element = (Element)nodelist.item(j);
				PDFPrintElement pdfPrintElement = PDFPrintElementPaser.createPDFPrintElement(beans, element);
				printElements.add(pdfPrintElement);
			}
		}
		
		// Needs a non-null page configuration, which is set only for XML templates.
		PDFPrintElement.print(writer, document, printElements,pdfPrintPageConfig.getTotalPageNumber());
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		// The page event adds no behaviour beyond the base helper's.
		return new PdfPageEventHelper(){
			@Override
			public void onCloseDocument(PdfWriter writer, Document document) {
				super.onCloseDocument(writer, document);
			}

			@Override
			public void onEndPage(PdfWriter writer, Document document) {
				super.onEndPage(writer, document);
			}
		};
	}

	@Override
	public int getMarinBottom() {
		
		// Margins are truncated to int, so 12.7 becomes 12, and they are 0 when no configuration
		// exists.
		return (int)(pdfPrintPageConfig==null?0:pdfPrintPageConfig.getBottom());
	}

	@Override
	public int getMarinLeft() {
		return (int)(pdfPrintPageConfig==null?0:pdfPrintPageConfig.getLeft());
	}

	@Override
	public int getMarinRight() {
		return (int)(pdfPrintPageConfig==null?0:pdfPrintPageConfig.getRight());
	}

	@Override
	public int getMarinTop() {
		// Parses the configuration here if the constructor did not, but only for XML templates.
		if(pdfPrintPageConfig == null&&ptvo.getFileName().endsWith("xml"))
		{
			pdfPrintPageConfig = PDFPrintElementPaser.getPDFPrintPageConfig(parent, ptvo.getFile(), beans);
		}
		return (int)(pdfPrintPageConfig==null?0:pdfPrintPageConfig.getTop());
	}
	
	@Override
	protected Rectangle getPageSize()
	{
		try {
			if(pdfPrintPageConfig == null&&ptvo.getFileName().endsWith("xml"))
			{
				pdfPrintPageConfig = PDFPrintElementPaser.getPDFPrintPageConfig(parent, ptvo.getFile(), beans);
			}
			
			// Width and height are multiplied by 28.353, so a width of 21 becomes about 595.41.
			return new Rectangle(pdfPrintPageConfig.getWidth()*28.353f, pdfPrintPageConfig.getHeight()*28.353f);
		} catch (Exception e) {
			ClientUtil.showException(parent, e);
		}
		// null is returned only after the error has been shown.
		return null;
	}
}
