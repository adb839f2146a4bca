// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.basic.retrofit;

public interface IReqRetCallback<T> {
    void onResult(boolean success, String msg, T data);
}
