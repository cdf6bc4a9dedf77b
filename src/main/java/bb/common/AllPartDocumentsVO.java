/*
 * Holds one document record keyed by an AllPartDocumentsPK, with last-change user and date, a
 * public flag, description, comments, byte length and extension. It also defines string constants
 * naming paths to sort by. Identity comes from pk alone: equals, hashCode and toString read no
 * other field. Records with the same key therefore compare equal whatever else they hold.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Title:AllPartDocumentsVO
 * </p>
 * 
 * 
 */
public class AllPartDocumentsVO extends VO implements Serializable {
	/**
	 * Each ORDER_BY constant is a dotted path under the prefix doc. The three key paths go through
	 * pk; the rest name fields of this class directly.
	 */
	public static final String ORDER_BY_PK = "doc.pk.partNumber";
	public static final String ORDER_BY_LANGUAGE = "doc.pk.language";
	public static final String ORDER_BY_DOCUMENTTYPE = "doc.pk.documentType";
	public static final String ORDER_BY_COMMENTS = "doc.comments";
	public static final String ORDER_BY_LASTCHANGEUSER = "doc.lastChangeUser";
	public static final String ORDER_BY_DESCRIPTION = "doc.description";
	public static final String ORDER_BY_LASTCHANGEDATE = "doc.lastChangeDate";
	private AllPartDocumentsPK pk;// 主鍵

	/**
	 * Filled from BB2TimeFactory.getBB2Time() when an instance is created. The six-argument
	 * constructor then overwrites it, so passing null there leaves it null.
	 */
	private Date lastChangeDate = BB2TimeFactory.getBB2Time();
	private String lastChangeUser = "";
	private boolean publicDoc = false;
	private String description = "";
	private String comments = "";

	private Long documentLengthByte = 0L;
	private String extension = "";

	/**
	 * Sets only the six given fields. documentLengthByte and extension keep their defaults of 0
	 * and the empty string.
	 */
	public AllPartDocumentsVO(AllPartDocumentsPK pk, Date lastChangeDate, String lastChangeUser, boolean publicDoc,
			String description, String comments) {
		this.pk = pk;
		this.lastChangeDate = lastChangeDate;
		this.lastChangeUser = lastChangeUser;
		this.publicDoc = publicDoc;
		this.description = description;
		this.comments = comments;
	}

	/**
	 * Leaves pk null, and two such instances compare equal to each other until a key is set.
	 */
	public AllPartDocumentsVO() {
	}

	public AllPartDocumentsPK getPk() {
		return this.pk;
	}

	public void setPk(AllPartDocumentsPK pk) {
		this.pk = pk;
	}

	public Date getLastChangeDate() {
		return this.lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public String getLastChangeUser() {
		return this.lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public boolean isPublicDoc() {
		return this.publicDoc;
	}

	public void setPublicDoc(boolean publicDoc) {
		this.publicDoc = publicDoc;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getComments() {
		return this.comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String toString() {
		return new ToStringBuilder(this).append("pk", getPk()).toString();
	}

	/**
	 * instanceof rejects null and unrelated types but accepts subclasses. Two instances with null
	 * pk are equal, since EqualsBuilder treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof AllPartDocumentsVO))
			return false;
		AllPartDocumentsVO castOther = (AllPartDocumentsVO) other;
		return new EqualsBuilder().append(getPk(), castOther.getPk()).isEquals();
	}

	/**
	 * Built from pk alone so that objects equal under equals always share a hash code.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getPk()).toHashCode();
	}

	public Long getDocumentLengthByte() {
		return documentLengthByte;
	}

	public void setDocumentLengthByte(Long documentLengthByte) {
		this.documentLengthByte = documentLengthByte;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

}
