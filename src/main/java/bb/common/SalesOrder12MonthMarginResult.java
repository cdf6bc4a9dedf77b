package bb.common;

import java.io.Serializable;

public class SalesOrder12MonthMarginResult implements Serializable {
}
