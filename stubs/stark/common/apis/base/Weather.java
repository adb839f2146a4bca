// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.apis.base;

public class Weather {
}
