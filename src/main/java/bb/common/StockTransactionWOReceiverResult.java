package bb.common;

import java.io.Serializable;

public class StockTransactionWOReceiverResult implements Serializable {
}
