package bb.common;

import java.io.Serializable;

public class StockTransactionAdjustmentResult implements Serializable {
}
