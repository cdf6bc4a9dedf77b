/*
 * Bean whose id has only a setter and whose originalTranslation has only a getter; nothing here
 * assigns originalTranslation.
 */
package bb.common;

import java.io.Serializable;

public class CustomTranslationVO extends VO implements Serializable {

    private String originalTranslation;
    private String id;

    public String getOriginalTranslation() {
        return originalTranslation;
    }

    public void setId(String id) {
        this.id = id;
    }
}
