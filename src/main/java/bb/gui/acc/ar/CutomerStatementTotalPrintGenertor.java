package bb.gui.acc.ar;

import bb.common.CustomerStatementResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.print.PrintConstant;
import bb.gui.server.AccountingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Date;

/**
 * The statement of the customer shown in the statement screen, for the month of its as-of date
 * (this month without one): account activity, aging and balance due.
 */
public class CutomerStatementTotalPrintGenertor extends CustomerStatementPrintGenertor {

	private CustomerStatementPrintSettingPane settingPane = null;

	public CutomerStatementTotalPrintGenertor(CustomerStatementPrintSettingPane settingPane) {
		super();
		this.settingPane = settingPane;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		StatementData statement = (StatementData) settingPane.getData();
		Date date = statement.getAsOf() == null ? new Date() : statement.getAsOf();
		Date startDate = ClientUtil.getMonthFirstDay(date);
		Date endDate = ClientUtil.getMonthEndDay(date);
		CustomerStatementResult data = AccountingServerActionManager.getInstance().getCustomerStatementByDate(
				statement.getId(), startDate, endDate, statement.getCurrency());
		if (data == null) {
			return;
		}
		addSoldToAndShipToInfo(document, data, endDate, statement.getCurrency());
		addPhraseTableFromText(document, AccountingUtil.getString("CutomerStatementTotalPrintGenertor.AccountActivity"),
				PrintConstant.TITLE_FONT);
		addTableHeader(document);
		addBalanceForward(document, data);
		addPaymentInfo(document, data);
		addTransactionInvoices(document, data);
		addArAging(document, data);
		addTotalInfo(document, data);
	}
}
