package bb.gui.acc.ar;

import bb.common.CustomerStatementResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintConstant;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The statement of the customer shown in the statement screen, for the month chosen in the print
 * settings: account activity, aging and balance due.
 */
public class CutomerStatementTotalPrintGenertor extends CustomerStatementPrintGenertor {

	private CustomerStatementPrintSettingPane settingPane = null;

	public CutomerStatementTotalPrintGenertor(CustomerStatementPrintSettingPane settingPane) {
		super();
		this.settingPane = settingPane;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// The pane holds the month's statement, or a List of them (one per currency) where the
		// statement has no currency.
		Object held = settingPane.getData();
		List statements = held instanceof List ? (List) held : Collections.singletonList(held);
		Date endDate = ClientUtil.getMonthEndDay(settingPane.getPeriod());
		for (int i = 0; i < statements.size(); i++) {
			CustomerStatementResult data = (CustomerStatementResult) statements.get(i);
			if (data == null) {
				continue;
			}
			document.newPage();
			addSoldToAndShipToInfo(document, data, endDate, data.getCurrency());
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
}
