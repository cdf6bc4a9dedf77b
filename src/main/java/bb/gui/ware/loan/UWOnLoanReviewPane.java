/*
 * Single-step update pane that hosts an OnLoanReviewGeneralPane built with the flag true. The
 * constructor lays out the inner pane, then hands it the OnloanReviewVO. Leaving the step is
 * allowed only when the inner pane's getVO returns true.
 */
package bb.gui.ware.loan;

import bb.common.OnloanReviewVO;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class UWOnLoanReviewPane extends UpdateStepPane {
	private OnLoanReviewGeneralPane generalPane;

	public UWOnLoanReviewPane(OnloanReviewVO vo) {
		super();
		generalPane = new OnLoanReviewGeneralPane(true);
		init();
		generalPane.setVO(vo);
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout());
		// Ten-pixel margins on the top, left and right, and none at the bottom.
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(generalPane, BorderLayout.CENTER);

	}

	public boolean beforeLeave() {
		if (!generalPane.getVO())
			return false;
		return true;
	}

}
