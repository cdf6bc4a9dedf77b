/*
 * A mutable VO subclass holding questionId, questionCn and questionEn text and a raw Set of
 * answers, each behind a plain getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class FeedbackQuestionVO extends VO implements Serializable {

	/**
	 * answers starts as an empty HashSet, so getAnswers returns non-null unless setAnswers is
	 * passed null; the set is returned without a copy.
	 */
	private Set answers = new HashSet();
	private String questionCn;
	private String questionEn;
	private String questionId;

	public Set getAnswers() {
		return answers;
	}

	public void setAnswers(Set answers) {
		this.answers = answers;
	}

	public String getQuestionCn() {
		return questionCn;
	}

	public void setQuestionCn(String questionCn) {
		this.questionCn = questionCn;
	}

	public String getQuestionEn() {
		return questionEn;
	}

	public void setQuestionEn(String questionEn) {
		this.questionEn = questionEn;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
}
