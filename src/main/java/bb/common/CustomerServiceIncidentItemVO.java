/*
 * Mutable bean for one item under an incident number, carrying a document's name, extension and
 * length alongside analysis, description, question, results and status text. Fields are stored and
 * returned unchanged; nothing here reads document content or checks that the extension matches the
 * name.
 */
package bb.common;

import java.io.Serializable;

public class CustomerServiceIncidentItemVO extends VO implements Serializable {

    private String docName;
    /**
     * Primitive long, so an unset length reads as 0 and can never be null, unlike the boxed ii
     * field.
     */
    private long docLength;
    /**
     * Boxed Long with only a getter in this class; a new instance returns null, and unboxing that
     * into a long throws NullPointerException.
     */
    private Long ii;
    private String extension;
    private String incidentNumber;
    private String analysis;
    private String description;
    private String question;
    private String results;
    /**
     * Free-text status; no allowed values are enforced.
     */
    private String status;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public long getDocLength() {
        return docLength;
    }

    public void setDocLength(long docLength) {
        this.docLength = docLength;
    }

    public Long getIi() {
        return ii;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getIncidentNumber() {
        return incidentNumber;
    }

    public void setIncidentNumber(String incidentNumber) {
        this.incidentNumber = incidentNumber;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
