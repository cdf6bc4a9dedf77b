package bb.common;

import java.io.Serializable;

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
}
