// Stand-in for the weather api result callback of the same name (maker's apis module, not served).
package weatherapi;

import stark.common.basic.retrofit.IReqRetCallback;

public interface ResultCallback extends IReqRetCallback {
}
