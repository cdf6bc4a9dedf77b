package bb.common;

import java.io.Serializable;

public class BillLogVO extends VO implements Serializable {
}
