package bb.common;

import java.io.Serializable;

public class InvoiceAgingItemListResult implements Serializable {

}
