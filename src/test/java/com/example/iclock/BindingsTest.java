/*
 * Inflates each generated view binding against the test activity and checks, by reflection, that
 * its root and every public view field are non-null, so a missing view in any of these layouts
 * fails here. Most bindings are reached through their static one-argument inflate method;
 * FastScrollerBinding is inflated with a FrameLayout parent instead.
 */
package com.example.iclock;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.apps.clock.theclock.databinding.ActivitySound2FragmentBinding;
import com.apps.clock.theclock.databinding.FastScrollerBinding;
import com.apps.clock.theclock.databinding.FragmentAlarmIosBinding;
import com.apps.clock.theclock.databinding.FragmentBackgroundFragmentBinding;
import com.apps.clock.theclock.databinding.FragmentBedTimeBinding;
import com.apps.clock.theclock.databinding.FragmentCityBinding;
import com.apps.clock.theclock.databinding.FragmentEditAlarmBinding;
import com.apps.clock.theclock.databinding.FragmentEditAlarmHostBinding;
import com.apps.clock.theclock.databinding.FragmentExitBinding;
import com.apps.clock.theclock.databinding.FragmentLabelBinding;
import com.apps.clock.theclock.databinding.FragmentMyAdsBinding;
import com.apps.clock.theclock.databinding.ItemSoundIosBinding;
import com.apps.clock.theclock.databinding.KeyboardLayoutBinding;
import com.apps.clock.theclock.databinding.ViewHeaderBinding;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BindingsTest extends ScreenTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Class<?>[] bindings = {ActivitySound2FragmentBinding.class, FragmentAlarmIosBinding.class,
                FragmentBackgroundFragmentBinding.class, FragmentBedTimeBinding.class, FragmentCityBinding.class,
                FragmentEditAlarmBinding.class, FragmentEditAlarmHostBinding.class, FragmentExitBinding.class,
                FragmentLabelBinding.class, FragmentMyAdsBinding.class, ItemSoundIosBinding.class,
                KeyboardLayoutBinding.class, ViewHeaderBinding.class};
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        for (Class<?> type : bindings) {
            // inflate is static, so invoke takes null as its receiver.
            checkViews((ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
        checkViews(FastScrollerBinding.inflate(inflater, parent));
    }

    private void checkViews(ViewBinding binding) throws Exception {
        assertNotNull(binding.getRoot());
        // getFields returns only public fields; statics are skipped, and the failure message names
        // the binding and the field that came back null.
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }
}
