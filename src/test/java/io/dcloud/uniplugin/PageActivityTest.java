/*
 * Starts PageActivity under Robolectric and checks that its content view has the class of the
 * activity_page layout's root.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uni.dcloud.io.uniplugin_module.R;

@RunWith(RobolectricTestRunner.class)
public class PageActivityTest {
    @Test
    public void showsActivityPage() {
        PageActivity page = Robolectric.setupActivity(PageActivity.class);

        View content = shadowOf(page).getContentView();
        View expected = LayoutInflater.from(page).inflate(R.layout.activity_page, null);
        // Only the root views' classes are compared, so the layout's children could differ without
        // failing this test.
        assertEquals(expected.getClass(), content.getClass());
    }
}
