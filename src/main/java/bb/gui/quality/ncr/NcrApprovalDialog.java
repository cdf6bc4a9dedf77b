/*
 * A modal dialog that records one approval opinion on a non-conformance report for the QA,
 * engineering or manufacturing role chosen by approvableType. It shows that role's existing
 * opinion read-only and takes new text. On OK it appends the new text to the old, sets the result
 * on the report and calls the matching server approval. If the server call fails, the report's
 * opinion is put back to the old text before the error is shown.
 */
package bb.gui.quality.ncr;

import bb.common.Constant;
import bb.common.NonConformanceReportVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshAction;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class NcrApprovalDialog extends JDialog {
	private JPanel mainPane = new JPanel(new TableLayout());
	JLabel lbOldOpinion = new JLabel(SalesUtil.getString("OpinionEditPane.OldOpinion"));
	JTextArea txtOldOpinion = new JTextArea();
	JLabel lbNewOpinion = new JLabel(SalesUtil.getString("OpinionEditPane.NewOpinion"));
	JTextArea txtNewOpinion = new JTextArea();

	private ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();

	private Component parent = null;
	private NonConformanceReportVO vo = null;
	/**
	 * Compared against the Constant.NcrApprovableType values. It also forms the resource key for
	 * the title suffix, "NcrApprovalTypeComboBox." + type.
	 */
	private String approvableType = "";

	public NcrApprovalDialog(Component parent, NonConformanceReportVO vo, String approvableType) {
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		this.vo = vo;
		this.approvableType = approvableType;
		setModal(true);
		setPreferredSize(new Dimension(800, 550));
		pack();
		
		setTitle(QualityUtil.getString("NcrApprovalDialog.NCRApprovalDialog")+"(" + QualityUtil.getString("NcrApprovalTypeComboBox." + approvableType) + ")");

		txtOldOpinion.setRows(12);
		txtNewOpinion.setRows(12);
		txtNewOpinion.setColumns(20);

		txtNewOpinion.setLineWrap(true);
		txtNewOpinion.setWrapStyleWord(true);

		txtOldOpinion.setEditable(false);

		mainPane.setLayout(new TableLayout());
		mainPane.add(lbOldOpinion);
		mainPane.add(new JScrollPane(txtOldOpinion));
		mainPane.add(lbNewOpinion);
		mainPane.add(new JScrollPane(txtNewOpinion));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		setLayout(new BorderLayout());
		add(mainPane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);

		buttonPane.getOkButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				approval();
			}
		});

		// The old opinion is loaded after the components are in place.
		setVO();
		
		ClientUtil.setupWindow(this);
	}

	/**
	 * A type that matches none of the three roles leaves the old-opinion area empty.
	 */
	private void setVO() {
		if (vo != null) {
			if (Constant.NcrApprovableType.ApproveQA.equals(approvableType)) {
				txtOldOpinion.setText(vo.getApprovedOpinionQa());
			} else if (Constant.NcrApprovableType.ApproveEng.equals(approvableType)) {
				txtOldOpinion.setText(vo.getApprovedOpinionEng());
			} else if (Constant.NcrApprovableType.ApproveMFG.equals(approvableType)) {
				txtOldOpinion.setText(vo.getApprovedOpinionMfg());
			}
		}
	}

	private void approval() {

		try {
			if (vo == null)
				return;

			NonConformanceReportVO ncrVO = null;
			// The merged old-plus-new text is what gets stored, so earlier opinions are kept in
			// front of the new one.
			String opinion = getNewComment();

			if (Constant.NcrApprovableType.ApproveQA.equals(approvableType)) {
				vo.setApprovedOpinionQa(opinion);
				ncrVO = QualityServerActionManager.getInstance().approvalNcrForQa(vo);
			} else if (Constant.NcrApprovableType.ApproveEng.equals(approvableType)) {
				vo.setApprovedOpinionEng(opinion);
				ncrVO = QualityServerActionManager.getInstance().approvalNcrForEng(vo);
			} else if (Constant.NcrApprovableType.ApproveMFG.equals(approvableType)) {
				vo.setApprovedOpinionMfg(opinion);
				ncrVO = QualityServerActionManager.getInstance().approvalNcrForMfg(vo);
			}

			String name = ncrVO.getNcrNumber();

			// The dialog closes before the parent refresh is queued.
			dispose();

			WindowUtil.refreshLater(parent, new RefreshAction() {
				public void actionPerformed() {
				}
			});

		} catch (ServerActionException e) {
			// The dialog closes on failure too, so a retry means opening it again.
			dispose();

			// On failure the opinion set on the shared report is restored to the old text so the
			// caller's copy does not keep unsaved text.
			if (Constant.NcrApprovableType.ApproveQA.equals(approvableType))
				vo.setApprovedOpinionQa(txtOldOpinion.getText());
			else if (Constant.NcrApprovableType.ApproveEng.equals(approvableType))
				vo.setApprovedOpinionEng(txtOldOpinion.getText());
			else if (Constant.NcrApprovableType.ApproveMFG.equals(approvableType))
				vo.setApprovedOpinionMfg(txtOldOpinion.getText());

			ClientUtil.showException(parent, e);
		}
	}

	private String getNewComment() {
		// Old text is trimmed and kept as it is, and an empty new entry returns the old text
		// unchanged. Otherwise a blank line separates old from new and the new text ends with a
		// newline: old "A" and new "B" give "A\n\nB\n".
		String opinions = (txtOldOpinion.getText() == null) ? "" : txtOldOpinion.getText().trim();
		String newOpinions = txtNewOpinion.getText().trim();

		if (!"".equals(newOpinions)) {
			if (!"".equals(opinions)) {
				opinions = opinions + "\n\n";
			}

			String comments = getComment(newOpinions);
			opinions = opinions + comments + "\n";
		}

		return opinions;
	}

	// Breaks the comment into lines of at most 55 characters.
	private String getComment(String comment) {
		int len = comment.length();

		String comments = "";
		int big = 55;

		// The recursion cuts at exactly 55 characters without regard for word boundaries. A
		// 120-character comment becomes pieces of 55, 55 and 10 characters joined by newlines.
		if (len > big) {
			String commentBefore = comment.substring(0, big);
			String commentAfter = comment.substring(big);
			comments = commentBefore + "\n" + getComment(commentAfter);

			return comments;
		} else
			return comment;
	}
}
