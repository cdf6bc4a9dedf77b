/*
 * Mutable bean grouping an id, a name, a module string and an xml string; every field is a String
 * stored and returned as given, with null allowed and no parsing of the xml text.
 */
package bb.common;

import java.io.Serializable;

public class CustomSearchVO extends VO implements Serializable {

    private String id;
    private String xml;
    private String name;
    private String module;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
