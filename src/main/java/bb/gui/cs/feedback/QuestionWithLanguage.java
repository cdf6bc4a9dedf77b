/*
 * Wraps a FeedbackQuestionVO so that its toString gives the question text in the client's
 * language.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackQuestionVO;
import bb.gui.ClientContext;

public class QuestionWithLanguage {
	
	private FeedbackQuestionVO question;

	public QuestionWithLanguage(FeedbackQuestionVO question) {
		super();
		this.question = question;
	}

	public FeedbackQuestionVO getQuestion() {
		return question;
	}

	public void setQuestion(FeedbackQuestionVO question) {
		this.question = question;
	}

	/**
	 * A null question gives the literal "null"; a Chinese locale gives the Chinese text, and any
	 * other locale the English.
	 */
	public String toString() {
		if (this.question == null)
			return "null";
		if (ClientContext.isChineseLocale())
			return this.question.getQuestionCn();
		return this.question.getQuestionEn();
	}
}
