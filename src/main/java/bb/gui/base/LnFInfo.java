package bb.gui.base;

/**
 * A look and feel offered in the preferences: its name and the class that implements it.
 */
public class LnFInfo {

    private String name;

    private String className;

    public LnFInfo(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String toString() {
        return name;
    }
}
