/*
 * Dialog reporting the outcome of a batch cancel of approved general ledger entries. It copies the
 * result from the parent approval UI. It then puts the total, successful and error counts in rows
 * 0 to 2 and a detail heading in row 4. Finally it fills the text area with sections built from
 * five lists of GL numbers.
 */
package bb.gui.acc.gl;

import bb.common.ApprovedGLResult;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;

import javax.swing.JLabel;

public class CancelGLSuccessInfoUI extends BatchOperateGLUI
{
	private ApprovedGLResult result = null;

	/**
	 * The base constructor has already built, packed and sized the dialog, so the title and labels
	 * are added afterwards. parent.result must be set before this runs, or setInfoPane fails on a
	 * null result.
	 */
	public CancelGLSuccessInfoUI(ApprovalGeneralLedgerUI parent)
	{

		this.setTitle(AccountingUtil.getString("CancelSuccessInfoUI.title"));
		result = parent.result;
		setInfoPane();
	}

	public void setInfoPane()
	{
		infoPane.add(new JLabel(AccountingUtil.getString(
				"CancelGLSuccessInfoUI.cancelTotal", String.valueOf(result
						.getTotalGL()))), "0,0");
		infoPane.add(new JLabel(AccountingUtil.getString(
				"CancelGLSuccessInfoUI.cancelSuccessGL", String.valueOf(result
						.getApproveSuccessGL()))), "0,1");
		infoPane.add(new JLabel(AccountingUtil.getString(
				"CancelGLSuccessInfoUI.errorGL", String.valueOf(result
						.getErrorGL()))), "0,2");

		infoPane.add(new JLabel(AccountingUtil
				.getString("ApprovalSuccessInfoUI.detailInfo")), "0,4");

		txtInfo.setText(getDetailInfo());

	}

	@Override
	public String getDetailInfo()
	{
		// Each non-null, non-empty list adds one message section. The sections follow a fixed
		// order: successful cancels, approval errors, general errors, overdue entries, then
		// entries already cancelled. If every list is null or empty, the result is an empty
		// string. No separator is added between sections here.
		String detailInfo = "";
		if(result.getApproveSuccessGLList() != null
				&& result.getApproveSuccessGLList().size() > 0)
		{
			String glNumbers = "";
			// The loop leaves a trailing comma, for example "GL1,GL2," for a list of GL1 and GL2,
			// which is handed to removeLastComma before the text goes into the message.
			for (String glNumber : result.getApproveSuccessGLList())
			{
				glNumbers = glNumbers + glNumber + ",";
			}
			glNumbers = StringUtil.removeLastComma(glNumbers);

			detailInfo = detailInfo
					+ AccountingUtil.getString(
							"CancelGLSuccessInfoUI.cancelsuccessApprove",
							glNumbers);
		}
		if (result.getApprovedErrorList() != null && result.getApprovedErrorList().size()>0)
		{
			String glNumbers = "";
			for (String glNumber : result.getApprovedErrorList())
			{
				glNumbers = glNumbers + glNumber + ",";
			}
			
			glNumbers = StringUtil.removeLastComma(glNumbers);
			
			detailInfo = detailInfo
					+ AccountingUtil.getString(
							"CancelGLSuccessInfoUI.cancelglist",
							glNumbers);
		}
		
		if (result.getErrorGLList() != null && result.getErrorGLList().size()>0)
		{
			String glNumbers = "";
			for (String glNumber : result.getErrorGLList())
			{
				glNumbers = glNumbers + glNumber + ",";
			}
			
			glNumbers = StringUtil.removeLastComma(glNumbers);
			
			detailInfo = detailInfo
					+ AccountingUtil.getString(
							"CancelGLSuccessInfoUI.errorgl",
							glNumbers);
		}
		
		if (result.getOverdueList() != null && result.getOverdueList().size()>0)
		{
			String glNumbers = "";
			for (String glNumber : result.getOverdueList())
			{
				glNumbers = glNumbers +""+ glNumber + ",";
			}
			
			glNumbers = StringUtil.removeLastComma(glNumbers);
			
			detailInfo = detailInfo
					+ AccountingUtil.getString(
							"CancelGLSuccessInfoUI.overdue",
							glNumbers);
		}
		
		if (result.getApprovedGLList() != null && result.getApprovedGLList().size()>0)
		{
			String glNumbers = "";
			for (String glNumber : result.getApprovedGLList())
			{
				glNumbers = glNumbers +  glNumber + ",";
			}
			
			glNumbers = StringUtil.removeLastComma(glNumbers);
			
			detailInfo = detailInfo
					+ AccountingUtil.getString(
							"CancelGLSuccessInfoUI.alreadyCancel",
							glNumbers);
		}
		
		return detailInfo;
	}

}
