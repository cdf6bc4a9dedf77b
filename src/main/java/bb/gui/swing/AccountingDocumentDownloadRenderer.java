/*
 * Table renderer action that downloads an accounting report document from the server and offers it
 * in an open-or-save dialog as a PDF. actionPerformed copies the row's AccountingInfoDocumentVO
 * into a MiscDocAgent, sends it with downloadAccInfoDocument, and names the file from the report
 * type.
 */
package bb.gui.swing;

import bb.common.AccountingInfoDocumentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.tools.OpenAndSaveDialog;

import java.awt.Component;

import javax.swing.JTable;

public class AccountingDocumentDownloadRenderer extends DownloadRenderer
		implements
			CustomRenderer {

	/**
	 * Sources other than AccountingInfoDocumentVO are ignored; a null or empty download shows
	 * nothing, and any exception is reported.
	 */
	public void actionPerformed(Component parent, Object source) {
		if (source instanceof AccountingInfoDocumentVO) {
			AccountingInfoDocumentVO value = (AccountingInfoDocumentVO) source;
			MiscDocAgent agent = createAgent(value);
			try {
				byte[] document = AccountingServerActionManager.getInstance()
						.downloadAccInfoDocument(agent);
				if (document != null && document.length != 0) {
					OpenAndSaveDialog.showOpenAndSaveDialog(this, document,
							"pdf", getFileName(value));
				}
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}

	}

	public boolean isHyperLinkable(JTable table, int row, int column) {
		return true;
	}

	private String getFileName(AccountingInfoDocumentVO vo) {
		// The report type must be non-null. For year code Y1 and unit U: BALANCE_SHEET gives
		// "Y1.BALANCE_SHEET", the side-by-side type gives "U.Y1BALANCE_SHEET_SIDE_BY_SIDE",
		// CLOSING_STATEMENT gives "Y1.UCLOSING_STATEMENT"; other types use the document name.
		if (vo.getAccountingReportType().equals("BALANCE_SHEET")) {
			return vo.getYearCode() + "." + vo.getAccountingReportType();
		} else if (vo.getAccountingReportType().equals(
				"BALANCE_SHEET_SIDE_BY_SIDE")) {
			return vo.getCompanyUnitId() + "." + vo.getYearCode()
					+ vo.getAccountingReportType();
		} else if (vo.getAccountingReportType().equals("CLOSING_STATEMENT")) {
			return vo.getYearCode() + "." + vo.getCompanyUnitId()
					+ vo.getAccountingReportType();
		} else {
			return vo.getDocName();
		}

	}

	private MiscDocAgent createAgent(AccountingInfoDocumentVO vo) {
		MiscDocAgent agent = new MiscDocAgent();
		agent.setDocType(vo.getAccountingReportType());
		agent.setYearCode(vo.getYearCode());
		agent.setCompanyUnitId(vo.getCompanyUnitId());
		agent.setCurrentPeriodFrom(vo.getCurrentPeriodFrom());
		agent.setCurrentPeriodTo(vo.getCurrentPeriodTo());
		agent.setPriorPeriodFrom(vo.getPriorPeriodFrom());
		agent.setPriorPeriodTo(vo.getPriorPeriodTo());
		agent.setDocumentDate(vo.getDocumentDate());
		agent.setComments(vo.getComments());
		agent.setDocLength(vo.getDocLength());
		agent.setDocName(vo.getDocName());
		return agent;

	}
}
