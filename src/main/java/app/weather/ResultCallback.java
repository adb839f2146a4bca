package app.weather;

import stark.common.basic.retrofit.IReqRetCallback;

/** The result callback of a living-index request. */
public interface ResultCallback extends IReqRetCallback {
}
