// Stand-in for the maker's stark BaseTitleBarFragmentActivity (not served): a screen with a title bar
// above the fragment that getFragment() gives.
package stark.common.basic.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.bar.TitleBar;

import stark.common.basic.utils.StkPermissionHelper;

public abstract class BaseTitleBarFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate();
        // The fragment asks its permission while it is being added, so this screen answers it.
        StkPermissionHelper.setHost(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this);
        root.addView(titleBar);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        onConfigTitleBar(titleBar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), getFragment()).commitNow();
        }
    }

    /** Runs before the screen is built; the layout is built in code, so there is no layout id (0). */
    public int onCreate() {
        return 0;
    }

    public void onConfigTitleBar(TitleBar titleBar) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StkPermissionHelper.setHost(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StkPermissionHelper.onResult(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        StkPermissionHelper.onResult(requestCode, null);
    }

    @NonNull
    public abstract Fragment getFragment();
}
