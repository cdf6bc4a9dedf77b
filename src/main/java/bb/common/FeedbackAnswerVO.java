package bb.common;

import java.io.Serializable;

public class FeedbackAnswerVO extends VO implements Serializable {

	private String answerCn;
	private String answerEn;
	private FeedbackAnswerPK pk;

	public String getAnswerCn() {
		return answerCn;
	}

	public void setAnswerCn(String answerCn) {
		this.answerCn = answerCn;
	}

	public String getAnswerEn() {
		return answerEn;
	}

	public void setAnswerEn(String answerEn) {
		this.answerEn = answerEn;
	}

	public FeedbackAnswerPK getPk() {
		return pk;
	}

	public void setPk(FeedbackAnswerPK pk) {
		this.pk = pk;
	}

	/**
	 * The answer's text, as a list shows it: its English text, else its Chinese one.
	 */
	public String toString() {
		return answerEn != null && answerEn.length() > 0 ? answerEn : answerCn == null ? "" : answerCn;
	}
}
