package bb.gui.conf;

/**
 * One column of a table: the property path of the shown object that fills it (the key), the
 * header (the name) and how it is shown, edited, sorted and printed.
 */
public class ConfigurationItem {

    private String key = null;
    private String name = null;
    private boolean visible = true;
    private boolean extend = false;
    private boolean print = true;
    private boolean printNewLine = false;
    private boolean rowPackParticipable = false;
    private int printedWidth = 0;
    private String rendererClass = null;
    private String editorClass = null;
    private String sortBy = null;
    private boolean clientProperty = false;
    private boolean elementProperty = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The column takes the spare width of the table.
     */
    public boolean isExtend() {
        return extend;
    }

    public void setExtend(boolean extend) {
        this.extend = extend;
    }

    public boolean isPrint() {
        return print;
    }

    public void setPrint(boolean print) {
        this.print = print;
    }

    /**
     * Printed on a line of its own under the row rather than as a column.
     */
    public boolean isPrintNewLine() {
        return printNewLine;
    }

    public void setPrintNewLine(boolean printNewLine) {
        this.printNewLine = printNewLine;
    }

    public boolean isRowPackParticipable() {
        return rowPackParticipable;
    }

    public void setRowPackParticipable(boolean rowPackParticipable) {
        this.rowPackParticipable = rowPackParticipable;
    }

    /**
     * The column's width on paper; 0 when the printout chooses.
     */
    public int getPrintedWidth() {
        return printedWidth;
    }

    public void setPrintedWidth(int printedWidth) {
        this.printedWidth = printedWidth;
    }

    /**
     * The renderer's class, as "className" or "className@arg1+arg2"; null for the default.
     */
    public String getRendererClass() {
        return rendererClass;
    }

    public void setRendererClass(String rendererClass) {
        this.rendererClass = rendererClass;
    }

    public String getEditorClass() {
        return editorClass;
    }

    public void setEditorClass(String editorClass) {
        this.editorClass = editorClass;
    }

    /**
     * What the server sorts by when the column is sorted; null when it cannot be sorted.
     */
    public String getSortBy() {
        return sortBy;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    /**
     * The key is a client property of the row element itself (as "checked"), not a property of
     * the object it shows.
     */
    public boolean isClientProperty() {
        return clientProperty;
    }

    public void setClientProperty(boolean clientProperty) {
        this.clientProperty = clientProperty;
    }

    /**
     * The key is a property of the row element itself, read through its getter: the rows are
     * elements of the class that the table settings name.
     */
    public boolean isElementProperty() {
        return elementProperty;
    }

    public void setElementProperty(boolean elementProperty) {
        this.elementProperty = elementProperty;
    }
}
