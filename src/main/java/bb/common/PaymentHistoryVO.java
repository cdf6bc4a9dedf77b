package bb.common;

import java.io.Serializable;

public class PaymentHistoryVO extends VO implements Serializable {

}
