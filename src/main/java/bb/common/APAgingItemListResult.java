package bb.common;

import java.io.Serializable;

public class APAgingItemListResult implements Serializable {
}
