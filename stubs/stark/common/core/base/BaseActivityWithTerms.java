// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.core.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivityWithTerms extends AppCompatActivity {
    public void onUserTermsAgree() {
    }
}
