package bb.common;

import java.io.Serializable;

public class LogPartDwfVO extends VO implements Serializable {

}
