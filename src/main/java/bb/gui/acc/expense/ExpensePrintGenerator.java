/*
 * Writes one expense statement into a PDF document using the iText table classes. The ExpenseVO
 * comes from the print-setting pane's data, which is read once in the constructor. addItemTable
 * adds content in this order: a centred title with the statement number and status, a header
 * table, an approval and payment table, the item table and a right-aligned total. An empty
 * paragraph goes before each of these. Each table has a row of column labels followed by a row of
 * values. The item table instead has one value row per item.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseItemVO;
import bb.common.ExpenseVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Iterator;
import java.util.Set;

public class ExpensePrintGenerator extends TemplateGenerator {
	ExpenseVO vo = null;
	ExpensePrintSettingPane parent = null;
	Font columnFont = PrintConstant.COLUMN_FONT;
	Font valueFont = PrintConstant.VALUE_FONT;

	public ExpensePrintGenerator(ExpensePrintSettingPane parent) {
		this.parent = parent;
		// The pane's data is cast to ExpenseVO, so it must hold an ExpenseVO by the time the
		// generator is built.
		this.vo = (ExpenseVO) parent.getData();
	}

	protected boolean shouldRotate() {
		return true;
	}

	protected void addItemTable(Document document) throws Exception {

		// table1 and table2 have six columns, and each gets six labels and then six values, which
		// makes one label row and one value row. table3 has eight columns: one per item field.
		PdfPTable table1 = new PdfPTable(6);
		PdfPTable table2 = new PdfPTable(6);
		PdfPTable table3 = new PdfPTable(8);
		Paragraph title = new Paragraph();
		Paragraph PTable1 = new Paragraph();
		Paragraph PTable2 = new Paragraph();
		Paragraph PTable3 = new Paragraph();
		Paragraph itemsTotal = new Paragraph();

		title.add(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Expense")
				+ vo.getExpenseStatement()
				+ " ["
				+ AccountingUtil.getString("ExpensePrintGenerator.Status")
				+ " :" + vo.getStatus() + "]", columnFont));

		title.setAlignment(Element.ALIGN_CENTER);

		// table1
		table1.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Statements"), columnFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.StatementDate"), columnFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.UserName"), columnFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Employee"), columnFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Department"), columnFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Manager"), columnFont)));

		table1.addCell(new PdfPCell(getPhraseFromText(vo
				.getExpenseStatement(), valueFont)));
		// The statement period is both dates in one cell, for example the first date, then " to ",
		// then the second.
		table1.addCell(new PdfPCell(getPhraseFromText(ClientUtil
				.getDateLocalString(vo.getDate1())
				+ " to " + ClientUtil.getDateLocalString(vo.getDate2()),
				valueFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getUserName(),
				valueFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getEmployeeId(),
				valueFont)));
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getDepartment(),
				valueFont)));

		table1.addCell(new PdfPCell(getPhraseFromText(vo.getManager(),
				valueFont)));

		table1.setWidthPercentage(100.0f);

		// table2
		table2.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Approved"), columnFont)));
		table2.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Approvedby"), columnFont)));
		table2
				.addCell(new PdfPCell(
						getPhraseFromText(
								AccountingUtil
										.getString("ExpensePrintGenerator.CashCheckReceived"),
								columnFont)));
		table2
				.addCell(new PdfPCell(
						getPhraseFromText(
								AccountingUtil
										.getString("ExpensePrintGenerator.CheckPaid"),
								columnFont)));
		table2.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.DatePaid"), columnFont)));
		table2
				.addCell(new PdfPCell(
						getPhraseFromText(
								AccountingUtil
										.getString("ExpensePrintGenerator.Paymentneeded"),
								columnFont)));

		table2.addCell(new PdfPCell(getPhraseFromText(vo.getApNumber(),
				valueFont)));
		table2.addCell(new PdfPCell(getPhraseFromText(vo.getApprovedBy(),
				valueFont)));
		table2.addCell(new PdfPCell(getPhraseFromText(
				vo.getCashCheckReceived(), valueFont)));
		table2.addCell(new PdfPCell(getPhraseFromText(vo.getCheckPaid(),
				valueFont)));
		table2.addCell(new PdfPCell(getPhraseFromText(ClientUtil
				.getDateLocalString(vo.getDatePaid()), valueFont)));
		// Adding the empty string turns the payment-needed value into text.
		table2.addCell(new PdfPCell(getPhraseFromText(vo.getPaymentNeeded()
				+ "", valueFont)));
		table2.setWidthPercentage(100.0f);

		PTable1.add(table1);
		PTable2.add(table2);

		// Item rows are built only if there are items. With none, PTable3 stays an empty paragraph
		// but is still added to the document.
		Set ExpensesItems = vo.getExpensesItems();
		int size = ExpensesItems.size();
		if (size > 0)

		{

			table3.setWidthPercentage(100.0f);

			// table3
			float[] fPercent = { 10, 10, 10, 20, 10, 10, 20, 10 };

			table3.setWidths(fPercent);

			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.Item"), columnFont)));
			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.FromDate"), columnFont)));
			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.ToDate"), columnFont)));

			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.Description"), columnFont)));

			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.Account"), columnFont)));
			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.Currency"), columnFont)));
			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.Comments"), columnFont)));
			table3.addCell(new PdfPCell(getPhraseFromText(AccountingUtil
					.getString("ExpensePrintGenerator.Amount"), columnFont)));
			Iterator itr = ExpensesItems.iterator();
			// Loops size times over the set's iterator, so items come out in the set's own
			// iteration order.
			for (int i = 0; i < size; i++) {
				ExpenseItemVO itemVo = (ExpenseItemVO) itr.next();

				// The first item column is the value of getPk().getIi(), made into text.
				table3.addCell(new PdfPCell(getPhraseFromText(itemVo.getPk()
						.getIi()
						+ "", valueFont)));
				table3.addCell(new PdfPCell(getPhraseFromText(ClientUtil
						.getDateLocalString(itemVo.getDateFrom()), valueFont)));
				table3.addCell(new PdfPCell(getPhraseFromText(ClientUtil
						.getDateLocalString(itemVo.getDateTo()), valueFont)));
				table3.addCell(new PdfPCell(getPhraseFromText(itemVo
						.getDescription(), valueFont)));
				table3.addCell(new PdfPCell(
						getPhraseFromText(itemVo.getGa(), valueFont)));
				table3.addCell(new PdfPCell(getPhraseFromText(itemVo
						.getCurrency(), valueFont)));
				table3.addCell(new PdfPCell(getPhraseFromText(itemVo
						.getComment(), valueFont)));
				table3.addCell(new PdfPCell(getPhraseFromText(itemVo
						.getAmount()
						+ "", valueFont)));

			}

			PTable3.add(table3);
		}
		// The total is written with two decimal places by ClientUtil. It is added even when there
		// are no items.
		itemsTotal.add(getPhraseFromText(AccountingUtil
				.getString("ExpensePrintGenerator.Total"), columnFont));
		itemsTotal
				.add(getPhraseFromText(ClientUtil
						.getNumberStringWithTwoDigitsWithNullStr(vo.getTotal()),
						columnFont));

		itemsTotal.setAlignment(Element.ALIGN_RIGHT);
		itemsTotal.setSpacingAfter(10.0f);

		// From here the parts are added in reading order, each after an empty paragraph that
		// spaces them apart.
		document.add(new Paragraph("\n"));
		document.add(title);
		document.add(new Paragraph("\n"));
		document.add(PTable1);
		document.add(new Paragraph("\n"));
		document.add(PTable2);
		document.add(new Paragraph("\n"));
		document.add(PTable3);
		document.add(new Paragraph("\n"));
		document.add(itemsTotal);
	}

}
