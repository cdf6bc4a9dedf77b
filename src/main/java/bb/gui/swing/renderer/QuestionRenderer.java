/*
 * Centered hyperlink cell whose click passes the cell value's text to the feedback question
 * manager to show that question.
 */
package bb.gui.swing.renderer;

import bb.gui.cs.feedback.FeedbackQuestionActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class QuestionRenderer extends CenteredHyperRenderer implements
		ActionRenderer {

	public QuestionRenderer() {

	}

	@Override
	public void actionPerformed(Component parent, Object value) {
		FeedbackQuestionActionManager.showQuestion(parent, value.toString());
	}

}
