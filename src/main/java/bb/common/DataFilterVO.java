/*
 * Holds an id and a validate string, both read-only through getters.
 */
package bb.common;

import java.io.Serializable;

public class DataFilterVO extends VO implements Serializable {

    private String validate;
    private String id;

    public String getValidate() {
        return validate;
    }

    public String getId() {
        return id;
    }
}
