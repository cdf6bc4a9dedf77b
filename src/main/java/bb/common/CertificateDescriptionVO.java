/*
 * Value object for a certificate description, with an Integer ID that starts null and a settable
 * description string.
 */
package bb.common;

import java.io.Serializable;

public class CertificateDescriptionVO extends VO implements Serializable {

    private Integer id;
    private String description;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
