/*
 * Mutable holder for one AR boilerplate: its id, a short description and the boilerplate text
 * itself, each readable and writable; it extends VO.
 */
package bb.common;

import java.io.Serializable;

public class ARBoilerplateVO extends VO implements Serializable {

    private String boilerplateId;
    private String description;
    /**
     * Any String is accepted, including null or empty; no length or format is checked here.
     */
    private String arBoilerplate;

    public String getBoilerplateId() {
        return boilerplateId;
    }

    public void setBoilerplateId(String boilerplateId) {
        this.boilerplateId = boilerplateId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getArBoilerplate() {
        return arBoilerplate;
    }

    public void setArBoilerplate(String arBoilerplate) {
        this.arBoilerplate = arBoilerplate;
    }
}
