/*
 * A two-part key of feedbackNumber and questionId, set only by the constructor and fixed
 * afterwards because it has no setters. toString, equals and hashCode all use exactly these two
 * fields, in the same order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class FeedBackItemPK implements Serializable {

	private String feedbackNumber;
	private String questionId;

	public FeedBackItemPK(String feedbackNumber, String questionId) {
		this.feedbackNumber = feedbackNumber;
		this.questionId = questionId;
	}

	public String getQuestionId() {
		return questionId;
	}

	/**
	 * ToStringBuilder's default style gives the class name and identity hash followed by the
	 * fields in brackets, for example ending in [feedbackNumber=F1,questionId=Q3].
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("feedbackNumber", feedbackNumber)
			.append("questionId", questionId)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof FeedBackItemPK)) return false;
		FeedBackItemPK castOther = (FeedBackItemPK) other;
		return new EqualsBuilder()
			.append(this.feedbackNumber, castOther.feedbackNumber)
			.append(this.questionId, castOther.questionId)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.feedbackNumber)
			.append(this.questionId)
			.toHashCode();
	}
}
