/*
 * Holds a part number and an optional traceable value, both mutable, and renders them as display
 * text.
 */
package bb.gui.base;

public class PartTracable {

    private String partNumber;

    private String traceable;

    public PartTracable(String partNumber, String traceable) {
        this.partNumber = partNumber;
        this.traceable = traceable;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getTraceable() {
        return traceable;
    }

    public void setTraceable(String traceable) {
        this.traceable = traceable;
    }

    public String toString() {
        // A null or empty traceable shows the part number alone; otherwise the result has two
        // lines, e.g. "P1" and "L7" give "P1\nL7".
        if (traceable == null || "".equalsIgnoreCase(traceable)) {
            return this.partNumber;
        } else {
            return this.partNumber + "\n" + this.traceable;
        }
    }

}
