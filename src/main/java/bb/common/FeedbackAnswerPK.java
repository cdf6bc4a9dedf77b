/*
 * A key of questionId and answerItem whose equals, hashCode and toString all use both fields.
 * Unlike FeedBackItemPK, it has setters and no constructor arguments, so it is built empty and
 * filled afterwards.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FeedbackAnswerPK implements Serializable {

	private String answerItem;
	private String questionId;

	public String getAnswerItem() {
		return answerItem;
	}

	/**
	 * Changing either field while the key sits in a HashSet or HashMap changes its hash code, and
	 * the set or map can then no longer find it; set both fields before storing the key.
	 */
	public void setAnswerItem(String answerItem) {
		this.answerItem = answerItem;
	}

	public String getQuestionId() {
		return questionId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("questionId", questionId)
			.append("answerItem", answerItem)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof FeedbackAnswerPK)) return false;
		FeedbackAnswerPK castOther = (FeedbackAnswerPK) other;
		return new EqualsBuilder()
			.append(this.questionId, castOther.questionId)
			.append(this.answerItem, castOther.answerItem)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.questionId)
			.append(this.answerItem)
			.toHashCode();
	}
}
