/*
 * Shows the activity_page layout and logs its creation; it keeps no state and handles no events.
 */
package io.dcloud.uniplugin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import uni.dcloud.io.uniplugin_module.R;

public class PageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        Log.e("PageActivity", "onCreate: " );
    }


}
