package bb.common;

import java.io.Serializable;

public class StockTransactionPOReceiverResult implements Serializable {
}
