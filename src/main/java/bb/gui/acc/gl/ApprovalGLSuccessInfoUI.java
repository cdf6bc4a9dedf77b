/*
 * Shows the outcome of a batch GL approval in a dialog built on BatchOperateGLUI. The constructor
 * copies the ApprovedGLResult from the ApprovalGeneralLedgerUI that ran the batch and then fills
 * the info pane. The pane holds three labels with the total, succeeded and error counts, a label
 * heading the detail area, and txtInfo holding the text from getDetailInfo.
 */
package bb.gui.acc.gl;

import bb.common.ApprovedGLResult;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;

import javax.swing.JLabel;

/**
 * Batch Approval GL result
 */
public class ApprovalGLSuccessInfoUI extends BatchOperateGLUI {
    private ApprovedGLResult result = null;

    /**
     * parent.result must be set before this runs, because setInfoPane and getDetailInfo read
     * result without a null check.
     */
    public ApprovalGLSuccessInfoUI(ApprovalGeneralLedgerUI parent) {
        super();
        setTitle(AccountingUtil.getString("ApprovalSuccessInfoUI.title"));
        this.result = parent.result;
        setInfoPane();
    }

    public void setInfoPane() {
        // The strings "0,0" to "0,4" are layout constraints for infoPane, and row "0,3" is left
        // unused between the error count and the detail heading.
        infoPane.add(new JLabel(AccountingUtil.getString("ApprovalSuccessInfoUI.approvedTotal",
                String.valueOf(result.getTotalGL()))), "0,0");
        infoPane.add(new JLabel(AccountingUtil.getString(
                "ApprovalSuccessInfoUI.approvalSuccessGL", String.valueOf(result
                        .getApproveSuccessGL()))), "0,1");
        infoPane.add(new JLabel(AccountingUtil.getString("ApprovalSuccessInfoUI.errorGL", String
                .valueOf(result.getErrorGL()))), "0,2");
        infoPane.add(new JLabel(AccountingUtil.getString("ApprovalSuccessInfoUI.detailInfo")),
                "0,4");

        txtInfo.setText(getDetailInfo());
    }

    /**
     * Builds the detail text from five number lists in a fixed order: getApproveSuccessGLList,
     * getApprovedErrorList, getErrorGLList, getOverdueList and getApprovedGLList. A null or empty
     * list adds nothing, so when all five are empty the result is the empty string. The messages
     * are appended with no separator of their own.
     */
    public String getDetailInfo() {
        String detailInfo = "";
        String glNumbers = "";

        if (result.getApproveSuccessGLList() != null
                && result.getApproveSuccessGLList().size() > 0) {
            glNumbers = "";
            // Each number gets a trailing comma, so numbers A and B give "A,B," before the joined
            // string goes to StringUtil.removeLastComma.
            for (String glNumber : result.getApproveSuccessGLList()) {
                glNumbers += glNumber + ",";
            }
            glNumbers = StringUtil.removeLastComma(glNumbers);
            detailInfo += AccountingUtil.getString("ApprovalSuccessInfoUI.successApprove",
                    glNumbers);
        }

        if (result.getApprovedErrorList() != null && result.getApprovedErrorList().size() > 0) {
            // glNumbers is reset before each list so that numbers from an earlier list don't carry
            // into the next message.
            glNumbers = "";
            for (String glNumber : result.getApprovedErrorList()) {
                glNumbers += glNumber + ",";
            }
            glNumbers = StringUtil.removeLastComma(glNumbers);
            detailInfo += AccountingUtil.getString(
                    "ApprovalSuccessInfoUI.approvedglisthesameasorigin", glNumbers);
        }

        if (result.getErrorGLList() != null && result.getErrorGLList().size() > 0) {
            glNumbers = "";
            for (String glNumber : result.getErrorGLList()) {
                glNumbers += glNumber + ",";
            }
            glNumbers = StringUtil.removeLastComma(glNumbers);
            detailInfo += AccountingUtil.getString("ApprovalSuccessInfoUI.errorgl", glNumbers);
        }

        // Like the other lists, the overdue numbers are joined and passed into the message.
        if (result.getOverdueList() != null && result.getOverdueList().size() > 0) {
            glNumbers = "";
            for (String glNumber : result.getOverdueList()) {
                glNumbers += glNumber + ",";
            }
            glNumbers = StringUtil.removeLastComma(glNumbers);
            detailInfo += AccountingUtil.getString("ApprovalSuccessInfoUI.overdue", glNumbers);
        }

        if (result.getApprovedGLList() != null && result.getApprovedGLList().size() > 0) {
            glNumbers = "";
            for (String glNumber : result.getApprovedGLList()) {
                glNumbers += glNumber + ",";
            }
            glNumbers = StringUtil.removeLastComma(glNumbers);
            detailInfo += AccountingUtil.getString("ApprovalSuccessInfoUI.alreadyapproved",
                    glNumbers);
        }
        return detailInfo;
    }
}
