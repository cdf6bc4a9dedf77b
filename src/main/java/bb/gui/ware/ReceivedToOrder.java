/*
 * Holds where a receipt goes: the order number, a text item number, a short item number and the
 * kind of target, each with a getter and a setter.
 */
package bb.gui.ware;

public class ReceivedToOrder {
	
	private String toOrderNumber;
	private String toItemNumber;
	private Short itemNumber;
	private String receivedTo;
	
	public ReceivedToOrder(String toOrderNumber,String toItemNumber,Short itemNumber,String receivedTo){
		this.toOrderNumber=toOrderNumber;
		this.toItemNumber=toItemNumber;
		this.itemNumber = itemNumber;
		this.receivedTo = receivedTo;
	}

	public Short getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(Short itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getToItemNumber() {
		return toItemNumber;
	}

	public void setToItemNumber(String toItemNumber) {
		this.toItemNumber = toItemNumber;
	}

	public String getToOrderNumber() {
		return toOrderNumber;
	}

	public void setToOrderNumber(String toOrderNumber) {
		this.toOrderNumber = toOrderNumber;
	}
	
	public String getReceivedTo() {
		return receivedTo;
	}

	public void setReceivedTo(String receivedTo) {
		this.receivedTo = receivedTo;
	}

	@Override
	public String toString(){
		
		// The order number is shown alone unless the target is SALESORDER or WORKORDER (in any
		// case) and the text item number is non-empty. For example, order 500, item 3 and target
		// WorkOrder give 500.3, while NCR or any other target gives 500.
		String result=this.toOrderNumber;
		if("SALESORDER".equalsIgnoreCase(receivedTo)
				||"WORKORDER".equalsIgnoreCase(receivedTo)	){
			if(toItemNumber!=null&&!"".equals(toItemNumber)){
				result +="."+toItemNumber;
			}
		}else if("NCR".equalsIgnoreCase(receivedTo)){
		}
		return result;
	}
}
