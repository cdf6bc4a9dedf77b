/*
 * Empty class with no members or behaviour.
 */
package bb.gui.base;

public class AddressTypeEditor
{
}
