/*
 * Exports the cash flow projection to an Excel sheet on a background thread. run shows the waiting
 * dialog and builds a jxl workbook in memory: a print date row, a title row, a header row, then
 * the data rows. It then hands the bytes to ClientUtil to be saved as an .xls file and opened. The
 * row field is the shared cursor that every add method writes at and then advances. addColumn must
 * run before any data row, because it fills columnKey, which fixes which result key each sheet
 * column shows.
 */
package bb.gui.manage;

import bb.common.BB2TimeFactory;
import bb.common.TwelveMonthCashFlowReportResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.swing.WaitingUI;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.SwingUtilities;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class TwelveMonCashFlowGenerator extends Thread {
	private TwelveMonthCashFlowReportResult result;
	private WaitingUI waitUI =null;

	public TwelveMonCashFlowGenerator(TwelveMonthCashFlowReportResult reportResult) {
		this.result = reportResult;
		waitUI = WaitingUI.getInstance();
		
	}

	/**
	 * Index of the next sheet row to write; it starts at 0 and is never reset, so each add method
	 * continues below the last one.
	 */
	private int row = 0;

	/**
	 * Result column keys in header order; index i holds the key for sheet column i + 1, since
	 * column 0 holds the row captions.
	 */
	private String[] columnKey;

	public void run() {

		// Swing components are shown and disposed on the event dispatch thread; this thread goes
		// on at once without waiting for the dialog to appear.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {

				waitUI.setVisible(true);

			}
		});

		ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();

		WritableWorkbook book = null;

		Exception error = null;

		try {
			book = jxl.Workbook.createWorkbook(byteOutStream);
			WritableSheet sheet = book
					.createSheet(
							ManagementUtil
									.getString("TwelveMonCashFlowGenerator.dglTwelveMonthcashflow"),
							0);

			Label date = new Label(0,row,ManagementUtil.getString("TwelveMonCashFlowGenerator.PrintDate")+" "+
					ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()));
			sheet.addCell(date);
			row++;

			Label title = new Label(3,row,ManagementUtil.getString("TwelveMonCashFlowGenerator.CashFlowProjection"));
			sheet.addCell(title);
			row++;

			addColumn(sheet);

			addRows(sheet);

			// The workbook must be written before it is closed, and the byte array is read only
			// after that so it holds the complete file.
			book.write();
			book.close();

			// The current time value from BB2TimeFactory is appended to the base name, so
			// successive exports get different names.
			ClientUtil.createAndOpenFile(AbstractMainUI.getInstance(),
					"Cash_Flow"+(BB2TimeFactory.getBB2Time().getTime()),
					".xls", byteOutStream.toByteArray());

			byteOutStream.close();
		} catch (Exception e) {
			error = e;
		}
		// Copied into a final local so the anonymous Runnable can read it; the dialog is disposed
		// whether or not the export failed.
		final Exception exception = error;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				waitUI.dispose();
				if (exception != null) {
					ClientUtil.showException(exception);
				}
			}
		});
	}

	/**
	 * Column 0 gets the period caption, then each result key gets one column in the set's
	 * iteration order. The first two keys are captioned past due and grace whatever their text.
	 * Later keys that contain an underscore get a day caption, and the rest get a month and year
	 * caption.
	 */
	@SuppressWarnings("unchecked")
	private void addColumn(WritableSheet sheet) throws Exception {

		Set columns = result.getColumns();

		Label col = new Label(0, row, ManagementUtil
				.getString("TwelveMonCashFlowGenerator.period"));
		sheet.setColumnView(0, 32);
		sheet.addCell(col);

		columnKey = new String[columns.size()];

		Iterator it = columns.iterator();

		int colNum = 1;
		while (it.hasNext()) {
			String name = (String) it.next();

			columnKey[colNum - 1] = name;

			System.out.println(name);

			sheet.setColumnView(colNum, 16);
			if ((colNum - 1) == 0) {
				col = new Label(colNum, row, AccountingUtil
						.getString("TwelveMonthCashFlowTabelPane.PastDue"));

			} else if ((colNum - 1) == 1) {
				col = new Label(colNum, row, AccountingUtil
						.getString("TwelveMonthCashFlowTabelPane.Grace"));

			} else {
				if (isDay(name)) {
					col = new Label(colNum, row, getI18NByDay(name));

				} else {
					col = new Label(colNum, row, getI18NByYear(name));

				}
			}

			sheet.addCell(col);
			colNum++;
		}

		row++;

	}

	@SuppressWarnings("unchecked")
	private void addRows(WritableSheet sheet) throws Exception {
		// The row order is fixed and matches the on-screen table. Totals come from bean properties
		// of result, while each account in the receipt and expense maps adds one row, in key
		// order, below Open SO's and Open PO's respectively.
		TreeMap rAccount = result.getRAccounts();

		TreeMap eAccount = result.getEAccounts();

		addSingleRow(sheet, "Cash Position (start of period)", "cashPosition");

		addSingleRow(sheet, "AR", "ar");

		addSingleRow(sheet, "Open SO's", "openSo");

		addDynamicRow(sheet, rAccount);

		addSingleRow(sheet, "TOTAL RECEIPTS", "totalReceipts");

		addSingleRow(sheet, "Total Cash Available (before cash out)",
				"totalCashAvailiable");

		// Skipping a row leaves a blank line between the receipt block and the payment block.
		row++;

		addSingleRow(sheet, "AP", "ap");

		addSingleRow(sheet, "Open PO's", "openPos");

		addDynamicRow(sheet, eAccount);

		addSingleRow(sheet, "TOTAL CASH PAID OUT", "totalPayOut");

		addSingleRow(sheet, "Cash Position (end of period)", "cashEndPosition");
		
		

	}

	@SuppressWarnings("unchecked")
	private void addSingleRow(WritableSheet sheet, String firstColName,  String kry) throws Exception {
		// Reads the bean property named by kry from result through reflection, so "ar" reads its
		// AR map; the value must be a TreeMap keyed like the columns.
		TreeMap item = (TreeMap) ReflectUtil.getObjectBeanValue(result, kry);

		addSingleRow(sheet, firstColName, item);

	}
	/**
	 * Shared format for every non-null number: 8-point Arial with pattern "#,##0.00", so 1234.5
	 * shows as 1,234.50.
	 */
	WritableFont arial12pt = new WritableFont(WritableFont.ARIAL, 8); 
	 NumberFormat fourdps = new NumberFormat("#,##0.00");
     WritableCellFormat fourdpsFormat = new
	WritableCellFormat(arial12pt, fourdps); 
	/**
	 * Writes the caption in column 0, then one cell per columnKey entry. A missing value becomes a
	 * text cell built by ClientUtil, while a present value is written as a numeric cell in the
	 * shared format.
	 */
	private void addSingleRow(WritableSheet sheet, String firstColName, TreeMap item) throws WriteException, RowsExceededException {
		
		Label col = new Label(0, row, firstColName);
		sheet.addCell(col);

		for (int i = 1; i <= columnKey.length; i++) {
			BigDecimal obj = (BigDecimal) item.get(columnKey[i - 1]);
			
			WritableCell numCell;
			if (obj == null) {
				numCell =new Label(i, row, ClientUtil.getNumberStringWithTwoDigitsWithNullStr(obj));
			} else {
				 numCell =new jxl.write.Number(i, row, obj.doubleValue(),
						fourdpsFormat); 
			}
			
			sheet.addCell(numCell);
		}
		row++;

	}

	@SuppressWarnings("unchecked")
	private void addDynamicRow(WritableSheet sheet, TreeMap accountMap) throws RowsExceededException, WriteException {
		
		Iterator it = accountMap.keySet().iterator();

		while (it.hasNext()) {

			String rowName = (String) it.next();

			addSingleRow(sheet, rowName, (TreeMap) accountMap.get(rowName));
		}

	}

	/**
	 * True when the key contains an underscore, which selects the day caption instead of the month
	 * caption.
	 */
	private boolean isDay(String name) {
		if (name.indexOf(String.valueOf('_')) == -1) {
			return false;
		}
		return true;
	}

	/**
	 * Splits after the third character: for "abc12" the lookup key is "Accounting.abc" and "12" is
	 * passed as its argument.
	 */
	private String getI18NByYear(String oldName) {
		int sp = 3;
		String yearStr = oldName.substring(sp, oldName.length());
		String monthStr = oldName.substring(0, sp);
		return AccountingUtil.getString("Accounting." + monthStr, yearStr);
	}

	/**
	 * The day is the part before the first underscore without its first character, and the part
	 * after it picks the month key. For "d5_3" the result is the Month.3 text, then 5, then the
	 * General.Day text. Text must follow the underscore, since index 1 of the split is read.
	 */
	private String getI18NByDay(String oldName) {
		String day = oldName.split("_")[0].substring(1, oldName.split("_")[0]
				.length());
		String month = GeneralUtil.getString("Month."
				+ oldName.split("_")[1]);
		return month + day + GeneralUtil.getString("General.Day");
	}

}
