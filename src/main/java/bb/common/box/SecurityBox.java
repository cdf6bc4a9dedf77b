/*
 * Declares no methods, so implementing it adds no obligation to a class.
 */
package bb.common.box;

public interface SecurityBox
{
}
