/*
 * Callback that copies an array of string values into a given user object.
 */
package bb.gui.base;

public interface SetUserObjectValue {
    public void setValue(Object userObj, String[] values);
}
