/*
 * Reads LayoutBinderMapper's source as text and pulls out each layout tag together with the
 * binding class its branch constructs. It then inflates every listed layout through
 * DataBindingUtil and checks the binding's class and its view fields. The count of 66 distinct
 * layouts makes any branch the pattern fails to match show up as a failure.
 */
package com.seldatra.user.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Every layout LayoutBinderMapper names inflates into the binding class it names, each id-bound view found. */
    @Test
    public void i5_everyLayout_inflatesIntoItsBinding() throws Exception {
        String mapper = new String(Files.readAllBytes(Paths.get("src/main/java/com/seldatra/user/LayoutBinderMapper.java")));
        // Group 1 is the layout name with the "_0" suffix and the optional "-v21" folder dropped,
        // and group 2 is the class's simple name with any package prefix stripped; comment lines
        // between the brace and "return new" are skipped.
        Matcher m = Pattern.compile("\"layout(?:-v21)?/(\\w+)_0\"\\.equals\\(tag\\)\\) \\{\\s*(?://.*\\s*)*return new (?:[\\w.]*\\.)?(\\w+)\\(").matcher(mapper);
        Map<String, String> bindings = new LinkedHashMap<>();
        while (m.find()) bindings.putIfAbsent(m.group(1), m.group(2)); // layout-v21 comes first and is the one SDK 35 picks
        assertEquals(66, bindings.size());

        for (Map.Entry<String, String> e : bindings.entrySet()) {
            // Inflated by an activity each, so that the layouts with fragments (map, places) can host them.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The layout id is read reflectively from R.layout under the same name, so a tag with
            // no matching resource throws NoSuchFieldException.
            int id = R.layout.class.getField(e.getKey()).getInt(null);
            // A parent is passed with attachToRoot false so the root's layout params resolve
            // without the view being added.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), id, new FrameLayout(activity), false);
            assertNotNull(e.getKey(), binding);
            assertEquals(e.getKey(), "com.seldatra.user.databinding." + e.getValue(), binding.getClass().getName());
            for (Field f : binding.getClass().getFields()) {
                // Only public final fields typed as a View are checked; a null one means its id
                // was absent from the layout variant that was inflated.
                if (Modifier.isFinal(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                    assertNotNull(e.getKey() + "." + f.getName(), f.get(binding));
                }
            }
        }
    }
}
