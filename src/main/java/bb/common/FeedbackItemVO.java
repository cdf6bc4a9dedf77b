/*
 * A mutable VO subclass pairing a FeedBackItemPK key with an answerItem String, each behind a
 * plain getter and setter.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class FeedbackItemVO extends VO implements Serializable {

	private String answerItem;
	private FeedBackItemPK pk;

	public String getAnswerItem() {
		return answerItem;
	}

	public void setAnswerItem(String answerItem) {
		this.answerItem = answerItem;
	}

	public FeedBackItemPK getPk() {
		return pk;
	}

	public void setPk(FeedBackItemPK pk) {
		this.pk = pk;
	}

	/**
	 * Compares only pk, so a feedback's table adds no second item for a question that it holds.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof FeedbackItemVO)) return false;
		FeedbackItemVO castOther = (FeedbackItemVO) other;
		return new EqualsBuilder().append(getPk(), castOther.getPk()).isEquals();
	}

	/**
	 * Hashes getPk() so that it agrees with equals. Two items whose pk is null are equal and both
	 * hash to 17×37 = 629; answerItem never affects either result.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getPk()).toHashCode();
	}
}
