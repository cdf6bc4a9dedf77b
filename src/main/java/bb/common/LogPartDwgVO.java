package bb.common;

import java.io.Serializable;

public class LogPartDwgVO extends VO implements Serializable {

}
