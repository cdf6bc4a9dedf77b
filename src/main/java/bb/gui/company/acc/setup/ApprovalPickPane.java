package bb.gui.company.acc.setup;

import bb.gui.acc.gl.GLApprovedByPickPane;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The approver field of one kind of GL transaction: a pick field of the GL approvers.
 */
public class ApprovalPickPane extends JPanel {

	private GLApprovedByPickPane approvedPick = new GLApprovedByPickPane();

	public ApprovalPickPane() {
		setLayout(new BorderLayout());
		setOpaque(false);
		add(approvedPick, BorderLayout.CENTER);
	}

	public GLApprovedByPickPane getApprovedPick() {
		return approvedPick;
	}
}
