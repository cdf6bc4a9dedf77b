package bb.gui.company.customsearch;

/**
 * One input of a custom search pane: the key its value is passed under, the label shown beside
 * it, and the class name of the Swing component to create (a text field when empty).
 */
public class CustomSearchComponent {

    String key = "";
    String label = "";
    String component = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
