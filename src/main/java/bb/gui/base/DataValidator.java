/*
 * Single-method contract for checks that report whether data is valid; a check may also throw.
 */
package bb.gui.base;

public interface DataValidator {
	boolean isValidate() throws Exception;
}
