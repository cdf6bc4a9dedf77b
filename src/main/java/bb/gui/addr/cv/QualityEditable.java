/*
 * Lets an implementer report whether its quality setting may be edited.
 */
package bb.gui.addr.cv;

public interface QualityEditable {

    public boolean isQualityEditable();
}
