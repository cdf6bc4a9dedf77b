/*
 * Reports the current highest item number, from which the next is derived.
 */
package bb.gui.sales;

public interface MaxItemNumberMaker{
	
	public int getMaxItemNumber();
}
